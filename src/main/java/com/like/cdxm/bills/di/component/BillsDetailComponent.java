/*
 * Declares an activity-scoped Dagger component built on AppComponent and BillsDetailModule that
 * exposes no inject or provision methods.
 */
package com.like.cdxm.bills.di.component;

import com.like.cdxm.bills.di.module.BillsDetailModule;
import com.like.cdxm.di.component.AppComponent;
import com.like.cdxm.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BillsDetailModule.class)
public interface BillsDetailComponent {

}
