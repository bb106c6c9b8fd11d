/*
 * Connects the date dialog's background, two date labels and four buttons to its fields and its
 * single onClick handler, then undoes all of it on unbind. The five clickable views are also kept
 * here so their listeners can be removed later.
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

public class SearchDateDialog_ViewBinding implements Unbinder {
  private SearchDateDialog target;

  /**
   * References held only so unbind can detach each click listener.
   */
  private View bgView;
  private View btnStartView;
  private View btnEndView;
  private View tvRecoverView;
  private View tvSearchView;

  @UiThread
  public SearchDateDialog_ViewBinding(final SearchDateDialog target, View source) {
    this.target = target;

    View view;
    // The background view is both stored in a field and routed to onClick, so its description
    // names the field and the method.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onClick'");
    target.viewBg = view;
    bgView = view;
    // The debouncing listener drops a click that arrives too soon after another one, so a double
    // tap does not open two pickers or post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnStart, "method 'onClick'");
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEnd, "method 'onClick'");
    btnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecover, "method 'onClick'");
    tvRecoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
    tvSearchView = view;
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
    SearchDateDialog target = this.target;
    // Calling unbind twice throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBg = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Detaching listeners stops the views from keeping the dialog reachable after its views are
    // gone.
    bgView.setOnClickListener(null);
    bgView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnEndView.setOnClickListener(null);
    btnEndView = null;
    tvRecoverView.setOnClickListener(null);
    tvRecoverView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
