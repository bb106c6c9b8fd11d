/*
 * Adds network plumbing to BaseActivity. It provides a lazily built IService from the shared
 * RetrofitManager's Retrofit, plus two RxJava transformers that callers apply with compose(). The
 * loading transformer keeps LoadingDialog up for the life of a request. The other only moves the
 * request off the main thread and delivers results on it. getClient() applies neither transformer,
 * so each call chooses one through compose().
 */
package com.example.baocar.base;

import com.example.baocar.widget.LoadingDialog;
import com.like.cdxm.http.IService;
import com.like.cdxm.http.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 带网络请求的 Activity 基类
 */
public abstract class MyActivity extends BaseActivity {

    private IService iService;

    public IService getClient() {
        // 每个 Activity 实例只创建一次
        if (iService == null) {
            iService = RetrofitManager.getInstance().getRetrofit().create(IService.class);
        }
        return iService;
    }

    /**
     * io 线程请求、主线程回调，期间显示加载框
     */
    protected <T> ObservableTransformer<T, T> getLoadingTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Subscription travels from the bottom up. The later subscribeOn(mainThread) makes
                // doOnSubscribe run on the main thread, so the dialog is shown there. The earlier
                // subscribeOn(io) then moves the request itself to an io thread.
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                LoadingDialog.showDialogForLoading(MyActivity.this);
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(new Action() {
                            @Override
                            public void run() {
                                LoadingDialog.cancelDialogForLoading();
                            }
                        });
            }
        };
    }

    /**
     * 只切换线程，不显示加载框
     */
    protected <T> ObservableTransformer<T, T> getNoLoadingTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
