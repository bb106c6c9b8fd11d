/*
 * Delegate for a multi-type list that shows a custom field whose value is an image address. It
 * shows the field name and loads the value into an ImageView with Glide. isImage is shared with
 * TextItemDelagate, so the two delegates split the items.
 */
package com.like.cdxm.customfeild.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.baocar.widget.recyclerview.base.ItemViewDelegate;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.customfeild.bean.CustomFeildListBean;

/**
 * 自定义字段（图片）：值是图片地址
 */
public class ImageItemDelagate implements ItemViewDelegate<CustomFeildListBean.DataBean.ListBean> {
    /**
     * Kept for Glide.with, so image loads follow this context's lifecycle.
     */
    private Context mContext;

    public ImageItemDelagate(Context context) {
        mContext = context;
    }

    /**
     * Checks only the prefix. A value starting with https also matches, while a null value or any
     * other text counts as text.
     */
    static boolean isImage(CustomFeildListBean.DataBean.ListBean item) {
        return item.getValue() != null && item.getValue().startsWith("http");
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_feild_detail_image;
    }

    @Override
    public boolean isForViewType(CustomFeildListBean.DataBean.ListBean item, int position) {
        // TextItemDelagate uses the negation of the same test, so each item matches exactly one of
        // the two delegates.
        return isImage(item);
    }

    @Override
    public void convert(ViewHolder holder, CustomFeildListBean.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_feild_name, listBean.getName());
        ImageView ivFeild = holder.getView(R.id.iv_feild_image);
        // centerCrop fills the ImageView and trims the image's overflow instead of letting it
        // leave gaps.
        Glide.with(mContext).load(listBean.getValue()).centerCrop().into(ivFeild);
    }
}
