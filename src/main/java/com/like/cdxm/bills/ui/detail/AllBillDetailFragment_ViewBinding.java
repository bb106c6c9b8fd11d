/*
 * Links the fragment's two @BindView fields to views found under the given root view, and clears
 * them on unbind. findRequiredViewAsType throws when the id is missing or the view has another
 * type, and the field name is passed for that error message.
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

public class AllBillDetailFragment_ViewBinding implements Unbinder {
  private AllBillDetailFragment target;

  @UiThread
  public AllBillDetailFragment_ViewBinding(AllBillDetailFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ry_bill = Utils.findRequiredViewAsType(source, R.id.ry_bill, "field 'ry_bill'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllBillDetailFragment target = this.target;
    // target is nulled after the first unbind, so a second unbind throws IllegalStateException
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.ry_bill = null;
  }
}
