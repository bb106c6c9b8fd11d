/*
 * Wraps every screen's layout under a shared title bar. initTitle replaces the window content with
 * a vertical LinearLayout holding the title layout, and the setContentView overloads then add the
 * screen's own layout below it inside that container. setContentView(int) also looks up the
 * CustomTitle and routes its left icon to leftClick, which finishes the activity by default.
 */
package com.like.cdxm.base.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.like.cdxm.R;
import com.like.cdxm.widget.CustomTitle;

public abstract class BaseTitleActivity extends BaseActivity {
    CustomTitle mCustomTitle;
    /**
     * Created in initTitle; every setContentView overload dereferences it, so initTitle has to run
     * first.
     */
    private LinearLayout parentLinearLayout;
    private View mContextView = null;

    @Override
    protected void initTitle() {
        ViewGroup layout = findViewById(android.R.id.content);
        // Clearing the content frame lets the wrapper become its only child, with the title first
        // and the page layout after it.
        layout.removeAllViews();
        parentLinearLayout = new LinearLayout(this);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(parentLinearLayout);
        LayoutInflater.from(this).inflate(R.layout.layout_title_use, parentLinearLayout, true);

    }

    @Override
    protected void initLayout() {
        // A layout id of 0 or below means no layout is inflated, and in that case the CustomTitle
        // lookup and click wiring are skipped too.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    @Override
    public void setContentView(View view) {
        parentLinearLayout.addView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        parentLinearLayout.addView(view, params);
    }

    @Override
    public void setContentView(int resId) {
        // The page layout is inflated from getLayoutId() only once, guarded by mContextView; the
        // title lookup and click listener are redone on every call.
        if (mContextView == null) {
            mContextView = LayoutInflater.from(this).inflate(getLayoutId(), parentLinearLayout, true);
        }
        mCustomTitle = findViewById(R.id.mCustomTitle);
        mCustomTitle.setIvLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftClick(v);
            }
        });
    }

    protected CustomTitle getCustomTitle() {
        return mCustomTitle;
    }

    protected void hideTitleLine() {
        mCustomTitle.setLineHide();
    }

    protected void leftClick(View v) {
        finish();
    }

    protected void setCustomTitle(String title) {
        mCustomTitle.setTitle(title);
    }
}
