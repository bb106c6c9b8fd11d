/*
 * Base presenter that keeps its model and view. request subscribes to an observable and routes
 * each value to the caller's consumer. Errors go to the view's showError and completion to
 * hideLoading.
 */
package com.like.cdxm.common.base;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 描述: Presenter 基类。请求出错交给 View.showError，结束时 View.hideLoading
 */
public abstract class BasePresenter<M extends IModel, V extends IView> {
    protected M mModel;
    protected V mView;

    public BasePresenter(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }

    protected <T> void request(Observable<T> observable, Consumer<T> onNext) {
        // The error message may be null for exceptions that carry none.
        observable.subscribe(onNext, e -> mView.showError(e.getMessage()), () -> mView.hideLoading());
    }
}
