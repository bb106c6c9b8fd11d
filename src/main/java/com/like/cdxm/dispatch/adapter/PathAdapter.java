/*
 * Lists the path points, labelling each with its 1-based number and its place, and deletes a point
 * from the shared data list when its icon is tapped.
 */
package com.like.cdxm.dispatch.adapter;

import android.content.Context;
import android.view.View;

import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.dispatch.bean.PathPointBean;
import com.like.cdxm.dispatch.view.customtxtedit.CustomItemText;

import java.util.List;

public class PathAdapter extends CommonAdapter<PathPointBean> {

    public PathAdapter(Context context, int layoutId, List<PathPointBean> datas) {
        super(context, layoutId, datas);

    }


    @Override
    protected void convert(ViewHolder holder, PathPointBean item, final int position) {

        final CustomItemText citPathPoint = holder.getView(R.id.cit_path_point);
        // The label uses position + 1, so the point at index 0 reads 途径点1.
        citPathPoint.setTvLeftKeyTxt(String.format("途径点%s", position + 1));
        citPathPoint.setTextRight(item.getTravel_from_place());
        citPathPoint.getIvSelected().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time, then rebinds every row so the
                // remaining labels are renumbered and their captured positions match again.
                mDatas.remove(position);
                notifyDataSetChanged();
            }
        });
    }
}
