/*
 * Robolectric tests of the dispatch task screens, written against the helpers inherited from
 * DispatchTestBase. They cover the tasks page with its published and draft child fragments,
 * opening and finishing a published order, and picking an order that the connected order screen
 * posts. They also cover the draft row menu, the filter screen and which list each filter type
 * reloads, and paging in both lists. Each test drives the views, waits on the stub server with
 * TestServer.idleUntil, and checks both the screen and the server's tables. A test that swaps in a
 * route that throws later re-registers the matching route set, so the rest of that test sees
 * normal responses again.
 */
package com.like.cdxm.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.like.cdxm.R;
import com.like.cdxm.TestServer;
import com.like.cdxm.bills.bean.ConnectedOrderEvent;
import com.like.cdxm.bills.ui.AllTaskFragment;
import com.like.cdxm.bills.ui.ConnectedOrderActivity;
import com.like.cdxm.dispatch.ui.activity.AddTaskActivity;
import com.like.cdxm.dispatch.ui.activity.FliterActivity;
import com.like.cdxm.dispatch.ui.activity.MainActivity_CDXM;
import com.like.cdxm.dispatch.ui.activity.OrderDetailCDZSActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.OrderRoutes;
import stubs.server.ScheduleRoutes;

/** Dispatch jobs 4-7: the task page, the published and the draft lists, the filter; and the paging rules. */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest extends DispatchTestBase {

    @Test
    public void tasksPageHoldsThePublishedAndTheDraftLists() throws Exception {
        // Page 1 of the home pager holds the two task lists as tagged child fragments, with the
        // published list shown and the drafts hidden at start.
        AllTaskFragment all = (AllTaskFragment) page(home(), 1);
        Fragment published = all.getChildFragmentManager().findFragmentByTag("TaskFragment");
        Fragment drafts = all.getChildFragmentManager().findFragmentByTag("TaskUnreleaseFragment");
        assertFalse(published.isHidden());
        assertTrue(drafts.isHidden());
        ((TabLayout) all.getView().findViewById(R.id.tablayout)).getTabAt(1).select();
        idle();
        assertTrue(published.isHidden());
        assertFalse(drafts.isHidden());
        RecyclerView rv = drafts.getView().findViewById(R.id.recyclerView);
        // Unlike the published list, the drafts adapter counts no footer, so 2 means both draft
        // orders have loaded.
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("送站", text(row(rv, 0), R.id.tv_journey_des));
    }

    /**
     * The published list's fragment, looked up fresh each time from the tasks page.
     */
    private Fragment published(Activity home) {
        return ((AllTaskFragment) page(home, 1)).getChildFragmentManager().findFragmentByTag("TaskFragment");
    }

    @Test
    public void publishedTasksOpenTheirOrderAndFinish() throws Exception {
        MainActivity_CDXM home = home();
        RecyclerView rv = tasks(published(home).getView());
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 5);  // 4 rows + the footer
        // newest start first: orders 4, 2, 3, 1
        assertEquals("订单编号: DD202612100004", text(row(rv, 0), R.id.tv_ordernum));
        // A published order with two cars lists their numbers joined by a full-width comma.
        assertEquals("川A8K201，川AD9F06", text(row(rv, 0), R.id.tv_car_number));
        row(rv, 0).performClick();
        // The detail screen gets the clicked row's order id, 4 for row 0 in the order above.
        assertEquals("4", next(home, OrderDetailCDZSActivity.class).getStringExtra("order_id"));

        ((ViewPager) home.findViewById(R.id.vp_home_pagers)).setCurrentItem(1);
        home.findViewById(R.id.tv_home_fliter).performClick();
        Intent fliter = next(home, FliterActivity.class);
        assertEquals(2, fliter.getIntExtra("which", 0));
        assertEquals("1", fliter.getStringExtra("order_by"));

        // Every finishTask call now throws; the test then waits for a toast containing 500, the
        // status the app reports for that failure.
        server.route("finishTask", r -> {
            throw new IllegalStateException("down");
        });
        // Row 1 is order 2 in the newest-first order, the order whose finished flag is checked
        // below.
        row(rv, 1).findViewById(R.id.tv_finish).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // String.valueOf turns a null latest toast (none shown yet) into "null" so the check
        // cannot throw while waiting.
        TestServer.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("500"));
        // Re-registering the order routes restores the normal finishTask handler, so the retry
        // succeeds.
        OrderRoutes.register(server);
        row(rv, 1).findViewById(R.id.tv_finish).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The row's finish button text changes to the finished label only after the server
        // accepted the call; the store then holds finished 1 for order 2.
        TestServer.idleUntil(() -> "已完成".equals(text(row(rv, 1), R.id.tv_finish)));
        assertEquals(1, server.find("orders", "id", "2").get("finished").getAsInt());
    }

    /**
     * A separate subscriber that keeps the last ConnectedOrderEvent it gets; it is registered only
     * around the click, so no other post reaches it.
     */
    public static class Picked {
        ConnectedOrderEvent event;

        @Subscribe
        public void on(ConnectedOrderEvent e) {
            event = e;
        }
    }

    @Test
    public void pickingAnOrderPostsItAndCloses() throws Exception {
        ConnectedOrderActivity a = launch(ConnectedOrderActivity.class, null);
        RecyclerView rv = tasks(a.getWindow().getDecorView());
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 5);
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        // The event is delivered during performClick itself, so it is already set when the click
        // returns; the finally unregisters even if the click throws.
        try {
            row(rv, 2).performClick();
        } finally {
            EventBus.getDefault().unregister(picked);
        }
        // Row 2 is order 3, and the event carries its id, number and car.
        assertEquals("3", picked.event.getOrder_id());
        assertEquals("DD202612010003", picked.event.getOrder_num());
        assertEquals("川A6M352", picked.event.getGo_car());
        assertTrue(a.isFinishing());
        // Picking only posts the event and finishes; it starts no other screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void draftRowMenuEditsDeletesShowsAndCalls() throws Exception {
        MainActivity_CDXM home = home();
        Fragment drafts = ((AllTaskFragment) page(home, 1)).getChildFragmentManager().findFragmentByTag("TaskUnreleaseFragment");
        RecyclerView rv = drafts.getView().findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        // Menu labels and the position each sits at: edit at 0, details at 2, delete at 1, checked
        // as each is picked.
        String[] menu = {"修改订单", "订单详情", "删除订单"};
        int[] at = {0, 2, 1};
        for (int i = 0; i < 3; i++) {
            // The menu is reopened for each pick, and the newest popup window is read each time.
            row(rv, 0).findViewById(R.id.tvOperator).performClick();
            ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertEquals(menu[i], items.getAdapter().getItem(at[i]));
            // The item click passes a null view and uses the position as both position and id.
            items.performItemClick(null, at[i], at[i]);
        }
        // started activities come back newest first
        assertEquals("6", next(home, OrderDetailCDZSActivity.class).getStringExtra("unpublished_order_id"));
        assertEquals("6", next(home, AddTaskActivity.class).getStringExtra("unpublished_order_id"));
        // Delete asked for confirmation; confirming removes order 6 from the store and leaves one
        // draft row.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertNull(server.find("orders", "id", "6"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // The remaining draft's call view starts a dial intent for that row's customer number.
        row(rv, 0).findViewById(R.id.view_callcustomer).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000201", dial.getDataString());
    }

    @Test
    public void filterRefusesReversedDatesAndItsListReloadsWithIt() throws Exception {
        MainActivity_CDXM home = home();
        RecyclerView rv = tasks(published(home).getView());
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 5);
        // Launched directly with the published list's which 2 and order_by 2; the checked radio
        // button shows order_by is read from the intent.
        FliterActivity f = launch(FliterActivity.class, new Intent().putExtra("which", 2).putExtra("order_by", "2")
                .putExtra("keywords", "").putExtra("start_time", "").putExtra("end_time", ""));
        assertTrue(((RadioButton) f.findViewById(R.id.rbType2)).isChecked());
        ((TextView) f.findViewById(R.id.et_companyname)).setText("锦程");
        ((TextView) f.findViewById(R.id.tv_start_time)).setText("2026-12-28");
        ((TextView) f.findViewById(R.id.tv_end_time)).setText("2026-11-01");
        // With the start date after the end date, commit only shows the warning toast and the
        // screen stays open.
        f.findViewById(R.id.btn_commit).performClick();
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());

        ((TextView) f.findViewById(R.id.tv_start_time)).setText("2026-11-01");
        ((TextView) f.findViewById(R.id.tv_end_time)).setText("2026-12-28");
        idle();
        f.findViewById(R.id.btn_commit).performClick();
        // A valid commit finishes the screen and the published list reloads with the filter: two
        // rows plus the footer, order 1 first.
        assertTrue(f.isFinishing());
        // 锦程's orders 1 and 4, oldest start first (order_by 2)
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("订单编号: DD202611200001", text(row(rv, 0), R.id.tv_ordernum));

        // A second filter screen given only which 2; clearing it reloads the unfiltered list, back
        // to four rows plus the footer, newest first.
        FliterActivity again = launch(FliterActivity.class, new Intent().putExtra("which", 2));
        again.findViewById(R.id.btn_clear).performClick();
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 5);
        assertEquals("订单编号: DD202612100004", text(row(rv, 0), R.id.tv_ordernum));
    }

    @Test
    public void aFilterReachesOnlyTheListOfItsType() throws Exception {
        MainActivity_CDXM home = home();
        AllTaskFragment all = (AllTaskFragment) page(home, 1);
        RecyclerView tasks = tasks(published(home).getView());
        RecyclerView drafts = all.getChildFragmentManager().findFragmentByTag("TaskUnreleaseFragment").getView().findViewById(R.id.recyclerView);
        // Page 0 holds the car schedule list; four cars are loaded before the store is changed.
        RecyclerView cars = page(home, 0).getView().findViewById(R.id.rv_scheldual);
        TestServer.idleUntil(() -> tasks.getAdapter().getItemCount() == 5 && drafts.getAdapter().getItemCount() == 2
                && cars.getAdapter().getItemCount() == 4);
        // a list that reloaded would show these changes
        server.table("orders").remove(server.find("orders", "id", "1"));
        server.table("cars").remove(server.find("cars", "user_car_id", "4"));

        // The car list's pull-to-refresh spinner, which shows if that list starts reloading.
        SwipeRefreshLayout carsLoading = page(home, 0).getView().findViewById(R.id.swf_schedual);
        // a list that reloads shows its loading footer or spinner at once
        scrollToEnd(tasks);
        // A type 3 filter reaches only the drafts: the published footer still reads as finished
        // and the car spinner stays off, while the drafts reload to one row.
        EventBus.getDefault().post(fliter(3, "天府", "", ""));
        assertEquals("没有更多了", text(row(tasks, 4), R.id.tv_load_more));
        assertFalse(carsLoading.isRefreshing());
        TestServer.idleUntil(() -> drafts.getAdapter().getItemCount() == 1);
        // A type 2 filter reloads the published list without order 1: three rows plus the footer,
        // and the cars still do not refresh.
        EventBus.getDefault().post(fliter(2, "", "", ""));
        assertFalse(carsLoading.isRefreshing());
        TestServer.idleUntil(() -> tasks.getAdapter().getItemCount() == 4);
        // A type 1 filter reloads the cars without car 4, leaving three.
        EventBus.getDefault().post(fliter(1, "", "", ""));
        TestServer.idleUntil(() -> cars.getAdapter().getItemCount() == 3);
        // the drafts would list both again had a later filter reloaded them
        assertEquals(1, drafts.getAdapter().getItemCount());
    }

    @Test
    public void publishedPagingStopsAtTheLastPage() throws Exception {
        // The first published page shows ten rows plus the footer; scrolling to the end loads a
        // second page, making fifteen rows plus the footer.
        copies(4, 11);
        RecyclerView rv = tasks(published(home()).getView());
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 11);  // 10 rows + the footer
        scrollToEnd(rv);
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 16);
        // The server now has more rows, yet scrolling again loads nothing: the count stays at 16
        // and the footer reads as the end, so the list stops once a page has come back short.
        copies(4, 10);
        scrollToEnd(rv);
        assertEquals(16, rv.getAdapter().getItemCount());
        assertEquals("没有更多了", text(row(rv, 15), R.id.tv_load_more));
    }

    @Test
    public void draftPagingRetriesAFailedPageAndStopsAtTheLast() throws Exception {
        copies(5, 11);
        Fragment drafts = ((AllTaskFragment) page(home(), 1)).getChildFragmentManager().findFragmentByTag("TaskUnreleaseFragment");
        RecyclerView rv = drafts.getView().findViewById(R.id.recyclerView);
        View footer = drafts.getView().findViewById(R.id.footer_view);
        // The drafts adapter has no footer row; its footer is a separate view, and ten counts the
        // whole first page.
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        server.route("getUnreleaseList", r -> {
            throw new IllegalStateException("down");
        });
        // The next-page request fails: the footer hides again, a toast reports 500, and the ten
        // loaded rows stay.
        scrollToEnd(rv);
        TestServer.idleUntil(() -> footer.getVisibility() != View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("500"));
        assertEquals(10, rv.getAdapter().getItemCount());

        // With the draft routes restored, scrolling again retries the same page and adds its three
        // rows, giving 13.
        ScheduleRoutes.register(server);
        scrollToEnd(rv);
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 13);
        // Further rows on the server are not fetched; the footer shows its end text and stays
        // invisible.
        copies(5, 10);
        scrollToEnd(rv);
        assertEquals(13, rv.getAdapter().getItemCount());
        assertEquals("没有更多数据了", ((TextView) footer).getText().toString());
        assertEquals(View.INVISIBLE, footer.getVisibility());
    }
}
