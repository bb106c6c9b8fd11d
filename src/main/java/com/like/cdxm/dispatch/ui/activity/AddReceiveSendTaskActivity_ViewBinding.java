/*
 * Binds AddReceiveSendTaskActivity's view fields to views found by resource id under a root view,
 * and clears them again. Each lookup casts to the field's declared type and passes the quoted
 * field name as the description used when the view is missing or of the wrong type. The
 * one-argument constructor uses the window's decor view as root, so it has to run after the
 * activity's content view is set. unbind drops the target first and then nulls every field, so a
 * second unbind throws IllegalStateException and the activity's fields read null afterwards.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.like.cdxm.dispatch.view.customtxtedit.CustomEditText;
import com.like.cdxm.dispatch.view.customtxtedit.CustomItemText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;

public class AddReceiveSendTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the bindings as already cleared.
   */
  private AddReceiveSendTaskActivity target;

  @UiThread
  public AddReceiveSendTaskActivity_ViewBinding(AddReceiveSendTaskActivity target) {
    // The decor view spans the whole window, so ids anywhere in the content view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReceiveSendTaskActivity_ViewBinding(AddReceiveSendTaskActivity target, View source) {
    this.target = target;

    // Fields ending in 2 bind to ids ending in 2, giving a second set of car lists, path point
    // lists, locations and times beside the first.
    target.rvGcars = Utils.findRequiredViewAsType(source, R.id.rv_gcars, "field 'rvGcars'", RecyclerView.class);
    target.rvGcars2 = Utils.findRequiredViewAsType(source, R.id.rv_gcars2, "field 'rvGcars2'", RecyclerView.class);
    target.rvPathpoints = Utils.findRequiredViewAsType(source, R.id.rv_pathpoints, "field 'rvPathpoints'", RecyclerView.class);
    target.rvPathpoints2 = Utils.findRequiredViewAsType(source, R.id.rv_pathpoints2, "field 'rvPathpoints2'", RecyclerView.class);
    target.citStartLocation = Utils.findRequiredViewAsType(source, R.id.cit_start_location, "field 'citStartLocation'", CustomItemText.class);
    target.citEndLocation = Utils.findRequiredViewAsType(source, R.id.cit_end_location, "field 'citEndLocation'", CustomItemText.class);
    target.citStartLocation2 = Utils.findRequiredViewAsType(source, R.id.cit_start_location2, "field 'citStartLocation2'", CustomItemText.class);
    target.citEndLocation2 = Utils.findRequiredViewAsType(source, R.id.cit_end_location2, "field 'citEndLocation2'", CustomItemText.class);
    // The pay and invoice radio buttons are bound one by one, and the group rg_invoice is bound as
    // its own field.
    target.rbPaylater = Utils.findRequiredViewAsType(source, R.id.rb_paylater, "field 'rbPaylater'", RadioButton.class);
    target.rbPayline = Utils.findRequiredViewAsType(source, R.id.rb_payline, "field 'rbPayline'", RadioButton.class);
    target.rbInvoiceNeed = Utils.findRequiredViewAsType(source, R.id.rb_invoice_need, "field 'rbInvoiceNeed'", RadioButton.class);
    target.rbInvoiceNoNeed = Utils.findRequiredViewAsType(source, R.id.rb_invoice_no_need, "field 'rbInvoiceNoNeed'", RadioButton.class);
    target.rgInvoice = Utils.findRequiredViewAsType(source, R.id.rg_invoice, "field 'rgInvoice'", RadioGroup.class);
    target.llConInvoice = Utils.findRequiredViewAsType(source, R.id.ll_con_invoice, "field 'llConInvoice'", LinearLayout.class);
    // btnCommit is declared as TextView, so any TextView subclass at btn_commit passes the cast, a
    // Button included.
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    target.btnAddPathpoint = Utils.findRequiredViewAsType(source, R.id.btn_add_pathpoint, "field 'btnAddPathpoint'", Button.class);
    target.btnAddPathpoint2 = Utils.findRequiredViewAsType(source, R.id.btn_add_pathpoint2, "field 'btnAddPathpoint2'", Button.class);
    // These two field names and their ids keep their spelling as written; renaming a field means
    // changing its binding line and description string too.
    target.ckbCustomIsvisialbe = Utils.findRequiredViewAsType(source, R.id.ckb_custom_isvisialbe, "field 'ckbCustomIsvisialbe'", AppCompatCheckBox.class);
    target.ckbPassengerIsvisiable = Utils.findRequiredViewAsType(source, R.id.ckb_passenger_isvisiable, "field 'ckbPassengerIsvisiable'", AppCompatCheckBox.class);
    target.citStartTime = Utils.findRequiredViewAsType(source, R.id.cit_start_time, "field 'citStartTime'", CustomItemText.class);
    target.citEndTime = Utils.findRequiredViewAsType(source, R.id.cit_end_time, "field 'citEndTime'", CustomItemText.class);
    target.citStartTime2 = Utils.findRequiredViewAsType(source, R.id.cit_start_time2, "field 'citStartTime2'", CustomItemText.class);
    target.citEndTime2 = Utils.findRequiredViewAsType(source, R.id.cit_end_time2, "field 'citEndTime2'", CustomItemText.class);
    // The three customer fields carry the cet prefix yet bind as CustomItemText, not
    // CustomEditText; the cast follows the declared type, not the prefix.
    target.cetCustomerCompany = Utils.findRequiredViewAsType(source, R.id.cet_customer_company, "field 'cetCustomerCompany'", CustomItemText.class);
    target.cetCustomerName = Utils.findRequiredViewAsType(source, R.id.cet_customer_name, "field 'cetCustomerName'", CustomItemText.class);
    target.cetCustomerMobile = Utils.findRequiredViewAsType(source, R.id.cet_customer_mobile, "field 'cetCustomerMobile'", CustomItemText.class);
    // Deposit and imprest bind as CustomEditText, while salesman just below binds as
    // CustomItemText.
    target.cetDeposit = Utils.findRequiredViewAsType(source, R.id.cet_deposit, "field 'cetDeposit'", CustomEditText.class);
    target.cetImprest = Utils.findRequiredViewAsType(source, R.id.cet_imprest, "field 'cetImprest'", CustomEditText.class);
    target.citSalesman = Utils.findRequiredViewAsType(source, R.id.cit_salesman, "field 'citSalesman'", CustomItemText.class);
    target.cetTourGuideMobile = Utils.findRequiredViewAsType(source, R.id.cet_tour_guide_mobile, "field 'cetTourGuideMobile'", CustomEditText.class);
    target.cetTourGuideName = Utils.findRequiredViewAsType(source, R.id.cet_tour_guide_name, "field 'cetTourGuideName'", CustomEditText.class);
    target.cetInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.cet_invoice_money, "field 'cetInvoiceMoney'", CustomEditText.class);
    target.cetRemark = Utils.findRequiredViewAsType(source, R.id.cet_remark, "field 'cetRemark'", CustomEditText.class);
    target.cetTeamNum = Utils.findRequiredViewAsType(source, R.id.cet_team_num, "field 'cetTeamNum'", CustomEditText.class);
    target.cetMoney = Utils.findRequiredViewAsType(source, R.id.cet_money, "field 'cetMoney'", CustomEditText.class);
    // The last two ids are camelCase, unlike the snake_case ids above, so they have to match the
    // layout exactly as written.
    target.ckbNoticeType = Utils.findRequiredViewAsType(source, R.id.ckbNoticeType, "field 'ckbNoticeType'", AppCompatCheckBox.class);
    target.ckbNoticeDriver = Utils.findRequiredViewAsType(source, R.id.ckbNoticeDriver, "field 'ckbNoticeDriver'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReceiveSendTaskActivity target = this.target;
    // The guard runs before anything is cleared, so a repeated call fails without touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled through the local copy, so the binding
    // no longer holds the activity.
    this.target = null;

    // Fields are cleared in the order they were bound. Every field bound in the constructor needs
    // a line here, or the activity keeps that view after unbind.
    target.rvGcars = null;
    target.rvGcars2 = null;
    target.rvPathpoints = null;
    target.rvPathpoints2 = null;
    target.citStartLocation = null;
    target.citEndLocation = null;
    target.citStartLocation2 = null;
    target.citEndLocation2 = null;
    target.rbPaylater = null;
    target.rbPayline = null;
    target.rbInvoiceNeed = null;
    target.rbInvoiceNoNeed = null;
    target.rgInvoice = null;
    target.llConInvoice = null;
    target.btnCommit = null;
    target.btnAddPathpoint = null;
    target.btnAddPathpoint2 = null;
    target.ckbCustomIsvisialbe = null;
    target.ckbPassengerIsvisiable = null;
    target.citStartTime = null;
    target.citEndTime = null;
    target.citStartTime2 = null;
    target.citEndTime2 = null;
    target.cetCustomerCompany = null;
    target.cetCustomerName = null;
    target.cetCustomerMobile = null;
    target.cetDeposit = null;
    target.cetImprest = null;
    target.citSalesman = null;
    target.cetTourGuideMobile = null;
    target.cetTourGuideName = null;
    target.cetInvoiceMoney = null;
    target.cetRemark = null;
    target.cetTeamNum = null;
    target.cetMoney = null;
    target.ckbNoticeType = null;
    target.ckbNoticeDriver = null;
  }
}
