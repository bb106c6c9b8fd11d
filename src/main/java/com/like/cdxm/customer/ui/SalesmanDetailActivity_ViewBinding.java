/*
 * ButterKnife binding that fills four view fields of SalesmanDetailActivity from a source view and
 * clears them on unbind. The target reference is dropped on unbind, so a second unbind throws.
 */
package com.like.cdxm.customer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;

public class SalesmanDetailActivity_ViewBinding implements Unbinder {
  private SalesmanDetailActivity target;

  @UiThread
  public SalesmanDetailActivity_ViewBinding(SalesmanDetailActivity target) {
    // With no source given, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesmanDetailActivity_ViewBinding(SalesmanDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or is not a TextView. The quoted name is
    // used in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.btnMotify = Utils.findRequiredViewAsType(source, R.id.btn_motify, "field 'btnMotify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesmanDetailActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding no longer holds the activity.
    this.target = null;

    target.tvName = null;
    target.tvMobile = null;
    target.btnDelete = null;
    target.btnMotify = null;
  }
}
