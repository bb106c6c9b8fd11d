/*
 * Drives three screen actions for HomeManagerActivity2: loading the user's own info, creating a
 * page, and uploading pictures. Each call shows a loading dialog and subscribes to the matching
 * HomeManagerModelImpl Observable. On a result it closes the dialog and hands the bean to a
 * callback on the activity. On error it closes the dialog and shows the exception text as a short
 * toast. The presenter owns one model instance, created in the constructor.
 */
package com.like.cdxm.login.presenter;

import com.example.baocar.bean.BillUploadImageBean;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.LoadingDialog;
import com.like.cdxm.login.bean.CreatePageBean;
import com.like.cdxm.login.bean.SelfInfoBean;
import com.like.cdxm.login.model.HomeManagerModelImpl;
import com.like.cdxm.login.ui.HomeManagerActivity2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.RequestBody;

public class HomeManagerPresenterImpl2 implements IHomeManagerPresenter {

    private HomeManagerActivity2 homeManagerActivity2;
    private HomeManagerModelImpl managerModel;

    /**
     * The activity reference is held for the presenter's lifetime and serves both as the dialog's
     * owner and as the result receiver.
     */
    public HomeManagerPresenterImpl2(HomeManagerActivity2 homeManagerActivity2) {
        this.homeManagerActivity2 = homeManagerActivity2;
        managerModel = new HomeManagerModelImpl();
    }

    /**
     * 获取用户信息
     */
    @Override
    public void getSelfInfo() {
        // Shown before subscribing; both onNext and onError cancel it.
        LoadingDialog.showDialogForLoading(homeManagerActivity2);
        managerModel.selfInfo().subscribe(new Observer<SelfInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SelfInfoBean selfInfoBean) {
                LoadingDialog.cancelDialogForLoading();
                homeManagerActivity2.returnSelfInfo(selfInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtils.showMessageShort(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 创建专页
     */
    @Override
    public void createPage(HashMap<String, Object> map) {
        LoadingDialog.showDialogForLoading(homeManagerActivity2);
        // The map is passed to createSmallProPager without changes; its Object values are whatever
        // the activity put in.
        managerModel.createSmallProPager(map).subscribe(new Observer<CreatePageBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CreatePageBean createPageBean) {
                LoadingDialog.cancelDialogForLoading();
                homeManagerActivity2.returnCreateResult(createPageBean);
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtils.showMessageShort(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 上传图片
     */
    @Override
    public void uploadPics(int code, RequestBody requestBody) {
        LoadingDialog.showDialogForLoading(homeManagerActivity2);
        managerModel.uploadPics(requestBody).subscribe(new Observer<BillUploadImageBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BillUploadImageBean result) {
                LoadingDialog.cancelDialogForLoading();
                // code is not sent with the upload; it is only handed back with the result so the
                // activity can match the response to its request, e.g. a call with code 1 ends as
                // returnUploadResult(1, result).
                homeManagerActivity2.returnUploadResult(code,result);
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtils.showMessageShort(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
