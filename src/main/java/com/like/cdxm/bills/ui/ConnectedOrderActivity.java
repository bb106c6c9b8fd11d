/*
 * Hosts a TaskFragment under the title for choosing an order, passing type 1 in the fragment's
 * arguments and adding it to fl_container in this screen's layout.
 */
package com.like.cdxm.bills.ui;

import android.os.Bundle;
import android.view.View;

import com.example.baocar.base.BaseActivity;
import com.like.cdxm.R;
import com.like.cdxm.dispatch.ui.fragment.TaskFragment;

public class ConnectedOrderActivity extends BaseActivity {
    @Override
    public void initPresenter() {

    }

    @Override
    protected void leftImgClick() {
        finish();
    }

    @Override
    public void initView() {
        getTv_title().setText("选择订单");
        isShowMSGCount(false);
        TaskFragment fragment = new TaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the add go through even after the state has been saved, at
        // the cost of this transaction not being restored.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, fragment)
                .show(fragment).commitAllowingStateLoss();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_connected;
    }
}
