/*
 * Lists the cars the server reports as idle between the start and end times given in the intent,
 * and lets the user tick several of them. initView builds the row adapter and the confirm button,
 * then calls loadData. loadData fills mDataList and pre-ticks cars that match the selected extra
 * by user_car_id. mChecked is the state the two share: the row checkboxes add to and remove from
 * it, and the confirm button reads it. On confirm the ticked cars go back on the default EventBus
 * and the screen closes.
 */
package com.like.cdxm.car.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.baocar.base.BaseActivity;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.car.bean.CarIdelTimeListBean;
import com.like.cdxm.http.bean.DataParent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择 start_time 到 end_time 内空闲的车辆（可多选，selected 里的车默认勾上），
 * 确定后回传 CarIdelTimeListBean（type 原样带回）并关闭
 */
public class ChooseCarSendOrderActivity extends BaseActivity {
    /**
     * Server rows in display order. The adapter holds this same list, so appending here and then
     * notifying the adapter updates the screen.
     */
    private List<CarIdelTimeListBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Ticked cars. Entries are the same objects as in mDataList, so contains and remove work even
     * if DataBean does not override equals.
     */
    private List<CarIdelTimeListBean.DataBean> mChecked = new ArrayList<>();
    private CommonAdapter<CarIdelTimeListBean.DataBean> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        getTv_title().setText("选择车辆");
        isShowMSGCount(false);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<CarIdelTimeListBean.DataBean>(this, R.layout.item_choose_car, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final CarIdelTimeListBean.DataBean car, int position) {
                holder.setText(R.id.tv_driver, String.format("%s %s", car.getDriver_name(), car.getDriver_mobile()));
                CheckBox ckbCar = holder.getView(R.id.ckb_car);
                // The listener is cleared first because rows are recycled. Otherwise setChecked
                // below would fire the previous car's listener and add or remove the wrong car
                // from mChecked.
                ckbCar.setOnCheckedChangeListener(null);
                // A car with car_source 2 gets a suffix after its plate number. Any other value
                // shows the plate number alone.
                ckbCar.setText(car.getCar_source() == 2 ? car.getCar_number() + "（外调）" : car.getCar_number());
                ckbCar.setChecked(mChecked.contains(car));
                ckbCar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Unticking removes only the first matching entry.
                        if (isChecked) mChecked.add(car);
                        else mChecked.remove(car);
                    }
                });
            }
        };
        rvList.setAdapter(mAdapter);
        TextView tvSure = findViewById(R.id.tv_sure);
        tvSure.setVisibility(View.VISIBLE);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with nothing ticked shows a toast and keeps the screen open.
                if (mChecked.isEmpty()) {
                    ToastUtils.showMessageShort("请选择车辆");
                    return;
                }
                CarIdelTimeListBean bean = new CarIdelTimeListBean();
                // The type extra is copied back unchanged and defaults to 0 when absent, so the
                // receiver can tell which caller the result is for.
                bean.setType(getIntent().getIntExtra("type", 0));
                List<CarIdelTimeListBean.DataBean> data = new ArrayList<>();
                // The list is walked in mDataList order, not tick order. For example, ticking row
                // 3 and then row 1 yields [row 1, row 3].
                for (CarIdelTimeListBean.DataBean car : mDataList) if (mChecked.contains(car)) data.add(car);
                bean.setData(data);
                // The result goes back through EventBus, not setResult, so only a subscriber
                // registered for CarIdelTimeListBean receives it.
                EventBus.getDefault().post(bean);
                finish();
            }
        });
        loadData();
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("start_time", getIntent().getStringExtra("start_time"));
        params.put("end_time", getIntent().getStringExtra("end_time"));
        String orderId = getIntent().getStringExtra("order_id");
        // A missing order_id is sent as an empty string rather than being left out.
        params.put("order_id", orderId == null ? "" : orderId);
        new RetrofitClient(this, "https://api.example/", false)
                .create(Api_XCMS.class)
                .getCarIdelTimeList(params)
                .compose(RetrofitClient.schedulersTransformer)
                .subscribe(new Observer<DataParent<List<CarIdelTimeListBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DataParent<List<CarIdelTimeListBean.DataBean>> result) {
                        // Only status 200 fills the list. Any other code shows the server message
                        // in the error view.
                        if (result.getStatus_code() == 200) {
                            mDataList.addAll(result.getData());
                            CarIdelTimeListBean selected = (CarIdelTimeListBean) getIntent().getSerializableExtra("selected");
                            if (selected != null && selected.getData() != null) {
                                for (CarIdelTimeListBean.DataBean selectedCar : selected.getData()) {
                                    for (CarIdelTimeListBean.DataBean car : mDataList) {
                                        // Ids are compared as strings, so cars passed in from an
                                        // earlier pick match the fresh server objects even though
                                        // they are different instances. Each match adds the fresh
                                        // object, which keeps mChecked consistent with mDataList.
                                        if (String.valueOf(car.getUser_car_id()).equals(String.valueOf(selectedCar.getUser_car_id()))) mChecked.add(car);
                                    }
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            // A successful but empty response still shows the error view, using
                            // the server message.
                            if (mDataList.isEmpty()) toggleShowError(true, result.getMessage(), null);
                        } else {
                            toggleShowError(true, result.getMessage(), null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures only show a toast, and the list stays as it was.
                        ToastUtils.showMessageShort(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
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
