/*
 * Contract for loading the payout form list from String-valued parameters.
 */
package com.like.cdxm.bills.model;

import com.like.cdxm.bills.bean.PayoutFormBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface IPayoutFormModel {
    Observable<PayoutFormBean> getPayoutFormList(HashMap<String, String> map);
}
