/*
 * Declares the fragment-scoped injector for the time-bill screens. It depends on AppComponent,
 * uses TimeBillModule, and offers one inject overload per fragment type, chosen by the argument's
 * static type.
 */
package com.like.cdxm.bills.di.component;

import com.like.cdxm.bills.di.module.TimeBillModule;
import com.like.cdxm.bills.ui.THasCompleteBillsFragment;
import com.like.cdxm.bills.ui.TNotCompleteBillsFragment;
import com.like.cdxm.bills.ui.TimeAllBillFragment;
import com.like.cdxm.di.component.AppComponent;
import com.like.cdxm.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TimeBillModule.class)
public interface TimeBillComponent {
    void inject(TimeAllBillFragment fragment);

    void inject(THasCompleteBillsFragment fragment);

    void inject(TNotCompleteBillsFragment fragment);
}
