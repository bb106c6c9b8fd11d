/*
 * Supplies the fragment's presenter for injection. The provider given to the constructor or create
 * is stored, and each injectMembers call takes a value from it and passes it, together with the
 * fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.like.cdxm.bills.ui;

import com.like.cdxm.bills.presenter.TimeBillPresenter;
import com.like.cdxm.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class THasCompleteBillsFragment_MembersInjector implements MembersInjector<THasCompleteBillsFragment> {
  private final Provider<TimeBillPresenter> mPresenterProvider;

  public THasCompleteBillsFragment_MembersInjector(Provider<TimeBillPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<THasCompleteBillsFragment> create(
      Provider<TimeBillPresenter> mPresenterProvider) {
    return new THasCompleteBillsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(THasCompleteBillsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }


}
