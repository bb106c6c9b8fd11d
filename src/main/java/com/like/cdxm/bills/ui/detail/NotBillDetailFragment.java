/*
 * Shows one customer's unsettled bills in a paged, pull-to-refresh list, and lets the user tick
 * rows, confirm settlement of the ticked orders, change a row's price or open the payment screen.
 * Requests go to the injected presenter through getBillDetailList, confirmMoney and modifyMoney,
 * and replies arrive through the returnBillDetailList, returnConfirmMoneyResult,
 * returnModifyMoneyResult and returnPayment callbacks, most of which end by reloading page 1. The
 * rows live in billdetailLists and the ticked rows in inCartMap, and notifyChange keeps the
 * select-all box, the count label and the confirm button in step with that map. currentPage and
 * maxPages drive paging, while listbean_position and all_click record which row or which path a
 * dialog started until the server reply comes back. initView must build the adapter chain before
 * onFragmentResume or selectData use mLoadMoreWrapper, and onAttach must store the host activity
 * before the first list reply.
 */
package com.like.cdxm.bills.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.baocar.bean.BaseResult;
import com.example.baocar.utils.GsonUtil;
import com.example.baocar.utils.LogUtil;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.CustomPopWindow;
import com.example.baocar.widget.StateButton;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.wrapper.EmptyWrapper;
import com.example.baocar.widget.recyclerview.wrapper.LoadMoreWrapper;
import com.like.cdxm.R;
import com.like.cdxm.bills.adapter.BillDetailListAdapter;
import com.like.cdxm.bills.adapter.BillDetailNotCompleteAdapter;
import com.like.cdxm.bills.bean.BillDetailListBean;
import com.like.cdxm.bills.di.component.DaggerBillsDetailListComponent;
import com.like.cdxm.bills.di.module.BillsDetailListModule;
import com.like.cdxm.bills.mvp.BillDetailListConstract;
import com.like.cdxm.bills.presenter.BillDetailListPresenter;
import com.like.cdxm.bills.ui.BillDetailActivity;
import com.like.cdxm.bills.ui.ConfirmPaymentActivity;
import com.like.cdxm.car.ui.activity.AddCarCDMSActivity;
import com.like.cdxm.common.base.BaseFragment;
import com.like.cdxm.di.component.AppComponent;
import com.like.cdxm.utils.AppKeyBoardMgr;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 未完成
 */
public class NotBillDetailFragment extends BaseFragment<BillDetailListPresenter> implements BillDetailListConstract.View, View.OnClickListener, CompoundButton.OnCheckedChangeListener, BillDetailNotCompleteAdapter.onCheckLinstenr, BillDetailListAdapter.OnButtonClickListener {

    private static final String TAG = AllBillDetailFragment.class.getSimpleName();
    /**
     * Request types are passed to the presenter and handed back to returnBillDetailList, which
     * replaces the rows for 1, appends them for 2 and applies search handling for 3.
     */
    private static final int REQUEST_TYPE_REFRESH = 1;
    private static final int REQUEST_TYPE_LOADMORE = 2;
    private static final int REQUEST_TYPE_SEARCH = 3;

    @BindView(R.id.ry_bill)
    RecyclerView ry_bill;

    private EmptyWrapper mEmptyWrapper;
    //布局资源文件
    private View emptyView;
    private ImageView empty_ivEmpty;
    private TextView empty_tvEmpty;
    private StateButton empty_btnEmpty;
    // 加载更多
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * currentPage is the 1-based page last requested. maxPages is the page count from the latest
     * successful reply; it starts at 1, so no load-more goes out before the first answer arrives.
     */
    private int currentPage = 1;
    private int maxPages = 1;
    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.cb_check_all)
    CheckBox cb_check_all;
    @BindView(R.id.tv_select_number)
    TextView tv_select_number;//选择与订单状态
    @BindView(R.id.tv_confirm_order)
    TextView tv_confirm_order;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    /**
     * Sent unchanged as the type argument of every list request; nothing here changes it.
     */
    private int type = 1;
    /**
     * Read from the argument bundle in initView, and 0 when the bundle has no such key.
     */
    private int customer_id;
    private String start_time = "";
    private String end_time = "";
    private BillDetailNotCompleteAdapter billDetailNotCompleteAdapter;
    /**
     * Rows shown by the adapter. A page-1 reply replaces them and a later page extends them, and
     * onChecked, markSettled and showModifiedMoney index into them by adapter position.
     */
    private List<BillDetailListBean.DataBean.ListBean> billdetailLists = new ArrayList<>();
    private BillDetailActivity billDetailActivity;
    private String keywords = "";
    private String modify_money;
    private boolean check_flag;
    private CustomPopWindow customPopWindow;
    private EditText et_all_price;
    private Handler handler;
    /**
     * True while a confirm sent from showDialogWindow is pending; markSettled then marks every
     * ticked row instead of the single listbean_position row, and resets the flag.
     */
    private boolean all_click;

    /**
     * Ticked rows, keyed by the row objects themselves, so lookups rely on ListBean's equals and
     * hashCode. Only rows whose money is above zero are put in, and always with true, so the map's
     * size is the ticked count.
     */
    private HashMap<BillDetailListBean.DataBean.ListBean, Boolean> inCartMap = new HashMap<>();
    /**
     * Row index that the latest confirm or price dialog was confirmed for; the bottom-bar confirm
     * path sets it to -1.
     */
    private int listbean_position = -1;//记录点击的位置

    /**
     * The id travels in the argument bundle, so it is still there if the system recreates the
     * fragment; initView reads it back.
     */
    public static NotBillDetailFragment newInstance(int customerid) {
        NotBillDetailFragment fragment = new NotBillDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("customer_id", customerid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        customer_id = getArguments().getInt("customer_id", 0);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        setSwipeRefreshLayout(swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_theme_cdzs));

        // A pull resets paging and the selection before page 1 is requested, so no tick is left
        // pointing at rows the reply replaces.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showLoading();
                //计数恢复
                currentPage = 1;
                //让全选按钮恢复初始值

                inCartMap.clear();
                notifyChange();

                mLoadMoreWrapper.setLoadMoreDone(false, true);
                mPresenter.getBillDetailList(REQUEST_TYPE_REFRESH, "customer", customer_id, type, start_time, end_time, currentPage, keywords);
            }
        });


        // The adapter chain is built only once: the row adapter is wrapped by the empty-state
        // wrapper, and that by the load-more wrapper. Only the outermost one is set on the list,
        // which is why list changes notify mLoadMoreWrapper.
        if (mLoadMoreWrapper == null) {
            billDetailNotCompleteAdapter = new BillDetailNotCompleteAdapter(getActivity(), R.layout.item_billdetailnotlist, billdetailLists);
            mEmptyWrapper = getEmptyAdapter(billDetailNotCompleteAdapter);
            mLoadMoreWrapper = getLoadMoreWrapper(mEmptyWrapper);
            ry_bill.setLayoutManager(linearLayoutManager);
            ry_bill.setAdapter(mLoadMoreWrapper);
        }
        // The fragment receives the row buttons (confirm, change price, payment), the per-row
        // check boxes, the select-all box and both bottom-bar views.
        billDetailNotCompleteAdapter.setOnButtonClickListener(this);
        cb_check_all.setOnCheckedChangeListener(this);
        tv_select_number.setOnClickListener(this);
        billDetailNotCompleteAdapter.setOnCheckLinstenr(this);
        tv_confirm_order.setOnClickListener(this);
    }

    /**
     * 加载空布局
     *
     * @return
     */
    public EmptyWrapper getEmptyAdapter(CommonAdapter commonAdapter) {
        // Built once. The view is inflated with no parent, so match-parent params are set by hand.
        // The action button is hidden, and returnBillDetailList later replaces the note with the
        // server's empty message or a default.
        if (mEmptyWrapper == null) {
            mEmptyWrapper = new EmptyWrapper(commonAdapter);
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null, false);
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ));
            empty_ivEmpty = emptyView.findViewById(R.id.tv_empty_img);
            empty_tvEmpty = emptyView.findViewById(R.id.tv_empty_note);
            empty_btnEmpty = emptyView.findViewById(R.id.btn_empty);
            empty_btnEmpty.setVisibility(View.INVISIBLE);
            //这里面的具体属性自己去设
            empty_ivEmpty.setImageResource(R.mipmap.empty_car);
            empty_tvEmpty.setText("您还没有添加车辆哦");
            empty_btnEmpty.setText("添加车辆");
            empty_btnEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), AddCarCDMSActivity.class);
                    startActivity(intent);
                }
            });
            mEmptyWrapper.setEmptyView(emptyView);
        }
        return mEmptyWrapper;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();

        // Each time the page comes back to the front, the selection is dropped and page 1 is
        // reloaded with the current filters.
        inCartMap.clear();
        notifyChange();

        currentPage = 1;
        showLoading();
        mLoadMoreWrapper.setLoadMoreDone(false, true);
        mPresenter.getBillDetailList(REQUEST_TYPE_REFRESH, "customer", customer_id, type, start_time, end_time, currentPage, keywords);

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
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Dagger injects mPresenter here, with this fragment as the view handed to the module.
        // mPresenter stays null until this runs, which is what selectData checks for.
        DaggerBillsDetailListComponent
                .builder()
                .appComponent(appComponent)
                .billsDetailListModule(new BillsDetailListModule(this))
                .build()
                .inject(this);
    }

    /**
     * 构建加载更多的适配器
     *
     * @return
     */
    public LoadMoreWrapper getLoadMoreWrapper(EmptyWrapper emptyWrapper) {
        if (mLoadMoreWrapper == null) {
            mLoadMoreWrapper = new LoadMoreWrapper(emptyWrapper);
            mLoadMoreWrapper.setLoadMoreView(getContext(), null);
            mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Example: at page 2 of 3 this asks for page 3; at page 3 of 3 it only calls
                    // setLoadMoreDone(true, true) and sends nothing.
                    if (currentPage >= maxPages) {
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
    public void showPageLoading() {
        super.showPageLoading();
    }

    @Override
    public void returnBillDetailList(int requestType, BillDetailListBean bean) {
        // Runs before the status check, so a failed reply also switches the page to its content
        // state.
        showPageContent();
        // Only status-200 replies touch the rows. The header totals in the host activity are
        // refreshed from each such reply, so onAttach must already have stored that activity.
        if (bean.getStatus_code() == 200) {
            //给表头斌数据
            billDetailActivity.setTabLayout((bean.getData().getInfo().getHas_pay_money()),
                    (bean.getData().getInfo().getNot_pay_money()));

            maxPages = bean.getData().getPages();
            List<BillDetailListBean.DataBean.ListBean> list = bean.getData().getList();
            if (requestType == REQUEST_TYPE_REFRESH) {
                // Both refresh branches replace the rows with the new page. This first one is the
                // pull-to-refresh case and also stops the spinner.
                if (swipeRefreshLayout.isRefreshing()) {
                    billdetailLists.clear();
                    if (list != null) billdetailLists.addAll(list);
                    swipeRefreshLayout.setRefreshing(false);
                    if (mLoadMoreWrapper != null) {
                        mLoadMoreWrapper.notifyDataSetChanged();
                    }
                    // With no rows, the empty view's note shows the server's message or a default,
                    // and load-more is closed with setLoadMoreDone(true, false).
                    if (list == null || (list != null && list.size() == 0)) {
                        String message = bean.getData().getEmpty_list_message();
                        if (TextUtils.isEmpty(message)) {
                            message = "没有查询到相关的行程";
                        }
                        empty_tvEmpty.setText(message);
                        if (mLoadMoreWrapper != null) {
                            mLoadMoreWrapper.setLoadMoreDone(true, false);
                        }
                    }
                    LogUtil.e(TAG, "*_*" + GsonUtil.GsonString(billdetailLists));
                } else {

                    billdetailLists.clear();
                    if (list != null) billdetailLists.addAll(list);
                    mLoadMoreWrapper.notifyDataSetChanged();
                    if (list == null || (list != null && list.size() == 0)) {
                        String message = bean.getData().getEmpty_list_message();
                        if (TextUtils.isEmpty(message)) {
                            message = "没有查询到相关的行程";
                        }
                        empty_tvEmpty.setText(message);
                        if (mLoadMoreWrapper != null) {
                            mLoadMoreWrapper.setLoadMoreDone(true, false);
                        }
                    }

                }
            } else if (requestType == REQUEST_TYPE_LOADMORE) {
                // Later pages are appended after the existing rows, so ticks already in inCartMap
                // still refer to rows that are shown.
                if (list != null) billdetailLists.addAll(billdetailLists.size(), list);
                if (mLoadMoreWrapper != null) {
                    mLoadMoreWrapper.notifyDataSetChanged();
                }
            } else if (requestType == REQUEST_TYPE_SEARCH) {
                // A search reply acts like a refresh: it stops the spinner, replaces the rows and
                // shows the empty message when nothing came back.
                swipeRefreshLayout.setRefreshing(false);
                billdetailLists.clear();
                if (list != null) billdetailLists.addAll(list);
                if (list == null || (list != null && list.size() == 0)) {
                    if (mLoadMoreWrapper != null) {
                        mLoadMoreWrapper.setLoadMoreDone(true, false);
                    }
                    String message = bean.getData().getEmpty_list_message();
                    if (TextUtils.isEmpty(message)) {
                        message = "没有查询到相关的行程";
                    }
                    empty_tvEmpty.setText(message);
                }
                if (mLoadMoreWrapper != null) {
                    mLoadMoreWrapper.notifyDataSetChanged();
                }

            }
        } else {
            // A failed load-more asks for the same page next time.
            if (requestType == REQUEST_TYPE_LOADMORE) {
                currentPage--;
            }
            if (bean.getMessage() != null) {
                ToastUtils.showMessageLong(bean.getMessage());
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BillDetailActivity, or this cast throws ClassCastException;
        // returnBillDetailList needs the host for the header totals.
        billDetailActivity = (BillDetailActivity) context;
    }

    @Override
    public void returnModifyMoneyResult(BaseResult result) {
        if (result.getStatus_code() == 200) {
            ToastUtils.showMessageLong(result.getMessage());
            currentPage = 1 ;
            // The new price is written to the row at once. This relies on listbean_position and
            // modify_money set by OnChangeMoney's confirm button, and a page-1 reload follows.
            showModifiedMoney();
            mPresenter.getBillDetailList(REQUEST_TYPE_REFRESH, "customer", customer_id, type, start_time, end_time, currentPage, keywords);
        } else {
            ToastUtils.showMessageLong(result.getMessage());
        }
    }

    @Override
    public void returnConfirmMoneyResult(BaseResult result) {
        if (result.getStatus_code() == 200) {
            ToastUtils.showMessageLong(result.getMessage());

            //这里要重新调列表接口
            if (all_click) {
                // A reload is requested only for the bulk path. markSettled still runs first on the
                // current rows, so they show the new status at once.
                currentPage = 1 ;
                mPresenter.getBillDetailList(REQUEST_TYPE_REFRESH, "customer", customer_id, type, start_time, end_time, currentPage, keywords);
            }
            markSettled();


        } else {
            ToastUtils.showMessageLong(result.getMessage());
        }
    }

    @Override
    public void returnPayment(BaseResult result) {
        // Success reloads page 1 behind a loading indicator; failure only shows the server
        // message.
        if (result.getStatus_code() == 200) {
            ToastUtils.showMessageLong(result.getMessage());
            showLoading();
            currentPage = 1 ;
            mPresenter.getBillDetailList(REQUEST_TYPE_REFRESH, "customer", customer_id, type, start_time, end_time, currentPage, keywords);
        } else {
            ToastUtils.showMessageLong(result.getMessage());
        }
    }

    /**
     * 结款后更新订单状态，
     * mLoadMoreWrapper.notifyDataSetChanged();刷新整体
     */
    private void markSettled() {
        // Bulk path: each row that inCartMap maps to true gets bill_status 2. Then the selection
        // is cleared, and notifyChange resets the bottom bar.
        if(all_click){
            if ((inCartMap.size() != 0)) {
                for (int i = 0; i < billdetailLists.size(); i++) {
                    Boolean checked = inCartMap.get(billdetailLists.get(i));
                    if (checked != null && checked) {//如果勾选
                        billdetailLists.get(i).setBill_status(2);//订单状态
                    }
                }
            }
            inCartMap.clear();
            notifyChange();
        }else {
            // Single-row path: only the row at listbean_position is marked settled and has its
            // tick removed; with -1, no row changes.
            if(listbean_position != -1){
                billdetailLists.get(listbean_position).setBill_status(2);//订单状态
                inCartMap.remove(billdetailLists.get(listbean_position));
            }

        }
        // After this reset, the next markSettled takes the single-row path unless showDialogWindow
        // sets the flag again.
        all_click = false;

        mLoadMoreWrapper.notifyDataSetChanged();
    }

    private void showModifiedMoney() {


        // Precondition: listbean_position must be a valid index into billdetailLists.
        // OnChangeMoney's confirm button sets it before modifyMoney is sent.
        billdetailLists.get(listbean_position).setMoney(modify_money);
        billDetailNotCompleteAdapter.notifyDataSetChanged();
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bill_detaillist_notcomplete;
    }

    @Override
    protected boolean useLoadSir() {
        return true;
    }

    @Override
    protected Object registerTarget() {
        return ll_root;
    }

    @Override
    protected void onPageRetry(View v) {
        // Retries with the current page and filters. Because it is sent as a refresh, the reply
        // replaces the rows instead of adding to them.
        mPresenter.getBillDetailList(REQUEST_TYPE_REFRESH, "customer", customer_id, type, start_time, end_time, currentPage, keywords);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending messages or callbacks when a handler has been assigned, so none run
        // after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 按关键字和时间筛选数据
     *
     * @param keywords
     * @param start_time
     * @param end_time
     */
    public void selectData(String keywords, String start_time, String end_time) {

        // The filters are stored even while mPresenter is still null, so the next list request,
        // for example the one from onFragmentResume, uses them.
        this.keywords = keywords;
        this.start_time = start_time;
        this.end_time = end_time;
        currentPage = 1;
        if (mPresenter != null) {
            // Paging restarts and load-more is reset with setLoadMoreDone(false, true), as on
            // pull-to-refresh, before page 1 is requested.
            mLoadMoreWrapper.setLoadMoreDone(false, true);
            mPresenter.getBillDetailList(REQUEST_TYPE_REFRESH, "customer", customer_id, type, start_time, end_time, currentPage, this.keywords);
        }
    }

    public CustomPopWindow getCustomPopWindow() {
        return customPopWindow;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the label toggles the select-all box, and that runs onCheckedChanged to tick
            // or untick the rows.
            case R.id.tv_select_number:
                if (cb_check_all.isChecked()) {
                    cb_check_all.setChecked(false);
                } else {
                    cb_check_all.setChecked(true);
                }
                break;
            case R.id.tv_confirm_order:
                // With nothing ticked, the user gets a hint and no dialog opens.
                if (inCartMap.size() == 0) {
                    ToastUtils.showMessageLong("您还没有选择帐单哦！");
                    return;
                }
                //如果购物车有数据
                StringBuilder sb = new StringBuilder();
                // Order ids are collected in list order for rows ticked in inCartMap. For example,
                // ticked ids 11 and 15 give "11,15,", and the trailing comma is cut to leave
                // "11,15". If no ticked key matches a current row, the builder stays empty and no
                // dialog opens.
                for (int i = 0; i < billdetailLists.size(); i++) {
                    Boolean checked = inCartMap.get(billdetailLists.get(i));
                    if (checked != null && checked) {//必须不能为空同时还要是true
                        sb.append(billdetailLists.get(i).getOrder_id()).append(",");
                    }
                }
                if (sb.length() > 1) {
                    showDialogWindow(sb.substring(0, sb.length() - 1).toString(), -1);
                }

                break;
        }
    }

    /**
     * 确认结款对话框
     *
     * @param order_id
     */
    private void showDialogWindow(final String order_id, final int position) {
        // The dialog cannot be cancelled, so the user has to pick cancel or confirm.
        final DialogPlus dialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(new ViewHolder(R.layout.popviewconfirm))
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .create();

        dialog.show();
        TextView pop_content = (TextView) dialog.findViewById(R.id.pop_content);
        TextView pop_content1 = (TextView) dialog.findViewById(R.id.pop_content1);
        pop_content.setText("是否确认此订单已结款");
        pop_content1.setText("确认之后不可更改");
        pop_content1.setVisibility(View.VISIBLE);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm records the position and sets all_click before sending, so
                // returnConfirmMoneyResult and markSettled know which rows to mark. From the
                // bottom bar the position is -1, so the bulk path runs.
                listbean_position = position;
                all_click = true;
                mPresenter.confirmMoney("status", order_id);

                dialog.dismiss();
            }
        });


    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        //RecyclerView正在计算布局（绑定行时由 notifyChange 触发），则后续的代码不再运行直接返回。
        if (ry_bill.isComputingLayout()) {
            return;
        }
        // Select-all rebuilds inCartMap from scratch and ticks only rows whose money parses above
        // zero; with one zero-money row among five, the map holds four. A money string that is not
        // a number makes Double.valueOf throw NumberFormatException.
        if (isChecked) {// 全选
            check_flag = true;
            inCartMap.clear();
            for (int i = 0; i < billdetailLists.size(); i++) {
                //检验金额的正确性
                if (!TextUtils.isEmpty(billdetailLists.get(i).getMoney()) && Double.valueOf(billdetailLists.get(i).getMoney()) > 0) {
                    billdetailLists.get(i).setChecked(true);
                    inCartMap.put(billdetailLists.get(i), true);
                }
            }
        } else {// 全不选
            // Unselect clears every row's tick, including rows that could never be ticked, and
            // empties the map.
            for (int i = 0; i < billdetailLists.size(); i++) {
                billdetailLists.get(i).setChecked(false);
            }
            inCartMap.clear();
        }
        billDetailNotCompleteAdapter.notifyDataSetChanged();
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void onChecked(View view, int position, Boolean isChecked, BillDetailListBean.DataBean.ListBean bean) {
        // A change is applied only when it differs from the row's stored state, so a repeated
        // callback for the same row leaves the map and the rows unchanged.
        if (isChecked) {// 勾选
            if (!billdetailLists.get(position).isChecked()) {// 与原来状态不同时才进行更新
                //金额大于零时再计入inCartMap
                if (!TextUtils.isEmpty(bean.getMoney()) && Double.valueOf(bean.getMoney()) > 0) {
                    billdetailLists.get(position).setChecked(true);
                    inCartMap.put(bean, true);
                } else {
                    // A row without a positive money value is refused: the row and its check box
                    // go back to unchecked and a hint is shown, so inCartMap never holds such a
                    // row.
                    billdetailLists.get(position).setChecked(false);
                    ((CompoundButton) view).setChecked(false);
                    ToastUtils.showMessageShort("发单时未填写金额，确认价格后勾选!");
                }
            }

        } else {// 取消勾选
            if (billdetailLists.get(position).isChecked()) {// 与原来状态不同时才进行更新
                billdetailLists.get(position).setChecked(false);
                inCartMap.remove(bean);
                check_flag = false;
            }
        }
        // The bottom bar is refreshed after every per-row change.
        notifyChange();
    }

    /**
     * 价格、数量、多选框 发生改变时改变显示
     */
    public void notifyChange() {
        // No ticks: the confirm button turns grey and select-all is unticked. CompoundButton calls
        // its listener only on a real change, so unticking here also runs the unselect branch of
        // onCheckedChanged.
        if ((inCartMap.size() == 0)) {
            tv_confirm_order.setBackgroundColor(Color.parseColor("#9B9B9B"));
            tv_select_number.setText("全选");
            cb_check_all.setChecked(false);
        } else if (inCartMap.size() == billdetailLists.size()) {
            tv_select_number.setText("全选");
            cb_check_all.setChecked(true);
            check_flag = true;
            tv_confirm_order.setBackgroundColor(getResources().getColor(R.color.color_theme_cdzs));
        } else {
            // Partial selection, for example 3 ticks: "已选3单" has length 4, so both spans cover
            // index 2 up to 3, which is just the "3". With 12 ticks, "已选12单" has length 5 and the
            // spans cover "12".
            String messages = "已选" + inCartMap.size() + "单";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(messages);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(14, true),
                    2, messages.length() - 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new
                            ForegroundColorSpan(getResources().getColor(R.color.color_theme_cdzs)),
                    2, messages.length() - 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_select_number.setText(spannableStringBuilder);
            tv_confirm_order.setBackgroundColor(getResources().getColor(R.color.color_theme_cdzs));
            check_flag = false;
        }
    }

    /**
     * @param position
     * @param bean     确认结款
     */
    @Override
    public void OnConfirmMoney(View view, final int position, BillDetailListBean.DataBean.ListBean bean) {
        // all_click is cleared before leaving for ConfirmPaymentActivity, so a later markSettled
        // takes the single-row path.
        all_click = false;
        ConfirmPaymentActivity.intentTo(getContext(),bean);
    }

    @Override
    public void OnChangeMoney(View view, final int position, final BillDetailListBean.DataBean.ListBean listBean) {
        // The dialog cannot be cancelled. Its views are looked up after show(), because an
        // AlertDialog's content view is installed only then.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false).create();
        dialog.setView(LayoutInflater.from(getActivity()).inflate(R.layout.pop_modify_billprice, null));
        dialog.show();
        final EditText et_all_price = dialog.findViewById(R.id.et_all_price);
        showSoftInput(et_all_price);

        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_sure = dialog.findViewById(R.id.tv_sure);
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        //确认
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listbean_position = position ;
                // The check compares the trimmed text with the stored money string. So "100"
                // against "100" is refused, but "100.00" against "100" is sent.
                if (et_all_price.getText().toString().trim().equals(listBean.getMoney())) {
                    ToastUtils.showMessageLong("修改的价格不能与原价格相同");
                    return;
                }
                // The trimmed text is kept so showModifiedMoney can show the new price once the server
                // accepts it.
                modify_money = et_all_price.getText().toString().trim();
                dialog.dismiss();
                mPresenter.modifyMoney("money", listBean.getOrder_id(), et_all_price.getText().toString().trim());

            }
        });
    }

    @Override
    public void onPayment(View view, int position, BillDetailListBean.DataBean.ListBean bean) {
        // Opens the payment screen for this row; unlike OnConfirmMoney, it leaves all_click as it
        // is.
        ConfirmPaymentActivity.intentTo(getContext(), bean);
    }


    /**
     * 调出软键盘
     */
    private void showSoftInput(final EditText editText) {
        //控件是否获取焦点
        editText.setFocusable(true);
        // Focus is enabled and requested first, so the keyboard opened later goes to this field.
        editText.setFocusableInTouchMode(true);
        //首先获取焦点
        editText.requestFocus();
        //打开软键盘
        Timer timer = new Timer();
        // The keyboard is opened 300 ms after the dialog is shown. The TimerTask runs on the
        // Timer's own thread, not the main thread; the timer is then cancelled so the thread ends.
        timer.schedule(new TimerTask() {
            public void run() {
                AppKeyBoardMgr.openKeybord(editText, editText.getContext());
                timer.cancel();
            }
        }, 300);
    }
}
