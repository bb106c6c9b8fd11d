/*
 * Holds the view between attach and detach, and offers two RxJava transformers that run work on
 * the io scheduler and deliver results on the Android main thread; one of them also shows a
 * loading dialog.
 */
package com.like.cdxm.base.mvp;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述: Presenter 基类。attach 之后 start，页面销毁时 detach
 */
public abstract class MvpPresenter<V extends IMvpView> {
    private V mView;

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        mView = null;
    }

    public abstract void start();

    protected V getView() {
        return mView;
    }

    /**
     * 只切线程：io 请求，主线程回调
     */
    protected <T> ObservableTransformer<T, T> getNoLoadingTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 切线程，并在请求期间通过 View 显示加载框
     */
    protected <T> ObservableTransformer<T, T> getDefaultTransformer() {
        // The io subscribeOn nearest the source decides where the request runs, and the later
        // main-thread subscribeOn makes showDialogLoading run on the main thread. Both callbacks
        // call getView() when they fire, so the view must still be attached at those moments.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> getView().showDialogLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getView().hideDialogLoading());
    }
}
