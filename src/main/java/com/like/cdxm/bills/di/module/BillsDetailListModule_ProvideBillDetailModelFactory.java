/*
 * Supplies BillDetailListConstract.Model by taking a BillDetailListModel from its provider and
 * passing it through the module's provide method. get() leads to provideInstance() and then to
 * proxyProvideBillDetailModel(), so the static forms work without a factory instance, and create()
 * only wraps the constructor. Nothing is cached here, so each get() asks the model provider again.
 */
package com.like.cdxm.bills.di.module;

import com.like.cdxm.bills.model.BillDetailListModel;
import com.like.cdxm.bills.mvp.BillDetailListConstract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillsDetailListModule_ProvideBillDetailModelFactory implements Factory<BillDetailListConstract.Model> {
  private final BillsDetailListModule module;

  private final Provider<BillDetailListModel> modelProvider;

  public BillsDetailListModule_ProvideBillDetailModelFactory(BillsDetailListModule module, Provider<BillDetailListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BillDetailListConstract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static BillDetailListConstract.Model provideInstance(BillsDetailListModule module, Provider<BillDetailListModel> modelProvider) {
    return proxyProvideBillDetailModel(module, modelProvider.get());
  }

  public static BillsDetailListModule_ProvideBillDetailModelFactory create(BillsDetailListModule module, Provider<BillDetailListModel> modelProvider) {
    return new BillsDetailListModule_ProvideBillDetailModelFactory(module, modelProvider);
  }

  public static BillDetailListConstract.Model proxyProvideBillDetailModel(BillsDetailListModule instance, BillDetailListModel model) {
    // A null from the module raises NullPointerException with this message instead of being handed
    // on.
    return Preconditions.checkNotNull(
        instance.provideBillDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
