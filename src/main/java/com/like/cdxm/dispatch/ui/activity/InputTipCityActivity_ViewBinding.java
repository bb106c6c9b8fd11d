/*
 * Binds InputTipCityActivity's list and keyword fields to views found by id, either in the
 * activity's decor view or in a given root, and fails if a view is missing or has another type.
 * unbind clears both fields and the stored target, and a second call throws IllegalStateException.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;

public class InputTipCityActivity_ViewBinding implements Unbinder {
  private InputTipCityActivity target;

  @UiThread
  public InputTipCityActivity_ViewBinding(InputTipCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputTipCityActivity_ViewBinding(InputTipCityActivity target, View source) {
    this.target = target;

    target.search_list = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'search_list'", ListView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'searchText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputTipCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_list = null;
    target.searchText = null;
  }
}
