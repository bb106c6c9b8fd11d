/*
 * Shows the bus task screen: it sets the layout and title, hides the message count and finishes on
 * the left image. It has no presenter and loads nothing.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.view.View;

import com.example.baocar.base.BaseActivity;
import com.like.cdxm.R;

/**
 * 班车任务（新建，或带 order_id 修改）
 */
public class AddRegualrBusTaskActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_regualrbus_task;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        getTv_title().setText("班车任务");
        isShowMSGCount(false);
    }

    @Override
    protected void leftImgClick() {
        finish();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
