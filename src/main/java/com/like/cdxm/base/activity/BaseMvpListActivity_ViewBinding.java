/*
 * Binds the header, refresh layout and RecyclerView fields of a BaseMvpListActivity by view id and
 * clears them again on unbind. The single-argument constructor searches the window's decor view;
 * the two-argument one searches any given root.
 */
package com.like.cdxm.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseMvpListActivity_ViewBinding implements Unbinder {
    private BaseMvpListActivity target;

    @UiThread
    public BaseMvpListActivity_ViewBinding(BaseMvpListActivity target) {
        // The decor view holds the whole window content, so views inflated under
        // android.R.id.content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseMvpListActivity_ViewBinding(BaseMvpListActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent or the view has the wrong type,
        // so the layout must contain all three views.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", MaterialHeader.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvCarList = Utils.findRequiredViewAsType(source, R.id.rvCarList, "field 'rvCarList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseMvpListActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target is set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.refreshLayout = null;
        target.rvCarList = null;
    }
}
