/*
 * Loads the report form list with one request. Every call creates its own RetrofitClient from the
 * CDXMAPPApplication context and sends the map to getReportForm. The ReportFormBean passes through
 * an identity map before RetrofitClient.schedulersTransformer is applied.
 */
package com.like.cdxm.bills.model;

import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.app.CDXMAPPApplication;
import com.like.cdxm.bills.bean.ReportFormBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class ReportFormModelImpl implements IReportFormModel {
    @Override
    public Observable<ReportFormBean> getReportFormList(HashMap<String, String> map) {
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/",false)
                .create(Api_XCMS.class)
                .getReportForm(map)
                .map(new Function<ReportFormBean, ReportFormBean>() {
                    @Override
                    public ReportFormBean apply(ReportFormBean reportFormBean) throws Exception {
                        return reportFormBean;
                    }
                }).compose(RetrofitClient.schedulersTransformer);
    }
}
