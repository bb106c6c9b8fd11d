/*
 * Lists customer bill summaries page by page and opens the phone dialer when a row asks for a
 * call. initView nests BillAdapter inside an EmptyWrapper, which sits inside a LoadMoreWrapper.
 * Resuming the page or pulling to refresh restarts at page 1, and scrolling to the end requests
 * the next page. The presenter answers through returnCustomerBillList, which merges the rows into
 * listBeans. Subclasses change only getTabPosition, which sets both the adapter's tab and the
 * bill_status sent with each request.
 */
package com.like.cdxm.bills.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.recyclerview.wrapper.EmptyWrapper;
import com.example.baocar.widget.recyclerview.wrapper.LoadMoreWrapper;
import com.like.cdxm.R;
import com.like.cdxm.bills.adapter.BillAdapter;
import com.like.cdxm.bills.bean.BillListBean;
import com.like.cdxm.bills.bean.CustomerBillListBean;
import com.like.cdxm.bills.di.component.DaggerCustomerBillComponent;
import com.like.cdxm.bills.di.module.CustomerBillModule;
import com.like.cdxm.bills.mvp.CustomerBillConstract;
import com.like.cdxm.bills.presenter.CustomerBillsPresenter;
import com.like.cdxm.common.base.BaseFragment;
import com.like.cdxm.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户账单：全部。每行是一个客户的已结/未结汇总，点击进入该客户的账单
 */
public class CustomerAllBillsFragment extends BaseFragment<CustomerBillsPresenter> implements CustomerBillConstract.View, BillAdapter.OnCallPhoneListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvEmpty;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Never reassigned: the list instance handed to BillAdapter is the one that
     * returnCustomerBillList refills in place.
     */
    private List<BillListBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * The page last requested; it is raised before the reply arrives, so returnCustomerBillList
     * uses it to decide whether to clear the rows.
     */
    private int currentPage = 1;
    /**
     * The page count from the last accepted reply; it starts at 1, so load-more stops after the
     * first page until a reply says otherwise.
     */
    private int maxPages = 1;

    /**
     * 页签位置：0全部 1已结 2未结，与 BillAdapter 的 tab_position 相同
     */
    protected int getTabPosition() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_allbills;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerCustomerBillComponent.builder().appComponent(appComponent).customerBillModule(new CustomerBillModule(this)).build().inject(this);
    }

    @Override
    protected void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        setSwipeRefreshLayout(swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_theme_cdzs));
        // Pull-to-refresh takes the same path as resuming the page, so it also restarts from page
        // 1.
        swipeRefreshLayout.setOnRefreshListener(this::onFragmentResume);
        BillAdapter billAdapter = new BillAdapter(getActivity(), R.layout.item_bill, listBeans, getTabPosition());
        billAdapter.setOnCallPhoneListener(this);
        EmptyWrapper emptyWrapper = new EmptyWrapper<>(billAdapter);
        tvEmpty = new TextView(getContext());
        tvEmpty.setGravity(Gravity.CENTER);
        tvEmpty.setPadding(0, 60, 0, 60);
        emptyWrapper.setEmptyView(tvEmpty);
        // The RecyclerView gets this outermost wrapper, so refreshes are notified on it rather
        // than on billAdapter.
        mLoadMoreWrapper = new LoadMoreWrapper<>(emptyWrapper);
        mLoadMoreWrapper.setLoadMoreView(getContext(), null);
        mLoadMoreWrapper.setOnLoadMoreListener(() -> {
            // With maxPages 3, the next two scrolls request pages 2 and 3; once currentPage is 3,
            // the footer is marked finished instead of requesting again.
            if (currentPage >= maxPages) {
                mLoadMoreWrapper.setLoadMoreDone(true, true);
            } else {
                request(++currentPage);
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.mRecycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mLoadMoreWrapper);
    }

    /**
     * 每次切到本页都从第一页重新加载
     */
    @Override
    public void onFragmentResume() {
        showLoading();
        currentPage = 1;
        // Re-opens load-more that an earlier last page or empty result marked finished.
        mLoadMoreWrapper.setLoadMoreDone(false, true);
        request(currentPage);
    }

    //已结页签查 bill_status 2，未结页签查 1
    private void request(int page) {
        // Tab 0 sends 0; any other tab sends 3 minus the tab, e.g. 3 - 1 = 2.
        mPresenter.getCustomerBillList("customer", getTabPosition() == 0 ? 0 : 3 - getTabPosition(), page);
    }

    @Override
    public void returnCustomerBillList(CustomerBillListBean bean) {
        // A non-200 reply only shows the server message; the rows, page count and footer stay as
        // they were.
        if (bean.getStatus_code() != 200) {
            ToastUtils.showMessageLong(bean.getMessage());
            return;
        }
        maxPages = bean.getData().getPages();
        // Page 1 replaces the rows; later pages append to them.
        if (currentPage == 1) {
            listBeans.clear();
        }
        // A null list on a page adds nothing instead of failing.
        if (bean.getData().getList() != null) {
            listBeans.addAll(bean.getData().getList());
        }
        // The empty-view text is replaced on every reply, but it is only seen while listBeans is
        // empty.
        tvEmpty.setText(bean.getData().getEmpty_list_message());
        if (listBeans.isEmpty()) {
            // For an empty result the footer is marked finished with false as the second flag,
            // unlike the last-page case in the load-more listener.
            mLoadMoreWrapper.setLoadMoreDone(true, false);
        }
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void onClickPhone(String mobile) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
        // itself.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }
}
