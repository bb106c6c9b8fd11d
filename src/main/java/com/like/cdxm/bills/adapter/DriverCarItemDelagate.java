/*
 * Binds one car row of a bill: the car number, the driver name, and a different car icon when
 * car_source is 2. The phone icon passes the driver's number to the listener, and a tap on the row
 * opens OrderDetailCDZSActivity with the order id given at construction.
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
import com.like.cdxm.bills.bean.BillDetailListBean;
import com.like.cdxm.dispatch.ui.activity.OrderDetailCDZSActivity;
/**
 * 客户账单里的车辆、司机行：点电话拨打司机，点整行打开订单详情
 */
public class DriverCarItemDelagate implements ItemViewDelegate<BillDetailListBean.DataBean.ListBean.CarInfoBean>{
    private Context context;
    private CallPhoneListener onCallPhoneListener;
    /**
     * There is one id per delegate, so every row bound by this delegate opens the same order.
     */
    private String order_id;
    public DriverCarItemDelagate(Context context, String order_id, CallPhoneListener onCallPhoneListener) {
        this.order_id=order_id;
        this.context=context;
        this.onCallPhoneListener=onCallPhoneListener;
    }
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_drivercar;
    }
    @Override
    public boolean isForViewType(BillDetailListBean.DataBean.ListBean.CarInfoBean item, int position) {
        // The parameter already has this type, so any non-null item matches and only null is
        // rejected.
        return item instanceof BillDetailListBean.DataBean.ListBean.CarInfoBean;
    }
    @Override
    public void convert(ViewHolder holder, final BillDetailListBean.DataBean.ListBean.CarInfoBean carInfoBean, int position) {
        ImageView iv_car_type=holder.getView(R.id.tv_car_type);
        TextView tv_car_number=holder.getView(R.id.tv_car_number);
        tv_car_number.setText(carInfoBean.getCar_number());
        // Only source 2 changes the icon; for any other value this method does not touch the
        // image.
        if(carInfoBean.getCar_source()==2){
            iv_car_type.setImageResource(R.drawable.car_other);
        }
        // The concatenation gives, for example, "Li," for a driver named Li, and "null," when the
        // name is missing.
        holder.setText(R.id.tv_user_name,carInfoBean.getDriver_name()+",");
        // The listeners are set on every bind so that they capture this row's bean rather than one
        // bound earlier to the reused holder.
        holder.getView(R.id.iv_driver_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                intent.putExtra("order_id",order_id);
                context.startActivity(intent);
            }
        });
    }
}
