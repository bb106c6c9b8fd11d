/*
 * Backs a grid of day cells for one car's schedule. Each cell shows the day's text, a status
 * background picked by the busy flag, and either an add-task prompt or the customer name. Tapping
 * a cell passes the position, that day and the car info to the listener set through
 * setOnItemClickListener. The car info is fixed at construction and sent unchanged with every
 * click.
 */
package com.like.cdxm.dispatch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.baocar.utils.GsonUtil;
import com.example.baocar.utils.LogUtil;
import com.like.cdxm.R;
import com.like.cdxm.dispatch.bean.HomeSchedualBean;

import java.util.List;

public class GirdViewAdapter extends BaseAdapter {
    private static final String TAG = GirdViewAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * Held by reference and read directly by getCount, getItem and getView, so changes to the
     * caller's list show up on the next redraw.
     */
    private List<HomeSchedualBean.DataBean.ListBean.DaysBean> datas;
    private HomeSchedualBean.DataBean.ListBean.CarInfoBean car_info;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClick(int position, HomeSchedualBean.DataBean.ListBean.DaysBean daysBean, HomeSchedualBean.DataBean.ListBean.CarInfoBean car_info);
    }

    public GirdViewAdapter(Context context, List<HomeSchedualBean.DataBean.ListBean.DaysBean> datas, HomeSchedualBean.DataBean.ListBean.CarInfoBean car_info) {
        this.mContext = context;
        this.datas = datas;
        this.car_info = car_info;
        // Both inputs are logged as JSON once, when the adapter is built.
        LogUtil.e(TAG, "DaysBean:" + GsonUtil.GsonString(datas));
        LogUtil.e(TAG, "CarInfoBean:" + GsonUtil.GsonString(car_info));

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public HomeSchedualBean.DataBean.ListBean.DaysBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is not reused, so the ViewHolder
        // only groups this call's lookups.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_schedual_child, parent, false);
        ViewHolder viewHolder = new ViewHolder();
        View ll_item_car_day = view.findViewById(R.id.ll_item_car_day);
        viewHolder.tv_day_time = view.findViewById(R.id.tv_day_time);
        viewHolder.view_day_status = view.findViewById(R.id.view_day_status);
        viewHolder.tv_coustomer_name = view.findViewById(R.id.tv_coustomer_name);
        final HomeSchedualBean.DataBean.ListBean.DaysBean daysBean = datas.get(position);
        String text = daysBean.getText();
        viewHolder.tv_day_time.setText(text);

        int is_busy = daysBean.getIs_busy();
        // Status 0 shows the add-task prompt with the idle icon, 1 the customer with the busy
        // icon, and 2 the customer with the half-busy icon. Any other value keeps the layout's
        // default text and background.
        if (is_busy == 0) {//空闲
            viewHolder.tv_coustomer_name.setText("添加任务");
            viewHolder.view_day_status.setBackgroundResource(R.drawable.ic_schdual_idle);
        } else if (1 == is_busy) {
            viewHolder.tv_coustomer_name.setText(daysBean.getCustomer_name());
            viewHolder.view_day_status.setBackgroundResource(R.drawable.ic_schdual_busy);
        } else if (2 == is_busy) {
            viewHolder.tv_coustomer_name.setText(daysBean.getCustomer_name());
            viewHolder.view_day_status.setBackgroundResource(R.drawable.ic_schdual_busy_half);
        }

        ll_item_car_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after the cell was drawn
                // still gets it. With none set, the tap is ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position, daysBean, car_info);
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        TextView tv_day_time;
        TextView tv_coustomer_name;
        View view_day_status;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
