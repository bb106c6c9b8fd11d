/*
 * Connects CustomPaymentAct's annotated view fields to views found by id under a source view. It
 * also routes the commit button's clicks to the activity's onClick through a debouncing listener.
 * unbind reverses all of this and may be called only once.
 */
package com.like.cdxm.bills.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.like.cdxm.R;
import com.like.cdxm.customfeild.view.ClearTextView;
import com.like.cdxm.dispatch.view.customtxtedit.ClearEditText;

public class CustomPaymentAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Nulling it marks the bindings as cleared.
   */
  private CustomPaymentAct target;

  /**
   * Keeps the commit button view so unbind can detach its click listener.
   */
  private View view2131296347;

  @UiThread
  public CustomPaymentAct_ViewBinding(CustomPaymentAct target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomPaymentAct_ViewBinding(final CustomPaymentAct target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type. The quoted description names the
    // field in that error.
    target.cetTeamJourney = Utils.findRequiredViewAsType(source, R.id.cetTeamJourney, "field 'cetTeamJourney'", ClearEditText.class);
    target.etBillMoney = Utils.findRequiredViewAsType(source, R.id.et_bill_money, "field 'etBillMoney'", ClearEditText.class);
    target.tvReceivableLeft = Utils.findRequiredViewAsType(source, R.id.tvReceivableLeft, "field 'tvReceivableLeft'", TextView.class);
    target.tvReceivable = Utils.findRequiredViewAsType(source, R.id.tvReceivable, "field 'tvReceivable'", TextView.class);
    target.etUnReceivable = Utils.findRequiredViewAsType(source, R.id.et_un_receivable, "field 'etUnReceivable'", ClearEditText.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", ClearEditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", ClearEditText.class);
    target.citReceiptDate = Utils.findRequiredViewAsType(source, R.id.citReceiptDate, "field 'citReceiptDate'", ClearTextView.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
    view2131296347 = view;
    // Filters clicks that arrive in quick succession before forwarding them to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPaymentAct target = this.target;
    // The target is nulled right after this check, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetTeamJourney = null;
    target.etBillMoney = null;
    target.tvReceivableLeft = null;
    target.tvReceivable = null;
    target.etUnReceivable = null;
    target.etDiscount = null;
    target.etMoney = null;
    target.citReceiptDate = null;
    target.btnCommit = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
