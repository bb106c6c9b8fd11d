/*
 * Builds the Dagger graph when the process starts, lets it fill the injected lifecycle callback,
 * then registers that callback so it hears about every activity; the component is kept for later
 * lookups through getAppComponent.
 */
package com.like.cdxm.app;

import com.example.baocar.app.AppApplication;
import com.like.cdxm.di.component.AppComponent;
import com.like.cdxm.di.component.DaggerAppComponent;
import com.like.cdxm.di.integration.ActivityLifecycle;

import javax.inject.Inject;

/**
 * 应用入口：一个进程只有一个 Application，getAppContext()/getContext() 继承自 AppApplication
 */
public class CDXMAPPApplication extends AppApplication {

    @Inject
    ActivityLifecycle mActivityLifecycle;

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = DaggerAppComponent.create();
        // Injection must happen before registration, because mActivityLifecycle stays null until
        // this call fills it.
        mAppComponent.inject(this);
        registerActivityLifecycleCallbacks(mActivityLifecycle);
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
