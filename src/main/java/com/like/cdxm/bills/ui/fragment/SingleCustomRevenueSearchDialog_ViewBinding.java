/*
 * Finds the search dialog's views by id, stores them on the dialog's fields and routes clicks on
 * the backdrop, year button, reset and search views to the dialog's onClick. Each clickable view
 * is also kept here so unbind can detach its listener and drop the reference.
 */
package com.like.cdxm.bills.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.like.cdxm.R;

public class SingleCustomRevenueSearchDialog_ViewBinding implements Unbinder {
  private SingleCustomRevenueSearchDialog target;

  /**
   * Held here because tvRecover and tvSearch have no field on the dialog, yet unbind must still
   * reach them to remove their listeners.
   */
  private View viewBgView;
  private View btnYearView;
  private View tvRecoverView;
  private View tvSearchView;

  @UiThread
  public SingleCustomRevenueSearchDialog_ViewBinding(final SingleCustomRevenueSearchDialog target,
      View source) {
    this.target = target;

    target.llCon = Utils.findRequiredViewAsType(source, R.id.llCon, "field 'llCon'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onClick'");
    target.viewBg = view;
    viewBgView = view;
    // DebouncingOnClickListener forwards to onClick while dropping a rapid repeat click, so the
    // shared handler is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYear, "field 'btnYear' and method 'onClick'");
    // The view is found first and then cast, so the same untyped reference can also be kept for
    // unbinding.
    target.btnYear = Utils.castView(view, R.id.btnYear, "field 'btnYear'", AppCompatButton.class);
    btnYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMonths = Utils.findRequiredViewAsType(source, R.id.rvMonths, "field 'rvMonths'", RecyclerView.class);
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
    SingleCustomRevenueSearchDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCon = null;
    target.viewBg = null;
    target.btnYear = null;
    target.rvMonths = null;

    // Detaching listeners stops clicks after unbind from calling into a dialog whose fields are
    // already null.
    viewBgView.setOnClickListener(null);
    viewBgView = null;
    btnYearView.setOnClickListener(null);
    btnYearView = null;
    tvRecoverView.setOnClickListener(null);
    tvRecoverView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
