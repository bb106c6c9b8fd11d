/*
 * Binds the three bottom-bar views of SingleCustomRevenueFragment onto its fields after the base
 * list class binds its own views, and clears them again on unbind.
 */
package com.like.cdxm.bills.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.like.cdxm.R;
import com.like.cdxm.base.fragment.BaseMvpListFragment_ViewBinding;

public class SingleCustomRevenueFragment_ViewBinding extends BaseMvpListFragment_ViewBinding {
  private SingleCustomRevenueFragment target;

  @UiThread
  public SingleCustomRevenueFragment_ViewBinding(SingleCustomRevenueFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", AppCompatCheckBox.class);
    target.tvAlerdayBill = Utils.findRequiredViewAsType(source, R.id.tvAlerdayBill, "field 'tvAlerdayBill'", TextView.class);
    target.llBottomCon = Utils.findRequiredViewAsType(source, R.id.llBottomCon, "field 'llBottomCon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SingleCustomRevenueFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSelectAll = null;
    target.tvAlerdayBill = null;
    target.llBottomCon = null;

    // Runs after this class's fields are cleared so the base class can release its own bindings
    // last.
    super.unbind();
  }
}
