/*
 * Supplies CustomerBillConstract.Model by taking a CustomerBillModel from its provider and running
 * it through the module's provideBillModel. get() leads to provideInstance() and then to
 * proxyProvideBillModel(), so the static forms need no factory instance, and create() only wraps
 * the constructor. Each get() asks the model provider again.
 */
package com.like.cdxm.bills.di.module;

import com.like.cdxm.bills.model.CustomerBillModel;
import com.like.cdxm.bills.mvp.CustomerBillConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerBillModule_ProvideBillModelFactory implements Factory<CustomerBillConstract.Model> {
  private final CustomerBillModule module;

  private final Provider<CustomerBillModel> modelProvider;

  public CustomerBillModule_ProvideBillModelFactory(CustomerBillModule module, Provider<CustomerBillModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CustomerBillConstract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CustomerBillConstract.Model provideInstance(CustomerBillModule module, Provider<CustomerBillModel> modelProvider) {
    return proxyProvideBillModel(module, modelProvider.get());
  }

  public static CustomerBillModule_ProvideBillModelFactory create(CustomerBillModule module, Provider<CustomerBillModel> modelProvider) {
    return new CustomerBillModule_ProvideBillModelFactory(module, modelProvider);
  }

  public static CustomerBillConstract.Model proxyProvideBillModel(CustomerBillModule instance, CustomerBillModel model) {
    // A null from the module raises NullPointerException with this message rather than returning
    // null.
    return Preconditions.checkNotNull(
        instance.provideBillModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
