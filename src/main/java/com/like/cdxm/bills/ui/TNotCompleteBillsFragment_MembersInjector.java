/*
 * Dagger member injector for TNotCompleteBillsFragment. Each injectMembers call takes a
 * TimeBillPresenter from the provider and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.like.cdxm.bills.ui;

import com.like.cdxm.bills.presenter.TimeBillPresenter;
import com.like.cdxm.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TNotCompleteBillsFragment_MembersInjector
    implements MembersInjector<TNotCompleteBillsFragment> {
  /**
   * The presenter is fetched at injection time rather than at construction, so one injector can
   * serve several fragment instances.
   */
  private final Provider<TimeBillPresenter> mPresenterProvider;

  public TNotCompleteBillsFragment_MembersInjector(
      Provider<TimeBillPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TNotCompleteBillsFragment> create(
      Provider<TimeBillPresenter> mPresenterProvider) {
    return new TNotCompleteBillsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TNotCompleteBillsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
