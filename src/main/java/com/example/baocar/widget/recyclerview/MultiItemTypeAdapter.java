/*
 * A RecyclerView adapter that picks a layout for each item through registered ItemViewDelegates.
 * The view type is the index of the first delegate that accepts the item, and onCreateViewHolder
 * and onBindViewHolder look the delegate up again by that index. Delegates must therefore be added
 * before the list is shown, and their order must not change.
 */
package com.example.baocar.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.baocar.widget.recyclerview.base.ItemViewDelegate;
import com.example.baocar.widget.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 多布局适配器：每个位置用第一个 isForViewType 为 true 的 ItemViewDelegate
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    /**
     * Held by reference, so the caller's later changes to the list show up after a notify call.
     */
    protected List<T> mDatas;
    /**
     * Order matters: earlier delegates win when several accept the same item.
     */
    private final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < mDelegates.size(); i++) {
            // Example: with delegate A accepting only headers and delegate B accepting everything,
            // a header gets type 0 and every other item gets type 1.
            if (mDelegates.get(i).isForViewType(mDatas.get(position), position)) {
                return i;
            }
        }
        // Reached when no delegate accepts the item, for example when none has been added yet.
        throw new IllegalArgumentException("No ItemViewDelegate added for position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(mDelegates.get(viewType).getItemViewLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the holder's stored view type instead of matching again, so the delegate that
        // created the view is the one that binds it.
        mDelegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // 接口没返回列表时按空列表处理
        return mDatas == null ? 0 : mDatas.size();
    }
}
