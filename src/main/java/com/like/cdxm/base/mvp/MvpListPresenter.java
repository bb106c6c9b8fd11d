/*
 * Turns each paged-list response into updates on a view that implements IMvpLoadMoreView. A
 * subclass builds a RefreshLoadMoreObserver with an IRefreshLoadMoreCallback and subscribes it to
 * a request. The observer passes non-empty pages to the callback and chooses the loading, content,
 * empty or error state on the enclosing presenter's view.
 */
package com.like.cdxm.base.mvp;

import com.like.cdxm.http.bean.BaseResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 描述: 包含列表分页请求功能的presenter
 */
public abstract class MvpListPresenter<V extends IMvpLoadMoreView> extends MvpPresenter<V> {

    /**
     * Receives only non-empty lists; an empty result never reaches it.
     */
    protected interface IRefreshLoadMoreCallback<T> {
        void success(List<T> list);
    }

    protected class RefreshLoadMoreObserver<T> implements Observer<BaseResult<BaseResult.Array<T>>> {

        IRefreshLoadMoreCallback<T> callback;

        public RefreshLoadMoreObserver(IRefreshLoadMoreCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResult<BaseResult.Array<T>> result) {
            // Page 1 decides the screen state: it records the page count, then either passes the
            // list on and shows content, or shows the empty view with the server's message. Later
            // pages only append, so an empty later page changes nothing on screen.
            if (result != null && result.getData() != null) {
                if (result.getData().getPage() == 1) {
                    getView().setMaxPages(result.getData().getPages());
                    if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                        callback.success(result.getData().getList());
                        getView().showContent();
                    } else {
                        getView().showEmpty(result.getData().getEmpty_list_message(), true, "");
                    }
                } else {
                    if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                        callback.success(result.getData().getList());
                    }
                }
            } else {
                // A result with no data shows its message as an error; a missing result shows a
                // fixed retry text on the empty view.
                if (result != null) {
                    getView().showError(result.getMessage(),true, "");
                } else {
                    getView().showEmpty("请求失败!请重试", true, "");
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed host lookup gets a network hint; any other error shows the exception's own
            // text.
            if (e.toString().contains("UnknownHostException")) {
                getView().showError("网络出错，请检查网络后重试", true, "");
            } else {
                getView().showError(e.toString(), true, "");
            }
        }

        @Override
        public void onComplete() {

        }
    }
}
