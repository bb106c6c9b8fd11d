/*
 * Sends the add-task screen's save, send-or-modify and order-detail requests to a model and hands
 * each reply back to the same activity. Each request follows one pattern. It shows a loading
 * dialog, then subscribes to the model's RxJava stream. When a value arrives it closes the dialog
 * and calls an activity callback. On error it closes the dialog and shows a short toast. The
 * activity passed to the constructor is both the dialog's context and the receiver of every
 * result.
 */
package com.like.cdxm.dispatch.presenter;

import com.example.baocar.bean.BaseResult;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.LoadingDialog;
import com.like.cdxm.dispatch.bean.SendOrderResultBean;
import com.like.cdxm.dispatch.bean.TaskOrderInfoBean;
import com.like.cdxm.dispatch.model.SendOrMotifyModelImpl;
import com.like.cdxm.dispatch.ui.activity.AddTaskActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class SendOrMotifyPresenterImpl implements ISendOrMotifyPresenter{

    /**
     * Kept for the presenter's whole life, because every request needs it twice: as the dialog
     * context and as the callback target.
     */
    private AddTaskActivity addTaskActivity;
    /**
     * Built once in the constructor and shared by all four requests.
     */
    private SendOrMotifyModelImpl sendOrMotifyModel;

    public SendOrMotifyPresenterImpl(AddTaskActivity addTaskActivity) {
        this.addTaskActivity = addTaskActivity;
        sendOrMotifyModel = new SendOrMotifyModelImpl();
    }

    @Override
    public void saveOrderRequest(HashMap<String, Object> map) {
        // The dialog is shown before subscribing so it is already visible while the model's
        // request is in flight.
        LoadingDialog.showDialogForLoading(addTaskActivity, "请求中...", false);
        sendOrMotifyModel.saveOrder(map)
        .subscribe(new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                // The dialog is closed before the result is handed over, so the activity's
                // callback runs with it already dismissed.
                LoadingDialog.cancelDialogForLoading();
                addTaskActivity.returnSaveResult(baseResult);
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog.cancelDialogForLoading();
                // toString() is used, not getMessage(), so the toast shows the exception's class
                // name before its message and is never empty.
                ToastUtils.showMessageShort(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same flow as saveOrderRequest, but the result is typed as SendOrderResultBean and goes to
     * returnSendOrMotifyBean.
     */
    @Override
    public void sendOrMotifyRequest(HashMap<String, Object> map) {
        LoadingDialog.showDialogForLoading(addTaskActivity, "请求中...", false);
        sendOrMotifyModel.sendOrMotify(map)
        .subscribe(new Observer<SendOrderResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SendOrderResultBean sendOrderResultBean) {
                LoadingDialog.cancelDialogForLoading();
                addTaskActivity.returnSendOrMotifyBean(sendOrderResultBean);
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
     * Unlike the save and send requests, the detail loads take a map of String values.
     */
    @Override
    public void loadOrderInfo(HashMap<String, String> map) {
        LoadingDialog.showDialogForLoading(addTaskActivity, "请求中...", false);
        sendOrMotifyModel.loadOrderInfo(map)
                .subscribe(new Observer<TaskOrderInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TaskOrderInfoBean taskOrderInfoBean) {
                        LoadingDialog.cancelDialogForLoading();
                        // loadSavedOrderInfo reports to this same callback, so the activity cannot
                        // tell which of the two loads produced a given bean.
                        addTaskActivity.returnOrderInfoBean(taskOrderInfoBean);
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
     * Calls a different model method from loadOrderInfo, but its success and error handling is
     * identical.
     */
    @Override
    public void loadSavedOrderInfo(HashMap<String, String> map) {
        LoadingDialog.showDialogForLoading(addTaskActivity, "请求中...", false);
        sendOrMotifyModel.loadSavedOrderInfo(map)
                .subscribe(new Observer<TaskOrderInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TaskOrderInfoBean taskOrderInfoBean) {
                        LoadingDialog.cancelDialogForLoading();
                        addTaskActivity.returnOrderInfoBean(taskOrderInfoBean);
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
