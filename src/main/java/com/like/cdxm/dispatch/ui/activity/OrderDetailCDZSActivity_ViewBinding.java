/*
 * Connects the views of an order-detail screen to fields of OrderDetailCDZSActivity and later
 * disconnects them. The constructor walks a fixed list of resource ids. For each id it finds the
 * view under a root view, checks its type and stores it directly into the matching field of the
 * activity. unbind walks the same fields and sets each one to null. The binding holds the activity
 * in its one field from construction until unbind, and unbind works only once, so calls must go:
 * construct, use the fields, then unbind a single time on the UI thread.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;

/**
 * Implements Unbinder so the owner can keep this object and release the bindings through the
 * single unbind method without knowing the activity type.
 */
public class OrderDetailCDZSActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; null here marks that the bindings
   * were already released.
   */
  private OrderDetailCDZSActivity target;

  /**
   * Binds against the activity's window decor view, so every view in the whole window is searched.
   * The activity's content must already be set, otherwise the first required lookup finds nothing
   * and throws.
   */
  @UiThread
  public OrderDetailCDZSActivity_ViewBinding(OrderDetailCDZSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups eagerly, once. source may be any view that contains these ids, such as an
   * inflated root. The fields are written directly, so they cannot be private in the activity.
   */
  @UiThread
  public OrderDetailCDZSActivity_ViewBinding(OrderDetailCDZSActivity target, View source) {
    this.target = target;

    // Each call finds the id under source and casts the view to the given class. A missing id or a
    // view of another type throws at once, with the quoted field text in the message, so a layout
    // change that drops or retypes an id fails here. Because assignments run in order, a failure
    // partway leaves the earlier fields set and the later ones untouched.
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.tvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tvReturnTime'", TextView.class);
    target.tvJourneyDes = Utils.findRequiredViewAsType(source, R.id.tv_journey_des, "field 'tvJourneyDes'", TextView.class);
    // Only the view reference is stored; this binding attaches no adapter or layout manager to the
    // list.
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.tvCustomeCompany = Utils.findRequiredViewAsType(source, R.id.tv_custome_company, "field 'tvCustomeCompany'", TextView.class);
    target.tvCustomeName1 = Utils.findRequiredViewAsType(source, R.id.tv_custome_name1, "field 'tvCustomeName1'", TextView.class);
    target.tvCustomePhone1 = Utils.findRequiredViewAsType(source, R.id.tv_custome_phone1, "field 'tvCustomePhone1'", TextView.class);
    target.tvCustomeName2 = Utils.findRequiredViewAsType(source, R.id.tv_custome_name2, "field 'tvCustomeName2'", TextView.class);
    target.tvCustomePhone2 = Utils.findRequiredViewAsType(source, R.id.tv_custome_phone2, "field 'tvCustomePhone2'", TextView.class);
    target.tvCustomeTuanNum = Utils.findRequiredViewAsType(source, R.id.tv_custome_tuan_num, "field 'tvCustomeTuanNum'", TextView.class);
    target.tvTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tvTotalmoney'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    // btnDelete and btnCommit are checked as TextView, so the views at these ids must be a
    // TextView or a subclass of it, such as a Button.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    // Checked as NestedScrollView; putting a different scroll container at ll_scrollview in the
    // layout would make this cast throw.
    target.llScrollview = Utils.findRequiredViewAsType(source, R.id.ll_scrollview, "field 'llScrollview'", NestedScrollView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvClllectionAt = Utils.findRequiredViewAsType(source, R.id.tv_clllection_at, "field 'tvClllectionAt'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    // The one lookup with no type check. findRequiredView still throws on a missing id, but it
    // returns a plain View, so any view class at view_account is accepted.
    target.viewAccount = Utils.findRequiredView(source, R.id.view_account, "field 'viewAccount'");
    target.btnDoneMession = Utils.findRequiredViewAsType(source, R.id.btn_done_mession, "field 'btnDoneMession'", TextView.class);
    target.tvShouldTake = Utils.findRequiredViewAsType(source, R.id.tv_should_take, "field 'tvShouldTake'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    // rv_real_journey and rvJourney are two separate lists bound to two separate ids, so the
    // layout must contain both.
    target.rv_real_journey = Utils.findRequiredViewAsType(source, R.id.rv_real_journey, "field 'rv_real_journey'", RecyclerView.class);
    target.rvJourney = Utils.findRequiredViewAsType(source, R.id.rv_journey, "field 'rvJourney'", RecyclerView.class);
    target.tvBackupMoney = Utils.findRequiredViewAsType(source, R.id.tv_backup_money, "field 'tvBackupMoney'", TextView.class);
    target.tvSalsemanName = Utils.findRequiredViewAsType(source, R.id.tv_salseman_name, "field 'tvSalsemanName'", TextView.class);
    target.tvNeedInvoice = Utils.findRequiredViewAsType(source, R.id.tv_need_invoice, "field 'tvNeedInvoice'", TextView.class);
    target.tvInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money, "field 'tvInvoiceMoney'", TextView.class);
    // Container layouts are bound next to their text fields, so a whole block can be shown or
    // hidden through one field.
    target.llConInvoice = Utils.findRequiredViewAsType(source, R.id.ll_con_invoice, "field 'llConInvoice'", LinearLayout.class);
    target.rLneedInvoice = Utils.findRequiredViewAsType(source, R.id.rl_need_invoice, "field 'rLneedInvoice'", RelativeLayout.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    target.tvSalesmanRebate = Utils.findRequiredViewAsType(source, R.id.tv_salesman_rebate, "field 'tvSalesmanRebate'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderStart = Utils.findRequiredViewAsType(source, R.id.tv_order_start, "field 'tvOrderStart'", TextView.class);
    target.tvOrderEnd = Utils.findRequiredViewAsType(source, R.id.tv_order_end, "field 'tvOrderEnd'", TextView.class);
    target.llConDate = Utils.findRequiredViewAsType(source, R.id.ll_con_date, "field 'llConDate'", LinearLayout.class);
    target.tvReceiveStart = Utils.findRequiredViewAsType(source, R.id.tv_receive_start, "field 'tvReceiveStart'", TextView.class);
    target.tvReceiveEnd = Utils.findRequiredViewAsType(source, R.id.tv_receive_end, "field 'tvReceiveEnd'", TextView.class);
    target.tvReceiveLocationStart = Utils.findRequiredViewAsType(source, R.id.tv_receive_location_start, "field 'tvReceiveLocationStart'", TextView.class);
    target.tvReceiveLoacationEnd = Utils.findRequiredViewAsType(source, R.id.tv_receive_loacation_end, "field 'tvReceiveLoacationEnd'", TextView.class);
    target.llConReceSend = Utils.findRequiredViewAsType(source, R.id.ll_con_rece_send, "field 'llConReceSend'", LinearLayout.class);
    target.tvKeyStat = Utils.findRequiredViewAsType(source, R.id.tv_key_stat, "field 'tvKeyStat'", TextView.class);
    target.rvReceivePath = Utils.findRequiredViewAsType(source, R.id.rv_receive_path, "field 'rvReceivePath'", RecyclerView.class);
    target.tvKeyEnd = Utils.findRequiredViewAsType(source, R.id.tv_key_end, "field 'tvKeyEnd'", TextView.class);
    target.rvReceiveCars = Utils.findRequiredViewAsType(source, R.id.rv_receive_cars, "field 'rvReceiveCars'", RecyclerView.class);
    target.tvSendStart = Utils.findRequiredViewAsType(source, R.id.tv_send_start, "field 'tvSendStart'", TextView.class);
    target.tvSendEnd = Utils.findRequiredViewAsType(source, R.id.tv_send_end, "field 'tvSendEnd'", TextView.class);
    target.tvSendLocationStart = Utils.findRequiredViewAsType(source, R.id.tv_send_location_start, "field 'tvSendLocationStart'", TextView.class);
    target.rvSendPath = Utils.findRequiredViewAsType(source, R.id.rv_send_path, "field 'rvSendPath'", RecyclerView.class);
    target.tvSendLoacationEnd = Utils.findRequiredViewAsType(source, R.id.tv_send_loacation_end, "field 'tvSendLoacationEnd'", TextView.class);
    target.rvSendCars = Utils.findRequiredViewAsType(source, R.id.rv_send_cars, "field 'rvSendCars'", RecyclerView.class);
    target.llConSend = Utils.findRequiredViewAsType(source, R.id.ll_con_send, "field 'llConSend'", LinearLayout.class);
    target.llConBao = Utils.findRequiredViewAsType(source, R.id.ll_con_bao, "field 'llConBao'", LinearLayout.class);
    target.rvRegularbus = Utils.findRequiredViewAsType(source, R.id.rv_regularbus, "field 'rvRegularbus'", RecyclerView.class);
    // This id is camel case, unlike the snake-case ids around it; the R.id name must match the
    // layout's id exactly as written.
    target.ivIMGJourney = Utils.findRequiredViewAsType(source, R.id.ivIMGJourney, "field 'ivIMGJourney'", ImageView.class);
    target.llConControl = Utils.findRequiredViewAsType(source, R.id.llConControl, "field 'llConControl'", LinearLayout.class);
    // From here on the fields mostly come in pairs: a TextView holding a value and the
    // RelativeLayout around it, for example tvCashier with rlCashier. Each member of a pair is its
    // own required lookup, so both ids must exist.
    target.tvReceiveDate = Utils.findRequiredViewAsType(source, R.id.tv_receive_date, "field 'tvReceiveDate'", TextView.class);
    target.rlReceiveDate = Utils.findRequiredViewAsType(source, R.id.rl_receive_date, "field 'rlReceiveDate'", RelativeLayout.class);
    target.tvCashier = Utils.findRequiredViewAsType(source, R.id.tv_cashier, "field 'tvCashier'", TextView.class);
    target.rlCashier = Utils.findRequiredViewAsType(source, R.id.rl_cashier, "field 'rlCashier'", RelativeLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.rlCash = Utils.findRequiredViewAsType(source, R.id.rl_cash, "field 'rlCash'", RelativeLayout.class);
    target.tvTaxMoney = Utils.findRequiredViewAsType(source, R.id.tv_tax_money, "field 'tvTaxMoney'", TextView.class);
    target.rlTaxMoney = Utils.findRequiredViewAsType(source, R.id.rl_tax_money, "field 'rlTaxMoney'", RelativeLayout.class);
    target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_number, "field 'tvTaxNumber'", TextView.class);
    target.rlTaxNumber = Utils.findRequiredViewAsType(source, R.id.rl_tax_number, "field 'rlTaxNumber'", RelativeLayout.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tvInvoiceTitle'", TextView.class);
    target.rlInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.rl_invoice_title, "field 'rlInvoiceTitle'", RelativeLayout.class);
    target.tvTaxAt = Utils.findRequiredViewAsType(source, R.id.tv_tax_at, "field 'tvTaxAt'", TextView.class);
    target.rlTaxAt = Utils.findRequiredViewAsType(source, R.id.rl_tax_at, "field 'rlTaxAt'", RelativeLayout.class);
    target.tvCashRemark = Utils.findRequiredViewAsType(source, R.id.tv_cash_remark, "field 'tvCashRemark'", TextView.class);
    target.rlCashRemark = Utils.findRequiredViewAsType(source, R.id.rl_cash_remark, "field 'rlCashRemark'", RelativeLayout.class);
    target.tvOtherReceive = Utils.findRequiredViewAsType(source, R.id.tv_other_receive, "field 'tvOtherReceive'", TextView.class);
    target.rlOtherReceive = Utils.findRequiredViewAsType(source, R.id.rl_other_receive, "field 'rlOtherReceive'", RelativeLayout.class);
    target.tvReceiveRemark = Utils.findRequiredViewAsType(source, R.id.tv_receive_remark, "field 'tvReceiveRemark'", TextView.class);
    target.rlReceiveRemark = Utils.findRequiredViewAsType(source, R.id.rl_receive_remark, "field 'rlReceiveRemark'", RelativeLayout.class);
    // Last lookup. The field list here and the null list in unbind must cover the same fields,
    // because a field bound here but not cleared there keeps its view after unbind.
    target.tvMotifyConfirmPayment = Utils.findRequiredViewAsType(source, R.id.tvMotifyConfirmPayment, "field 'tvMotifyConfirmPayment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the fields can still be cleared after this.target is nulled.
    OrderDetailCDZSActivity target = this.target;
    // A second call finds the target already gone and throws IllegalStateException instead of
    // silently doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its own reference to the activity while it
    // goes on writing through the local copy.
    this.target = null;

    // Setting each field to null drops the activity's references to the views of the released
    // layout. After this, any read of these fields in the activity gets null.
    target.tvChooseTime = null;
    target.tvReturnTime = null;
    target.tvJourneyDes = null;
    target.rvTask = null;
    target.tvCustomeCompany = null;
    target.tvCustomeName1 = null;
    target.tvCustomePhone1 = null;
    target.tvCustomeName2 = null;
    target.tvCustomePhone2 = null;
    target.tvCustomeTuanNum = null;
    target.tvTotalmoney = null;
    target.tvPaytype = null;
    target.btnDelete = null;
    target.btnCommit = null;
    target.llScrollview = null;
    target.tvOrderNum = null;
    target.tvClllectionAt = null;
    target.tvDeposit = null;
    target.viewAccount = null;
    target.btnDoneMession = null;
    target.tvShouldTake = null;
    target.tvRemarks = null;
    target.rv_real_journey = null;
    target.rvJourney = null;
    target.tvBackupMoney = null;
    target.tvSalsemanName = null;
    target.tvNeedInvoice = null;
    target.tvInvoiceMoney = null;
    target.llConInvoice = null;
    target.rLneedInvoice = null;
    target.tvRebate = null;
    target.tvSalesmanRebate = null;
    target.tvOrderType = null;
    target.tvOrderStart = null;
    target.tvOrderEnd = null;
    target.llConDate = null;
    target.tvReceiveStart = null;
    target.tvReceiveEnd = null;
    target.tvReceiveLocationStart = null;
    target.tvReceiveLoacationEnd = null;
    target.llConReceSend = null;
    target.tvKeyStat = null;
    target.rvReceivePath = null;
    target.tvKeyEnd = null;
    target.rvReceiveCars = null;
    target.tvSendStart = null;
    target.tvSendEnd = null;
    target.tvSendLocationStart = null;
    target.rvSendPath = null;
    target.tvSendLoacationEnd = null;
    target.rvSendCars = null;
    target.llConSend = null;
    target.llConBao = null;
    target.rvRegularbus = null;
    target.ivIMGJourney = null;
    target.llConControl = null;
    target.tvReceiveDate = null;
    target.rlReceiveDate = null;
    target.tvCashier = null;
    target.rlCashier = null;
    target.tvDiscount = null;
    target.rlDiscount = null;
    target.tvCash = null;
    target.rlCash = null;
    target.tvTaxMoney = null;
    target.rlTaxMoney = null;
    target.tvTaxNumber = null;
    target.rlTaxNumber = null;
    target.tvInvoiceTitle = null;
    target.rlInvoiceTitle = null;
    target.tvTaxAt = null;
    target.rlTaxAt = null;
    target.tvCashRemark = null;
    target.rlCashRemark = null;
    target.tvOtherReceive = null;
    target.rlOtherReceive = null;
    target.tvReceiveRemark = null;
    target.rlReceiveRemark = null;
    // Last field cleared. The order of clearing carries no meaning; only full coverage of the
    // bound fields matters.
    target.tvMotifyConfirmPayment = null;
  }
}
