/*
 * Turns the two requests of the receive and send task screen into model calls. Each call opens a
 * loading dialog before subscribing and closes it on success or failure. Results go back through
 * the IAddReceiveSendTaskView methods. Failures only toast the throwable's toString, which
 * includes its class name, and leave the view untouched.
 */
package com.like.cdxm.dispatch.presenter;

import android.app.Activity;

import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.LoadingDialog;
import com.like.cdxm.dispatch.bean.SendOrderResultBean;
import com.like.cdxm.dispatch.bean.TaskOrderInfoBean;
import com.like.cdxm.dispatch.model.SendOrMotifyModelImpl;
import com.like.cdxm.dispatch.view.IAddReceiveSendTaskView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Presenter for AddReceiveSendTaskActivity, on the same model as SendOrMotifyPresenterImpl.
 */
public class ReceiveSendPresenterImpl {

    private IAddReceiveSendTaskView view;
    private SendOrMotifyModelImpl sendOrMotifyModel;

    public ReceiveSendPresenterImpl(IAddReceiveSendTaskView view) {
        this.view = view;
        sendOrMotifyModel = new SendOrMotifyModelImpl();
    }

    /**
     * The map goes to the model unchanged; its keys must be whatever sendOrMotify expects.
     */
    public void sendOrMotifyRequest(HashMap<String, Object> map) {
        // The cast requires the view passed to the constructor to be an Activity; any other
        // implementation throws ClassCastException here.
        LoadingDialog.showDialogForLoading((Activity) view, "请求中...", false);
        sendOrMotifyModel.sendOrMotify(map).subscribe(new Observer<SendOrderResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SendOrderResultBean bean) {
                LoadingDialog.cancelDialogForLoading();
                // The bean is delivered whatever its status_code, so the view must check
                // status_code and error_type itself.
                view.returnSendOrMotifyBean(bean);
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

    public void loadOrderInfo(HashMap<String, String> map) {
        LoadingDialog.showDialogForLoading((Activity) view, "请求中...", false);
        // Same flow as sendOrMotifyRequest; only the model call and the return method differ.
        sendOrMotifyModel.loadOrderInfo(map).subscribe(new Observer<TaskOrderInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(TaskOrderInfoBean bean) {
                LoadingDialog.cancelDialogForLoading();
                view.returnOrderInfoBean(bean);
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
