/*
 * Shows a car list with one TimeDriverCarItemDelagate, which gets the parent order id and phone
 * listener shared by every car row.
 */
package com.like.cdxm.bills.adapter;

import android.content.Context;

import com.example.baocar.widget.recyclerview.MultiItemTypeAdapter;
import com.like.cdxm.bills.bean.TimeBillListBean;

import java.util.List;

public class TimeBillDriverCarAdapter extends MultiItemTypeAdapter<TimeBillListBean.DataBean.ListBean.CarInfoBean> {

    public TimeBillDriverCarAdapter(Context context, List<TimeBillListBean.DataBean.ListBean.CarInfoBean> list, String order_id, CallPhoneListener callPhoneListener) {
        super(context, list);
        addItemViewDelegate(new TimeDriverCarItemDelagate(context,order_id,callPhoneListener));
    }
}
