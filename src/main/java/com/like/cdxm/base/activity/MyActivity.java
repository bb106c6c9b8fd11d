/*
 * Common activity base that adds stack tracking, ButterKnife binding, a default portrait
 * orientation, a lazily built Retrofit service and page-state switching through a LoadingManager.
 * onCreate and onDestroy register and remove the activity in ActivityStackManager, and initLayout
 * binds views once the content exists. The show*Page methods forward to the LoadingManager and do
 * nothing when no loading view was supplied. Clicking an empty, retry or error view shows the
 * loading page and calls loadNetData again. Two Rx transformers move work to an io thread and
 * deliver results on the main thread, one of them also managing a loading dialog.
 */
package com.like.cdxm.base.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.LoadingDialog;
import com.like.cdxm.base.ActivityStackManager;
import com.like.cdxm.base.loading.LoadingManager;
import com.like.cdxm.base.loading.OnLoadingListener;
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

public abstract class MyActivity extends BaseTitleActivity {
    /**
     * log tag
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Stays null when getLoadingView() returns null, which turns every page-state method into a
     * no-op.
     */
    private LoadingManager mLoadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().onActivityCreated(this);
    }

    private Unbinder mButterKnife;

    @Override
    protected void initLoadingView() {
        if (getLoadingView() == null) {
            return;
        }
        // Built only once, and the loading state is shown immediately, so the first screen state
        // is loading until a subclass switches it.
        if (mLoadingLayout == null) {
            mLoadingLayout = LoadingManager.create(getLoadingView(), getOnLoadingListener());
            mLoadingLayout.showLoading();
        }
    }

    private IService iService;

    public IService getClient() {
        // Created on first use and reused for the activity's lifetime; each activity instance
        // keeps its own proxy.
        if (iService == null) {
            iService = RetrofitManager.getInstance().getRetrofit().create(IService.class);
        }
        return iService;
    }

    @Override
    protected void initLayout() {
        // Binding must follow super.initLayout so the inflated views exist when ButterKnife looks
        // them up.
        super.initLayout();
        mButterKnife = ButterKnife.bind(this);
        initOrientation();
    }

    /**
     * 初始化横竖屏切换
     */
    protected void initOrientation() {
        int screenOrientation = getRequestedOrientation();
        // Only an unspecified orientation is forced to portrait; an orientation already set by the
        // manifest or a subclass is left alone.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    @Override
    public void setTitle(int id) {
        setTitle(getText(id));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mButterKnife is null if initLayout never ran, so the guard avoids a failing unbind.
        if (mButterKnife != null) {
            mButterKnife.unbind();
        }
        ActivityStackManager.getInstance().onActivityDestroyed(this);
    }

    protected OnLoadingListener getOnLoadingListener() {
        return new AppLoadingListener();
    }

    protected void setEmptyEventClick(View v) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingPage();
                loadNetData();
            }
        });
    }

    protected void setRetryEventClick(View v) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingPage();
                loadNetData();
            }
        });
    }

    private void setErrorClick(View v) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingPage();
                loadNetData();//重新加载
            }
        });
    }


    /**
     * toast
     *
     * @param message
     */
    public void toast(String message) {
        ToastUtils.showMessageShort(message);
    }

    /**
     * toast
     *
     * @param message
     */
    public void toastLong(String message) {
        ToastUtils.showMessageLong(message);
    }

    /**
     * LoadingLayout manager
     *
     * @return
     */
    public LoadingManager getLoadManager() {
        // Returns null when no loading view was supplied.
        if (mLoadingLayout != null) {
            return mLoadingLayout;
        }
        return null;
    }

    /**
     * 显示加载页面
     */
    public void showLoadingPage() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showLoading();
        }
    }

    /**
     * 显示空界面
     *
     * @param emptyText     显示文本
     * @param refreshEnable 是否允许点击重新刷新加载数据
     */
    public void showEmptyPage(String emptyText, boolean refreshEnable) {
        if (mLoadingLayout != null) {
            // A null or empty text falls back to a fixed default message before reaching the
            // loading manager.
            if (TextUtils.isEmpty(emptyText)) {
                emptyText = "没用数据亲!";
            }
            mLoadingLayout.showEmpty(emptyText, refreshEnable);
        }
    }

    /**
     * 显示网络错误界面
     *
     * @param emptyText     显示文本
     * @param refreshEnable 是否允许点击重新刷新加载数据
     */
    public void showDataErrorPage(String emptyText, boolean refreshEnable) {
        // Unlike the empty and retry pages, an empty text is passed through unchanged here.
        if (mLoadingLayout != null) {
            mLoadingLayout.showDataError(emptyText, refreshEnable);
        }
    }

    /**
     * 显示重试页面
     *
     * @param emptyText
     */
    public void showRetryPage(String emptyText) {
        if (mLoadingLayout != null) {
            if (TextUtils.isEmpty(emptyText)) {
                emptyText = "请重试亲!";
            }
            mLoadingLayout.showRetry(emptyText);
        }
    }

    /**
     * 显示内容界面
     */
    public void showContentPage() {
        if (mLoadingLayout != null) {
            mLoadingLayout.showContent();
        }
    }

    /**
     * 显示Dialog
     */
    public void showLoadingDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    /**
     * 隐藏Dialog
     */
    public void hideLoadingDialog() {
        LoadingDialog.cancelDialogForLoading();
    }


    /**
     * Inner class so its callbacks reach the activity's click setters and layout-id hooks; the
     * LoadingManager calls these to wire views and choose layouts.
     */
    private class AppLoadingListener extends OnLoadingListener {
        @Override
        public void setEmptyEvent(View emptyView) {
            setEmptyEventClick(emptyView);
        }

        @Override
        public void setRetryEvent(View retryView) {
            setRetryEventClick(retryView);
        }

        @Override
        public void setDataErrorEvent(View dataErrorView) {
            setErrorClick(dataErrorView);//网络加载错误点击事件
        }

        @Override
        public int generateEmptyLayoutId() {
            // -1 is the marker for no override, so any other id from getEmptyLayoutId replaces the
            // default empty layout.
            int layoutId = getEmptyLayoutId();
            if (layoutId != -1) {
                return layoutId;
            } else {
                return super.generateEmptyLayoutId();
            }
        }

        @Override
        public int generateDataErrorLayoutId() {
            // Same -1 rule as the empty layout, using getErrorLayoutId.
            int layoutId = getErrorLayoutId();
            if (layoutId != -1) {
                return layoutId;
            } else {
                return super.generateDataErrorLayoutId();
            }
        }
    }

    /**
     * 子类可以通过重写此方法来生成不同的网络请求错误视图
     *
     * @return
     */
    protected int getErrorLayoutId() {
        // Returning -1 keeps the OnLoadingListener default; override with a layout resource id to
        // change it.
        return -1;
    }

    /**
     * 子类可以通过重写此方法来生成不同的空视图
     *
     * @return
     */
    protected int getEmptyLayoutId() {
        return -1;
    }


    /**
     * 完全的异步统一处理
     */
    protected <T> ObservableTransformer<T, T> getDefaultTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The first subscribeOn places the source on an io thread; the later
                // subscribeOn(mainThread) makes the doOnSubscribe callback, and so the dialog, run
                // on the main thread. doAfterTerminate closes the dialog after completion or
                // error, but not on dispose.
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
     * 仅仅处理接口task异步问题，界面显示由进行控制
     */
    protected <T> ObservableTransformer<T, T> getPageInnerTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // No dialog is involved; the caller shows progress through the page states
                // instead.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

}
