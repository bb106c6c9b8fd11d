/*
 * Binds the unsettled orders of a bill with a checkbox on each row so several orders can be
 * picked; the row content matches BillDetailListAdapter. The check state lives in the bean, and
 * every change is reported through onCheckLinstenr with the row's current layout position. Modify
 * and confirm go through a BillDetailListAdapter.OnButtonClickListener. The car and driver list in
 * each row uses BillNotDriverCarAdapter with the phone listener as it is at bind time.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
 * 账单未结款
 */
public class BillDetailNotCompleteAdapter extends CommonAdapter<BillDetailListBean.DataBean.ListBean> {
    public onCheckLinstenr getOnCheckLinstenr() {
        return onCheckLinstenr;
    }
    private Context context;

    public CallPhoneListener getOnCallPhoneListener() {
        return onCallPhoneListener;
    }

    public void setOnCallPhoneListener(CallPhoneListener onCallPhoneListener) {
        this.onCallPhoneListener = onCallPhoneListener;
    }

    public CallPhoneListener onCallPhoneListener;
    public void setOnCheckLinstenr(onCheckLinstenr onCheckLinstenr) {
        this.onCheckLinstenr = onCheckLinstenr;
    }

    public onCheckLinstenr onCheckLinstenr;
    /**
     * Typed as BillDetailListAdapter's interface, so one listener object can serve both adapters
     * and confirm can reach its onPayment.
     */
    private BillDetailListAdapter.OnButtonClickListener onButtonClickListener;


    public BillDetailListAdapter.OnButtonClickListener getOnButtonClickListener() {
        return onButtonClickListener;
    }

    public void setOnButtonClickListener(BillDetailListAdapter.OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Unlike BillDetailListAdapter, this adapter keeps the list only in the base class.
     */
    public BillDetailNotCompleteAdapter(Context context, int layoutId, List<BillDetailListBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, BillDetailListBean.DataBean.ListBean listBean, int position) {
        // A null bean skips the whole bind, so the recycled row keeps the previous order's text
        // and listeners.
        if (listBean == null) return;
        holder.setText(R.id.tv_order_number, listBean.getOrder_num());
        holder.setText(R.id.tv_jidiao_name, listBean.getCustomer_yardman_name());
        holder.setText(R.id.tv_yinshou_money, "¥" + listBean.getMoney());
        holder.setText(R.id.tv_should_take, "¥" + listBean.getReceivable());
        CheckBox checkBox = holder.getView(R.id.cb_bill);
        // Checked state is read back from the bean on every bind. onCheckLinstenr has to store the
        // change in the bean or it is lost when the row rebinds. The recycled row's listener must not
        // hear this bean's state.
        checkBox.setOnCheckedChangeListener(null);
        // Runs while no listener is attached, so restoring the state reports nothing.
        if (listBean.isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The index is read at check time rather than taken from position, so it stays
                // right even if items above were inserted or removed without this row rebinding.
                int layoutPosition = holder.getLayoutPosition();
                if (onCheckLinstenr != null) {
                    onCheckLinstenr.onChecked(buttonView, layoutPosition, isChecked, listBean);
                }
            }
        });
        TextView tv_time = holder.getView(R.id.tv_time);
        tv_time.setText(listBean.getTravel_time());
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the time toggles the box, which fires the listener above just as a
                // direct tap would.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            }
        });
        RecyclerView ry_driver = holder.getView(R.id.ry_driver);
        TextView tvType = holder.getView(R.id.tv_type);
        View view_line = holder.getView(R.id.view_line);
        LinearLayout ll_bottom_view = holder.getView(R.id.ll_bottom_view);
        // Only unsettled rows (status 1) show the checkbox and action bar; settled rows hide them.
        // Any other status keeps the recycled row's previous state.
        if (listBean.getBill_status() == 1) {
            tvType.setText("未结款");
            tvType.setTextColor(Color.parseColor("#FFFFBE1A"));
            ll_bottom_view.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.VISIBLE);
        } else if (listBean.getBill_status() == 2) {
            tvType.setText("已结款");
            tvType.setTextColor(Color.parseColor("#FF59D16F"));
            ll_bottom_view.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        }
        StateButton confirm_money = holder.getView(R.id.bt_confirm_money);
        confirm_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // Money above 0 confirms; 0 or below goes to payment, for example "3.5"
                    // confirms and "0" pays. An empty or null value confirms, as in
                    // BillDetailListAdapter.
                    if (TextUtils.isEmpty(listBean.getMoney()) || Double.valueOf(listBean.getMoney()) > 0) {
                        // Here and in the modify button, position is the bind-time index, not the
                        // layout position that the checkbox reports.
                        onButtonClickListener.OnConfirmMoney(v, position, listBean);
                    } else {
                        onButtonClickListener.onPayment(v, position, listBean);
                    }

                }
            }
        });
        Button modify_money = holder.getView(R.id.bt_modify_money);
        modify_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.OnChangeMoney(v, position, listBean);
                }
            }
        });
        // Tapping the row body opens the order detail for this order id.
        View ll_bill_root = holder.getView(R.id.ll_bill_root);
        ll_bill_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailCDZSActivity.class);
                intent.putExtra("order_id", listBean.getOrder_id());
                context.startActivity(intent);
            }
        });

        ry_driver.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The order id is joined to "" so the delegate always gets a String; a null id becomes the
        // text "null".
        ry_driver.setAdapter(new BillNotDriverCarAdapter(context, listBean.getCar_info(), "" + listBean.getOrder_id(), onCallPhoneListener));
    }

    /**
     * isChecked is the box's new state, and view is the checkbox itself.
     */
    public interface onCheckLinstenr {
        void onChecked(View view, int pos, Boolean isChecked, BillDetailListBean.DataBean.ListBean listBean);
    }

    public interface OnButtonClickListener {
        /**
         * 修改金额
         */
        void OnChangeMoney(View view, int position, BillDetailListBean.DataBean.ListBean listBean);

        /**
         * 确认
         */
        void OnConfirmMoney(View view, int position, BillDetailListBean.DataBean.ListBean listBean);
    }

}
