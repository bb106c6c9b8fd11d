/*
 * Wires the revenue screen's list, content container and pull-to-refresh layout from the inflated
 * view into the fragment's fields, and later clears them. The constructor binds and unbind
 * releases; the two must pair one to one.
 */
package com.like.cdxm.bills.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;

public class RevenueFrgment_ViewBinding implements Unbinder {
  private RevenueFrgment target;

  @UiThread
  public RevenueFrgment_ViewBinding(RevenueFrgment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has a different type, so a layout
    // mismatch surfaces when binding happens.
    target.rvRevenue = Utils.findRequiredViewAsType(source, R.id.rv_revenue, "field 'rvRevenue'", RecyclerView.class);
    target.ll_con_revenue = Utils.findRequiredViewAsType(source, R.id.ll_con_revenue, "field 'll_con_revenue'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevenueFrgment target = this.target;
    // A second unbind throws here rather than silently nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRevenue = null;
    target.ll_con_revenue = null;
    target.srlRefresh = null;
  }
}
