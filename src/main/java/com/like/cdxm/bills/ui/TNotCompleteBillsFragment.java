/*
 * Shows one paged list of time bills in a fragment, with a RecyclerView fed by TimeBillAdapter
 * wrapped in an EmptyWrapper and then a LoadMoreWrapper. Pull-to-refresh, resuming, clearing or
 * setting the search filters, and successful money edits or payments each ask the injected
 * TimeBillPresenter for a page, tagging the call as refresh, load-more or search. The presenter
 * answers in returnTimeBillList. By that tag it replaces or appends to the shared listBeans,
 * stores the page count that limits load-more, and pushes the paid and unpaid totals to the parent
 * TimeBillFragment. Row buttons open the dialer, the payment screen, or a dialog that edits a
 * bill's money.
 */
package com.like.cdxm.bills.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.baocar.widget.LoadingDialog;
import com.example.baocar.widget.StateButton;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.wrapper.EmptyWrapper;
import com.example.baocar.widget.recyclerview.wrapper.LoadMoreWrapper;
import com.like.cdxm.R;
import com.like.cdxm.bills.adapter.CallPhoneListener;
import com.like.cdxm.bills.adapter.TimeBillAdapter;
import com.like.cdxm.bills.bean.TimeBillListBean;
import com.like.cdxm.bills.di.component.DaggerTimeBillComponent;
import com.like.cdxm.bills.di.module.TimeBillModule;
import com.like.cdxm.bills.mvp.TimeBillConstract;
import com.like.cdxm.bills.presenter.TimeBillPresenter;
import com.like.cdxm.common.base.BaseFragment;
import com.like.cdxm.di.component.AppComponent;
import com.like.cdxm.utils.AppKeyBoardMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TNotCompleteBillsFragment extends BaseFragment<TimeBillPresenter> implements TimeBillConstract.View, View.OnClickListener, ClearEditText.ClearCallBack, CallPhoneListener, TimeBillAdapter.OnButtonClickListener {
    /**
     * Tags passed to the presenter and handed back to returnTimeBillList, which replaces the list
     * for refresh and search and appends to it for load-more.
     */
    private static final int REQUEST_TYPE_LOADMORE = 2;
    private static final int REQUEST_TYPE_REFRESH = 1;
    private static final int REQUEST_TYPE_SEARCH = 3;
    private static final String TAG = "TNotCompleteBillsFragment";
    private LinearLayoutManager linearLayoutManager;
    private TimeBillAdapter timeBillAdapter;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    private View emptyView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ImageView empty_ivEmpty;
    private TextView empty_tvEmpty;
    private EmptyWrapper mEmptyWrapper;
    private LoadMoreWrapper mLoadMoreWrapper;
    private StateButton empty_btnEmpty;
    /**
     * Pages are 1-based. currentPage is the last page requested. maxPages is the page count from
     * the latest successful response, so load-more continues only while currentPage is below it.
     */
    private int currentPage = 1;
    private int maxPages = 1;
    /**
     * Passed to the adapter at construction and afterwards only cleared, filled or edited in
     * place, never reassigned; each change is followed by notifyDataSetChanged on the outer
     * wrapper.
     */
    private List<TimeBillListBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Sent unchanged with every list request; nothing here modifies it.
     */
    private int type = 1;
    private String keywords = "";//搜索的关键字
    private String start_time = "";//搜索的开始时间
    private String end_time = "";//搜索的结束时间
    private String mobile_phone;
    /**
     * Set by the edit-money dialog's confirm button and read by showModifiedMoney once the server
     * accepts the change, so they always describe the last submitted edit.
     */
    private String modify_money;
    private int listbean_position;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_allbills;
    }

    @Override
    protected void initView(View view) {
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        setSwipeRefreshLayout(swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_theme_cdzs));//设置刷新时进度圈的颜色变换
        // A pull always restarts at page 1 and reopens load-more before asking for a refresh with
        // the stored filters.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                mLoadMoreWrapper.setLoadMoreDone(false, true);
                mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);
            }
        });
        //注册刷新
        setSwipeRefreshLayout(swipeRefreshLayout);

        if (mPresenter != null) {
            //刷新注册成功初始化数据
            mLoadMoreWrapper.setLoadMoreDone(false, true);
            mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);
        }
        // The chain is built only once: TimeBillAdapter is wrapped by an EmptyWrapper carrying
        // emptyView, and that by a LoadMoreWrapper, which is the adapter the RecyclerView gets;
        // every later list change notifies this outer wrapper.
        if (mLoadMoreWrapper == null) {
            timeBillAdapter = new TimeBillAdapter(getActivity(), R.layout.item_time_bill, listBeans, 0);
            mEmptyWrapper = getEmptyAdapter(timeBillAdapter);
            mLoadMoreWrapper = getLoadMoreWrapper(mEmptyWrapper);
            mRecycleView.setLayoutManager(linearLayoutManager);
            mRecycleView.setAdapter(mLoadMoreWrapper);
            timeBillAdapter.setCallPhoneListener(this);
            timeBillAdapter.setOnButtonClickListener(this);
        }

    }

    @Override
    protected boolean useLoadSir() {
        return true;
    }

    /**
     * Builds the empty view once. Its image and button start GONE; its text shows.
     */
    public EmptyWrapper getEmptyAdapter(CommonAdapter adapter) {
        if (mEmptyWrapper == null) {
            mEmptyWrapper = new EmptyWrapper<>(adapter);
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null, false);
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            empty_ivEmpty = emptyView.findViewById(R.id.tv_empty_img);
            empty_tvEmpty = emptyView.findViewById(R.id.tv_empty_note);
            empty_btnEmpty = emptyView.findViewById(R.id.btn_empty);
            empty_btnEmpty.setVisibility(View.GONE);
            empty_ivEmpty.setImageResource(R.mipmap.bill_empty);
            empty_ivEmpty.setVisibility(View.GONE);
            empty_tvEmpty.setText("您还没有账单记录哦~~~");
            empty_tvEmpty.setVisibility(View.VISIBLE);
            mEmptyWrapper.setEmptyView(emptyView);
        }
        return mEmptyWrapper;
    }

    /**
     * Each time the fragment becomes visible it reloads page 1 with the stored keyword and time
     * filters, and reopens load-more.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        currentPage = 1;
        mLoadMoreWrapper.setLoadMoreDone(false, true);
        showLoading();
        mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {

        // Dagger builds the component from the app component and a TimeBillModule given this
        // fragment, then inject supplies the presenter through
        // TNotCompleteBillsFragment_MembersInjector.
        DaggerTimeBillComponent
                .builder()
                .appComponent(appComponent)
                .timeBillModule(new TimeBillModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View view) {


    }

    /**
     * Like getEmptyAdapter, builds its wrapper on the first call and returns the cached one
     * afterwards, ignoring the argument.
     */
    public LoadMoreWrapper getLoadMoreWrapper(EmptyWrapper adapter) {
        if (mLoadMoreWrapper == null) {
            mLoadMoreWrapper = new LoadMoreWrapper<>(adapter);
            mLoadMoreWrapper.setLoadMoreView(getContext(), null);
            mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Amounts to currentPage < maxPages. With maxPages 3, page 2 leads to a
                    // request for page 3, and at page 3 load-more is marked done instead.
                    // currentPage is incremented before the response arrives.
                    if (currentPage != maxPages && currentPage <= maxPages) {
                        currentPage++;
                        //加载更多
                        mPresenter.getTimeBillList(REQUEST_TYPE_LOADMORE, "time", keywords, start_time, end_time, type, currentPage);
                    } else {
                        mLoadMoreWrapper.setLoadMoreDone(true, true);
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
        // Besides the base class's indicator, also closes the static LoadingDialog.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showPageLoading() {
        super.showPageLoading();
    }

    /**
     * Drops the keyword and re-requests page 1 with the stored time filters.
     */
    @Override
    public void clearCallBack() {
        //清除后的回调函数
        keywords = "";
        currentPage = 1;
        if (mPresenter != null) {
            mLoadMoreWrapper.setLoadMoreDone(false, true);
            mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);
        }

    }

    /**
     * TimeBillfragment组件的数据返回
     *
     * @param keywords   搜索的关键字
     * @param start_time 开始时间
     * @param end_time   结束时间
     */
    public void requestData(String keywords, String start_time, String end_time) {
        // The filters are kept in fields so later refreshes and load-more pages reuse them;
        // tagging the request as a search makes its result replace the list.
        this.keywords = keywords;
        this.start_time = start_time;
        this.end_time = end_time;
        currentPage = 1;
        if (mPresenter != null) {
            mLoadMoreWrapper.setLoadMoreDone(false, true);
            mPresenter.getTimeBillList(REQUEST_TYPE_SEARCH, "time", this.keywords, start_time, end_time, type, currentPage);
        }
    }


    @Override
    protected Object registerTarget() {
        return ll_root;
    }

    @Override
    public void returnTimeBillList(int requestType, TimeBillListBean timeBillListBean) {
        showPageContent();
        // A non-200 status leaves the list untouched and only shows the server's message when one
        // is present.
        if (timeBillListBean.getStatus_code() == 200) {
            ((TimeBillFragment) getParentFragment()).setTabLayout(timeBillListBean.getData().getInfo().getHas_pay_money(), timeBillListBean.getData().getInfo().getNot_pay_money());
            // maxPages is taken from each response, so a refresh or search returning fewer pages
            // tightens the load-more limit at once.
            maxPages = timeBillListBean.getData().getPages();
            List<TimeBillListBean.DataBean.ListBean> list = timeBillListBean.getData().getList();
            if (requestType == REQUEST_TYPE_REFRESH) {
                // Both refresh branches replace the list the same way; a pull-triggered refresh
                // additionally stops the spinner.
                if (swipeRefreshLayout.isRefreshing()) {
                    listBeans.clear();
                    if (list != null) {
                        listBeans.addAll(list);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    if (mLoadMoreWrapper != null) {
                        mLoadMoreWrapper.notifyDataSetChanged();
                    }
                    // A missing or empty page sets the empty view's text to the server's message,
                    // falling back to a default when that is empty, and marks load-more done.
                    if (list == null || (list != null && list.size() == 0)) {
                        String empty_list_message = timeBillListBean.getData().getEmpty_list_message();
                        empty_list_message = TextUtils.isEmpty(empty_list_message) ? "没有查询到相关的行程" : empty_list_message;
                        empty_tvEmpty.setText(empty_list_message);
                        if (mLoadMoreWrapper != null) {
                            mLoadMoreWrapper.setLoadMoreDone(true, false);
                        }
                    }
                    // Logs the whole list as JSON after each pull refresh.
                    LogUtil.e(TAG, "*_*" + GsonUtil.GsonString(listBeans));
                } else {
                    listBeans.clear();
                    if (list != null) {
                        listBeans.addAll(list);
                    }
                    mLoadMoreWrapper.notifyDataSetChanged();
                    if (list == null || (list != null && list.size() == 0)) {
                        String empty_list_message = timeBillListBean.getData().getEmpty_list_message();
                        empty_list_message = TextUtils.isEmpty(empty_list_message) ? "没有查询到相关的行程" : empty_list_message;
                        empty_tvEmpty.setText(empty_list_message);
                        if (mLoadMoreWrapper != null) {
                            mLoadMoreWrapper.setLoadMoreDone(true, false);
                        }
                    }
                }

            } else if (requestType == REQUEST_TYPE_LOADMORE) {
                if (list != null) {
                    // Load-more appends at the end. An empty page adds nothing, and load-more
                    // stays open until onLoadMoreRequested sees currentPage reach maxPages.
                    listBeans.addAll(listBeans.size(), list);
                }
                if (mLoadMoreWrapper != null) {
                    mLoadMoreWrapper.notifyDataSetChanged();
                }
            } else if (requestType == REQUEST_TYPE_SEARCH) {
                // A search stops any running spinner and replaces the list; its empty case sets
                // the same message and done state as refresh.
                swipeRefreshLayout.setRefreshing(false);
                listBeans.clear();
                if (list != null) {
                    listBeans.addAll(list);
                }
                if (list == null || (list != null && list.size() == 0)) {
                    if (mLoadMoreWrapper != null) {
                        mLoadMoreWrapper.setLoadMoreDone(true, false);
                    }
                    String empty_list_message = timeBillListBean.getData().getEmpty_list_message();
                    empty_list_message = TextUtils.isEmpty(empty_list_message) ? "没有查询到相关的行程" : empty_list_message;
                    empty_tvEmpty.setText(empty_list_message);
                }

                if (mLoadMoreWrapper != null) {
                    mLoadMoreWrapper.notifyDataSetChanged();
                }
            }

        } else {
            if (timeBillListBean.getMessage() != null) {

                ToastUtils.showMessageLong(timeBillListBean.getMessage());
            }
        }
    }

    @Override
    public void returnModifyMoneyResult(BaseResult baseResult) {
        // On success the edited row is patched locally, then page 1 is fetched again as a
        // refresh, which replaces the list with that page and reopens load-more.
        if (baseResult.getStatus_code() == 200) {
            ToastUtils.showMessageLong(baseResult.getMessage());
            showModifiedMoney();
            currentPage = 1;
            mLoadMoreWrapper.setLoadMoreDone(false, true);
            mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);
        } else {
            ToastUtils.showMessageLong(baseResult.getMessage());
        }
    }

    @Override
    public void returnConfirmMoneyResult(BaseResult baseResult) {
        // This handler re-requests currentPage as it stands, without resetting to page 1 or
        // reopening load-more. Tagged as a refresh, that page's rows replace the whole list.
        if (baseResult.getStatus_code() == 200) {
            ToastUtils.showMessageLong(baseResult.getMessage());
            markSettled();
            mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);

        } else {
            ToastUtils.showMessageLong(baseResult.getMessage());
        }
    }

    @Override
    public void returnPayment(BaseResult baseResult) {
        // Resets to page 1 and refreshes, leaving load-more in whatever state it was in.
        if (baseResult.getStatus_code() == 200) {
            ToastUtils.showMessageLong(baseResult.getMessage());
            currentPage = 1;
            mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);

        } else {
            ToastUtils.showMessageLong(baseResult.getMessage());
        }
    }
    /**
     * Patches the money of the row at listbean_position with the value submitted from the dialog;
     * an empty modify_money leaves the list unchanged. It relies on that position still pointing
     * at the same row of listBeans.
     */
    private void showModifiedMoney() {


        if (!TextUtils.isEmpty(modify_money)) {
            listBeans.get(listbean_position).setMoney(modify_money);
            mLoadMoreWrapper.notifyDataSetChanged();
        }
    }

    private void markSettled() {


    }

    @Override
    public void CallPhone(String phone) {
        mobile_phone = phone;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobile_phone));
        //执行意图进入拨号界面
        startActivity(intent);
    }

    @Override
    public void OnConfirmMoney(View view, final int position, final TimeBillListBean.DataBean.ListBean listBean) {
        // Confirming and paying both open ConfirmPaymentActivity with the tapped bill; the
        // position is not used.
        ConfirmPaymentActivity.intentTo(getContext(), listBean);

    }

    @Override
    public void OnChangeMoney(View view, final int position, final TimeBillListBean.DataBean.ListBean listBean) {
        // With setCancelable(false), back does not dismiss the dialog; only its cancel button, or
        // a confirm with a changed value, closes it.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setCancelable(false).create();
        View layoutView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_modify_billprice, null);
        dialog.setView(layoutView);
        dialog.show();
        // The views are looked up after show() because AlertDialog installs its content view when
        // shown; before that, findViewById returns null.
        final EditText et_all_price = dialog.findViewById(R.id.et_all_price);
        showSoftInput(et_all_price);
        TextView cancelBtn = dialog.findViewById(R.id.tv_cancel);
        TextView confirmBtn = dialog.findViewById(R.id.tv_sure);
        //取消的点击监听
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listbean_position = position;

                // The trimmed input is compared as text. With money "100", typing " 100 " is
                // rejected and the dialog stays open, while "100.0" counts as different and is
                // sent.
                if (et_all_price.getText().toString().trim().equals(listBean.getMoney())) {
                    ToastUtils.showMessageLong("修改的价格不能与原价格相同");
                    return;
                }
                // Position and value are stored before the request so returnModifyMoneyResult can
                // patch the row on success.
                modify_money = et_all_price.getText().toString().trim();

                dialog.dismiss();
                mPresenter.modifyMoney("money", listBean.getOrder_id(), et_all_price.getText().toString().trim());
            }
        });
    }

    @Override
    public void onPayment(View view, int position, TimeBillListBean.DataBean.ListBean listBean) {
        // Opens the same screen, with the same argument, as OnConfirmMoney.
        ConfirmPaymentActivity.intentTo(getContext(), listBean);
    }

    /**
     * Focus is taken at once. The keyboard is opened 300 ms later from the Timer's background
     * thread, giving the dialog time to show; the Timer then ends its thread.
     */
    private void showSoftInput(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {

                AppKeyBoardMgr.openKeybord(editText, editText.getContext());
                timer.cancel();
            }
        }, 300);
    }
}
