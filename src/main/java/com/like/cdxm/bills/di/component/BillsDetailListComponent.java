/*
 * Declares the fragment-scoped Dagger component that injects the three bill-detail fragments,
 * drawing on AppComponent and BillsDetailListModule. DaggerBillsDetailListComponent implements it
 * and fills each fragment's presenter.
 */
package com.like.cdxm.bills.di.component;

import com.like.cdxm.bills.di.module.BillsDetailListModule;
import com.like.cdxm.bills.ui.detail.AllBillDetailFragment;
import com.like.cdxm.bills.ui.detail.HasBillDetailFragment;
import com.like.cdxm.bills.ui.detail.NotBillDetailFragment;
import com.like.cdxm.di.component.AppComponent;
import com.like.cdxm.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = BillsDetailListModule.class)
public interface BillsDetailListComponent {
    void inject(AllBillDetailFragment fragment);

    void inject(NotBillDetailFragment fragment);

    void inject(HasBillDetailFragment fragment);

}
