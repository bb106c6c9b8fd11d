/*
 * Screen for adding or editing a salesman. So far it only chooses the title from the intent
 * extras.
 */
package com.like.cdxm.customer.ui;

import android.os.Bundle;
import android.view.View;

import com.example.baocar.base.BaseActivity;
import com.like.cdxm.R;

/**
 * 新增（is_add）或编辑（salesman_id）业务员
 */
public class AddMotifySalesmanActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_motify_salesman;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        isShowMSGCount(false);
        // Null when the screen is started with no extras.
        Bundle extras = getIntent().getExtras();
        // 编辑时只带 salesman_id，没有 is_add
        boolean is_add = extras != null && extras.getBoolean("is_add");
        getTv_title().setText(is_add ? "新增业务员" : "编辑业务员");
    }

    @Override
    protected void leftImgClick() {
        finish();
    }

    @Override
    protected View getLoadingTargetView() {
        // Returning null means there is no target view for the base class's loading display.
        return null;
    }
}
