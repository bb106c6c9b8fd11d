/*
 * Binds TimeBillFragment's annotated view fields. The constructor looks up each id under the
 * source view, casts it and assigns it to the fragment. unbind nulls the same fields, and a second
 * unbind throws.
 */
package com.like.cdxm.bills.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baocar.widget.ClearEditText;
import com.like.cdxm.R;

public class TimeBillFragment_ViewBinding implements Unbinder {
    private TimeBillFragment target;

    @UiThread
    public TimeBillFragment_ViewBinding(TimeBillFragment target, View source) {
        this.target = target;

        // A missing view or a wrong type throws an exception whose message names the field, so
        // layout mismatches fail at bind time.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.et_customer = Utils.findRequiredViewAsType(source, R.id.et_customer, "field 'et_customer'", ClearEditText.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        target.ll_time_filter = Utils.findRequiredViewAsType(source, R.id.ll_time_filter, "field 'll_time_filter'", LinearLayout.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.iv_time_clear = Utils.findRequiredViewAsType(source, R.id.iv_time_clear, "field 'iv_time_clear'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TimeBillFragment target = this.target;
        // target is cleared before the fields, so any later call meets the null check and throws
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views of the destroyed layout.
        target.mTabLayout = null;
        target.mViewPager = null;
        target.et_customer = null;
        target.tv_confirm = null;
        target.ll_time_filter = null;
        target.tv_1 = null;
        target.iv_time_clear = null;
    }
}
