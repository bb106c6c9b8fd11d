/*
 * Retrofit declarations of form-encoded POST endpoints, resolved against RetrofitManager.BASE_URL
 * when built through Client.getService. Each method sends its map as form fields and returns an
 * RxJava Observable of the parsed reply. No request is sent until the Observable is subscribed.
 * The reply types differ: some endpoints wrap a paged list in DataParent or
 * CustomRevenueListResult, some use BaseResult, and loadOrderInfo returns its own bean.
 */
package com.like.cdxm.http;

import com.like.cdxm.bills.bean.CustomPaymentResultBean;
import com.like.cdxm.bills.bean.CustomRevenueBean;
import com.like.cdxm.bills.bean.SingleCustomRevenueBean;
import com.like.cdxm.customer.bean.SalesmanItemBean;
import com.like.cdxm.dispatch.bean.TaskOrderInfoBean;
import com.like.cdxm.http.bean.BaseResult;
import com.like.cdxm.http.bean.CustomRevenueListResult;
import com.like.cdxm.http.bean.DataParent;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IService {
    //业务员列表
    @FormUrlEncoded
    @POST("getSalesmanList")
    Observable<DataParent<DataParent.Array<SalesmanItemBean>>> getSalesmanList(@FieldMap Map<String, String> map);

    /**
     * Returns TaskOrderInfoBean directly rather than inside a status wrapper.
     */
    @FormUrlEncoded
    @POST("loadOrderInfo")
    Observable<TaskOrderInfoBean> loadOrderInfo(@FieldMap Map<String, String> map);

    //确认收款
    @FormUrlEncoded
    @POST("sureFinishOrderMoney")
    Observable<DataParent> sureFinishOrderMoney(@FieldMap Map<String, String> map);

    /**
     * The reply's data field is typed as CustomPaymentResultBean.
     */
    @FormUrlEncoded
    @POST("customPayment")
    Observable<BaseResult<CustomPaymentResultBean>> customPayment(@FieldMap Map<String, String> map);

    /**
     * Uses raw BaseResult, so the data field has no declared type.
     */
    @FormUrlEncoded
    @POST("billPayment")
    Observable<BaseResult> billPayment(@FieldMap Map<String, String> map);

    //修改账单金额
    @FormUrlEncoded
    @POST("motifyPrice")
    Observable<BaseResult> motifyPrice(@FieldMap Map<String, String> map);

    /**
     * Both revenue endpoints reply with the paged CustomRevenueListResult shape and differ only in
     * the row type.
     */
    @FormUrlEncoded
    @POST("getCustomRevenueList")
    Observable<CustomRevenueListResult<CustomRevenueListResult.Array<CustomRevenueBean>>> getCustomRevenueList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getSingleCustomRevenueList")
    Observable<CustomRevenueListResult<CustomRevenueListResult.Array<SingleCustomRevenueBean>>> getSingleCustomRevenueList(@FieldMap Map<String, String> map);
}
