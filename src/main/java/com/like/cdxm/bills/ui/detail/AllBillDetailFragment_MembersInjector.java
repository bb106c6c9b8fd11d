/*
 * Gives AllBillDetailFragment its presenter. create wraps a Provider of BillDetailListPresenter.
 * injectMembers takes one instance from that provider and hands it to
 * BaseFragment_MembersInjector, which assigns it to the fragment's mPresenter.
 */
package com.like.cdxm.bills.ui.detail;

import com.like.cdxm.bills.presenter.BillDetailListPresenter;
import com.like.cdxm.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllBillDetailFragment_MembersInjector implements MembersInjector<AllBillDetailFragment> {
  private final Provider<BillDetailListPresenter> mPresenterProvider;

  public AllBillDetailFragment_MembersInjector(Provider<BillDetailListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllBillDetailFragment> create(Provider<BillDetailListPresenter> mPresenterProvider) {
    return new AllBillDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllBillDetailFragment instance) {
    // get() is called on each injection. Whether it returns a shared or a new presenter depends on
    // the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
