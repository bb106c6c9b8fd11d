/*
 * Connects CustomBillDialog's annotated view fields to the views in a given inflated root, and
 * attaches its commit click handler. Each lookup is required and throws if the id is missing or
 * the type is wrong. The commit view is kept aside so that unbind() can detach its listener.
 * unbind() clears every field and may run only once.
 */
package com.like.cdxm.bills.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.like.cdxm.R;
import com.like.cdxm.customfeild.view.ClearTextView;
import com.like.cdxm.dispatch.view.customtxtedit.ClearEditText;

public class CustomBillDialog_ViewBinding implements Unbinder {
  private CustomBillDialog target;

  /**
   * Holds the commit view so that unbind() can remove its listener even after the dialog's
   * btnCommit field has been nulled.
   */
  private View btnCommitView;

  @UiThread
  public CustomBillDialog_ViewBinding(CustomBillDialog target, View source) {
    this.target = target;

    target.cetTeamJourney = Utils.findRequiredViewAsType(source, R.id.cetTeamJourney, "field 'cetTeamJourney'", ClearEditText.class);
    target.etBillMoney = Utils.findRequiredViewAsType(source, R.id.et_bill_money, "field 'etBillMoney'", ClearEditText.class);
    target.tvReceivableLeft = Utils.findRequiredViewAsType(source, R.id.tvReceivableLeft, "field 'tvReceivableLeft'", TextView.class);
    target.tvReceivable = Utils.findRequiredViewAsType(source, R.id.tvReceivable, "field 'tvReceivable'", TextView.class);
    target.etUnReceivable = Utils.findRequiredViewAsType(source, R.id.et_un_receivable, "field 'etUnReceivable'", ClearEditText.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", ClearEditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", ClearEditText.class);
    target.citReceiptDate = Utils.findRequiredViewAsType(source, R.id.citReceiptDate, "field 'citReceiptDate'", ClearTextView.class);
    target.btnCancle = Utils.findRequiredViewAsType(source, R.id.btnCancle, "field 'btnCancle'", TextView.class);
    View view;
    // The lookup is done once and shared by the field and the click handler. Its description names
    // both, so a missing view reports everything it breaks.
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    // The debouncing listener drops rapid repeat taps, which keeps one tap from calling onClick,
    // and with it payment(), more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llScrollview = Utils.findRequiredViewAsType(source, R.id.ll_scrollview, "field 'llScrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomBillDialog target = this.target;
    // A second unbind() finds the target already cleared and throws.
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
    target.btnCancle = null;
    target.btnCommit = null;
    target.llScrollview = null;

    // Removes the listener, which refers to the dialog, so the view no longer keeps the dialog
    // reachable after unbinding.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
