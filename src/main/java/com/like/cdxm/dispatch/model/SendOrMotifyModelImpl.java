/*
 * Sends order and task requests to the Api_XCMS service. All seven methods share one chain: build
 * a new RetrofitClient at a fixed base address, and create the service interface. Each then calls
 * its own endpoint with the caller's map. The chain ends with an identity map and
 * RetrofitClient.schedulersTransformer. No client or response is kept between calls, so the
 * methods can be invoked in any order. The service calls in each method are chosen by its name.
 * Two of them, delOrder and deleteOrder, reach distinct service methods.
 */
package com.like.cdxm.dispatch.model;

import com.example.baocar.bean.BaseResult;
import com.example.baocar.client.RetrofitClient;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.app.CDXMAPPApplication;
import com.like.cdxm.dispatch.bean.SendOrderResultBean;
import com.like.cdxm.dispatch.bean.TaskOrderInfoBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class SendOrMotifyModelImpl implements ISendOrMotifyModel {
    @Override
    public Observable<BaseResult> saveOrder(HashMap<String, Object> map) {
        // Sends the Object-valued map through saveOrder and emits the BaseResult as received.
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/", false)
                .create(Api_XCMS.class)
                .saveOrder(map)
                .map(new Function<BaseResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseResult baseResult) throws Exception {
                        return baseResult;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<SendOrderResultBean> sendOrMotify(HashMap<String, Object> map) {
        // Calls the sendOrMotifyOrder endpoint. Its reply type is SendOrderResultBean rather than
        // BaseResult, so subscribers receive the send or modify outcome in its own bean.
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/", false)
                .create(Api_XCMS.class)
                .sendOrMotifyOrder(map)
                .map(new Function<SendOrderResultBean, SendOrderResultBean>() {
                    @Override
                    public SendOrderResultBean apply(SendOrderResultBean sendOrderResultBean) throws Exception {
                        return sendOrderResultBean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<TaskOrderInfoBean> loadOrderInfo(HashMap<String, String> map) {
        // Fetches order details with a string map through loadOrderInfo. The next method returns
        // the same bean type from a different endpoint.
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/", false)
                .create(Api_XCMS.class)
                .loadOrderInfo(map)
                .map(new Function<TaskOrderInfoBean, TaskOrderInfoBean>() {
                    @Override
                    public TaskOrderInfoBean apply(TaskOrderInfoBean taskOrderInfoBean) throws Exception {
                        return taskOrderInfoBean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<TaskOrderInfoBean> loadSavedOrderInfo(HashMap<String, String> map) {
        // Reads from loadSavedOrderInfo instead of loadOrderInfo. Both emit TaskOrderInfoBean, so
        // callers distinguish the two only by which method they call.
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/", false)
                .create(Api_XCMS.class)
                .loadSavedOrderInfo(map)
                .map(new Function<TaskOrderInfoBean, TaskOrderInfoBean>() {
                    @Override
                    public TaskOrderInfoBean apply(TaskOrderInfoBean taskOrderInfoBean) throws Exception {
                        return taskOrderInfoBean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<BaseResult> delOrder(HashMap<String, String> map) {
        // Forwards the string map to the service's delOrder call, and emits the BaseResult
        // unchanged.
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/", false)
                .create(Api_XCMS.class)
                .delOrder(map)
                .map(new Function<BaseResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseResult baseResult) throws Exception {
                        return baseResult;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<BaseResult> deleteOrder(HashMap<String, String> map) {
        // Same chain as delOrder but bound to the service's deleteOrder call, so choosing between
        // the two methods selects the endpoint.
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/", false)
                .create(Api_XCMS.class)
                .deleteOrder(map)
                .map(new Function<BaseResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseResult baseResult) throws Exception {
                        return baseResult;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }

    @Override
    public Observable<BaseResult> finishTask(HashMap<String, String> map) {
        // Reports a finished task through finishTask. The map step only passes the BaseResult
        // along before the transformer is applied.
        return new RetrofitClient(CDXMAPPApplication.getAppContext(), "https://api.example/", false)
                .create(Api_XCMS.class)
                .finishTask(map)
                .map(new Function<BaseResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseResult baseResult) throws Exception {
                        return baseResult;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer);
    }
}
