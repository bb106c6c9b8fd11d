/*
 * Binds OperatorAddTaskChooseActivity's refresh layout and recycler view by id under a root view,
 * which defaults to the window's decor view, and nulls both on unbind. A second unbind throws
 * IllegalStateException because the target is cleared first.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;

public class OperatorAddTaskChooseActivity_ViewBinding implements Unbinder {
  private OperatorAddTaskChooseActivity target;

  @UiThread
  public OperatorAddTaskChooseActivity_ViewBinding(OperatorAddTaskChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperatorAddTaskChooseActivity_ViewBinding(OperatorAddTaskChooseActivity target, View source) {
    this.target = target;

    // refresh_layout must be a SmartRefreshLayout; any other view type at that id fails when
    // binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatorAddTaskChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
