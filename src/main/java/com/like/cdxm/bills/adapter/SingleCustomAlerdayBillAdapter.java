/*
 * Binds settled revenue rows as read-only text showing the order number, the money breakdown, the
 * time with the customer contact, and the travel content.
 */
package com.like.cdxm.bills.adapter;

import android.content.Context;

import com.example.baocar.widget.recyclerview.base.ItemViewDelegate;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.bills.bean.SingleCustomRevenueBean;

/**
 * 已结算(bill_status 不为 1)的订单行：只显示，不可操作
 */
public class SingleCustomAlerdayBillAdapter implements ItemViewDelegate<SingleCustomRevenueBean> {
    /**
     * Same arguments as SingleCustomUnBillAdapter; a settled row looks the same on every tab.
     */
    public SingleCustomAlerdayBillAdapter(Context context, String billStatus) {
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_custom_revenue_alerday;
    }

    @Override
    public boolean isForViewType(SingleCustomRevenueBean item, int position) {
        // Anything other than 1 matches, so rows whose status is 0, 2 or any other value all land
        // here.
        return item.getBill_status() != 1;
    }

    @Override
    public void convert(ViewHolder holder, SingleCustomRevenueBean bean, int position) {
        holder.setText(R.id.tvOrderNum, String.format("订单编号%s  已结", bean.getOrder_num()));
        // %s prints "null" for a missing field; for example, money "500" and deposit "100" appear
        // as ¥500 and ¥100 in their slots.
        holder.setText(R.id.tvMoney, String.format("订单金额¥%s  定金¥%s  已收¥%s  优惠¥%s", bean.getMoney(), bean.getDeposit(), bean.getReceivable(), bean.getDiscount()));
        holder.setText(R.id.tvTime, String.format("%s  %s", bean.getTravel_time(), bean.getCustomer_yardman_name()));
        holder.setText(R.id.tvJourney, bean.getTravel_content());
    }
}
