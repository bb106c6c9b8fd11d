/*
 * Dagger implementation of AppComponent. The Builder creates the component, initialize sets up a
 * provider for ActivityLifecycle, and inject passes that provider's object to the application
 * through its members injector. The provider is cached, so every injection through one component
 * receives the same ActivityLifecycle.
 */
package com.like.cdxm.di.component;

import com.like.cdxm.app.CDXMAPPApplication;
import com.like.cdxm.app.CDXMAPPApplication_MembersInjector;
import com.like.cdxm.di.integration.ActivityLifecycle;
import com.like.cdxm.di.integration.ActivityLifecycle_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<ActivityLifecycle> activityLifecycleProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first object the factory makes. This gives one ActivityLifecycle per
    // component, matching the class's @Singleton scope.
    this.activityLifecycleProvider = DoubleCheck.provider(ActivityLifecycle_Factory.create());
  }

  @Override
  public void inject(CDXMAPPApplication application) {
    injectCDXMAPPApplication(application);
  }

  private CDXMAPPApplication injectCDXMAPPApplication(CDXMAPPApplication instance) {
    // The application's ActivityLifecycle field is filled from the cached provider.
    CDXMAPPApplication_MembersInjector.injectMActivityLifecycle(
        instance, activityLifecycleProvider.get());
    return instance;
  }

  public static final class Builder {
    private Builder() {}

    public AppComponent build() {
      return new DaggerAppComponent(this);
    }
  }
}
