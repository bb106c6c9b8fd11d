/*
 * Binds MotifyRebateActivity's date field, expense input, save button and scroll root, and clears
 * them in unbind. The one-argument constructor searches from the activity window's decor view,
 * while the two-argument form takes any root view. Each field is found by id and cast to its
 * declared type.
 */
package com.like.cdxm.bills.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baocar.widget.StateButton;
import com.like.cdxm.R;

public class MotifyRebateActivity_ViewBinding implements Unbinder {
  private MotifyRebateActivity target;

  @UiThread
  public MotifyRebateActivity_ViewBinding(MotifyRebateActivity target) {
    // Needs the activity's content view already in place so the ids can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotifyRebateActivity_ViewBinding(MotifyRebateActivity target, View source) {
    this.target = target;

    // etUseDate is bound as a TextView, so code using it cannot call EditText-only methods.
    target.etUseDate = Utils.findRequiredViewAsType(source, R.id.etUseDate, "field 'etUseDate'", TextView.class);
    target.etOtherExpense = Utils.findRequiredViewAsType(source, R.id.et_other_expense, "field 'etOtherExpense'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", StateButton.class);
    target.scRoot = Utils.findRequiredViewAsType(source, R.id.sc_root, "field 'scRoot'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MotifyRebateActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUseDate = null;
    target.etOtherExpense = null;
    target.btnSave = null;
    target.scRoot = null;
  }
}
