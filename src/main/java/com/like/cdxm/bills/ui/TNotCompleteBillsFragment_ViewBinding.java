/*
 * Attaches TNotCompleteBillsFragment's RecyclerView, SwipeRefreshLayout and root LinearLayout by
 * id, and detaches them in unbind. Each field is resolved from source and cast to its declared
 * type. unbind first drops the stored target, then nulls each view field on the fragment, so the
 * fragment no longer refers to its views.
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

public class TNotCompleteBillsFragment_ViewBinding implements Unbinder {
  private TNotCompleteBillsFragment target;

  @UiThread
  public TNotCompleteBillsFragment_ViewBinding(TNotCompleteBillsFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TNotCompleteBillsFragment target = this.target;
    // A second unbind finds target already null and throws, rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.swipeRefreshLayout = null;
    target.ll_root = null;
  }
}
