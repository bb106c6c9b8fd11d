/*
 * Dagger factory for BillDetailModel; the single INSTANCE holds no state, and every get() returns
 * a newly built model.
 */
package com.like.cdxm.bills.model;

import dagger.internal.Factory;

public final class BillDetailModel_Factory implements Factory<BillDetailModel> {
  private static final BillDetailModel_Factory INSTANCE = new BillDetailModel_Factory();

  @Override
  public BillDetailModel get() {
    return provideInstance();
  }

  public static BillDetailModel provideInstance() {
    return new BillDetailModel();
  }

  public static BillDetailModel_Factory create() {
    return INSTANCE;
  }

  public static BillDetailModel newBillDetailModel() {
    return new BillDetailModel();
  }
}
