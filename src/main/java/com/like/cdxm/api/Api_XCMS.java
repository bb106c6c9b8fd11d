/*
 * Declares the HTTP endpoints as Retrofit methods. Each returns an RxJava Observable that sends
 * its POST only when subscribed and emits the parsed response. Most calls send form-encoded fields
 * from a map, a few send a request body through the configured converter, and two take no
 * parameters at all. Paths are relative and resolve against the base URL of whichever Retrofit
 * instance creates this interface. Some responses are dedicated beans, others the generic
 * DataParent, whose type argument tells the converter how to parse the nested data.
 */
package com.like.cdxm.api;

import com.example.baocar.bean.BaseResult;
import com.example.baocar.bean.BillUploadImageBean;
import com.example.baocar.bean.LoginBean;
import com.example.baocar.bean.LoginCode;
import com.example.baocar.bean.ShareBean;
import com.like.cdxm.bills.bean.BillDetailListBean;
import com.like.cdxm.bills.bean.BillDetailMoney;
import com.like.cdxm.bills.bean.BillListBean;
import com.like.cdxm.bills.bean.CustomerBillListBean;
import com.like.cdxm.bills.bean.ForeignDetailListBean;
import com.like.cdxm.bills.bean.ForeignMoneyListBean;
import com.like.cdxm.bills.bean.ForeignResultBean;
import com.like.cdxm.bills.bean.HomeAccountBean;
import com.like.cdxm.bills.bean.MoneyDetailBean;
import com.like.cdxm.bills.bean.OperatorRevenueBean;
import com.like.cdxm.bills.bean.PayoutFormBean;
import com.like.cdxm.bills.bean.PayoutFormDetailBean;
import com.like.cdxm.bills.bean.ReportFormBean;
import com.like.cdxm.bills.bean.RevenueListBean;
import com.like.cdxm.bills.bean.TimeBillListBean;
import com.like.cdxm.car.bean.CarListCDMSBean;
import com.like.cdxm.car.bean.CarIdelTimeListBean;
import com.like.cdxm.customer.bean.CustomerList;
import com.like.cdxm.customer.bean.SalesmanDetailBean;
import com.like.cdxm.customfeild.bean.CustomFeildListBean;
import com.like.cdxm.dispatch.bean.CarDaySchedualBean;
import com.like.cdxm.dispatch.bean.CarMonthSchedualBean;
import com.like.cdxm.dispatch.bean.CarSchedualListBean;
import com.like.cdxm.dispatch.bean.EventChooseCustomerBean;
import com.like.cdxm.dispatch.bean.HomeSchedualBean;
import com.like.cdxm.dispatch.bean.OperatorsListBean;
import com.like.cdxm.dispatch.bean.SendOrderResultBean;
import com.like.cdxm.dispatch.bean.TaskOrderInfoBean;
import com.like.cdxm.dispatch.bean.TimeOutCount;
import com.like.cdxm.dispatch.bean.UnReleaseItemBean;
import com.like.cdxm.http.bean.DataParent;
import com.like.cdxm.login.bean.CreatePageBean;
import com.like.cdxm.login.bean.SelfInfoBean;
import com.like.cdxm.login.bean.UpdateBeanCDZS;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 接口路径为方法名；账单等接口的第一个字符串参数（"time"、"customer"、"create"…）是路径的最后一段
 */
public interface Api_XCMS {

    /**
     * Each map entry becomes one key=value form field. Retrofit rejects a null key or value in a
     * FieldMap with an exception when the call is built.
     */
    @FormUrlEncoded
    @POST("carCustomerJourneyList")
    Observable<CarSchedualListBean> carCustomerJourneyList(@FieldMap Map<String, String> map);

    //确认账单
    @FormUrlEncoded
    @POST("confirmBillDetailMoney/{type}")
    Observable<BaseResult> confirmBillDetailMoney(@Path("type") String type, @FieldMap Map<String, String> map);

    /**
     * The map values are Object, so each one is turned into text through Retrofit's string
     * converter, which is toString by default; a nested object is not sent as JSON.
     */
    @FormUrlEncoded
    @POST("createSmallProPager")
    Observable<CreatePageBean> createSmallProPager(@FieldMap Map<String, Object> map);

    //取消订单
    @FormUrlEncoded
    @POST("delOrder")
    Observable<BaseResult> delOrder(@FieldMap Map<String, String> map);

    //删除业务员
    @FormUrlEncoded
    @POST("delSalesman")
    Observable<BaseResult> delSalesman(@FieldMap Map<String, String> map);

    //删除未发布订单
    @FormUrlEncoded
    @POST("delUnreleaseOrder")
    Observable<BaseResult> delUnreleaseOrder(@FieldMap Map<String, String> map);

    /**
     * A BaseResult reply is shared with the other action endpoints, so callers of this one handle
     * the same result type as delOrder or payment.
     */
    @FormUrlEncoded
    @POST("deleteMoneyDetail")
    Observable<BaseResult> deleteMoneyDetail(@FieldMap Map<String, String> map);

    //删除已取消订单
    @FormUrlEncoded
    @POST("deleteOrder")
    Observable<BaseResult> deleteOrder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("finishTask")
    Observable<BaseResult> finishTask(@FieldMap Map<String, String> map);

    /**
     * Takes Object values like createSmallProPager, so each value is sent as its string form.
     */
    @FormUrlEncoded
    @POST("getBalanceResultBean")
    Observable<ForeignResultBean> getBalanceResultBean(@FieldMap Map<String, Object> map);

    /**
     * {type} is filled from the type argument and percent-encoded, so a slash inside it is escaped
     * instead of adding a path segment. For example, type "customer" posts to
     * getBillDetailList/customer.
     */
    @FormUrlEncoded
    @POST("getBillDetailList/{type}")
    Observable<BillDetailListBean> getBillDetailList(@Path("type") String type, @FieldMap Map<String, String> map);

    /**
     * Same path rule as getBillDetailList; type must not be null, because Retrofit rejects a null
     * path value.
     */
    @FormUrlEncoded
    @POST("getBillDetailMoney/{type}")
    Observable<BillDetailMoney> getBillDetailMoney(@Path("type") String type, @FieldMap Map<String, String> map);

    /**
     * Example: type "time" posts to getBillList/time, with the map sent as form fields.
     */
    @FormUrlEncoded
    @POST("getBillList/{type}")
    Observable<BillListBean> getBillList(@Path("type") String type, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCarCDMSList")
    Observable<CarListCDMSBean> getCarCDMSList(@FieldMap Map<String, String> map);

    /**
     * The path segment and the form fields are independent: the same map can go to different
     * {type} values.
     */
    @FormUrlEncoded
    @POST("getCustomerBillList/{type}")
    Observable<CustomerBillListBean> getCustomerBillList(@Path("type") String type, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getForeignDetailList")
    Observable<ForeignDetailListBean> getForeignDetailList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getForeignList")
    Observable<ForeignMoneyListBean> getForeignList(@FieldMap Map<String, String> map);

    /**
     * Takes no arguments and has no FormUrlEncoded annotation, so the POST carries no form fields;
     * Retrofit refuses a form-encoded method that has no field.
     */
    @POST("getHomeAccountMoney")
    Observable<HomeAccountBean> getHomeAccountMoney();

    @FormUrlEncoded
    @POST("getHomeSchedualList")
    Observable<HomeSchedualBean> getHomeSchedualList(@FieldMap Map<String, String> map);

    //登录
    @FormUrlEncoded
    @POST("getLoginBean")
    Observable<LoginBean> getLoginBean(@FieldMap Map<String, String> map);

    //验证码
    @FormUrlEncoded
    @POST("getLoginCode")
    Observable<LoginCode> getLoginCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getMoneyDetail")
    Observable<MoneyDetailBean> getMoneyDetail(@FieldMap Map<String, String> map);

    //计调列表
    @FormUrlEncoded
    @POST("getOperators")
    Observable<OperatorsListBean> getOperators(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getPayoutDetail")
    Observable<PayoutFormDetailBean> getPayoutDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getPayoutForm")
    Observable<PayoutFormBean> getPayoutForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getReportForm")
    Observable<ReportFormBean> getReportForm(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getRevenueList")
    Observable<RevenueListBean> getRevenueList(@FieldMap Map<String, String> map);

    //业务员详情
    @FormUrlEncoded
    @POST("getSalesmanDetail")
    Observable<SalesmanDetailBean> getSalesmanDetail(@FieldMap Map<String, String> map);

    /**
     * Like getHomeAccountMoney, a bare POST with no form fields.
     */
    @POST("getSelfInfo")
    Observable<SelfInfoBean> getSelfInfo();

    //分享链接（账单传 Object 值，订单传 String 值）
    @FormUrlEncoded
    @POST("getShareUrl/{type}")
    Observable<ShareBean> getShareUrl(@Path("type") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Overload of the method above. Java picks this one for a Map whose values are declared
     * String, and the other for a HashMap whose values are declared Object; both post to the same
     * getShareUrl/{type} path.
     */
    @FormUrlEncoded
    @POST("getShareUrl/{type}")
    Observable<ShareBean> getShareUrl(@Path("type") String type, @FieldMap Map<String, String> map);

    /**
     * Example: type "time" posts to getTimeBillList/time.
     */
    @FormUrlEncoded
    @POST("getTimeBillList/{type}")
    Observable<TimeBillListBean> getTimeBillList(@Path("type") String type, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getTimeOutCount")
    Observable<TimeOutCount> getTimeOutCount(@FieldMap Map<String, String> map);

    //未发布订单列表
    @FormUrlEncoded
    @POST("getUnreleaseList")
    Observable<UnReleaseItemBean> getUnreleaseList(@FieldMap Map<String, String> map);

    /**
     * The month and day schedule calls differ only in path and response bean, which are
     * CarMonthSchedualBean here and CarDaySchedualBean below.
     */
    @FormUrlEncoded
    @POST("loadCarMonthSchedualDetail")
    Observable<CarMonthSchedualBean> loadCarMonthSchedualDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("loadCarSchedualDetail")
    Observable<CarDaySchedualBean> loadCarSchedualDetail(@FieldMap Map<String, String> map);

    /**
     * Parses into the same TaskOrderInfoBean as loadSavedOrderInfo, so one code path can handle
     * either reply.
     */
    @FormUrlEncoded
    @POST("loadOrderInfo")
    Observable<TaskOrderInfoBean> loadOrderInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("loadSavedOrderInfo")
    Observable<TaskOrderInfoBean> loadSavedOrderInfo(@FieldMap Map<String, String> map);

    //修改运单金额
    @FormUrlEncoded
    @POST("modifyBillDetailMoney/{type}")
    Observable<BaseResult> modifyBillDetailMoney(@Path("type") String type, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("motifyPwd")
    Observable<BaseResult> motifyPwd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("operatorReimbursed")
    Observable<BaseResult> operatorReimbursed(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("operatorRevenue")
    Observable<OperatorRevenueBean> operatorRevenue(@FieldMap Map<String, String> map);

    /**
     * Returns only a BaseResult, so the caller learns the outcome but gets no data back.
     */
    @FormUrlEncoded
    @POST("payment")
    Observable<BaseResult> payment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("register")
    Observable<BaseResult> register(@FieldMap Map<String, String> map);

    //保存订单：值里有 List 和对象，以 JSON 发送
    @POST("saveOrder")
    Observable<BaseResult> saveOrder(@Body HashMap<String, Object> map);

    //发布/修改订单，JSON
    @POST("sendOrMotifyOrder")
    Observable<SendOrderResultBean> sendOrMotifyOrder(@Body HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("updateCDZS")
    Observable<UpdateBeanCDZS> updateCDZS(@FieldMap Map<String, String> map);

    /**
     * The caller builds the RequestBody, including its media type, and Retrofit sends it unchanged
     * without going through the converter.
     */
    @POST("uploadPics")
    Observable<BillUploadImageBean> uploadPics(@Body RequestBody body);

    //选择客户
    @FormUrlEncoded
    @POST("getCustomerList")
    Observable<DataParent<DataParent.Array<CustomerList.DataBean.ListChar.ObjBean>>> getCustomerList(@FieldMap Map<String, String> map);

    //时间段内空闲的车辆
    @FormUrlEncoded
    @POST("getCarIdelTimeList")
    Observable<DataParent<List<CarIdelTimeListBean.DataBean>>> getCarIdelTimeList(@FieldMap Map<String, String> map);

    //选择司机
    @FormUrlEncoded
    @POST("getDriverList")
    Observable<DataParent<DataParent.Array<EventChooseCustomerBean>>> getDriverList(@FieldMap Map<String, String> map);

    //自定义字段
    @FormUrlEncoded
    @POST("getCustomFeildList")
    Observable<DataParent<List<CustomFeildListBean.DataBean.ListBean>>> getCustomFeildList(@FieldMap Map<String, String> map);
}
