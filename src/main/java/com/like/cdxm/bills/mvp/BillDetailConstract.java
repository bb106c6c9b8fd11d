/*
 * Contract for bill detail amounts: the model emits a BillDetailMoney for an api path and
 * parameter map. The view receives it through returnBillDetail.
 */
package com.like.cdxm.bills.mvp;

import com.like.cdxm.bills.bean.BillDetailMoney;
import com.like.cdxm.common.base.IModel;
import com.like.cdxm.common.base.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface BillDetailConstract {
    interface View extends IView {
        void returnBillDetail(BillDetailMoney billDetailMoney);
    }

    interface Model extends IModel {
        Observable<BillDetailMoney> getBillDetailMoney(String api, HashMap paramsMap);


    }
}
