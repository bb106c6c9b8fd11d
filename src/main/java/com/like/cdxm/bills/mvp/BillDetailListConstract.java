/*
 * Contract for the bill detail list: the model offers one Observable per request, and the view has
 * a matching callback for each. The requests are loading the list, changing an amount, confirming
 * a payment amount and marking the bill as settled. The three action requests return a plain
 * BaseResult.
 */
package com.like.cdxm.bills.mvp;

import com.example.baocar.bean.BaseResult;
import com.like.cdxm.bills.bean.BillDetailListBean;
import com.like.cdxm.common.base.IModel;
import com.like.cdxm.common.base.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface BillDetailListConstract {
    /**
     * Each request has its own callback, and the request type travels with the list result.
     */
    interface View extends IView {

        /**
         * 返回运单列表
         */
        void returnBillDetailList(int requestType, BillDetailListBean billDetailListBean);

        /**
         * 返回修改金额的结果
         */
        void returnModifyMoneyResult(BaseResult baseResult);

        /**
         * 返回确认付款
         */
        void returnConfirmMoneyResult(BaseResult baseResult);

        /**
         * 返回已结清的结果
         */
        void returnPayment(BaseResult baseResult);

    }

    /**
     * None of these model methods takes a requestType. The caller must therefore keep that value
     * itself and pass it to returnBillDetailList. payment is the only method without an api path.
     */
    interface Model extends IModel {
        Observable<BillDetailListBean> getBillDetailList(String api, HashMap paramsMap);


        //修改运单金额
        Observable<BaseResult> modifyMoney(String api, HashMap paramsMap);

        /**
         * 确认运单付款金额
         */
        Observable<BaseResult> confirmMoney(String api, HashMap paramsMap);

        /**
         * 已结清运单(账单)
         */
        Observable<BaseResult> payment(HashMap paramsMap);

    }
}
