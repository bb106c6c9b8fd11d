/*
 * Butter Knife binding for AllTaskFragment. The constructor looks up the tab bar and the child
 * container in the inflated view and assigns them to the fragment's fields. unbind clears them
 * again.
 */
package com.like.cdxm.bills.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;

public class AllTaskFragment_ViewBinding implements Unbinder {
  private AllTaskFragment target;

  @UiThread
  public AllTaskFragment_ViewBinding(AllTaskFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTaskFragment target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.flContainer = null;
  }
}
