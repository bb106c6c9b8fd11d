/*
 * Connects OrderDetailCDZSActivity to SendOrMotifyModelImpl: each public method subscribes to an
 * Observable from the model and routes the result back into one of the activity's return methods.
 * Both loads go through the private load helper, and cancel and delete share one observer factory,
 * so their handling stays identical. Cancel, delete and finish open a loading dialog before
 * subscribing and close it in both onNext and onError. Their errors become a short toast instead
 * of the error view that loads use.
 */
package com.like.cdxm.dispatch.presenter;

import android.view.View;

import com.example.baocar.bean.BaseResult;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.LoadingDialog;
import com.like.cdxm.dispatch.bean.TaskOrderInfoBean;
import com.like.cdxm.dispatch.model.SendOrMotifyModelImpl;
import com.like.cdxm.dispatch.ui.activity.OrderDetailCDZSActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Presenter for OrderDetailCDZSActivity. A load ends the activity's loading view and dialog when
 * it answers; a failed load shows the error view, whose retry repeats the same request.
 */
public class OrderDetailPresenterImpl {

    private OrderDetailCDZSActivity orderDetailActivity;
    private SendOrMotifyModelImpl sendOrMotifyModel;

    /**
     * Each presenter builds its own model instance, which all of its requests share.
     */
    public OrderDetailPresenterImpl(OrderDetailCDZSActivity orderDetailActivity) {
        this.orderDetailActivity = orderDetailActivity;
        sendOrMotifyModel = new SendOrMotifyModelImpl();
    }

    /**
     * The retry listener captures this same map and calls loadOrderInfo again, so a retry sends
     * identical parameters and builds a fresh listener and subscription.
     */
    public void loadOrderInfo(final HashMap<String, String> map) {
        load(sendOrMotifyModel.loadOrderInfo(map), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading view comes back before the request restarts; onNext in load hides it
                // again.
                orderDetailActivity.toggleShowLoading(true, "请求中...");
                loadOrderInfo(map);
            }
        });
    }

    public void loadSavedOrderInfo(final HashMap<String, String> map) {
        load(sendOrMotifyModel.loadSavedOrderInfo(map), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDetailActivity.toggleShowLoading(true, "请求中...");
                loadSavedOrderInfo(map);
            }
        });
    }

    /**
     * On success, load clears both the loading view and the dialog before delivering the bean. On
     * failure, it cancels only the dialog and passes the throwable's message and the caller's
     * retry to the error view. onComplete does nothing, so only onNext or onError changes the
     * view.
     */
    private void load(Observable<TaskOrderInfoBean> request, final View.OnClickListener retry) {
        request.subscribe(new Observer<TaskOrderInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TaskOrderInfoBean taskOrderInfoBean) {
                orderDetailActivity.toggleShowLoading(false, "");
                LoadingDialog.cancelDialogForLoading();
                orderDetailActivity.returnOrderInfoBean(taskOrderInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog.cancelDialogForLoading();
                // getMessage can be null for some throwables, and it is passed on unchanged.
                orderDetailActivity.toggleShowError(true, e.getMessage(), retry);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 取消订单
     */
    public void delOrder(HashMap<String, String> map) {
        // The dialog opens before subscribing, and delObserver closes it on either outcome.
        LoadingDialog.showDialogForLoading(orderDetailActivity, "请求中...", false);
        sendOrMotifyModel.delOrder(map).subscribe(delObserver());
    }

    /**
     * 删除已取消的订单
     */
    public void deleteOrder(HashMap<String, String> map) {
        LoadingDialog.showDialogForLoading(orderDetailActivity, "请求中...", false);
        // Uses the same observer as delOrder, so its success also goes to returnDelOrderBean.
        sendOrMotifyModel.deleteOrder(map).subscribe(delObserver());
    }

    /**
     * Returns a new observer on each call, so cancel and delete never share subscription state.
     * Both report through returnDelOrderBean, so the callback alone does not show which request
     * answered.
     */
    private Observer<BaseResult> delObserver() {
        return new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                LoadingDialog.cancelDialogForLoading();
                orderDetailActivity.returnDelOrderBean(baseResult);
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtils.showMessageShort(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Follows the same dialog-then-subscribe pattern as cancel and delete. The result goes to
     * returnFinishDone, and a failure only toasts.
     */
    public void finishTask(HashMap<String, String> map) {
        LoadingDialog.showDialogForLoading(orderDetailActivity, "请求中...", false);
        sendOrMotifyModel.finishTask(map).subscribe(new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                LoadingDialog.cancelDialogForLoading();
                orderDetailActivity.returnFinishDone(baseResult);
            }

            @Override
            public void onError(Throwable e) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtils.showMessageShort(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
