/*
 * Binds one row per order in a bill: order number, dispatcher, amounts, travel time and settlement
 * status, plus a nested list of the order's cars and drivers. Status 1 (unsettled) shows the
 * action bar with the modify and confirm buttons; status 2 (settled) hides it. Button taps go to
 * an OnButtonClickListener, phone taps go to a CallPhoneListener, and tapping the row opens
 * OrderDetailCDZSActivity for the order. The phone listener is also passed into each nested
 * adapter at bind time.
 */
package com.like.cdxm.bills.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.baocar.widget.StateButton;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.bills.bean.BillDetailListBean;
import com.like.cdxm.dispatch.ui.activity.OrderDetailCDZSActivity;

import java.util.List;

/**
 * 账单详情列表
 */
public class BillDetailListAdapter extends CommonAdapter<BillDetailListBean.DataBean.ListBean> {

    private Context context;
    public CallPhoneListener callPhoneListener; //拨打电话
    private OnButtonClickListener onButtonClickListener;
    private List<BillDetailListBean.DataBean.ListBean> datas;
    private onItemClickListener onItemClickListener;
    private int tab_position;

    public CallPhoneListener getCallPhoneListener() {
        return callPhoneListener;
    }

    public void setCallPhoneListener(CallPhoneListener callPhoneListener) {
        this.callPhoneListener = callPhoneListener;
    }

    public BillDetailListAdapter(Context context, int layoutId, List<BillDetailListBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, final BillDetailListBean.DataBean.ListBean listBean, final int position) {
        holder.setText(R.id.tv_order_number, listBean.getOrder_num());
        holder.setText(R.id.tv_jidiao_name, listBean.getCustomer_yardman_name());
        // Money is shown as received after a ¥ sign; it stays a string here and is parsed only
        // when confirm is tapped.
        holder.setText(R.id.tv_yinshou_money, "¥" + listBean.getMoney());
        holder.setText(R.id.tv_should_take, "¥" + listBean.getReceivable());
        holder.setText(R.id.tv_time, listBean.getTravel_time());
        TextView tvType = holder.getView(R.id.tv_type);
        LinearLayout ll_bottom_view = holder.getView(R.id.ll_bottom_view);
        View view_line = holder.getView(R.id.view_line);
        // Any other status leaves the text, color and visibility that the recycled row last had.
        if (listBean.getBill_status() == 1) {
            tvType.setText("未结款");
            tvType.setTextColor(Color.parseColor("#FFFFBE1A"));
            ll_bottom_view.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        } else if (listBean.getBill_status() == 2) {
            tvType.setText("已结款");
            tvType.setTextColor(Color.parseColor("#FF59D16F"));
            ll_bottom_view.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
        LinearLayout ll_root = holder.getView(R.id.ll_root);

        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailCDZSActivity.class);
                intent.putExtra("order_id", listBean.getOrder_id());
                context.startActivity(intent);
            }
        });

        Button modify_money = holder.getView(R.id.bt_modify_money);
        modify_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // position is the index this row had when convert ran; it is captured at bind
                    // time.
                    onButtonClickListener.OnChangeMoney(v, position, listBean);
                }
            }
        });
        StateButton confirm_money = holder.getView(R.id.bt_confirm_money);
        confirm_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // 金额不大于0时走支付，否则确认结款
                    if (!TextUtils.isEmpty(listBean.getMoney()) && Double.valueOf(listBean.getMoney()) <= 0) {
                        // Examples: "-5" or "0" calls onPayment, "12.5" calls OnConfirmMoney, and
                        // an empty or null value also confirms. A non-empty value must parse as a
                        // number, because Double.valueOf throws NumberFormatException otherwise.
                        onButtonClickListener.onPayment(v, position, listBean);
                    } else {
                        onButtonClickListener.OnConfirmMoney(v, position, listBean);
                    }

                }
            }
        });

        View mobile = holder.getView(R.id.iv_phone1);
        mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callPhoneListener != null) {
                    callPhoneListener.CallPhone(listBean.getCustomer_mobile());
                }
            }
        });

        // Each bind creates a new layout manager and a new nested adapter for the row's cars,
        // handing over callPhoneListener as it is at that moment. A listener set later reaches
        // nested rows only after they rebind.
        RecyclerView ry_driver = holder.getView(R.id.ry_driver);
        ry_driver.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ry_driver.setAdapter(new BillDetailDriverCarAdapter(context, listBean.getCar_info(), listBean.getOrder_id(), callPhoneListener));
    }

    public OnButtonClickListener getOnButtonClickListener() {
        return onButtonClickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public onItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick();
    }

    /**
     * The screen that owns the list implements this; BillDetailNotCompleteAdapter uses the same
     * interface.
     */
    public interface OnButtonClickListener {
        /**
         * 修改金额
         */
        void OnChangeMoney(View view, int position, BillDetailListBean.DataBean.ListBean listBean);

        /**
         * 确认
         */
        void OnConfirmMoney(View view, int position, BillDetailListBean.DataBean.ListBean listBean);

        /**
         * 支付
         */
        void onPayment(View view, int position, BillDetailListBean.DataBean.ListBean listBean);

    }

}
