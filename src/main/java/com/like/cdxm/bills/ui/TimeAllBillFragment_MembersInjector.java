/*
 * Gives a TimeAllBillFragment its presenter: the provider passed to the constructor or create() is
 * kept, and each injectMembers call takes a value from it and hands it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.like.cdxm.bills.ui;

import com.like.cdxm.bills.presenter.TimeBillPresenter;
import com.like.cdxm.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeAllBillFragment_MembersInjector implements MembersInjector<TimeAllBillFragment> {
   private final Provider<TimeBillPresenter> mPresenterProvider;

   public TimeAllBillFragment_MembersInjector(Provider<TimeBillPresenter> mPresenterProvider) {
      this.mPresenterProvider = mPresenterProvider;
   }

   public static MembersInjector<TimeAllBillFragment> create(Provider<TimeBillPresenter> mPresenterProvider) {
      return new TimeAllBillFragment_MembersInjector(mPresenterProvider);
   }

   @Override
   public void injectMembers(TimeAllBillFragment instance) {
      // The provider is queried on every call, so injecting twice asks it for a presenter twice.
      BaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
   }
}
