/*
 * Turns actions on one customer's bill list into model requests. Each method packs its arguments
 * into a HashMap and asks mModel for a call against the given api. It then hands that call to the
 * inherited request helper, with a callback that passes the result to the matching mView method.
 */
package com.like.cdxm.bills.presenter;

import com.like.cdxm.bills.mvp.BillDetailListConstract;
import com.like.cdxm.common.base.BasePresenter;
import com.like.cdxm.di.scope.FragmentScope;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 单个客户的账单：运单列表、修改金额、确认结款
 */
@FragmentScope
public class BillDetailListPresenter extends BasePresenter<BillDetailListConstract.Model, BillDetailListConstract.View> {

    @Inject
    public BillDetailListPresenter(BillDetailListConstract.Model model, BillDetailListConstract.View view) {
        super(model, view);
    }

    /**
     * type 0全部 1未结 2已结，作为 bill_status 发送；requestType 原样交回 View
     */
    public void getBillDetailList(int requestType, String api, int customer_id, int type, String start_time, String end_time, int page, String keywords) {
        HashMap<String, Object> map = new HashMap<>();
        // Ints are boxed into the map; null keywords or dates are kept as null values, which
        // HashMap allows.
        map.put("customer_id", customer_id);
        map.put("bill_status", type);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("page", page);
        map.put("keywords", keywords);
        // The lambda captures requestType and passes it back unchanged, so the view can tell apart
        // results of different loads that share this callback.
        request(mModel.getBillDetailList(api, map), bean -> mView.returnBillDetailList(requestType, bean));
    }

    //修改运单金额
    public void modifyMoney(String api, String order_id, String money) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("money", money);
        request(mModel.modifyMoney(api, map), mView::returnModifyMoneyResult);
    }

    //确认结款，order_id 可为逗号分隔的多个
    public void confirmMoney(String api, String order_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        request(mModel.confirmMoney(api, map), mView::returnConfirmMoneyResult);
    }
}
