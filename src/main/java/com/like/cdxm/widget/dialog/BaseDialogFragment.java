/*
 * Base for dialog fragments without a title bar. Subclasses supply a layout id and an initData
 * step. onCreateView inflates the layout, binds it with ButterKnife, then runs initData so the
 * bound fields are ready. onStart sizes and places the window according to getAnim, and
 * onDestroyView releases the binding.
 */
package com.like.cdxm.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.baocar.client.RetrofitClient;

import io.reactivex.ObservableTransformer;

/**
 * 描述: 弹窗基类：inflate getLayoutId() → ButterKnife → initData
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // initData runs before the view is returned, so it cannot rely on the window layout, which
        // is only set later in onStart.
        initData();
        return view;
    }

    /**
     * 2：透明窗口铺满全屏、靠上(遮罩 view_bg 由布局自己画)；3：居中、宽度铺满；其它：系统默认
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // onStart runs each time the dialog becomes visible, so these window settings are applied
        // again each time; subclasses pick a branch by overriding getAnim, and its default of 0
        // matches neither branch.
        if (getAnim() == 2) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.TOP);
        } else if (getAnim() == 3) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the ButterKnife-bound view fields, so subclasses must not use them
        // after onDestroyView.
        mUnbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected int getAnim() {
        return 0;
    }

    /**
     * 只切线程，页面显示由调用方控制
     */
    protected <T> ObservableTransformer<T, T> getPageInnerTransformer() {
        return RetrofitClient.schedulersTransformer;
    }
}
