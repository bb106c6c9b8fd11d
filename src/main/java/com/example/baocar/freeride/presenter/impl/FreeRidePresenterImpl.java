/*
 * Sends free-ride list and action requests and hands the results to the attached
 * FreeRideModelView. Each call gets its ApiService from the per-URL cached RetrofitClient and
 * reads the saved token through SPUtil, so the token is looked up afresh on every request. Results
 * arrive on the main thread through schedulersTransformer, and every failure goes to mError.
 * attachView must run before any request, because both callbacks call mView directly.
 */
package com.example.baocar.freeride.presenter.impl;

import com.example.baocar.api.ApiService;
import com.example.baocar.app.AppApplication;
import com.example.baocar.bean.BaseResult;
import com.example.baocar.bean.FreeRideOrderBean;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.freeride.view.FreeRideModelView;
import com.example.baocar.utils.SPUtil;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

/**
 * 顺风车：列表（type 如 "tailwind"）和操作（type 如 "cancel"），token 取自登录保存的 "token"
 */
public class FreeRidePresenterImpl {

    private FreeRideModelView mView;

    /**
     * Shared by both requests; it passes the throwable's message, which can be null for some
     * exceptions.
     */
    private Consumer<Throwable> mError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable e) throws Exception {
            mView.showError(e.getMessage());
        }
    };

    public void attachView(FreeRideModelView view) {
        mView = view;
    }

    public void loadFreeRideListRequest(String type, HashMap params) {
        // The raw HashMap goes in as the @FieldMap, so each entry becomes one form field.
        service().loadFreeRideList(token(), type, params).compose(RetrofitClient.schedulersTransformer)
                .subscribe(new Consumer<FreeRideOrderBean>() {
                    @Override
                    public void accept(FreeRideOrderBean bean) throws Exception {
                        mView.returnFreeRideList(bean);
                    }
                }, mError);
    }

    public void freeRideRequest(String type, HashMap params) {
        service().freeRideRequest(token(), type, params).compose(RetrofitClient.schedulersTransformer)
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        mView.returnResult(result);
                    }
                }, mError);
    }

    private ApiService service() {
        return RetrofitClient.getInstance(AppApplication.getAppContext(), "https://newapi.backend.example/").create(ApiService.class);
    }

    private String token() {
        // Reads the saved "token" entry, falling back to "" when none is stored.
        return (String) SPUtil.get(AppApplication.getAppContext(), "token", "");
    }
}
