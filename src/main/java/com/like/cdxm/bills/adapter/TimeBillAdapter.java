/*
 * Binds each time-bill list item to a row showing order number, dispatcher, amounts, trip time and
 * bill status, plus a nested car list built by TimeBillDriverCarAdapter. Button taps are routed to
 * OnButtonClickListener and the customer phone icon to CallPhoneListener, both read when the tap
 * happens. callPhoneListener is also passed into each nested adapter at bind time, so it should be
 * set before rows bind or the car rows keep the old value. setData swaps the list and redraws.
 */
package com.like.cdxm.bills.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.bills.bean.TimeBillListBean;
import com.like.cdxm.dispatch.ui.activity.OrderDetailCDZSActivity;

import java.util.List;

public class TimeBillAdapter extends CommonAdapter<TimeBillListBean.DataBean.ListBean> {
    private List<TimeBillListBean.DataBean.ListBean> datas;
    private Context context;
    /**
     * Public and also reachable through the setter; whichever is set last is what later binds and
     * taps see.
     */
    public CallPhoneListener callPhoneListener;
    private OnButtonClickListener onButtonClickListener;
    private onItemClickListener onItemClickListener;
    private int tab_position;
    public TimeBillAdapter(Context context, int layoutId, List<TimeBillListBean.DataBean.ListBean> datas,int tab_position) {
        super(context, layoutId, datas);
        this.context = context;
        this.datas = datas;
        this.context = context;
        this.tab_position=tab_position;

    }

    @Override
    protected void convert(ViewHolder holder, TimeBillListBean.DataBean.ListBean listBean, final int position) {
        holder.setText(R.id.tv_order_number, listBean.getOrder_num());//订单编号
        holder.setText(R.id.tv_jidiao_name, listBean.getCustomer_yardman_name());
        holder.setText(R.id.tv_yinshou_money, "¥" + listBean.getMoney());
        holder.setText(R.id.tv_should_take, "¥" + listBean.getReceivable());
        holder.setText(R.id.tv_time, listBean.getTravel_time());
        // Hands the customer's number to callPhoneListener instead of dialing here; nothing
        // happens when no listener is set.
        holder.getView(R.id.iv_phone1).setOnClickListener(new View.OnClickListener() {//客户电话
            @Override
            public void onClick(View v) {
                if (callPhoneListener != null) {
                    callPhoneListener.CallPhone(listBean.getCustomer_mobile());
                }
            }
        });
        TextView tv_type = holder.getView(R.id.tv_type);
        LinearLayout ll_bottom_view = holder.getView(R.id.ll_bottom_view);
        View view_line = holder.getView(R.id.view_line);
        // Bill status 1 shows the bottom button bar and its divider line, and status 2 hides both,
        // so only unsettled bills offer the price and payment buttons.
        if (listBean.getBill_status() ==1) {//1-待结款 2已结款
            tv_type.setText("未结款");
            tv_type.setTextColor(Color.parseColor("#ffffbe1a"));
            ll_bottom_view.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);

        } else if (listBean.getBill_status() ==2) {
            tv_type.setText("已结款");
            tv_type.setTextColor(Color.parseColor("#ff59d16f"));
            ll_bottom_view.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        // Tapping anywhere else in the row opens the order detail screen for this item's order_id.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到订单详情页
                Intent intent= new Intent(context,OrderDetailCDZSActivity.class);
                intent.putExtra("order_id",listBean.getOrder_id());
                context.startActivity(intent);
            }
        });
        holder.getView(R.id.bt_modify_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the bind-time position captured by this listener, passed along with
                // the bean.
                if (onButtonClickListener != null) {
                    onButtonClickListener.OnChangeMoney(v, position, listBean);
                }
            }
        });
        holder.getView(R.id.bt_confirm_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // A non-empty money value that parses to zero or less goes to onPayment, and
                    // any other value goes to OnConfirmMoney; for example "0" and "-50" call
                    // onPayment, while "120.5" and an empty string call OnConfirmMoney, because
                    // the empty check stops before parsing.
                    if(!TextUtils.isEmpty(listBean.getMoney())&&Double.valueOf(listBean.getMoney())<=0){
                        onButtonClickListener.onPayment(v, position, listBean);
                    }else{
                        onButtonClickListener.OnConfirmMoney(v, position, listBean);
                    }
                }
            }
        });

        RecyclerView driver = holder.getView(R.id.ry_driver);
        driver.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The nested adapter gets this row's order_id so that a tap on any car row opens the same
        // order detail as the parent row.
        driver.setAdapter(new TimeBillDriverCarAdapter(context, listBean.getCar_info(),listBean.getOrder_id(),callPhoneListener));
    }
    /**
     * Reassigns the list field kept by this class and the base adapter's, and redraws every row.
     */
    public void setData(List<TimeBillListBean.DataBean.ListBean> datas) {
        this.datas=datas;
        mDatas=datas;
        // The redraw follows both assignments, so every row rebinds from the new list.
        notifyDataSetChanged();
    }

    /**
     * The three callbacks are the price change, the confirm receipt and the payment paths chosen
     * in convert.
     */
    public interface OnButtonClickListener {
        void OnConfirmMoney(View view, int position, TimeBillListBean.DataBean.ListBean listBean);//确定款项

        void OnChangeMoney(View view, int position, TimeBillListBean.DataBean.ListBean listBean);//修改价格

        void onPayment(View view, int position, TimeBillListBean.DataBean.ListBean listBean);//付款
    }

    public CallPhoneListener getCallPhoneListener() {
        return callPhoneListener;
    }

    public void setCallPhoneListener(CallPhoneListener callPhoneListener) {
        this.callPhoneListener = callPhoneListener;
    }
    public OnButtonClickListener getOnButtonClickListener() {
        return onButtonClickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
    public interface onItemClickListener {
        void onItemClick();
    }
    public TimeBillAdapter.onItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(TimeBillAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
