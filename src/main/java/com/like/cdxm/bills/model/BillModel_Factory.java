/*
 * Dagger factory for BillModel: a shared factory with no state, whose get(), provideInstance() and
 * newBillModel() each build a new BillModel.
 */
package com.like.cdxm.bills.model;

import dagger.internal.Factory;

public final class BillModel_Factory implements Factory<BillModel> {
  private static final BillModel_Factory INSTANCE = new BillModel_Factory();

  @Override
  public BillModel get() {
    return provideInstance();
  }

  public static BillModel provideInstance() {
    return new BillModel();
  }

  public static BillModel_Factory create() {
    return INSTANCE;
  }

  public static BillModel newBillModel() {
    return new BillModel();
  }
}
