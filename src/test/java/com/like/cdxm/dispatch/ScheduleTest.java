/*
 * Checks the home schedule page, one car's schedule screen and the task-type dialog, using
 * DispatchTestBase for launching, layout and the server. The schedule test narrows the page to
 * three days by posting a FliterBean to EventBus. It then clicks a busy cell, which must open the
 * detail screen, and a free cell, which must open a SendTaskDialogFragment carrying the car and
 * the date. detail starts SchedualDetailActivity with a car that Gson parses from JSON. The tests
 * on it pick a calendar day, open the add-task dialog, and post SchedualDetailEvent after
 * finishing order 4, expecting both lists to be emptied.
 */
package com.like.cdxm.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.like.cdxm.R;
import com.like.cdxm.TestServer;
import com.like.cdxm.dispatch.bean.HomeSchedualBean;
import com.like.cdxm.dispatch.bean.SchedualDetailEvent;
import com.like.cdxm.dispatch.ui.activity.AddReceiveSendTaskActivity;
import com.like.cdxm.dispatch.ui.activity.AddRegualrBusTaskActivity;
import com.like.cdxm.dispatch.ui.activity.AddTaskActivity;
import com.like.cdxm.dispatch.ui.activity.FliterActivity;
import com.like.cdxm.dispatch.ui.activity.MainActivity_CDXM;
import com.like.cdxm.dispatch.ui.activity.SchedualDetailActivity;
import com.like.cdxm.dispatch.ui.fragment.SchedualFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dispatch jobs 1-3: the schedule page, one car's schedule and the task-type dialog. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest extends DispatchTestBase {

    @Test
    public void scheduleListsEachCarsDaysAndADayOpensWhatItNeeds() throws Exception {
        MainActivity_CDXM home = home();
        SchedualFragment schedual = (SchedualFragment) page(home, 0);
        RecyclerView rv = schedual.getView().findViewById(R.id.rv_scheldual);
        // The schedule page lists four cars once the server answers.
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 4);

        home.findViewById(R.id.tv_home_fliter).performClick();
        // The filter screen is told which=1, the schedule page's kind of filter.
        assertEquals(1, next(home, FliterActivity.class).getIntExtra("which", 0));
        // A type 1 filter from 12-26 to 12-28 yields one tab per day, three in all.
        EventBus.getDefault().post(fliter(1, "", "2026-12-26", "2026-12-28"));
        TabLayout tabs = schedual.getView().findViewById(R.id.tl_selected_tab);
        TestServer.idleUntil(() -> tabs.getTabCount() == 3);
        // 川A8K201 and 川AD9F06 run order 4, 川A6M352 the school bus; 川A3C718 is free
        assertEquals("12-26 空闲 1 辆，忙碌 3 辆", text(schedual.getView(), R.id.tv_daynote));
        // Cell 0 of car row 0 is 12-26 for the first car, which runs order 4.
        View busy = day(rv, 0, 0);
        assertEquals("锦程国际旅行社", text(busy, R.id.tv_coustomer_name));
        busy.findViewById(R.id.ll_item_car_day).performClick();
        Intent detail = next(home, SchedualDetailActivity.class);
        assertEquals("1", detail.getStringExtra("car_id"));
        assertEquals("2026-12-26", detail.getStringExtra("date"));

        // Row 2, cell 1 is the free car 川A3C718 on 12-27, which offers to add a task instead of
        // naming a customer.
        View free = day(rv, 2, 1);
        assertEquals("添加任务", text(free, R.id.tv_coustomer_name));
        free.findViewById(R.id.ll_item_car_day).performClick();
        idle();
        Bundle args = schedual.getChildFragmentManager().findFragmentByTag("SendTaskDialogFragment").getArguments();
        // A free cell on the schedule page opens the dialog with task type 21; the car's own
        // screen uses 22.
        assertEquals(21, args.getInt("tasktype"));
        assertEquals("3", args.getString("car_id"));
        assertEquals("川A3C718", args.getString("car_num"));
        assertEquals("2026-12-27", args.getString("date"));
        assertNotNull(args.getSerializable("car_info"));
    }

    private SchedualDetailActivity detail(String date) {
        HomeSchedualBean.DataBean.ListBean.CarInfoBean car = new Gson().fromJson(
                "{\"car_id\":\"1\",\"car_number\":\"川A8K201\",\"driver_name\":\"马建国\"}", HomeSchedualBean.DataBean.ListBean.CarInfoBean.class);
        return launch(SchedualDetailActivity.class, new Intent().putExtra("car_id", "1").putExtra("car_num", "川A8K201")
                .putExtra("date", date).putExtra("car_info", car));
    }

    @Test
    public void oneCarsScheduleShowsTheMonthTheDayAndReloadsWhenTold() throws Exception {
        SchedualDetailActivity a = detail("2026-12-26");
        RecyclerView calendar = a.findViewById(R.id.rv_calendar_schedual);
        RecyclerView tasks = a.findViewById(R.id.rv_day_schedual);
        RecyclerView hours = a.findViewById(R.id.rv_busy_time);
        // December 2026 starts on a Tuesday: two blank cells, then 31 days
        TestServer.idleUntil(() -> calendar.getAdapter().getItemCount() == 33 && tasks.getAdapter().getItemCount() == 1);
        assertEquals("2026年12月", text(a, R.id.tv_date_selected));
        assertEquals("2027-01-20", text(a, R.id.tv_next_baoyang));
        assertEquals("08:30-24:00", text(row(hours, 0), R.id.tv_busy_time));
        assertEquals("订单编号: DD202612100004", text(row(tasks, 0), R.id.tv_ordernum));

        // Position 2 holds the 1st, so 2 + 27 is the 28th.
        row(calendar, 2 + 27).findViewById(R.id.tv_day).performClick();
        // Characters from index 6 on are the end time after "HH:MM-", and the wait ends when the
        // reloaded hours show the 28th.
        TestServer.idleUntil(() -> "17:00".equals(text(row(hours, 0), R.id.tv_busy_time).substring(6)));
        assertEquals("00:00-17:00", text(row(hours, 0), R.id.tv_busy_time));

        a.findViewById(R.id.add_task).performClick();
        idle();
        Bundle args = a.getSupportFragmentManager().findFragmentByTag("SendTaskDialogFragment").getArguments();
        assertEquals(22, args.getInt("tasktype"));
        // The dialog carries the day picked in the calendar, not the date the screen was opened
        // with.
        assertEquals("2026-12-28", args.getString("date"));
        assertEquals("1", args.getString("car_id"));

        // Marking order 4 finished takes it off this car's schedule, so the reload after the event
        // empties the task list and the busy hours.
        server.find("orders", "id", "4").addProperty("finished", 1);
        EventBus.getDefault().post(new SchedualDetailEvent());
        TestServer.idleUntil(() -> tasks.getAdapter().getItemCount() == 0);
        assertEquals(0, hours.getAdapter().getItemCount());
    }

    @Test
    public void taskTypeDialogOpensTheChosenKindOfTask() throws Exception {
        SchedualDetailActivity a = detail("2026-12-30");
        int[] kinds = {R.id.ll_con_baocar, R.id.ll_con_recesend, R.id.ll_con_ban};
        Class<?>[] opens = {AddTaskActivity.class, AddReceiveSendTaskActivity.class, AddRegualrBusTaskActivity.class};
        // Each pass opens the dialog again, since choosing a kind dismisses it.
        for (int i = 0; i < kinds.length; i++) {
            a.findViewById(R.id.add_task).performClick();
            idle();
            DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SendTaskDialogFragment");
            dialog.getDialog().findViewById(kinds[i]).performClick();
            idle();
            Intent started = next(a, opens[i]);
            // Only the charter form is checked for the car and date extras passed on from the
            // screen.
            if (i == 0) {
                assertEquals("1", started.getStringExtra("car_id"));
                assertEquals("川A8K201", started.getStringExtra("car_num"));
                assertEquals("2026-12-30", started.getStringExtra("date"));
                assertNotNull(started.getSerializableExtra("car_info"));
            }
            // Choosing a kind removes the dialog fragment, so the next pass starts from no dialog.
            assertNull(a.getSupportFragmentManager().findFragmentByTag("SendTaskDialogFragment"));
        }
        // Opening the bus form with order 3 loads that order and titles the screen as a
        // regular-bus task.
        Activity bus = launch(AddRegualrBusTaskActivity.class, new Intent().putExtra("order_id", "3"));
        assertEquals("班车任务", text(bus, R.id.tv_base_title));
    }
}
