/*
 * Defines one item type: its layout id, which items it accepts, and how it binds an item.
 */
package com.example.baocar.widget.recyclerview.base;

/**
 * 一种条目类型：布局、是否适用、数据绑定
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
