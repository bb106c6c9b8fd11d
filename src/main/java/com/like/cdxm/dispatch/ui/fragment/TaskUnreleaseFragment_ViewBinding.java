/*
 * Binds TaskUnreleaseFragment's four annotated view fields from a root view and clears them again
 * on unbind. The constructor looks up each id as a required view of the stated type, and Butter
 * Knife throws if a view is missing. unbind nulls the fields and drops the target, so the views
 * can no longer be used through the fragment.
 */
package com.like.cdxm.dispatch.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class TaskUnreleaseFragment_ViewBinding implements Unbinder {
  private TaskUnreleaseFragment target;

  @UiThread
  public TaskUnreleaseFragment_ViewBinding(TaskUnreleaseFragment target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", MaterialHeader.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.footer_view, "field 'footerView'", ClassicsFooter.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskUnreleaseFragment target = this.target;
    // The target is dropped after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRecyclerView = null;
    target.footerView = null;
    target.mRefreshLayout = null;
  }
}
