/*
 * Base for paged list screens. Pull-to-refresh reloads page 1, load-more advances currentPage up
 * to maxPages, and the subclass's loadNetData fetches whatever page currentPage names. The
 * presenter reports back through returnList, setMaxPages and showError. These merge rows into
 * dataList, end the refresh or load-more animation, and roll the page back after a failed
 * load-more. The presenter is created, attached and started in initFragment before the superclass
 * setup runs, and it is detached in onDestroy. Subclasses supply createPresenter and the adapter.
 */
package com.like.cdxm.base.fragment;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.recyclerview.MultiItemTypeAdapter;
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

public abstract class BaseMvpListFragment<T, P extends MvpListPresenter> extends MyLazyFragment implements IMvpLoadMoreView<T> {

    protected List<T> dataList = new ArrayList<>();
    protected int currentPage = 1;
    /**
     * Stays 1 until the presenter calls setMaxPages, so a load-more before that ends with no more
     * data.
     */
    protected int maxPages = 1;

    @BindView(R.id.headerView)
    protected MaterialHeader headerView;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvCarList)
    protected RecyclerView rvCarList;

    private P mPresenter;

    @Override
    protected void initFragment() {
        mPresenter = createPresenter();
        mPresenter.attach(this);
        mPresenter.start();
        super.initFragment();
    }

    @Override
    protected void initView() {
        headerView.setColorSchemeColors(Color.parseColor("#0DB592"));
        //加载列表
        initAdapter();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Resetting to page 1 and clearing the no-more-data flag lets load-more work again
                // after the list had reached its last page.
                currentPage = 1;
                layout.resetNoMoreData();
                loadNetData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // For example, with maxPages 3: at page 2 this moves to 3 and loads; at page 3 it
                // only shows no more data.
                if (currentPage >= maxPages) {
                    layout.finishLoadMoreWithNoMoreData();
                } else {
                    currentPage++;
                    loadNetData();
                }
            }
        });
    }

    private void initAdapter() {
        rvCarList.setLayoutManager(new LinearLayoutManager(getContext()));
        // getAdapter is called here and again in returnList. It must return the same instance each
        // time, or the notification goes to an adapter the RecyclerView does not use.
        rvCarList.setAdapter(getAdapter());
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }

    public P getPresenter() {
        return mPresenter;
    }

    protected abstract MultiItemTypeAdapter<T> getAdapter();

    @Override
    public void showToast(String msg) {
        ToastUtils.showMessageShort(msg);
    }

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
    public void showEmpty(String msg, boolean refreshEnable, String reloadBtnText) {
        showEmptyPage(TextUtils.isEmpty(msg)?"该页面没用数据":msg, refreshEnable);
    }

    @Override
    public void showError(String msg, boolean refreshEnable, String reloadBtnText) {
        // 刷新、加载更多都结束；加载更多失败时页码退回，下次仍请求这一页
        refreshLayout.finishRefresh();
        if (currentPage > 1) {
            // For example, a failed load of page 3 sets currentPage back to 2, so the next
            // load-more increments it to 3 again.
            currentPage--;
            refreshLayout.finishLoadMore();
        }
        showDataErrorPage(msg, refreshEnable);
    }

    @Override
    public void setMaxPages(int maxPages) {
        this.maxPages = maxPages;
    }

    @Override
    public void returnList(List<T> list) {
        showContent();
        // Page 1 replaces the list and page 2 or later appends. With maxPages 1, a refresh also
        // closes load-more. A page past maxPages has its data dropped. ArrayList.addAll throws on
        // a null list.
        if (currentPage==1){//刷新
            dataList.clear();
            dataList.addAll(list);
            refreshLayout.finishRefresh();
            if (currentPage == maxPages) {//只有一页了
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {//加载更多
            if (currentPage < maxPages) {
                dataList.addAll(list);
                refreshLayout.finishLoadMore();
            } else if (currentPage == maxPages) {
                dataList.addAll(list);
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Runs on every branch, including a dropped page, after dataList has been updated.
        getAdapter().notifyDataSetChanged();
    }
}
