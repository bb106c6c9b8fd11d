/*
 * Sets the ActivityLifecycle dependency on a CDXMAPPApplication by writing it straight into the
 * application's mActivityLifecycle field. The provider is held at construction, create is a static
 * factory for it, and injectMembers asks the provider for a value on each call before handing it
 * to the static setter.
 */
package com.like.cdxm.app;

import com.like.cdxm.di.integration.ActivityLifecycle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CDXMAPPApplication_MembersInjector implements MembersInjector<CDXMAPPApplication> {
  /**
   * Queried once per injectMembers call rather than once at construction, so whatever scoping the
   * provider applies decides whether repeated injections share one ActivityLifecycle.
   */
  private final Provider<ActivityLifecycle> mActivityLifecycleProvider;

  public CDXMAPPApplication_MembersInjector(Provider<ActivityLifecycle> mActivityLifecycleProvider) {
    this.mActivityLifecycleProvider = mActivityLifecycleProvider;
  }

  public static MembersInjector<CDXMAPPApplication> create(
      Provider<ActivityLifecycle> mActivityLifecycleProvider) {
    return new CDXMAPPApplication_MembersInjector(mActivityLifecycleProvider);
  }

  @Override
  public void injectMembers(CDXMAPPApplication instance) {
    injectMActivityLifecycle(instance, mActivityLifecycleProvider.get());
  }

  /**
   * Static so a caller holding an ActivityLifecycle can assign it without building an injector; it
   * writes the field directly, so the field must not be private.
   */
  public static void injectMActivityLifecycle(
      CDXMAPPApplication instance, ActivityLifecycle mActivityLifecycle) {
    instance.mActivityLifecycle = mActivityLifecycle;
  }
}
