/*
 * Fills a list with two-line rows from maps keyed "name" and "address", using the platform layout
 * simple_list_item_2. The list is held as given, so changes to it appear after
 * notifyDataSetChanged, and each row id is just its position.
 */
package com.example.baocar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * 输入提示列表：每行显示 "name" 和 "address"
 */
public class SearchAdapter extends BaseAdapter {
    private final Context context;
    private final List<HashMap<String, String>> items;

    public SearchAdapter(Context context, List<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled row is offered; a recycled row simply has both texts
            // overwritten. A missing key gives null, which leaves that line empty.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(items.get(position).get("name"));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(items.get(position).get("address"));
        return convertView;
    }
}
