/*
 * A drop-down popup that lists strings under an anchor view. The constructor builds a ListView
 * backed by an ArrayAdapter over the given items. A row click closes the popup and then reports
 * the adapter, the row index and that row's text to the listener set through setOnItemMyListener.
 */
package com.like.cdxm.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.like.cdxm.R;

import java.util.List;

/**
 * 下拉菜单：在锚点下方列出几项文字，点一项回调并关闭
 */
public class CustomPullPopWindow extends PopupWindow {

    private ArrayAdapter<String> mAdapter;
    private OnItemMyListener mListener;

    public interface OnItemMyListener {
        void onItemClick(ArrayAdapter<String> adapter, int position, String des);
    }

    public CustomPullPopWindow(Context context, List<String> items) {
        super(context);
        ListView listView = new ListView(context);
        mAdapter = new ArrayAdapter<>(context, R.layout.item_pull_pop, items);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the listener runs, and it closes even when no listener
                // has been set.
                dismiss();
                if (mListener != null) {
                    mListener.onItemClick(mAdapter, position, mAdapter.getItem(position));
                }
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Being focusable and outside-touchable lets a touch outside the popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }

    public void setOnItemMyListener(OnItemMyListener listener) {
        mListener = listener;
    }
}
