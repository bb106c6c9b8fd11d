/*
 * Runs the task list fragment's requests through two models and returns each reply to that
 * fragment. The schedule list load shows no dialog. It uses the fragment's own loading and error
 * views, and it passes the caller's requestType through unchanged to the result callback. The car
 * list and finish-task requests use a LoadingDialog on the fragment's activity. These need the
 * fragment to be attached when called, since getActivity() is null otherwise.
 */
package com.like.cdxm.dispatch.presenter;

import com.example.baocar.bean.BaseResult;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.LoadingDialog;
import com.like.cdxm.car.bean.CarListCDMSBean;
import com.like.cdxm.car.model.CarListCDMSModelImpl;
import com.like.cdxm.dispatch.bean.CarSchedualListBean;
import com.like.cdxm.dispatch.model.TaskListModelImpl;
import com.like.cdxm.dispatch.ui.fragment.TaskFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class TaskListPresenterImpl implements ITaskListPresenter {
    /**
     * The fragment receives every success callback and supplies the dialog context.
     */
    private TaskFragment taskFragment;
    /**
     * Serves only the schedule list request.
     */
    private TaskListModelImpl carSchedualListModel;
    /**
     * Serves both the car list and finish-task requests.
     */
    private CarListCDMSModelImpl carListCDMSModel;

    public TaskListPresenterImpl(TaskFragment taskFragment) {
        this.taskFragment = taskFragment;
        carSchedualListModel = new TaskListModelImpl();
        carListCDMSModel = new CarListCDMSModelImpl();
    }

    /**
     * requestType is final so the anonymous observer can capture it and return it with the bean,
     * letting the fragment tell which request a reply answers.
     */
    @Override
    public void loadCarSchedualListRequest(final int requestType, HashMap<String, String> map) {
        carSchedualListModel.carSchedualList(map)
        .subscribe(new Observer<CarSchedualListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CarSchedualListBean carSchedualListBean) {
                // Clears the fragment's loading state before it gets the data.
                taskFragment.toggleShowLoading(false, "");
                taskFragment.returnCarSchedualListBean(requestType, carSchedualListBean);
            }

            @Override
            public void onError(Throwable e) {
                // Failure goes to the fragment's error view instead of a toast; getMessage() may
                // be null here.
                taskFragment.hideSWFLoading();
                taskFragment.showErrorView(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loadCarCDMSList(HashMap<String, String> map) {
        // The fragment's activity, not the fragment, serves as the dialog's context.
        LoadingDialog.showDialogForLoading(taskFragment.getActivity(), "请求中...", true);
        carListCDMSModel.loadCarCDMSListBean(map)
        .subscribe(new Observer<CarListCDMSBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CarListCDMSBean carListCDMSBean) {
                LoadingDialog.cancelDialogForLoading();
                taskFragment.returnAllCarListBean(carListCDMSBean);
            }

            @Override
            public void onError(Throwable e) {
                // A failure closes the dialog and shows its message. The fragment gets no callback.
                LoadingDialog.cancelDialogForLoading();
                ToastUtils.showMessageShort(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void finishTask(HashMap<String, String> map) {
        LoadingDialog.showDialogForLoading(taskFragment.getActivity(), "请求中...", true);
        carListCDMSModel.finishTask(map)
        .subscribe(new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                LoadingDialog.cancelDialogForLoading();
                taskFragment.returnFinishDone(baseResult);
            }

            @Override
            public void onError(Throwable e) {
                // As in loadCarCDMSList, a failure closes the dialog and shows its message;
                // returnFinishDone is not called.
                LoadingDialog.cancelDialogForLoading();
                ToastUtils.showMessageShort(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
