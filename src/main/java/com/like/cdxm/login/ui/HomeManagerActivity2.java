/*
 * Profile page screen: initView binds four TextViews and asks HomeManagerPresenterImpl2 for the
 * user's info, and the presenter reports back through the public return callbacks. returnSelfInfo
 * fills the name, mobile, company and page url. returnCreateResult replaces the url after a page
 * is created, and returnUploadResult only shows the server message.
 */
package com.like.cdxm.login.ui;

import android.view.View;
import android.widget.TextView;

import com.example.baocar.base.BaseActivity;
import com.example.baocar.bean.BillUploadImageBean;
import com.example.baocar.utils.ToastUtils;
import com.like.cdxm.R;
import com.like.cdxm.login.bean.CreatePageBean;
import com.like.cdxm.login.bean.SelfInfoBean;
import com.like.cdxm.login.presenter.HomeManagerPresenterImpl2;

/**
 * 我的专页：用户信息与专页地址
 */
public class HomeManagerActivity2 extends BaseActivity {

    private HomeManagerPresenterImpl2 presenter;
    private TextView tvName;
    private TextView tvMobile;
    private TextView tvCompany;
    private TextView tvPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_manager2;
    }

    @Override
    public void initPresenter() {
        presenter = new HomeManagerPresenterImpl2(this);
    }

    @Override
    public void initView() {
        isShowMSGCount(false);
        getTv_title().setText("我的专页");
        tvName = findViewById(R.id.tv_name);
        tvMobile = findViewById(R.id.tv_mobile);
        tvCompany = findViewById(R.id.tv_company);
        tvPage = findViewById(R.id.tv_page);
        // Requested only after the TextViews are found, because the reply callback writes into
        // them.
        presenter.getSelfInfo();
    }

    public void returnSelfInfo(SelfInfoBean bean) {
        if (bean.getStatus_code() == 200) {
            tvName.setText(bean.getData().getName());
            tvMobile.setText(bean.getData().getMobile());
            tvCompany.setText(bean.getData().getCompany_name());
            // For a user with no page, tvPage keeps whatever text it already had.
            if (bean.getData().getPage() != null) {
                tvPage.setText(bean.getData().getPage().getUrl());
            }
        } else {
            ToastUtils.showMessageShort(bean.getMessage());
        }
    }

    public void returnCreateResult(CreatePageBean bean) {
        // The message toast shows for success and failure alike; the url is replaced only on
        // status 200.
        ToastUtils.showMessageShort(bean.getMessage());
        if (bean.getStatus_code() == 200) {
            tvPage.setText(bean.getData().getUrl());
        }
    }

    public void returnUploadResult(int code, BillUploadImageBean bean) {
        // Shows the server message whatever the code.
        ToastUtils.showMessageShort(bean.getMessage());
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
