/*
 * Dagger factory for ActivityLifecycle that builds a new instance on each get, provideInstance or
 * newActivityLifecycle call. create always returns the one stateless factory held in INSTANCE.
 */
package com.like.cdxm.di.integration;

import dagger.internal.Factory;

public final class ActivityLifecycle_Factory implements Factory<ActivityLifecycle> {
  private static final ActivityLifecycle_Factory INSTANCE = new ActivityLifecycle_Factory();

  @Override
  public ActivityLifecycle get() {
    return provideInstance();
  }

  public static ActivityLifecycle provideInstance() {
    return new ActivityLifecycle();
  }

  public static ActivityLifecycle_Factory create() {
    return INSTANCE;
  }

  public static ActivityLifecycle newActivityLifecycle() {
    return new ActivityLifecycle();
  }
}
