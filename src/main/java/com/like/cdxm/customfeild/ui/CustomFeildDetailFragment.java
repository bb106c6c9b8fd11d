/*
 * Shows a read-only list of custom fields in a vertical RecyclerView. onCreateView creates and
 * stores the list, and init later attaches a multi-type adapter built from the given items. init
 * must run after onCreateView because it uses the stored RecyclerView.
 */
package com.like.cdxm.customfeild.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.baocar.widget.recyclerview.MultiItemTypeAdapter;
import com.like.cdxm.R;
import com.like.cdxm.customfeild.adapter.ImageItemDelagate;
import com.like.cdxm.customfeild.adapter.TextItemDelagate;
import com.like.cdxm.customfeild.bean.CustomFeildListBean;

import java.util.List;

/**
 * 自定义字段（只读），放在页面布局的 &lt;fragment&gt; 里，数据回来后 init
 */
public class CustomFeildDetailFragment extends Fragment {
    private RecyclerView rvFeild;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root view is cast straight to RecyclerView, so that layout must have a
        // RecyclerView as its root.
        rvFeild = (RecyclerView) inflater.inflate(R.layout.fragment_custom_feild_detail, container, false);
        rvFeild.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so the list does not scroll separately from a scrolling parent.
        rvFeild.setNestedScrollingEnabled(false);
        return rvFeild;
    }

    public void init(List<CustomFeildListBean.DataBean.ListBean> list) {
        // Each call builds a fresh adapter over the given list and replaces any earlier one. Text
        // and image delegates are both registered, so rows of either kind can be drawn.
        MultiItemTypeAdapter<CustomFeildListBean.DataBean.ListBean> adapter = new MultiItemTypeAdapter<>(getContext(), list);
        adapter.addItemViewDelegate(new TextItemDelagate());
        adapter.addItemViewDelegate(new ImageItemDelagate(getContext()));
        rvFeild.setAdapter(adapter);
    }
}
