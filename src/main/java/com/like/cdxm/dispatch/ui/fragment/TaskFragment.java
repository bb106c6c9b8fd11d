/*
 * Lists tasks page by page through TaskListPresenterImpl, which is created with this fragment.
 * refresh() asks for page 1, and the load-more listener asks for currentPage + 1 until maxPages is
 * reached. Both kinds of request take their filters from getParams(), and
 * returnCarSchedualListBean() uses the request type to replace or append mDataList. The item
 * adapter is wrapped first in an EmptyWrapper, whose view shows either the empty message or a load
 * error, and then in a LoadMoreWrapper. The LoadMoreWrapper is the adapter the RecyclerView gets
 * and the one that is notified. Filter results arrive as type 2 FliterBean events and trigger a
 * refresh.
 */
package com.like.cdxm.dispatch.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.baocar.base.BaseFragment;
import com.example.baocar.bean.BaseResult;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.example.baocar.widget.recyclerview.wrapper.EmptyWrapper;
import com.example.baocar.widget.recyclerview.wrapper.LoadMoreWrapper;
import com.like.cdxm.R;
import com.like.cdxm.bills.bean.ConnectedOrderEvent;
import com.like.cdxm.car.bean.CarListCDMSBean;
import com.like.cdxm.dispatch.bean.CarSchedualListBean;
import com.like.cdxm.dispatch.bean.FliterBean;
import com.like.cdxm.dispatch.presenter.ITaskListPresenter;
import com.like.cdxm.dispatch.presenter.TaskListPresenterImpl;
import com.like.cdxm.dispatch.ui.activity.FliterActivity;
import com.like.cdxm.dispatch.ui.activity.OrderDetailCDZSActivity;
import com.like.cdxm.widget.DialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已发布的任务：下拉刷新、滑到底加载下一页，点一行看订单详情，可完成任务。
 * 参数 type 为 1 时（选择订单）点一行即选中该订单，发 ConnectedOrderEvent 并关闭页面。
 */
public class TaskFragment extends BaseFragment {

    /**
     * Passed with each list request and read back in returnCarSchedualListBean(), where 1 replaces
     * the list and any other value appends and advances currentPage.
     */
    private static final int REQUEST_TYPE_REFRESH = 1;
    private static final int REQUEST_TYPE_LOADMORE = 2;

    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout swfRefresh;
    @BindView(R.id.ll_task_con)
    LinearLayout ll_task_con;

    private ITaskListPresenter taskListPresenter;
    /**
     * 1 means a row tap picks an order; it stays 0 when there are no arguments, as with
     * newInstance().
     */
    private int mType;
    /**
     * Last page loaded so far; compared with maxPages to decide whether another page is requested.
     */
    private int currentPage = 1;
    private int maxPages;
    private String keywords = "";
    private String start_time = "";
    private String end_time = "";
    /**
     * Default sort value, also restored when a filter event carries no order_by.
     */
    private String order_by = "1";
    private List<CarSchedualListBean.DataBean.ListBean> mDataList = new ArrayList<>();
    private LoadMoreWrapper mLoadMoreWrapper;
    private ImageView ivEmptyError;
    private TextView tvEmptyNote;

    public static TaskFragment newInstance() {
        return new TaskFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
        EventBus.getDefault().register(this);
        taskListPresenter = new TaskListPresenterImpl(this);
        swfRefresh.setColorSchemeColors(getResources().getColor(R.color.color_theme_cdzs));
        swfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        CommonAdapter<CarSchedualListBean.DataBean.ListBean> adapter = new CommonAdapter<CarSchedualListBean.DataBean.ListBean>(getContext(), R.layout.item_task, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final CarSchedualListBean.DataBean.ListBean o, int position) {
                holder.setText(R.id.tv_ordernum, String.format("订单编号: %s", o.getOrder_num()));
                holder.setText(R.id.tv_journey_time, String.format("%s-%s", o.getTravel_begin_at(), o.getTravel_end_at()));
                holder.setText(R.id.tv_customer, o.getCustomer_company());
                holder.setText(R.id.tv_journey_des, o.getTravel_content());
                holder.setText(R.id.tv_car_number, o.getCar_number());
                holder.setText(R.id.tv_finish, o.getFinished() == 1 ? "已完成" : "完成任务");
                // Finished orders get a null listener rather than none, because holders are reused
                // and an earlier row's listener would otherwise stay on the button.
                holder.setOnClickListener(R.id.tv_finish, o.getFinished() == 1 ? null : new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishTask(o);
                    }
                });
                holder.setOnClickListener(R.id.ll_task_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickTask(o);
                    }
                });
            }
        };
        EmptyWrapper emptyWrapper = new EmptyWrapper(adapter);
        // Inflated without a parent, so it has no layout params until these are set to fill the
        // list.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.loading_empty_error_view, null, false);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The loading part and the button are hidden, leaving the image and note that later
        // results change.
        emptyView.findViewById(R.id.ll_con_loading).setVisibility(View.GONE);
        emptyView.findViewById(R.id.ll_con_empty_error).setVisibility(View.VISIBLE);
        emptyView.findViewById(R.id.btn_empty).setVisibility(View.GONE);
        // Kept so returnCarSchedualListBean() and showErrorView() can switch between the empty
        // image and the error image and set the message.
        ivEmptyError = emptyView.findViewById(R.id.tv_empty_img);
        tvEmptyNote = emptyView.findViewById(R.id.tv_empty_note);
        emptyWrapper.setEmptyView(emptyView);
        mLoadMoreWrapper = new LoadMoreWrapper(emptyWrapper);
        mLoadMoreWrapper.setLoadMoreView(getContext(), null);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With 3 pages, page 1 comes from refresh and scrolling requests 2 and then 3. The
                // next request finds currentPage 3 >= 3 and marks loading done without a call.
                if (currentPage >= maxPages) {
                    mLoadMoreWrapper.setLoadMoreDone(true, true);
                } else {
                    taskListPresenter.loadCarSchedualListRequest(REQUEST_TYPE_LOADMORE, getParams(currentPage + 1));
                }
            }
        });
        rvTask.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTask.setAdapter(mLoadMoreWrapper);
        // The first load shows BaseFragment's loading state, which hideSWFLoading() turns off.
        toggleShowLoading(true, "加载中...");
        refresh();
    }

    private void refresh() {
        // Paging is reopened before page 1 is requested, since an earlier end of list or error
        // left it done.
        mLoadMoreWrapper.setLoadMoreDone(false, true);
        taskListPresenter.loadCarSchedualListRequest(REQUEST_TYPE_REFRESH, getParams(1));
    }

    /**
     * Each request carries the page plus all current filters, so a filter change also applies to
     * later load-more pages.
     */
    private HashMap<String, String> getParams(int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("keywords", keywords);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("order_by", order_by);
        return params;
    }

    //选择订单时选中并关闭，否则看订单详情
    private void clickTask(CarSchedualListBean.DataBean.ListBean o) {
        if (mType == 1) {
            ConnectedOrderEvent event = new ConnectedOrderEvent();
            event.setOrder_id(o.getOrder_id());
            event.setOrder_num(o.getOrder_num());
            event.setGo_car(o.getCar_number());
            event.setGo_time(o.getTravel_begin_at());
            EventBus.getDefault().post(event);
            getActivity().finish();
        } else {
            Intent intent = new Intent(getActivity(), OrderDetailCDZSActivity.class);
            intent.putExtra("order_id", o.getOrder_id());
            startActivity(intent);
        }
    }

    private void finishTask(final CarSchedualListBean.DataBean.ListBean o) {
        // The task is finished only after the user confirms in this dialog; cancelling sends
        // nothing.
        new DialogBuilder.Builder(getActivity())
                .setTitle("温馨提示")
                .setMessage("确定完成该任务吗？")
                .setDeleteDes("取消")
                .setCommitDes("确定")
                .isCancle(true)
                .setCommitListener(new DialogBuilder.Builder.ICommitListener() {
                    @Override
                    public void commit() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("order_num", o.getOrder_num());
                        taskListPresenter.finishTask(params);
                    }
                }).build();
    }

    public void returnCarSchedualListBean(int requestType, CarSchedualListBean bean) {
        hideSWFLoading();
        // A failed status leaves currentPage, maxPages and the list unchanged and goes to
        // showErrorView().
        if (bean.getStatus_code() != 200) {
            showErrorView(bean.getMessage());
            return;
        }
        // The page count is taken from every successful response, so a refresh with new filters
        // can raise or lower it.
        maxPages = bean.getData().getPages();
        if (requestType == REQUEST_TYPE_REFRESH) {
            currentPage = 1;
            mDataList.clear();
        } else {
            currentPage++;
        }
        mDataList.addAll(bean.getData().getList());
        // The list can only be empty after a refresh with no rows, since load-more appends to
        // existing rows. In that case the server's message fills the empty view and paging stops.
        if (mDataList.isEmpty()) {
            ivEmptyError.setImageResource(R.mipmap.empty_car);
            tvEmptyNote.setText(bean.getData().getEmpty_list_message());
            mLoadMoreWrapper.setLoadMoreDone(true, false);
        } else if (currentPage >= maxPages) {
            mLoadMoreWrapper.setLoadMoreDone(true, true);
        }
        // The outer wrapper is notified so the empty view and load-more footer are redrawn along
        // with the list.
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    public void hideSWFLoading() {
        toggleShowLoading(false, "");
        swfRefresh.setRefreshing(false);
    }

    //第一页出错时列表显示错误，已有数据时只提示
    public void showErrorView(String msg) {
        if (mDataList.isEmpty()) {
            ivEmptyError.setImageResource(R.drawable.load_error);
            tvEmptyNote.setText(msg);
        } else {
            ToastUtils.showMessageShort(msg);
        }
        // Paging is marked done after any error; only refresh() reopens it.
        mLoadMoreWrapper.setLoadMoreDone(true, false);
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    public void returnAllCarListBean(CarListCDMSBean bean) {
    }

    public void returnFinishDone(BaseResult result) {
        ToastUtils.showMessageShort(result.getMessage());
        // Only a 200 status reloads from page 1, so the finished row shows its new state; the
        // message is shown either way.
        if (result.getStatus_code() == 200) {
            refresh();
        }
    }

    /**
     * 筛选：关键字、起止日期和排序，结果以 FliterBean 类型 2 回来
     */
    public void taskToFliterActivity() {
        // Sends the current filters and sort with which = 2; the result returns through
        // onMessageEvent() rather than as an activity result.
        Intent intent = new Intent(getActivity(), FliterActivity.class);
        intent.putExtra("order_by", order_by);
        intent.putExtra("keywords", keywords);
        intent.putExtra("start_time", start_time);
        intent.putExtra("end_time", end_time);
        intent.putExtra("which", 2);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FliterBean bean) {
        if (bean.getFliterType() == 2) {
            keywords = bean.getFliterContent() == null ? "" : bean.getFliterContent();
            start_time = bean.getStartTime() == null ? "" : bean.getStartTime();
            end_time = bean.getEndTime() == null ? "" : bean.getEndTime();
            // An absent order_by falls back to "1", the same as the field's default.
            order_by = bean.getOrder_by() == null ? "1" : bean.getOrder_by();
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register() in initView(), so no filter events reach the fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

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

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
