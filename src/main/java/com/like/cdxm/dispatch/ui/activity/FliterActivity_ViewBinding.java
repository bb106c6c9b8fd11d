/*
 * Connects FliterActivity's twelve @BindView fields to views and clears them again. Each
 * constructor looks up every id under a root view and assigns it to the matching field with a type
 * check. unbind sets the same fields and the stored target to null.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baocar.widget.ClearEditText;
import com.like.cdxm.R;

public class FliterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private FliterActivity target;

  @UiThread
  public FliterActivity_ViewBinding(FliterActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FliterActivity_ViewBinding(FliterActivity target, View source) {
    this.target = target;

    // Each lookup is required, and the quoted field name goes into the error raised when the id is
    // missing or has another type.
    target.etCompanyname = Utils.findRequiredViewAsType(source, R.id.et_companyname, "field 'etCompanyname'", ClearEditText.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.btn_clear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btn_clear'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    target.llConStart = Utils.findRequiredViewAsType(source, R.id.ll_con_start, "field 'llConStart'", LinearLayout.class);
    target.llConEnd = Utils.findRequiredViewAsType(source, R.id.ll_con_end, "field 'llConEnd'", LinearLayout.class);
    target.rbType1 = Utils.findRequiredViewAsType(source, R.id.rbType1, "field 'rbType1'", RadioButton.class);
    target.rbType2 = Utils.findRequiredViewAsType(source, R.id.rbType2, "field 'rbType2'", RadioButton.class);
    target.rbType3 = Utils.findRequiredViewAsType(source, R.id.rbType3, "field 'rbType3'", RadioButton.class);
    target.rbType4 = Utils.findRequiredViewAsType(source, R.id.rbType4, "field 'rbType4'", RadioButton.class);
    target.rgTypes = Utils.findRequiredViewAsType(source, R.id.rgTypes, "field 'rgTypes'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FliterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the state reads as unbound even while the fields
    // are being reset.
    this.target = null;

    target.etCompanyname = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.btn_clear = null;
    target.btnCommit = null;
    target.llConStart = null;
    target.llConEnd = null;
    target.rbType1 = null;
    target.rbType2 = null;
    target.rbType3 = null;
    target.rbType4 = null;
    target.rgTypes = null;
  }
}
