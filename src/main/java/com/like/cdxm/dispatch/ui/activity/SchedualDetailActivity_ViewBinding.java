/*
 * Binds the views of a schedule-detail screen to SchedualDetailActivity and releases them again,
 * with the same life cycle: construct on the UI thread after the content is set, read the fields,
 * then unbind exactly once. The constructor looks up sixteen ids as required views of fixed types
 * and writes them into the activity. unbind nulls the same sixteen fields.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;

public class SchedualDetailActivity_ViewBinding implements Unbinder {
  private SchedualDetailActivity target;

  @UiThread
  public SchedualDetailActivity_ViewBinding(SchedualDetailActivity target) {
    // Searches the whole window through the decor view; calling this before the content view
    // exists throws on the first lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchedualDetailActivity_ViewBinding(SchedualDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or a wrong type. Lookups stop at the first failure, with
    // the earlier fields already set.
    target.tvCarnum = Utils.findRequiredViewAsType(source, R.id.tv_carnum, "field 'tvCarnum'", TextView.class);
    target.tvDateSelected = Utils.findRequiredViewAsType(source, R.id.tv_date_selected, "field 'tvDateSelected'", TextView.class);
    target.llDateSelector = Utils.findRequiredViewAsType(source, R.id.ll_date_selector, "field 'llDateSelector'", LinearLayout.class);
    target.llCarnumCon = Utils.findRequiredViewAsType(source, R.id.ll_carnum_con, "field 'llCarnumCon'", LinearLayout.class);
    target.rvCalendarSchedual = Utils.findRequiredViewAsType(source, R.id.rv_calendar_schedual, "field 'rvCalendarSchedual'", RecyclerView.class);
    target.rvBusyTime = Utils.findRequiredViewAsType(source, R.id.rv_busy_time, "field 'rvBusyTime'", RecyclerView.class);
    target.rvDaySchedual = Utils.findRequiredViewAsType(source, R.id.rv_day_schedual, "field 'rvDaySchedual'", RecyclerView.class);
    target.addTask = Utils.findRequiredViewAsType(source, R.id.add_task, "field 'addTask'", TextView.class);
    target.carInfo = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'carInfo'", TextView.class);
    target.tvNextBaoyang = Utils.findRequiredViewAsType(source, R.id.tv_next_baoyang, "field 'tvNextBaoyang'", TextView.class);
    target.tvSafeTime = Utils.findRequiredViewAsType(source, R.id.tv_safe_time, "field 'tvSafeTime'", TextView.class);
    target.tvYearTime = Utils.findRequiredViewAsType(source, R.id.tv_year_time, "field 'tvYearTime'", TextView.class);
    target.tvDriveLength = Utils.findRequiredViewAsType(source, R.id.tv_drive_length, "field 'tvDriveLength'", TextView.class);
    target.llConCon = Utils.findRequiredViewAsType(source, R.id.ll_con_con, "field 'llConCon'", LinearLayout.class);
    // nestedscrollview is checked as LinearLayout, so the view at that id must be a LinearLayout
    // or one of its subclasses.
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", LinearLayout.class);
    target.ll_con_car = Utils.findRequiredViewAsType(source, R.id.ll_con_car, "field 'll_con_car'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedualDetailActivity target = this.target;
    // Throws on a second call, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor, so the activity keeps no views after unbind.
    target.tvCarnum = null;
    target.tvDateSelected = null;
    target.llDateSelector = null;
    target.llCarnumCon = null;
    target.rvCalendarSchedual = null;
    target.rvBusyTime = null;
    target.rvDaySchedual = null;
    target.addTask = null;
    target.carInfo = null;
    target.tvNextBaoyang = null;
    target.tvSafeTime = null;
    target.tvYearTime = null;
    target.tvDriveLength = null;
    target.llConCon = null;
    target.nestedscrollview = null;
    target.ll_con_car = null;
  }
}
