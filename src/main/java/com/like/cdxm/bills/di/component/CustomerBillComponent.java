/*
 * Declares the fragment-scoped Dagger component that injects the three customer bill fragments,
 * drawing on AppComponent and CustomerBillModule. DaggerCustomerBillComponent implements it and
 * sets each fragment's presenter.
 */
package com.like.cdxm.bills.di.component;

import com.like.cdxm.bills.di.module.CustomerBillModule;
import com.like.cdxm.bills.ui.CHasCompleteBillsFragment;
import com.like.cdxm.bills.ui.CNotCompleteBillsFragment;
import com.like.cdxm.bills.ui.CustomerAllBillsFragment;
import com.like.cdxm.di.component.AppComponent;
import com.like.cdxm.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CustomerBillModule.class)
public interface CustomerBillComponent {
    void inject(CustomerAllBillsFragment fragment);

    void inject(CHasCompleteBillsFragment fragment);

    void inject(CNotCompleteBillsFragment fragment);

}
