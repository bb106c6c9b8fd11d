/*
 * Drives AddReceiveSendTaskActivity under Robolectric through its two-leg shuttle flow, where the
 * pick leg and the send leg each get times, places, cars and drivers, and then checks the order
 * JSON that the test server stores. The helpers item and edit return the form's custom views, and
 * place posts a CityLatlngEvent on the default EventBus in place of a pick from the place search.
 * legsAndCustomer fills every field both legs need except cars, drivers and custom fields. The
 * tests post events and read the form on the very next line, so they depend on each post reaching
 * the activity before that line runs.
 */
package com.like.cdxm.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.like.cdxm.R;
import com.like.cdxm.TestServer;
import com.like.cdxm.car.ui.activity.ChooseCarSendOrderActivity;
import com.like.cdxm.dispatch.bean.CityLatlngEvent;
import com.like.cdxm.dispatch.ui.activity.AddReceiveSendTaskActivity;
import com.like.cdxm.dispatch.ui.activity.InputTipCityActivity;
import com.like.cdxm.dispatch.view.customtxtedit.CustomEditText;
import com.like.cdxm.dispatch.view.customtxtedit.CustomItemText;
import com.like.cdxm.driver.ui.CDXMDriverListActivity;
import com.like.cdxm.voice.bean.WaitDealBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shuttle task form (AddReceiveSendTaskActivity): pick and send legs, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AddReceiveSendTaskActivityTest extends TaskFormTest {

    /**
     * findViewById is generic, so the cast to CustomItemText happens at the call site; an id that
     * names another view type fails there with ClassCastException.
     */
    static CustomItemText item(Activity a, int id) {
        return a.findViewById(id);
    }

    static CustomItemText item(View v, int id) {
        return v.findViewById(id);
    }

    static CustomEditText edit(View v, int id) {
        return v.findViewById(id);
    }

    /**
     * The published place joins the city and the name, so place(1, "地点1") ends up as
     * travel_from_place "成都地点1". In eachLegIsCheckedInTurn, types 1 and 3 answer the pick leg's
     * two place prompts and types 4 and 6 answer the send leg's.
     */
    static void place(int type, String name) {
        CityLatlngEvent e = new CityLatlngEvent();
        e.setType(type);
        e.setTravel_from_place("成都");
        e.setTravel_from_place_name(name);
        e.setTravel_from_lnglat("30.6,104.1");
        // Types 2 and 5 are pathway points and carry position -2, the same value
        // btn_add_pathpoint2 puts on the search intent; every other type carries -1.
        e.setPosition(type == 2 || type == 5 ? -2 : -1);
        EventBus.getDefault().post(e);
    }

    /**
     * An Intent with no extras opens the form in new-task mode, which theTitleShowsTheMode checks
     * through the title.
     */
    AddReceiveSendTaskActivity newTask() {
        return start(AddReceiveSendTaskActivity.class, new Intent());
    }

    /** Both legs' times and places, the customer and the pay type. */
    void legsAndCustomer(AddReceiveSendTaskActivity a) {
        // The times are written straight into the items rather than through a picker. The
        // published order's overall begin and end are the pick leg's start (08:00 on day one) and
        // the send leg's end (17:00 two days later).
        item(a, R.id.cit_start_time).setTextRight("2030-05-01 08:00");
        item(a, R.id.cit_end_time).setTextRight("2030-05-01 10:00");
        item(a, R.id.cit_start_time2).setTextRight("2030-05-03 15:00");
        item(a, R.id.cit_end_time2).setTextRight("2030-05-03 17:00");
        // Posts the pick start, pick end, send start and send end, in that order.
        for (int t : new int[]{1, 3, 4, 6}) place(t, "地点" + t);
        EventBus.getDefault().post(customer());
        ((CompoundButton) find(a, R.id.rb_payline)).setChecked(true);
    }

    /**
     * Full publish path: cars come from the chooser for the pick leg and from an event for the
     * send leg, a driver comes from the driver list, and the notify dialog is answered.
     */
    @Test
    public void publishesANewShuttleTaskWithBothLegs() throws Exception {
        AddReceiveSendTaskActivity a = newTask();
        legsAndCustomer(a);
        // Index 1 is the required custom field; publishing stops with a prompt naming it when it
        // is empty.
        field(a, 1, "12");
        // Tapping the first pick-leg car row opens the car chooser with type 1, which marks the
        // pick leg.
        item(row(a, R.id.rv_gcars, 0), R.id.cit_goingcar).getRightTextView().performClick();
        Intent i = shadowOf(a).peekNextStartedActivity();
        assertEquals(1, i.getIntExtra("type", 0));
        ChooseCarSendOrderActivity chooser = next(a, ChooseCarSendOrderActivity.class);
        ((CheckBox) loadedRow(chooser, R.id.rv_list, 2).findViewById(R.id.ckb_car)).setChecked(true);
        click(find(chooser, R.id.tv_sure));
        assertEquals("川A3C718", item(row(a, R.id.rv_gcars, 0), R.id.cit_goingcar).getTextRight());
        // CAR3 is rewritten to car id 2 with another plate and posted with leg 2, so the send leg
        // gets its car without going through the chooser.
        EventBus.getDefault().post(cars(2, CAR3.replace("'3'", "'2'").replace("川A3C718", "川A6M352")));
        // The driver picker opened from a send-leg row carries tasktype 2. The pick, made on the
        // fourth driver listed, lands only in that row; the pick leg keeps the driver that came
        // with CAR3.
        edit(row(a, R.id.rv_gcars2, 0), R.id.cet_maindriver).getIvSelected().performClick();
        assertEquals(2, shadowOf(a).peekNextStartedActivity().getIntExtra("tasktype", 0));
        click(loadedRow(next(a, CDXMDriverListActivity.class), R.id.rv_list, 3));
        assertEquals("罗军", edit(row(a, R.id.rv_gcars2, 0), R.id.cet_maindriver).getEditText());
        assertEquals("杨帆", edit(row(a, R.id.rv_gcars, 0), R.id.cet_maindriver).getEditText());
        // ckbNoticeType is left unchecked, so commit first shows the notify DialogFragment tagged
        // "dialog". Its btn_add_task sends the order, and the activity finishes once the save has
        // gone through.
        click(find(a, R.id.btn_commit));
        Dialog notify = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        ((CompoundButton) notify.findViewById(R.id.rb_notify1)).setChecked(true);
        click(notify.findViewById(R.id.btn_add_task));
        TestServer.idleUntil(a::isFinishing);

        JsonObject o = lastOrder();
        // order_type 2 is the shuttle type; SHUTTLE below carries the same value.
        assertEquals(2, o.get("order_type").getAsInt());
        assertEquals("2030-05-01 08:00", o.get("travel_begin_at").getAsString());
        assertEquals("2030-05-03 17:00", o.get("travel_end_at").getAsString());
        assertEquals("成都地点1", o.get("travel_from_place").getAsString());
        JsonObject send = o.getAsJsonObject("send_order_cars");
        assertEquals("成都地点6", send.getAsJsonObject("travels").get("travel_to_place").getAsString());
        assertEquals("罗军", send.getAsJsonArray("driver_cars").get(0).getAsJsonObject().get("driver_name").getAsString());
        // One order_cars entry per leg's car.
        assertEquals(2, o.getAsJsonArray("order_cars").size());
        // The shuttle path records these three notifications; the charter publish in
        // AddTaskActivityTest also records fliter3.
        assertEquals("[fliter1, fliter2, schedual]", told.toString());
    }

    /**
     * A to-do entry keeps its backlog id. Removing one vice driver leaves the other two, and the
     * commission typed on the send leg is sent formatted.
     */
    @Test
    public void aToDoTaskKeepsItsBacklogViceDriversAndSendLegCommission() throws Exception {
        WaitDealBean.DataBean.ListBean todo = GSON.fromJson("{backlog_id:'5'}", WaitDealBean.DataBean.ListBean.class);
        // isWaitDealIn with a WaitDealBean that holds only backlog_id '5' starts the form from a
        // to-do item.
        AddReceiveSendTaskActivity a = start(AddReceiveSendTaskActivity.class, new Intent().putExtra("isWaitDealIn", true).putExtra("waitDealBean", todo));
        legsAndCustomer(a);
        field(a, 1, "12");
        // Adds three vice drivers to the pick-leg car. Clicking the selected icon on the first
        // vice-driver row removes that driver, which leaves the last two in the order.
        EventBus.getDefault().post(cars(1, CAR3.replace("}", ",vice_drivers:[{driver_name:'罗军'},{driver_name:'马建国'},{driver_name:'何志强'}]}")));
        EventBus.getDefault().post(cars(2, "{user_car_id:'2',car_number:'川A6M352',car_source:2,driver_name:'何志强',driver_mobile:'13800000502'}"));
        RecyclerView vice = row(a, R.id.rv_gcars, 0).findViewById(R.id.rv_drivers);
        click(edit(vice.getLayoutManager().findViewByPosition(0), R.id.cet_car_driver).getIvSelected());
        // "30" is sent as salesman_rebate "30.00", always with two decimals.
        edit(row(a, R.id.rv_gcars2, 0), R.id.cet_salesman_commission).getEditTxt().setText("30");
        ((CompoundButton) find(a, R.id.ckbNoticeType)).setChecked(true);
        // With ckbNoticeType checked, the commit sends the order directly, without the notify
        // dialog that the first test answers.
        click(find(a, R.id.btn_commit));
        TestServer.idleUntil(a::isFinishing);

        JsonObject o = lastOrder();
        assertEquals("5", o.get("backlog_id").getAsString());
        assertEquals("30.00", o.get("salesman_rebate").getAsString());
        assertEquals("[{\"driver_name\":\"马建国\"},{\"driver_name\":\"何志强\"}]",
                o.getAsJsonObject("pick_order_cars").getAsJsonArray("driver_cars").get(0).getAsJsonObject().get("vice_drivers").toString());
    }

    /**
     * A published shuttle order, id 7, with both legs and one pathway point on the pick leg,
     * seeded for the edit tests.
     */
    static final String SHUTTLE = "{id:7,order_num:'DD203005010007',order_type:2,released:1,finished:0,customer_id:1,customer_yardman_id:2,"
            + "customer_company:'锦程国际旅行社',customer_name:'周敏',customer_mobile:'13800000102',money:'800.00',pay_type:2,need_invoice:'0',"
            + "travel_begin_at:'2030-05-01 08:00',travel_end_at:'2030-05-03 17:00',definable_fields:[{name:'用车人数',value:'9',is_required:1}],"
            + "pick_order_cars:{travel_begin_at:'2030-05-01 08:00',travel_end_at:'2030-05-01 10:00',travels:{travel_from_place:'双流机场',travel_to_place:'春熙路',"
            + "travel_pathway:[{travel_from_place:'天府广场',travel_from_lat:30.66,travel_from_lng:104.07}]},driver_cars:[{user_car_id:3,car_number:'川A3C718',driver_id:3,"
            + "driver_name:'杨帆',driver_mobile:'13800000503',car_source:1}]},"
            + "send_order_cars:{travel_begin_at:'2030-05-03 15:00',travel_end_at:'2030-05-03 17:00',travels:{travel_from_place:'春熙路',travel_to_place:'成都东站'},"
            + "driver_cars:[{user_car_id:2,car_number:'川A6M352',driver_id:2,driver_name:'何志强',driver_mobile:'13800000502',car_source:1}]}}";

    @Test
    public void editsAPublishedShuttleTaskKeepingItsContact() throws Exception {
        // This adds a seventh row to the orders table; the size check at the end proves that the
        // edit updated this row instead of inserting a new one.
        server.table("orders").add(JsonParser.parseString(SHUTTLE).getAsJsonObject());
        AddReceiveSendTaskActivity a = start(AddReceiveSendTaskActivity.class, new Intent().putExtra("order_id", "7"));
        // Loading is asynchronous, so the test waits until the customer name shows before reading
        // any field.
        TestServer.idleUntil(() -> item(a, R.id.cet_customer_name).getTextRight().equals("周敏"));
        assertEquals("2030-05-03 15:00", item(a, R.id.cit_start_time2).getTextRight());
        assertEquals("双流机场", item(a, R.id.cit_start_location).getTextRight());
        assertEquals("何志强", edit(row(a, R.id.rv_gcars2, 0), R.id.cet_maindriver).getEditText());
        assertEquals("天府广场", item(row(a, R.id.rv_pathpoints, 0), R.id.cit_path_point).getTextRight());
        assertEquals("修　改", ((android.widget.TextView) find(a, R.id.btn_commit)).getText().toString());
        // cet_money is looked up from the decor view because edit takes a View, not an Activity.
        edit(a.getWindow().getDecorView(), R.id.cet_money).setEditText("900");
        ((CompoundButton) find(a, R.id.ckbNoticeType)).setChecked(true);
        click(find(a, R.id.btn_commit));
        TestServer.idleUntil(a::isFinishing);
        JsonObject o = server.find("orders", "id", "7");
        assertEquals("900.00", o.get("money").getAsString());
        // The contact id was never touched in the form, yet it survives the save because it comes
        // from the loaded order.
        assertEquals(2, o.get("customer_yardman_id").getAsInt());
        // The pathway point's latitude goes back to the server unchanged; the delta of 0 requires
        // an exact match.
        assertEquals(30.66, o.getAsJsonObject("pick_order_cars").getAsJsonObject("travels").getAsJsonArray("travel_pathway")
                .get(0).getAsJsonObject().get("travel_from_lat").getAsDouble(), 0);
        assertEquals(7, server.table("orders").size());
    }

    /**
     * Send-leg pathway points are added from the search and from an event, then one is removed;
     * the pick-leg list stays empty throughout.
     */
    @Test
    public void addsAndRemovesPathwayPoints() throws Exception {
        AddReceiveSendTaskActivity a = newTask();
        click(find(a, R.id.btn_add_pathpoint2));
        Intent i = shadowOf(a).peekNextStartedActivity();
        assertEquals(5, i.getIntExtra("type", 0));
        assertEquals(-2, i.getIntExtra("position", 0));
        Activity search = next(a, InputTipCityActivity.class);
        ((EditText) find(search, R.id.keyWord)).setText("故宫");
        ListView tips = find(search, R.id.search_list);
        // The search is answered asynchronously; the test clicks only once both tips are listed.
        TestServer.idleUntil(() -> tips.getAdapter() != null && tips.getAdapter().getCount() == 2);
        // Position 1 picks the second tip, and its full address becomes the first pathway point.
        tips.performItemClick(null, 1, 1);
        place(5, "宽窄巷子");
        RecyclerView points = find(a, R.id.rv_pathpoints2);
        assertEquals(2, points.getAdapter().getItemCount());
        CustomItemText first = item(row(a, R.id.rv_pathpoints2, 0), R.id.cit_path_point);
        assertEquals("北京市东城区故宫博物院", first.getTextRight());
        // Removing the first point moves the point that came from the event up to index 0.
        click(first.getIvSelected());
        assertEquals("成都宽窄巷子", item(row(a, R.id.rv_pathpoints2, 0), R.id.cit_path_point).getTextRight());
        assertEquals(1, points.getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) find(a, R.id.rv_pathpoints)).getAdapter().getItemCount());
    }

    @Test
    public void theTitleShowsTheMode() throws Exception {
        assertEquals("新增班车任务", newTask().getTv_title().getText().toString());
        server.table("orders").add(JsonParser.parseString(SHUTTLE).getAsJsonObject());
        AddReceiveSendTaskActivity edit = start(AddReceiveSendTaskActivity.class, new Intent().putExtra("order_id", "7"));
        assertEquals("修改班车任务", edit.getTv_title().getText().toString());
        // Waits for the edit load to finish so that no request is still pending when the test
        // ends.
        TestServer.idleUntil(() -> item(edit, R.id.cet_customer_name).getTextRight().equals("周敏"));
    }

    /**
     * Each click of commit must report the first thing still missing, so the steps prove the order
     * of the checks. Each entry holds the expected toast and the fix for it. Entries with three
     * parts name an item id by its resource name and the time to set, a two-part entry with a
     * number posts a place of that type, and the other keys are handled in the switch.
     */
    @Test
    public void eachLegIsCheckedInTurn() throws Exception {
        AddReceiveSendTaskActivity a = newTask();
        String[][] steps = {
                {"请选择接站开始时间", "cit_start_time", "2030-05-01 08:00"}, {"请选择接站预计结束时间", "cit_end_time", "2030-05-01 10:00"},
                {"请选择接站起点", "1"}, {"请选择接站终点", "3"}, {"请选择接站第1条出行车辆", "car1"},
                {"请选择送站开始时间", "cit_start_time2", "2030-05-03 15:00"}, {"请选择送站预计结束时间", "cit_end_time2", "2030-05-03 17:00"},
                {"请选择送站起点", "4"}, {"请选择送站终点", "6"}, {"请选择送站第1条出行车辆", "car2"},
                {"请输入车辆川A6M352的司机姓名", "driver"}, {"请输入车辆川A6M352的司机联系方式", "mobile"}, {"单位名称不能为空", "customer"},
                {"请选择支付方式", "pay"}, {"请填写自定义字段:用车人数", "field"}};
        for (String[] s : steps) {
            click(find(a, R.id.btn_commit));
            assertEquals(s[0], toast());
            // The send row is looked up on every pass; it is used only in the driver and mobile
            // steps, after the send car has been posted.
            View car2 = row(a, R.id.rv_gcars2, 0);
            switch (s[1]) {
                case "car1":
                    EventBus.getDefault().post(cars(1, CAR3));
                    break;
                case "car2":
                    // The send car arrives with no driver name or mobile, which produces the next
                    // two prompts.
                    EventBus.getDefault().post(cars(2, "{user_car_id:'2',car_number:'川A6M352',car_source:1}"));
                    break;
                case "driver":
                    edit(car2, R.id.cet_maindriver).getEditTxt().setText("何志强");
                    break;
                case "mobile":
                    edit(car2, R.id.cet_maindriver_mobile).getEditTxt().setText("13800000502");
                    break;
                case "customer":
                    EventBus.getDefault().post(customer());
                    break;
                case "pay":
                    ((CompoundButton) find(a, R.id.rb_paylater)).setChecked(true);
                    break;
                case "field":
                    field(a, 1, "3");
                    break;
                default:
                    // getIdentifier turns a name such as "cit_start_time" into its R.id value.
                    if (s.length == 3) item(a, a.getResources().getIdentifier(s[1], "id", a.getPackageName())).setTextRight(s[2]);
                    else place(Integer.parseInt(s[1]), "地点");
            }
        }
        ((CompoundButton) find(a, R.id.ckbNoticeType)).setChecked(true);
        click(find(a, R.id.btn_commit));
        TestServer.idleUntil(a::isFinishing);
        // rb_paylater is sent as pay_type 2.
        assertEquals(2, lastOrder().get("pay_type").getAsInt());
    }
}
