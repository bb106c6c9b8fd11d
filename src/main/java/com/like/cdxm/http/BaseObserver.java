/*
 * Observer base with empty onSubscribe and onComplete, so subclasses implement only onNext and
 * onError; the Disposable is not kept.
 */
package com.like.cdxm.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 子类只需实现 onNext 和 onError
 */
public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
