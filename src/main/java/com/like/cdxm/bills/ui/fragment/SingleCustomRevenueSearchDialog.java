/*
 * A month-and-year picker dialog whose result is broadcast on EventBus as a
 * SingleCustomSerachBean. initData fills the twelve month labels, restores the year and month from
 * the arguments and shows the months in a three-column grid. mPosition holds the selected
 * zero-based month, or -1 for none. Search posts type 1 with year and month; reset posts type 2
 * with both empty. A year picker writes its choice into the year button, which is where postSearch
 * reads the year from.
 */
package com.like.cdxm.bills.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.bills.bean.SingleCustomSerachBean;
import com.like.cdxm.utils.DateBuilder;
import com.like.cdxm.utils.DateUtils;
import com.like.cdxm.widget.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SingleCustomRevenueSearchDialog extends BaseDialogFragment {

    @BindView(R.id.llCon)
    FrameLayout llCon;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.btnYear)
    AppCompatButton btnYear;
    @BindView(R.id.rvMonths)
    RecyclerView rvMonths;

    /**
     * Twelve fixed labels, so grid positions 0 to 11 map to months 1 to 12.
     */
    private List<String> months = new ArrayList<>();
    /**
     * Zero-based selected month; -1 means no month is selected.
     */
    private int mPosition;

    public static SingleCustomRevenueSearchDialog newInstance(String year, String month) {
        SingleCustomRevenueSearchDialog dialog = new SingleCustomRevenueSearchDialog();
        Bundle bundle = new Bundle();
        bundle.putString("year", year);
        bundle.putString("month", month);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_custom_revenue_search;
    }

    @Override
    protected void initData() {
        // Defaults to the current month, e.g. "4" gives position 3; the arguments below override
        // this whenever a bundle is present.
        mPosition = Integer.valueOf(DateUtils.getCurrentMonth()) - 1;
        months.clear();
        months.add("一月");
        months.add("二月");
        months.add("三月");
        months.add("四月");
        months.add("五月");
        months.add("六月");
        months.add("七月");
        months.add("八月");
        months.add("九月");
        months.add("十月");
        months.add("十一月");
        months.add("十二月");
        Bundle bundle = getArguments();
        if (null != bundle) {
            btnYear.setText(bundle.getString("year", ""));
            // The month argument must be absent or an integer string, since Integer.parseInt
            // throws on anything else; an absent month gives -1 and so no selection.
            int month = Integer.parseInt(bundle.getString("month", "-1"));
            if (month == -1) {
                mPosition = -1;
            } else {
                mPosition = month - 1;
            }
        }
        // Three columns give four rows for the twelve months.
        rvMonths.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvMonths.setAdapter(new CommonAdapter<String>(getContext(), R.layout.item_custom_revenue_month, months) {
            @Override
            protected void convert(ViewHolder holder, String monthName, int position) {
                if (mPosition == position) {
                    holder.getView(R.id.llCon).setBackgroundResource(R.drawable.car_selected);
                } else {
                    holder.getView(R.id.llCon).setBackgroundResource(R.drawable.car_select);
                }
                holder.setText(R.id.tvMonth, monthName);
                // Tapping the selected month clears the selection and tapping another month moves
                // it; the full redraw is needed because the old highlighted cell must be repainted
                // too.
                holder.setOnClickListener(R.id.llCon, view -> {
                    if (mPosition == position){
                        mPosition = -1;
                    }else{
                        mPosition = position;
                    }
                    notifyDataSetChanged();
                });
            }
        });
        viewBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Dismisses on the first touch-down on the backdrop and consumes it; later events
                // of the gesture return false.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    getDialog().dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.view_bg, R.id.btnYear, R.id.tvRecover, R.id.tvSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_bg:
                getDialog().dismiss();
                break;
            case R.id.btnYear:
                // The year picker runs from 2015 to the current year with the current year
                // preselected; the chosen text goes into btnYear.
                new DateBuilder.Builder()
                        .context(getActivity())
                        .formatY()
                        .startTime("2015")
                        .selectedTime(DateUtils.getCurrentYear())
                        .endTime(DateUtils.getCurrentYear())
                        .isDialog(true)
                        .callbackListener((date, currentDate) -> btnYear.setText(date))
                        .build();
                break;
            case R.id.tvRecover:
                // Reset sends type 2 with empty year and month, then closes the dialog.
                SingleCustomSerachBean resetBean = new SingleCustomSerachBean();
                resetBean.type = 2;
                resetBean.year = "";
                resetBean.month = "";
                EventBus.getDefault().post(resetBean);
                getDialog().dismiss();
                break;
            case R.id.tvSearch:
                postSearch();
                break;
            default:
                break;
        }
    }

    private void postSearch() {
        String year = btnYear.getText().toString().trim();
        SingleCustomSerachBean searchBean = new SingleCustomSerachBean();
        searchBean.type = 1;
        searchBean.year = year;
        // Without a month the user gets a toast and the method returns before posting, so the
        // dialog stays open.
        if (mPosition == -1) {
            searchBean.month = "";
            ToastUtils.showMessageShort("请选择月份");
            return;
        } else {
            // Converts back to a one-based month, e.g. position 2 gives "3".
            searchBean.month = String.valueOf(mPosition + 1);
        }
        EventBus.getDefault().post(searchBean);
        dismiss();
    }

    @Override
    protected int getAnim() {
        return 2;
    }
}
