/*
 * A Dagger factory for TimeBillModel: create() returns the single shared INSTANCE, and each get()
 * builds a new model because the model needs no dependencies.
 */
package com.like.cdxm.bills.model;

import dagger.internal.Factory;

public final class TimeBillModel_Factory implements Factory<TimeBillModel> {
  private static final TimeBillModel_Factory INSTANCE = new TimeBillModel_Factory();

  @Override
  public TimeBillModel get() {
    return provideInstance();
  }

  public static TimeBillModel provideInstance() {
    return new TimeBillModel();
  }

  public static TimeBillModel_Factory create() {
    return INSTANCE;
  }

  public static TimeBillModel newTimeBillModel() {
    return new TimeBillModel();
  }
}
