/*
 * Implements BillsDetailListComponent by wiring a bill-detail model, a view and a presenter, then
 * handing that presenter to whichever of the three fragments is passed to inject. The Builder must
 * receive both the module and an AppComponent before build() constructs the component. The
 * constructor then runs initialize, which chains the providers in dependency order. Each provider
 * is cached, so one component instance gives all its fragments the same presenter.
 */
package com.like.cdxm.bills.di.component;

import com.like.cdxm.bills.di.module.BillsDetailListModule;
import com.like.cdxm.bills.di.module.BillsDetailListModule_ProvideBillDetailModelFactory;
import com.like.cdxm.bills.di.module.BillsDetailListModule_ProvideBillDetailViewFactory;
import com.like.cdxm.bills.model.BillDetailListModel;
import com.like.cdxm.bills.model.BillDetailListModel_Factory;
import com.like.cdxm.bills.mvp.BillDetailListConstract;
import com.like.cdxm.bills.presenter.BillDetailListPresenter;
import com.like.cdxm.bills.presenter.BillDetailListPresenter_Factory;
import com.like.cdxm.bills.ui.detail.AllBillDetailFragment;
import com.like.cdxm.bills.ui.detail.HasBillDetailFragment;
import com.like.cdxm.bills.ui.detail.NotBillDetailFragment;
import com.like.cdxm.common.base.BaseFragment_MembersInjector;
import com.like.cdxm.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerBillsDetailListComponent implements BillsDetailListComponent {
  private Provider<BillDetailListModel> billDetailListModelProvider;

  private Provider<BillDetailListConstract.Model> provideBillDetailModelProvider;

  private Provider<BillDetailListConstract.View> provideBillDetailViewProvider;

  private Provider<BillDetailListPresenter> billDetailListPresenterProvider;

  /**
   * Private, so instances are made only through builder().build(), which has already checked that
   * both inputs are present.
   */
  private DaggerBillsDetailListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes each provider create its value on the first get() and return that same
    // instance afterwards. A component instance therefore holds at most one model, one view and
    // one presenter.
    this.billDetailListModelProvider =
        DoubleCheck.provider(BillDetailListModel_Factory.create());

    // Must follow the line above: the module's model factory receives billDetailListModelProvider,
    // and using it before it is assigned would pass in null.
    this.provideBillDetailModelProvider =
        DoubleCheck.provider(
            BillsDetailListModule_ProvideBillDetailModelFactory.create(
                builder.billsDetailListModule, billDetailListModelProvider));

    // The view comes only from the module given to the Builder, so it is whatever view that module
    // instance was built with.
    this.provideBillDetailViewProvider =
        DoubleCheck.provider(
            BillsDetailListModule_ProvideBillDetailViewFactory.create(
                builder.billsDetailListModule));

    // Assigned last because the presenter factory needs both providers above. Because of
    // DoubleCheck, every fragment injected through this component gets this one presenter.
    this.billDetailListPresenterProvider =
        DoubleCheck.provider(
            BillDetailListPresenter_Factory.create(
                provideBillDetailModelProvider, provideBillDetailViewProvider));
  }

  @Override
  public void inject(AllBillDetailFragment fragment) {
    injectAllBillDetailFragment(fragment);
  }

  @Override
  public void inject(NotBillDetailFragment fragment) {
    injectNotBillDetailFragment(fragment);
  }

  @Override
  public void inject(HasBillDetailFragment fragment) {
    injectHasBillDetailFragment(fragment);
  }

  private AllBillDetailFragment injectAllBillDetailFragment(AllBillDetailFragment instance) {
    // Writes the cached presenter into the fragment through the base-fragment members injector;
    // injecting the same fragment again writes the same instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, billDetailListPresenterProvider.get());
    return instance;
  }

  private HasBillDetailFragment injectHasBillDetailFragment(HasBillDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, billDetailListPresenterProvider.get());
    return instance;
  }

  private NotBillDetailFragment injectNotBillDetailFragment(NotBillDetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, billDetailListPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once through
   * Preconditions.checkNotNull, and build() fails with IllegalStateException naming the class of
   * any input still missing.
   */
  public static final class Builder {
    private BillsDetailListModule billsDetailListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so when both are missing the error names the
     * module.
     */
    public BillsDetailListComponent build() {
      if (billsDetailListModule == null) {
        throw new IllegalStateException(BillsDetailListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBillsDetailListComponent(this);
    }

    public Builder billsDetailListModule(BillsDetailListModule billsDetailListModule) {
      this.billsDetailListModule = Preconditions.checkNotNull(billsDetailListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
