/*
 * Robolectric tests of the bill screens against a StubServer. They cover the time-bill pages in
 * the home with their settled and unsettled tabs, the customer-bill pages, one customer's
 * BillDetailActivity, settling in ConfirmPaymentActivity, the rebate screen, and direct model
 * calls. Activities go through launch() so tearDown can destroy them. The helpers lay each
 * RecyclerView out tall so all rows bind, count rows by their order-number view, and pick the
 * newest dialog view with last(). Tests that swap a server route restore BillsRoutes in a finally
 * block.
 */
package com.like.cdxm.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.like.cdxm.R;
import com.like.cdxm.TestServer;
import com.like.cdxm.bills.adapter.BillAdapter;
import com.like.cdxm.bills.adapter.TimeBillAdapter;
import com.like.cdxm.bills.bean.BillDetailMoney;
import com.like.cdxm.bills.bean.BillDetailEvent;
import com.like.cdxm.bills.bean.BillListBean;
import com.like.cdxm.bills.bean.RevenueOperatorEvent;
import com.like.cdxm.bills.bean.TimeBillListBean;
import com.like.cdxm.bills.model.BillDetailModel;
import com.like.cdxm.bills.model.BillModel;
import com.like.cdxm.bills.ui.AllTaskFragment;
import com.like.cdxm.bills.ui.BillDetailActivity;
import com.like.cdxm.bills.ui.CHasCompleteBillsFragment;
import com.like.cdxm.bills.ui.CustomerAllBillsFragment;
import com.like.cdxm.bills.ui.ConfirmPaymentActivity;
import com.like.cdxm.bills.ui.THasCompleteBillsFragment;
import com.like.cdxm.bills.ui.TNotCompleteBillsFragment;
import com.like.cdxm.bills.ui.TimeAllBillFragment;
import com.like.cdxm.bills.ui.TimeBillFragment;
import com.like.cdxm.bills.ui.detail.AllBillDetailFragment;
import com.like.cdxm.bills.ui.detail.MotifyRebateActivity;
import com.like.cdxm.bills.ui.detail.NotBillDetailFragment;
import com.like.cdxm.car.ui.activity.AddCarCDMSActivity;
import com.like.cdxm.car.ui.fragment.NewBillFragment;
import com.like.cdxm.dispatch.ui.activity.AddTaskActivity;
import com.like.cdxm.dispatch.ui.activity.MainActivity_CDXM;
import com.like.cdxm.dispatch.ui.activity.OrderDetailCDZSActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BillsRoutes;
import stubs.server.Handler;
import stubs.server.StubServer;

/** Bills (issue 8): by time, by customer, one customer's bills, settling. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {
    private StubServer server;
    /**
     * Every controller a test builds goes in here, including ones built without launch(), so
     * tearDown can end each lifecycle.
     */
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
    }

    @After
    public void tearDown() {
        // Each launched activity is paused, stopped and destroyed in turn, which ends its
        // lifecycle before the next test starts.
        for (ActivityController<?> c : launched) c.pause().stop().destroy();
    }

    private <A extends Activity> A launch(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent);
        launched.add(c);
        // setup() runs create, start and resume and makes the activity visible, so its fragments
        // exist when this returns.
        return c.setup().get();
    }

    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        // The match is on the exact class, so a subclass of type does not count; the first such
        // fragment in the manager's list is returned.
        for (Fragment f : fm.getFragments()) if (type == f.getClass()) return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The list laid out tall enough for every row (and the load-more footer) to bind. */
    private static RecyclerView list(Fragment f, int id) {
        RecyclerView rv = f.getView().findViewById(id);
        // A 30000-pixel height leaves room for every row the tests use, so all of them and the
        // footer are bound. Because rows() and row() call this, each check lays the list out again
        // and may bind the footer and start the next page.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        return rv;
    }

    /** Rows shown (the load-more footer and the empty view are not rows). */
    private static int rows(Fragment f, int id) {
        RecyclerView rv = list(f, id);
        int n = 0;
        // This counts laid-out children, not adapter items, so the result only grows as layout
        // binds the rows.
        for (int i = 0; i < rv.getChildCount(); i++) if (rv.getChildAt(i).findViewById(R.id.tv_order_number) != null) n++;
        return n;
    }

    private static View row(Fragment f, int id, int i, int view) {
        // This throws a NullPointerException when position i has no bound holder.
        return list(f, id).findViewHolderForAdapterPosition(i).itemView.findViewById(view);
    }

    /** The last view with id in the window: a DialogPlus is added after the screen's own views. */
    private static View last(View root, int id) {
        View found = root.getId() == id ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // A later match replaces an earlier one, so the result is the last match in
                // depth-first order. When both the screen's tv_confirm and a dialog's tv_confirm
                // are present, the dialog's is returned. The result is null when nothing matches.
                View v = last(((ViewGroup) root).getChildAt(i), id);
                if (v != null) found = v;
            }
        }
        return found;
    }

    private static void click(View v) {
        v.performClick();
        // Idling the main looper runs whatever the click posted to the main thread before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab's amount, or "no room" while its title or amount is laid out with no width. */
    private static String tab(TabLayout tabs, int i) {
        View v = tabs.getTabAt(i).getCustomView();
        // A zero width means the text got no room in the tab; returning a marker string makes the
        // equality check fail instead of passing on hidden text.
        if (v.findViewById(R.id.tv_tab_title).getWidth() == 0 || v.findViewById(R.id.tv_tab_subtitle).getWidth() == 0) return "no room";
        return ((TextView) v.findViewById(R.id.tv_tab_subtitle)).getText().toString();
    }

    private static int indicator(TabLayout tabs, int i) {
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_item_indicator).getVisibility();
    }

    private static void clearIcon(EditText et) {
        et.layout(0, 0, 600, 60);
        // The box is laid out 600 pixels wide and gets only an ACTION_UP at x 595, 5 pixels from
        // its right edge, where the clear icon is tapped. The idle then runs what the handler
        // posts.
        et.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 595, 30, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject bill(String orderId) {
        return server.find("bills", "order_id", orderId);
    }

    /** n more unsettled 600.00 orders of customer 2 (copies of order 2). */
    private void addOrders(int n) {
        for (int i = 0; i < n; i++) {
            // deepCopy leaves order 2 unchanged. Each copy gets id 100 + i and its own order
            // number, so addOrders(3) adds ids 100, 101 and 102.
            JsonObject o = server.find("orders", "id", "2").deepCopy();
            o.addProperty("id", 100 + i);
            o.addProperty("order_num", "DD2026120501" + (10 + i));
            server.table("orders").add(o);
        }
    }

    private TimeBillFragment timeBills() {
        // buildActivity gets a null intent here, and the home must hold a TimeBillFragment among
        // its pages.
        return find(launch(MainActivity_CDXM.class, null).getSupportFragmentManager(), TimeBillFragment.class);
    }

    @Test
    public void timeBillsLoadPageByPageWithTheTotalsInTheTabs() throws Exception {
        // The time list starts with 4 orders. 11 more make 15 rows, which arrive as a page of 10
        // and then a page of 5.
        addOrders(11);
        TimeBillFragment page = timeBills();
        TimeAllBillFragment all = find(page.getChildFragmentManager(), TimeAllBillFragment.class);
        TestServer.idleUntil(() -> rows(all, R.id.mRecycleView) == 10);
        // laying out the 10 rows binds the footer, which asks for page 2
        TestServer.idleUntil(() -> rows(all, R.id.mRecycleView) == 15);
        TabLayout tabs = page.getView().findViewById(R.id.tablayout);
        // Tab 1 holds the settled total and tab 2 the unsettled total. The added orders are
        // unsettled, so tab 2 rises by 11 × 600.00 = 6600.00, from 32100.00 to 38700.00.
        assertEquals("(4800.00元)", tab(tabs, 1));
        assertEquals("(38700.00元)", tab(tabs, 2));
        // Only the selected tab, tab 0 at start, shows its indicator.
        assertEquals(View.VISIBLE, indicator(tabs, 0));
        assertEquals(View.INVISIBLE, indicator(tabs, 1));
        // the search box's clear and an amount change start over at page 1, and paging goes on
        all.clearCallBack();
        // Clearing the search and changing an amount each reload from page 1. pagesAgain checks
        // that the list restarts at 10 rows plus the footer and then pages on to all 15.
        pagesAgain(all, 15);
        modify(all, "8000");
        pagesAgain(all, 15);
    }

    @Test
    public void timeBillsSearchClearAndFilterByDates() throws Exception {
        TimeBillFragment page = timeBills();
        TimeAllBillFragment all = find(page.getChildFragmentManager(), TimeAllBillFragment.class);
        // Without added orders the list has exactly 4 rows, all on page 1.
        TestServer.idleUntil(() -> rows(all, R.id.mRecycleView) == 4);
        EditText et = page.getView().findViewById(R.id.et_customer);
        et.setText("天府");
        click(page.getView().findViewById(R.id.tv_confirm));
        TestServer.idleUntil(() -> rows(all, R.id.mRecycleView) == 1);
        // Tapping the clear icon empties the box and brings back the full list.
        clearIcon(et);
        TestServer.idleUntil(() -> rows(all, R.id.mRecycleView) == 4);

        click(page.getView().findViewById(R.id.ll_time_filter));
        // The date dialog is found by its fragment tag, given both dates and run with tvSearch;
        // the totals in the tabs then follow the filtered rows.
        DialogFragment dialog = (DialogFragment) page.getFragmentManager().findFragmentByTag("jj");
        ((TextView) dialog.getView().findViewById(R.id.tvStartTime)).setText("2026-12-01");
        ((TextView) dialog.getView().findViewById(R.id.tvEndTime)).setText("2026-12-09");
        click(dialog.getView().findViewById(R.id.tvSearch));
        TestServer.idleUntil(() -> rows(all, R.id.mRecycleView) == 2);
        TabLayout tabs = page.getView().findViewById(R.id.tablayout);
        assertEquals("(0.00元)", tab(tabs, 1));
        assertEquals("(26600.00元)", tab(tabs, 2));
    }

    @Test
    public void aTimeBillRowCallsOpensSettlesAndChangesItsAmount() throws Exception {
        TimeBillFragment page = timeBills();
        Activity home = page.getActivity();
        TimeAllBillFragment all = find(page.getChildFragmentManager(), TimeAllBillFragment.class);
        TestServer.idleUntil(() -> rows(all, R.id.mRecycleView) == 4);
        // rows newest first: order 4 (customer 1, 7500.00, unsettled) is the first
        click(row(all, R.id.mRecycleView, 0, R.id.iv_phone1));
        // getNextStartedActivity removes the intent it returns, so each check below sees only the
        // intent its own click started.
        assertEquals("tel:13800000102", shadowOf(home).getNextStartedActivity().getDataString());
        click(row(all, R.id.mRecycleView, 0, R.id.iv_driver_phone));
        assertEquals("tel:13800000501", shadowOf(home).getNextStartedActivity().getDataString());
        click(row(all, R.id.mRecycleView, 0, R.id.ll_root));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderDetailCDZSActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("order_id"));
        click(row(all, R.id.mRecycleView, 0, R.id.bt_confirm_money));
        assertEquals(ConfirmPaymentActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Changing order 4 from 7500.00 to 8000.00 updates the stored bill and raises the
        // unsettled total by 500.00, from 32100.00 to 32600.00.
        click(row(all, R.id.mRecycleView, 0, R.id.bt_modify_money));
        Dialog modify = ShadowDialog.getLatestDialog();
        ((EditText) modify.findViewById(R.id.et_all_price)).setText("8000");
        click(modify.findViewById(R.id.tv_sure));
        TestServer.idleUntil(() -> "8000.00".equals(bill("4").get("bill_money").getAsString()));
        TabLayout tabs = page.getView().findViewById(R.id.tablayout);
        TestServer.idleUntil(() -> "(32600.00元)".equals(tab(tabs, 2)));

        // 已结 confirms a settled amount
        click((View) tabs.getTabAt(1).getCustomView().getParent());
        // The settled tab is opened by clicking the parent of its custom view, which is the view
        // that takes tab clicks.
        THasCompleteBillsFragment has = find(page.getChildFragmentManager(), THasCompleteBillsFragment.class);
        TestServer.idleUntil(() -> rows(has, R.id.mRecycleView) == 1);
        click(row(has, R.id.mRecycleView, 0, R.id.bt_confirm_money));
        // The dialog's confirm button is found with last() because the page's search button has
        // the same id.
        click(last(home.getWindow().getDecorView(), R.id.tv_confirm));
        TestServer.idleUntil(() -> "结款成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list shows page 1 again (10 rows and the footer, counted before any layout binds that
     * footer), then pages on to all its rows. */
    private static void pagesAgain(Fragment f, int all) throws InterruptedException {
        RecyclerView rv = f.getView().findViewById(R.id.mRecycleView);
        // getItemCount does not lay the list out, so the count of 11 (ten rows plus the footer) is
        // seen before rows() binds the footer and loads page 2.
        TestServer.idleUntil(() -> rv.getAdapter().getItemCount() == 11);
        TestServer.idleUntil(() -> rows(f, R.id.mRecycleView) == all);
    }

    private static void modify(Fragment f, String amount) {
        click(row(f, R.id.mRecycleView, 0, R.id.bt_modify_money));
        Dialog modify = ShadowDialog.getLatestDialog();
        ((EditText) modify.findViewById(R.id.et_all_price)).setText(amount);
        click(modify.findViewById(R.id.tv_sure));
    }

    @Test
    public void settledAndUnsettledBillsStartOverAtPageOneAndPageOn() throws Exception {
        // The 21 copies plus the 4 orders make 25. Bills for ids 100 to 109 mark 10 of them
        // settled, so with the 1 order already settled there are 11 settled rows and 14 unsettled
        // rows.
        addOrders(21);
        for (int i = 0; i < 10; i++) {  // 10 of them settled: 11 settled rows, 14 unsettled
            JsonObject b = new JsonObject();
            b.addProperty("order_id", 100 + i);
            b.addProperty("bill_money", "600.00");
            b.addProperty("receivable", "600.00");
            b.addProperty("bill_status", 1);
            server.table("bills").add(b);
        }
        TimeBillFragment page = timeBills();
        TabLayout tabs = page.getView().findViewById(R.id.tablayout);
        click((View) tabs.getTabAt(2).getCustomView().getParent());
        TNotCompleteBillsFragment not = find(page.getChildFragmentManager(), TNotCompleteBillsFragment.class);
        TestServer.idleUntil(() -> rows(not, R.id.mRecycleView) == 14);
        // shown again after the last page, and after an amount change
        not.onFragmentResume();
        // After onFragmentResume on the last page, the list must restart from page 1 rather than
        // append to the rows it has.
        pagesAgain(not, 14);
        modify(not, "8000");
        pagesAgain(not, 14);

        click((View) tabs.getTabAt(1).getCustomView().getParent());
        THasCompleteBillsFragment has = find(page.getChildFragmentManager(), THasCompleteBillsFragment.class);
        TestServer.idleUntil(() -> rows(has, R.id.mRecycleView) == 11);
        has.onFragmentResume();
        pagesAgain(has, 11);
        click(row(has, R.id.mRecycleView, 0, R.id.bt_confirm_money));
        // Settling from the settled tab also reloads from page 1 with 11 rows.
        click(last(page.getActivity().getWindow().getDecorView(), R.id.tv_confirm));
        pagesAgain(has, 11);
        has.clearCallBack();
        pagesAgain(has, 11);
        // a 200 answer with no list is an empty page
        server.route("getTimeBillList", r -> JsonParser.parseString("{status_code:200,message:'',data:{pages:0,info:{has_pay_money:'0.00',not_pay_money:'0.00'},empty_list_message:'暂无账单'}}"));
        // The replacement route answers status 200 with no list key, and the page must treat this
        // as an empty page and show the server's empty_list_message.
        try {
            has.onFragmentResume();
            TestServer.idleUntil(() -> rows(has, R.id.mRecycleView) == 0 && "暂无账单".equals(((TextView) has.getView().findViewById(R.id.tv_empty_note)).getText().toString()));
        } finally {
            BillsRoutes.register(server);
        }
    }

    @Test
    public void theTaskAndBillPagesKeepTheirListsWhenTheHomeIsRecreated() throws Exception {
        ActivityController<MainActivity_CDXM> c = Robolectric.buildActivity(MainActivity_CDXM.class);
        launched.add(c);
        // setup() followed by recreate() rebuilds the home from saved state; the task page must
        // then hold exactly its 2 child fragments.
        c.setup().recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, find(c.get().getSupportFragmentManager(), AllTaskFragment.class).getChildFragmentManager().getFragments().size());
        // the time bills' search reaches the list shown
        TimeBillFragment page = find(c.get().getSupportFragmentManager(), TimeBillFragment.class);
        TimeAllBillFragment all = find(page.getChildFragmentManager(), TimeAllBillFragment.class);
        TestServer.idleUntil(() -> rows(all, R.id.mRecycleView) == 4);
        ((EditText) page.getView().findViewById(R.id.et_customer)).setText("天府");
        // The search from the restored page must reach the restored TimeAllBillFragment and narrow
        // it to 1 row.
        click(page.getView().findViewById(R.id.tv_confirm));
        TestServer.idleUntil(() -> rows(all, R.id.mRecycleView) == 1);
    }

    @Test
    public void billAdaptersShowTheListGivenToSetData() {
        BillAdapter bills = new BillAdapter(RuntimeEnvironment.getApplication(), R.layout.item_bill, new ArrayList<>(), 0);
        bills.setData(Collections.singletonList(new BillListBean.DataBean.ListBean()));
        TimeBillAdapter times = new TimeBillAdapter(RuntimeEnvironment.getApplication(), R.layout.item_time_bill, new ArrayList<>(), 0);
        times.setData(Collections.singletonList(new TimeBillListBean.DataBean.ListBean()));
        // Each adapter's count equals the size of the list given to setData, with no extra item
        // added.
        assertEquals(1, bills.getItemCount());
        assertEquals(1, times.getItemCount());
    }

    @Test
    public void customerBillsOpenOneCustomersBillsOnTheTabTapped() throws Exception {
        MainActivity_CDXM home = launch(MainActivity_CDXM.class, null);
        NewBillFragment page = find(home.getSupportFragmentManager(), NewBillFragment.class);
        CustomerAllBillsFragment all = find(page.getChildFragmentManager(), CustomerAllBillsFragment.class);
        TestServer.idleUntil(() -> list(all, R.id.mRecycleView).getChildCount() >= 3);
        ((TabLayout) page.getView().findViewById(R.id.tablayout)).getTabAt(1).select();
        CHasCompleteBillsFragment has = find(page.getChildFragmentManager(), CHasCompleteBillsFragment.class);
        TestServer.idleUntil(() -> list(has, R.id.mRecycleView).getChildCount() == 2);
        assertEquals("锦程国际旅行社", ((TextView) row(has, R.id.mRecycleView, 0, R.id.tv_company)).getText().toString());
        assertEquals("4800.00元", ((TextView) row(has, R.id.mRecycleView, 0, R.id.tv_has_bill_money)).getText().toString());
        click(row(has, R.id.mRecycleView, 0, R.id.iv_not_bill));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(BillDetailActivity.class.getName(), open.getComponent().getClassName());
        // The row passes the customer's id, name and position 2, so the detail screen opens on its
        // third tab.
        assertEquals(1, open.getIntExtra("customer_id", 0));
        assertEquals("锦程国际旅行社", open.getStringExtra("company_name"));
        assertEquals(2, open.getIntExtra("position", 0));
        click(row(has, R.id.mRecycleView, 0, R.id.bill_phone));
        assertEquals("tel:13800000101", shadowOf(home).getNextStartedActivity().getDataString());
    }

    private BillDetailActivity billDetail(int position) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BillDetailActivity.class);
        intent.putExtra("customer_id", 1);
        intent.putExtra("company_name", "锦程国际旅行社");
        intent.putExtra("position", position);
        return launch(BillDetailActivity.class, intent);
    }

    @Test
    public void oneCustomersBillsOpenOnTheTabGivenAndFilter() throws Exception {
        BillDetailActivity a = billDetail(2);
        // The position extra selects the pager's starting page, and the title comes from the
        // company_name extra.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("锦程国际旅行社", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        NotBillDetailFragment not = find(a.getSupportFragmentManager(), NotBillDetailFragment.class);
        TestServer.idleUntil(() -> rows(not, R.id.ry_bill) == 1);
        TabLayout tabs = a.findViewById(R.id.tablayout);
        // For this customer, tab 1 shows the settled 4800.00 and tab 2 the unsettled 5500.00, the
        // same figures the money model returns in billDetailMoneyAndBillListComeFromTheServer.
        assertEquals("(4800.00元)", tab(tabs, 1));
        assertEquals("(5500.00元)", tab(tabs, 2));
        assertEquals(View.VISIBLE, indicator(tabs, tabs.getSelectedTabPosition()));

        EditText et = a.findViewById(R.id.et_customer);
        et.setText("DD2026112");
        click(a.findViewById(R.id.tv_confirm));
        // An order-number search with no match empties the list and drops tab 2's total to 0.00,
        // so the totals follow the search.
        TestServer.idleUntil(() -> rows(not, R.id.ry_bill) == 0 && "(0.00元)".equals(tab(tabs, 2)));
        clearIcon(et);
        TestServer.idleUntil(() -> rows(not, R.id.ry_bill) == 1);

        click(a.findViewById(R.id.ll_time_filter));
        // Only the start date is set here; the filter then leaves no rows and the settled total at
        // 0.00.
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("BillDetailSearchDateDialog");
        ((TextView) dialog.getView().findViewById(R.id.tvStartTime)).setText("2026-12-27");
        click(dialog.getView().findViewById(R.id.tvSearch));
        TestServer.idleUntil(() -> rows(not, R.id.ry_bill) == 0 && "(0.00元)".equals(tab(tabs, 1)));

        click(a.findViewById(R.id.tv_add));
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(AddTaskActivity.class.getName(), add.getComponent().getClassName());
        // The customer id goes out as a String, although it came in as an int extra.
        assertTrue(add.getBooleanExtra("isForeignIn", false));
        assertEquals("1", add.getStringExtra("customer_id"));
        assertEquals("锦程国际旅行社", add.getStringExtra("custom_company"));
    }

    @Test
    public void theBillListIsSharedToWeChat() throws Exception {
        BillDetailActivity a = billDetail(0);
        click(a.findViewById(R.id.tv_share));
        // The friend icon belongs to the share dialog, which was added to the window last, so
        // last() finds it.
        click(last(a.getWindow().getDecorView(), R.id.share_icon_friend));
        TestServer.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unsettledBillsAreSettledTogether() throws Exception {
        JsonObject o = server.find("orders", "id", "2").deepCopy();
        o.addProperty("id", 100);
        // A copy of order 2 moved to customer 1 gives that customer a second unsettled bill.
        o.addProperty("customer_id", 1);
        server.table("orders").add(o);
        BillDetailActivity a = billDetail(2);
        NotBillDetailFragment not = find(a.getSupportFragmentManager(), NotBillDetailFragment.class);
        TestServer.idleUntil(() -> rows(not, R.id.ry_bill) == 2);
        click(a.findViewById(R.id.tv_confirm_order));
        // Confirming with nothing selected only shows a toast.
        assertEquals("您还没有选择帐单哦！", ShadowToast.getTextOfLatestToast());

        // tv_select_number selects the bills before confirming; the dialog's confirm then settles
        // both, which leaves no rows.
        click(a.findViewById(R.id.tv_select_number));
        click(a.findViewById(R.id.tv_confirm_order));
        click(last(a.getWindow().getDecorView(), R.id.tv_confirm));
        TestServer.idleUntil(() -> rows(not, R.id.ry_bill) == 0);
        assertEquals(1, bill("4").get("bill_status").getAsInt());
        assertEquals(1, bill("100").get("bill_status").getAsInt());
        // the empty page's (hidden) button opens the add-car screen
        click(not.getView().findViewById(R.id.btn_empty));
        // The empty view's button opens AddCarCDMSActivity, which must start without finishing at
        // once.
        Intent addCar = shadowOf(a).getNextStartedActivity();
        assertEquals(AddCarCDMSActivity.class.getName(), addCar.getComponent().getClassName());
        assertFalse(launch(AddCarCDMSActivity.class, addCar).isFinishing());
    }

    @Test
    public void oneOrderIsSettledFromItsId() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ConfirmPaymentActivity.class);
        intent.putExtra("order_id", "3");
        ConfirmPaymentActivity a = launch(ConfirmPaymentActivity.class, intent);
        EditText receivable = a.findViewById(R.id.cetReceable);
        // The receivable field is filled from the server for order 3 once its data arrives.
        TestServer.idleUntil(() -> "36000".equals(receivable.getText().toString()));
        assertEquals("10000", ((TextView) a.findViewById(R.id.tvReceiveable)).getText().toString());
        ((EditText) a.findViewById(R.id.cetFinancialDiscount)).setText("1000");
        // The amount receivable follows the discount field: 36000 − 10000 − 1000 = 25000.
        assertEquals("25000", ((TextView) a.findViewById(R.id.tvAmountReceivable)).getText().toString());
        ((EditText) a.findViewById(R.id.cetPayee)).setText("陈会计");

        receivable.setText("");
        // An empty receivable blocks the commit with a toast, and the activity stays open.
        click(a.findViewById(R.id.btnCommit));
        assertEquals("请输入应收金额", ShadowToast.getTextOfLatestToast());
        receivable.setText("36000");
        click(a.findViewById(R.id.btnCommit));
        TestServer.idleUntil(a::isFinishing);
        assertEquals(1, bill("3").get("bill_status").getAsInt());
        // The stored receivable is 35000.00, which is the 36000 entered minus the 1000 discount,
        // and the payee is saved as the order's cashier.
        assertEquals("35000.00", bill("3").get("receivable").getAsString());
        assertEquals("陈会计", server.find("orders", "id", "3").get("cashier").getAsString());
    }

    /** Counts the events the rebate screen posts. */
    public static class Told {
        /**
         * EventBus needs these subscriber methods to be public; each event of either type adds
         * one.
         */
        int events;

        @Subscribe
        public void on(BillDetailEvent e) {
            events++;
        }

        @Subscribe
        public void on(RevenueOperatorEvent e) {
            events++;
        }
    }

    @Test
    public void aCustomerRebateKeepsTwoDecimalsAndIsSaved() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MotifyRebateActivity.class);
        intent.putExtra("fee_id", "1");
        MotifyRebateActivity a = launch(MotifyRebateActivity.class, intent);
        EditText rebate = a.findViewById(R.id.et_other_expense);
        TestServer.idleUntil(() -> "200.00".equals(rebate.getText().toString()));
        assertEquals("2026-11-22 08:00-2026-11-23 18:00", ((TextView) a.findViewById(R.id.etUseDate)).getText().toString());
        rebate.setText("150.255");
        // Input with more than two decimals is cut to two places, so 150.255 becomes 150.25, and a
        // toast is shown.
        assertEquals("150.25", rebate.getText().toString());
        assertEquals("您输入的数字保留在小数点后两位", ShadowToast.getTextOfLatestToast());
        Told told = new Told();
        // The unregister is in finally because the default EventBus outlives the test, so the
        // counter must be removed even when the wait fails.
        EventBus.getDefault().register(told);
        try {
            click(a.findViewById(R.id.btn_save));
            TestServer.idleUntil(a::isFinishing);
        } finally {
            EventBus.getDefault().unregister(told);
        }
        // Saving posts two events in all, counted across both types.
        assertEquals(2, told.events);
        assertEquals("150.25", server.find("fees", "fee_id", "1").get("rebate").getAsString());
    }

    @Test
    public void billDetailMoneyAndBillListComeFromTheServer() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customer_id", 1);
        AtomicReference<BillDetailMoney> money = new AtomicReference<>();
        new BillDetailModel().getBillDetailMoney("customer", map).subscribe(money::set);
        AtomicReference<BillListBean> list = new AtomicReference<>();
        new BillModel().getBillList("customer", new HashMap<>()).subscribe(list::set);
        TestServer.idleUntil(() -> money.get() != null && list.get() != null);

        assertEquals("12300.00", money.get().getData().getTotal_order_money());
        assertEquals("4800.00", money.get().getData().getHas_pay_money());
        assertEquals("5500.00", money.get().getData().getNot_pay_money());
        assertEquals(3, list.get().getData().getList().size());
        assertEquals("锦程国际旅行社", list.get().getData().getList().get(0).getCompany());
        assertEquals("1", list.get().getData().getList().get(0).getNot_pay_order_num());
    }

    /** The empty note shown in the fragment's list reads text. */
    private static boolean note(Fragment f, String text) {
        // This reads the list's first child, which holds the empty note when there are no rows; t
        // is null when that child is a row.
        TextView t = list(f, R.id.ry_bill).getChildAt(0).findViewById(R.id.tv_empty_note);
        return t != null && text.contentEquals(t.getText());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void billsWithNoListOrNoAmountShowTheEmptyNoteAndOpenSettling() throws Exception {
        // The server's routes map is private, so reflection fetches the current getBillDetailList
        // handler for the wrapper to call.
        Field routes = StubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        Handler bills = ((Map<String, Handler>) routes.get(server)).get("getBillDetailList");
        // a server that leaves out an empty list, and sends the amount of an order issued without one as ""
        server.route("getBillDetailList", r -> {
            Map<String, Object> m = (Map<String, Object>) bills.handle(r);
            Map<String, Object> d = (Map<String, Object>) m.get("data");
            List<Map<String, Object>> rows = (List<Map<String, Object>>) d.get("list");
            for (Map<String, Object> row : rows) row.put("money", "");
            if (rows.isEmpty()) d.remove("list");
            return m;
        });
        try {
            BillDetailActivity a = billDetail(2);
            NotBillDetailFragment not = find(a.getSupportFragmentManager(), NotBillDetailFragment.class);
            TestServer.idleUntil(() -> rows(not, R.id.ry_bill) == 1);
            // A row whose money value is empty still opens settling.
            click(row(not, R.id.ry_bill, 0, R.id.bt_confirm_money));
            assertEquals(ConfirmPaymentActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            ((EditText) a.findViewById(R.id.et_customer)).setText("DD2099");
            click(a.findViewById(R.id.tv_confirm));
            // A search with no match gets an answer with no list key, and the page must show the
            // empty note rather than fail.
            TestServer.idleUntil(() -> note(not, "没有符合条件的账单"));

            BillDetailActivity b = billDetail(0);
            AllBillDetailFragment all = find(b.getSupportFragmentManager(), AllBillDetailFragment.class);
            // The all-bills page of the same customer must handle the same answers, showing 2 rows
            // and then the note.
            TestServer.idleUntil(() -> rows(all, R.id.ry_bill) == 2);
            ((EditText) b.findViewById(R.id.et_customer)).setText("DD2099");
            click(b.findViewById(R.id.tv_confirm));
            TestServer.idleUntil(() -> note(all, "没有符合条件的账单"));
        } finally {
            BillsRoutes.register(server);
        }
    }
}
