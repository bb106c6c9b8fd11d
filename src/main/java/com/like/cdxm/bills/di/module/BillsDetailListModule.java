/*
 * Supplies the bill detail list screen's view and model. The view is the one passed to the
 * constructor, and the model is an injected BillDetailListModel exposed as the contract interface;
 * both are marked fragment-scoped.
 */
package com.like.cdxm.bills.di.module;

import com.like.cdxm.bills.model.BillDetailListModel;
import com.like.cdxm.bills.mvp.BillDetailListConstract;
import com.like.cdxm.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class BillsDetailListModule {
    private BillDetailListConstract.View view;

    public BillsDetailListModule(BillDetailListConstract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    BillDetailListConstract.View provideBillDetailView() {
        return view;
    }

    @FragmentScope
    @Provides
    BillDetailListConstract.Model provideBillDetailModel(BillDetailListModel model) {
        return model;
    }
}
