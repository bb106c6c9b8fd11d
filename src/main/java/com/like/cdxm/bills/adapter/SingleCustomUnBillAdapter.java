/*
 * Renders one bill row in a customer's revenue list, for beans whose bill_status is 1, through a
 * view delegate that the list adapter calls once per bind. Each bind fills the order number
 * checkbox, status label, amounts, contact buttons and a nested driver list. Row actions either go
 * straight to other screens or leave through ICallBackListener, which the host sets after
 * construction. billStatus is fixed at construction and decides whether rows can be checked. The
 * reconcile button, shown only for order status 3, opens CustomBillDialog with the row's amounts
 * and mFragment's date, shown through mFragment's fragment manager.
 */
package com.like.cdxm.bills.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;

import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ItemViewDelegate;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.bills.bean.SingleCustomRevenueBean;
import com.like.cdxm.bills.ui.ConfirmPaymentActivity;
import com.like.cdxm.bills.ui.fragment.CustomBillDialog;
import com.like.cdxm.bills.ui.fragment.SingleCustomRevenueFragment;
import com.like.cdxm.dispatch.ui.activity.OrderDetailCDZSActivity;
import com.like.cdxm.widget.DialogEditBuilder;

import java.util.HashMap;

public class SingleCustomUnBillAdapter implements ItemViewDelegate<SingleCustomRevenueBean>{
    private Context mContext;
    private SingleCustomRevenueFragment mFragment;
    private String billStatus;

    /**
     * context and fragment are kept for the whole adapter life; the fragment is read only when the
     * reconcile dialog opens, not at bind time.
     */
    public SingleCustomUnBillAdapter(Context context, SingleCustomRevenueFragment fragment, String billStatus) {
        this.mContext = context;
        this.mFragment = fragment;
        this.billStatus = billStatus;
    }

    /**
     * Implemented by the host screen; the adapter builds the request maps and leaves the network
     * call and list reload to it.
     */
    public interface ICallBackListener {
        /**
         * 提交
         */
        void motifyBillStatus(HashMap<String, String> paramsMap);

        /**
         * 改价
         */
        void motifyPrice(HashMap<String, String> paramsMap);

        /**
         * 刷新列表
         */
        void refreshList();
    }

    /**
     * Stays null until setCallBackListener runs; every call site checks for null, so with no
     * listener, price edits and check changes are dropped without notice.
     */
    private ICallBackListener callBackListener;

    public void setCallBackListener(ICallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_custom_revenue_single;
    }

    @Override
    public boolean isForViewType(SingleCustomRevenueBean item, int position) {
        // This delegate claims a bean only when bill_status equals 1; beans with any other value
        // are not bound by it.
        return item.getBill_status() == 1;
    }

    @Override
    public void convert(ViewHolder holder, SingleCustomRevenueBean revenueBean, int position) {
        AppCompatCheckBox cbOrderNum = (holder.getView(R.id.cbOrderNum));

        cbOrderNum.setText(String.format("订单编号%s",revenueBean.getOrder_num()));
        // The recycled row's listener must not write this row's state into the previous bean.
        cbOrderNum.setOnCheckedChangeListener(null);
        cbOrderNum.setChecked(revenueBean.isChecked());

        // Checking writes the flag into the bean first, so the refreshList the host then runs sees
        // the new selection.
        cbOrderNum.setOnCheckedChangeListener((buttonView, isChecked) -> {
            revenueBean.setChecked(isChecked);
            if (callBackListener!=null){
                callBackListener.refreshList();
            }
        });
        // Status 1 and 3 share the yellow text and dot, 2 and 4 share the theme colour; only the
        // label differs.
        if (revenueBean.getOrder_status() == 1) {
            holder.setText(R.id.tvStatus, "未结");
            holder.setTextColorRes(R.id.tvStatus, R.color.color_ff970d);
            holder.setBackgroundRes(R.id.viewPoint, R.drawable.point_yellow);
        } else if (revenueBean.getOrder_status() == 2) {
            holder.setText(R.id.tvStatus, "已结");
            holder.setTextColorRes(R.id.tvStatus, R.color.color_theme_cdzs);
            holder.setBackgroundRes(R.id.viewPoint, R.drawable.point_theme_color);
        } else if (revenueBean.getOrder_status() == 3) {
            holder.setText(R.id.tvStatus, "未对账");
            holder.setTextColorRes(R.id.tvStatus, R.color.color_ff970d);
            holder.setBackgroundRes(R.id.viewPoint, R.drawable.point_yellow);
        } else if (revenueBean.getOrder_status() == 4) {
            holder.setText(R.id.tvStatus, "已对账");
            holder.setTextColorRes(R.id.tvStatus, R.color.color_theme_cdzs);
            holder.setBackgroundRes(R.id.viewPoint, R.drawable.point_theme_color);
        }
        // Both branches set visibility, so a recycled row never keeps the button from an order
        // with status 3.
        if (revenueBean.getOrder_status() == 3) {
            holder.setVisible(R.id.tvMotify3, true);
        } else {
            holder.setVisible(R.id.tvMotify3, false);
        }

        // Only billStatus "5" gives a working checkbox; for any other value the box uses a
        // transparent drawable and is disabled, so the row shows just the order number text and
        // cannot be selected.
        if ("5".equals(billStatus)){
            cbOrderNum.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.checkboxselector));
            cbOrderNum.setEnabled(true);
        }else {
            cbOrderNum.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.bg_transpraent));
            cbOrderNum.setEnabled(false);
        }

        // Amounts are shown as the bean gives them, after a "¥" sign, with no rounding or number
        // formatting.
        holder.setText(R.id.tvMoney, String.format("¥%s", revenueBean.getMoney()));
        holder.setText(R.id.tvDeposit, String.format("¥%s", revenueBean.getDeposit()));
        holder.setText(R.id.tvReceivable, String.format("¥%s", revenueBean.getReceivable()));
        holder.setText(R.id.tvDiscount, String.format("¥%s", revenueBean.getDiscount()));
        holder.setText(R.id.tvTime, revenueBean.getTravel_time());
        holder.setText(R.id.tvcustomer_yardman_name, revenueBean.getCustomer_yardman_name());
        holder.setOnClickListener(R.id.iv_call_phone, v -> {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call;
            // NEW_TASK lets it start when mContext is not an Activity.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + revenueBean.getCustomer_yardman_mobile()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
        //监听跳转
        holder.setOnClickListener(R.id.ll_root, v -> {
            Intent intent = new Intent(mContext, OrderDetailCDZSActivity.class);
            intent.putExtra("order_id", revenueBean.getOrder_id());
            mContext.startActivity(intent);
        });
        //行程
        holder.setText(R.id.tvJourney, revenueBean.getTravel_content());
        //车辆信息
        RecyclerView rvDrivers = holder.getView(R.id.rvDrivers);

        // A new layout manager and inner adapter are made on each bind, so the nested list always
        // matches the current bean.
        rvDrivers.setLayoutManager(new LinearLayoutManager(mContext));
        // A null or empty car_info list hides the nested list entirely instead of leaving an empty
        // area.
        if (revenueBean.getCar_info() != null && revenueBean.getCar_info().size() > 0) {
            rvDrivers.setVisibility(View.VISIBLE);
            CommonAdapter<SingleCustomRevenueBean.CarInfoBean> adapter = new CommonAdapter<SingleCustomRevenueBean.CarInfoBean>(mContext
                    , R.layout.item_custom_revenue_single_driver
                    , revenueBean.getCar_info())
            {
                @Override
                protected void convert(ViewHolder holder, SingleCustomRevenueBean.CarInfoBean carInfoBean, int position) {

                    holder.setText(R.id.tvDriver, carInfoBean.getDriver_name());

                    holder.setOnClickListener(R.id.iv_call_phone, v -> {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + carInfoBean.getDriver_mobile()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    });
                }

            };
            rvDrivers.setAdapter(adapter);
        } else {
            rvDrivers.setVisibility(View.GONE);
        }

        //改价
        holder.setOnClickListener(R.id.tvMotify1, v -> {
            // The typed price goes out unchanged as the "money" string next to order_id; the
            // adapter does no parsing or range check of its own.
            new DialogEditBuilder.Builder(mContext)
                    .setTitle("修改订单价格")
                   .setIsEmptyEditText1(false)
                    .setHint("请输入订单价格")
                    .setInputType(InputType.TYPE_CLASS_NUMBER)
                    .isCancle(true)
                    .setCommitListener(price -> {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("order_id",revenueBean.getOrder_id());
                        map.put("money",price);
                        if (callBackListener!=null){
                            callBackListener.motifyPrice(map);
                        }

                    }).build();
        });

        //改状态
        holder.setOnClickListener(R.id.tvMotify2, v -> {
            // The status change is handed to ConfirmPaymentActivity with only the order id;
            // nothing here updates the bean or the list.
            ConfirmPaymentActivity.intentTo(mContext,revenueBean.getOrder_id());

        });

        //对账
        holder.setOnClickListener(R.id.tvMotify3, v -> CustomBillDialog.instance(mContext,revenueBean.getOrder_id()
                ,revenueBean.getCustomer_id()
                ,revenueBean.getMoney()
                ,revenueBean.getDeposit()
                , revenueBean.getReceivable()
                ,revenueBean.getDiscount()
                ,mFragment.getDate()).show(mFragment.getFragmentManager(),"CustomBillDialog"));

    }
}
