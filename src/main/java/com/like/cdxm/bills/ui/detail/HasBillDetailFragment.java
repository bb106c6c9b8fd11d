/*
 * Shows one customer's bill rows in a pull-to-refresh, paged list and keeps that list in step with
 * the presenter. Every load goes through mPresenter.getBillDetailList with the customer id from
 * the arguments, the shared filter fields (keywords, start_time, end_time) and currentPage. The
 * reply arrives in returnBillDetailList, which replaces the rows for refresh and search replies
 * and appends them for load-more. The rows live in billdetailLists, which the item adapter reads
 * and which is shown through an empty-state wrapper inside a load-more wrapper, so changes are
 * announced on the outer wrapper. Successful money edits and confirmations patch a local row and
 * then reload page 1, and every status-200 list reply also updates the host activity's tab
 * amounts.
 */
package com.like.cdxm.bills.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.baocar.bean.BaseResult;
import com.example.baocar.utils.GsonUtil;
import com.example.baocar.utils.LogUtil;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.ClearEditText;
import com.example.baocar.widget.StateButton;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.wrapper.EmptyWrapper;
import com.example.baocar.widget.recyclerview.wrapper.LoadMoreWrapper;
import com.like.cdxm.R;
import com.like.cdxm.bills.adapter.BillDetailListAdapter;
import com.like.cdxm.bills.adapter.CallPhoneListener;
import com.like.cdxm.bills.bean.BillDetailListBean;
import com.like.cdxm.bills.di.component.DaggerBillsDetailListComponent;
import com.like.cdxm.bills.di.module.BillsDetailListModule;
import com.like.cdxm.bills.mvp.BillDetailListConstract;
import com.like.cdxm.bills.presenter.BillDetailListPresenter;
import com.like.cdxm.bills.ui.BillDetailActivity;
import com.like.cdxm.common.base.BaseFragment;
import com.like.cdxm.di.component.AppComponent;
import com.like.cdxm.utils.AppKeyBoardMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Must be attached to a BillDetailActivity, because onAttach casts its context to that type.
 * newInstance is how the customer id argument is supplied.
 */
public class HasBillDetailFragment extends BaseFragment<BillDetailListPresenter> implements BillDetailListConstract.View,View.OnClickListener, ClearEditText.ClearCallBack {
    private static final String TAG = HasBillDetailFragment.class.getSimpleName();
    /**
     * These tags go out with each request and come back in returnBillDetailList, where they choose
     * between replacing the rows (refresh, search) and appending them (load-more).
     */
    private static final int REQUEST_TYPE_REFRESH = 1;
    private static final int REQUEST_TYPE_LOADMORE = 2;
    private static final int REQUEST_TYPE_SEARCH = 3;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ry_bill)
    RecyclerView ry_bill;
    /**
     * currentPage is the last page asked for, and maxPages is read from each successful reply;
     * load-more stops once they are equal. Both start at 1, so before any reply arrives a
     * load-more only closes the footer.
     */
    private int currentPage = 1;
    private int maxPages = 1;
    private BillDetailListAdapter billDetailListAdapter;
    private EmptyWrapper mEmptyWrapper;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Sent unchanged in every list request; the code here never reassigns it.
     */
    private int type = 2;
    /**
     * The list is only cleared and refilled in place, never reassigned. markSettled and
     * showModifiedMoney index into it by listbean_position.
     */
    private List<BillDetailListBean.DataBean.ListBean> billdetailLists = new ArrayList<>();
    private ImageView empty_ivEmpty = null;
    private TextView empty_tvEmpty = null;
    private StateButton empty_btnEmpty;
    private View emptyView;
    /**
     * These are the current filters, empty by default. Only requestData sets them, and refresh,
     * resume, retry and load-more all reuse them, so paging stays within one query.
     */
    private String keywords = "";
    private String start_time = "";
    private String end_time = "";
    /**
     * Read by showModifiedMoney and markSettled to patch one row. listbean_position must be a
     * valid index into billdetailLists when those run, or get throws IndexOutOfBoundsException.
     */
    private String modify_money;
    private BillDetailActivity billDetailActivity;
    private boolean changeState;
    private int customer_id ;
    private int listbean_position;

    /**
     * Puts the customer id into the arguments bundle. initView reads it back with a default of 0.
     */
    public static HasBillDetailFragment newInstance(int customer_id) {
        HasBillDetailFragment fragment = new HasBillDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("customer_id", customer_id);
        fragment.setArguments(bundle);
        return fragment;
    }


    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void initView(View view) {
        customer_id = getArguments().getInt("customer_id", 0);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        setSwipeRefreshLayout(swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_theme_cdzs));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1. Because the layout is still refreshing when
                // the REFRESH reply arrives, returnBillDetailList takes the branch that clears the
                // rows and stops the spinner.
                showLoading();
                currentPage = 1;
                mLoadMoreWrapper.setLoadMoreDone(false, true);
                mPresenter.getBillDetailList(REQUEST_TYPE_REFRESH, "customer", customer_id, type, start_time, end_time, currentPage, keywords);

            }
        });
        // The adapter chain is built once per fragment instance: the item adapter sits inside an
        // EmptyWrapper, which sits inside a LoadMoreWrapper, and the RecyclerView gets the
        // outermost one.
        if (mLoadMoreWrapper == null) {
            billDetailListAdapter = new BillDetailListAdapter(getActivity(), R.layout.item_billdetaillist, billdetailLists);
            mEmptyWrapper = getEmptyAdapter(billDetailListAdapter);
            mLoadMoreWrapper = getLoadMoreWrapper(mEmptyWrapper);
            ry_bill.setLayoutManager(linearLayoutManager);
            ry_bill.setAdapter(mLoadMoreWrapper);
        }
        // Set on every initView call. Tapping a phone number in a row opens the dialer with "tel:"
        // plus the number; ACTION_DIAL only fills the dialer and needs no call permission.
        billDetailListAdapter.setCallPhoneListener(new CallPhoneListener() {
            @Override
            public void CallPhone(String phone) {
                // 用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the empty-state wrapper once and caches it in mEmptyWrapper, so later calls ignore
     * their argument and return the cached wrapper. The empty view hides its button and shows a
     * car image. Its text view is kept in empty_tvEmpty so list replies can set the message.
     */
    public EmptyWrapper getEmptyAdapter(CommonAdapter adapter) {
        if (mEmptyWrapper == null) {
            mEmptyWrapper = new EmptyWrapper(adapter);

            // The view is inflated without a parent, so its root layout params are lost; they are
            // set by hand to match the parent in both directions.
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null, false);
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            empty_ivEmpty = emptyView.findViewById(R.id.tv_empty_img);
            empty_tvEmpty = emptyView.findViewById(R.id.tv_empty_note);
            empty_btnEmpty = emptyView.findViewById(R.id.btn_empty);
            empty_btnEmpty.setVisibility(View.GONE);
            empty_ivEmpty.setImageResource(R.mipmap.empty_car);
            mEmptyWrapper.setEmptyView(emptyView);
        }
        return mEmptyWrapper;
    }

    /**
     * Every resume reloads from page 1 with the current keywords and dates, discarding pages
     * loaded earlier, and reopens load-more.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        currentPage = 1;
        showLoading();
        mLoadMoreWrapper.setLoadMoreDone(false, true);
        mPresenter.getBillDetailList(REQUEST_TYPE_REFRESH, "customer", customer_id, type, start_time, end_time, currentPage, keywords);
    }


    @Override
    protected boolean useLoadSir() {
        return true;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerBillsDetailListComponent.builder().billsDetailListModule(new BillsDetailListModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected Object registerTarget() {
        return swipeRefreshLayout;
    }


    /**
     * Retries as a REFRESH with currentPage left as it is.
     */
    @Override
    protected void onPageRetry(View view) {
        mPresenter.getBillDetailList(REQUEST_TYPE_REFRESH, "customer", customer_id, type, start_time, end_time, currentPage, keywords);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_detaillist;
    }


    /**
     * Builds the load-more wrapper once and caches it. Example: with currentPage 3 and maxPages 3,
     * a request for more marks loading done and sends nothing. With currentPage 1 and maxPages 3,
     * it moves to page 2 and requests it; if that reply fails, currentPage steps back to 1.
     */
    public LoadMoreWrapper getLoadMoreWrapper(EmptyWrapper emptyAdapter) {
        if (mLoadMoreWrapper == null) {
            mLoadMoreWrapper = new LoadMoreWrapper(emptyAdapter);
            mLoadMoreWrapper.setLoadMoreView(getContext(), null);
            mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (currentPage == maxPages) {
                        mLoadMoreWrapper.setLoadMoreDone(true, true);
                    } else {
                        currentPage++;
                        mPresenter.getBillDetailList(REQUEST_TYPE_LOADMORE, "customer", customer_id, type, start_time, end_time, currentPage, keywords);
                    }
                }
            });
        }
        return mLoadMoreWrapper;
    }


    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }


    @Override
    public void showPageLoading() {
        super.showPageLoading();
    }

    /**
     * Every status-200 reply first updates the tab totals and maxPages, and only then merges rows,
     * so maxPages always reflects the latest reply.
     */
    @Override
    public void returnBillDetailList(int requestType, BillDetailListBean billDetailListBean) {
        showPageContent();
        if (billDetailListBean.getStatus_code() == 200) {
            billDetailActivity.setTabLayout(billDetailListBean.getData().getInfo().getHas_pay_money(), billDetailListBean.getData().getInfo().getNot_pay_money());
            maxPages = billDetailListBean.getData().getPages();
            List<BillDetailListBean.DataBean.ListBean> newList = billDetailListBean.getData().getList();
            // REFRESH replaces all rows. The two branches differ only in that the pull-to-refresh
            // path stops the spinner and logs the list. Both show the server's empty message, or
            // the default one, and close load-more when the page is empty.
            if (requestType == REQUEST_TYPE_REFRESH) {
                if (swipeRefreshLayout.isRefreshing()) {
                    billdetailLists.clear();
                    if (newList != null) billdetailLists.addAll(newList);
                    swipeRefreshLayout.setRefreshing(false);
                    if (mLoadMoreWrapper != null) {
                        mLoadMoreWrapper.notifyDataSetChanged();
                    }

                    if (newList == null || (newList != null && newList.size() == 0)) {
                        String empty_list_message = billDetailListBean.getData().getEmpty_list_message();
                        // TextUtils.isEmpty treats both a null and an empty server message as
                        // missing, so either falls back to the default text.
                        if (TextUtils.isEmpty(empty_list_message)) {
                            empty_list_message = "没有查询到相关的行程";
                        }
                        empty_tvEmpty.setText(empty_list_message);
                        if (mLoadMoreWrapper != null) {
                            mLoadMoreWrapper.setLoadMoreDone(true, false);
                        }
                    }
                    LogUtil.e(TAG, "*_*"+ GsonUtil.GsonString(billdetailLists));
                } else {
                    billdetailLists.clear();
                    if (newList != null) billdetailLists.addAll(newList);

                    mLoadMoreWrapper.notifyDataSetChanged();
                    if (newList == null || (newList != null && newList.size() == 0)) {
                        String empty_list_message = billDetailListBean.getData().getEmpty_list_message();
                        if (TextUtils.isEmpty(empty_list_message)) {
                            empty_list_message = "没有查询到相关的行程";
                        }
                        empty_tvEmpty.setText(empty_list_message);
                        if (mLoadMoreWrapper != null) {
                            mLoadMoreWrapper.setLoadMoreDone(true, false);
                        }
                    }
                }

            } else if (requestType == REQUEST_TYPE_LOADMORE) {
                // New rows are appended after those already shown. A null page adds nothing but
                // still triggers a notify.
                if (newList != null) billdetailLists.addAll(billdetailLists.size(), newList);
                if (mLoadMoreWrapper != null) {
                    mLoadMoreWrapper.notifyDataSetChanged();
                }

            } else if (requestType == REQUEST_TYPE_SEARCH) {
                swipeRefreshLayout.setRefreshing(false);
                billdetailLists.clear();
                if (newList != null) billdetailLists.addAll(newList);
                if (newList == null || newList.size() == 0) {
                    if (mLoadMoreWrapper != null) {
                        mLoadMoreWrapper.setLoadMoreDone(true, false);
                    }
                    String empty_list_message = billDetailListBean.getData().getEmpty_list_message();
                    if (TextUtils.isEmpty(empty_list_message)) {
                        empty_list_message = "没有查询到相关的行程";
                    }
                    empty_tvEmpty.setText(empty_list_message);
                }

                if (mLoadMoreWrapper != null) {
                    mLoadMoreWrapper.notifyDataSetChanged();
                }
            }


        } else {
            // On failure the current rows are kept; a toast appears only if the server sent a
            // message. A failed load-more asks for the same page next time.
            if (requestType == REQUEST_TYPE_LOADMORE) {
                currentPage--;
            }
            if (billDetailListBean.getMessage() != null) {
                ToastUtils.showMessageLong(billDetailListBean.getMessage());
            }
        }
    }

    @Override
    public void returnPayment(BaseResult data) {

    }

    /**
     * On success, patches the local row first so it shows at once, then reloads page 1.
     */
    @Override
    public void returnModifyMoneyResult(BaseResult data) {
        if (data.getStatus_code() == 200) {
            ToastUtils.showMessageLong(data.getMessage());
            currentPage = 1;
            showModifiedMoney();
            mPresenter.getBillDetailList(REQUEST_TYPE_REFRESH, "customer", customer_id, type, start_time, end_time, currentPage, keywords);
        } else {
            ToastUtils.showMessageLong(data.getMessage());
        }
    }

    /**
     * On success, marks the local row as status 2, then reloads page 1.
     */
    @Override
    public void returnConfirmMoneyResult(BaseResult data) {
        if (data.getStatus_code() == 200) {
            ToastUtils.showMessageLong(data.getMessage());
            currentPage = 1;
            markSettled();
            mPresenter.getBillDetailList(REQUEST_TYPE_REFRESH, "customer", customer_id, type, start_time, end_time, currentPage, keywords);
        } else {
            ToastUtils.showMessageLong(data.getMessage());
        }

    }


    @Override
    public void clearCallBack() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BillDetailActivity. The reference is kept
        // so list replies can update the tab amounts.
        billDetailActivity = (BillDetailActivity) context;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Notifies both the inner adapter and the outer wrapper so the patched row shows at once. The
     * page-1 reload that follows then replaces all rows.
     */
    private void markSettled() {
        billdetailLists.get(listbean_position).setBill_status(2);
        billDetailListAdapter.notifyDataSetChanged();
        mLoadMoreWrapper.notifyDataSetChanged();
    }
     /**
      * Writes modify_money into the row at listbean_position, with the same double notify as
      * markSettled.
      */
     private void showModifiedMoney() {
        billdetailLists.get(listbean_position).setMoney(modify_money);
        billDetailListAdapter.notifyDataSetChanged();
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    /**
     * Applies new filters from outside the fragment. The filters and the page reset are stored
     * even while mPresenter is still null, so the next resume or pull-to-refresh uses them; only
     * the request itself is skipped.
     */
    public void requestData(String keywords, String start_time, String end_time) {
        this.keywords = keywords;
        this.start_time = start_time;
        this.end_time = end_time;
        currentPage = 1;
        if (mPresenter != null) {
            mLoadMoreWrapper.setLoadMoreDone(false, true);
            mPresenter.getBillDetailList(REQUEST_TYPE_REFRESH, "customer", customer_id, type, start_time, end_time, currentPage, this.keywords);

        }

    }

    /**
     * Focuses the field now and opens the keyboard 300 ms later on the Timer's own thread. The
     * task cancels its timer after one run, so that thread can end.
     */
    private void showSoftInput(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        //设置定时器
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                AppKeyBoardMgr.openKeybord(editText, editText.getContext());
                timer.cancel();
            }
        }, 300);
    }


}
