/*
 * Creates TimeBillPresenter from a model provider and a view provider. get() and provideInstance()
 * call each provider once per presenter, create() wraps the constructor, and
 * newTimeBillPresenter() builds one from ready objects.
 */
package com.like.cdxm.bills.presenter;

import com.like.cdxm.bills.mvp.TimeBillConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeBillPresenter_Factory implements Factory<TimeBillPresenter> {
  private final Provider<TimeBillConstract.Model> modelProvider;

  private final Provider<TimeBillConstract.View> viewProvider;

  public TimeBillPresenter_Factory(
      Provider<TimeBillConstract.Model> modelProvider, Provider<TimeBillConstract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TimeBillPresenter get() {
    return provideInstance(modelProvider, viewProvider);
  }

  public static TimeBillPresenter provideInstance(
      Provider<TimeBillConstract.Model> modelProvider, Provider<TimeBillConstract.View> viewProvider) {
    // DaggerTimeBillComponent wraps this factory in DoubleCheck, so this line runs once per
    // component.
    return new TimeBillPresenter(modelProvider.get(), viewProvider.get());
  }

  public static TimeBillPresenter_Factory create(
      Provider<TimeBillConstract.Model> modelProvider, Provider<TimeBillConstract.View> viewProvider) {
    return new TimeBillPresenter_Factory(modelProvider, viewProvider);
  }

  public static TimeBillPresenter newTimeBillPresenter(TimeBillConstract.Model model, TimeBillConstract.View view) {
    return new TimeBillPresenter(model, view);
  }
}
