/*
 * Supplies the fragment's presenter when the fragment is injected. Each injectMembers call takes a
 * value from the presenter provider and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.like.cdxm.bills.ui.detail;

import com.like.cdxm.bills.presenter.BillDetailListPresenter;
import com.like.cdxm.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HasBillDetailFragment_MembersInjector implements MembersInjector<HasBillDetailFragment> {
  private final Provider<BillDetailListPresenter> mPresenterProvider;

  public HasBillDetailFragment_MembersInjector(
      Provider<BillDetailListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; it does the same as calling the constructor.
   */
  public static MembersInjector<HasBillDetailFragment> create(
      Provider<BillDetailListPresenter> mPresenterProvider) {
    return new HasBillDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HasBillDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
