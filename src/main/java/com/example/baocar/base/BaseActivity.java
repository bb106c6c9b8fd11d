/*
 * Builds each screen by inflating the title-bar layout and adding the layout from getLayoutId()
 * into it, then wires the back button and the title-bar views. onCreate fixes the order: content
 * set, views found, ButterKnife bound, initPresenter(), then initView(). Both hooks can therefore
 * use bound views, and initView can use the presenter. Loading and error states go through one
 * VaryViewHelper created on first use. It covers getLoadingTargetView(), or the added content view
 * when that is null.
 */
package com.example.baocar.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.like.cdxm.R;

/**
 * Activity 基类：标题栏 + getLayoutId() 的内容，绑定 ButterKnife 后依次调用 initPresenter()、initView()
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();
    private TextView tv_title;
    private TextView tv_right;
    private View v_msg_count;
    private View mContent;
    private VaryViewHelper mVaryViewHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.base_title, null);
        getLayoutInflater().inflate(getLayoutId(), root);
        // The subclass layout is the last child added to root, so this is the content view that
        // the loading and error views replace.
        mContent = root.getChildAt(root.getChildCount() - 1);
        setContentView(root);
        tv_title = findViewById(R.id.tv_base_title);
        tv_right = findViewById(R.id.tv_base_right);
        v_msg_count = findViewById(R.id.v_base_msg_count);
        findViewById(R.id.iv_base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftImgClick();
            }
        });
        // Bound after setContentView so that ButterKnife finds views across the whole hierarchy,
        // including the subclass layout.
        ButterKnife.bind(this);
        initPresenter();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    /**
     * 标题栏返回键
     */
    protected abstract void leftImgClick();

    /**
     * 加载/错误视图要覆盖的 View，null 时覆盖整个内容区
     */
    protected abstract View getLoadingTargetView();

    public TextView getTv_title() {
        return tv_title;
    }

    public TextView getRightTextView() {
        return tv_right;
    }

    public void isShowMSGCount(boolean show) {
        v_msg_count.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // With a null bundle the activity starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void toggleShowLoading(boolean toggle, String msg) {
        getVaryViewHelper().showLoading(toggle, msg);
    }

    public void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        getVaryViewHelper().showEmptyError(toggle, msg, onClickListener);
    }

    private VaryViewHelper getVaryViewHelper() {
        if (mVaryViewHelper == null) {
            // Asked only once: the first toggle call fixes the covered view for the life of this
            // activity.
            View target = getLoadingTargetView();
            mVaryViewHelper = new VaryViewHelper(target != null ? target : mContent);
        }
        return mVaryViewHelper;
    }
}
