/*
 * Contract for loading the report form list from String-valued parameters.
 */
package com.like.cdxm.bills.model;

import com.like.cdxm.bills.bean.ReportFormBean;

import io.reactivex.Observable;

import java.util.HashMap;

public interface IReportFormModel {
    Observable<ReportFormBean> getReportFormList(HashMap<String, String> map);
}
