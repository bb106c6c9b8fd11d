/*
 * Supplies TimeBillConstract.Model by taking a TimeBillModel from its provider and passing it
 * through the module's provideTimeBillModel. get() leads to provideInstance() and then to
 * proxyProvideTimeBillModel(). The factory keeps nothing between calls; DaggerTimeBillComponent
 * wraps it in DoubleCheck so that one model is reused.
 */
package com.like.cdxm.bills.di.module;

import com.like.cdxm.bills.model.TimeBillModel;
import com.like.cdxm.bills.mvp.TimeBillConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeBillModule_ProvideTimeBillModelFactory implements Factory<TimeBillConstract.Model> {
  private final TimeBillModule module;

  private final Provider<TimeBillModel> modelProvider;

  public TimeBillModule_ProvideTimeBillModelFactory(TimeBillModule module, Provider<TimeBillModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TimeBillConstract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static TimeBillConstract.Model provideInstance(TimeBillModule module, Provider<TimeBillModel> modelProvider) {
    return proxyProvideTimeBillModel(module, modelProvider.get());
  }

  public static TimeBillModule_ProvideTimeBillModelFactory create(TimeBillModule module, Provider<TimeBillModel> modelProvider) {
    return new TimeBillModule_ProvideTimeBillModelFactory(module, modelProvider);
  }

  public static TimeBillConstract.Model proxyProvideTimeBillModel(TimeBillModule instance, TimeBillModel model) {
    // A null from the module raises NullPointerException with this message instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(
        instance.provideTimeBillModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
