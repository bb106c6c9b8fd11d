/*
 * ButterKnife binding that looks up the required search view in the activity's layout and assigns
 * it to searchView. unbind clears the field and throws if it is called a second time.
 */
package com.like.cdxm.customer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;
import com.like.cdxm.widget.CustomSearchView;

public class SalesmanActivity_ViewBinding implements Unbinder {
  private SalesmanActivity target;

  @UiThread
  public SalesmanActivity_ViewBinding(SalesmanActivity target) {
    // With no view given, the binding searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesmanActivity_ViewBinding(SalesmanActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", CustomSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesmanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
  }
}
