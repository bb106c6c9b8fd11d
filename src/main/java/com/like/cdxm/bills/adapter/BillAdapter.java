/*
 * Binds one customer's billing summary per row: order totals, settled and unsettled months, order
 * counts and amounts. The tab index given at construction picks which of the settled and unsettled
 * blocks are shown. Tapping the row or either of its two icons opens BillDetailActivity for that
 * customer, with the tab it should start on. The phone icon only forwards the customer's mobile to
 * an OnCallPhoneListener set from outside.
 */
package com.like.cdxm.bills.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.bills.bean.BillListBean;
import com.like.cdxm.bills.ui.BillDetailActivity;

import java.util.List;

public class BillAdapter extends CommonAdapter<BillListBean.DataBean.ListBean> {
    public OnCallPhoneListener onCallPhoneListener;
    /**
     * Fixed for the adapter's life: 0 shows both blocks, 1 only the settled block, 2 only the
     * unsettled block.
     */
    private int tab_position;

    /**
     * Keeps the list and context in its own fields as well as passing them to the base class.
     */
    public BillAdapter(Context context, int layoutId, List<BillListBean.DataBean.ListBean> datas, int tab_position) {
        super(context, layoutId, datas);
        this.datas = datas;
        this.context = context;
        this.tab_position = tab_position;
    }

    private List<BillListBean.DataBean.ListBean> datas;

    @Override
    protected void convert(ViewHolder holder, final BillListBean.DataBean.ListBean listBean, int position) {
        // Amounts get a 元 suffix and counts a 单 suffix, appended to whatever the getters return.
        holder.setText(R.id.tv_bill_number, listBean.getTotal_order_money() + "元");
        holder.setText(R.id.tv_order_number, listBean.getTotal_order_num() + "单");
        holder.setText(R.id.tv_has_time, listBean.getPayed_month());
        holder.setText(R.id.tv_nothasbill_time, listBean.getNot_pay_month());
        holder.setText(R.id.tv_has_bill_number, listBean.getHas_pay_order_num() + "单");
        holder.setText(R.id.tv_nothasbill_number, listBean.getNot_pay_order_num() + "单");
        holder.setText(R.id.tv_has_bill_money, listBean.getHas_pay_money() + "元");
        holder.setText(R.id.tv_nothas_bill_money, listBean.getNot_pay_money() + "元");
        RelativeLayout rl_complete = holder.itemView.findViewById(R.id.rl_complete);//已结款
        RelativeLayout rl_not_complete = holder.itemView.findViewById(R.id.rl_not_complete);//未结账
        // Any other tab value sets no visibility, so a recycled row keeps whatever its last bind
        // set.
        if (tab_position == 0) {//全部
            rl_complete.setVisibility(View.VISIBLE);
            rl_not_complete.setVisibility(View.VISIBLE);
        } else if (tab_position == 1) {//已结款
            rl_complete.setVisibility(View.VISIBLE);
            rl_not_complete.setVisibility(View.GONE);
        } else if (tab_position == 2) {//未结款
            rl_not_complete.setVisibility(View.VISIBLE);
            rl_complete.setVisibility(View.GONE);
        }
        ImageView bill_phone = holder.getView(R.id.bill_phone);
        // Listeners are replaced on every bind so a recycled row always acts on the bean it now
        // shows. onCallPhoneListener is read at click time, so setting it after binding still
        // takes effect.
        bill_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallPhoneListener != null) {
                    onCallPhoneListener.onClickPhone(listBean.getMobile());
                }
            }
        });
        holder.setText(R.id.tv_company, listBean.getCompany());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position extra is the tab to open: 0 from the row itself, 1 from the settled
                // icon, 2 from the unsettled icon, matching tab_position's values.
                Intent intent = new Intent(context, BillDetailActivity.class);
                intent.putExtra("customer_id", listBean.getCustomer_id());
                intent.putExtra("company_name", listBean.getCompany());
                intent.putExtra("position", 0);
                mContext.startActivity(intent);
            }
        });
        ImageView iv_has_bill = holder.getView(R.id.iv_has_bill);
        iv_has_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BillDetailActivity.class);
                intent.putExtra("customer_id", listBean.getCustomer_id());
                intent.putExtra("company_name", listBean.getCompany());
                intent.putExtra("position", 1);
                mContext.startActivity(intent);
            }
        });
        ImageView iv_not_bill = holder.getView(R.id.iv_not_bill);
        iv_not_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BillDetailActivity.class);
                intent.putExtra("customer_id", listBean.getCustomer_id());
                intent.putExtra("company_name", listBean.getCompany());
                intent.putExtra("position", 2);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Keeps the new list in this class's own field and in the base adapter's, and asks for a full
     * rebind.
     */
    public void setData(List<BillListBean.DataBean.ListBean> datas) {
        this.datas = datas;
        mDatas = datas;
        notifyDataSetChanged();
    }

    public OnCallPhoneListener getOnCallPhoneListener() {
        return onCallPhoneListener;
    }

    public void setOnCallPhoneListener(OnCallPhoneListener onCallPhoneListener) {
        this.onCallPhoneListener = onCallPhoneListener;
    }

    private Context context;

    public interface OnCallPhoneListener {
        void onClickPhone(String mobile);
    }

}
