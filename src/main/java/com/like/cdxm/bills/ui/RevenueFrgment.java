/*
 * Shows the fee list with paging. initView builds a CommonAdapter inside a LoadMoreWrapper. The
 * first load and pull-to-refresh call loadData(1), and reaching the end of the list calls loadData
 * with the next page. loadData sends the page to RevenueModelImpl; its callbacks stop the refresh
 * spinner, update maxPages and the rows, and switch the base fragment's error or empty state. A
 * row passes its fee id to RevenueDetailActivity under the extra "fee_id".
 */
package com.like.cdxm.bills.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.baocar.base.BaseFragment;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.example.baocar.widget.recyclerview.wrapper.LoadMoreWrapper;
import com.like.cdxm.R;
import com.like.cdxm.bills.bean.RevenueListBean;
import com.like.cdxm.bills.model.RevenueModelImpl;
import com.like.cdxm.bills.ui.detail.RevenueDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收支：费用列表，下拉刷新、上拉加载下一页；点一行进入费用详情
 */
public class RevenueFrgment extends BaseFragment {
    @BindView(R.id.rv_revenue)
    RecyclerView rvRevenue;
    @BindView(R.id.ll_con_revenue)
    LinearLayout ll_con_revenue;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Indexed directly by audit_status, so only 0, 1 and 2 are valid; any other value throws
     * ArrayIndexOutOfBoundsException when the row is bound.
     */
    private static final String[] AUDIT = {"待审核", "已通过", "未通过"};
    private List<RevenueListBean.DataBean.ListBean> list = new ArrayList<>();
    private CommonAdapter<RevenueListBean.DataBean.ListBean> mAdapter;
    private LoadMoreWrapper<RevenueListBean.DataBean.ListBean> mLoadMoreWrapper;
    /**
     * loadData sets this to the requested page before the reply arrives, so the next load-more
     * asks for currentPage + 1.
     */
    private int currentPage = 1;
    private int maxPages = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_revenue;
    }

    @Override
    protected View getLoadingTargetView() {
        return srlRefresh;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rvRevenue.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommonAdapter<RevenueListBean.DataBean.ListBean>(getContext(), R.layout.item_revenue, list) {
            @Override
            protected void convert(ViewHolder holder, RevenueListBean.DataBean.ListBean bean, int position) {
                holder.setText(R.id.tv_car_number, bean.getCar_number());
                holder.setText(R.id.tv_status, AUDIT[bean.getAudit_status()]);
                // Order 123 shows as 订单编号123, and a total of 45.5 shows below as ¥45.5.
                holder.setText(R.id.tv_order_num, String.format("订单编号%s", bean.getOrder_num()));
                holder.setText(R.id.tv_time, bean.getBegin_at());
                holder.setText(R.id.tv_money, String.format("¥%s", bean.getTotal_money()));
                // fee_id is sent as a String because RevenueDetailActivity reads it with
                // getStringExtra.
                holder.setOnClickListener(R.id.ll_root, v -> startActivity(new Intent(getContext(), RevenueDetailActivity.class)
                        .putExtra("fee_id", String.valueOf(bean.getFee_id()))));
            }
        };
        mLoadMoreWrapper = new LoadMoreWrapper<>(mAdapter);
        mLoadMoreWrapper.setLoadMoreView(getContext(), null);
        mLoadMoreWrapper.setOnLoadMoreListener(() -> {
            // At the last page the footer is marked finished; otherwise the following page is
            // fetched.
            if (currentPage >= maxPages) {
                mLoadMoreWrapper.setLoadMoreDone(true, true);
            } else {
                loadData(currentPage + 1);
            }
        });
        rvRevenue.setAdapter(mLoadMoreWrapper);
        srlRefresh.setColorSchemeColors(getResources().getColor(R.color.color_theme_cdzs));
        srlRefresh.setOnRefreshListener(() -> loadData(1));
        loadData(1);
    }

    private void loadData(int page) {
        currentPage = page;
        // A new first page re-enables load-more that an earlier last page turned off.
        if (page == 1) {
            mLoadMoreWrapper.setLoadMoreDone(false, true);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        new RevenueModelImpl().getRevenueList(map).subscribe(bean -> {
            // Both callbacks stop the spinner first, so a rejected or failed request does not
            // leave it running.
            srlRefresh.setRefreshing(false);
            if (bean.getStatus_code() != 200) {
                // Retry repeats the same page, not page 1.
                toggleShowError(true, bean.getMessage(), v -> loadData(page));
                return;
            }
            maxPages = bean.getData().getPages();
            // Page 1 replaces the rows; other pages append to them.
            if (page == 1) {
                list.clear();
            }
            list.addAll(bean.getData().getList());
            mLoadMoreWrapper.notifyDataSetChanged();
            // The empty state retries from page 1; a non-empty list hides it again.
            if (list.isEmpty()) toggleShowEmpty(true, bean.getData().getEmpty_list_message(), v -> loadData(1));
            else toggleShowEmpty(false, null, null);
        }, e -> {
            srlRefresh.setRefreshing(false);
            // A network failure shows a fixed message, with a retry for the same page.
            toggleShowError(true, "网络出错，请检查网络后重试", v -> loadData(page));
        });
    }

    /**
     * Does nothing on visibility changes; data loads only in initView and on refresh.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * These base callbacks are no-ops; state is shown through toggleShowError and toggleShowEmpty
     * instead.
     */
    @Override
    public void showLoading(String title) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void showException(String msg) {
    }
}
