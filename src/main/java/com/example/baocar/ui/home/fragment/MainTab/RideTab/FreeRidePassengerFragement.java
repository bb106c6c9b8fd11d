/*
 * Shows passengers a paged list of free-ride orders and keeps the paging state in step with the
 * presenter's asynchronous replies. Refresh and load-more both write the current page into the
 * shared listParams map and hand it to FreeRidePresenterImpl together with the string "tailwind".
 * The presenter answers through returnFreeRideList or showError. Page 1 replaces the adapter's
 * data, later pages are appended, and an empty later page marks the end. The footer view doubles
 * as a busy flag, so load-more never asks for another page while the footer is visible.
 */
package com.example.baocar.ui.home.fragment.MainTab.RideTab;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.example.baocar.adapter.FreeRideListAdapter;
import com.example.baocar.base.BaseFragment;
import com.example.baocar.bean.BaseResult;
import com.example.baocar.bean.FreeRideOrderBean;
import com.example.baocar.freeride.presenter.impl.FreeRidePresenterImpl;
import com.example.baocar.freeride.view.FreeRideModelView;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.LoadMoreFooterView;
import com.like.cdxm.R;

import java.util.HashMap;

/**
 * 乘客看到的顺风车（空车单）列表，上方筛选栏显示当前的出发城市、目的城市
 */
public class FreeRidePassengerFragement extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, FreeRideModelView {

    @BindView(R.id.recyclerView)
    IRecyclerView mRecyclerView;
    @BindView(R.id.ll_start_city)
    LinearLayout ll_start_city;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.ll_end_city)
    LinearLayout ll_end_city;
    @BindView(R.id.ll_cartime)
    LinearLayout ll_cartime;
    @BindView(R.id.ll_carseat)
    LinearLayout ll_carseat;
    @BindView(R.id.iv_xia_arrow)
    ImageView iv_xia_arrow;
    @BindView(R.id.iv_xia_arrow1)
    ImageView iv_xia_arrow1;
    @BindView(R.id.iv_xia_arrow2)
    ImageView iv_xia_arrow2;
    @BindView(R.id.iv_xia_arrow3)
    ImageView iv_xia_arrow3;
    @BindView(R.id.iv_xia_arrow4)
    ImageView iv_xia_arrow4;
    @BindView(R.id.tv_start_city)
    TextView tv_start_city;
    @BindView(R.id.tv_end_city)
    TextView tv_end_city;
    private FreeRideListAdapter freeRideListAdapter;
    private LoadMoreFooterView mFooterView;
    private FreeRidePresenterImpl freeRidePresenter;
    /**
     * Starts as an empty bean so the adapter has a non-null object before the first reply; it is
     * replaced whole on each page-1 result.
     */
    private FreeRideOrderBean mFreeRideOrderBean = new FreeRideOrderBean();
    /**
     * Holds the page last requested, not the last one received; showError steps it back when a
     * later page fails.
     */
    private int mStartPage = 1;
    /**
     * 列表请求参数：is_driver 为 0，筛选的出发/目的城市为空表示不限
     */
    private HashMap listParams;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_freeride_passenger;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        freeRideListAdapter = new FreeRideListAdapter(getActivity(), mFreeRideOrderBean);
        mRecyclerView.setIAdapter(freeRideListAdapter);
        mFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();

        freeRidePresenter = new FreeRidePresenterImpl();
        // attachView registers this fragment as the target for returnFreeRideList and showError,
        // so it must run before any request is sent.
        freeRidePresenter.attachView(this);

        listParams = new HashMap();
        listParams.put("is_driver", 0);
        listParams.put("start_city", "");
        listParams.put("end_city", "");
        // The filter bar reads its text from the same map the request uses, so the bar and the
        // first request start out with the same (empty) cities.
        tv_start_city.setText((String) listParams.get("start_city"));
        tv_end_city.setText((String) listParams.get("end_city"));
        // 进入即刷新第一页
        mRecyclerView.setRefreshing(true);
    }

    @Override
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void showError(String msg) {
        // Stops the pull-to-refresh spinner on both failure paths below.
        mRecyclerView.setRefreshing(false);
        // 加载更多失败：列表留着，页码退回，下次仍请求这一页
        if (mStartPage > 1) {
            mStartPage--;
            mFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            ToastUtils.showMessageShort(msg);
            return;
        }
        // A failed first page has no rows worth keeping, so the whole list gives way to the error
        // view. Its retry handler shows loading and starts again from page 1.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleShowLoading(true, null);
                onRefresh();
            }
        });
    }

    @Override
    public void showException(String msg) {
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onLoadMore() {
        // 加载中或已到底（底部可见）时不再翻页
        if (mFooterView.getVisibility() == View.VISIBLE) return;
        // Example: after page 2 has loaded the footer is GONE, so this sends page 3 and sets
        // LOADING. That status makes the footer VISIBLE and blocks further calls until the reply
        // sets GONE or THE_END. If page 3 fails, showError drops the page back to 2, and the next
        // call asks for 3 again.
        mStartPage++;
        listParams.put("page", mStartPage);
        freeRidePresenter.loadFreeRideListRequest("tailwind", listParams);
        mFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
    }

    @Override
    public void onRefresh() {
        // Resets paging, so the reply replaces the rows instead of appending, because
        // returnFreeRideList branches on mStartPage == 1.
        mStartPage = 1;
        listParams.put("page", mStartPage);
        freeRidePresenter.loadFreeRideListRequest("tailwind", listParams);
    }

    @Override
    public void returnFreeRideList(FreeRideOrderBean freeRideOrderBean) {
        // Both loading indicators are cleared first, so every branch below leaves them off.
        toggleShowLoading(false, null);
        mRecyclerView.setRefreshing(false);
        // Any status_code other than 200 counts as a failure and goes through showError, which
        // also rolls back the page number on later pages.
        if (freeRideOrderBean.getStatus_code() != 200) {
            showError(freeRideOrderBean.getMessage());
        } else if (mStartPage == 1) {
            if (freeRideOrderBean.getData().getList().size() == 0) {
                toggleShowEmpty(true, "暂无空车单", null);
            }
            // The adapter still receives an empty result, replacing any earlier rows, so a refresh
            // that returns nothing also clears the old list.
            mFreeRideOrderBean = freeRideOrderBean;
            // Hiding the footer lets load-more fire again after a refresh, even when it was
            // showing THE_END before.
            mFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            freeRideListAdapter.setData(mFreeRideOrderBean);
            freeRideListAdapter.notifyDataSetChanged();
        } else {
            // 空页表示到底了
            mFooterView.setStatus(freeRideOrderBean.getData().getList().size() == 0 ? LoadMoreFooterView.Status.THE_END : LoadMoreFooterView.Status.GONE);
            // Example: if page 4 comes back with zero rows, the footer is set to THE_END and stays
            // visible, which stops onLoadMore until a refresh hides it again.
            freeRideListAdapter.addData(freeRideOrderBean.getData().getList());
        }
    }

    @Override
    public void returnResult(BaseResult baseResult) {
    }
}
