/*
 * Opens OrderDetailCDZSActivity the way its callers do, with an "order_id" extra, against the
 * server TestServer.fresh() gives each test. It waits until either the order type or the empty
 * note shows, then checks the rendered fields and lists, and what each button starts or toasts.
 * Tests edit rows of the server's "orders" table through find to steer what a reload or retry
 * returns. Every opened screen goes into screens and is destroyed in tearDown. tearDown also
 * unregisters this test from the default EventBus if a test registered it to record the filter
 * types of posted FliterBean events in lists.
 */
package com.like.cdxm.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.like.cdxm.R;
import com.like.cdxm.TestServer;
import com.like.cdxm.bills.ui.ConfirmPaymentActivity;
import com.like.cdxm.dispatch.bean.FliterBean;
import com.like.cdxm.dispatch.bean.SchedualDetailEvent;
import com.like.cdxm.dispatch.ui.activity.AddReceiveSendTaskActivity;
import com.like.cdxm.dispatch.ui.activity.AddRegualrBusTaskActivity;
import com.like.cdxm.dispatch.ui.activity.AddTaskActivity;
import com.like.cdxm.dispatch.ui.activity.MainActivity_CDXM;
import com.like.cdxm.dispatch.ui.activity.OrderDetailCDZSActivity;
import com.like.cdxm.feedback.ImagesDetailActivity;
import com.like.cdxm.monitor.activity.CarOverlayActivity;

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

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/** The order detail screen, opened as its callers open it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    private StubServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Filter types of the FliterBean events received, in posting order.
     */
    public final List<Integer> lists = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        // Only cancelThenDeleteTheCancelledOrder registers this test, so the check keeps the other
        // tests from unregistering a subscriber that was never added.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Without a thread mode the handler runs on the posting thread, so lists is filled by the time
     * post returns.
     */
    @Subscribe
    public void onList(FliterBean bean) {
        lists.add(bean.getFliterType());
    }

    private OrderDetailCDZSActivity open(Intent intent) throws Exception {
        ActivityController<OrderDetailCDZSActivity> c = Robolectric.buildActivity(OrderDetailCDZSActivity.class, intent).setup();
        screens.add(c);
        OrderDetailCDZSActivity a = c.get();
        // The first condition holds once an order has loaded, the second once a failed load has
        // filled the empty note; opening order 9 ends through the second.
        TestServer.idleUntil(() -> !text(a, R.id.tv_order_type).isEmpty() || !text(a, R.id.tv_empty_note).isEmpty());
        return a;
    }

    private OrderDetailCDZSActivity open(String orderId) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), OrderDetailCDZSActivity.class).putExtra("order_id", orderId));
    }

    private static String text(View v, int id) {
        TextView t = v.findViewById(id);
        // Returns "" for a missing view so that the wait in open can test a layout that has not
        // been inflated yet.
        return t == null ? "" : t.getText().toString();
    }

    private static String text(OrderDetailCDZSActivity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Row pos of the list id inside parent, laid out. */
    private static View row(View parent, int id, int pos) {
        RecyclerView rv = parent.findViewById(id);
        // An UNSPECIFIED height lets the list lay out every row, unlike the 800 px bound in
        // DispatchTestBase, so any position has a view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static int count(View parent, int id) {
        return ((RecyclerView) parent.findViewById(id)).getAdapter().getItemCount();
    }

    private void confirm() {
        // Clicks the confirm button of the most recently shown dialog; this throws when no dialog
        // has been shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    private Intent started(OrderDetailCDZSActivity a) {
        // Each call removes the returned intent, so a second call reports only a later start, and
        // null if there is none.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsEachOrderTypeAndRetriesAFailedLoad() throws Exception {
        OrderDetailCDZSActivity a = open("4");
        View d = a.getWindow().getDecorView();
        assertEquals("包车", text(a, R.id.tv_order_type));
        assertEquals("锦程国际旅行社", text(a, R.id.tv_custome_company));
        assertEquals("7500.00元", text(a, R.id.tv_totalmoney));
        // 应收款: what the bill still owes, red while 0 or more
        assertEquals("5500.00元", text(a, R.id.tv_should_take));
        assertEquals(Color.parseColor("#FF1919"), ((TextView) a.findViewById(R.id.tv_should_take)).getCurrentTextColor());
        assertEquals(2, count(d, R.id.rv_task));
        assertEquals("马建国", text(row(d, R.id.rv_task, 0), R.id.tv_driver_name));
        // Row 1 of the field list holds the company name.
        assertEquals("锦程国际", text(row(d, R.id.feild_fragment, 1), R.id.tv_feild_value));

        a = open("2");
        assertEquals("接送", text(a, R.id.tv_order_type));
        assertEquals("600.00元", text(a, R.id.tv_should_take));
        assertEquals("双流国际机场T2", text(a, R.id.tv_receive_location_start));
        assertEquals("杨帆", text(row(a.getWindow().getDecorView(), R.id.rv_receive_cars, 0), R.id.tv_driver_name));

        // a second date row that comes without its travels
        JsonArray dates = server.find("orders", "id", "3").getAsJsonArray("bus_order_cars").get(0).getAsJsonObject().getAsJsonArray("date_travels");
        // Copying the first date row and removing travels from the copy gives order 3 a second
        // date row without its travels.
        dates.add(dates.get(0).deepCopy());
        dates.get(1).getAsJsonObject().remove("travels");
        a = open("3");
        assertEquals("班车", text(a, R.id.tv_order_type));
        View bus = row(a.getWindow().getDecorView(), R.id.rv_regularbus, 0);
        assertEquals("都江堰客运中心", text(row(bus, R.id.rv_dates, 0), R.id.tv_receive_location_start));
        // The second date row, built from the copy without travels, still shows a start time.
        assertEquals("07:00", text(row(bus, R.id.rv_dates, 1), R.id.tv_order_start));
        assertEquals("何志强", text(row(bus, R.id.rv_cars, 0), R.id.tv_driver_name));

        a = open("9");
        // No order has id 9, so the load fails and the empty note shows the server's message.
        assertEquals("订单不存在", text(a, R.id.tv_empty_note));
        // Giving order 4 the id 9 makes the retry from btn_empty find it, and the screen switches
        // to the charter view.
        server.find("orders", "id", "4").addProperty("id", 9);
        a.findViewById(R.id.btn_empty).performClick();
        // a is reassigned in this method, so the lambda needs a variable that is effectively
        // final.
        OrderDetailCDZSActivity retried = a;
        TestServer.idleUntil(() -> text(retried, R.id.tv_order_type).equals("包车"));
    }

    @Test
    public void draftIsShownAndReloadedAsADraft() throws Exception {
        Activity drafts = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the detail screen from a plain activity the way the draft list does; the intent
        // is taken from that activity's shadow.
        OrderDetailCDZSActivity.intentUnReleaseTo(drafts, "5");
        OrderDetailCDZSActivity a = open(shadowOf(drafts).getNextStartedActivity());
        assertEquals("草稿，待确认人数", text(a, R.id.tv_remarks));
        // A draft hides the share action (INVISIBLE) and removes the account section (GONE).
        assertEquals(View.INVISIBLE, a.getRightTextView().getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.view_account).getVisibility());

        server.find("orders", "id", "5").addProperty("remark", "人数已定");
        // Posting SchedualDetailEvent makes the open screen reload the order, so the edited remark
        // appears.
        EventBus.getDefault().post(new SchedualDetailEvent());
        TestServer.idleUntil(() -> text(a, R.id.tv_remarks).equals("人数已定"));
        // The latest dialog, a progress dialog opened during the load, must be dismissed once the
        // reload is done.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sharesToWechatFriendsAndMoments() throws Exception {
        OrderDetailCDZSActivity a = open("4");
        // Index i pairs each share button with the toast its share channel gives.
        int[] buttons = {R.id.share_icon, R.id.share_icon_friend};
        String[] toasts = {"WEIXIN 分享成功啦", "WEIXIN_CIRCLE 分享成功啦"};
        for (int i = 0; i < 2; i++) {
            // The right text view opens the share panel; the empty wait then lets it be shown
            // before a button in it is clicked.
            a.getRightTextView().performClick();
            TestServer.idleUntil(() -> true);
            a.findViewById(buttons[i]).performClick();
            String toast = toasts[i];
            TestServer.idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void editOpensTheFormOfItsTypeUnlessCanEditIsZero() throws Exception {
        // Orders 4, 2 and 3 are charter, pickup and regular-bus orders, and each opens the add
        // form of its own type with the same order id.
        String[] ids = {"4", "2", "3"};
        Class<?>[] forms = {AddTaskActivity.class, AddReceiveSendTaskActivity.class, AddRegualrBusTaskActivity.class};
        for (int i = 0; i < 3; i++) {
            OrderDetailCDZSActivity a = open(ids[i]);
            a.findViewById(R.id.btn_commit).performClick();
            Intent form = started(a);
            assertEquals(forms[i].getName(), form.getComponent().getClassName());
            assertEquals(ids[i], form.getStringExtra("order_id"));
        }
        // Order 1 forbids editing, so the click shows a toast and starts no screen.
        OrderDetailCDZSActivity finished = open("1");
        finished.findViewById(R.id.btn_commit).performClick();
        assertEquals("订单已已过期或者已结款，不可操作!", ShadowToast.getTextOfLatestToast());
        assertNull(started(finished));
    }

    @Test
    public void cancelThenDeleteTheCancelledOrder() throws Exception {
        // Registered so that onList records the FliterBean events the cancel posts.
        EventBus.getDefault().register(this);
        OrderDetailCDZSActivity a = open("4");
        // An order still active offers cancel; once cancelled, the same button deletes it.
        assertEquals("取消订单", text(a, R.id.btn_delete));
        a.findViewById(R.id.btn_delete).performClick();
        confirm();
        TestServer.idleUntil(a::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // A cancel only stamps deleted_at; the row stays in the table until the second step
        // removes it.
        assertTrue(server.find("orders", "id", "4").get("deleted_at").getAsLong() > 0);
        assertEquals(MainActivity_CDXM.class.getName(), started(a).getComponent().getClassName());
        // The cancel posts two filter events, type 1 then type 2, before returning to the home
        // screen.
        assertEquals(List.of(1, 2), lists);

        a = open("4");
        assertEquals("删除订单", text(a, R.id.btn_delete));
        a.findViewById(R.id.btn_delete).performClick();
        confirm();
        TestServer.idleUntil(a::isFinishing);
        assertEquals("订单已删除", ShadowToast.getTextOfLatestToast());
        // After the delete, find returns null because the row itself is gone.
        assertNull(server.find("orders", "id", "4"));
    }

    @Test
    public void cancelIsRefusedWhenCanCancelIsZero() throws Exception {
        OrderDetailCDZSActivity a = open("1");
        a.findViewById(R.id.btn_delete).performClick();
        assertEquals("订单已过期或者已结款，不可操作!", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any confirm dialog is built, so no dialog exists at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void finishTheTask() throws Exception {
        OrderDetailCDZSActivity a = open("4");
        a.findViewById(R.id.btn_done_mession).performClick();
        confirm();
        TestServer.idleUntil(a::isFinishing);
        // Confirming sets finished to 1 on the order and sends the user back to the home screen.
        assertEquals(1, server.find("orders", "id", "4").get("finished").getAsInt());
        assertEquals(MainActivity_CDXM.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void confirmPaymentOpensForTheOrder() throws Exception {
        OrderDetailCDZSActivity a = open("4");
        a.findViewById(R.id.tvMotifyConfirmPayment).performClick();
        Intent pay = started(a);
        assertEquals(ConfirmPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("4", pay.getStringExtra("order_id"));
    }

    @Test
    public void callsTheDriverAndTheViceDriver() throws Exception {
        OrderDetailCDZSActivity a = open("4");
        View car = row(a.getWindow().getDecorView(), R.id.rv_task, 0);
        // The call icon on the car row dials the main driver of car 0.
        car.findViewById(R.id.iv_call).performClick();
        assertEquals("tel:13800000501", started(a).getData().toString());
        // The nested rv_drivers list holds the other drivers of the car; its row 0 dials the
        // second number.
        row(car, R.id.rv_drivers, 0).findViewById(R.id.iv_call).performClick();
        Intent dial = started(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000503", dial.getData().toString());
    }

    @Test
    public void trackOpensTheMapForATrackedCar() throws Exception {
        OrderDetailCDZSActivity a = open("4");
        View d = a.getWindow().getDecorView();
        // Car row 1 has no tracking device, so the click only shows a toast.
        row(d, R.id.rv_task, 1).findViewById(R.id.tv_car_overlay).performClick();
        assertEquals("此车辆未安装跟踪设备", ShadowToast.getTextOfLatestToast());
        row(d, R.id.rv_task, 0).findViewById(R.id.tv_car_overlay).performClick();
        Intent track = started(a);
        assertEquals("4", track.getStringExtra("order_car_id"));
        // Builds the overlay screen from the intent that was actually started and keeps it in
        // screens so that tearDown destroys it.
        ActivityController<CarOverlayActivity> c = Robolectric.buildActivity(CarOverlayActivity.class, track).setup();
        screens.add(c);
        assertEquals("行车轨迹", c.get().getTv_title().getText().toString());
    }

    @Test
    public void journeyImageAndSignatureOpenTheImageViewer() throws Exception {
        OrderDetailCDZSActivity a = open("1");
        View d = a.getWindow().getDecorView();
        // Row 0 of the inner rv_list inside the first real-journey row holds the value 30.
        assertEquals("30", text(row(row(d, R.id.rv_real_journey, 0), R.id.rv_list, 0), R.id.tv_feild_value));
        a.findViewById(R.id.ivIMGJourney).performClick();
        assertEquals("http://127.0.0.1/uploads/journey.png", started(a).getStringExtra("INTENT_IMAGE_URL_TAG"));
        row(d, R.id.rv_journey, 0).findViewById(R.id.ll_con_sign).performClick();
        Intent image = started(a);
        assertEquals(ImagesDetailActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("http://127.0.0.1/uploads/sign1.png", image.getStringExtra("INTENT_IMAGE_URL_TAG"));
        // The X tag carries the index of the clicked image, 0 for the first signature.
        assertEquals(0, image.getIntExtra("INTENT_IMAGE_X_TAG", -1));
    }

    @Test
    public void busCycleDatesShowAsAMonth() throws Exception {
        OrderDetailCDZSActivity a = open("3");
        View date = row(row(a.getWindow().getDecorView(), R.id.rv_regularbus, 0), R.id.rv_dates, 0);
        date.findViewById(R.id.tv_order_cycledate).performClick();
        // The calendar is a dialog fragment added by tag, so the test waits until the fragment
        // manager has it.
        TestServer.idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("CalendarDialogFragment2") != null);
        View calendar = a.getSupportFragmentManager().findFragmentByTag("CalendarDialogFragment2").getView();
        assertEquals("2026年12月", text(calendar, R.id.tv_month));
        // 2026-12-01 is a Tuesday: two blank cells, then the 1st, selected
        View first = row(calendar, R.id.rv_days, 2);
        assertEquals("1", text(first, R.id.tv_day));
        assertEquals(Color.WHITE, ((TextView) first.findViewById(R.id.tv_day)).getCurrentTextColor());
        // Position 5 holds the 4th (two blanks, then the 1st at position 2), drawn dark grey
        // rather than the white of the selected 1st.
        assertEquals(Color.DKGRAY, ((TextView) row(calendar, R.id.rv_days, 5).findViewById(R.id.tv_day)).getCurrentTextColor());
    }
}
