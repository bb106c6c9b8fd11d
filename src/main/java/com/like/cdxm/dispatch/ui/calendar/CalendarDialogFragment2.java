/*
 * Shows one month at a time in a seven-column grid. It starts from the month of the first string
 * in the "selected" argument, or the current month when that list is empty or its first entry does
 * not parse. turn() moves the shared month Calendar and rebuilds the days list that the adapter
 * reads, and the previous and next buttons only call turn(-1) or turn(1).
 */
package com.like.cdxm.dispatch.ui.calendar;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 班车周期日期：按月显示，参数 "selected"（yyyy-MM-dd）里的日期高亮，从第一个日期所在的月开始
 */
public class CalendarDialogFragment2 extends DialogFragment {
    /**
     * Parses the argument dates and also produces the cell strings, so cells and selected entries
     * share one yyyy-MM-dd form and contains() can match them exactly.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private ArrayList<String> selected = new ArrayList<>();
    private final Calendar month = Calendar.getInstance();
    /**
     * Backing list of the adapter: an empty string for each blank before the 1st, then one date
     * string per day.
     */
    private final List<String> days = new ArrayList<>();
    private TextView tvMonth;
    private CommonAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_calendar2, container, false);
        if (getArguments() != null && getArguments().getStringArrayList("selected") != null) {
            selected = getArguments().getStringArrayList("selected");
        }
        try {
            // Only the first entry decides the starting month; a parse failure is logged and the
            // current month is kept.
            if (!selected.isEmpty()) month.setTime(format.parse(selected.get(0)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Pinning the 1st makes the clone in turn() start on the 1st, whose weekday sets the
        // number of leading blanks.
        month.set(Calendar.DAY_OF_MONTH, 1);
        tvMonth = view.findViewById(R.id.tv_month);
        RecyclerView rvDays = view.findViewById(R.id.rv_days);
        rvDays.setLayoutManager(new GridLayoutManager(getContext(), 7));
        adapter = new CommonAdapter<String>(getContext(), R.layout.item_calendar_day, days) {
            @Override
            protected void convert(ViewHolder holder, String day, int position) {
                boolean on = selected.contains(day);
                // Characters from index 8 are the day digits of yyyy-MM-dd, and parsing drops the
                // leading zero, so "05" shows as 5.
                holder.setText(R.id.tv_day, day.isEmpty() ? "" : String.valueOf(Integer.parseInt(day.substring(8))));
                holder.setTextColor(R.id.tv_day, on ? Color.WHITE : Color.DKGRAY);
                holder.getView(R.id.tv_day).setBackgroundResource(on ? R.color.color_theme_cdzs : 0);
            }
        };
        rvDays.setAdapter(adapter);
        view.findViewById(R.id.tv_prev).setOnClickListener(v -> turn(-1));
        view.findViewById(R.id.tv_next).setOnClickListener(v -> turn(1));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // Must run after tvMonth and adapter are set, since turn() writes to both; a zero step
        // only fills the starting month.
        turn(0);
        return view;
    }

    private void turn(int months) {
        month.add(Calendar.MONTH, months);
        tvMonth.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(month.getTime()));
        days.clear();
        Calendar day = (Calendar) month.clone();
        // DAY_OF_WEEK is 1 for Sunday, so the grid starts on Sunday: a month whose 1st is a
        // Wednesday (4) gets three blanks.
        for (int i = 1; i < day.get(Calendar.DAY_OF_WEEK); i++) days.add("");
        for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            days.add(format.format(day.getTime()));
        }
        adapter.notifyDataSetChanged();
    }
}
