/*
 * Contract between the time-bill screen and TimeBillModel. The model returns Observables for
 * loading the list, changing an amount, confirming a payment amount and marking the bill as
 * settled. The view gets one callback per request.
 */
package com.like.cdxm.bills.mvp;

import com.example.baocar.bean.BaseResult;
import com.like.cdxm.bills.bean.TimeBillListBean;
import com.like.cdxm.common.base.IModel;
import com.like.cdxm.common.base.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface TimeBillConstract {
  interface View extends IView {
    /**
     * The request type is delivered together with the list.
     */
    void returnTimeBillList(int requestType, TimeBillListBean timeBillListBean);

    /** 返回修改金额的结果 */
    void returnModifyMoneyResult(BaseResult baseResult);
    /** 返回确认付款 */
    void returnConfirmMoneyResult(BaseResult baseResult);
    /** 返回已结清的结果 */
    void returnPayment(BaseResult baseResult);
  }

  /**
   * getTimeBillList takes no requestType, so the caller keeps it and passes it back to
   * returnTimeBillList. payment is the only method here without an api path.
   */
  interface Model extends IModel {
    Observable<TimeBillListBean> getTimeBillList(String api, HashMap paramsMap);

    //修改运单金额
    Observable<BaseResult> modifyMoney(String api, HashMap paramsMap);

    /** 确认运单付款金额
     *
     */
    Observable<BaseResult> confirmMoney(String api, HashMap paramsMap);
    /** 已结清运单(账单)
     *
     */
    Observable<BaseResult> payment(HashMap paramsMap);
  }
}
