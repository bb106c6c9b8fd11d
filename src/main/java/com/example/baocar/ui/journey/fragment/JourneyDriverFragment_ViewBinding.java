/*
 * Binds JourneyDriverFragment's XViewPager and SmartTabLayout from the inflated layout into the
 * fragment's fields. unbind clears both and may run only once.
 */
package com.example.baocar.ui.journey.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baocar.widget.XViewPager;
import com.like.cdxm.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class JourneyDriverFragment_ViewBinding implements Unbinder {
  private JourneyDriverFragment target;

  @UiThread
  public JourneyDriverFragment_ViewBinding(JourneyDriverFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or the view has a different type, so
    // initView can use both fields without null checks.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_images_pager, "field 'mViewPager'", XViewPager.class);
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_images_tab_smart, "field 'mSmartTabLayout'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JourneyDriverFragment target = this.target;
    // A repeat call fails here because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mSmartTabLayout = null;
  }
}
