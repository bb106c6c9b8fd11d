/*
 * Requests one page of customer bill totals. The settle filter and the page go into a map, and the
 * inherited request helper delivers the response to the view's returnCustomerBillList.
 */
package com.like.cdxm.bills.presenter;

import com.like.cdxm.bills.mvp.CustomerBillConstract;
import com.like.cdxm.common.base.BasePresenter;
import com.like.cdxm.di.scope.FragmentScope;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 按客户的账单汇总
 */
@FragmentScope
public class CustomerBillsPresenter extends BasePresenter<CustomerBillConstract.Model, CustomerBillConstract.View> {

    @Inject
    public CustomerBillsPresenter(CustomerBillConstract.Model model, CustomerBillConstract.View view) {
        super(model, view);
    }

    /**
     * type 0全部 1未结 2已结，作为 bill_status 发送
     */
    public void getCustomerBillList(String api, int type, int page) {
        HashMap<String, Object> map = new HashMap<>();
        // The filter code is sent as given; values outside 0 to 2 are not checked here.
        map.put("bill_status", type);
        map.put("page", page);
        request(mModel.getCustomerBillList(api, map), mView::returnCustomerBillList);
    }
}
