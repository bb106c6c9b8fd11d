/*
 * Shows one customer's bills as a paged list inside BillDetailActivity. Rows are fetched through
 * the injected presenter and drawn by BillDetailListAdapter, wrapped by EmptyWrapper, wrapped by
 * LoadMoreWrapper. Every fetch sends the same filter state (customer_id, type, start_time,
 * end_time, keywords) plus currentPage. Each result comes back through returnBillDetailList with a
 * request type that decides whether the shared list is replaced or appended to. Pull-to-refresh,
 * resume, search and the successful modify, confirm and payment callbacks reset currentPage to 1
 * before fetching, while the load-more listener advances it up to maxPages.
 */
package com.like.cdxm.bills.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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
import com.example.baocar.widget.LoadingDialog;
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
import com.like.cdxm.bills.ui.ConfirmPaymentActivity;
import com.like.cdxm.common.base.BaseFragment;
import com.like.cdxm.di.component.AppComponent;
import com.like.cdxm.utils.AppKeyBoardMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AllBillDetailFragment extends BaseFragment<BillDetailListPresenter> implements BillDetailListConstract.View, View.OnClickListener, BillDetailListAdapter.OnButtonClickListener {
    private static final String TAG = "AllBillDetailFragment";
    /**
     * Read from the fragment arguments in initView, and 0 if the argument is absent.
     */
    private  int customer_id;
    /**
     * Set in onAttach by casting the host context. Every successful list response pushes the paid
     * and unpaid totals to it, so the host must be a BillDetailActivity or the cast throws
     * ClassCastException.
     */
    private BillDetailActivity billDetailActivity;
    /**
     * These three values are echoed back as requestType. The literal 1 passed elsewhere equals
     * REQUEST_TYPE_REFRESH.
     */
    private static final int REQUEST_TYPE_REFRESH = 1;
    private static final int REQUEST_TYPE_LOADMORE = 2;
    private static final int REQUEST_TYPE_SEARCH = 3;
    /**
     * currentPage is the 1-based page last requested, and maxPages is taken from the pages field
     * of each successful response. With pages=3 and page 3 loaded, the next load-more trigger
     * finds 3>=3 and marks loading as finished.
     */
    private int currentPage = 1;
    private int maxPages = 1;
    /**
     * Sent as a filter in every request, and it stays 0 within this class.
     */
    private int type =0;
    private View emptyView;
    private LinearLayoutManager linearLayoutManager;
    private BillDetailListAdapter billDetailListAdapter;
    /**
     * The same list object is handed to BillDetailListAdapter, so responses clear or add to it in
     * place and then notify through mLoadMoreWrapper. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<BillDetailListBean.DataBean.ListBean> billdetailLists = new ArrayList<>();

    private LoadMoreWrapper mLoadMoreWrapper;//加载更多的Adapter
    private EmptyWrapper mEmptyWrapper;//没有数据的Adapter


    /**
     * keywords, start_time and end_time start empty and change only in requestData. Every later
     * refresh and load-more reuses them, so a pull-to-refresh keeps the last search filters.
     */
    private String keywords="";

    private String start_time="";
    private String end_time="";
    private StateButton empty_btnEmpty;
    private TextView empty_tvEmpty;
    private ImageView empty_ivEmpty;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ry_bill)
    RecyclerView ry_bill;
    /**
     * Both are recorded in the price dialog's confirm handler just before modifyMoney is
     * requested.
     */
    private int listbean_position;
    private String modify_money;



    /**
     * The customer id goes into the arguments Bundle, so it is restored with the fragment, and
     * initView reads it back.
     */
    public static AllBillDetailFragment newInstance(int customer_id) {
        AllBillDetailFragment fragment = new AllBillDetailFragment();
        Bundle args = new Bundle();
        args.putInt("customer_id", customer_id);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.bill_detaillist;
    }

    @Override
    protected boolean useLoadSir() {
        return true;
    }

    /**
     * Retrying from the error page reissues a refresh-type request with the current currentPage,
     * which is not reset to 1 here.
     */
    @Override
    protected void onPageRetry(View mPageContent) {
        mPresenter.getBillDetailList(1,"customer", customer_id, type,start_time,end_time,   currentPage,keywords);
    }

    /**
     * The swipe layout is the view handed to the base class for its page-state handling, so
     * loading, error and content states replace that layout.
     */
    @Override
    protected Object registerTarget() {
        return swipeRefreshLayout;
    }


    @Override
    protected void initView(View view) {
        customer_id=getArguments().getInt("customer_id", 0);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // The fragment passes its swipe layout to the base class before attaching its own refresh
        // listener.
        setSwipeRefreshLayout(swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_theme_cdzs));
        //实现下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Resetting to page 1 and re-enabling load-more before fetching lets a list that had
            // reached its last page page forward again after a refresh.
            @Override
            public void onRefresh() {
                showLoading();
                currentPage = 1;
                mLoadMoreWrapper.setLoadMoreDone(false, true);
                mPresenter.getBillDetailList(1,"customer", customer_id, type,start_time,end_time,   currentPage,keywords);
            }
        });

        // The adapter chain is built once, innermost first, because the EmptyWrapper must exist
        // before LoadMoreWrapper wraps it. Both getters also cache their wrapper in a field.
        if (mLoadMoreWrapper == null) {
            billDetailListAdapter = new BillDetailListAdapter(getActivity(), R.layout.item_billdetaillist, billdetailLists);
            mEmptyWrapper=getEmptyAdapter(billDetailListAdapter);
            mLoadMoreWrapper=getLoadMoreWrapper(mEmptyWrapper);
            ry_bill.setLayoutManager(linearLayoutManager);
            ry_bill.setAdapter(mLoadMoreWrapper);
        }
        billDetailListAdapter.setOnButtonClickListener(this);
        billDetailListAdapter.setCallPhoneListener(new CallPhoneListener() {
            @Override
            public void CallPhone(String phone) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                // placed without the user.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" +phone));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // The module receives this fragment as the View. Injection fills mPresenter, which every
        // fetch in this class uses.
        DaggerBillsDetailListComponent
                .builder()
                .appComponent(appComponent)
                .billsDetailListModule(new BillsDetailListModule(this))
                .build()
                .inject(this);
    }
    /**
     * Creates the EmptyWrapper once. The empty view is inflated with match-parent params so it
     * fills the list area, and its button is hidden. The note text is set later, in
     * returnBillDetailList, whenever a response has no rows.
     */
    public EmptyWrapper getEmptyAdapter(CommonAdapter commonAdapter) {
        if (mEmptyWrapper == null) {
            mEmptyWrapper = new EmptyWrapper(commonAdapter);
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view,null,false);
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

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        currentPage = 1;
        showLoading();
        mLoadMoreWrapper.setLoadMoreDone(false, true);
        mPresenter.getBillDetailList(1,"customer", customer_id, type,start_time,end_time,   currentPage,keywords);
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Closes the static LoadingDialog as well as the base class's loading state.
        LoadingDialog.cancelDialogForLoading();
        super.hideLoading();
    }



    /**
     * Creates the LoadMoreWrapper once around the given EmptyWrapper and installs the listener
     * that pages through the results.
     */
    public LoadMoreWrapper getLoadMoreWrapper(EmptyWrapper emptyWrapper) {
        if (mLoadMoreWrapper == null) {
            mLoadMoreWrapper = new LoadMoreWrapper(emptyWrapper);
            mLoadMoreWrapper.setLoadMoreView(getContext(), null);
            mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                // Triggered when the list footer is reached. With currentPage=2 and maxPages=3 it
                // requests page 3. The next trigger finds 3>=3 and calls setLoadMoreDone(true,
                // true) instead of fetching.
                @Override
                public void onLoadMoreRequested() {
                        /*
                        判断是否刷新完毕
                         */
                    if (currentPage >= maxPages) {
                        //刷新完毕
                        mLoadMoreWrapper.setLoadMoreDone(true, true);
                    } else {
                        /*
                        加载数据
                         */
                        currentPage++;
                        // The page is incremented before the request. If the response status is
                        // not 200, returnBillDetailList decrements it back.
                        mPresenter.getBillDetailList(REQUEST_TYPE_LOADMORE,"customer", customer_id, type,start_time,end_time,   currentPage,keywords);
                    }
                }
            });
        }
        return mLoadMoreWrapper;
    }

    @Override
    public void showPageLoading() {
        super.showPageLoading();
    }


    @Override
    public void returnBillDetailList(int requestType, BillDetailListBean billDetailListBean) {
        showPageContent();
        if(billDetailListBean.getStatus_code()==200){
            // The totals are refreshed on every successful response, load-more included.
            billDetailActivity.setTabLayout(billDetailListBean.getData().getInfo().getHas_pay_money(), billDetailListBean.getData().getInfo().getNot_pay_money());
            maxPages = billDetailListBean.getData().getPages();
            List<BillDetailListBean.DataBean.ListBean> list=billDetailListBean.getData().getList();
            if (requestType==REQUEST_TYPE_REFRESH){
                // Both refresh paths replace the list. This one also stops the pull-to-refresh
                // spinner, which is still turning when the user pulled.
                if (swipeRefreshLayout.isRefreshing()) {
                    //先清空在加载
                    billdetailLists.clear();
                    if (list != null) billdetailLists.addAll(list);
                    //处理结束，将swipeRefreshLayout设置成非REFRESH状态
                    swipeRefreshLayout.setRefreshing(false);
                    if (mLoadMoreWrapper != null) {
                        mLoadMoreWrapper.notifyDataSetChanged();
                    }
                    // For an empty page the note shows the server's empty_list_message, or a fixed
                    // fallback text when that is empty. Load-more is marked done so the footer
                    // stops requesting.
                    if(list==null||(list!=null&&list.size()==0)){
                        String empty_list_message = billDetailListBean.getData().getEmpty_list_message();
                        String emptyText;
                        if(TextUtils.isEmpty(empty_list_message)){
                            emptyText="没有查询到相关的行程";
                        }else{
                            emptyText=empty_list_message;
                        }
                        empty_tvEmpty.setText(emptyText);
                        if (mLoadMoreWrapper != null) {
                            mLoadMoreWrapper.setLoadMoreDone(true, false);
                        }
                    }
                    // Logs the whole current list as JSON.
                    LogUtil.e(TAG, "*_*" + GsonUtil.GsonString(billdetailLists));
                }else {
                    // Refresh without a spinner, as sent by resume, retry, and the modify, confirm
                    // and payment callbacks.
                    billdetailLists.clear();
                    if (list != null) billdetailLists.addAll(list);
                    mLoadMoreWrapper.notifyDataSetChanged();
                    if(list==null||(list!=null&&list.size()==0)){
                        String empty_list_message = billDetailListBean.getData().getEmpty_list_message();
                        String emptyText;
                        if(TextUtils.isEmpty(empty_list_message)){
                            emptyText="没有查询到相关的行程";
                        }else{
                            emptyText=empty_list_message;
                        }
                        empty_tvEmpty.setText(emptyText);
                        if (mLoadMoreWrapper != null) {
                            mLoadMoreWrapper.setLoadMoreDone(true, false);
                        }
                    }
                }

            }else if (requestType==REQUEST_TYPE_LOADMORE){
                // Appends the new page after the rows already shown. A null list adds nothing.
                if (list != null) billdetailLists.addAll(billdetailLists.size(),list);
                if (mLoadMoreWrapper != null) {
                    mLoadMoreWrapper.notifyDataSetChanged();
                }
            }else if(requestType==REQUEST_TYPE_SEARCH){
                // Search results replace the list. The empty note and the load-more state are set
                // before the single notify at the end.
                swipeRefreshLayout.setRefreshing(false);
                //重新加载列表之前清空数据
                billdetailLists.clear();
                if (list != null) billdetailLists.addAll(list);
                if(list==null||list.size()==0){
                    if (mLoadMoreWrapper != null) {
                        mLoadMoreWrapper.setLoadMoreDone(true, false);
                    }
                    String empty_list_message = billDetailListBean.getData().getEmpty_list_message();
                    String emptyText;
                    if(TextUtils.isEmpty(empty_list_message)){
                        emptyText="没有查询到相关的行程";
                    }else{
                        emptyText=empty_list_message;
                    }
                    empty_tvEmpty.setText(emptyText);

                }
                if (mLoadMoreWrapper != null) {
                    mLoadMoreWrapper.notifyDataSetChanged();
                }
            }
        }else{
            // A failed load-more asks for the same page next time.
            if (requestType==REQUEST_TYPE_LOADMORE){
                currentPage--;
            }
            // A toast is shown only when the response carries a message.
            if (billDetailListBean.getMessage()!=null){
                ToastUtils.showMessageLong(billDetailListBean.getMessage());
            }
        }

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host context as the activity that receives the bill totals.
        this.billDetailActivity = (BillDetailActivity) context;
    }

    @Override
    public void returnModifyMoneyResult(BaseResult baseResult) {
        // On success: show the server message, reset to page 1, run the local helper, then
        // refetch. On failure: only the message is shown.
        if (baseResult.getStatus_code() == 200) {
            ToastUtils.showMessageLong(baseResult.getMessage());
            currentPage=1;
            showModifiedMoney();
            mPresenter.getBillDetailList(REQUEST_TYPE_REFRESH,"customer", customer_id, type,start_time,end_time,   currentPage,keywords);
        }else{
            ToastUtils.showMessageLong(baseResult.getMessage());
        }

    }

    @Override
    public void returnConfirmMoneyResult(BaseResult baseResult) {
        // Same order as the modify result: show the message, reset to page 1, run the local
        // helper, then refetch.
        if (baseResult.getStatus_code() == 200) {
            ToastUtils.showMessageLong(baseResult.getMessage());
            currentPage=1;
            markSettled();
            mPresenter.getBillDetailList(REQUEST_TYPE_REFRESH,"customer", customer_id, type,start_time,end_time,   currentPage,keywords);
        }else{
            ToastUtils.showMessageLong(baseResult.getMessage());
        }

    }

    @Override
    public void returnPayment(BaseResult baseResult) {
        // Unlike the other two callbacks, this one shows the loading state before refetching page
        // 1.
        if (baseResult.getStatus_code() == 200) {
            ToastUtils.showMessageLong(baseResult.getMessage());
            showLoading();
            currentPage=1;
            mPresenter.getBillDetailList(REQUEST_TYPE_REFRESH,"customer", customer_id, type,start_time,end_time,   currentPage,keywords);
        }else{
            ToastUtils.showMessageLong(baseResult.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called with new search filters. They are stored even when the presenter is not injected yet,
     * and then the next fetch, for example on resume, uses them.
     */
    public void requestData(String keywords, String start_time,String end_time) {
        this.keywords=keywords;
        this.start_time=start_time;
        this.end_time=end_time;
        this.currentPage=1;
        if (mPresenter != null) {
            mLoadMoreWrapper.setLoadMoreDone(false, true);
            mPresenter.getBillDetailList(REQUEST_TYPE_SEARCH,"customer", customer_id, type,start_time,end_time,   currentPage,this.keywords);
        }

    }

    @Override
    public void OnConfirmMoney(View view, int position, BillDetailListBean.DataBean.ListBean listBean) {
        // Opens ConfirmPaymentActivity for the tapped row, just as onPayment does.
        ConfirmPaymentActivity.intentTo(getContext(),listBean);
    }

    @Override
    public void OnChangeMoney(View view, int position, BillDetailListBean.DataBean.ListBean listBean) {

        // The dialog cannot be cancelled, so only the cancel button or a changed price closes it.
        // Its views are looked up after show(), once its content has been created.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setCancelable(false).create();
        dialog.setView(LayoutInflater.from(getActivity()).inflate(R.layout.pop_modify_billprice, null));
        dialog.show();
        final EditText et_all_price = dialog.findViewById(R.id.et_all_price);
        showSoftInput(et_all_price);
        //弹出输入法
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_sure = dialog.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listbean_position=position;
                // The check compares text, trimmed input against getMoney(). Input "100" against a
                // stored "100.00" counts as a change and is sent.
                if(et_all_price.getText().toString().trim().equals(listBean.getMoney())) {
                    ToastUtils.showMessageLong("修改的价格不能与原价格相同");
                }else {
                     modify_money = et_all_price.getText().toString().trim();
                    dialog.dismiss();
                    mPresenter.modifyMoney("money", listBean.getOrder_id(), et_all_price.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void onPayment(View view, int position, BillDetailListBean.DataBean.ListBean listBean) {
        ConfirmPaymentActivity.intentTo(getContext(),listBean);
    }

    private void showModifiedMoney() {
    }

    private void markSettled() {
    }
    /**
     * Gives the field focus, then opens the keyboard from a one-shot timer.
     */
    private void showSoftInput(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Opening the keyboard waits 300 ms after the focus request, so the dialog window is up
        // first. The timer is cancelled after it, so its thread ends.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //弹出键盘
                AppKeyBoardMgr.openKeybord(editText, editText.getContext());
                timer.cancel();

            }
        }, 300);
    }

}
