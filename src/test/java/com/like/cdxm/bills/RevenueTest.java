/*
 * Robolectric tests that drive the revenue, payment, reconciliation and fee screens against an
 * in-process StubServer, then check both what the screens show and what the server's tables hold
 * afterwards. Each test starts from TestServer.fresh() and opens screens through launch, so the
 * @After hook can tear every activity down. Waiting goes through until and settle, because server
 * replies arrive off the main thread and must be let through the main looper before views change.
 * Some tests wrap a server route to count, record or fail requests, and put the original handler
 * back in a finally block. The tall-screen qualifier gives lists room to lay out more rows at
 * once.
 */
package com.like.cdxm.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.baocar.bean.BaseResult;
import com.google.gson.JsonObject;
import com.like.cdxm.R;
import com.like.cdxm.TestServer;
import com.like.cdxm.bills.bean.OperatorRevenueBean;
import com.like.cdxm.bills.model.ForeignDetailListModelImpl;
import com.like.cdxm.bills.model.ForeignListModelImpl;
import com.like.cdxm.bills.model.HomeAccountCDMSModelImpl;
import com.like.cdxm.bills.model.PayoutDetailModelImpl;
import com.like.cdxm.bills.model.PayoutFormModelImpl;
import com.like.cdxm.bills.model.ReportFormModelImpl;
import com.like.cdxm.bills.model.RevenueModelImpl;
import com.like.cdxm.bills.ui.act.CustomPaymentAct;
import com.like.cdxm.bills.ui.act.SingleCustomRevenueAct;
import com.like.cdxm.bills.ui.detail.MotifyRebateActivity;
import com.like.cdxm.bills.ui.detail.RevenueDetailActivity;
import com.like.cdxm.dispatch.ui.activity.MainActivity_CDXM;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Handler;
import stubs.server.StubServer;

/** Revenue (营收), payments, reconciling, the fee list (收支) and detail, and the models with no screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RevenueTest {
    /**
     * Calendar.MONTH counts from 0, so adding 1 gives 1 to 12. pickMonth receives this as the
     * month the dialog opens with already picked.
     */
    private static final int THIS_MONTH = Calendar.getInstance().get(Calendar.MONTH) + 1;
    /**
     * Holds every controller built by launch, so destroyAll can end them all whether the test
     * passed or failed.
     */
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @After
    public void destroyAll() {
        // Runs pause, stop and destroy in that order on each launched activity, taking it down
        // through the normal lifecycle so none stays alive into the next test.
        for (ActivityController<?> c : launched) c.pause().stop().destroy();
    }

    private <A extends Activity> A launch(Class<A> type, Intent intent) {
        // setup() runs create, start and resume and makes the activity visible, so its views exist
        // and its first load has been started by the time this returns.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        launched.add(c);
        return c.get();
    }

    /** The home page with this title, shown. */
    private Fragment homePage(String title) throws Exception {
        // The home activity is built with a null intent and reaches its pager through the
        // activity's own setup.
        FragmentActivity home = launch(MainActivity_CDXM.class, null);
        ViewPager pager = home.findViewById(R.id.vp_home_pagers);
        // The title must be one of the pager's page titles, because the loop only stops when one
        // matches.
        int i = 0;
        while (!title.equals(pager.getAdapter().getPageTitle(i))) i++;
        pager.setCurrentItem(i);
        // Lets the page switch and any load it starts run before the page's fragment is read.
        idle();
        // For a page already created by the switch, instantiateItem returns that fragment, so its
        // view is the one on screen.
        return (Fragment) pager.getAdapter().instantiateItem(pager, i);
    }

    private static void idle() {
        // Runs everything queued on the main looper, such as posted view updates and delivered
        // replies, without waiting for work still running on other threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void until(java.util.function.BooleanSupplier cond) throws InterruptedException {
        // Polls the condition through TestServer, so callers can wait for a reply that is handled
        // on a background thread and then posted to the UI.
        TestServer.idleUntil(cond);
    }

    /** The view's text, or null while it is not shown (a screen's loading view stands in for its content). */
    private static String text(View parent, int id) {
        TextView t = parent.findViewById(id);
        // Returning null rather than failing lets until conditions call this while the target view
        // has not been inflated yet.
        return t == null ? null : t.getText().toString();
    }

    /**
     * Setting the text fires the field's text watchers, so forms that recompute totals as you type
     * update at once.
     */
    private static void type(View parent, int id, String s) {
        ((EditText) parent.findViewById(id)).setText(s);
    }

    /** The shown row whose view id holds text, or null. */
    private static View row(RecyclerView rv, int id, String text) {
        // Only children that are laid out are checked, not every adapter item, so a row scrolled
        // out of view is not found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            // The match is on exact full text, so a partial or formatted value such as a missing
            // currency sign returns null.
            if (t != null && t.getText().toString().equals(text)) return rv.getChildAt(i);
        }
        return null;
    }

    /** The server's handler for path, to be wrapped and put back. */
    @SuppressWarnings("unchecked")
    private static Handler route(StubServer server, String path) throws Exception {
        // StubServer keeps its routes in a private field named routes, so the handler has to be
        // read through reflection.
        Field field = StubServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        // Returns null if no route is registered for the path; the test then wraps and later puts
        // back that null.
        return ((Map<String, Handler>) field.get(server)).get(path);
    }

    /** Lets the requests under way answer. */
    private static void settle() throws InterruptedException {
        // A fixed 300 ms pause gives in-flight requests time to reach the server and reply before
        // the looper is drained.
        Thread.sleep(300);
        idle();
    }

    /** Opens the month dialog from the search bar's time, picks 2026 and month (shown already picked: open), searches. */
    private static void pickMonth(Activity a, View searchView, String tag, int month, int open) throws Exception {
        // Lets the screen's first load finish before the month changes, so a late first reply
        // cannot overwrite the searched list.
        settle();
        // Tapping the search bar's time opens the month dialog as a fragment registered under the
        // given tag.
        searchView.findViewById(R.id.tv_time).performClick();
        idle();
        // The tag must match the dialog fragment the screen adds, or findFragmentByTag returns
        // null here.
        View dialog = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag).getView();
        ((TextView) dialog.findViewById(R.id.btnYear)).setText("2026");
        // a tap on the month shown already picked would clear it
        if (month != open) {
            ((RecyclerView) dialog.findViewById(R.id.rvMonths)).getChildAt(month - 1).performClick();
        }
        // For month 12, child 11 of the month grid was tapped above, so this search asks for
        // 2026-12.
        dialog.findViewById(R.id.tvSearch).performClick();
        // Drains the looper so the dialog closes and the new search request is sent.
        idle();
    }

    /** Picks the 1st of this month in the open date picker (the pickerview stand-in) and submits. */
    private static String pickFirstOfMonth(View dateView) {
        // Tapping the date view opens the dialog that ShadowDialog then reports as the latest.
        dateView.performClick();
        idle();
        // The dialog content's first child is the picker root. Its child 1 holds the number
        // pickers and its child 0 holds the top bar, whose child 2 is tapped to submit.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(2)).setValue(1);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        // Lets the submit callback write the chosen date back into the date view.
        idle();
        // Builds the text the view should now hold, the first day of the current month in
        // yyyy-MM-dd form, from the device clock at the time of the call.
        return new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime()) + "-01";
    }

    private static Intent single(String customerId, String company, String date) {
        // The extras the single-customer revenue screen is opened with: customer id, display name
        // and a yyyy-MM month.
        return new Intent().putExtra("customer_id", customerId).putExtra("customer", company).putExtra("date", date);
    }

    /** A second December order of 锦程国际旅行社, not reconciled. */
    private static void addOrder7(StubServer server) {
        // Copying order 4 keeps its customer and other fields, so the new order joins the same
        // customer's December list.
        JsonObject o = server.find("orders", "id", "4").deepCopy();
        o.addProperty("id", 7);
        o.addProperty("order_num", "DD202612120007");
        // A December 2026 travel date puts it in the 2026-12 list next to order 4.
        o.addProperty("travel_begin_at", "2026-12-29 08:00");
        o.addProperty("travel_content", "成都—九寨沟五日游");
        // Money 9000 and deposit 0 make it a distinct, not yet reconciled row that the reconcile
        // test can leave unchosen.
        o.addProperty("money", "9000.00");
        o.addProperty("deposit", "0.00");
        // Added straight to the table, so it appears only in requests made after this call.
        server.table("orders").add(o);
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Observable<T> call) throws InterruptedException {
        AtomicReference<Object> got = new AtomicReference<>();
        // Both the value and an error are stored in the same reference, so whichever arrives first
        // ends the wait.
        call.subscribe(got::set, got::set);
        // Waiting ends on the first non-null value, so only the first emission of the call is
        // returned.
        until(() -> got.get() != null);
        // A failed call ends the test as a failed assertion that carries the server's cause.
        if (got.get() instanceof Throwable) throw new AssertionError((Throwable) got.get());
        return (T) got.get();
    }

    private static HashMap<String, String> map(String... kv) {
        HashMap<String, String> m = new HashMap<>();
        // Pairs the arguments as key then value; an odd count throws
        // ArrayIndexOutOfBoundsException at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void revenuePageListsTheMonthsCustomersSearchesAndCalls() throws Exception {
        // A fresh server means the customer totals asserted below come from the starting data
        // only.
        TestServer.fresh();
        Fragment page = homePage("营收");
        View v = page.getView();
        RecyclerView rv = v.findViewById(R.id.rvCarList);
        // Switches the list from the current month to December 2026, where the starting orders
        // are.
        pickMonth(page.getActivity(), v.findViewById(R.id.searchView), "CustomRevenueFragment", 12, THIS_MONTH);
        until(() -> row(rv, R.id.tvCustomName, "青城实验学校") != null);
        // Three customers have December orders; waiting for one named row first makes sure the
        // list has been replaced by the December reply.
        assertEquals(3, rv.getAdapter().getItemCount());
        View school = row(rv, R.id.tvCustomName, "青城实验学校");
        assertEquals("¥36000.00", text(school, R.id.tvShouldTake));
        // The unpaid 26000 is 36000 due minus 10000 already received; the payment test starts from
        // these numbers.
        assertEquals("¥26000.00", text(school, R.id.tvUnTake));

        type(v, R.id.et_search_key, "锦程");
        v.findViewById(R.id.tv_sure_search).performClick();
        // The item count alone would not prove the search ran, so the matching name is checked as
        // well.
        until(() -> rv.getAdapter().getItemCount() == 1 && row(rv, R.id.tvCustomName, "锦程国际旅行社") != null);
        View jc = row(rv, R.id.tvCustomName, "锦程国际旅行社");
        assertEquals("1单", text(jc, R.id.tvUnBalanceCount));
        jc.findViewById(R.id.callCustom).performClick();
        // The call icon dials rather than calls, so ACTION_DIAL with a tel: URI is expected.
        Intent dial = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000101", dial.getDataString());
        jc.findViewById(R.id.ll_root).performClick();
        Intent open = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(SingleCustomRevenueAct.class.getName(), open.getComponent().getClassName());
        // The customer screen gets the month picked in the dialog, not the current month.
        assertEquals("2026-12", open.getStringExtra("date"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFailedPageOfTheRevenueListEndsTheLoadAndIsAskedForAgain() throws Exception {
        StubServer server = TestServer.fresh();
        // The original handler is kept so the wrapper can build real replies and be put back in
        // the finally block.
        Handler list = route(server, "getCustomRevenueList");
        List<String> pages = new ArrayList<>();
        server.route("getCustomRevenueList", r -> {
            // The handler runs on a server thread while the test reads the list, so each access is
            // synchronized on it.
            synchronized (pages) {
                pages.add(r.get("page"));
            }
            // Any request for page 2 fails, so each load-more attempt ends in an error.
            if (r.get("page").equals("2")) throw new IllegalStateException("第2页出错");
            Map<String, Object> out = (Map<String, Object>) list.handle(r);
            ((Map<String, Object>) out.get("data")).put("pages", 2);
            return out;
        });
        try {
            View layout = homePage("营收").getView().findViewById(R.id.refreshLayout);
            settle();
            synchronized (pages) {
                // Drops the page-1 request from the first load, so only the load-more requests are
                // checked.
                pages.clear();
            }
            for (int i = 0; i < 2; i++) {
                // A press at y 500 then a move to y 300 drags upward, the pull-up gesture that
                // asks the refresh layout for the next page.
                layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
                layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
                layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 300, 0));
                // Each gesture waits for its reply, so the second one starts only after the first
                // load has ended.
                settle();
            }
            synchronized (pages) {
                // Page 2 asked twice shows that the failure did not advance the page number and
                // that it ended the load, so the second gesture could start another.
                assertEquals(Arrays.asList("2", "2"), pages);
            }
        } finally {
            // Restored even if the assertion fails, so the wrapper does not outlive this test.
            server.route("getCustomRevenueList", list);
        }
    }

    @Test
    public void paymentFromTheRevenueRowIsSentWithItsPickedDateAndUpdatesTheRow() throws Exception {
        StubServer server = TestServer.fresh();
        Fragment page = homePage("营收");
        View v = page.getView();
        RecyclerView rv = v.findViewById(R.id.rvCarList);
        pickMonth(page.getActivity(), v.findViewById(R.id.searchView), "CustomRevenueFragment", 12, THIS_MONTH);
        until(() -> row(rv, R.id.tvCustomName, "青城实验学校") != null);
        // The row's payment action starts the payment activity, which is then launched here from
        // that same intent.
        row(rv, R.id.tvCustomName, "青城实验学校").findViewById(R.id.tv_motify_task).performClick();
        CustomPaymentAct pay = launch(CustomPaymentAct.class, shadowOf(page.getActivity()).getNextStartedActivity());
        type(pay.getWindow().getDecorView(), R.id.et_money, "5000");
        type(pay.getWindow().getDecorView(), R.id.et_discount, "100");
        // The unpaid amount recomputes as you type: 26000 minus the 5000 paid minus the 100
        // discount gives 20900.
        assertEquals("20900", text(pay.getWindow().getDecorView(), R.id.et_un_receivable));
        // The field starts with a date, so choosing the first of the month is what proves the
        // picked date is the one sent.
        String day = pickFirstOfMonth(pay.findViewById(R.id.citReceiptDate));
        assertEquals(day, text(pay.getWindow().getDecorView(), R.id.citReceiptDate));
        pay.findViewById(R.id.btnCommit).performClick();
        // The activity finishes only after the payment call succeeds, so waiting on that covers
        // the round trip.
        until(pay::isFinishing);

        JsonObject bill = server.find("bills", "order_id", "3");
        // 10000 already received plus the 5000 paid gives 15000 for the bill of order 3.
        assertEquals("15000.00", bill.get("receivable").getAsString());
        assertEquals("100.00", bill.get("discount").getAsString());
        assertEquals(day, bill.get("bill_date").getAsString());
        // Drains the result the payment screen delivered back, which updates the customer row in
        // place.
        idle();
        View school = row(rv, R.id.tvCustomName, "青城实验学校");
        assertEquals("¥15000.00", text(school, R.id.tvAlerdayTake));
        // The row's unpaid figure equals the form's 20900, because the 100 discount counts against
        // the amount due.
        assertEquals("¥20900.00", text(school, R.id.tvUnTake));
    }

    @Test
    public void paymentFormComputesTheUnreceivedAmountAndNeedsADate() throws Exception {
        StubServer server = TestServer.fresh();
        // Position -1 means the form was not opened from a list row.
        Intent intent = new Intent().putExtra("bill_id", "3-2026-12").putExtra("customer_id", "3").putExtra("bill_money", "1000.00")
                .putExtra("receivable", "300.00").putExtra("un_receivable", "700.00").putExtra("discount", "0.00")
                .putExtra("customer", "青城实验学校").putExtra("position", -1);
        CustomPaymentAct pay = launch(CustomPaymentAct.class, intent);
        View f = pay.getWindow().getDecorView();
        // Money extras arrive as strings with two decimals and are shown without them.
        assertEquals("1000", text(f, R.id.et_bill_money));
        assertEquals("300", text(f, R.id.tvReceivable));
        type(f, R.id.et_money, "200");
        assertEquals(View.VISIBLE, f.findViewById(R.id.tvReceivableLeft).getVisibility());
        // Once an amount is typed, the label shows the sum it is building: 300 received plus 200
        // typed.
        assertEquals("300+200=", text(f, R.id.tvReceivableLeft));
        assertEquals("500", text(f, R.id.tvReceivable));
        // Unpaid is the bill minus all received: 1000 − 500 = 500.
        assertEquals("500", text(f, R.id.et_un_receivable));
        type(f, R.id.et_discount, "50");
        // The discount counts as paid: 1000 − 500 − 50 = 450.
        assertEquals("450", text(f, R.id.et_un_receivable));
        type(f, R.id.et_bill_money, "1200");
        // Changing the bill also recomputes: 1200 − 500 − 50 = 650.
        assertEquals("650", text(f, R.id.et_un_receivable));

        ((TextView) f.findViewById(R.id.citReceiptDate)).setText("");
        // With the date emptied, committing only shows the prompt and sends nothing, as the
        // unchanged receivable below confirms.
        f.findViewById(R.id.btnCommit).performClick();
        idle();
        assertEquals("请选择收款时间", ShadowToast.getTextOfLatestToast());
        // Still the starting 10000.00 for order 3, so no payment reached the server.
        assertEquals("10000.00", server.find("bills", "order_id", "3").get("receivable").getAsString());

        // a failed payment is told, and the form stays
        Handler payment = route(server, "customPayment");
        server.route("customPayment", r -> {
            // Every payment request fails, so the commit below gets an error reply.
            throw new IllegalStateException("down");
        });
        try {
            ((TextView) f.findViewById(R.id.citReceiptDate)).setText("2026-12-01");
            f.findViewById(R.id.btnCommit).performClick();
            // The test waits for any toast other than the date prompt, meaning the failure was
            // shown.
            until(() -> !"请选择收款时间".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.route("customPayment", payment);
        }
        // The form stays open after a failed commit, so the user can try again.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void oneCustomersRevenueShowsFourTabsBothRowKindsAndFilters() throws Exception {
        StubServer server = TestServer.fresh();
        addOrder7(server);
        SingleCustomRevenueAct act = launch(SingleCustomRevenueAct.class, single("1", "锦程国际旅行社", "2026-12"));
        ViewPager pager = act.findViewById(R.id.viewPager);
        // The screen has four tabs; tab 1 holds the not-yet-reconciled orders.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("未对账", pager.getAdapter().getPageTitle(1));
        RecyclerView rv = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.rvCarList);
        until(() -> row(rv, R.id.cbOrderNum, "订单编号DD202612100004") != null);
        // Two rows: order 4 from the starting data and order 7 added above.
        assertEquals(2, rv.getAdapter().getItemCount());
        // The amount received on order 4 is shown as its receivable.
        assertEquals("¥5500.00", text(row(rv, R.id.cbOrderNum, "订单编号DD202612100004"), R.id.tvReceivable));

        type(act.findViewById(R.id.searchView), R.id.et_search_key, "九寨");
        act.findViewById(R.id.tv_sure_search).performClick();
        // The search matches order 7's travel content, so only it is left.
        until(() -> rv.getAdapter().getItemCount() == 1 && row(rv, R.id.cbOrderNum, "订单编号DD202612120007") != null);

        // The close icon clears the search and reloads the whole month.
        act.findViewById(R.id.iv_close).performClick();
        until(() -> rv.getAdapter().getItemCount() == 2);
        // The intent's month 2026-12 is the one shown as picked, so 12 is passed as open and 11 is
        // tapped.
        pickMonth(act, act.findViewById(R.id.searchView), "SingleCustomRevenueSearchDialog", 11, 12);
        // November has one order, already settled, whose number row carries the settled mark.
        until(() -> row(rv, R.id.tvOrderNum, "订单编号DD202611200001  已结") != null);
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void chosenOrdersAreReconciledOnceWithTheReceiptDateAndEachTabReloadsOnce() throws Exception {
        StubServer server = TestServer.fresh();
        addOrder7(server);
        SingleCustomRevenueAct act = launch(SingleCustomRevenueAct.class, single("1", "锦程国际旅行社", "2026-12"));
        ViewPager pager = act.findViewById(R.id.viewPager);
        // Tab 1 lists orders not reconciled, where rows can be chosen.
        pager.setCurrentItem(1);
        View tab = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        RecyclerView rv = tab.findViewById(R.id.rvCarList);
        until(() -> rv.getAdapter().getItemCount() == 2 && row(rv, R.id.cbOrderNum, "订单编号DD202612100004") != null);
        // Lets the tab's first loads finish before the counting wrapper goes in, so they are not
        // counted.
        settle();

        Handler list = route(server, "getSingleCustomRevenueList");
        AtomicInteger loads = new AtomicInteger();
        server.route("getSingleCustomRevenueList", r -> {
            loads.incrementAndGet();
            // Only counts requests; replies still come from the real handler.
            return list.handle(r);
        });
        try {
            // the first row is chosen, the last is not
            row(rv, R.id.cbOrderNum, "订单编号DD202612100004").findViewById(R.id.cbOrderNum).performClick();
            // Choosing one row updates the select-all label with the chosen count.
            assertEquals("已选1", text(tab, R.id.cb_select_all));
            tab.findViewById(R.id.tvAlerdayBill).performClick();
            idle();
            View dialog = ((DialogFragment) act.getSupportFragmentManager().findFragmentByTag("sing")).getView();
            // The dialog's totals come only from the chosen order: 7500 billed and 2000 received
            // for order 4.
            assertEquals("7500", text(dialog, R.id.et_bill_money));
            assertEquals("2000", text(dialog, R.id.tvReceivable));
            type(dialog, R.id.et_money, "500");
            // The date is left at what the dialog opened with and read back here; the server's
            // bill date is compared below with the current date.
            String today = text(dialog, R.id.citReceiptDate);
            dialog.findViewById(R.id.btnCommit).performClick();
            // Waits for the success toast and for at least two list reloads.
            until(() -> "对账成功".equals(ShadowToast.getTextOfLatestToast()) && loads.get() >= 2);
            // The extra pause and drain let any further reload arrive, so the count of exactly two
            // below would catch a repeated one.
            Thread.sleep(300);
            idle();
            assertEquals(2, loads.get());
        } finally {
            server.route("getSingleCustomRevenueList", list);
        }
        JsonObject bill = server.find("bills", "order_id", "4");
        // 2000 received plus the 500 typed gives 2500 for order 4.
        assertEquals("2500.00", bill.get("receivable").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()), bill.get("bill_date").getAsString());
        // Only the chosen order gets a reconciliation record; order 7 has none.
        assertNotNull(server.find("revenue_checks", "order_id", "4"));
        assertNull(server.find("revenue_checks", "order_id", "7"));
        // After the reloads the tab lists only order 7, the one not reconciled.
        until(() -> rv.getAdapter().getItemCount() == 1 && row(rv, R.id.cbOrderNum, "订单编号DD202612120007") != null);
    }

    @Test
    public void rowActionsChangeThePriceReconcileSettleOpenAndCall() throws Exception {
        StubServer server = TestServer.fresh();
        SingleCustomRevenueAct act = launch(SingleCustomRevenueAct.class, single("1", "锦程国际旅行社", "2026-12"));
        ViewPager pager = act.findViewById(R.id.viewPager);
        RecyclerView rv = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.rvCarList);
        until(() -> row(rv, R.id.cbOrderNum, "订单编号DD202612100004") != null);
        View order = row(rv, R.id.cbOrderNum, "订单编号DD202612100004");

        order.findViewById(R.id.tvMotify1).performClick();
        // The price action opens a plain dialog rather than a fragment, so it is found through
        // ShadowDialog.
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.et_content)).setText("8000");
        price.findViewById(R.id.tv_sure).performClick();
        // The row shows the new price only after the reload, so waiting on that text covers the
        // server update.
        until(() -> row(rv, R.id.tvMoney, "¥8000.00") != null);
        assertEquals("8000.00", server.find("orders", "id", "4").get("money").getAsString());

        // The list was reloaded, so the row is looked up again instead of reusing the old view.
        order = row(rv, R.id.cbOrderNum, "订单编号DD202612100004");
        order.findViewById(R.id.tvMotify3).performClick();
        idle();
        View dialog = ((DialogFragment) act.getSupportFragmentManager().findFragmentByTag("CustomBillDialog")).getView();
        // Unpaid is the new price less what has been received: 8000 − 2000 = 6000.
        assertEquals("6000", text(dialog, R.id.et_un_receivable));
        // Cancelling closes the dialog without sending anything.
        dialog.findViewById(R.id.btnCancle).performClick();
        idle();

        order.findViewById(R.id.tvMotify2).performClick();
        Intent settle = shadowOf(act).getNextStartedActivity();
        // The target class is compared by name, so this test does not need that class loaded.
        assertEquals("com.like.cdxm.bills.ui.ConfirmPaymentActivity", settle.getComponent().getClassName());
        assertEquals("4", settle.getStringExtra("order_id"));
        order.findViewById(R.id.ll_root).performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals("com.like.cdxm.dispatch.ui.activity.OrderDetailCDZSActivity", detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("order_id"));
        order.findViewById(R.id.iv_call_phone).performClick();
        assertEquals("tel:13800000102", shadowOf(act).getNextStartedActivity().getDataString());
        ((RecyclerView) order.findViewById(R.id.rvDrivers)).getChildAt(1).findViewById(R.id.iv_call_phone).performClick();
        // The driver list's second row dials that driver's number, not the order's contact.
        assertEquals("tel:13800000504", shadowOf(act).getNextStartedActivity().getDataString());
    }

    @Test
    public void feeListRefreshesAndARowOpensTheFeeDetail() throws Exception {
        StubServer server = TestServer.fresh();
        Fragment page = homePage("收支");
        RecyclerView rv = page.getView().findViewById(R.id.rv_revenue);
        // three fees and the load-more footer
        until(() -> rv.getAdapter().getItemCount() == 4 && row(rv, R.id.tv_status, "未通过") != null);
        View refused = row(rv, R.id.tv_status, "未通过");
        assertEquals("¥1190.00", text(refused, R.id.tv_money));

        // Removing fee 2 on the server only shows once the list is reloaded.
        server.table("fees").remove(server.find("fees", "fee_id", "2"));
        SwipeRefreshLayout srl = page.getView().findViewById(R.id.srl_refresh);
        // The refresh listener is private in SwipeRefreshLayout, so it is called through
        // reflection instead of a swipe.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        // Three items left: two fees plus the footer.
        until(() -> rv.getAdapter().getItemCount() == 3);

        row(rv, R.id.tv_status, "未通过").performClick();
        Intent open = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(RevenueDetailActivity.class.getName(), open.getComponent().getClassName());
        // The refused row is fee 3, and the detail screen is opened with its id.
        assertEquals("3", open.getStringExtra("fee_id"));
    }

    @Test
    public void feeListLoadsTheNextPageAtTheEndUntilTheLast() throws Exception {
        StubServer server = TestServer.fresh();
        // Nine copies of fee 3 with ids 4 to 12 make twelve fees, too many for one page.
        for (int id = 4; id <= 12; id++) {
            JsonObject fee = server.find("fees", "fee_id", "3").deepCopy();
            fee.addProperty("fee_id", id);
            // Each copy gets its own plate, so the original fees' plates stay unique for row
            // lookups.
            fee.addProperty("car_number", "川A0000" + id);
            server.table("fees").add(fee);
        }
        Handler list = route(server, "getRevenueList");
        List<String> pages = new ArrayList<>();
        server.route("getRevenueList", r -> {
            synchronized (pages) {
                pages.add(r.get("page"));
            }
            return list.handle(r);
        });
        try {
            Fragment page = homePage("收支");
            RecyclerView rv = page.getView().findViewById(R.id.rv_revenue);
            until(() -> rv.getAdapter().getItemCount() > 1);
            // the two oldest fees are on page 2: scrolling to the end brings them
            until(() -> {
                // Scrolling to the last item reaches the footer, which asks for the next page;
                // repeating each poll keeps the end in view until page 2 arrives.
                rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
                return row(rv, R.id.tv_car_number, "川A6M352") != null;
            });
            // Twelve fees plus the footer.
            assertEquals(13, rv.getAdapter().getItemCount());
            row(rv, R.id.tv_car_number, "川A6M352").performClick();
            // The plate row for fee 2 came from page 2 and opens its own detail.
            assertEquals("2", shadowOf(page.getActivity()).getNextStartedActivity().getStringExtra("fee_id"));
            settle();
            synchronized (pages) {
                // Exactly pages 1 and 2 were asked for: reaching the end again after the last page
                // sends no further request.
                assertEquals(Arrays.asList("1", "2"), pages);
            }
        } finally {
            server.route("getRevenueList", list);
        }
    }

    public static class Audits {
        OperatorRevenueBean bean;

        @Subscribe
        public void on(OperatorRevenueBean b) {
            // Keeps the last bean posted, which the pass test reads after the screen finishes.
            bean = b;
        }
    }

    @Test
    public void feeDetailShowsTheFeeOpensTheRebateAndPassesIt() throws Exception {
        StubServer server = TestServer.fresh();
        RevenueDetailActivity a = launch(RevenueDetailActivity.class, new Intent().putExtra("fee_id", "3"));
        // The status text shows once the fee detail has loaded.
        until(() -> "未通过".equals(text(a.getWindow().getDecorView(), R.id.tv_task_status)));
        assertEquals("油费票据不清晰", text(a.getWindow().getDecorView(), R.id.tv_fail_detail));
        // The total and road-fee rows are compound views, so their values are read from each one's
        // item-content field.
        assertEquals("¥1190.00", text(a.findViewById(R.id.cpo_total_money), R.id.tv_item_content));
        assertEquals("260.00", text(a.findViewById(R.id.cpo_road_money), R.id.tv_item_content));
        assertEquals("司机：马建国", text(a.getWindow().getDecorView(), R.id.tv_drivertip));

        a.findViewById(R.id.cpoRakeBack).performClick();
        Intent rebate = shadowOf(a).getNextStartedActivity();
        assertEquals("com.like.cdxm.bills.ui.detail.MotifyRebateActivity", rebate.getComponent().getClassName());
        // The rebate screen is opened with the same fee id as the detail.
        assertEquals("3", rebate.getStringExtra("fee_id"));
        // with its fee not loaded the rebate screen does not save
        Handler detail = route(server, "getMoneyDetail");
        server.route("getMoneyDetail", r -> {
            throw new IllegalStateException("down");
        });
        try {
            // Launched from the started intent while the fee-detail route fails, so this screen
            // never gets its fee.
            MotifyRebateActivity m = launch(MotifyRebateActivity.class, rebate);
            settle();
            type(m.getWindow().getDecorView(), R.id.et_other_expense, "100");
            m.findViewById(R.id.btn_save).performClick();
            idle();
            // Saving without the loaded fee only shows this toast and sends nothing.
            assertEquals("未获取到费用详情", ShadowToast.getTextOfLatestToast());
            assertFalse(m.isFinishing());
        } finally {
            server.route("getMoneyDetail", detail);
        }
        // The fee's rebate is still the starting 300.00.
        assertEquals("300.00", server.find("fees", "fee_id", "3").get("rebate").getAsString());

        Audits audits = new Audits();
        // Registered before the click so the event posted on passing the fee is caught, and
        // unregistered in finally so it does not get later tests' events.
        EventBus.getDefault().register(audits);
        try {
            a.findViewById(R.id.btn_commit).performClick();
            until(a::isFinishing);
        } finally {
            EventBus.getDefault().unregister(audits);
        }
        assertEquals(3, audits.bean.getData().getFee_id());
        // Passing sets audit_status to 1 on the server and posts the bean for fee 3.
        assertEquals(1, server.find("fees", "fee_id", "3").get("audit_status").getAsInt());
    }

    @Test
    public void feeIsDeletedAfterConfirmingAndAPassedFeeOffersNoControls() throws Exception {
        StubServer server = TestServer.fresh();
        RevenueDetailActivity passed = launch(RevenueDetailActivity.class, new Intent().putExtra("fee_id", "1"));
        until(() -> "已通过".equals(text(passed.getWindow().getDecorView(), R.id.tv_task_status)));
        // A passed fee hides the control bar, so it can be neither passed again nor deleted.
        assertEquals(View.GONE, passed.findViewById(R.id.ll_con_control).getVisibility());
        // The first field row of the detail list is the trip-sheet number.
        assertEquals("出车单号", text(((RecyclerView) passed.findViewById(R.id.rv_list)).getChildAt(0), R.id.tv_item_title));

        RevenueDetailActivity pending = launch(RevenueDetailActivity.class, new Intent().putExtra("fee_id", "2"));
        until(() -> "待审核".equals(text(pending.getWindow().getDecorView(), R.id.tv_task_status)));
        pending.findViewById(R.id.btn_delete).performClick();
        // Tapping delete only asks for confirmation; the fee is still there.
        assertNotNull(server.find("fees", "fee_id", "2"));
        // Confirming in the latest dialog sends the delete, and the screen then finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        until(pending::isFinishing);
        assertNull(server.find("fees", "fee_id", "2"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void modelsWithNoScreenGetTheirBeansComputedByTheServer() throws Exception {
        StubServer server = TestServer.fresh();
        assertEquals("2500.00", await(new ForeignListModelImpl().getForeignList(map("page", "1")))
                .getData().getList().get(0).getUn_balance_money());
        ForeignDetailListModelImpl foreign = new ForeignDetailListModelImpl();
        assertEquals(5, await(foreign.getForeignDetailList(map("out_company", "成都顺安租车", "page", "1")))
                .getData().getList().get(0).getOrder_car_id());
        HashMap<String, Object> balance = new HashMap<>();
        balance.put("order_car_id", 5);
        // Settling car 5 returns its 2500.00 and changes server state, so the list below reads
        // 0.00.
        assertEquals("2500.00", await(foreign.getBalanceResultBean(balance)).getData().getMoney());
        assertEquals("0.00", await(new ForeignListModelImpl().getForeignList(map("page", "1")))
                .getData().getList().get(0).getUn_balance_money());
        assertEquals("48900.00", await(new HomeAccountCDMSModelImpl().getHomeAccountMoney()).getData().getRevenue_money());
        // Payout detail for November oil fees totals 600.00.
        assertEquals("600.00", await(new PayoutDetailModelImpl().getPayoutDetailList(map("date", "2026-11", "type", "oil_money")))
                .getData().getTotal_money());
        assertEquals("1300.00", await(new PayoutFormModelImpl().getPayoutFormList(map("date", "2026-11"))).getData().getTotal_money());
        // the payout form's washing amount may come as wasing_money
        Handler form = route(server, "getPayoutForm");
        server.route("getPayoutForm", r -> {
            Map<String, Object> m = (Map<String, Object>) form.handle(r);
            Map<String, Object> d = (Map<String, Object>) m.get("data");
            // Moves the washing amount under the key wasing_money, so the bean's washing_money
            // then reads 0.00.
            d.put("wasing_money", d.remove("washing_money"));
            return m;
        });
        try {
            assertEquals("0.00", await(new PayoutFormModelImpl().getPayoutFormList(map("date", "2026-11"))).getData().getWashing_money());
        } finally {
            server.route("getPayoutForm", form);
        }
        // December has three orders, matching the three customers on the revenue page.
        assertEquals(3, await(new ReportFormModelImpl().getReportFormList(map("date", "2026-12"))).getData().getOrder_count());
        RevenueModelImpl revenue = new RevenueModelImpl();
        // Fee 2 is the pending one, and reimbursing it gets a 422 status.
        assertEquals(422, ((BaseResult) await(revenue.operatorReimbursed(map("id", "2")))).getStatus_code());
        assertEquals(200, ((BaseResult) await(revenue.operatorReimbursed(map("id", "1")))).getStatus_code());
        // Fee 1 is passed; reimbursing it succeeds and sets reimbursed to 1 on the server.
        assertEquals(1, server.find("fees", "fee_id", "1").get("reimbursed").getAsInt());
    }
}
