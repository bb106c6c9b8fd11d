/*
 * Lets the user pick a year and one of twelve months, and reports the choice to the revenue list
 * as a CustomRevenueSearchBean posted on EventBus. newInstance stores the starting year and month
 * as string arguments. initData turns that month into the 0-based mPosition, which the month grid
 * highlights and postSearch reads back. Search posts type 1 with the year from the button text and
 * the month number; Recover posts type 2; both close the dialog. Touching the background only
 * closes it.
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
import com.like.cdxm.bills.bean.CustomRevenueSearchBean;
import com.like.cdxm.utils.DateBuilder;
import com.like.cdxm.utils.DateUtils;
import com.like.cdxm.widget.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomRevenueSearchDialog extends BaseDialogFragment {
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.btnYear)
    AppCompatButton btnYear;
    @BindView(R.id.rvMonths)
    RecyclerView rvMonths;
    @BindView(R.id.llCon)
    FrameLayout llCon;
    private List<String> months = new ArrayList<>();
    /**
     * 0-based index of the highlighted month, or -1 when no month is chosen; month 3 is index 2.
     */
    private int mPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_custom_revenue_search;
    }

    public static CustomRevenueSearchDialog newInstance(String year, String month) {
        CustomRevenueSearchDialog dialog = new CustomRevenueSearchDialog();
        Bundle bundle = new Bundle();
        bundle.putString("year", year);
        bundle.putString("month", month);
        dialog.setArguments(bundle);
        return dialog;
    }

    @OnClick({R.id.view_bg, R.id.btnYear, R.id.tvRecover, R.id.tvSearch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_bg:
                getDialog().dismiss();
                break;
            case R.id.btnYear:
                // Year picker limited to the range 2015 through the current year. The picked year
                // is written only to the button text, which postSearch reads.
                new DateBuilder.Builder().context(getActivity()).formatY()
                        .startTime("2015").selectedTime(DateUtils.getCurrentYear()).endTime(DateUtils.getCurrentYear())
                        .isDialog(true).callbackListener(new DateBuilder.OnDateSelectListener() {
                    @Override
                    public void date(String date, Date selectedDate) {
                        btnYear.setText(date);
                    }
                }).build();
                break;
            case R.id.tvRecover:
                // Type 2 with an empty year and month tells the list to go back to the current
                // year-month.
                CustomRevenueSearchBean resetBean = new CustomRevenueSearchBean();
                resetBean.type = 2;
                resetBean.year = "";
                resetBean.month = "";
                EventBus.getDefault().post(resetBean);
                getDialog().dismiss();
                break;
            case R.id.tvSearch:
                postSearch();
                break;
        }
    }


    private void postSearch() {
        String year = btnYear.getText().toString().trim();
        CustomRevenueSearchBean bean = new CustomRevenueSearchBean();
        bean.type = 1;
        bean.year = year;
        // With no month chosen, a toast is shown and nothing is posted, so the dialog stays open.
        if (mPosition == -1) {
            bean.month = "";
            ToastUtils.showMessageShort("请选择月份");
            return;
        }
        // Turns the index back into a 1-based month without zero padding: index 2 becomes "3".
        bean.month = String.valueOf(mPosition + 1);
        EventBus.getDefault().post(bean);
        dismiss();
    }

    @Override
    protected void initData() {
        // The default selection is the current month, used when the dialog has no arguments.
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
        Bundle arguments = getArguments();
        if (arguments != null) {
            btnYear.setText(arguments.getString("year", ""));
            // Integer.parseInt throws on a non-numeric month. "-1" keeps no month chosen, and any
            // other value n selects index n - 1, so "07" selects index 6.
            int tempPosition = Integer.parseInt(arguments.getString("month", "-1"));
            if (tempPosition == -1) mPosition = -1;
            else mPosition = tempPosition - 1;
        }
        // Three columns, so the twelve months form four rows.
        rvMonths.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvMonths.setAdapter(new CommonAdapter<String>(getContext(), R.layout.item_custom_revenue_month, months) {
            @Override
            protected void convert(ViewHolder holder, String monthName, int position) {
                if (mPosition == position)
                    holder.getView(R.id.llCon).setBackgroundResource(R.drawable.car_selected);
                else
                    holder.getView(R.id.llCon).setBackgroundResource(R.drawable.car_select);
                holder.setText(R.id.tvMonth, monthName);
                holder.setOnClickListener(R.id.llCon, v -> {
                    // Tapping the highlighted month clears the choice, and tapping any other month
                    // selects it. The full refresh redraws every cell so the old highlight is
                    // removed.
                    if (mPosition == position)
                        mPosition = -1;
                    else
                        mPosition = position;
                    notifyDataSetChanged();
                });
            }
        });
        viewBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dismisses on the first down event and returns true to consume it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    getDialog().dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getAnim() {
        return 2;
    }
}
