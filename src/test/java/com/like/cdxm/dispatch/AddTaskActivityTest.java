/*
 * Drives the charter form AddTaskActivity and the screens it opens (customer list, contacts,
 * salesman list, place search, car chooser, driver list, image gallery) under Robolectric,
 * checking what lands in the test server's orders table. newTask opens an empty form, and filled
 * builds on it until only the notice choice remains before publishing. The tests cover publishing,
 * a car that is already taken, drafts that are saved and later published, editing, intent
 * prefills, each picker, the money total, image attachment and the order in which validation
 * messages appear. The size checks rely on the orders table starting with six rows, so a new order
 * gets id 7.
 */
package com.like.cdxm.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.like.cdxm.R;
import com.like.cdxm.TestServer;
import com.like.cdxm.dispatch.ui.activity.AddTaskActivity;
import com.like.cdxm.dispatch.ui.activity.OperatorAddTaskChooseActivity;
import com.like.cdxm.feedback.ImagesDetailActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The charter task form (AddTaskActivity) and its pickers, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AddTaskActivityTest extends TaskFormTest {

    /**
     * An empty Intent opens the form in new-task mode, which shows the "新增任务" title.
     */
    AddTaskActivity newTask() {
        return start(AddTaskActivity.class, new Intent());
    }

    /** A new task filled as far as publishing allows. */
    AddTaskActivity filled() throws Exception {
        AddTaskActivity a = newTask();
        // Start and return on the same day, with the car given at row index 0 (charter rows start
        // at 0).
        text(a, R.id.tv_choose_time, "2030-05-01");
        text(a, R.id.tv_return_time, "2030-05-01");
        EventBus.getDefault().post(cars(0, CAR3));
        EventBus.getDefault().post(customer());
        ((CompoundButton) find(a, R.id.rb_payline)).setChecked(true);
        // Fills the required custom field at index 1; customFieldsLoadAndTheRequiredOneIsAsked
        // shows the prompt that appears when it is blank.
        field(a, 1, "20");
        return a;
    }

    @Test
    public void publishesANewTaskAfterTheNotifyChoiceAndTellsTheLists() throws Exception {
        AddTaskActivity a = filled();
        assertEquals("新增任务", a.getTv_title().getText().toString());
        // The second name and phone pair is sent as the tour guide.
        text(a, R.id.et_custome_name2, "周导");
        text(a, R.id.et_custome_phone2, "13900000001");
        click(find(a, R.id.btn_commit));
        Dialog notify = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        ((CompoundButton) notify.findViewById(R.id.rb_notify2)).setChecked(true);
        click(notify.findViewById(R.id.btn_add_task));
        TestServer.idleUntil(a::isFinishing);

        JsonObject o = lastOrder();
        // The six seeded orders take ids 1 to 6, so the first new order gets 7.
        assertEquals(7, o.get("id").getAsInt());
        assertEquals(1, o.get("released").getAsInt());
        assertEquals(2, o.get("notify_type").getAsInt());
        assertEquals("锦程国际旅行社", o.get("customer_company").getAsString());
        assertEquals("周导", o.get("tour_guide_name").getAsString());
        assertEquals("川A3C718", o.getAsJsonArray("order_cars").get(0).getAsJsonObject().get("car_number").getAsString());
        // Index 1 of definable_fields matches the field index used in filled.
        assertEquals("20", o.getAsJsonArray("definable_fields").get(1).getAsJsonObject().get("value").getAsString());
        assertEquals("[fliter1, fliter2, fliter3, schedual]", told.toString());
    }

    @Test
    public void aCarTakenThenIsAnsweredWithTheBusyDialog() throws Exception {
        AddTaskActivity a = filled();
        // Car id 1 with other dates is one the server already has booked. The server refuses the
        // order, the error dialog names the clashing order, the form stays open and no order is
        // added.
        EventBus.getDefault().post(cars(0, CAR3.replace("'3'", "'1'").replace("川A3C718", "川A8K201").replace("2030-05-01", "2026-12-27")));
        ((CompoundButton) find(a, R.id.ckbNoticeType)).setChecked(true);
        click(find(a, R.id.btn_commit));
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_error_msg) != null);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_error_msg).contains("已有任务(DD202612100004)"));
        assertFalse(a.isFinishing());
        assertEquals(6, server.table("orders").size());
    }

    /**
     * The draft save asks only for the pay type, even though the times and car are empty. After
     * publishing, the draft row itself turns released, and no second order is made.
     */
    @Test
    public void savesADraftAndReopensItToPublish() throws Exception {
        AddTaskActivity a = newTask();
        text(a, R.id.et_journey, "草稿行程");
        click(find(a, R.id.btnSave));
        assertEquals("请选择支付方式", toast());
        ((CompoundButton) find(a, R.id.rb_paylater)).setChecked(true);
        click(find(a, R.id.btnSave));
        TestServer.idleUntil(a::isFinishing);
        JsonObject draft = lastOrder();
        // released 0 marks the saved draft.
        assertEquals(0, draft.get("released").getAsInt());
        assertEquals(2, draft.get("pay_type").getAsInt());

        // Reopens the draft by its id; the button then reads as publish, and the saved pay choice
        // is restored.
        AddTaskActivity.intentUnreleaseTo(a, draft.get("id").getAsString());
        AddTaskActivity b = next(a, AddTaskActivity.class);
        TestServer.idleUntil(() -> text(b.getWindow().getDecorView(), R.id.et_journey).equals("草稿行程"));
        assertEquals("修改任务", b.getTv_title().getText().toString());
        assertEquals("发　布", text(b.getWindow().getDecorView(), R.id.btn_commit));
        assertTrue(((CompoundButton) find(b, R.id.rb_paylater)).isChecked());
        text(b, R.id.tv_choose_time, "2030-05-01");
        text(b, R.id.tv_return_time, "2030-05-01");
        EventBus.getDefault().post(cars(0, CAR3));
        EventBus.getDefault().post(customer());
        field(b, 1, "5");
        ((CompoundButton) find(b, R.id.ckbNoticeType)).setChecked(true);
        click(find(b, R.id.btn_commit));
        TestServer.idleUntil(b::isFinishing);
        // The same id is now released, and the table holds only the six seeded orders plus this
        // one.
        assertEquals(1, order(draft.get("id").getAsString()).get("released").getAsInt());
        assertEquals(7, server.table("orders").size());
    }

    /**
     * Editing a published order hides the draft button, updates the money and a custom field, and
     * keeps the contact id; the table stays at six rows.
     */
    @Test
    public void editsAPublishedTaskLoadedFromTheServer() throws Exception {
        AddTaskActivity a = start(AddTaskActivity.class, new Intent().putExtra("order_id", "4"));
        // The order loads asynchronously; the test waits for the company field to fill.
        TestServer.idleUntil(() -> text(a.getWindow().getDecorView(), R.id.et_custome_company).equals("锦程国际旅行社"));
        assertEquals("修改任务", a.getTv_title().getText().toString());
        assertEquals(View.GONE, find(a, R.id.btnSave).getVisibility());
        assertEquals("川AD9F06", text(row(a, R.id.rv_task, 1), R.id.tv_gocar_will));
        field(a, 0, "32");
        // "8000" is stored as "8000.00".
        text(a, R.id.et_totalmoney, "8000");
        ((CompoundButton) find(a, R.id.ckbNoticeType)).setChecked(true);
        click(find(a, R.id.btn_commit));
        TestServer.idleUntil(a::isFinishing);
        JsonObject o = order("4");
        assertEquals("8000.00", o.get("money").getAsString());
        assertEquals(2, o.get("customer_yardman_id").getAsInt());
        assertEquals("32", o.getAsJsonArray("definable_fields").get(0).getAsJsonObject().get("value").getAsString());
        assertEquals(6, server.table("orders").size());
    }

    @Test
    public void launchPrefillsFillTheForm() throws Exception {
        // from a customer's bill (BillDetailActivity puts customer_id as text)
        AddTaskActivity bill = start(AddTaskActivity.class, new Intent().putExtra("isForeignIn", true).putExtra("customer_id", "2")
                .putExtra("custom_company", "天府软件园科技有限公司").putExtra("custom_name", "赵婷").putExtra("custom_mobile", "13800000201"));
        // The customer_id extra is a string, yet it is stored as the int 2.
        assertEquals("赵婷", text(bill.getWindow().getDecorView(), R.id.et_custome_name1));
        ((CompoundButton) find(bill, R.id.rb_payline)).setChecked(true);
        click(find(bill, R.id.btnSave));
        TestServer.idleUntil(bill::isFinishing);
        assertEquals(2, lastOrder().get("customer_id").getAsInt());

        // from a schedule day, with a car selection, a venue and a remark
        AddTaskActivity day = start(AddTaskActivity.class, new Intent().putExtra("date", "2030-05-02").putExtra("car_num", "川A6M352").putExtra("car_id", "2")
                .putExtra("travel_from_place", "成都东站").putExtra("travel_from_lat", "30.6").putExtra("travel_from_lng", "104.1").putExtra("car_remark", "早到"));
        // The schedule-day date fills the first car row's start and also the return time; car_num
        // and car_id preset that row's car.
        View r0 = row(day, R.id.rv_task, 0);
        assertEquals("川A6M352", text(r0, R.id.tv_gocar_will));
        assertEquals("2030-05-02", text(r0, R.id.tv_start_time));
        assertEquals("2030-05-02", text(day.getWindow().getDecorView(), R.id.tv_return_time));
        assertEquals("成都东站", text(day.getWindow().getDecorView(), R.id.et_venue));
        assertEquals("早到", text(day.getWindow().getDecorView(), R.id.et_back_tip));
        // A car bean passed as carideltimelistbean fills the first row, driver included.
        AddTaskActivity chosen = start(AddTaskActivity.class, new Intent().putExtra("carideltimelistbean", cars(0, CAR3)));
        assertEquals("杨帆", ((EditText) row(chosen, R.id.rv_task, 0).findViewById(R.id.et_car_driver)).getText().toString());

        // a tour order awaiting acceptance, a to-do item
        Intent tour = new Intent().putExtra("car_count_info", "大巴1辆").putExtra("tour_order_info", (java.io.Serializable) GSON.fromJson(
                "{begin_at:'2030-06-01',end_at:'2030-06-02',travel_content:'九寨沟',company:'锦程国际旅行社',name:'李文',mobile:'13800000101',team_num:'T1',money:'900'}",
                com.like.cdxm.takeorder.bean.ReceiverOrderListBean.DataBean.ListBean.class));
        AddTaskActivity t = start(AddTaskActivity.class, tour);
        // The car-count text is shown with a fixed prefix. The venue gets a fixed text, and the
        // company field is disabled because the customer comes from the tour order.
        assertEquals("车辆要求:大巴1辆", text(t.getWindow().getDecorView(), R.id.tv_carcountinfo));
        assertEquals("等候导游通知", text(t.getWindow().getDecorView(), R.id.et_venue));
        assertFalse(find(t, R.id.et_custome_company).isEnabled());
        Intent wait = new Intent().putExtra("isWaitDealIn", true).putExtra("waitDealBean", (java.io.Serializable) GSON.fromJson(
                "{travel_begin_at:'2030-07-01',customer_id:'3',customer:'青城实验学校',customer_name:'孙老师',money:'500',remark:'待办'}",
                com.like.cdxm.voice.bean.WaitDealBean.DataBean.ListBean.class));
        AddTaskActivity w = start(AddTaskActivity.class, wait);
        assertEquals("青城实验学校", text(w.getWindow().getDecorView(), R.id.et_custome_company));
        // The to-do item's travel_begin_at lands in the return-time field.
        assertEquals("2030-07-01", text(w.getWindow().getDecorView(), R.id.tv_return_time));
        assertEquals("500", text(w.getWindow().getDecorView(), R.id.et_totalmoney));
    }

    @Test
    public void choosesTheCustomerFromTheServersList() throws Exception {
        AddTaskActivity a = newTask();
        click(find(a, R.id.et_custome_company));
        Intent i = shadowOf(a).peekNextStartedActivity();
        // The customer list is opened with type 1; choosing the second row fills the company and
        // contact name and closes the list.
        assertEquals(1, i.getIntExtra("type", 0));
        Activity list = next(a, com.like.cdxm.customer.ui.CustomerListActivity.class);
        click(loadedRow(list, R.id.rv_list, 1));
        assertTrue(list.isFinishing());
        assertEquals("天府软件园科技有限公司", text(a.getWindow().getDecorView(), R.id.et_custome_company));
        assertEquals("赵婷", text(a.getWindow().getDecorView(), R.id.et_custome_name1));
    }

    @Test
    public void choosesTheCustomersContact() throws Exception {
        AddTaskActivity a = newTask();
        click(find(a, R.id.et_custome_name1));
        // Choosing a contact before a customer is set only shows a toast.
        assertEquals("请先选择客户信息", toast());
        EventBus.getDefault().post(customer());
        click(find(a, R.id.iv_select_connect_phone));
        Activity ops = next(a, com.like.cdxm.dispatch.ui.activity.OperatorAddTaskChooseActivity.class);
        // The operator list comes from the chosen customer; picking its second row fills the
        // phone, and saving sends the contact id 2.
        View second = loadedRow(ops, R.id.recyclerView, 1);
        assertEquals("计调姓名:周敏", text(second, R.id.tv_name));
        click(second);
        assertEquals("13800000102", text(a.getWindow().getDecorView(), R.id.et_custome_phone1));
        ((CompoundButton) find(a, R.id.rb_payline)).setChecked(true);
        click(find(a, R.id.btnSave));
        TestServer.idleUntil(a::isFinishing);
        assertEquals(2, lastOrder().get("customer_yardman_id").getAsInt());
    }

    /**
     * After a list has loaded once, a pull-to-refresh that returns no contacts ends the refresh
     * and empties the list.
     */
    @Test
    public void anEmptyOperatorListEndsItsRefresh() throws Exception {
        Activity ops = start(OperatorAddTaskChooseActivity.class, new Intent().putExtra("operatorId", "1"));
        loadedRow(ops, R.id.recyclerView, 1);
        // JsonObject.add replaces the existing contacts member, so the next load of customer 1
        // returns no contacts.
        server.find("customers", "customer_id", "1").add("contacts", new JsonArray());
        SmartRefreshLayout pull = find(ops, R.id.refreshLayout);
        // Dragging down from y 150 to y 450 is enough to trigger SmartRefreshLayout's refresh.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 150, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 450, 0));
        // The header hides once the refresh has finished; the list then has no row 0.
        TestServer.idleUntil(() -> pull.getRefreshHeader().getVisibility() != View.VISIBLE);
        assertNull(row(ops, R.id.recyclerView, 0));
    }

    @Test
    public void choosesAndClearsTheSalesman() throws Exception {
        AddTaskActivity a = newTask();
        click(find(a, R.id.ll_con_salesman));
        Intent i = shadowOf(a).peekNextStartedActivity();
        // The salesman list is opened in choose mode; tapping rv_con in its first row picks that
        // salesman, and the clear icon appears.
        assertTrue(i.getBooleanExtra("is_choose", false));
        Activity list = next(a, com.like.cdxm.customer.ui.SalesmanActivity.class);
        click(loadedRow(list, R.id.recyclerView, 0).findViewById(R.id.rv_con));
        assertEquals("王磊", text(a.getWindow().getDecorView(), R.id.tv_choose_salesman));
        assertEquals(View.VISIBLE, find(a, R.id.iv_salesman_clear).getVisibility());
        click(find(a, R.id.iv_salesman_clear));
        assertEquals("", text(a.getWindow().getDecorView(), R.id.tv_choose_salesman));
    }

    @Test
    public void searchesTheVenue() throws Exception {
        AddTaskActivity a = newTask();
        click(find(a, R.id.iv_select_pos));
        Activity search = next(a, com.like.cdxm.dispatch.ui.activity.InputTipCityActivity.class);
        ((EditText) find(search, R.id.keyWord)).setText("北京南");
        ListView tips = find(search, R.id.search_list);
        TestServer.idleUntil(() -> tips.getAdapter() != null && tips.getAdapter().getCount() == 2);
        // Position 1 takes the second tip; its full address becomes the venue, and the search
        // screen closes.
        tips.performItemClick(null, 1, 1);
        assertTrue(search.isFinishing());
        assertEquals("北京市丰台区北京南站", text(a.getWindow().getDecorView(), R.id.et_venue));
    }

    @Test
    public void choosesCarsAndDriversAndTheTotalFollowsTheRows() throws Exception {
        AddTaskActivity a = newTask();
        text(a, R.id.tv_choose_time, "2030-05-01");
        text(a, R.id.tv_return_time, "2030-05-02");
        click(row(a, R.id.rv_task, 0).findViewById(R.id.rl_goingcar));
        Intent i = shadowOf(a).peekNextStartedActivity();
        // The car chooser receives the form's start date.
        assertEquals("2030-05-01", i.getStringExtra("start_time"));
        Activity chooser = next(a, com.like.cdxm.car.ui.activity.ChooseCarSendOrderActivity.class);
        ((CheckBox) loadedRow(chooser, R.id.rv_list, 2).findViewById(R.id.ckb_car)).setChecked(true);
        ((CheckBox) row(chooser, R.id.rv_list, 3).findViewById(R.id.ckb_car)).setChecked(true);
        click(find(chooser, R.id.tv_sure));
        assertEquals("川A3C718", text(row(a, R.id.rv_task, 0), R.id.tv_gocar_will));
        assertEquals("川AD9F06", text(row(a, R.id.rv_task, 1), R.id.tv_gocar_will));
        // Two checked cars become two rows in the order they were listed; the second row shows
        // iv_source.
        assertEquals(View.VISIBLE, row(a, R.id.rv_task, 1).findViewById(R.id.iv_source).getVisibility());

        click(row(a, R.id.rv_task, 1).findViewById(R.id.iv_select_connect));
        Activity drivers = next(a, com.like.cdxm.driver.ui.CDXMDriverListActivity.class);
        click(loadedRow(drivers, R.id.rv_list, 1));
        assertEquals("何志强", ((EditText) row(a, R.id.rv_task, 1).findViewById(R.id.et_car_driver)).getText().toString());
        // btn_add_back_driver adds the driver picked next as a vice driver in row 0's own list.
        click(row(a, R.id.rv_task, 0).findViewById(R.id.btn_add_back_driver));
        click(loadedRow(next(a, com.like.cdxm.driver.ui.CDXMDriverListActivity.class), R.id.rv_list, 0));
        View vice = ((RecyclerView) row(a, R.id.rv_task, 0).findViewById(R.id.rv_drivers)).getLayoutManager().findViewByPosition(0);
        assertEquals("马建国", ((EditText) vice.findViewById(R.id.et_car_driver)).getText().toString());

        ((EditText) row(a, R.id.rv_task, 0).findViewById(R.id.et_car_revenue_money)).setText("100.5");
        ((EditText) row(a, R.id.rv_task, 1).findViewById(R.id.et_car_revenue_money)).setText(".");
        // "." counts as 0 and "100.5" shows in the total as 100. Replacing "." with 200 then shows
        // 300.
        assertEquals("100", text(a.getWindow().getDecorView(), R.id.et_totalmoney));
        ((EditText) row(a, R.id.rv_task, 1).findViewById(R.id.et_car_revenue_money)).setText("200");
        assertEquals("300", text(a.getWindow().getDecorView(), R.id.et_totalmoney));
        // Removing row 1 leaves one row.
        click(row(a, R.id.rv_task, 1).findViewById(R.id.btn_removeday));
        assertEquals(1, ((RecyclerView) find(a, R.id.rv_task)).getAdapter().getItemCount());
    }

    @Test
    public void attachesPreviewsAndRemovesTheJourneyImage() throws Exception {
        AddTaskActivity a = newTask();
        // Writes a three-byte file where the gallery can list it, so the picker has one item to
        // choose.
        File pic = new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "journey.png");
        pic.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(new byte[]{1, 2, 3});
        }
        click(find(a, R.id.ivAddIMGJourney));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        PictureSelectorActivity gallery = start(PictureSelectorActivity.class, pick);
        // The gallery's content root holds the list at child 0 and the confirm button at child 1;
        // confirming sets the result that is fed back to the form.
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(0)).performItemClick(null, 0, 0);
        root.getChildAt(1).performClick();
        shadowOf(a).receiveResult(pick, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // The preview becomes visible once the image has been uploaded; its URL points under the
        // server's uploads/ path.
        TestServer.idleUntil(() -> find(a, R.id.rlConIMG).getVisibility() == View.VISIBLE);
        click(find(a, R.id.ivIMGJourney));
        String url = shadowOf(a).peekNextStartedActivity().getStringExtra("INTENT_IMAGE_URL_TAG");
        assertTrue(url, url.startsWith(server.url() + "uploads/"));
        assertFalse(next(a, ImagesDetailActivity.class).isFinishing());
        ((CompoundButton) find(a, R.id.rb_payline)).setChecked(true);
        click(find(a, R.id.btnSave));
        TestServer.idleUntil(a::isFinishing);
        // The uploaded URL is saved as travel_content_image.
        assertEquals(url, lastOrder().get("travel_content_image").getAsString());

        AddTaskActivity b = newTask();
        click(find(b, R.id.ivAddIMGJourney));
        // Reuses the first gallery's result intent with RESULT_OK, skipping a second gallery run.
        shadowOf(b).receiveResult(shadowOf(b).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        TestServer.idleUntil(() -> find(b, R.id.rlConIMG).getVisibility() == View.VISIBLE);
        click(find(b, R.id.ivDel));
        // ivDel hides the preview as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, find(b, R.id.rlConIMG).getVisibility());
    }

    @Test
    public void customFieldsLoadAndTheRequiredOneIsAsked() throws Exception {
        AddTaskActivity a = filled();
        // Clearing index 1 while filling index 0 shows that only the required field is checked.
        field(a, 1, "");
        field(a, 0, "CA4101");
        click(find(a, R.id.btn_commit));
        assertEquals("请填写自定义字段:用车人数", toast());
        LinearLayout fields = (LinearLayout) a.getSupportFragmentManager().findFragmentById(R.id.feild_fragment).getView();
        // The required field's label carries a leading "*".
        assertEquals("*用车人数", text(fields.getChildAt(1), R.id.tv_feild_name));
    }

    /**
     * Walks the charter checks one by one, fixing only the reported item each time, and ends by
     * checking how the amounts are formatted.
     */
    @Test
    public void theFormRefusesWhatIsMissingOrWrongInOrder() throws Exception {
        AddTaskActivity a = newTask();
        click(find(a, R.id.btn_commit));
        assertEquals("请先选择用车时间", toast());
        text(a, R.id.tv_choose_time, "2030-05-02");
        click(find(a, R.id.btn_commit));
        assertEquals("请先选择预计结束时间", toast());
        text(a, R.id.tv_return_time, "2030-05-01");
        // With the return date before the start date, the car chooser shows a toast instead of
        // opening.
        click(row(a, R.id.rv_task, 0).findViewById(R.id.rl_goingcar));
        assertEquals("用车时间不能晚于结束时间", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
        text(a, R.id.tv_return_time, "2030-05-02");
        click(find(a, R.id.btn_commit));
        assertEquals("请选择第1条出行车辆", toast());
        EventBus.getDefault().post(cars(0, "{user_car_id:'3',car_number:'川A3C718',begin_at_date:'2030-05-02',end_at_date:'2030-05-02'}"));
        click(find(a, R.id.btn_commit));
        // A car with dates but no times is refused, naming its plate.
        assertEquals("请选择车辆川A3C718 的开始时间", toast());
        EventBus.getDefault().post(cars(0, "{user_car_id:'3',car_number:'川A3C718',begin_at_date:'2030-05-02',begin_at_time:'08:00',end_at_date:'2030-05-02',end_at_time:'09:00'}"));
        ((EditText) row(a, R.id.rv_task, 0).findViewById(R.id.et_salesman_rebate)).setText("05");
        click(find(a, R.id.btn_commit));
        assertEquals("车辆川A3C718的业务员返佣填写有误", toast());
        ((EditText) row(a, R.id.rv_task, 0).findViewById(R.id.et_salesman_rebate)).setText("15");
        ((EditText) row(a, R.id.rv_task, 0).findViewById(R.id.et_custom_revenue)).setText("25");
        click(find(a, R.id.btn_commit));
        assertEquals("请输入车辆川A3C718的司机姓名", toast());
        ((EditText) row(a, R.id.rv_task, 0).findViewById(R.id.et_car_driver)).setText("杨帆");
        click(find(a, R.id.btn_commit));
        assertEquals("请输入车辆川A3C718的司机联系方式", toast());
        ((EditText) row(a, R.id.rv_task, 0).findViewById(R.id.et_driver_phone)).setText("13800000503");
        click(find(a, R.id.btn_commit));
        assertEquals("单位名称不能为空", toast());
        text(a, R.id.et_custome_company, "散客");
        click(find(a, R.id.btn_commit));
        assertEquals("客户信息-联系人姓名不能为空", toast());
        text(a, R.id.et_custome_name1, "王先生");
        click(find(a, R.id.btn_commit));
        assertEquals("客户信息-联系方式不能为空", toast());
        text(a, R.id.et_custome_phone1, "13700000000");
        // "12345" fails the passenger phone check, which runs after the customer phone is filled.
        text(a, R.id.et_custome_phone2, "12345");
        click(find(a, R.id.btn_commit));
        assertEquals("乘客联系方式格式不正确", toast());
        text(a, R.id.et_custome_phone2, "13900000001");
        click(find(a, R.id.btn_commit));
        assertEquals("请选择支付方式", toast());
        ((CompoundButton) find(a, R.id.rb_payline)).setChecked(true);
        ((CompoundButton) find(a, R.id.rb_invoice_need)).setChecked(true);
        click(find(a, R.id.btn_commit));
        assertEquals("请输入开票金额", toast());
        text(a, R.id.et_invoice_money, "400");
        field(a, 1, "8");
        ((CompoundButton) find(a, R.id.ckbNoticeType)).setChecked(true);
        click(find(a, R.id.btn_commit));
        TestServer.idleUntil(a::isFinishing);
        JsonObject o = lastOrder();
        assertEquals("25.00", o.get("rebate").getAsString());
        assertEquals("15.00", o.get("salesman_rebate").getAsString());
        assertEquals("400.00", o.get("invoice_money").getAsString());
    }
}
