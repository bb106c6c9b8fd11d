/*
 * Robolectric tests drive the salesman list, its detail screen and the add/edit form against a
 * stub server that `TestServer.fresh` reseeds, waiting with `TestServer.idleUntil` for
 * asynchronous loads before asserting on rows, toasts and dialogs. Every activity is launched
 * through `start`, which records its controller so `tearDown` can wind it down, and `next` follows
 * whatever intent an activity just fired. Row reads go through `lay`, which gives the list a fixed
 * size so its holders get bound. The one test that replaces a server route restores the normal
 * routes with `CustomerRoutes.register`.
 */
package com.like.cdxm.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.like.cdxm.R;
import com.like.cdxm.TestServer;
import com.like.cdxm.customer.ui.AddMotifySalesmanActivity;
import com.like.cdxm.customer.ui.SalesmanActivity;
import com.like.cdxm.customer.ui.SalesmanDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Api;
import stubs.server.CustomerRoutes;
import stubs.server.StubServer;

/** The salesman list, its detail, delete, and the add / edit screen. */
@RunWith(RobolectricTestRunner.class)
public class SalesmanTest {
    /**
     * Controllers of the activities started by `start`, in launch order, so `tearDown` can pause,
     * stop and destroy each one after the test.
     */
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : launched) c.pause().stop().destroy();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // `setup()` takes the activity through create, start, resume and visible, so its first
        // data request is already issued when the test gets it.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        launched.add(c);
        return c.get();
    }

    /** Starts the activity that from asked for, as the system would. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // The pending start intent is taken off the activity and its target class is checked. It
        // is then used unchanged, so extras such as `salesman_id` reach the new activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** Lays the list out shorter than ten rows. */
    private static RecyclerView lay(Activity a) {
        RecyclerView rv = list(a);
        // Measures the list at exactly 480x300 and lays it out, so it binds only the rows that fit
        // on screen rather than all of them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 300);
        return rv;
    }

    private static View row(Activity a, int i) {
        // Scrolls first and then lays out again so the holder at position i is bound. If it is not
        // bound, the lookup returns null and the call fails.
        lay(a).scrollToPosition(i);
        return lay(a).findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        // The view with this id must be a `TextView`; a missing id fails with a
        // `NullPointerException`.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Fresh data with n more salesmen (ids 10..). */
    private static StubServer seed(int n) throws Exception {
        // Fresh data plus n extra rows. For example, `seed(9)` adds ids 10 to 18 with mobiles
        // ending 0 to 8. Together with the three fresh salesmen this gives 12 rows: a first page
        // of 10 and a second page of 2.
        StubServer server = TestServer.fresh();
        for (int i = 0; i < n; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("salesman_id", 10 + i);
            m.addProperty("name", "业务员" + i);
            m.addProperty("mobile", "1390000000" + i);
            server.table("salesmen").add(m);
        }
        return server;
    }

    @Test
    public void listPagesFiltersByMonthSearchesOpensRowsAndDials() throws Exception {
        seed(9);
        SalesmanActivity a = start(SalesmanActivity.class, new Intent());
        RecyclerView rv = list(a);
        // Waits for the first page only: 10 of the 12 rows.
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("王磊", text(row(a, 0), R.id.tv_name));
        assertEquals("订单数　2单", text(row(a, 0), R.id.tv_orders));

        // scrolled to its end the list loads page 2; past the last page it asks for nothing more
        TextView footer = ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).getRefreshFooter();
        // A scroll far past the end triggers load-more. The wait needs both pages (12 rows) and
        // the footer hidden again.
        lay(a).scrollBy(0, 10000);
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 12 && footer.getVisibility() != View.VISIBLE);
        // A second scroll at the end only sets the footer's no-more-data text; the footer stays
        // hidden.
        lay(a).scrollBy(0, 10000);
        assertEquals("没有更多数据了", footer.getText().toString());
        assertTrue(footer.getVisibility() != View.VISIBLE);
        // a month picker closed without a pick leaves the pages as they were
        a.findViewById(R.id.tv_time).performClick();
        Dialog closed = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) ((ViewGroup) closed.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        lay(a).scrollBy(0, -10000);
        lay(a).scrollBy(0, 10000);
        // The pause and the empty idle let any delayed request finish before the count is checked.
        Thread.sleep(300);
        TestServer.idleUntil(() -> true);
        assertEquals(12, rv.getAdapter().getItemCount());

        // month filter through the picker: in 2026-11 王磊 has one order, 刘洋 none
        a.findViewById(R.id.tv_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The box's child 1 holds the year and month pickers, and child 0 holds the button row,
        // whose third view confirms the choice.
        ViewGroup box = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) box.getChildAt(1)).getChildAt(0)).setValue(2026);
        ((NumberPicker) ((ViewGroup) box.getChildAt(1)).getChildAt(1)).setValue(11);
        ((ViewGroup) box.getChildAt(0)).getChildAt(2).performClick();
        // The month filter reloads from page one, so the count returns to 10. Row 0's order count
        // drops from 2 to 1.
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 10 && "订单数　1单".equals(text(row(a, 0), R.id.tv_orders)));
        assertEquals("订单数　0单", text(row(a, 1), R.id.tv_orders));

        ((TextView) a.findViewById(R.id.et_search_key)).setText("刘");
        a.findViewById(R.id.tv_sure_search).performClick();
        // The name search narrows the list to a single row.
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 1 && "刘洋".equals(text(row(a, 0), R.id.tv_name)));

        row(a, 0).findViewById(R.id.iv_call).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // `ACTION_DIAL` only opens the dialer with the row's number; it places no call.
        assertEquals("tel:13800000402", dial.getDataString());
        row(a, 0).performClick();
        // The detail screen receives the row's id as a string extra.
        assertEquals("2", next(a, SalesmanDetailActivity.class).getIntent().getStringExtra("salesman_id"));
    }

    /** A finger drawn down (dy > 0) or up the refresh layout. */
    private static void pull(Activity a, float dy) {
        View l = a.findViewById(R.id.refreshLayout);
        // Down, move and up events at 0, 10 and 20 ms, all at x=100. y moves from 150 to 150+dy,
        // so `pull(a, 200)` drags the layout 200 px downward to start a refresh.
        l.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 150, 0));
        l.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 150 + dy, 0));
        l.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 150 + dy, 0));
    }

    @Test
    public void errorAndEmptyPagesAndAFailedOrEmptyLoadMoreStopsTheFooter() throws Exception {
        StubServer server = seed(9);
        // With every list request failing, the first load shows the error message in the
        // empty-note row.
        server.route("getSalesmanList", r -> {
            throw new Api.Fail(500, "服务器繁忙");
        });
        SalesmanActivity a = start(SalesmanActivity.class, new Intent());
        RecyclerView rv = list(a);
        TextView footer = ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).getRefreshFooter();
        try {
            TestServer.idleUntil(() -> "服务器繁忙".equals(text(row(a, 0), R.id.tv_empty_note)));
            // Normal routes are restored, and the pull-to-refresh then reloads page one with 10
            // rows.
            CustomerRoutes.register(server);
            pull(a, 200);
            TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 10);
            // The route fails again, so the next load-more fails. The footer is visible while the
            // request runs and is hidden once the error toast appears.
            server.route("getSalesmanList", r -> {
                throw new Api.Fail(500, "服务器繁忙");
            });
            lay(a).scrollBy(0, 10000);
            assertEquals(View.VISIBLE, footer.getVisibility());
            TestServer.idleUntil(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.INVISIBLE, footer.getVisibility());
        } finally {
            // Restores the routes even if an assertion above failed, so the later steps run
            // against working data.
            CustomerRoutes.register(server);
        }
        // the failed page is asked for again
        lay(a).scrollBy(0, -10000);
        // Scrolling back up and then down asks for the failed page again, which now brings the
        // count to 12.
        lay(a).scrollBy(0, 10000);
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 12);
        lay(a).scrollBy(0, -10000);
        pull(a, 200);
        View header = ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).getRefreshHeader();
        assertEquals(View.VISIBLE, header.getVisibility());
        TestServer.idleUntil(() -> header.getVisibility() != View.VISIBLE);
        // Removes rows 3 to 11 so that only three salesmen remain. The next load-more then returns
        // an empty page, shows the "no salesmen" toast and hides the footer.
        server.table("salesmen").subList(3, 12).clear();
        lay(a).scrollBy(0, 10000);
        TestServer.idleUntil(() -> "暂无业务员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, footer.getVisibility());

        ((TextView) a.findViewById(R.id.et_search_key)).setText("无此人");
        a.findViewById(R.id.tv_sure_search).performClick();
        // The empty-note view exists only in the empty-state row. Checking it for null first
        // avoids a crash while old result rows are still shown.
        TestServer.idleUntil(() -> row(a, 0).findViewById(R.id.tv_empty_note) != null
                && "没有符合条件的业务员".equals(text(row(a, 0), R.id.tv_empty_note)));
    }

    @Test
    public void detailShowsNameMobileAndCustomFieldsOrSaysItHasNoId() throws Exception {
        TestServer.fresh();
        SalesmanDetailActivity d = start(SalesmanDetailActivity.class, new Intent().putExtra("salesman_id", "1"));
        // Waits until the name field is filled, which marks the detail load as done.
        TestServer.idleUntil(() -> text(d.getWindow().getDecorView(), R.id.tv_name).length() > 0);
        assertEquals("王磊", text(d.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("13800000401", text(d.getWindow().getDecorView(), R.id.tv_mobile));
        // The custom-fields fragment's root view is a `RecyclerView`; salesman 1 has two fields.
        RecyclerView fields = (RecyclerView) d.getSupportFragmentManager().findFragmentById(R.id.feild_fragment).getView();
        assertEquals(2, fields.getAdapter().getItemCount());

        // An empty id produces a toast at once, so no server wait is needed.
        start(SalesmanDetailActivity.class, new Intent().putExtra("salesman_id", ""));
        assertEquals("无业务员id，查询失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAfterConfirmingReloadsTheListAndClosesTheDetailWithoutFetchingItAgain() throws Exception {
        StubServer server = TestServer.fresh();
        SalesmanActivity a = start(SalesmanActivity.class, new Intent());
        TestServer.idleUntil(() -> list(a).getAdapter().getItemCount() == 3);
        row(a, 0).performClick();
        SalesmanDetailActivity d = next(a, SalesmanDetailActivity.class);
        TestServer.idleUntil(() -> text(d.getWindow().getDecorView(), R.id.tv_name).length() > 0);

        d.findViewById(R.id.btn_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该业务员？", text(confirm.getWindow().getDecorView(), R.id.tv_content_des));
        confirm.findViewById(R.id.tv_sure).performClick();
        // Both conditions must hold: the detail screen is finishing and the list has reloaded with
        // 2 rows.
        TestServer.idleUntil(() -> d.isFinishing() && list(a).getAdapter().getItemCount() == 2);
        assertEquals("刘洋", text(row(a, 0), R.id.tv_name));
        assertEquals(null, server.find("salesmen", "salesman_id", "1"));
        // The pause lets the success toast post before it is read.
        Thread.sleep(300);
        TestServer.idleUntil(() -> true);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addAndEditOpenTheSalesmanFormInTheirModes() throws Exception {
        TestServer.fresh();
        SalesmanActivity a = start(SalesmanActivity.class, new Intent());
        a.findViewById(R.id.tv_base_right).performClick();
        AddMotifySalesmanActivity add = next(a, AddMotifySalesmanActivity.class);
        // The title marks add mode. Edit mode below is opened from the detail's modify button and
        // forwards its id.
        assertEquals("新增业务员", text(add.getWindow().getDecorView(), R.id.tv_base_title));

        SalesmanDetailActivity d = start(SalesmanDetailActivity.class, new Intent().putExtra("salesman_id", "2"));
        d.findViewById(R.id.btn_motify).performClick();
        AddMotifySalesmanActivity edit = next(d, AddMotifySalesmanActivity.class);
        assertEquals("2", edit.getIntent().getStringExtra("salesman_id"));
        assertEquals("编辑业务员", text(edit.getWindow().getDecorView(), R.id.tv_base_title));
    }
}
