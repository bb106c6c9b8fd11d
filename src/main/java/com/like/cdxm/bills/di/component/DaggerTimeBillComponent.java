/*
 * Builds the injector for the three time-bill fragments. Builder collects a TimeBillModule and an
 * AppComponent, and build() fails if either is missing. initialize() then wires the model, view
 * and presenter providers once, each wrapped in DoubleCheck. As a result, every inject call on one
 * component puts the same TimeBillPresenter into the fragment's mPresenter through
 * BaseFragment_MembersInjector.
 */
package com.like.cdxm.bills.di.component;

import com.like.cdxm.bills.di.module.TimeBillModule;
import com.like.cdxm.bills.di.module.TimeBillModule_ProvideTimeBillModelFactory;
import com.like.cdxm.bills.di.module.TimeBillModule_ProvideTimeBillViewFactory;
import com.like.cdxm.bills.model.TimeBillModel;
import com.like.cdxm.bills.model.TimeBillModel_Factory;
import com.like.cdxm.bills.mvp.TimeBillConstract;
import com.like.cdxm.bills.presenter.TimeBillPresenter;
import com.like.cdxm.bills.presenter.TimeBillPresenter_Factory;
import com.like.cdxm.bills.ui.THasCompleteBillsFragment;
import com.like.cdxm.bills.ui.TNotCompleteBillsFragment;
import com.like.cdxm.bills.ui.TimeAllBillFragment;
import com.like.cdxm.common.base.BaseFragment_MembersInjector;
import com.like.cdxm.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerTimeBillComponent implements TimeBillComponent {
  private Provider<TimeBillModel> timeBillModelProvider;

  private Provider<TimeBillConstract.Model> provideTimeBillModelProvider;

  private Provider<TimeBillConstract.View> provideTimeBillViewProvider;

  private Provider<TimeBillPresenter> timeBillPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both
   * dependencies.
   */
  private DaggerTimeBillComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here: each factory captures the provider it is given. The model provider must
    // exist before the module's model provider, and both module providers must exist before the
    // presenter; otherwise a null provider would be captured.
    this.timeBillModelProvider = DoubleCheck.provider(TimeBillModel_Factory.create());
    this.provideTimeBillModelProvider =
        DoubleCheck.provider(
            TimeBillModule_ProvideTimeBillModelFactory.create(
                builder.timeBillModule, timeBillModelProvider));
    // The view comes from the module instance passed to the builder, so it is whichever view that
    // module was constructed with.
    this.provideTimeBillViewProvider =
        DoubleCheck.provider(TimeBillModule_ProvideTimeBillViewFactory.create(builder.timeBillModule));
    this.timeBillPresenterProvider =
        DoubleCheck.provider(
            TimeBillPresenter_Factory.create(
                provideTimeBillModelProvider, provideTimeBillViewProvider));
  }

  @Override
  public void inject(TimeAllBillFragment fragment) {
    injectTimeAllBillFragment(fragment);
  }

  @Override
  public void inject(THasCompleteBillsFragment fragment) {
    injectTHasCompleteBillsFragment(fragment);
  }

  @Override
  public void inject(TNotCompleteBillsFragment fragment) {
    injectTNotCompleteBillsFragment(fragment);
  }

  private TimeAllBillFragment injectTimeAllBillFragment(TimeAllBillFragment instance) {
    // After the first call, get() on the DoubleCheck provider returns the cached presenter, so all
    // three fragment types injected by this component share one presenter and one view.
    BaseFragment_MembersInjector.injectMPresenter(instance, timeBillPresenterProvider.get());
    return instance;
  }

  private THasCompleteBillsFragment injectTHasCompleteBillsFragment(
      THasCompleteBillsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, timeBillPresenterProvider.get());
    return instance;
  }

  private TNotCompleteBillsFragment injectTNotCompleteBillsFragment(
      TNotCompleteBillsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, timeBillPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TimeBillModule timeBillModule;

    private AppComponent appComponent;

    private Builder() {}

    public TimeBillComponent build() {
      // A missing dependency fails here with IllegalStateException, at build time rather than
      // during injection.
      if (timeBillModule == null) {
        throw new IllegalStateException(TimeBillModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTimeBillComponent(this);
    }

    public Builder timeBillModule(TimeBillModule timeBillModule) {
      // checkNotNull throws NullPointerException at once if null is passed, so the checks in
      // build() only catch a setter that was never called.
      this.timeBillModule = Preconditions.checkNotNull(timeBillModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
