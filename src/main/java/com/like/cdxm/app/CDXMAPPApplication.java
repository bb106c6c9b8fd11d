package com.like.cdxm.app;

import android.content.Context;

import com.example.baocar.app.AppApplication;
import com.like.cdxm.di.component.AppComponent;
import com.like.cdxm.di.component.DaggerAppComponent;
import com.like.cdxm.di.integration.ActivityLifecycle;

import javax.inject.Inject;

/**
 * 应用入口：一个进程只有一个 Application，AppApplication 的静态 Context 也由它提供
 */
public class CDXMAPPApplication extends AppApplication {

    @Inject
    ActivityLifecycle mActivityLifecycle;

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = DaggerAppComponent.create();
        mAppComponent.inject(this);
        registerActivityLifecycleCallbacks(mActivityLifecycle);
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public static Context getAppContext() {
        return AppApplication.getAppContext();
    }

    public static Context getContext() {
        return AppApplication.getContext();
    }
}
