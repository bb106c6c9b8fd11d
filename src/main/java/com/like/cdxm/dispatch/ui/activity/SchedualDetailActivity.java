/*
 * Runs a two-step load. loadMonth fetches the car's month, rebuilds the calendar grid and car
 * details, and then calls loadDay for the selected date's busy times and tasks. mDate is the
 * shared state: tapping a day sets it and reloads only that day, while picking a month resets it
 * to the first of that month and reloads both. The three lists are owned here and handed to the
 * adapters by reference, so each refresh clears and refills them in place and then notifies. A
 * SchedualDetailEvent triggers a full reload; registration starts in initView and ends in
 * onDestroy.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview_wbj.builder.TimePickerBuilder;
import com.bigkoo.pickerview_wbj.listener.OnTimeSelectListener;
import com.example.baocar.base.BaseActivity;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.dispatch.bean.CarDaySchedualBean;
import com.like.cdxm.dispatch.bean.CarMonthSchedualBean;
import com.like.cdxm.dispatch.bean.HomeSchedualBean;
import com.like.cdxm.dispatch.bean.SchedualDetailEvent;
import com.like.cdxm.dispatch.model.ISchedualMonthModel;
import com.like.cdxm.dispatch.model.SchedualMonthModelImpl;
import com.like.cdxm.dispatch.ui.fragment.SendTaskDialogFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一辆车的排班：月历（忙碌的日子标色）、选中那天的忙碌时段和任务、车辆信息；可从这里给这辆车派任务。
 * 启动参数：car_id、car_num、date（yyyy-MM-dd）、car_info（可无）
 */
public class SchedualDetailActivity extends BaseActivity {

    @BindView(R.id.tv_carnum)
    TextView tvCarnum;
    @BindView(R.id.tv_date_selected)
    TextView tvDateSelected;
    @BindView(R.id.ll_date_selector)
    LinearLayout llDateSelector;
    @BindView(R.id.ll_carnum_con)
    LinearLayout llCarnumCon;
    @BindView(R.id.rv_calendar_schedual)
    RecyclerView rvCalendarSchedual;
    @BindView(R.id.rv_busy_time)
    RecyclerView rvBusyTime;
    @BindView(R.id.rv_day_schedual)
    RecyclerView rvDaySchedual;
    @BindView(R.id.add_task)
    TextView addTask;
    @BindView(R.id.car_info)
    TextView carInfo;
    @BindView(R.id.tv_next_baoyang)
    TextView tvNextBaoyang;
    @BindView(R.id.tv_safe_time)
    TextView tvSafeTime;
    @BindView(R.id.tv_year_time)
    TextView tvYearTime;
    @BindView(R.id.tv_drive_length)
    TextView tvDriveLength;
    @BindView(R.id.ll_con_con)
    LinearLayout llConCon;
    @BindView(R.id.nestedscrollview)
    LinearLayout nestedscrollview;
    @BindView(R.id.ll_con_car)
    LinearLayout ll_con_car;

    private ISchedualMonthModel schedualMonthModel = new SchedualMonthModelImpl();
    /**
     * Parses mDate and the server's day dates; the substring calls in loadMonth and the calendar
     * cells rely on this same layout.
     */
    private SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private String mCar_id;
    private String mCar_num;
    /**
     * Only passed, unchanged, to the send-task dialog.
     */
    private HomeSchedualBean.DataBean.ListBean.CarInfoBean mCarInfo;
    //选中的日子 yyyy-MM-dd，月历显示它所在的月
    private String mDate;
    //月历格子，月初前补 null 对齐星期
    private List<CarMonthSchedualBean.DataBean.DaysBean> mMonthDays = new ArrayList<>();
    /**
     * Shown one string per row, exactly as the server sends them.
     */
    private List<String> mBusyTimes = new ArrayList<>();
    private List<CarDaySchedualBean.DataBean.ListBean> mDayTasks = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedual_detail;
    }

    @Override
    public void initPresenter() {
        mCar_id = getIntent().getStringExtra("car_id");
        mCar_num = getIntent().getStringExtra("car_num");
        // mDate must be a full yyyy-MM-dd string. loadMonth takes substrings 0-4, 5-7 and 0-7,
        // which throw on a shorter string, and a missing extra gives null there.
        mDate = getIntent().getStringExtra("date");
        mCarInfo = (HomeSchedualBean.DataBean.ListBean.CarInfoBean) getIntent().getSerializableExtra("car_info");
    }

    @Override
    public void initView() {
        getTv_title().setText("车辆排班");
        isShowMSGCount(false);
        // Registered before any load and paired with the unregister in onDestroy; EventBus needs
        // the @Subscribe method below to accept this registration.
        EventBus.getDefault().register(this);
        tvCarnum.setText(mCar_num);
        // Seven columns, one per weekday, so the null padding from loadMonth moves day 1 into its
        // weekday column.
        rvCalendarSchedual.setLayoutManager(new GridLayoutManager(this, 7));
        rvCalendarSchedual.setAdapter(new CommonAdapter<CarMonthSchedualBean.DataBean.DaysBean>(this, R.layout.item_calendar_day, mMonthDays) {
            @Override
            protected void convert(ViewHolder holder, final CarMonthSchedualBean.DataBean.DaysBean day, int position) {
                // Padding cells get blank text, no background and no listener. Clearing matters
                // because a recycled holder may still carry an earlier day's click handler.
                if (day == null) {
                    holder.setText(R.id.tv_day, "");
                    holder.setBackgroundRes(R.id.tv_day, 0);
                    holder.setOnClickListener(R.id.tv_day, null);
                    return;
                }
                // Keeps the characters from index 8, the day of month; a date ending in -05 shows
                // 05 with its leading zero.
                holder.setText(R.id.tv_day, day.getDate().substring(8));
                // An is_busy of 0 means no background; any other value shows the busy drawable.
                holder.setBackgroundRes(R.id.tv_day, day.getIs_busy() == 0 ? 0 : R.drawable.ic_schdual_busy);
                // The selected day is found by comparing full strings, so mDate and the server's
                // dates must share one format.
                holder.setTextColor(R.id.tv_day, day.getDate().equals(mDate) ? getResources().getColor(R.color.color_theme_cdzs) : Color.BLACK);
                holder.setOnClickListener(R.id.tv_day, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDate = day.getDate();
                        // Only redraws the grid to move the highlight; the month is not fetched
                        // again, and only the day reloads.
                        rvCalendarSchedual.getAdapter().notifyDataSetChanged();
                        loadDay();
                    }
                });
            }
        });
        rvBusyTime.setLayoutManager(new LinearLayoutManager(this));
        rvBusyTime.setAdapter(new CommonAdapter<String>(this, R.layout.item_busy_time, mBusyTimes) {
            @Override
            protected void convert(ViewHolder holder, String time, int position) {
                holder.setText(R.id.tv_busy_time, time);
            }
        });
        rvDaySchedual.setLayoutManager(new LinearLayoutManager(this));
        rvDaySchedual.setAdapter(new CommonAdapter<CarDaySchedualBean.DataBean.ListBean>(this, R.layout.item_day_schedual, mDayTasks) {
            @Override
            protected void convert(ViewHolder holder, CarDaySchedualBean.DataBean.ListBean task, int position) {
                holder.setText(R.id.tv_ordernum, String.format("订单编号: %s", task.getOrder_num()));
                // Begin and end are joined with a hyphen, exactly as the server sends them.
                holder.setText(R.id.tv_journey_time, String.format("%s-%s", task.getTravel_begin_at(), task.getTravel_end_at()));
                holder.setText(R.id.tv_customer, task.getCustomer_company());
                holder.setText(R.id.tv_journey_des, task.getTravel_content());
            }
        });
        llDateSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMonth();
            }
        });
        addTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // tasktype is fixed at 22 here. The dialog gets the current mDate, so a day tapped
                // before adding a task becomes that task's date.
                bundle.putInt("tasktype", 22);
                bundle.putSerializable("car_info", mCarInfo);
                bundle.putString("date", mDate);
                bundle.putString("car_id", mCar_id);
                bundle.putString("car_num", mCar_num);
                SendTaskDialogFragment dialogFragment = new SendTaskDialogFragment();
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getSupportFragmentManager(), "SendTaskDialogFragment");
            }
        });
        // The first load comes at the end of initView, after all three adapters exist, because its
        // callbacks call notifyDataSetChanged on them.
        loadMonth();
    }

    //选月份，选中日子改为该月 1 号
    private void selectMonth() {
        // The picker opens on mDate's month. If parsing fails, the calendar keeps the current time
        // and the stack trace is printed.
        Calendar date = Calendar.getInstance();
        try {
            date.setTime(sdfYMD.parse(mDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date selected, View v) {
                // Only year and month are picked, so mDate becomes that month's first day in
                // yyyy-MM-01 form and the earlier selected day is dropped.
                mDate = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(selected) + "-01";
                loadMonth();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setDate(date)
                .setLabel("年", "月", "", "", "", "")
                .build().show();
    }

    private void loadMonth() {
        // The heading and the month parameter both come from mDate's leading characters: 0-4 for
        // the year, 5-7 for the month, and 0-7 for yyyy-MM.
        tvDateSelected.setText(mDate.substring(0, 4) + "年" + mDate.substring(5, 7) + "月");
        HashMap<String, String> params = new HashMap<>();
        params.put("car_id", mCar_id);
        params.put("month", mDate.substring(0, 7));
        schedualMonthModel.loadCarMonthSchedualDetail(params).subscribe(new Observer<CarMonthSchedualBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CarMonthSchedualBean bean) {
                // A status other than 200 leaves the grid and car details as they were and only
                // toasts the message.
                if (bean.getStatus_code() != 200) {
                    ToastUtils.showMessageShort(bean.getMessage());
                    return;
                }
                // Car details come from each month reply and replace the car_num shown from the
                // intent.
                CarMonthSchedualBean.DataBean.CarInfoBean car = bean.getData().getCar_info();
                tvCarnum.setText(car.getCar_number());
                carInfo.setText(String.format("%s %s座  %s %s", car.getCar_type(), car.getSeat_num(), car.getDriver_name(), car.getDriver_mobile()));
                tvNextBaoyang.setText(car.getNext_maintain_at());
                tvSafeTime.setText(car.getInsurance_at());
                tvYearTime.setText(car.getInspection_at());
                tvDriveLength.setText(car.getMileage());
                // Cleared only after a 200 reply, so a failed month request keeps the old grid.
                mMonthDays.clear();
                Calendar first = Calendar.getInstance();
                try {
                    // The first entry in days sets the weekday offset, so the reply needs at least
                    // one day. If that date fails to parse, first keeps the current time and the
                    // offset follows today's weekday.
                    first.setTime(sdfYMD.parse(bean.getData().getDays().get(0).getDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //周日为第一列
                for (int i = 1; i < first.get(Calendar.DAY_OF_WEEK); i++) {
                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the loop adds
                    // DAY_OF_WEEK minus one nulls; a month starting on a Wednesday, 4, gets three
                    // blank cells.
                    mMonthDays.add(null);
                }
                mMonthDays.addAll(bean.getData().getDays());
                rvCalendarSchedual.getAdapter().notifyDataSetChanged();
                // The day load starts only after the grid is rebuilt, so both requests use the
                // same mDate.
                loadDay();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showMessageShort(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Reads mDate when called. The lists are cleared and refilled only on a 200 reply; otherwise
     * the last day's rows stay.
     */
    private void loadDay() {
        HashMap<String, String> params = new HashMap<>();
        params.put("car_id", mCar_id);
        params.put("date", mDate);
        schedualMonthModel.loadCarSchedualDetail(params).subscribe(new Observer<CarDaySchedualBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CarDaySchedualBean bean) {
                if (bean.getStatus_code() != 200) {
                    ToastUtils.showMessageShort(bean.getMessage());
                    return;
                }
                mBusyTimes.clear();
                // addAll needs non-null lists from the reply, both busy_time and list.
                mBusyTimes.addAll(bean.getData().getBusy_time());
                mDayTasks.clear();
                mDayTasks.addAll(bean.getData().getList());
                rvBusyTime.getAdapter().notifyDataSetChanged();
                rvDaySchedual.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showMessageShort(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //派了任务、改了订单后重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SchedualDetailEvent event) {
        // A full month reload, which reloads the day as well, since a new or changed task can
        // alter both the busy marks and the day's list.
        loadMonth();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initView, so this activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void leftImgClick() {
        finish();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
