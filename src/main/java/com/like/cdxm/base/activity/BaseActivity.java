/*
 * Fixes the setup order every page runs in onCreate, going from title through layout and views to
 * the first network request, and leaves the page-specific steps to subclasses.
 */
package com.like.cdxm.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * 描述: Activity 基类，onCreate 里按 initActivity 的顺序搭起页面并发出第一次请求
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(savedInstanceState);
    }

    /**
     * 标题 → 布局(子类在此绑定 ButterKnife) → 加载页 → 控件 → 数据 → 首次网络请求
     */
    protected void initActivity(Bundle savedInstanceState) {
        // Runs before setContentView, so an override that looks up views from the layout would
        // find none yet.
        initTitle();
        initLayout();
        initLoadingView();
        initView(savedInstanceState);
        initData();
        // Runs last, so the request can use the views and data prepared by the steps above.
        loadNetData();
    }

    protected void initTitle() {
    }

    protected void initLayout() {
        setContentView(getLayoutId());
    }

    protected void initLoadingView() {
    }

    public Activity getActivity() {
        return this;
    }

    protected abstract int getLayoutId();

    /**
     * 需要加载/空/错误页时返回被覆盖的 View，否则返回 null
     */
    protected abstract View getLoadingView();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void loadNetData();
}
