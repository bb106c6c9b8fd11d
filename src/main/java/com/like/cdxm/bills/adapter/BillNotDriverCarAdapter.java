/*
 * Shows an unsettled order's cars and drivers through a single BillNotDriverCarItemDelagate, which
 * gets the context, order id and phone listener; unlike BillDetailDriverCarAdapter, this adapter
 * keeps no fields of its own.
 */
package com.like.cdxm.bills.adapter;

import android.content.Context;

import com.example.baocar.widget.recyclerview.MultiItemTypeAdapter;
import com.like.cdxm.bills.bean.BillDetailListBean;

import java.util.List;

/**
 * 司机、车辆列表
 */
public class BillNotDriverCarAdapter extends MultiItemTypeAdapter<BillDetailListBean.DataBean.ListBean.CarInfoBean> {

    public BillNotDriverCarAdapter(Context context, List<BillDetailListBean.DataBean.ListBean.CarInfoBean> list, String order_id, CallPhoneListener onCallPhoneListener) {
        super(context, list);
        addItemViewDelegate(new BillNotDriverCarItemDelagate(context, order_id, onCallPhoneListener));
    }
}
