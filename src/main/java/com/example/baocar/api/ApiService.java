/*
 * Declares the backend's POST endpoints as Retrofit calls that return RxJava Observables, and each
 * one sends its request only when subscribed. The response body is converted into the bean named
 * in the return type. Form endpoints send one form field per map entry, and freeRideRequest and
 * loadFreeRideList put their type argument into the URL path, so "cancel" gives
 * "freeRideRequest/cancel". The caller supplies the token header on each call, and saveUploadModel
 * and uploadPicture send none. uploadPicture sends a multipart body instead of a form.
 */
package com.example.baocar.api;

import com.example.baocar.bean.AddBankBean;
import com.example.baocar.bean.BankCardListBean;
import com.example.baocar.bean.BaseResult;
import com.example.baocar.bean.BillUploadImageBean;
import com.example.baocar.bean.FreeRideOrderBean;
import com.example.baocar.bean.IdentityAutherBean;
import com.example.baocar.bean.LoginCode;
import com.example.baocar.bean.OnePriceSendOrderBean;
import com.example.baocar.bean.OrderHistoryInfoBean;
import com.example.baocar.bean.SearchBankListBean;
import com.example.baocar.bean.SelfCenterBean;
import com.example.baocar.bean.WalletListBean;
import com.example.baocar.bean.WithdrawRequestBean;
import com.example.baocar.bean.WithdrawalsRecodeBean;
import com.example.baocar.bean.rongim.RongIMTokenBean;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 接口路径为方法名；token 放在请求头 token 中
 */
public interface ApiService {
    //添加银行卡
    @FormUrlEncoded
    @POST("addBank")
    Observable<AddBankBean> addBank(@Header("token") String token, @FieldMap Map<String, String> map);

    //绑定手机号
    @FormUrlEncoded
    @POST("bindPhoneNum")
    Observable<BaseResult> bindPhoneNum(@Header("token") String token, @FieldMap Map<String, String> map);

    //顺风车操作，type 如 "cancel"
    @FormUrlEncoded
    @POST("freeRideRequest/{type}")
    Observable<BaseResult> freeRideRequest(@Header("token") String token, @Path("type") String type, @FieldMap Map<String, Object> map);

    @POST("getBankCard")
    Observable<BankCardListBean> getBankCard(@Header("token") String token);

    /**
     * Same header-only request; the result lists banks in SearchBankListBean.data.
     */
    @POST("getBankList")
    Observable<SearchBankListBean> getBankList(@Header("token") String token);

    //验证码
    @FormUrlEncoded
    @POST("getLoginCode")
    Observable<LoginCode> getLoginCode(@Header("token") String token, @FieldMap Map<String, String> map);

    /**
     * The response carries a token of its own in data, separate from the token sent in the header.
     */
    @POST("getRongIMToken")
    Observable<RongIMTokenBean> getRongIMToken(@Header("token") String token);

    /**
     * Header-only request whose result holds the phone number, balance and bank card count.
     */
    @POST("getSelfCenterInfo")
    Observable<SelfCenterBean> getSelfCenterInfo(@Header("token") String token);

    //钱包明细
    @FormUrlEncoded
    @POST("getWallectListBean")
    Observable<WalletListBean> getWallectListBean(@Header("token") String token, @FieldMap Map<String, String> map);

    //提现记录
    @FormUrlEncoded
    @POST("getWithdrawRecodeListBean")
    Observable<WithdrawalsRecodeBean> getWithdrawRecodeListBean(@Header("token") String token, @Field("page") String page);

    //顺风车列表，type 如 "tailwind"
    @FormUrlEncoded
    @POST("loadFreeRideList/{type}")
    Observable<FreeRideOrderBean> loadFreeRideList(@Header("token") String token, @Path("type") String type, @FieldMap Map<String, Object> map);

    /**
     * Header-only request; only the id_card string is read from the result.
     */
    @POST("loadIdentityBean")
    Observable<IdentityAutherBean> loadIdentityBean(@Header("token") String token);

    /**
     * Each map entry becomes a form field, and Retrofit throws IllegalArgumentException for a null
     * key or value in the map.
     */
    @FormUrlEncoded
    @POST("loadOnePriceSendOrder")
    Observable<OnePriceSendOrderBean> loadOnePriceSendOrder(@Header("token") String token, @FieldMap Map<String, String> map);

    /**
     * Same form-map pattern; the result holds one page of order records.
     */
    @FormUrlEncoded
    @POST("loadOneSimpleHistoryInfo")
    Observable<OrderHistoryInfoBean> loadOneSimpleHistoryInfo(@Header("token") String token, @FieldMap Map<String, String> map);

    //修改返佣
    @FormUrlEncoded
    @POST("saveUploadModel")
    Observable<BaseResult> saveUploadModel(@FieldMap Map<String, String> map);

    //提现
    @FormUrlEncoded
    @POST("sendWithDrawRequest")
    Observable<WithdrawRequestBean> sendWithDrawRequest(@Header("token") String token, @FieldMap Map<String, String> map);

    //上传图片，type 如 "image"
    @POST("uploadPicture/{type}")
    Observable<BillUploadImageBean> uploadPicture(@Path("type") String type, @Body MultipartBody body);
}
