/*
 * Connects views in a SchedualFragment's layout to the fragment's fields and later releases them.
 * The constructor looks up six views by id under the given root and stores each one, cast to its
 * expected type, on the target. unbind then nulls those same six fields and drops the target, so
 * each binding can be cleared only once.
 */
package com.like.cdxm.dispatch.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;

public class SchedualFragment_ViewBinding implements Unbinder {

    private SchedualFragment target;

    @UiThread
    public SchedualFragment_ViewBinding(SchedualFragment target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife's Utils throws if the id is absent under source or
        // the view has another type, and the quoted field name appears in that error.
        target.shcedual_root = Utils.findRequiredViewAsType(source, R.id.shcedual_root, "field 'shcedual_root'", LinearLayout.class);
        target.rvScheldual = Utils.findRequiredViewAsType(source, R.id.rv_scheldual, "field 'rvScheldual'", RecyclerView.class);
        target.swfSchedual = Utils.findRequiredViewAsType(source, R.id.swf_schedual, "field 'swfSchedual'", SwipeRefreshLayout.class);
        target.tlSelectedTab = Utils.findRequiredViewAsType(source, R.id.tl_selected_tab, "field 'tlSelectedTab'", TabLayout.class);
        target.tvDaynote = Utils.findRequiredViewAsType(source, R.id.tv_daynote, "field 'tvDaynote'", TextView.class);
        target.rlDaynote = Utils.findRequiredViewAsType(source, R.id.rl_daynote, "field 'rlDaynote'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchedualFragment target = this.target;
        // A second call finds target already null and throws, so the fields are never cleared
        // twice through the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shcedual_root = null;
        target.rvScheldual = null;
        target.swfSchedual = null;
        target.tlSelectedTab = null;
        target.tvDaynote = null;
        target.rlDaynote = null;
    }
}
