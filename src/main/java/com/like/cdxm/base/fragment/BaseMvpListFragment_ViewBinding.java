/*
 * Generated ButterKnife binder for BaseMvpListFragment. The constructor looks up headerView,
 * refreshLayout and rvCarList by id in the source view and assigns them to the target. unbind
 * nulls those fields and drops the target reference. Because the target is cleared, a second
 * unbind throws IllegalStateException instead of acting silently.
 */
package com.like.cdxm.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseMvpListFragment_ViewBinding implements Unbinder {
    private BaseMvpListFragment target;

    @UiThread
    public BaseMvpListFragment_ViewBinding(BaseMvpListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", MaterialHeader.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvCarList = Utils.findRequiredViewAsType(source, R.id.rvCarList, "field 'rvCarList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseMvpListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes the null check above catch a repeated unbind.
        this.target = null;

        target.headerView = null;
        target.refreshLayout = null;
        target.rvCarList = null;
    }
}
