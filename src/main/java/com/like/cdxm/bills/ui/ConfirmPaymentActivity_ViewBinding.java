/*
 * Binds ConfirmPaymentActivity's annotated fields and its click handler to views found under a
 * root view, and releases them again. The constructor looks up each view by id through the
 * required-view helpers and casts it to the field's type. For the two date fields, the cancel
 * button and the commit button, it installs a debouncing listener that forwards to target.onClick.
 * These four views are kept in fields so unbind can detach their listeners. unbind nulls every
 * bound field on the activity and every kept view, and it may run only once.
 */
package com.like.cdxm.bills.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.like.cdxm.R;
import com.like.cdxm.customfeild.view.ClearTextView;
import com.like.cdxm.dispatch.view.customtxtedit.ClearEditText;

public class ConfirmPaymentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second call is detected.
   */
  private ConfirmPaymentActivity target;

  /**
   * Holds the receipt-date view so unbind can remove its click listener.
   */
  private View view2131296509;

  /**
   * Holds the billing-date view so unbind can remove its click listener.
   */
  private View view2131296506;

  /**
   * Holds the cancel button so unbind can remove its click listener.
   */
  private View view2131296346;

  /**
   * Holds the commit button so unbind can remove its click listener.
   */
  private View view2131296347;

  @UiThread
  public ConfirmPaymentActivity_ViewBinding(ConfirmPaymentActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPaymentActivity_ViewBinding(final ConfirmPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvUseCarTimeKey = Utils.findRequiredViewAsType(source, R.id.tvUseCarTimeKey, "field 'tvUseCarTimeKey'", TextView.class);
    target.tvUseCarTime = Utils.findRequiredViewAsType(source, R.id.tvUseCarTime, "field 'tvUseCarTime'", TextView.class);
    target.tvCompanyKey = Utils.findRequiredViewAsType(source, R.id.tvCompanyKey, "field 'tvCompanyKey'", TextView.class);
    target.tvUseOfCompany = Utils.findRequiredViewAsType(source, R.id.tvUseOfCompany, "field 'tvUseOfCompany'", TextView.class);
    target.rvCarList = Utils.findRequiredViewAsType(source, R.id.rvCarList, "field 'rvCarList'", RecyclerView.class);
    target.cetTeamJourney = Utils.findRequiredViewAsType(source, R.id.cetTeamJourney, "field 'cetTeamJourney'", ClearEditText.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.citReceiptDate, "field 'citReceiptDate' and method 'onClick'");
    target.citReceiptDate = Utils.castView(view, R.id.citReceiptDate, "field 'citReceiptDate'", ClearTextView.class);
    view2131296509 = view;
    // The debouncing listener filters out rapid repeated clicks and then calls the shared onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cetReceable = Utils.findRequiredViewAsType(source, R.id.cetReceable, "field 'cetReceable'", ClearEditText.class);
    target.tvReceiveable = Utils.findRequiredViewAsType(source, R.id.tvReceiveable, "field 'tvReceiveable'", TextView.class);
    target.tvAmountReceivable = Utils.findRequiredViewAsType(source, R.id.tvAmountReceivable, "field 'tvAmountReceivable'", TextView.class);
    target.cetFinancialDiscount = Utils.findRequiredViewAsType(source, R.id.cetFinancialDiscount, "field 'cetFinancialDiscount'", ClearEditText.class);
    target.cetPayee = Utils.findRequiredViewAsType(source, R.id.cetPayee, "field 'cetPayee'", ClearEditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", ClearEditText.class);
    target.cetAmountOfInvoice = Utils.findRequiredViewAsType(source, R.id.cetAmountOfInvoice, "field 'cetAmountOfInvoice'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.citBillingDate, "field 'citBillingDate' and method 'onClick'");
    target.citBillingDate = Utils.castView(view, R.id.citBillingDate, "field 'citBillingDate'", ClearTextView.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.citInviceNum = Utils.findRequiredViewAsType(source, R.id.citInviceNum, "field 'citInviceNum'", ClearEditText.class);
    target.citInviceHeader = Utils.findRequiredViewAsType(source, R.id.citInviceHeader, "field 'citInviceHeader'", ClearEditText.class);
    target.citAmountRemark = Utils.findRequiredViewAsType(source, R.id.citAmountRemark, "field 'citAmountRemark'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btnCancle, "field 'btnCancle' and method 'onClick'");
    target.btnCancle = Utils.castView(view, R.id.btnCancle, "field 'btnCancle'", TextView.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llConControl = Utils.findRequiredViewAsType(source, R.id.llConControl, "field 'llConControl'", LinearLayout.class);
    target.llScrollview = Utils.findRequiredViewAsType(source, R.id.ll_scrollview, "field 'llScrollview'", NestedScrollView.class);
    target.otherReceive = Utils.findRequiredViewAsType(source, R.id.other_receive, "field 'otherReceive'", ClearEditText.class);
    target.receiveRemark = Utils.findRequiredViewAsType(source, R.id.receive_remark, "field 'receiveRemark'", ClearEditText.class);
    // The commit button has no field on the activity, only a click handler, so it is found and
    // wired but never assigned to target.
    view = Utils.findRequiredView(source, R.id.btnCommit, "method 'onClick'");
    view2131296347 = view;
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
    ConfirmPaymentActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.tvUseCarTimeKey = null;
    target.tvUseCarTime = null;
    target.tvCompanyKey = null;
    target.tvUseOfCompany = null;
    target.rvCarList = null;
    target.cetTeamJourney = null;
    target.citReceiptDate = null;
    target.cetReceable = null;
    target.tvReceiveable = null;
    target.tvAmountReceivable = null;
    target.cetFinancialDiscount = null;
    target.cetPayee = null;
    target.tvAmount = null;
    target.cetAmountOfInvoice = null;
    target.citBillingDate = null;
    target.citInviceNum = null;
    target.citInviceHeader = null;
    target.citAmountRemark = null;
    target.btnCancle = null;
    target.llConControl = null;
    target.llScrollview = null;
    target.otherReceive = null;
    target.receiveRemark = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
