/*
 * Binds NotBillDetailFragment's bill list, refresh layout, check-all box, selection count text,
 * confirm text and root layout to the views under source, and clears them in unbind. Each lookup
 * is by id with a cast to the field's type. After unbind, the fragment holds none of these views
 * and the binder holds no fragment.
 */
package com.like.cdxm.bills.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;

public class NotBillDetailFragment_ViewBinding implements Unbinder {
  private NotBillDetailFragment target;

  @UiThread
  public NotBillDetailFragment_ViewBinding(NotBillDetailFragment target, View source) {
    this.target = target;

    target.ry_bill = Utils.findRequiredViewAsType(source, R.id.ry_bill, "field 'ry_bill'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The check-all box is bound as a CheckBox, so its checked state can be read and set directly.
    target.cb_check_all = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cb_check_all'", CheckBox.class);
    target.tv_select_number = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'tv_select_number'", TextView.class);
    target.tv_confirm_order = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order, "field 'tv_confirm_order'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotBillDetailFragment target = this.target;
    // Only the first unbind does the clearing; a later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry_bill = null;
    target.swipeRefreshLayout = null;
    target.cb_check_all = null;
    target.tv_select_number = null;
    target.tv_confirm_order = null;
    target.ll_root = null;
  }
}
