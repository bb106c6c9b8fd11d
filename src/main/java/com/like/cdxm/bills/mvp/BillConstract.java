/*
 * Pairs a bill-list view callback with a model method. The method returns the bill list as an
 * Observable and takes an api path and a raw parameter map.
 */
package com.like.cdxm.bills.mvp;

import com.like.cdxm.bills.bean.BillListBean;
import com.like.cdxm.common.base.IModel;
import com.like.cdxm.common.base.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface BillConstract {
    interface View extends IView {
        void returnBillList(BillListBean billListBean);
    }

    interface Model extends IModel {
        Observable<BillListBean> getBillList(String api, HashMap paramsMap);


    }
}
