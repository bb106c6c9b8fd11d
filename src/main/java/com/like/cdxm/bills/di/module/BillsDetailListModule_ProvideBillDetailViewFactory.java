/*
 * Supplies BillDetailListConstract.View by returning the view held by the module. get() and
 * provideInstance() both lead to proxyProvideBillDetailView(), and create() only wraps the
 * constructor. Each call reads the module again and gets the view it was built with.
 */
package com.like.cdxm.bills.di.module;

import com.like.cdxm.bills.mvp.BillDetailListConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillsDetailListModule_ProvideBillDetailViewFactory implements Factory<BillDetailListConstract.View> {
  private final BillsDetailListModule module;

  public BillsDetailListModule_ProvideBillDetailViewFactory(BillsDetailListModule module) {
    this.module = module;
  }

  @Override
  public BillDetailListConstract.View get() {
    return provideInstance(module);
  }

  public static BillDetailListConstract.View provideInstance(BillsDetailListModule module) {
    return proxyProvideBillDetailView(module);
  }

  public static BillsDetailListModule_ProvideBillDetailViewFactory create(BillsDetailListModule module) {
    return new BillsDetailListModule_ProvideBillDetailViewFactory(module);
  }

  public static BillDetailListConstract.View proxyProvideBillDetailView(BillsDetailListModule instance) {
    // Throws NullPointerException with this message if the module holds a null view.
    return Preconditions.checkNotNull(
        instance.provideBillDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
