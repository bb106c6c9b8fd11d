/*
 * Activity base that fixes the setup order. It sets the layout, binds views with ButterKnife, runs
 * Dagger injection through the subclass, then calls initData. The ButterKnife binding is released
 * in onDestroy. setToolBar is an optional helper for toolbar screens.
 */
package com.like.cdxm.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.like.cdxm.app.CDXMAPPApplication;
import com.like.cdxm.di.component.AppComponent;

import javax.inject.Inject;

/**
 * 描述: Activity 基类：setContentView → ButterKnife → Dagger 注入 → initData
 */
public abstract class BaseActivity<P> extends AppCompatActivity {
    /**
     * Set by the subclass's component inside setupActivityComponent. It is already filled when
     * initData runs.
     */
    @Inject
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must come after setContentView, because ButterKnife looks views up in the content that
        // was just set.
        mUnbinder = ButterKnife.bind(this);
        setupActivityComponent(((CDXMAPPApplication) getApplication()).getAppComponent());
        initData(savedInstanceState);
    }

    /**
     * Toolbar 作为 ActionBar：不显示自带标题，返回箭头关闭页面
     */
    protected void setToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // The support action bar is non-null here because setSupportActionBar was called with the
        // toolbar just above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields. unbind throws if it is called twice on one binding.
        mUnbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void setupActivityComponent(AppComponent appComponent);

    protected abstract void initData(@Nullable Bundle savedInstanceState);
}
