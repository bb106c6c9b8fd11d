/*
 * Supplies TimeBillConstract.View by returning the view held by the module. get() and
 * provideInstance() both lead to proxyProvideTimeBillView(), and create() only wraps the
 * constructor for DaggerTimeBillComponent to use.
 */
package com.like.cdxm.bills.di.module;

import com.like.cdxm.bills.mvp.TimeBillConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeBillModule_ProvideTimeBillViewFactory implements Factory<TimeBillConstract.View> {
  private final TimeBillModule module;

  public TimeBillModule_ProvideTimeBillViewFactory(TimeBillModule module) {
    this.module = module;
  }

  @Override
  public TimeBillConstract.View get() {
    return provideInstance(module);
  }

  public static TimeBillConstract.View provideInstance(TimeBillModule module) {
    return proxyProvideTimeBillView(module);
  }

  public static TimeBillModule_ProvideTimeBillViewFactory create(TimeBillModule module) {
    return new TimeBillModule_ProvideTimeBillViewFactory(module);
  }

  public static TimeBillConstract.View proxyProvideTimeBillView(TimeBillModule instance) {
    // Throws NullPointerException with this message if the module holds a null view.
    return Preconditions.checkNotNull(
        instance.provideTimeBillView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
