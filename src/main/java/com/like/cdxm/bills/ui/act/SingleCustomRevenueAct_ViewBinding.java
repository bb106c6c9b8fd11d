/*
 * Binds SingleCustomRevenueAct's search view, tab layout and view pager from its layout, and
 * releases them in unbind. The one-argument constructor searches the activity window's decor view,
 * so the content view must already be set. unbind nulls the fields and throws if run twice.
 */
package com.like.cdxm.bills.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;
import com.like.cdxm.widget.CustomSearchView;

public class SingleCustomRevenueAct_ViewBinding implements Unbinder {
  private SingleCustomRevenueAct target;

  @UiThread
  public SingleCustomRevenueAct_ViewBinding(SingleCustomRevenueAct target) {
    // Uses the decor view as the root, so any view in the window can be matched by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleCustomRevenueAct_ViewBinding(SingleCustomRevenueAct target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", CustomSearchView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleCustomRevenueAct target = this.target;
    // Rejects a repeated unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
