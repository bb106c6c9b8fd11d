/*
 * Binds the fragment's search view on top of the base list bindings, and clears it again on
 * unbind.
 */
package com.like.cdxm.bills.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.like.cdxm.R;
import com.like.cdxm.base.fragment.BaseMvpListFragment_ViewBinding;
import com.like.cdxm.widget.CustomSearchView;

public class CustomRevenueFragment_ViewBinding extends BaseMvpListFragment_ViewBinding {
  private CustomRevenueFragment target;

  @UiThread
  public CustomRevenueFragment_ViewBinding(CustomRevenueFragment target, View source) {
    super(target, source);

    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", CustomSearchView.class);
  }

  @Override
  public void unbind() {
    CustomRevenueFragment target = this.target;
    // A second unbind throws. The fragment's field is cleared before the base class clears its own
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;

    super.unbind();
  }
}
