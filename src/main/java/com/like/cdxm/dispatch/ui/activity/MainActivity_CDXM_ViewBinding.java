/*
 * Binds MainActivity_CDXM's tab layout, view pager and user header image fields to views found by
 * id, and throws if any is missing or has another type. The one-argument constructor searches the
 * window's decor view. unbind nulls the three fields and drops the target; a second call throws
 * IllegalStateException, so it runs once per binding.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;

public class MainActivity_CDXM_ViewBinding implements Unbinder {
  private MainActivity_CDXM target;

  @UiThread
  public MainActivity_CDXM_ViewBinding(MainActivity_CDXM target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_CDXM_ViewBinding(MainActivity_CDXM target, View source) {
    this.target = target;

    target.stlHomeTab = Utils.findRequiredViewAsType(source, R.id.stl_home_tab, "field 'stlHomeTab'", TabLayout.class);
    target.vpHomePagers = Utils.findRequiredViewAsType(source, R.id.vp_home_pagers, "field 'vpHomePagers'", ViewPager.class);
    target.ivHeaderUser = Utils.findRequiredViewAsType(source, R.id.iv_header_user, "field 'ivHeaderUser'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity_CDXM target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlHomeTab = null;
    target.vpHomePagers = null;
    target.ivHeaderUser = null;
  }
}
