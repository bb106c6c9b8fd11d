package com.like.cdxm.bills.mvp;

import com.like.cdxm.bills.bean.CustomerBillListBean;
import com.like.cdxm.common.base.IModel;
import com.like.cdxm.common.base.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface CustomerBillConstract {

    interface View extends IView {
        void returnCustomerBillList(CustomerBillListBean customerBillListBean);


    }

    interface Model extends IModel {
        Observable<CustomerBillListBean> getCustomerBillList(String api, HashMap paramsMap);
    }

}
