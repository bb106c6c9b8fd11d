/*
 * Butter Knife binding for BillDetailSearchDateDialog. The constructor assigns the background and
 * both date text views to the dialog's fields. It also attaches debouncing click listeners that
 * route every bound click to the single onClick method, which tells the views apart by id. Each
 * clickable view is kept in its own field, so unbind can detach its listener and clear all
 * references.
 */
package com.like.cdxm.bills.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.like.cdxm.R;

public class BillDetailSearchDateDialog_ViewBinding implements Unbinder {
  private BillDetailSearchDateDialog target;

  /**
   * Fields named after the view ids hold the clicked views, so unbind can remove their listeners
   * later.
   */
  private View view2131298606;

  private View view2131296352;

  private View view2131296349;

  private View view2131297915;

  private View view2131297920;

  @UiThread
  public BillDetailSearchDateDialog_ViewBinding(final BillDetailSearchDateDialog target,
      View source) {
    this.target = target;

    View view;
    // view_bg is bound both as the viewBg field and as a click source, so its error description
    // names both.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onClick'");
    target.viewBg = view;
    view2131298606 = view;
    // DebouncingOnClickListener swallows rapid repeat clicks, so a double tap calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    // The start, end, reset and search buttons are bound only for clicks; the dialog keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.btnStart, "method 'onClick'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEnd, "method 'onClick'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecover, "method 'onClick'");
    view2131297915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
    view2131297920 = view;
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
    BillDetailSearchDateDialog target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBg = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Detaching each listener drops the reference from the view back to the dialog before the
    // stored view is cleared.
    view2131298606.setOnClickListener(null);
    view2131298606 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131297915.setOnClickListener(null);
    view2131297915 = null;
    view2131297920.setOnClickListener(null);
    view2131297920 = null;
  }
}
