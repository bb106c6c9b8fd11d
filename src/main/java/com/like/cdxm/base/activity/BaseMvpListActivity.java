/*
 * Single-list MVP activity that pages data into dataList through a SmartRefreshLayout and a
 * RecyclerView. Pull-to-refresh resets currentPage to 1 and calls loadNetData; load-more advances
 * currentPage while it is below maxPages. The presenter then hands each page to returnList, which
 * uses currentPage and maxPages to decide whether to replace or append and which refresh or
 * load-more end state to show. currentPage is shared between the listeners and returnList, so a
 * new request must not be started before the previous page has been returned.
 */
package com.like.cdxm.base.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.like.cdxm.R;
import com.like.cdxm.base.mvp.IMvpLoadMoreView;
import com.like.cdxm.base.mvp.MvpListPresenter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     des   : 一个单列表Mvpactivity
 * </pre>
 */
public abstract class BaseMvpListActivity<T, P extends MvpListPresenter> extends MyActivity implements IMvpLoadMoreView<T> {
    private P mPresenter;
    @BindView(R.id.headerView)
    protected MaterialHeader headerView;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvCarList)
    protected RecyclerView rvCarList;

    protected List<T> dataList = new ArrayList<>();
    /**
     * 1-based page index; it is 1 for the first or refreshed page, and returnList reads it to tell
     * a refresh from an append.
     */
    protected int currentPage = 1;
    /**
     * Upper page bound used by both the load-more check and returnList; it starts at 1, so with no
     * change every load-more ends immediately with no more data.
     */
    protected int maxPages = 1;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        mPresenter.attach(this);
        mPresenter.start();
        super.initActivity(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The loading page is shown until the first returnList call swaps in the content.
        showLoadingPage();
        headerView.setColorSchemeColors(Color.parseColor("#0DB592"));
        //刷新与加载事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page and clearing the no-more-data flag lets a refresh after
                // reaching the last page enable load-more again.
                currentPage = 1;
                refreshLayout.resetNoMoreData();
                loadNetData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example with maxPages 3: from page 2 the counter moves to 3 and a request goes
                // out; from page 3 no request is made and the footer shows no more data.
                if (currentPage >= maxPages) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    currentPage++;
                    loadNetData();
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        mPresenter.detach();
        super.onDestroy();
    }

    public P getPresenter() {
        return mPresenter;
    }

    protected abstract P createPresenter();

    @Override
    public void showDialogLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideDialogLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoadingPage();
    }
    @Override
    public void showContent() {
        super.showContentPage();
    }

    @Override
    public void showEmpty(String message, boolean refreshEnable, String reloadBtnText) {

        if (TextUtils.isEmpty(message)) {
            message = "该页面没用数据";
        }
        showEmptyPage(message, refreshEnable);
    }

    @Override
    public void showError(String errorMsg, boolean refreshEnable, String reloadBtnText) {
        showDataErrorPage(errorMsg, refreshEnable);
    }

    /**
     * Example with maxPages 3: page 1 replaces the list and ends the refresh; page 2 appends and
     * ends load-more normally; page 3 appends and marks no more data; any page above 3 is not
     * appended and only marks no more data. With maxPages 1, page 1 both ends the refresh and
     * marks no more data. An empty list still switches to the content page.
     */
    @Override
    public void returnList(List<T> list) {
        showContent();
        if (currentPage == 1) {
            dataList.clear();
            dataList.addAll(list);
            refreshLayout.finishRefresh();
            if (currentPage == maxPages) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if(currentPage<maxPages){
                dataList.addAll(list);
                refreshLayout.finishLoadMore();
            }else if(currentPage==maxPages){
                dataList.addAll(list);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    @Override
    public void setMaxPages(int maxPages) {

    }

}
