/*
 * Shows a loading or empty/error state by swapping the target view for one cover view in the
 * target's parent, at the same child index and with the same layout params. The cover is inflated
 * once per helper and holds both panels. Each show call sets its text, picks the visible panel,
 * and then swaps. Hiding swaps the target back in. Nothing is swapped while the target has no
 * parent.
 */
package com.example.baocar.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.like.cdxm.R;

/**
 * 加载/空/错误视图切换：显示时把目标 View 在父布局中原位换成 R.layout.loading_empty_error_view，关闭时换回
 */
class VaryViewHelper {

    private final View mTarget;
    private final View mCover;
    private final View mLoading;
    private final View mEmptyError;
    private final View mBtn;
    private final TextView mLoadingNote;
    private final TextView mNote;

    VaryViewHelper(View target) {
        mTarget = target;
        mCover = LayoutInflater.from(target.getContext()).inflate(R.layout.loading_empty_error_view, null);
        mLoading = mCover.findViewById(R.id.ll_con_loading);
        mLoadingNote = mCover.findViewById(R.id.tv_loading_note);
        mEmptyError = mCover.findViewById(R.id.ll_con_empty_error);
        mNote = mCover.findViewById(R.id.tv_empty_note);
        mBtn = mCover.findViewById(R.id.btn_empty);
    }

    void showLoading(boolean show, String msg) {
        // An empty or null msg falls back to the base_loading string.
        mLoadingNote.setText(TextUtils.isEmpty(msg) ? mCover.getResources().getString(R.string.base_loading) : msg);
        toggle(show, true);
    }

    /**
     * 空页面和错误页面共用；有点击监听时显示重试按钮
     */
    void showEmptyError(boolean show, String msg, View.OnClickListener onClickListener) {
        mNote.setText(msg);
        mBtn.setVisibility(onClickListener == null ? View.GONE : View.VISIBLE);
        // A null listener also clears any earlier listener as well as hiding the button.
        mBtn.setOnClickListener(onClickListener);
        toggle(show, false);
    }

    private void toggle(boolean show, boolean loading) {
        mLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        mEmptyError.setVisibility(loading ? View.GONE : View.VISIBLE);
        // For example, with show=true and the target at index 2, the target is removed and the
        // cover goes into index 2 with the target's params; show=false reverses this.
        View from = show ? mTarget : mCover;
        View to = show ? mCover : mTarget;
        // from 不在布局里说明已经是要的状态
        ViewGroup parent = (ViewGroup) from.getParent();
        // A second show call finds the target already detached and skips the swap, but the panel
        // visibilities above have still changed, so going from loading to error while covered
        // works.
        if (parent != null) {
            int index = parent.indexOfChild(from);
            parent.removeViewAt(index);
            parent.addView(to, index, from.getLayoutParams());
        }
    }
}
