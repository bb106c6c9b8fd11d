/*
 * Shows a paged, pull-to-refresh list of time bills and lets the user dial a contact, change a
 * bill's amount or mark it settled. Every list fetch goes through mPresenter.getTimeBillList with
 * the stored keywords, date range, the type field and currentPage. The reply arrives in
 * returnTimeBillList, which, by request kind, replaces or appends rows in listBeans. Those rows
 * are shown through TimeBillAdapter inside EmptyWrapper inside LoadMoreWrapper. Row actions record
 * listbean_position, plus modify_money for an amount change, before calling the presenter, so the
 * result callbacks can patch that row and then reload page 1.
 */
package com.like.cdxm.bills.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the presenter's view and as the row adapter's listener for phone, confirm and
 * change-money taps, so all of these callbacks land on this one instance.
 */
public class THasCompleteBillsFragment extends BaseFragment<TimeBillPresenter> implements TimeBillConstract.View, View.OnClickListener, ClearEditText.ClearCallBack, CallPhoneListener, TimeBillAdapter.OnButtonClickListener {
    private static final String TAG = "THasCompleteBillsFragment";
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    private TimeBillAdapter timeBillAdapter;
    private View emptyView;
    private TextView empty_tvEmpty;
    private ImageView empty_ivEmpty;
    private StateButton empty_btnEmpty;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Page to request, starting at 1. Every refresh, search, clear and post-action reload sets it
     * back to 1. Only the load-more listener raises it, by one.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest successful reply. Load-more stops once currentPage reaches it. It
     * starts at 1, so until the first reply a single page is assumed.
     */
    private int maxPages = 1;
    /**
     * Passed to TimeBillAdapter when the adapter is built, and only changed in place with clear
     * and addAll, never reassigned.
     */
    private List<TimeBillListBean.DataBean.ListBean> listBeans = new ArrayList<TimeBillListBean.DataBean.ListBean>();
    /**
     * Request kinds echoed back as requestType in returnTimeBillList. Refresh replaces the rows,
     * load-more appends, and search replaces them and always stops the spinner.
     */
    private static final int REQUEST_TYPE_REFRESH = 1;
    private static final int REQUEST_TYPE_LOADMORE = 2;
    private static final int REQUEST_TYPE_SEARCH = 3;
    /**
     * Sent as the type argument of every list request. Nothing here changes it, so it always holds
     * 2.
     */
    private int type = REQUEST_TYPE_LOADMORE;
    private LoadMoreWrapper mLoadMoreWrapper;
    private LinearLayoutManager linearLayoutManager;
    /**
     * keywords, start_time and end_time are set by requestData and reused by every later fetch.
     * clearCallBack resets only keywords.
     */
    private String keywords = "";
    private String start_time = "";
    private String end_time = "";
    private String mobile_phone;
    private boolean changeState;
    /**
     * Set by the confirm and change dialogs before their requests. markSettled and
     * showModifiedMoney index listBeans with it, so it must still fit the list when the reply
     * arrives.
     */
    private int listbean_position;//列表项在数组中的位置
    /**
     * Trimmed amount from the last accepted change. If it is empty, showModifiedMoney leaves the row
     * untouched.
     */
    private String modify_money;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_allbills;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the view given to TimeBillModule. The inject
        // call supplies mPresenter, which every request below uses.
        DaggerTimeBillComponent.builder().appComponent(appComponent).timeBillModule(new TimeBillModule(this)).build().inject(this);
    }

    @Override
    protected boolean useLoadSir() {
        return true;
    }

    @Override
    protected void initView(View view) {
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        setSwipeRefreshLayout(swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_theme_cdzs));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets to page 1 and reopens load-more before refetching. Because
                // isRefreshing is then true, returnTimeBillList takes its spinner-stopping branch.
                currentPage = 1;
                mLoadMoreWrapper.setLoadMoreDone(false, true);
                mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);
            }
        });
        if (null != mPresenter) {
            mLoadMoreWrapper.setLoadMoreDone(false, true);
            mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);
        }
        // The adapter chain is built once: rows, wrapped for the empty view, then wrapped for
        // load-more. The outermost wrapper is what the RecyclerView shows and what every
        // notifyDataSetChanged call goes through.
        if (mLoadMoreWrapper == null) {
            timeBillAdapter = new TimeBillAdapter(getActivity(), R.layout.item_time_bill, listBeans, 0);
            mEmptyWrapper = getEmptyAdapter(timeBillAdapter);
            mLoadMoreWrapper = getLoadMoreWrapper(mEmptyWrapper);
            mRecycleView.setLayoutManager(linearLayoutManager);
            mRecycleView.setAdapter(mLoadMoreWrapper);
            // Each row's phone and button taps come back to this fragment.
            timeBillAdapter.setCallPhoneListener(this);
            timeBillAdapter.setOnButtonClickListener(this);
        }
    }

    /**
     * Creates the empty view once. Image and button start hidden. The note text is replaced when
     * a response comes back with no rows.
     */
    public EmptyWrapper getEmptyAdapter(CommonAdapter adapter) {
        // The null guard makes repeated calls return the same wrapper, so empty_tvEmpty keeps
        // pointing at the view that is shown.
        if (null == mEmptyWrapper) {
            mEmptyWrapper = new EmptyWrapper(adapter);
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
     * 用户每次切换到当前fragment时会调用此方法，
     */
    @Override
    public void onFragmentResume() {
        // Each return to this tab reloads page 1 with the stored filters and reopens load-more.
        super.onFragmentResume();
        Log.i("zzzzzzzzzzzzzzzzzzzz","调用了THasCompleteFragment");
        currentPage = 1;
        mLoadMoreWrapper.setLoadMoreDone(false, true);
        // Of all the reloads, only this one shows the loading indicator first.
        showLoading();
        mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);
    }

    @Override
    protected Object registerTarget() {
        return ll_root;
    }

    public LoadMoreWrapper getLoadMoreWrapper(EmptyWrapper adapter) {
        // Created once. The listener reads currentPage and maxPages at call time, so it always
        // sees the latest reply's page count.
        if (null == mLoadMoreWrapper) {
            mLoadMoreWrapper = new LoadMoreWrapper(adapter);
            mLoadMoreWrapper.setLoadMoreView(getContext(), null);
            mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // On the last page, load-more is closed instead of fetching. Example: with
                    // maxPages 3 and currentPage 3 it is marked done. With currentPage 2 the
                    // counter becomes 3, page 3 is requested, and its rows are appended by the
                    // load-more branch.
                    if (currentPage == maxPages) {
                        mLoadMoreWrapper.setLoadMoreDone(true, true);
                    } else if (currentPage > maxPages) {
                        mLoadMoreWrapper.setLoadMoreDone(true, true);
                    } else {
                        currentPage++;
                        mPresenter.getTimeBillList(REQUEST_TYPE_LOADMORE, "time", keywords, start_time, end_time, type, currentPage);
                    }
                }
            });
        }
        return mLoadMoreWrapper;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Besides the base-class hiding, any dialog shown through LoadingDialog is cancelled.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showPageLoading() {
        super.showPageLoading();
    }

    @Override
    public void clearCallBack() {//点击搜索框的删除按钮,重新请求全部数据
        // Only keywords is cleared. start_time and end_time keep their values, so the reload is
        // still filtered by date.
        keywords = "";
        currentPage = 1;
        if (null != mPresenter) {
            mLoadMoreWrapper.setLoadMoreDone(false, true);
            mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);
        }
    }

    public void requestData(String keywords, String start_time, String end_time) {
        // The three filters are stored for later refreshes and load-more, then page 1 is asked for
        // as a search whose reply replaces every row. Without a presenter the call only stores the
        // filters.
        this.keywords = keywords;
        this.start_time = start_time;
        this.end_time = end_time;
        currentPage=1;
        if (null != mPresenter) {
            mLoadMoreWrapper.setLoadMoreDone(false, true);
            mPresenter.getTimeBillList(REQUEST_TYPE_SEARCH, "time", this.keywords, start_time, end_time, type, currentPage);
        }
    }

    @Override
    public void returnTimeBillList(int requestType, TimeBillListBean timeBillListBean) {
        // The page content is shown whatever the status code.
        showPageContent();
        // Only status 200 touches the list. Any other status just shows the server message, if
        // there is one, as a toast and leaves the rows as they were.
        if (200 == timeBillListBean.getStatus_code()) {
            ((TimeBillFragment)getParentFragment()).setTabLayout(timeBillListBean.getData().getInfo().getHas_pay_money(),timeBillListBean.getData().getInfo().getNot_pay_money());
            // Taken from every successful reply, load-more ones included.
            maxPages = timeBillListBean.getData().getPages();
            List<TimeBillListBean.DataBean.ListBean> beanList = timeBillListBean.getData().getList();
            if (requestType == REQUEST_TYPE_REFRESH) {//刷新
                // Both branches replace the rows with the reply. Only the pull-to-refresh branch
                // also stops the spinner and logs the list as JSON.
                if (swipeRefreshLayout.isRefreshing()) {
                    listBeans.clear();
                    if (beanList != null) {
                        listBeans.addAll(beanList);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    if (mLoadMoreWrapper != null) {
                        mLoadMoreWrapper.notifyDataSetChanged();
                    }
                    // On a missing or empty list, the server's empty message is shown, or a fixed
                    // fallback when that message is blank, and load-more is marked done.
                    if (null == beanList || (beanList != null && beanList.size() == 0)) {
                        String empty_list_message = timeBillListBean.getData().getEmpty_list_message();
                        empty_list_message = TextUtils.isEmpty(empty_list_message) ? "没有查询到相关的行程" : empty_list_message;
                        empty_tvEmpty.setText(empty_list_message);
                        if (mLoadMoreWrapper != null) {
                            mLoadMoreWrapper.setLoadMoreDone(true, false);
                        }
                    }
                    LogUtil.e(TAG,"*_*"+ GsonUtil.GsonString(listBeans));
                }else {
                    listBeans.clear();
                    if (beanList != null) {
                        listBeans.addAll(beanList);
                    }
                    mLoadMoreWrapper.notifyDataSetChanged();
                    if (null == beanList || (beanList != null && beanList.size() == 0)) {
                        String empty_list_message = timeBillListBean.getData().getEmpty_list_message();
                        empty_list_message = TextUtils.isEmpty(empty_list_message) ? "没有查询到相关的行程" : empty_list_message;
                        empty_tvEmpty.setText(empty_list_message);
                        if (mLoadMoreWrapper != null) {
                            mLoadMoreWrapper.setLoadMoreDone(true, false);
                        }
                    }
                }
            } else if (requestType == REQUEST_TYPE_LOADMORE) {//上拉加载更多
                if (beanList != null) {
                    // Rows are added after the current ones. An empty page adds nothing, and
                    // load-more stays open until the page counter reaches maxPages.
                    listBeans.addAll(listBeans.size(), beanList);
                }
                if (mLoadMoreWrapper != null) {
                    mLoadMoreWrapper.notifyDataSetChanged();
                }
            } else if (requestType == REQUEST_TYPE_SEARCH) {//执行搜索动作
                // Stops the spinner in case a pull was in progress, then replaces the rows.
                swipeRefreshLayout.setRefreshing(false);
                listBeans.clear();
                if (beanList != null) {
                    listBeans.addAll(beanList);
                }
                // Same empty handling as the refresh branch: load-more is marked done and the
                // empty message or fallback is shown.
                if (null == beanList || beanList.size() == 0) {
                    if (mLoadMoreWrapper != null)
                        mLoadMoreWrapper.setLoadMoreDone(true, false);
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
    public void returnPayment(BaseResult baseResult) {

    }

    @Override
    public void returnModifyMoneyResult(BaseResult baseResult) {
        // On success the row is patched locally with the new amount. The list is then fetched
        // again with the stored filters from page 1, with load-more reopened.
        if (200==baseResult.getStatus_code()) {
            ToastUtils.showMessageLong(baseResult.getMessage());
            // The local patch shows the new amount at once. The reload that follows then replaces
            // the rows with server data.
            showModifiedMoney();
            currentPage = 1;
            mLoadMoreWrapper.setLoadMoreDone(false, true);
            mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);
        }else {
            ToastUtils.showMessageLong(baseResult.getMessage());
        }
    }

    @Override
    public void returnConfirmMoneyResult(BaseResult baseResult) {
        // Follows the same flow as the amount change: a toast, the recorded row patched as
        // settled, then a page-1 reload with the stored filters. A failure only shows the message.
        if (200==baseResult.getStatus_code()) {
            ToastUtils.showMessageLong(baseResult.getMessage());
            markSettled();
            currentPage = 1;
            mLoadMoreWrapper.setLoadMoreDone(false, true);
            mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);
        }else {
            ToastUtils.showMessageLong(baseResult.getMessage());
        }
    }

    private void markSettled() {
        // Writes bill status 2 to the row recorded in OnConfirmMoney. If that index is no longer
        // inside listBeans, get throws.
        listBeans.get(listbean_position).setBill_status(2);
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    private void showModifiedMoney() {
        if (!TextUtils.isEmpty(modify_money)) {
            // Uses the index stored in OnChangeMoney with the trimmed text that was sent.
            listBeans.get(listbean_position).setMoney(modify_money);
            mLoadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onPayment(View v, int position, TimeBillListBean.DataBean.ListBean listBean) {

    }

    @Override
    public void CallPhone(String phone) {
        // The number is kept in mobile_phone and opened in the dialer with a tel: URI. ACTION_DIAL
        // only fills in the number; the user still places the call.
        mobile_phone = phone;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobile_phone));
        startActivity(intent);
    }

    @Override
    public void OnConfirmMoney(View v, final int position, final TimeBillListBean.DataBean.ListBean listBean) {
        // Not cancelable, so only the cancel or confirm text closes it.
        final DialogPlus dialogPlus_confirm = DialogPlus.newDialog(getActivity())
                .setContentHolder(new ViewHolder(R.layout.popviewconfirm))
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .create();
        dialogPlus_confirm.show();
        // The views are looked up after show(), from the popviewconfirm layout given as the
        // content holder.
        TextView pop_content = (TextView) dialogPlus_confirm.findViewById(R.id.pop_content);
        TextView pop_content1 = (TextView) dialogPlus_confirm.findViewById(R.id.pop_content1);
        pop_content.setText("是否确认此订单已结款");
        pop_content1.setText("确认之后不可更改");
        pop_content1.setVisibility(View.VISIBLE);
        TextView tv_cancel = (TextView) dialogPlus_confirm.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) dialogPlus_confirm.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus_confirm.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState = true;
                // The position is recorded just before the request so markSettled patches this row
                // when the reply arrives.
                listbean_position = position;
                // Sends the tapped row's order id. The reply arrives in returnConfirmMoneyResult.
                mPresenter.confirmMoney("status", listBean.getOrder_id());
                dialogPlus_confirm.dismiss();
            }
        });
    }


    @Override
    public void OnChangeMoney(View v, final int position, final TimeBillListBean.DataBean.ListBean listBean) {
        // The custom view is attached once the dialog is shown, so its fields are looked up only
        // after show().
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).create();
        alertDialog.setView(LayoutInflater.from(getActivity()).inflate(R.layout.pop_modify_billprice, null));
        alertDialog.show();
        final EditText et_all_price = alertDialog.findViewById(R.id.et_all_price);
        // Focuses the price field and opens the keyboard shortly after.
        showSoftInput(et_all_price);
        TextView tv_cancel = alertDialog.findViewById(R.id.tv_cancel);
        TextView tv_sure = alertDialog.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState = true;
                // The position is stored even when the amount is rejected. The next accepted
                // change overwrites it.
                listbean_position = position;
                // The trimmed input is compared with getMoney() using String.equals, so only an
                // exact text match is rejected. For example, "100" against "100.00" counts as a
                // change and is sent. On a match the dialog stays open with a toast.
                if (et_all_price.getText().toString().trim().equals(listBean.getMoney())) {
                    ToastUtils.showMessageLong("修改的价格不能与原价格相同");
                } else {
                    // modify_money keeps the same trimmed text that is sent. An empty entry is
                    // still sent, and showModifiedMoney then leaves the row unchanged.
                    modify_money = et_all_price.getText().toString().trim();
                    alertDialog.dismiss();
                    mPresenter.modifyMoney("money", listBean.getOrder_id(), et_all_price.getText().toString().trim());
                }
            }
        });
    }

    private void showSoftInput(final EditText editText) {
        // Both focus flags are set so that requestFocus from code can succeed.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard is opened from a Timer thread 300 ms later, after the field has taken focus
        // in the shown dialog. The Timer then ends its thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                AppKeyBoardMgr.openKeybord(editText, editText.getContext());
                timer.cancel();
            }
        }, 300);
    }

}
