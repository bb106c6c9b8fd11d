/*
 * Shows a paged list of unpublished dispatch orders with pull-to-refresh and automatic load-more,
 * filtered by keywords and a start and end time. initView registers for EventBus filter events,
 * builds the refresh layout and the wrapped adapter, then loads page 1. Refresh, load-more, filter
 * events and a successful delete all go through getParams into loadNetData, whose response
 * replaces the rows on page 1 or appends them on later pages. currentPage, maxPages and the three
 * filter strings are shared state read by getParams and the show methods, so the page number must
 * be set before getParams is called. Each row offers edit, delete, detail and dial actions.
 */
package com.like.cdxm.dispatch.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.baocar.base.BaseFragment;
import com.example.baocar.bean.BaseResult;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.utils.GsonUtil;
import com.example.baocar.utils.LogUtil;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.LoadingDialog;
import com.example.baocar.widget.StateButton;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.example.baocar.widget.recyclerview.wrapper.EmptyWrapper;
import com.like.cdxm.R;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.dispatch.bean.FliterBean;
import com.like.cdxm.dispatch.bean.UnReleaseItemBean;
import com.like.cdxm.dispatch.ui.activity.AddTaskActivity;
import com.like.cdxm.dispatch.ui.activity.FliterActivity;
import com.like.cdxm.dispatch.ui.activity.OrderDetailCDZSActivity;
import com.like.cdxm.widget.CustomPullPopWindow;
import com.like.cdxm.widget.DialogBuilder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskUnreleaseFragment extends BaseFragment {

    @BindView(R.id.header_view)
    MaterialHeader headerView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id .footer_view)
    ClassicsFooter footerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private ClassicsFooter mFooterView;
    private MaterialHeader mMaterialHeader;

    /**
     * One-based page number sent as "page"; page 1 means the response replaces the rows, and any
     * higher page appends to them.
     */
    private int currentPage = 1;

    CommonAdapter commonAdapter;
    EmptyWrapper emptyWrapper;
    /**
     * Filter values sent with every list request; they stay empty strings until a filter event
     * sets them, and taskToFliterActivity hands them back to the filter screen.
     */
    private String keywords = "";
    private String start_time = "";
    private String end_time = "";
    /**
     * Page count from the last successful response, 0 before any arrives; loadMore compares the
     * incremented page against it.
     */
    private int maxPages;

    public static TaskUnreleaseFragment newInstance() {
            return new TaskUnreleaseFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_unrelease_task;
    }

    /**
     * The same list object is handed to the adapter in getWrapperAdapter and is only cleared or
     * appended to, never reassigned.
     */
    private List<UnReleaseItemBean.DataBean.ListBean> mDataList=new ArrayList<>();

    /**
     * One map reused for every list request; getParams overwrites all four keys on each call.
     */
    private HashMap<String,String> mParams;

    /** The list and delete requests in flight, disposed when the fragment is destroyed. */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void initView(Bundle savedInstanceState) {
        //注册事件，初始化刷新并加载第一页
        EventBus.getDefault().register(this);
        // Must run before the first load, because the show methods use mRefreshLayout and
        // emptyWrapper, which are set up here.
        initSmartRv();
        currentPage=1;
        loadNetData(getParams());
    }

    //初始化刷新和加载更多相关参数
    private void initSmartRv() {
        // The casts require the layout's header and footer to be a MaterialHeader and a
        // ClassicsFooter; mFooterView is what loadMore uses to switch the no-more-data state.
        mMaterialHeader = (MaterialHeader) mRefreshLayout.getRefreshHeader();
        mFooterView = (ClassicsFooter) mRefreshLayout.getRefreshFooter();
        mMaterialHeader.setColorSchemeColors(getResources().getColor(R.color.color_theme_cdzs));
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setEnableFooterTranslationContent(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setHeaderMaxDragRate(80f);
        mRefreshLayout.setFooterMaxDragRate(100f);
        // Pulling up to load more is disabled while the rows do not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        // 初始化recyclerview
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first call builds the adapter and the empty view, which starts in its loading state
        // until the first response arrives.
        mRecyclerView.setAdapter(getWrapperAdapter(mDataList));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Runs on the main thread; only type 3 events apply to this list, matching the which value
     * that taskToFliterActivity sends, and every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FliterBean bean) {
        LogUtil.e(TAG,"onMessageEvent:"+ GsonUtil.GsonString(bean));
        if(bean==null)
            return;
        if(bean.getFliterType()==3){//未发布过滤器更新
            currentPage=1;
            start_time=bean.getStartTime();
            end_time=bean.getEndTime();
            keywords=bean.getFliterContent();
            // Both branches reset to page 1 and reload; the else branch turns null values into
            // empty strings, so getParams never puts null into the request map.
            if(!TextUtils.isEmpty(start_time)
                    ||!TextUtils.isEmpty(end_time)
                    ||!TextUtils.isEmpty(keywords)){
                refresh();
            }else{
                start_time="";
                end_time="";
                keywords="";
                refresh();
            }
        }
    }

    // 刷新
    private void refresh() {
        // A refresh always restarts at page 1, so its response replaces the whole list.
        currentPage = 1;
        loadNetData(getParams());
    }

    // 加载更多
    private void loadMore() {
        // The page is advanced before the check: with maxPages 3 and currentPage 3, the page
        // becomes 4, which is over the limit, so the footer shows no more data and no request is
        // sent.
        currentPage++;
        if(currentPage>maxPages){//已经无更多数据
            mFooterView.setNoMoreData(true);
            mRefreshLayout.finishLoadMore();
        }else{
            mFooterView.setNoMoreData(false);
            loadNetData(getParams());
        }
    }

    //加载数据
    private void loadNetData(final HashMap<String,String> params) {
        // The subscription is added to mDisposables in onSubscribe, so onDestroy can drop a
        // request that is still running.
        new RetrofitClient(getContext(), "https://api.dispatch.example/", false).create(Api_XCMS.class)
                .getUnreleaseList(params)
                .compose(RetrofitClient.schedulersTransformer)
                .subscribe(new Observer<UnReleaseItemBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(UnReleaseItemBean bean) {
                        LogUtil.e(TAG, GsonUtil.GsonString(bean));
                        // A non-200 status shows the server's message through the error path
                        // instead of touching the rows.
                        if (bean.getStatus_code() == 200) {
                            List<UnReleaseItemBean.DataBean.ListBean> list = bean.getData().getList();
                            // Updated on every successful response, including empty ones, so
                            // load-more always checks against the newest count.
                            maxPages = bean.getData().getPages();
                            if (list != null && list.size() > 0) {
                                showContent(list);
                            } else {
                                // Old rows are cleared on page 1 so that showEmptyPage sees an
                                // empty list and shows the empty view; on a later page an empty
                                // result keeps the loaded rows and only shows a toast.
                                if(currentPage==1)
                                    mDataList.clear();
                                showEmptyPage(bean.getData().getEmpty_list_message());
                            }
                        } else {
                            showErrorPage(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Cancels any loading dialog that is still open before the page rollback
                        // below.
                        LoadingDialog.cancelDialogForLoading();
                        // 加载更多失败时退回原页，下次仍请求这一页
                        if (currentPage > 1)
                            currentPage--;
                        showErrorPage(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //删除未发布订单
    private void delUnreleaseOrder(final HashMap<String,String> params) {
        // The dialog is cancelled in both onNext and onError, so it closes whatever the outcome.
        LoadingDialog.showDialogForLoading(getContext());
        new RetrofitClient(getContext(), "https://api.dispatch.example/", false).create(Api_XCMS.class)
                .delUnreleaseOrder(params)
                .compose(RetrofitClient.schedulersTransformer)
                .subscribe(new Observer<BaseResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResult bean) {
                        LoadingDialog.cancelDialogForLoading();
                        LogUtil.e(TAG, GsonUtil.GsonString(bean));
                        // The server message is shown whatever the status; only status 200 reloads
                        // the list from page 1 so that the deleted order disappears.
                        ToastUtils.showMessageShort(bean.getMessage());
                        if (bean.getStatus_code() == 200) {
                            refresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.cancelDialogForLoading();
                        // A failed delete goes through the same error display as the list, so it
                        // is a toast unless the list is empty on page 1.
                        showErrorPage(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Page 1 replaces the rows and ends the refresh gesture; later pages append and end the
     * load-more gesture.
     */
    private void showContent(List<UnReleaseItemBean.DataBean.ListBean> list) {
        if(currentPage==1){
            mDataList.clear();
            mDataList.addAll(list);
            mRefreshLayout.finishRefresh();
        }else{
            mDataList.addAll(list);
            mRefreshLayout.finishLoadMore();
            emptyWrapper.notifyDataSetChanged();
        }
        // With no wrapper yet, a new adapter is built and set; otherwise the existing wrapper is
        // told to redraw.
        if(emptyWrapper==null)
            mRecyclerView.setAdapter(getWrapperAdapter(mDataList));
        else
            emptyWrapper.notifyDataSetChanged();
    }

    private void showEmptyPage(String emptyMsg) {
        // Both indicators are finished because either gesture may have started this load.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // The empty view is shown only for page 1 with no rows; otherwise a toast shows, so loaded
        // rows stay visible.
        if(currentPage==1&&mDataList.size()==0){
            showEmptyOrError(R.mipmap.empty_car, emptyMsg);
        }else{//有数据的情况下不走空界面显示
            ToastUtils.showMessageShort(emptyMsg);
        }
        // Redraws so the wrapper can show its empty view when the list has no rows.
        emptyWrapper.notifyDataSetChanged();
    }

    private void showErrorPage(String errorMsg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Same rule as showEmptyPage, using the error icon instead of the empty one.
        if(currentPage==1&&mDataList.size()==0){
            showEmptyOrError(R.drawable.load_error, errorMsg);
        }else{//有数据的情况下不走空界面显示
            ToastUtils.showMessageShort(errorMsg);
        }
        emptyWrapper.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        // clear disposes of every request still running, so their callbacks no longer reach the
        // views after destroy.
        mDisposables.clear();
    }

    /**
     * Left empty, like the other hooks below; this fragment shows loading and errors in the list's
     * empty view and in toasts.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Opens the filter screen with the current values and which set to 3, the event type that
     * onMessageEvent accepts.
     */
    public void taskToFliterActivity(){
        Intent intent=new Intent(getActivity(),FliterActivity.class);
        intent.putExtra("keywords",keywords);
        intent.putExtra("start_time",start_time);
        intent.putExtra("end_time",end_time);
        intent.putExtra("which", 3);
        startActivity(intent);
    }

    /**
     * Reads the current fields, so a caller must set currentPage first; right after refresh the
     * map holds page "1".
     */
    private HashMap<String,String> getParams(){
        if(mParams==null){
            mParams=new HashMap<>();
        }
        mParams.put("page",String.valueOf(currentPage));
        mParams.put("start_time",start_time);
        mParams.put("end_time",end_time);
        mParams.put("keywords",keywords);
        return mParams;
    }

    /**
     * Builds the row adapter and the wrapper at most once each; later calls return the same
     * wrapper.
     */
    private EmptyWrapper getWrapperAdapter(List<UnReleaseItemBean.DataBean.ListBean> mDataList) {
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<UnReleaseItemBean.DataBean.ListBean>(getContext(), R.layout.item_unreleaselist, mDataList) {

                @Override
                protected void convert(ViewHolder holder, final UnReleaseItemBean.DataBean.ListBean o, int position) {
                    // Each row shows the order number, the travel period as begin-end, the
                    // customer, the trip description and the remark.
                    holder.setText(R.id.tv_ordernum, String.format("订单编号: %s", o.getOrder_num()));
                    holder.setText(R.id.tv_journey_time, String.format("%s-%s", o.getTravel_begin(), o.getTravel_end()));
                    holder.setText(R.id.tv_customer, o.getCustomer_company());
                    holder.setText(R.id.tv_journey_des, o.getTravel_content());
                    holder.setText(R.id.tvRemark, o.getRemark());

                    View operatorView = holder.getView(R.id.tvOperator);
                    // Opens a popup with three actions anchored on the operator button; the action
                    // is chosen by comparing the picked label, so the labels added here must match
                    // the strings checked below.
                    holder.setOnClickListener(R.id.tvOperator, v -> {
                        final List<String> mStrings = new ArrayList<>();
                        mStrings.add("修改订单");
                        mStrings.add("删除订单");
                        mStrings.add("订单详情");
                        CustomPullPopWindow mCustomPopWindow = new CustomPullPopWindow(
                                TaskUnreleaseFragment.this.getContext(), mStrings);
                        mCustomPopWindow.showPopupWindow(operatorView);
                        mCustomPopWindow.setOnItemMyListener((adapters, position1, des) -> {
                            if ("删除订单".equals(des)) {
                                // Deleting asks for confirmation first; only the confirm button
                                // sends the request.
                                new DialogBuilder.Builder(getActivity())
                                        .setTitle("温馨提示")
                                        .setMessage("确定删除该订单吗？")
                                        .setDeleteDes("取消")
                                        .setCommitDes("确定")
                                        .isCancle(true)//是否显示取消按钮
                                        .setCommitListener(new DialogBuilder.Builder.ICommitListener() {
                                            @Override
                                            public void commit() {
                                                // The request carries only this row's unpublished
                                                // order id.
                                                HashMap<String,String> params=new HashMap<>();
                                                params.put("unpublished_order_id",String.valueOf(o.getUnpublished_order_id()));
                                                delUnreleaseOrder(params);
                                            }
                                        }).build();
                            } else if ("修改订单".equals(des)) {
                                // Editing and viewing details both open a screen keyed by the
                                // row's unpublished order id.
                                AddTaskActivity.intentUnreleaseTo(TaskUnreleaseFragment.this.getContext(),o.getUnpublished_order_id());
                            }else if("订单详情".equals(des)){
                                OrderDetailCDZSActivity.intentUnReleaseTo(TaskUnreleaseFragment.this.getContext(),o.getUnpublished_order_id());
                            }
                        });
                    });
                    holder.setOnClickListener(R.id.view_callcustomer, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the customer's number filled in
                            // and leaves the call to the user.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + o.getCustomer_mobile()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                }
            };
        }

        // The empty view is built once; its parts are kept in fields for showLoading_ and
        // showEmptyOrError, and its button is hidden.
        if (emptyWrapper == null) {
            emptyWrapper = new EmptyWrapper(commonAdapter);
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.loading_empty_error_view, null, false);
            // Match-parent sizing lets the empty view fill the list area.
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            llConLoading = emptyView.findViewById(R.id.ll_con_loading);
            llConEmptyError = emptyView.findViewById(R.id.ll_con_empty_error);
            ivEmptyError = emptyView.findViewById(R.id.tv_empty_img);
            tvEmptyNote = emptyView.findViewById(R.id.tv_empty_note);
            btnEmpty = emptyView.findViewById(R.id.btn_empty);
            emptyWrapper.setEmptyView(emptyView);
            btnEmpty.setVisibility(View.GONE);
            showLoading_();
        }
        return emptyWrapper;
    }

    /**
     * The loading panel and the empty or error panel are shown one at a time; each method makes
     * one visible and hides the other.
     */
    public void showLoading_() {
        llConLoading.setVisibility(View.VISIBLE);
        llConEmptyError.setVisibility(View.GONE);
    }

    public void showEmptyOrError(int icon, String msg) {
        ivEmptyError.setImageResource(icon);
        tvEmptyNote.setText(msg);
        llConEmptyError.setVisibility(View.VISIBLE);
        llConLoading.setVisibility(View.GONE);
    }

    /**
     * Null until getWrapperAdapter builds the empty view, so showLoading_ and showEmptyOrError
     * rely on it having run.
     */
    private View llConLoading;
    private View llConEmptyError;
    private ImageView ivEmptyError;
    private TextView tvEmptyNote;
    private StateButton btnEmpty;

}
