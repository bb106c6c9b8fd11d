/*
 * Base class that the dispatch Robolectric tests share. Before each test, setUp takes a fresh
 * server from TestServer. Tests start activities through launch so that tearDown can destroy every
 * one of them, and tearDown then registers the schedule routes on that server again. The static
 * helpers turn views into values a test can check: row lays a RecyclerView out at 480x800 before
 * asking for a row, day builds a grid cell from that row's GridView adapter, and tasks waits for
 * the task list to enter the layout. copies clones a stored order so that a list gets more than
 * one page.
 */
package com.like.cdxm.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.like.cdxm.R;
import com.like.cdxm.TestServer;
import com.like.cdxm.dispatch.bean.FliterBean;
import com.like.cdxm.dispatch.ui.activity.MainActivity_CDXM;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.server.ScheduleRoutes;
import stubs.server.StubServer;

/** What the dispatch tests share: the server, the screens they launch (destroyed after each test), list helpers. */
public abstract class DispatchTestBase {
    protected StubServer server;
    /**
     * Every controller started through launch, kept in start order for tearDown.
     */
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
    }

    @After
    public void tearDown() {
        // Destroys the screens in the order they were launched; screens built outside launch are
        // not tracked here.
        for (ActivityController<?> c : launched) c.pause().stop().destroy();
        // Skipped when setUp failed before the server was assigned.
        if (server != null) ScheduleRoutes.register(server);
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume before the controller is
        // recorded.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        launched.add(c);
        return c.get();
    }

    protected MainActivity_CDXM home() {
        MainActivity_CDXM home = launch(MainActivity_CDXM.class, null);
        // Runs the work that the home screen posted to the main looper during setup before the
        // caller looks at it.
        idle();
        return home;
    }

    static Fragment page(Activity home, int i) {
        // Assumes the pager vp_home_pagers holds a FragmentPagerAdapter; with any other adapter
        // the cast throws ClassCastException.
        return ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.vp_home_pagers)).getAdapter()).getItem(i);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out so that its rows exist, and returns row i. */
    static View row(RecyclerView rv, int i) {
        // EXACTLY 480x800 bounds the layout, so only rows that fit in 800 px are created, and
        // findViewByPosition returns null for a row beyond them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /** The schedule cell of car row r, day d, as GirdViewAdapter makes it. */
    static View day(RecyclerView rv, int r, int d) {
        GridView grid = row(rv, r).findViewById(R.id.gv_days);
        // Passing a null convertView makes the adapter build a new cell, separate from the views
        // the grid itself holds.
        return grid.getAdapter().getView(d, null, grid);
    }

    /** The task list is out of the layout while TaskFragment shows its loading view. */
    static RecyclerView tasks(View root) throws InterruptedException {
        // rv_task is only in the hierarchy once the loading view is gone, so the lookup waits
        // until it is found.
        TestServer.idleUntil(() -> root.findViewById(R.id.rv_task) != null);
        return root.findViewById(R.id.rv_task);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void scrollToEnd(RecyclerView rv) {
        // Lays the list out first so that scrolling has rows to move.
        row(rv, 0);
        // Scrolling far up and then far down takes the list from the top to its last row; idle
        // then runs whatever the scroll posted, such as loading the next page.
        rv.scrollBy(0, -100000);
        rv.scrollBy(0, 100000);
        idle();
    }

    protected Intent next(Activity a, Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // started screen; when nothing was started it is null and the getComponent call throws.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    static FliterBean fliter(int type, String keywords, String start, String end) {
        FliterBean bean = new FliterBean();
        bean.setFliterType(type);
        bean.setFliterContent(keywords);
        bean.setStartTime(start);
        bean.setEndTime(end);
        return bean;
    }

    /** Copies of a stored order under new ids, so that a list has more than one page. */
    protected void copies(int of, int n) {
        // Throws NullPointerException on the deepCopy below when no order has id of.
        JsonObject o = server.find("orders", "id", String.valueOf(of));
        for (int i = 0; i < n; i++) {
            JsonObject c = o.deepCopy();
            // nextId supplies an id not yet used in the orders table, so each copy is a distinct
            // row.
            c.addProperty("id", server.nextId("orders", "id"));
            server.table("orders").add(c);
        }
    }
}
