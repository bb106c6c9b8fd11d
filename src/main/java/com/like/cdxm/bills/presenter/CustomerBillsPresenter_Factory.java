/*
 * Creates CustomerBillsPresenter from a model provider and a view provider. get() and
 * provideInstance() call each provider once and build a new presenter every time. create() wraps
 * the constructor, and newCustomerBillsPresenter() builds one from ready objects without
 * providers.
 */
package com.like.cdxm.bills.presenter;

import com.like.cdxm.bills.mvp.CustomerBillConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerBillsPresenter_Factory implements Factory<CustomerBillsPresenter> {
  private final Provider<CustomerBillConstract.Model> modelProvider;

  private final Provider<CustomerBillConstract.View> viewProvider;

  public CustomerBillsPresenter_Factory(
      Provider<CustomerBillConstract.Model> modelProvider, Provider<CustomerBillConstract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CustomerBillsPresenter get() {
    return provideInstance(modelProvider, viewProvider);
  }

  public static CustomerBillsPresenter provideInstance(
      Provider<CustomerBillConstract.Model> modelProvider, Provider<CustomerBillConstract.View> viewProvider) {
    // Nothing is cached, so sharing a presenter depends on how the component wraps this factory.
    return new CustomerBillsPresenter(modelProvider.get(), viewProvider.get());
  }

  public static CustomerBillsPresenter_Factory create(
      Provider<CustomerBillConstract.Model> modelProvider, Provider<CustomerBillConstract.View> viewProvider) {
    return new CustomerBillsPresenter_Factory(modelProvider, viewProvider);
  }

  public static CustomerBillsPresenter newCustomerBillsPresenter(CustomerBillConstract.Model model, CustomerBillConstract.View view) {
    return new CustomerBillsPresenter(model, view);
  }
}
