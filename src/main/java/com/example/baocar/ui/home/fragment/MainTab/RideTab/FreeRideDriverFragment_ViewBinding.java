/*
 * Binds FreeRideDriverFragment's recycler view and publish button from the inflated layout into
 * its fields. unbind clears both fields, and it may run only once per binding.
 */
package com.example.baocar.ui.home.fragment.MainTab.RideTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.like.cdxm.R;

public class FreeRideDriverFragment_ViewBinding implements Unbinder {
  private FreeRideDriverFragment target;

  @UiThread
  public FreeRideDriverFragment_ViewBinding(FreeRideDriverFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, so the layout must contain both ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", IRecyclerView.class);
    target.btn_publish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btn_publish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeRideDriverFragment target = this.target;
    // A second unbind fails here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btn_publish = null;
  }
}
