/*
 * Links the fragment's two view fields to views in an inflated layout, and clears them again. The
 * constructor finds the swipe layout and the RecyclerView in source by id and casts each to its
 * type, failing if either is absent. unbind nulls both fields and drops the fragment reference.
 */
package com.like.cdxm.bills.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;

public class HasBillDetailFragment_ViewBinding implements Unbinder {
  private HasBillDetailFragment target;

  @UiThread
  public HasBillDetailFragment_ViewBinding(HasBillDetailFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ry_bill = Utils.findRequiredViewAsType(source, R.id.ry_bill, "field 'ry_bill'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasBillDetailFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.ry_bill = null;
  }
}
