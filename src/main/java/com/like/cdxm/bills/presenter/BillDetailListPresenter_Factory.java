/*
 * Creates BillDetailListPresenter from a model provider and a view provider. get() and
 * provideInstance() call each provider once per presenter, so every get() builds a new presenter.
 * create() wraps the constructor, and newBillDetailListPresenter() builds one from ready objects.
 */
package com.like.cdxm.bills.presenter;

import com.like.cdxm.bills.mvp.BillDetailListConstract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillDetailListPresenter_Factory implements Factory<BillDetailListPresenter> {
  private final Provider<BillDetailListConstract.Model> modelProvider;

  private final Provider<BillDetailListConstract.View> viewProvider;

  public BillDetailListPresenter_Factory(
      Provider<BillDetailListConstract.Model> modelProvider, Provider<BillDetailListConstract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BillDetailListPresenter get() {
    return provideInstance(modelProvider, viewProvider);
  }

  public static BillDetailListPresenter provideInstance(
      Provider<BillDetailListConstract.Model> modelProvider, Provider<BillDetailListConstract.View> viewProvider) {
    // No caching happens here; to share one presenter, a component has to wrap this factory, for
    // example in DoubleCheck.
    return new BillDetailListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static BillDetailListPresenter_Factory create(
      Provider<BillDetailListConstract.Model> modelProvider, Provider<BillDetailListConstract.View> viewProvider) {
    return new BillDetailListPresenter_Factory(modelProvider, viewProvider);
  }

  public static BillDetailListPresenter newBillDetailListPresenter(BillDetailListConstract.Model model, BillDetailListConstract.View view) {
    return new BillDetailListPresenter(model, view);
  }
}
