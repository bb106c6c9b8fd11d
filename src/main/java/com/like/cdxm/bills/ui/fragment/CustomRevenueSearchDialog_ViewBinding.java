/*
 * Wires the dialog's views for ButterKnife. It looks up each required view in the inflated layout
 * and stores llCon, viewBg, btnYear and rvMonths in the dialog. Clicks on viewBg, btnYear,
 * tvRecover and tvSearch go to the dialog's onClick, which switches on the view id. The four
 * clicked views are also kept here so that unbind can detach their listeners.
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

public class CustomRevenueSearchDialog_ViewBinding implements Unbinder {
  private CustomRevenueSearchDialog target;

  private View viewBgView;

  private View btnYearView;

  private View tvRecoverView;

  private View tvSearchView;

  @UiThread
  public CustomRevenueSearchDialog_ViewBinding(final CustomRevenueSearchDialog target,
      View source) {
    this.target = target;

    View view;
    target.llCon = Utils.findRequiredViewAsType(source, R.id.llCon, "field 'llCon'", FrameLayout.class);
    // Required lookups throw if the id is missing from the layout; the description string names
    // the field or method in that error.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onClick'");
    target.viewBg = view;
    viewBgView = view;
    // DebouncingOnClickListener filters out repeated clicks that come in quick succession, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnYear, "field 'btnYear' and method 'onClick'");
    target.btnYear = Utils.castView(view, R.id.btnYear, "field 'btnYear'", AppCompatButton.class);
    btnYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMonths = Utils.findRequiredViewAsType(source, R.id.rvMonths, "field 'rvMonths'", RecyclerView.class);
    // tvRecover and tvSearch are bound for clicks only; the dialog keeps no fields for them.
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
    CustomRevenueSearchDialog target = this.target;
    // Unbinding twice throws. Fields are nulled and listeners removed so the views no longer hold
    // a reference to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCon = null;
    target.viewBg = null;
    target.btnYear = null;
    target.rvMonths = null;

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
