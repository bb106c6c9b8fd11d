/*
 * Implements every activity lifecycle callback with an empty body, so once registered it receives
 * activity events but changes nothing. The @Singleton scope together with the @Inject constructor
 * lets Dagger create one shared instance per singleton component.
 */
package com.like.cdxm.di.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 注册到 Application 的 Activity 生命周期回调
 */
@Singleton
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    /**
     * Injectable no-argument constructor. The class holds no state.
     */
    @Inject
    public ActivityLifecycle() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
