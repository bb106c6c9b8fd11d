/*
 * Dagger factory for BillDetailListModel: a single shared INSTANCE with no state, while get() and
 * each static helper build a new model with its empty constructor.
 */
package com.like.cdxm.bills.model;

import dagger.internal.Factory;

public final class BillDetailListModel_Factory implements Factory<BillDetailListModel> {
  private static final BillDetailListModel_Factory INSTANCE = new BillDetailListModel_Factory();

  @Override
  public BillDetailListModel get() {
    return provideInstance();
  }

  public static BillDetailListModel provideInstance() {
    return new BillDetailListModel();
  }

  public static BillDetailListModel_Factory create() {
    return INSTANCE;
  }

  public static BillDetailListModel newBillDetailListModel() {
    return new BillDetailListModel();
  }
}
