/*
 * Loads one schedule row per car and shows the rows in a RecyclerView; each row holds a
 * seven-column GridView of day cells. loadSchedual() sends the keyword and date filters held in
 * fields, replaces mDataList in place, and rebuilds the tabs from the first car's days. Selecting
 * a tab makes showDayNote() count idle and busy cars at that index across all rows, so every row's
 * days must line up with the first row's. Filter choices come back as a FliterBean through
 * EventBus, update the fields and reload. Tapping a day cell goes through clickDay().
 */
package com.like.cdxm.dispatch.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.baocar.base.BaseFragment;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.dispatch.adapter.GirdViewAdapter;
import com.like.cdxm.dispatch.bean.FliterBean;
import com.like.cdxm.dispatch.bean.HomeSchedualBean;
import com.like.cdxm.dispatch.model.ISchedualModel;
import com.like.cdxm.dispatch.model.SchedualBeanModelImpl;
import com.like.cdxm.dispatch.ui.activity.FliterActivity;
import com.like.cdxm.dispatch.ui.activity.SchedualDetailActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页调度：每辆车一行，行内是各天的排班格子。空闲的一天去派任务，忙碌的一天看这辆车的排班。
 * 顶部每天一个标签，选中的那天在 tv_daynote 里显示空闲/忙碌的车辆数。
 */
public class SchedualFragment extends BaseFragment {

    @BindView(R.id.shcedual_root)
    LinearLayout shcedual_root;
    @BindView(R.id.rv_scheldual)
    RecyclerView rvScheldual;
    @BindView(R.id.swf_schedual)
    SwipeRefreshLayout swfSchedual;
    @BindView(R.id.tl_selected_tab)
    TabLayout tlSelectedTab;
    @BindView(R.id.tv_daynote)
    TextView tvDaynote;
    @BindView(R.id.rl_daynote)
    RelativeLayout rlDaynote;

    private ISchedualModel schedualModel = new SchedualBeanModelImpl();
    /**
     * Shared by the row adapter and showDayNote(); it is cleared and refilled in place so the
     * adapter keeps reading the same list.
     */
    private List<HomeSchedualBean.DataBean.ListBean> mDataList = new ArrayList<>();
    private CommonAdapter<HomeSchedualBean.DataBean.ListBean> mAdapter;
    /**
     * Sent with every load; they start empty, and a type 1 FliterBean replaces them, with null
     * turned into an empty string.
     */
    private String keywords = "";
    private String start_time = "";
    private String end_time = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_schedual;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy(), so onMessageEvent() receives filter results
        // while the fragment lives.
        EventBus.getDefault().register(this);
        swfSchedual.setColorSchemeColors(getResources().getColor(R.color.color_theme_cdzs));
        swfSchedual.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSchedual();
            }
        });
        // A tab position is used as an index into every car's days list, not only the first car's.
        tlSelectedTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showDayNote(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        rvScheldual.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CommonAdapter<HomeSchedualBean.DataBean.ListBean>(getContext(), R.layout.item_schedual, mDataList) {
            @Override
            protected void convert(ViewHolder holder, HomeSchedualBean.DataBean.ListBean bean, int position) {
                HomeSchedualBean.DataBean.ListBean.CarInfoBean car = bean.getCar_info();
                holder.setText(R.id.tv_car_number, car.getCar_number());
                holder.setText(R.id.tv_driver_name, car.getDriver_name());
                GridView gridView = holder.getView(R.id.gv_days);
                // 一行 7 天，格子不滚动，高度按行数撑开
                gridView.getLayoutParams().height = (bean.getDays().size() + 6) / 7 * getResources().getDimensionPixelSize(R.dimen.schedual_day_height);
                // A new cell adapter is made on each bind and holds this car, so a tap reports
                // both the day and the car it belongs to.
                GirdViewAdapter adapter = new GirdViewAdapter(getContext(), bean.getDays(), car);
                adapter.setOnItemClickListener(new GirdViewAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position, HomeSchedualBean.DataBean.ListBean.DaysBean daysBean, HomeSchedualBean.DataBean.ListBean.CarInfoBean car_info) {
                        clickDay(daysBean, car_info);
                    }
                });
                gridView.setAdapter(adapter);
            }
        };
        rvScheldual.setAdapter(mAdapter);
        // The first load sets the spinner by hand, since no swipe started it.
        swfSchedual.setRefreshing(true);
        loadSchedual();
    }

    //空闲：派任务；忙碌：看该车排班
    private void clickDay(HomeSchedualBean.DataBean.ListBean.DaysBean daysBean, HomeSchedualBean.DataBean.ListBean.CarInfoBean car_info) {
        // Only 0 counts as idle; any other is_busy value opens the car's schedule detail for that
        // date instead.
        if (daysBean.getIs_busy() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("tasktype", 21);
            bundle.putSerializable("car_info", car_info);
            bundle.putString("date", daysBean.getDate());
            bundle.putString("car_id", car_info.getCar_id());
            bundle.putString("car_num", car_info.getCar_number());
            SendTaskDialogFragment dialogFragment = new SendTaskDialogFragment();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(getChildFragmentManager(), "SendTaskDialogFragment");
        } else {
            Intent intent = new Intent(getActivity(), SchedualDetailActivity.class);
            intent.putExtra("car_info", car_info);
            intent.putExtra("date", daysBean.getDate());
            intent.putExtra("car_id", car_info.getCar_id());
            intent.putExtra("car_num", car_info.getCar_number());
            startActivity(intent);
        }
    }

    private void loadSchedual() {
        HashMap<String, String> params = new HashMap<>();
        params.put("keywords", keywords);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        schedualModel.loadSchedualBeanList(params).subscribe(new Observer<HomeSchedualBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HomeSchedualBean bean) {
                // The spinner stops before the status check, so it also stops when the server
                // reports an error.
                swfSchedual.setRefreshing(false);
                // On a non-200 status only a toast is shown, and the previous rows and tabs stay
                // as they were.
                if (bean.getStatus_code() != 200) {
                    ToastUtils.showMessageShort(bean.getMessage());
                    return;
                }
                mDataList.clear();
                mDataList.addAll(bean.getData().getList());
                mAdapter.notifyDataSetChanged();
                // Old tabs are removed first. When the list is empty, no tabs are added and the
                // server's empty message fills the note area.
                tlSelectedTab.removeAllTabs();
                if (mDataList.isEmpty()) {
                    rlDaynote.setVisibility(View.VISIBLE);
                    tvDaynote.setText(bean.getData().getEmpty_list_message());
                    return;
                }
                // Tab labels come from the first car only. TabLayout selects the first tab added,
                // which fires onTabSelected and fills the day note for index 0.
                for (HomeSchedualBean.DataBean.ListBean.DaysBean day : mDataList.get(0).getDays()) {
                    tlSelectedTab.addTab(tlSelectedTab.newTab().setText(day.getText()));
                }
            }

            @Override
            public void onError(Throwable e) {
                swfSchedual.setRefreshing(false);
                // On failure the list and tabs are left unchanged; only the exception message is
                // shown.
                ToastUtils.showMessageShort(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //选中那天有几辆车空闲、几辆忙碌
    private void showDayNote(int position) {
        // Counts cars whose day at this index has is_busy 0; all the others count as busy. With 5
        // cars and 2 idle, the note reads 2 idle and 3 busy.
        int idle = 0;
        for (HomeSchedualBean.DataBean.ListBean bean : mDataList) {
            if (bean.getDays().get(position).getIs_busy() == 0) {
                idle++;
            }
        }
        rlDaynote.setVisibility(View.VISIBLE);
        // The label comes from the first car's day at the same index, so it matches the tab text.
        tvDaynote.setText(String.format("%s 空闲 %d 辆，忙碌 %d 辆", mDataList.get(0).getDays().get(position).getText(), idle, mDataList.size() - idle));
    }

    /**
     * 筛选：关键字（车牌/司机）和起止日期，结果以 FliterBean 类型 1 回来
     */
    public void taskToFliterActivity() {
        // The current filters go along with which = 1. The chosen values return through
        // onMessageEvent() rather than as an activity result.
        Intent intent = new Intent(getActivity(), FliterActivity.class);
        intent.putExtra("keywords", keywords);
        intent.putExtra("start_time", start_time);
        intent.putExtra("end_time", end_time);
        intent.putExtra("which", 1);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FliterBean bean) {
        // Events of other types, such as type 2 used by TaskFragment, are ignored here.
        if (bean.getFliterType() == 1) {
            keywords = bean.getFliterContent() == null ? "" : bean.getFliterContent();
            start_time = bean.getStartTime() == null ? "" : bean.getStartTime();
            end_time = bean.getEndTime() == null ? "" : bean.getEndTime();
            // The spinner is set by hand because this reload is not started by a swipe.
            swfSchedual.setRefreshing(true);
            loadSchedual();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * These BaseFragment callbacks are empty here; progress shows only through the swipe-refresh
     * spinner.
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

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
