/*
 * Supplies the customer bill screen's view, taken from the constructor, and exposes the injected
 * CustomerBillModel as the CustomerBillConstract.Model interface. Both are marked fragment-scoped.
 */
package com.like.cdxm.bills.di.module;

import com.like.cdxm.bills.model.CustomerBillModel;
import com.like.cdxm.bills.mvp.CustomerBillConstract;
import com.like.cdxm.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomerBillModule {
    private CustomerBillConstract.View view;

    public CustomerBillModule(CustomerBillConstract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CustomerBillConstract.View provideBillsView() {
        return view;
    }

    @FragmentScope
    @Provides
    CustomerBillConstract.Model provideBillModel(CustomerBillModel model) {
        return model;
    }
}
