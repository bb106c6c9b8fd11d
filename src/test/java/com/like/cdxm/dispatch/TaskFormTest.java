package com.like.cdxm.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.like.cdxm.R;
import com.like.cdxm.TestServer;
import com.like.cdxm.car.bean.CarIdelTimeListBean;
import com.like.cdxm.customer.bean.CustomerList;
import com.like.cdxm.dispatch.bean.FliterBean;
import com.like.cdxm.dispatch.bean.SchedualDetailEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/** What the task form tests share: launching, clicking, reading the screens and the server's store. */
public abstract class TaskFormTest {
    static final Gson GSON = new Gson();
    final List<ActivityController<?>> launched = new ArrayList<>();
    final List<String> told = new ArrayList<>();
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> c : launched) c.pause().stop().destroy();
    }

    @Subscribe
    public void on(FliterBean e) {
        told.add("fliter" + e.getFliterType());
    }

    @Subscribe
    public void on(SchedualDetailEvent e) {
        told.add("schedual");
    }

    <T extends Activity> T start(Class<T> c, Intent i) {
        ActivityController<T> ac = Robolectric.buildActivity(c, i).setup();
        launched.add(ac);
        return ac.get();
    }

    /** Starts what from started last, checking it is a c. */
    <T extends Activity> T next(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return start(c, i);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View v) {
        assertTrue(v.performClick());
        idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static <V extends View> V find(Activity a, int id) {
        return a.findViewById(id);
    }

    static void text(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Row i of a list, after a layout pass. */
    static View row(Activity a, int listId, int i) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.AT_MOST));
        d.layout(0, 0, 1080, d.getMeasuredHeight());
        return ((RecyclerView) a.findViewById(listId)).getLayoutManager().findViewByPosition(i);
    }

    /** Row i once the list has loaded it. */
    static View loadedRow(Activity a, int listId, int i) throws Exception {
        TestServer.idleUntil(() -> ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount() > i);
        return row(a, listId, i);
    }

    /** What the car chooser posts: one car with its driver and times. */
    static CarIdelTimeListBean cars(int type, String car) {
        return GSON.fromJson("{type:" + type + ",data:[" + car + "]}", CarIdelTimeListBean.class);
    }

    static final String CAR3 = "{user_car_id:'3',car_number:'川A3C718',car_source:1,driver_id:'3',driver_name:'杨帆',driver_mobile:'13800000503',"
            + "begin_at_date:'2030-05-01',begin_at_time:'08:00',end_at_date:'2030-05-01',end_at_time:'18:00'}";

    static CustomerList.DataBean.ListChar customer() {
        return GSON.fromJson("{objBean:{customer_id:1,company:'锦程国际旅行社',customer_name:'李文',customer_mobile:'13800000101',customer_yardman_id:'1'}}",
                CustomerList.DataBean.ListChar.class);
    }

    /** Types value into custom field i once the fields have loaded. */
    static void field(android.support.v4.app.FragmentActivity a, int i, String value) throws Exception {
        LinearLayout fields = (LinearLayout) a.getSupportFragmentManager().findFragmentById(R.id.feild_fragment).getView();
        TestServer.idleUntil(() -> fields.getChildCount() > i);
        ((EditText) fields.getChildAt(i).findViewById(R.id.et_feild_value)).setText(value);
    }

    JsonObject order(String id) {
        return server.find("orders", "id", id);
    }

    JsonObject lastOrder() {
        List<JsonObject> all = server.table("orders");
        return all.get(all.size() - 1);
    }

}
