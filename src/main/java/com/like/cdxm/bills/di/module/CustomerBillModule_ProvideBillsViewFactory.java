/*
 * Supplies CustomerBillConstract.View from the module's provideBillsView. get() and
 * provideInstance() both lead to proxyProvideBillsView(), and create() only wraps the constructor,
 * so each call returns the view the module holds.
 */
package com.like.cdxm.bills.di.module;

import com.like.cdxm.bills.mvp.CustomerBillConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerBillModule_ProvideBillsViewFactory implements Factory<CustomerBillConstract.View> {
  private final CustomerBillModule module;

  public CustomerBillModule_ProvideBillsViewFactory(CustomerBillModule module) {
    this.module = module;
  }

  @Override
  public CustomerBillConstract.View get() {
    return provideInstance(module);
  }

  public static CustomerBillConstract.View provideInstance(CustomerBillModule module) {
    return proxyProvideBillsView(module);
  }

  public static CustomerBillModule_ProvideBillsViewFactory create(CustomerBillModule module) {
    return new CustomerBillModule_ProvideBillsViewFactory(module);
  }

  public static CustomerBillConstract.View proxyProvideBillsView(CustomerBillModule instance) {
    // Throws NullPointerException with this message if the module holds a null view.
    return Preconditions.checkNotNull(
        instance.provideBillsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
