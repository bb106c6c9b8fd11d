/*
 * Turns actions on the time-bill screens into model requests. Each method packs its arguments into
 * a HashMap and asks mModel for a call against the given api. It then hands that call to the
 * inherited request helper, whose callback passes the result to the matching mView method.
 */
package com.like.cdxm.bills.presenter;

import com.like.cdxm.bills.mvp.TimeBillConstract;
import com.like.cdxm.common.base.BasePresenter;
import com.like.cdxm.di.scope.FragmentScope;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 按时间的账单：运单列表、修改金额、确认结款
 */
@FragmentScope
public class TimeBillPresenter extends BasePresenter<TimeBillConstract.Model, TimeBillConstract.View> {

    @Inject
    public TimeBillPresenter(TimeBillConstract.Model model, TimeBillConstract.View view) {
        super(model, view);
    }

    /**
     * type 0全部 1未结 2已结，作为 bill_status 发送；requestType 原样交回 View
     */
    public void getTimeBillList(int requestType, String api, String keywords, String start_time, String end_time, int type, int page) {
        HashMap<String, Object> map = new HashMap<>();
        // Null keywords or dates are stored as null values, which HashMap allows; the page and
        // filter ints are boxed.
        map.put("keywords", keywords);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("bill_status", type);
        map.put("page", page);
        // requestType is captured by the lambda and handed back unchanged, so the view can tell
        // which kind of load produced the list.
        request(mModel.getTimeBillList(api, map), bean -> mView.returnTimeBillList(requestType, bean));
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
        // The id string is sent as one value; it is not split or checked here.
        map.put("order_id", order_id);
        request(mModel.confirmMoney(api, map), mView::returnConfirmMoneyResult);
    }
}
