/*
 * Delegate for custom fields whose value is not an image address. It binds the field name and
 * value into two text views.
 */
package com.like.cdxm.customfeild.adapter;

import com.example.baocar.widget.recyclerview.base.ItemViewDelegate;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.customfeild.bean.CustomFeildListBean;

/**
 * 自定义字段（文字）：名称 + 值
 */
public class TextItemDelagate implements ItemViewDelegate<CustomFeildListBean.DataBean.ListBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_feild_detail_text;
    }

    @Override
    public boolean isForViewType(CustomFeildListBean.DataBean.ListBean item, int position) {
        // Null values land here too, since isImage is false for them.
        return !ImageItemDelagate.isImage(item);
    }

    @Override
    public void convert(ViewHolder holder, CustomFeildListBean.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_feild_name, listBean.getName());
        holder.setText(R.id.tv_feild_value, listBean.getValue());
    }
}
