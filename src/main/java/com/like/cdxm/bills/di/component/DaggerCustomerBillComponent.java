/*
 * Implements CustomerBillComponent by building a customer-bill model and view, combining them into
 * one presenter, and injecting that presenter into each of the three customer bill fragments.
 * build() needs both the module and an AppComponent set on the Builder before it creates the
 * component. The constructor then runs initialize to chain the providers. Because each provider is
 * cached, all fragments injected by one component instance share a single presenter.
 */
package com.like.cdxm.bills.di.component;

import com.like.cdxm.bills.di.module.CustomerBillModule;
import com.like.cdxm.bills.di.module.CustomerBillModule_ProvideBillModelFactory;
import com.like.cdxm.bills.di.module.CustomerBillModule_ProvideBillsViewFactory;
import com.like.cdxm.bills.model.CustomerBillModel;
import com.like.cdxm.bills.model.CustomerBillModel_Factory;
import com.like.cdxm.bills.mvp.CustomerBillConstract;
import com.like.cdxm.bills.presenter.CustomerBillsPresenter;
import com.like.cdxm.bills.presenter.CustomerBillsPresenter_Factory;
import com.like.cdxm.bills.ui.CHasCompleteBillsFragment;
import com.like.cdxm.bills.ui.CNotCompleteBillsFragment;
import com.like.cdxm.bills.ui.CustomerAllBillsFragment;
import com.like.cdxm.common.base.BaseFragment_MembersInjector;
import com.like.cdxm.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerCustomerBillComponent implements CustomerBillComponent {
  private Provider<CustomerBillModel> customerBillModelProvider;

  private Provider<CustomerBillConstract.Model> provideBillModelProvider;

  private Provider<CustomerBillConstract.View> provideBillsViewProvider;

  private Provider<CustomerBillsPresenter> customerBillsPresenterProvider;

  /**
   * Reachable only through the Builder, whose build() has already verified that both inputs are
   * present.
   */
  private DaggerCustomerBillComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wrapped in DoubleCheck like every provider here, so the model is created on first get() and
    // then reused for the life of this component.
    this.customerBillModelProvider = DoubleCheck.provider(CustomerBillModel_Factory.create());

    // Needs customerBillModelProvider from the line above; reordering these assignments would hand
    // the module factory a null provider.
    this.provideBillModelProvider =
        DoubleCheck.provider(
            CustomerBillModule_ProvideBillModelFactory.create(
                builder.customerBillModule, customerBillModelProvider));

    // Built solely from the module passed to the Builder, so that module determines which view the
    // presenter receives.
    this.provideBillsViewProvider =
        DoubleCheck.provider(
            CustomerBillModule_ProvideBillsViewFactory.create(builder.customerBillModule));

    // Created after both the model and view providers it depends on; caching means all three
    // fragments receive the same presenter instance.
    this.customerBillsPresenterProvider =
        DoubleCheck.provider(
            CustomerBillsPresenter_Factory.create(
                provideBillModelProvider, provideBillsViewProvider));
  }

  @Override
  public void inject(CustomerAllBillsFragment fragment) {
    injectCustomerAllBillsFragment(fragment);
  }

  @Override
  public void inject(CHasCompleteBillsFragment fragment) {
    injectCHasCompleteBillsFragment(fragment);
  }

  @Override
  public void inject(CNotCompleteBillsFragment fragment) {
    injectCNotCompleteBillsFragment(fragment);
  }

  private CustomerAllBillsFragment injectCustomerAllBillsFragment(
      CustomerAllBillsFragment instance) {
    // Sets the fragment's presenter through the base-fragment members injector, using the
    // component's single cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, customerBillsPresenterProvider.get());
    return instance;
  }

  private CHasCompleteBillsFragment injectCHasCompleteBillsFragment(
      CHasCompleteBillsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, customerBillsPresenterProvider.get());
    return instance;
  }

  private CNotCompleteBillsFragment injectCNotCompleteBillsFragment(
      CNotCompleteBillsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, customerBillsPresenterProvider.get());
    return instance;
  }

  /**
   * Gathers the module and the AppComponent; each setter throws at once on null through
   * Preconditions.checkNotNull.
   */
  public static final class Builder {
    private CustomerBillModule customerBillModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing input, checking the module first, so an
     * unconfigured Builder never yields a component.
     */
    public CustomerBillComponent build() {
      if (customerBillModule == null) {
        throw new IllegalStateException(CustomerBillModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerBillComponent(this);
    }

    public Builder customerBillModule(CustomerBillModule customerBillModule) {
      this.customerBillModule = Preconditions.checkNotNull(customerBillModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
