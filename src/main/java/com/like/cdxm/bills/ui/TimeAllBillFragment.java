/*
 * Shows the time-based bill list as a paged, pull-to-refresh RecyclerView whose rows can dial a
 * phone, open the payment screen or edit the amount. Every list fetch goes through the presenter
 * with a request type, the stored keyword, start and end filters, the type value and currentPage.
 * returnTimeBillList then replaces or appends to listBeans according to that request type and
 * notifies the outermost wrapper. The adapter chain is TimeBillAdapter inside EmptyWrapper inside
 * LoadMoreWrapper, and only the outer one is attached to the RecyclerView. An amount edit keeps
 * the row position and new value in fields until returnModifyMoneyResult patches that row and
 * refetches page 1.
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

public class TimeAllBillFragment extends BaseFragment<TimeBillPresenter> implements TimeBillConstract.View, View.OnClickListener, ClearEditText.ClearCallBack, CallPhoneListener, TimeBillAdapter.OnButtonClickListener {
    /**
     * Request types the presenter echoes back to returnTimeBillList: refresh and search replace
     * the list, while load-more appends to it.
     */
    private static final int REQUEST_TYPE_REFRESH = 1;
    private static final int REQUEST_TYPE_LOADMORE = 2;
    private static final int REQUEST_TYPE_SEARCH = 3;

    private static final String TAG = "TimeAllBillFragment";
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private LinearLayoutManager linearLayoutManager;
    private View emptyView;
    private TextView empty_tvEmpty;
    private ImageView empty_ivEmpty;
    private StateButton empty_btnEmpty;
    private TimeBillAdapter timeBillAdapter;
    private EmptyWrapper mEmptyWrapper;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * currentPage is the page last requested, and maxPages is taken from each successful response;
     * load-more stops once currentPage reaches or passes maxPages.
     */
    private int currentPage = 1; // 当前页
    private int maxPages = 1; // 最大页数

    private int listbean_position;
    /**
     * This is the list TimeBillAdapter receives at construction, and the fragment mutates it in
     * place before notifying mLoadMoreWrapper. Assigning a new list to this field would leave the
     * adapter showing the old one.
     */
    private List<TimeBillListBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Passed unchanged as the type argument of every list request; nothing in this class changes
     * it from 0.
     */
    private int type = 0;
    /**
     * The keyword and the start and end times are the current filters, reused by every refresh and
     * load-more request until requestData or clearCallBack changes them.
     */
    private String keywords = "";//搜索内容
    private String start_time = "";
    private String end_time = "";
    /**
     * modify_money and listbean_position hold the pending amount edit between the modifyMoney call
     * and its result.
     */
    private String modify_money;
    private String mobile_phone;
    private boolean changeState;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_allbills;
    }

    @Override
    protected void initView(View rootView) {
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        setSwipeRefreshLayout(swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_theme_cdzs));

        //首次刷新运行，同时使用下拉刷新加载
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 and reopens load-more before fetching, so a
                // list that had run out of pages can page again.
                currentPage = 1;
                mLoadMoreWrapper.setLoadMoreDone(false, true);
                mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);
            }
        });
        if (mPresenter != null) {
            mLoadMoreWrapper.setLoadMoreDone(false, true);
            mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);
        }

        if (mLoadMoreWrapper == null) {
            // The chain is built only once, and the two wrapper getters also return their cached
            // instances, so a repeated initView keeps the same adapter chain.
            timeBillAdapter = new TimeBillAdapter(getActivity(), R.layout.item_time_bill, listBeans, 0);
            mEmptyWrapper = getEmptyAdapter(timeBillAdapter);
            mLoadMoreWrapper = getLoadMoreWrapper(mEmptyWrapper);

            mRecycleView.setLayoutManager(linearLayoutManager);
            // Only the outermost wrapper is attached, which is why every data change in this class
            // is announced through mLoadMoreWrapper.
            mRecycleView.setAdapter(mLoadMoreWrapper);
            timeBillAdapter.setCallPhoneListener(this);
            timeBillAdapter.setOnButtonClickListener(this);//设置buttonListener
        }
    }

    /**
     * The empty view is created once, with its image and button hidden. The note text is later
     * replaced by the server's empty-list message or a default.
     */
    public EmptyWrapper getEmptyAdapter(CommonAdapter commonAdapter) {
        if (mEmptyWrapper == null) {
            mEmptyWrapper = new EmptyWrapper<>(commonAdapter);
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null, false);
            // MATCH_PARENT on both axes lets the empty view fill the list area rather than sit at
            // the top.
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

    @Override
    public void onClick(View v) {

    }


    /**
     * Every resume reloads the first page with the current filters and reopens load-more.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        showLoading();
        currentPage = 1;
        mLoadMoreWrapper.setLoadMoreDone(false, true);
        mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);
    }

    @Override
    protected boolean useLoadSir() {
        return true;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Injection fills mPresenter; the module is given this fragment as the contract view whose
        // return methods receive the presenter's results.
        DaggerTimeBillComponent.builder().appComponent(appComponent).timeBillModule(new TimeBillModule(this)).build().inject(this);
    }

    public LoadMoreWrapper getLoadMoreWrapper(EmptyWrapper emptyWrapper) {
        if (mLoadMoreWrapper == null) {
            mLoadMoreWrapper = new LoadMoreWrapper<>(emptyWrapper);
            mLoadMoreWrapper.setLoadMoreView(getContext(), null);
            mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    //处理上拉加载更多的业务逻辑
                    if (currentPage == maxPages) {
                        mLoadMoreWrapper.setLoadMoreDone(true, true);
                    } else if (currentPage > maxPages) {
                        mLoadMoreWrapper.setLoadMoreDone(true, true);
                    } else {
                        // Example: with maxPages 3 and currentPage 1, the request is for page 2;
                        // once currentPage is 3, the branches above mark load-more done instead of
                        // fetching.
                        ++currentPage;
                        mPresenter.getTimeBillList(REQUEST_TYPE_LOADMORE, "time", keywords, start_time, end_time, type, currentPage);
                    }
                }
            });
        }
        return mLoadMoreWrapper;
    }

    @Override
    public void clearCallBack() {
        // Only the keyword is cleared; the start and end times stay in force for the page-1
        // refetch.
        keywords = "";
        currentPage = 1;
        if (mPresenter != null) {
            mLoadMoreWrapper.setLoadMoreDone(false, true);
            mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);
        }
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
     * Stores the new filters so that later refresh and load-more requests reuse them, then fetches
     * page 1 as a search, whose result replaces the list.
     */
    public void requestData(String keywords, String start_time, String end_time) {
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
        // Every response ends the page-loading state, but only status 200 touches the list; any
        // other code just toasts the message when it is non-null. On success the paid and unpaid
        // totals are pushed to the parent, which must be a TimeBillFragment for the cast to hold.
        if (timeBillListBean.getStatus_code() == 200) {
            ((TimeBillFragment) getParentFragment()).setTabLayout(timeBillListBean.getData().getInfo().getHas_pay_money(), timeBillListBean.getData().getInfo().getNot_pay_money());
            // maxPages is updated from every successful page, load-more pages included, so the
            // stop check in onLoadMoreRequested always uses the latest count.
            maxPages = timeBillListBean.getData().getPages();
            List<TimeBillListBean.DataBean.ListBean> lists = timeBillListBean.getData().getList();
            if (requestType == REQUEST_TYPE_REFRESH) {
                //下拉刷新获取到的数据应该覆盖掉原先的数据
                if (swipeRefreshLayout.isRefreshing()) {
                    // When the pull spinner is showing, the replacement also turns it off; the
                    // else branch does the same replacement without touching the spinner.
                    listBeans.clear();
                    if (lists != null) {
                        listBeans.addAll(lists);
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    if (mLoadMoreWrapper != null) {
                        mLoadMoreWrapper.notifyDataSetChanged();
                    }
                    // A null or empty page shows the server's empty-list message, or the default
                    // text when that message is blank, and closes load-more with
                    // setLoadMoreDone(true, false).
                    if (lists == null || (lists != null && lists.size() == 0)) {
                        String empty_list_message = timeBillListBean.getData().getEmpty_list_message();
                        if (TextUtils.isEmpty(empty_list_message)) {
                            empty_list_message = "没有查询到相关的行程";
                        }
                        empty_tvEmpty.setText(empty_list_message);
                        if (mLoadMoreWrapper != null) {
                            mLoadMoreWrapper.setLoadMoreDone(true, false);
                        }
                    }

                    LogUtil.e(TAG, "*_*" + GsonUtil.GsonString(listBeans));
                } else {
                    //首次获取的数据覆盖掉原先的数据
                    listBeans.clear();
                    if (lists != null) {
                        listBeans.addAll(lists);
                    }
                    mLoadMoreWrapper.notifyDataSetChanged();
                    if (lists == null || (lists != null && lists.size() == 0)) {
                        String empty_list_message = timeBillListBean.getData().getEmpty_list_message();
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
                //上拉加载更多获取到的数据，应该添加到list的集合后面
                if (lists != null) {
                    // Appends after the current items; a null or empty page adds nothing, and
                    // load-more stays open until the page counter reaches maxPages.
                    listBeans.addAll(listBeans.size(), lists);
                }
                if (mLoadMoreWrapper != null) {
                    mLoadMoreWrapper.notifyDataSetChanged();
                }
            } else if (requestType == REQUEST_TYPE_SEARCH) {
                // A search result replaces the whole list and stops any running spinner. Its empty
                // case is handled the same way as in a refresh.
                swipeRefreshLayout.setRefreshing(false);
                listBeans.clear();
                if (lists != null) {
                    listBeans.addAll(lists);
                }
                if (lists == null || (lists != null && lists.size() == 0)) {
                    if (mLoadMoreWrapper != null) {
                        mLoadMoreWrapper.setLoadMoreDone(true, false);
                    }
                    String empty_list_message = timeBillListBean.getData().getEmpty_list_message();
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
            if (timeBillListBean.getMessage() != null) {
                ToastUtils.showMessageLong(timeBillListBean.getMessage());
            }
        }
    }

    @Override
    public void returnModifyMoneyResult(BaseResult baseResult) {
        // On success the row is patched locally and page 1 is then refetched with load-more
        // reopened. On failure only the message is shown.
        if (baseResult.getStatus_code() == 200) {
            ToastUtils.showMessageLong(baseResult.getMessage());
            // The edited row is patched first so the new amount shows at once, then page 1 is
            // refetched so the list and the tab totals reflect the server.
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
        if (baseResult.getStatus_code() == 200) {
            ToastUtils.showMessageLong(baseResult.getMessage());
            // This page-1 refetch does not call setLoadMoreDone before the request; returnPayment
            // below does the same, and also shows the loading state.
            resetPage();
            mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);
        } else {
            ToastUtils.showMessageLong(baseResult.getMessage());
        }
    }

    @Override
    public void returnPayment(BaseResult baseResult) {
        if (baseResult.getStatus_code() == 200) {
            ToastUtils.showMessageLong(baseResult.getMessage());
            showLoading();
            currentPage = 1;
            mPresenter.getTimeBillList(REQUEST_TYPE_REFRESH, "time", keywords, start_time, end_time, type, currentPage);
        } else {
            ToastUtils.showMessageLong(baseResult.getMessage());
        }
    }


    /**
     * 在确定支付后，将角标初始化为1
     */
    private void resetPage() {
        currentPage = 1;
    }

    private void showModifiedMoney() {
        if (!TextUtils.isEmpty(modify_money)) {
            // listbean_position is the row position captured when the dialog's confirm button was
            // tapped. The patch is skipped when no new amount was stored.
            listBeans.get(listbean_position).setMoney(modify_money);
            mLoadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void CallPhone(String mobile) {
        mobile_phone = mobile;
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still places
        // the call.
        intent.setData(Uri.parse("tel:" + mobile_phone));
        startActivity(intent);
    }

    @Override
    public void OnConfirmMoney(View view, int position, TimeBillListBean.DataBean.ListBean listBean) {
        // The confirm and payment buttons both open ConfirmPaymentActivity for the tapped row.
        ConfirmPaymentActivity.intentTo(getContext(), listBean);
    }

    @Override
    public void OnChangeMoney(View view, final int position, final TimeBillListBean.DataBean.ListBean listBean) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setCancelable(false).create();
        // The content view is set before show(), and the dialog cannot be closed by back or an
        // outside tap, only by its own buttons.
        dialog.setView(LayoutInflater.from(getActivity()).inflate(R.layout.pop_modify_billprice, null));
        dialog.show();
        // The views are looked up only after show(), because the dialog's content is in place only
        // from then.
        final EditText et_all_price = dialog.findViewById(R.id.et_all_price);
        showSoftInput(et_all_price);

        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeState = true;
                listbean_position = position;
                // A trimmed value equal to the current amount keeps the dialog open with a toast.
                // Any other text is remembered in modify_money, the dialog closes, and the value
                // is sent with the row's order id.
                if (et_all_price.getText().toString().trim().equals(listBean.getMoney())) {
                    ToastUtils.showMessageLong("修改的价格不能与原价格相同");
                } else {
                    modify_money = et_all_price.getText().toString().trim();
                    dialog.dismiss();
                    mPresenter.modifyMoney("money", listBean.getOrder_id(), et_all_price.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void onPayment(View view, int position, TimeBillListBean.DataBean.ListBean listBean) {
        ConfirmPaymentActivity.intentTo(getContext(), listBean);
    }

    private void showSoftInput(final EditText editText) {
        // Making the field focusable, including in touch mode, lets requestFocus take effect
        // before the delayed keyboard call.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard opens after 300 ms on the Timer's own thread, once the dialog is showing
        // and the field has focus. The Timer then ends its thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {//显示软件盘
                AppKeyBoardMgr.openKeybord(editText, editText.getContext());
                timer.cancel();
            }
        }, 300);
    }


}
