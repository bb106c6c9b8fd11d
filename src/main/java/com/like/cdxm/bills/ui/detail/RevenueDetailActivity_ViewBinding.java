/*
 * Binds each view field of RevenueDetailActivity to the view with the matching id in a layout
 * tree, and later clears those fields again. The one-argument constructor searches the activity's
 * whole window, and the two-argument one searches a given root. Each field is filled by a required
 * lookup, so a layout missing any id, or holding a view of another type, fails at binding time and
 * not later. The binder keeps the activity until unbind() is called. unbind() nulls every field it
 * set and may run only once.
 */
package com.like.cdxm.bills.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;
import com.like.cdxm.bills.view.CustomRevenueItemView;

public class RevenueDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It stays set from construction until unbind(), and null
   * afterwards marks the bindings as cleared.
   */
  private RevenueDetailActivity target;

  @UiThread
  public RevenueDetailActivity_ViewBinding(RevenueDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // inflated into the window, as by setContentView, before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevenueDetailActivity_ViewBinding(RevenueDetailActivity target, View source) {
    // The target is stored before any lookup, so unbind() can clear it later. A failing lookup,
    // however, leaves the fields bound so far already set on the activity.
    this.target = target;

    // Each required lookup throws an IllegalStateException if the id is absent under source or the
    // view is not of the given class. The quoted field description is used only to word that
    // error.
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tvTaskStatus'", TextView.class);
    target.tvFailDetail = Utils.findRequiredViewAsType(source, R.id.tv_fail_detail, "field 'tvFailDetail'", TextView.class);
    target.tvDrivertip = Utils.findRequiredViewAsType(source, R.id.tv_drivertip, "field 'tvDrivertip'", TextView.class);
    // Most of the amount rows are CustomRevenueItemView instances. A layout that puts a different
    // view type under one of these ids fails the cast check here.
    target.cpoTotalMoney = Utils.findRequiredViewAsType(source, R.id.cpo_total_money, "field 'cpoTotalMoney'", CustomRevenueItemView.class);
    target.rvUploadImg = Utils.findRequiredViewAsType(source, R.id.rv_upload_img, "field 'rvUploadImg'", RecyclerView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    target.llCon = Utils.findRequiredViewAsType(source, R.id.ll_con, "field 'llCon'", LinearLayout.class);
    target.llScrollview = Utils.findRequiredViewAsType(source, R.id.ll_scrollview, "field 'llScrollview'", NestedScrollView.class);
    // viewLine1 is bound as a plain View with no type check, so any view type under this id is
    // accepted.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.rlFailCon = Utils.findRequiredViewAsType(source, R.id.rl_fail_con, "field 'rlFailCon'", RelativeLayout.class);
    target.cpoOrderConnect = Utils.findRequiredViewAsType(source, R.id.cpo_order_connect, "field 'cpoOrderConnect'", CustomRevenueItemView.class);
    target.llConControl = Utils.findRequiredViewAsType(source, R.id.ll_con_control, "field 'llConControl'", LinearLayout.class);
    target.cpoCarNum = Utils.findRequiredViewAsType(source, R.id.cpo_car_num, "field 'cpoCarNum'", CustomRevenueItemView.class);
    target.cpoUseTime = Utils.findRequiredViewAsType(source, R.id.cpo_use_time, "field 'cpoUseTime'", CustomRevenueItemView.class);
    target.cpoStopMoney = Utils.findRequiredViewAsType(source, R.id.cpo_stop_money, "field 'cpoStopMoney'", CustomRevenueItemView.class);
    target.cpoRoadMoney = Utils.findRequiredViewAsType(source, R.id.cpo_road_money, "field 'cpoRoadMoney'", CustomRevenueItemView.class);
    target.cpoYouMoney = Utils.findRequiredViewAsType(source, R.id.cpo_you_money, "field 'cpoYouMoney'", CustomRevenueItemView.class);
    target.cpoFoodMoney = Utils.findRequiredViewAsType(source, R.id.cpo_food_money, "field 'cpoFoodMoney'", CustomRevenueItemView.class);
    target.cpoHotelMoney = Utils.findRequiredViewAsType(source, R.id.cpo_hotel_money, "field 'cpoHotelMoney'", CustomRevenueItemView.class);
    target.cpoWaterMoney = Utils.findRequiredViewAsType(source, R.id.cpo_water_money, "field 'cpoWaterMoney'", CustomRevenueItemView.class);
    target.cpoBaoyangMoney = Utils.findRequiredViewAsType(source, R.id.cpo_baoyang_money, "field 'cpoBaoyangMoney'", CustomRevenueItemView.class);
    target.cpoWeixiuMoney = Utils.findRequiredViewAsType(source, R.id.cpo_weixiu_money, "field 'cpoWeixiuMoney'", CustomRevenueItemView.class);
    // This id is written in camelCase, unlike the others here, so the generated R field must match
    // the layout's id spelling exactly.
    target.cpoRakeBack = Utils.findRequiredViewAsType(source, R.id.cpoRakeBack, "field 'cpoRakeBack'", CustomRevenueItemView.class);
    target.cpoOtherMoney = Utils.findRequiredViewAsType(source, R.id.cpo_other_money, "field 'cpoOtherMoney'", CustomRevenueItemView.class);
    target.llConImg = Utils.findRequiredViewAsType(source, R.id.ll_con_img, "field 'llConImg'", LinearLayout.class);
    target.cpoConApprove = Utils.findRequiredViewAsType(source, R.id.cpo_con_approve, "field 'cpoConApprove'", CustomRevenueItemView.class);
    target.cpoConReport = Utils.findRequiredViewAsType(source, R.id.cpo_con_report, "field 'cpoConReport'", CustomRevenueItemView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.cpoWashing = Utils.findRequiredViewAsType(source, R.id.cpo_washing, "field 'cpoWashing'", CustomRevenueItemView.class);
    target.cpoSalary = Utils.findRequiredViewAsType(source, R.id.cpo_salary, "field 'cpoSalary'", CustomRevenueItemView.class);
    target.cpoElect = Utils.findRequiredViewAsType(source, R.id.cpo_elect, "field 'cpoElect'", CustomRevenueItemView.class);
    target.cpoEtc = Utils.findRequiredViewAsType(source, R.id.cpo_etc, "field 'cpoEtc'", CustomRevenueItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference to a local before clearing the member, so the fields can still be
    // nulled after the binder forgets the activity.
    RevenueDetailActivity target = this.target;
    // A second call to unbind() finds target null and throws, which makes double unbinding fail
    // loudly and not silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity's views be collected after unbinding. Any
    // use of these fields afterwards sees null.
    target.tvTaskStatus = null;
    target.tvFailDetail = null;
    target.tvDrivertip = null;
    target.cpoTotalMoney = null;
    target.rvUploadImg = null;
    target.btnDelete = null;
    target.btnCommit = null;
    target.llCon = null;
    target.llScrollview = null;
    target.viewLine1 = null;
    target.rlFailCon = null;
    target.cpoOrderConnect = null;
    target.llConControl = null;
    target.cpoCarNum = null;
    target.cpoUseTime = null;
    target.cpoStopMoney = null;
    target.cpoRoadMoney = null;
    target.cpoYouMoney = null;
    target.cpoFoodMoney = null;
    target.cpoHotelMoney = null;
    target.cpoWaterMoney = null;
    target.cpoBaoyangMoney = null;
    target.cpoWeixiuMoney = null;
    target.cpoRakeBack = null;
    target.cpoOtherMoney = null;
    target.llConImg = null;
    target.cpoConApprove = null;
    target.cpoConReport = null;
    target.rvList = null;
    target.cpoWashing = null;
    target.cpoSalary = null;
    target.cpoElect = null;
    target.cpoEtc = null;
  }
}
