/*
 * Supplies the time-bill screens' view, taken from the constructor, and exposes the injected
 * TimeBillModel as the TimeBillConstract.Model interface. DaggerTimeBillComponent reads both
 * through its factories.
 */
package com.like.cdxm.bills.di.module;

import com.like.cdxm.bills.model.TimeBillModel;
import com.like.cdxm.bills.mvp.TimeBillConstract;
import com.like.cdxm.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class TimeBillModule {
    private TimeBillConstract.View view;

    public TimeBillModule(TimeBillConstract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TimeBillConstract.View provideTimeBillView() {
        return view;
    }

    @FragmentScope
    @Provides
    TimeBillConstract.Model provideTimeBillModel(TimeBillModel model) {
        return model;
    }
}
