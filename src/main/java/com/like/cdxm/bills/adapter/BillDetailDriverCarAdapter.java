/*
 * Shows one order's cars and drivers in a nested list through a single DriverCarItemDelagate,
 * which receives the context, the order id and the phone listener. The adapter also keeps the
 * context and order id in its own fields.
 */
package com.like.cdxm.bills.adapter;

import android.content.Context;

import com.example.baocar.widget.recyclerview.MultiItemTypeAdapter;
import com.like.cdxm.bills.bean.BillDetailListBean;

import java.util.List;

/**
 * 司机、车辆列表
 */
public class BillDetailDriverCarAdapter extends MultiItemTypeAdapter<BillDetailListBean.DataBean.ListBean.CarInfoBean> {

    private Context context;
    private String order_id;

    public BillDetailDriverCarAdapter(Context context, List<BillDetailListBean.DataBean.ListBean.CarInfoBean> list, String order_id, CallPhoneListener onCallPhoneListener) {
        super(context, list);
        this.context = context;
        this.order_id = order_id;
        addItemViewDelegate(new DriverCarItemDelagate(context, order_id, onCallPhoneListener));

    }
}
