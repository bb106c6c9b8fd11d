/*
 * Binds FreePassengerFragement's views from its inflated layout into the fragment's fields: the
 * recycler view, five filter rows (start city, type, end city, car time, car seat), five arrow
 * images and the start and end city labels. Each lookup goes through findRequiredViewAsType, so a
 * missing id or a wrong view type fails at bind time rather than leaving a null field. unbind
 * drops the target first, then sets every bound field to null, so the fragment holds no views once
 * it is unbound.
 */
package com.example.baocar.ui.home.fragment.MainTab.RideTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.like.cdxm.R;

public class FreeRidePassengerFragement_ViewBinding implements Unbinder {
  private FreeRidePassengerFragement target;

  @UiThread
  public FreeRidePassengerFragement_ViewBinding(FreeRidePassengerFragement target, View source) {
    this.target = target;

    // The layout must contain every id listed here, and each view must match the class given
    // beside it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", IRecyclerView.class);
    target.ll_start_city = Utils.findRequiredViewAsType(source, R.id.ll_start_city, "field 'll_start_city'", LinearLayout.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.ll_end_city = Utils.findRequiredViewAsType(source, R.id.ll_end_city, "field 'll_end_city'", LinearLayout.class);
    target.ll_cartime = Utils.findRequiredViewAsType(source, R.id.ll_cartime, "field 'll_cartime'", LinearLayout.class);
    target.ll_carseat = Utils.findRequiredViewAsType(source, R.id.ll_carseat, "field 'll_carseat'", LinearLayout.class);
    // Each of the five arrows has its own id and its own field, and all five are bound one after
    // another.
    target.iv_xia_arrow = Utils.findRequiredViewAsType(source, R.id.iv_xia_arrow, "field 'iv_xia_arrow'", ImageView.class);
    target.iv_xia_arrow1 = Utils.findRequiredViewAsType(source, R.id.iv_xia_arrow1, "field 'iv_xia_arrow1'", ImageView.class);
    target.iv_xia_arrow2 = Utils.findRequiredViewAsType(source, R.id.iv_xia_arrow2, "field 'iv_xia_arrow2'", ImageView.class);
    target.iv_xia_arrow3 = Utils.findRequiredViewAsType(source, R.id.iv_xia_arrow3, "field 'iv_xia_arrow3'", ImageView.class);
    target.iv_xia_arrow4 = Utils.findRequiredViewAsType(source, R.id.iv_xia_arrow4, "field 'iv_xia_arrow4'", ImageView.class);
    target.tv_start_city = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tv_start_city'", TextView.class);
    target.tv_end_city = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tv_end_city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeRidePassengerFragement target = this.target;
    // Calling unbind twice throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here. A field added there needs a matching
    // line here.
    target.mRecyclerView = null;
    target.ll_start_city = null;
    target.ll_type = null;
    target.ll_end_city = null;
    target.ll_cartime = null;
    target.ll_carseat = null;
    target.iv_xia_arrow = null;
    target.iv_xia_arrow1 = null;
    target.iv_xia_arrow2 = null;
    target.iv_xia_arrow3 = null;
    target.iv_xia_arrow4 = null;
    target.tv_start_city = null;
    target.tv_end_city = null;
  }
}
