/*
 * Shows each free-ride order as a row with its route, departure time with seat count, and a cancel
 * button. Every read and write goes through mFreeRideOrderBean.getData().getList(): getItemCount
 * and onBindViewHolder read that list, addData appends to it, and setData swaps the bean it comes
 * from. setData does not notify the RecyclerView, so the caller refreshes after calling it.
 * Whether the button shows is decided by mListener at bind time, so setClickListener should run
 * before rows are bound.
 */
package com.example.baocar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.baocar.bean.FreeRideOrderBean;
import com.like.cdxm.R;

/**
 * 顺风车列表：行程、出发时间和座位数；设置了点击监听时每行显示取消按钮
 */
public class FreeRideListAdapter extends RecyclerView.Adapter<FreeRideListAdapter.Holder> {

    private Context mContext;
    /**
     * 持有调用方的 bean 本身，addData 追加到它的列表里
     */
    private FreeRideOrderBean mFreeRideOrderBean;
    /**
     * Null hides every row's cancel button; see onBindViewHolder.
     */
    private OnButtonClickListener mListener;

    public interface OnButtonClickListener {
        /**
         * position is the holder's adapter position read at click time, while item is the row that
         * was bound to that holder.
         */
        void OnButtonClick(View view, int position, FreeRideOrderBean.List item);
    }

    public FreeRideListAdapter(Context context, FreeRideOrderBean freeRideOrderBean) {
        mContext = context;
        mFreeRideOrderBean = freeRideOrderBean;
    }

    public void setClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    public void setData(FreeRideOrderBean freeRideOrderBean) {
        mFreeRideOrderBean = freeRideOrderBean;
    }

    public void addData(java.util.List<FreeRideOrderBean.List> list) {
        // Appends into the held bean's own list, so the caller's bean gains the rows too; every
        // row is then redrawn.
        mFreeRideOrderBean.getData().getList().addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A response with no data object shows zero rows.
        return mFreeRideOrderBean.getData() == null ? 0 : mFreeRideOrderBean.getData().getList().size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_freeride, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final FreeRideOrderBean.List item = mFreeRideOrderBean.getData().getList().get(position);
        FreeRideOrderBean.List.OrderInfoBean info = item.getOrder_info();
        // For example, start_city "A" and end_city "B" give "A → B".
        holder.tv_route.setText(info.getStart_city() + " → " + info.getEnd_city());
        // For example, start_time "08:00" and seat_num 3 give "08:00  3座", with two spaces between
        // the parts.
        holder.tv_time.setText(info.getStart_time() + "  " + info.getSeat_num() + "座");
        // Set on every bind because holders are reused between rows.
        holder.btn_cancel.setVisibility(mListener == null ? View.GONE : View.VISIBLE);
        holder.btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read when the click happens, so it follows rows moved
                // since binding, and it is RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                mListener.OnButtonClick(v, holder.getAdapterPosition(), item);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tv_route;
        TextView tv_time;
        Button btn_cancel;

        Holder(View itemView) {
            super(itemView);
            tv_route = itemView.findViewById(R.id.tv_route);
            tv_time = itemView.findViewById(R.id.tv_time);
            btn_cancel = itemView.findViewById(R.id.btn_cancel);
        }
    }
}
