/*
 * Robolectric tests that drive the free-ride driver and passenger lists, the publish button and
 * the journey tabs inside the home activity, against a StubServer that is reset for each test.
 * page() builds the home once per test and looks a fragment up in it. The list helpers read the
 * recycler and its load-more footer, and waitRows idles the main looper until a row count is
 * reached. tearDown registers FreeRideRoutes again and resets RxJavaPlugins, so route and
 * scheduler changes do not carry into the next test.
 */
package com.example.baocar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.example.baocar.freeride.ui.SendFreeRideOrderActivity;
import com.example.baocar.ui.home.fragment.MainTab.RideTab.FreeRideDriverFragment;
import com.example.baocar.ui.home.fragment.MainTab.RideTab.FreeRidePassengerFragement;
import com.example.baocar.ui.journey.fragment.JourneyDriverFragment;
import com.example.baocar.utils.SPUtil;
import com.google.gson.JsonObject;
import com.like.cdxm.R;
import com.like.cdxm.TestServer;
import com.like.cdxm.dispatch.ui.activity.MainActivity_CDXM;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.FreeRideRoutes;
import stubs.server.StubServer;

/** 顺风车（司机、乘客）、发布、行程：从首页进入，对着 stand-in server。 */
@RunWith(RobolectricTestRunner.class)
public class FreeRideTest {
    private StubServer server;
    private ActivityController<MainActivity_CDXM> home;

    @Before
    public void setUp() throws Exception {
        // Resetting before each test removes earlier tests' writes, such as cancellations.
        server = TestServer.fresh();
        // 登录后会话里保存的 token
        SPUtil.put(RuntimeEnvironment.getApplication(), "token", "tk1a2b3c4d5e6f");
    }

    @After
    public void tearDown() {
        if (home != null) home.pause().stop().destroy();
        FreeRideRoutes.register(server);
        // This undoes the trampoline IO scheduler installed by the cancelling test.
        RxJavaPlugins.reset();
    }

    private <T extends Fragment> T page(Class<T> type) {
        // The home is built on the first lookup, so a test can change server routes or data before
        // the first request goes out.
        if (home == null) home = Robolectric.buildActivity(MainActivity_CDXM.class).setup();
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type + " is not a home page");
    }

    private static IRecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recyclerView);
    }

    /** Rows of the list (the footer row not counted). */
    private static int rows(Fragment f) {
        // The count is one less than the adapter's because the adapter includes the load-more
        // footer row: an item count of 11 means 10 rows.
        return list(f).getAdapter().getItemCount() - 1;
    }

    private static TextView footer(Fragment f) {
        return (TextView) list(f).getLoadMoreFooterView();
    }

    private static void waitRows(Fragment f, int n) throws Exception {
        // The list and adapter are checked for null first, because the list is absent while the
        // error view shows.
        TestServer.idleUntil(() -> list(f) != null && list(f).getAdapter() != null && rows(f) == n);
    }

    private static View row(Fragment f, int i) {
        RecyclerView rv = list(f);
        // Measuring and laying out at 480 by 2000 pixels makes the recycler bind view holders;
        // without this, findViewHolderForAdapterPosition returns null and reading itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void driverSeesHisOrdersPageByPageToTheEnd() throws Exception {
        FreeRideDriverFragment f = page(FreeRideDriverFragment.class);
        waitRows(f, 10);
        assertEquals("成都 → 重庆", ((TextView) row(f, 0).findViewById(R.id.tv_route)).getText().toString());
        // Pages hold 10 rows: page 1 gives 10 and page 2 brings the count to 20. The footer shows
        // while a page loads and is hidden once the page arrives.
        f.onLoadMore();
        assertEquals(View.VISIBLE, footer(f).getVisibility());
        waitRows(f, 20);
        assertEquals(View.GONE, footer(f).getVisibility());

        // 第 3 页失败：列表还在，下次加载的仍是第 3 页
        server.route("loadFreeRideList", r -> {
            throw new IllegalStateException("down");
        });
        // The toast shows the failure was handled; the rows stay at 20 and the footer is hidden
        // again.
        f.onLoadMore();
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.GONE, footer(f).getVisibility());
        FreeRideRoutes.register(server);
        // With the route restored, the retried page 3 returns the last 2 rows (20 + 2 = 22). One
        // more load-more shows the end text in the footer without adding rows.
        f.onLoadMore();
        waitRows(f, 22);
        f.onLoadMore();
        TestServer.idleUntil(() -> footer(f).getVisibility() == View.VISIBLE && "没有更多了".contentEquals(footer(f).getText()));
        assertEquals(22, rows(f));

        // 下拉刷新回到第 1 页
        list(f).setRefreshing(true);
        // Pull-to-refresh drops the extra pages and shows page 1's 10 rows again.
        waitRows(f, 10);
    }

    @Test
    public void errorViewRetryLoadsAgain() throws Exception {
        server.route("loadFreeRideList", r -> {
            throw new IllegalStateException("down");
        });
        FreeRideDriverFragment f = page(FreeRideDriverFragment.class);
        // When the first load fails, the fragment shows an error view with btn_empty instead of
        // the recycler, so list(f) stays null until the retry succeeds.
        TestServer.idleUntil(() -> f.getView().findViewById(R.id.btn_empty) != null && f.getView().findViewById(R.id.btn_empty).isShown());
        assertNull(list(f));
        FreeRideRoutes.register(server);
        f.getView().findViewById(R.id.btn_empty).performClick();
        waitRows(f, 10);
    }

    @Test
    public void cancellingRemovesTheRowAndTheLastLeavesTheEmptyMessage() throws Exception {
        for (JsonObject o : server.db.get("free_rides")) {
            // Every free ride except the two matched numbers is marked cancelled, which leaves two
            // open rows.
            if (!o.get("tailwind_num").getAsString().matches("SF2026120002|SF2026120005")) o.addProperty("cancelled_at", "2026-12-01 08:00:00");
        }
        // 第 1 页请求了两次（initView 的 setRefreshing 和 onResume）：请求在调用线程上跑完，两个回答都到了再点
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        FreeRideDriverFragment f = page(FreeRideDriverFragment.class);
        waitRows(f, 2);
        // Cancelling the first row removes it from the page and marks that ride cancelled in the
        // store, and the other row moves to position 0.
        row(f, 0).findViewById(R.id.btn_cancel).performClick();
        waitRows(f, 1);
        assertTrue(server.find("free_rides", "tailwind_num", "SF2026120002").has("cancelled_at"));
        assertEquals("绵阳 → 成都", ((TextView) row(f, 0).findViewById(R.id.tv_route)).getText().toString());
        row(f, 0).findViewById(R.id.btn_cancel).performClick();
        // Cancelling the last open ride replaces the list with the empty note.
        TestServer.idleUntil(() -> f.getView().findViewById(R.id.tv_empty_note) != null && f.getView().findViewById(R.id.tv_empty_note).isShown());
        assertEquals("您还没有发布空车单", ((TextView) f.getView().findViewById(R.id.tv_empty_note)).getText().toString());
        assertTrue(server.find("free_rides", "tailwind_num", "SF2026120005").has("cancelled_at"));
    }

    @Test
    public void publishOpensTheFormInNormalMode() throws Exception {
        FreeRideDriverFragment f = page(FreeRideDriverFragment.class);
        f.getView().findViewById(R.id.btn_publish).performClick();
        // getNextStartedActivity returns the intent the publish click started, and the form is
        // then built from that same intent, so it receives the mode extra.
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SendFreeRideOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("normal", next.getStringExtra("mode"));
        AppCompatActivity form = Robolectric.buildActivity(SendFreeRideOrderActivity.class, next).setup().get();
        assertEquals("发布空车单", form.getTitle().toString());
    }

    @Test
    public void passengerSeesEveryOpenOrderWithRefreshAndLoadMore() throws Exception {
        FreeRidePassengerFragement f = page(FreeRidePassengerFragement.class);
        waitRows(f, 10);
        TextView start = f.getView().findViewById(R.id.tv_start_city);
        assertEquals("出发城市", start.getHint().toString());
        f.onLoadMore();
        waitRows(f, 20);
        f.onLoadMore();
        // Passenger pages also hold 10 rows: 10, then 20, then the last 5 for 25.
        waitRows(f, 25);
        list(f).setRefreshing(true);
        waitRows(f, 10);
    }

    @Test
    public void journeyHasFourTabsAndKeepsThemAfterARestore() throws Exception {
        JourneyDriverFragment f = page(JourneyDriverFragment.class);
        ViewPager pager = f.getView().findViewById(R.id.fragment_images_pager);
        SmartTabLayout tabs = f.getView().findViewById(R.id.fragment_images_tab_smart);
        String[] titles = {"已抢单", "进行中", "待评价", "已完成"};
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < 4; i++) assertEquals(titles[i], ((TextView) tabs.getTabAt(i)).getText().toString());
        tabs.getTabAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());

        // recreate rebuilds the activity from saved state and the controller then returns the new
        // activity, so page() finds the restored fragment.
        home.recreate();
        ViewPager restored = page(JourneyDriverFragment.class).getView().findViewById(R.id.fragment_images_pager);
        assertEquals(4, restored.getAdapter().getCount());
        // The restored pager must hold four child views as well as four adapter pages.
        assertEquals(4, ((ViewGroup) restored).getChildCount());
    }
}
