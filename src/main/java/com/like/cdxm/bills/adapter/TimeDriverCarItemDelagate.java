/*
 * Binds one car of a time-bill order: plate number, an image for car_source 2, driver name, a
 * phone button and a tap area that opens the order detail. The context, parent order id and phone
 * listener come from the constructor and are shared by every row this delegate binds. Dialing is
 * left to the listener; the delegate only passes the driver's number.
 */
package com.like.cdxm.bills.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.baocar.widget.recyclerview.base.ItemViewDelegate;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.bills.bean.TimeBillListBean;
import com.like.cdxm.dispatch.ui.activity.OrderDetailCDZSActivity;

public class TimeDriverCarItemDelagate implements ItemViewDelegate<TimeBillListBean.DataBean.ListBean.CarInfoBean>{
    private Context context;
    private CallPhoneListener onCallPhoneListener;
    private String order_id;

    public TimeDriverCarItemDelagate(Context context, String order_id, CallPhoneListener onCallPhoneListener) {
        this.order_id=order_id;
        this.context=context;
        this.onCallPhoneListener=onCallPhoneListener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_drivercar;
    }

    @Override
    public boolean isForViewType(TimeBillListBean.DataBean.ListBean.CarInfoBean item, int position) {
        // The item is already typed as a car bean, so this is true for every non-null item and
        // false only for null.
        return item instanceof TimeBillListBean.DataBean.ListBean.CarInfoBean;
    }

    @Override
    public void convert(ViewHolder holder, final TimeBillListBean.DataBean.ListBean.CarInfoBean carInfoBean, int position) {
        ImageView iv_car_type=holder.getView(R.id.tv_car_type);
        TextView tv_car_number=holder.getView(R.id.tv_car_number);
        tv_car_number.setText(carInfoBean.getCar_number());
        // Only car_source 2 shows an image. Other values clear it, so a recycled view keeps no old
        // icon.
        if(carInfoBean.getCar_source()==2){
            iv_car_type.setImageResource(R.drawable.car_other);
        }else{
            iv_car_type.setImageDrawable(null);
        }
        // A comma is appended right after the driver name, so the layout shows the two as one
        // text.
        holder.setText(R.id.tv_user_name,carInfoBean.getDriver_name()+",");

        holder.getView(R.id.iv_driver_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener given, tapping the phone icon does nothing.
                if(onCallPhoneListener!=null){
                    onCallPhoneListener.CallPhone(carInfoBean.getDriver_mobile());
                }
            }
        });

        View ll_car_root=holder.getView(R.id.ll_car_root);
        ll_car_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(context,OrderDetailCDZSActivity.class);
                // Each car row opens the parent order's detail, not a page per car, since only the
                // order id given at construction is used.
                intent.putExtra("order_id",order_id);
                context.startActivity(intent);

            }
        });
    }
}
