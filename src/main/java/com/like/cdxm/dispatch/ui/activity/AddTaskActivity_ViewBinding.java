/*
 * Connects the view fields of AddTaskActivity to the views in its layout, and later lets them go
 * again. The constructor finds each view by resource id under a root view, checks its type and
 * stores it in the matching field of the activity. unbind clears those same fields and the stored
 * target. The two calls must run in that order, once each: binding fills forty fields, and a
 * second unbind fails because the target is already gone.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baocar.widget.ClearEditText;
import com.like.cdxm.R;

public class AddTaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. The binding constructor sets it and unbind resets it to
   * null, and unbind reads that null as the sign that the bindings were already cleared.
   */
  private AddTaskActivity target;

  /**
   * Binds against the window's decor view, so every id is searched in the activity's whole window.
   * The activity's content view must already be set, or the required lookups below throw.
   */
  @UiThread
  public AddTaskActivity_ViewBinding(AddTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view with the given id under source and casts it to the stated class. A
   * missing view, or a view of another type, ends binding with an exception whose message names
   * the field from the quoted description. Layout ids and field types must therefore change
   * together.
   */
  @UiThread
  public AddTaskActivity_ViewBinding(AddTaskActivity target, View source) {
    // Stored first so that unbind can later find and clear the same activity.
    this.target = target;

    // Lookups run one after another. If one throws, the fields assigned before it stay set and the
    // fields after it keep their earlier values.
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.tvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tvReturnTime'", TextView.class);
    target.etJourney = Utils.findRequiredViewAsType(source, R.id.et_journey, "field 'etJourney'", ClearEditText.class);
    target.ivSelectPos = Utils.findRequiredViewAsType(source, R.id.iv_select_pos, "field 'ivSelectPos'", ImageView.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.etCustomeCompany = Utils.findRequiredViewAsType(source, R.id.et_custome_company, "field 'etCustomeCompany'", TextView.class);
    target.ivSelectConnectPhone = Utils.findRequiredViewAsType(source, R.id.iv_select_connect_phone, "field 'ivSelectConnectPhone'", ImageView.class);
    target.ivSelectConnect = Utils.findRequiredViewAsType(source, R.id.iv_select_connect, "field 'ivSelectConnect'", ImageView.class);
    target.etCustomeName1 = Utils.findRequiredViewAsType(source, R.id.et_custome_name1, "field 'etCustomeName1'", TextView.class);
    target.etCustomePhone1 = Utils.findRequiredViewAsType(source, R.id.et_custome_phone1, "field 'etCustomePhone1'", TextView.class);
    target.etCustomeName2 = Utils.findRequiredViewAsType(source, R.id.et_custome_name2, "field 'etCustomeName2'", ClearEditText.class);
    target.etCustomePhone2 = Utils.findRequiredViewAsType(source, R.id.et_custome_phone2, "field 'etCustomePhone2'", ClearEditText.class);
    target.etCustomeTuanNum = Utils.findRequiredViewAsType(source, R.id.et_custome_tuan_num, "field 'etCustomeTuanNum'", ClearEditText.class);
    target.etTotalmoney = Utils.findRequiredViewAsType(source, R.id.et_totalmoney, "field 'etTotalmoney'", ClearEditText.class);
    // This field is filled from the view with id et_deposit; the quoted field name is the one an
    // error message would report.
    target.etEeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'etEeposit'", ClearEditText.class);
    target.rbPaylater = Utils.findRequiredViewAsType(source, R.id.rb_paylater, "field 'rbPaylater'", RadioButton.class);
    target.rbPayline = Utils.findRequiredViewAsType(source, R.id.rb_payline, "field 'rbPayline'", RadioButton.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    target.etVenue = Utils.findRequiredViewAsType(source, R.id.et_venue, "field 'etVenue'", ClearEditText.class);
    target.tvCarcountinfo = Utils.findRequiredViewAsType(source, R.id.tv_carcountinfo, "field 'tvCarcountinfo'", TextView.class);
    target.etBackMoney = Utils.findRequiredViewAsType(source, R.id.et_back_money, "field 'etBackMoney'", ClearEditText.class);
    target.etBackTip = Utils.findRequiredViewAsType(source, R.id.et_back_tip, "field 'etBackTip'", ClearEditText.class);
    target.tvChooseSalesman = Utils.findRequiredViewAsType(source, R.id.tv_choose_salesman, "field 'tvChooseSalesman'", TextView.class);
    target.rbInvoiceNeed = Utils.findRequiredViewAsType(source, R.id.rb_invoice_need, "field 'rbInvoiceNeed'", RadioButton.class);
    target.rbInvoiceNoNeed = Utils.findRequiredViewAsType(source, R.id.rb_invoice_no_need, "field 'rbInvoiceNoNeed'", RadioButton.class);
    target.etInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.et_invoice_money, "field 'etInvoiceMoney'", ClearEditText.class);
    target.llConInvoice = Utils.findRequiredViewAsType(source, R.id.ll_con_invoice, "field 'llConInvoice'", LinearLayout.class);
    target.rgInvoice = Utils.findRequiredViewAsType(source, R.id.rg_invoice, "field 'rgInvoice'", RadioGroup.class);
    target.ivSalesmanClear = Utils.findRequiredViewAsType(source, R.id.iv_salesman_clear, "field 'ivSalesmanClear'", ImageView.class);
    target.llConSalesman = Utils.findRequiredViewAsType(source, R.id.ll_con_salesman, "field 'llConSalesman'", LinearLayout.class);
    // The checkbox fields are typed AppCompatCheckBox, so the layout must hold that class or a
    // subclass at these ids.
    target.ckbCustomIsvisialbe = Utils.findRequiredViewAsType(source, R.id.ckb_custom_isvisialbe, "field 'ckbCustomIsvisialbe'", AppCompatCheckBox.class);
    target.ckbPassengerIsvisiable = Utils.findRequiredViewAsType(source, R.id.ckb_passenger_isvisiable, "field 'ckbPassengerIsvisiable'", AppCompatCheckBox.class);
    target.ivAddIMGJourney = Utils.findRequiredViewAsType(source, R.id.ivAddIMGJourney, "field 'ivAddIMGJourney'", ImageView.class);
    target.ivIMGJourney = Utils.findRequiredViewAsType(source, R.id.ivIMGJourney, "field 'ivIMGJourney'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", ImageView.class);
    target.rlConIMG = Utils.findRequiredViewAsType(source, R.id.rlConIMG, "field 'rlConIMG'", RelativeLayout.class);
    target.ckbNoticeType = Utils.findRequiredViewAsType(source, R.id.ckbNoticeType, "field 'ckbNoticeType'", AppCompatCheckBox.class);
    target.ckbNoticeDriver = Utils.findRequiredViewAsType(source, R.id.ckbNoticeDriver, "field 'ckbNoticeDriver'", AppCompatCheckBox.class);
    target.tvPreGroup = Utils.findRequiredViewAsType(source, R.id.tvPreGroup, "field 'tvPreGroup'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", TextView.class);
  }

  /**
   * Releases the view references so the activity no longer holds its views. An override must call
   * this version, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared, so the field resets below still reach the
    // activity.
    AddTaskActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Each field set in the constructor is reset here, one for one. A field added to the binding
    // must also be added here, or it keeps its view after unbind.
    target.tvChooseTime = null;
    target.tvReturnTime = null;
    target.etJourney = null;
    target.ivSelectPos = null;
    target.rvTask = null;
    target.etCustomeCompany = null;
    target.ivSelectConnectPhone = null;
    target.ivSelectConnect = null;
    target.etCustomeName1 = null;
    target.etCustomePhone1 = null;
    target.etCustomeName2 = null;
    target.etCustomePhone2 = null;
    target.etCustomeTuanNum = null;
    target.etTotalmoney = null;
    target.etEeposit = null;
    target.rbPaylater = null;
    target.rbPayline = null;
    target.btnCommit = null;
    target.etVenue = null;
    target.tvCarcountinfo = null;
    target.etBackMoney = null;
    target.etBackTip = null;
    target.tvChooseSalesman = null;
    target.rbInvoiceNeed = null;
    target.rbInvoiceNoNeed = null;
    target.etInvoiceMoney = null;
    target.llConInvoice = null;
    target.rgInvoice = null;
    target.ivSalesmanClear = null;
    target.llConSalesman = null;
    target.ckbCustomIsvisialbe = null;
    target.ckbPassengerIsvisiable = null;
    target.ivAddIMGJourney = null;
    target.ivIMGJourney = null;
    target.ivDel = null;
    target.rlConIMG = null;
    target.ckbNoticeType = null;
    target.ckbNoticeDriver = null;
    target.tvPreGroup = null;
    target.btnSave = null;
  }
}
