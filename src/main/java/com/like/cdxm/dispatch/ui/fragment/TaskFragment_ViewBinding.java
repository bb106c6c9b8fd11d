/*
 * Connects TaskFragment's task list, its swipe-to-refresh container and a linear layout to the
 * fragment's fields by view id, and nulls them again on unbind. The constructor requires each id
 * to be present with the expected type. unbind can run only once, because it drops the target and
 * a later call finds it null.
 */
package com.like.cdxm.dispatch.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.like.cdxm.R;

public class TaskFragment_ViewBinding implements Unbinder {

    private TaskFragment target;

    @UiThread
    public TaskFragment_ViewBinding(TaskFragment target, View source) {
        this.target = target;

        target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
        target.swfRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'swfRefresh'", SwipeRefreshLayout.class);
        target.ll_task_con = Utils.findRequiredViewAsType(source, R.id.ll_task_con, "field 'll_task_con'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskFragment target = this.target;
        // A repeated unbind throws instead of silently clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTask = null;
        target.swfRefresh = null;
        target.ll_task_con = null;
    }
}
