/*
 * Contract for three revenue requests: the list, operator revenue, and operator reimbursed, which
 * returns only a BaseResult; all of them take String-valued maps.
 */
package com.like.cdxm.bills.model;

import com.example.baocar.bean.BaseResult;
import com.like.cdxm.bills.bean.OperatorRevenueBean;
import com.like.cdxm.bills.bean.RevenueListBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface IRevenueModel {
    Observable<RevenueListBean> getRevenueList(HashMap<String, String> map);
    Observable<OperatorRevenueBean> operatorRevenue(HashMap<String, String> map);
    Observable<BaseResult> operatorReimbursed(HashMap<String, String> map);
}
