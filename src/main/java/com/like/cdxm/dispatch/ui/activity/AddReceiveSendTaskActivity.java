/*
 * Lets the user create or edit an order made of two legs, sent as pick_order_cars and
 * send_order_cars, each with start and end times, start and end places, optional via points and a
 * list of cars with drivers. When an order_id extra is present the presenter loads the order and
 * updateView fills the form; otherwise the form starts blank and the custom field fragment loads
 * its own list. Choices made on other screens (customer, contact, salesman, places, cars, drivers)
 * come back as EventBus events that write into shared fields and into the car and path lists the
 * adapters display. Submitting runs fliterData, which validates both legs and the customer block
 * and builds the params map. It then either sends at once or opens a dialog whose callback adds
 * notify settings and sends. The presenter's reply refreshes other screens and closes this one, or
 * reports the error.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview_wbj.builder.TimePickerBuilder;
import com.bigkoo.pickerview_wbj.listener.OnTimeSelectListener;
import com.example.baocar.base.BaseActivity;
import com.example.baocar.utils.GsonUtil;
import com.example.baocar.utils.LogUtil;
import com.example.baocar.utils.StringUtils;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.CustomDialog;
import com.like.cdxm.R;
import com.like.cdxm.car.bean.CarIdelTimeListBean;
import com.like.cdxm.car.ui.activity.ChooseCarSendOrderActivity;
import com.like.cdxm.customer.bean.CustomerList;
import com.like.cdxm.customer.bean.SalesmanBeanEvent;
import com.like.cdxm.customer.ui.CustomerListActivity;
import com.like.cdxm.customer.ui.SalesmanActivity;
import com.like.cdxm.customfeild.bean.CustomFeildListBean;
import com.like.cdxm.customfeild.ui.CustomFeildFragment;
import com.like.cdxm.dispatch.adapter.PathAdapter;
import com.like.cdxm.dispatch.adapter.ReceSendAdapter;
import com.like.cdxm.dispatch.bean.CityLatlngEvent;
import com.like.cdxm.dispatch.bean.EventChooseCustomerBean;
import com.like.cdxm.dispatch.bean.FliterBean;
import com.like.cdxm.dispatch.bean.HomeSchedualBean;
import com.like.cdxm.dispatch.bean.OperatorNameMobile;
import com.like.cdxm.dispatch.bean.OrderCarsBean;
import com.like.cdxm.dispatch.bean.PathPointBean;
import com.like.cdxm.dispatch.bean.ReceSendCarsBean;
import com.like.cdxm.dispatch.bean.SchedualDetailEvent;
import com.like.cdxm.dispatch.bean.SendOrderResultBean;
import com.like.cdxm.dispatch.bean.TaskOrderInfoBean;
import com.like.cdxm.dispatch.bean.TravelsBean;
import com.like.cdxm.dispatch.presenter.ReceiveSendPresenterImpl;
import com.like.cdxm.dispatch.ui.fragment.SendOrderDialogFragment;
import com.like.cdxm.dispatch.view.IAddReceiveSendTaskView;
import com.like.cdxm.dispatch.view.customtxtedit.CustomEditText;
import com.like.cdxm.dispatch.view.customtxtedit.CustomItemText;
import com.like.cdxm.takeorder.bean.TakeOrderRefreshEvent;
import com.like.cdxm.voice.bean.WaitDealBean;
import com.like.cdxm.voice.bean.WaitDealEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen controller that is also the presenter's view (IAddReceiveSendTaskView) and the send
 * dialog's callback. Everything it submits is held in its own fields: two car lists, two via point
 * lists, place and coordinate strings for each leg's ends, and ids received through events. The
 * suffix 1 on fields, adapters and methods belongs to the first leg (shuttle_type 1) and the
 * suffix 2 to the second leg (shuttle_type 2). The two halves are parallel copies, so a change to
 * one usually needs the same change in the other.
 */
public class AddReceiveSendTaskActivity extends BaseActivity implements CustomItemText.IRightTextClickListener, View.OnClickListener, SendOrderDialogFragment.IClickNotifyCallBack, IAddReceiveSendTaskView {


    /**
     * Car list of the first leg, shown by mReceSendAdapter1 over carBeanLists1; rvGcars2 does the
     * same for the second leg with mReceSendAdapter2 over carBeanLists2.
     */
    @BindView(R.id.rv_gcars)
    RecyclerView rvGcars;
    @BindView(R.id.rv_gcars2)
    RecyclerView rvGcars2;
    /**
     * Via point lists: pathAdapter1 shows receiverPathPoints here and pathAdapter2 shows
     * sendPathPoints in rvPathpoints2.
     */
    @BindView(R.id.rv_pathpoints)
    RecyclerView rvPathpoints;
    @BindView(R.id.rv_pathpoints2)
    RecyclerView rvPathpoints2;
    /**
     * Created in initView with a last argument of 1 or 2 that tells the legs apart. Every change
     * to a backing list is followed by notifyDataSetChanged or notifyItemChanged on the matching
     * adapter, because the adapters read the lists directly.
     */
    private ReceSendAdapter mReceSendAdapter1, mReceSendAdapter2;
    /**
     * Cars of each leg in display order. The adapters hold these same list objects, so the code
     * clears and refills them in place and never swaps in a new list. Each list is seeded in
     * initView with one entry. fliterData sends them as driver_cars, including the money defaults
     * it writes into the entries.
     */
    private ArrayList<OrderCarsBean> carBeanLists1, carBeanLists2;

    /**
     * Used only by gotoChooseCar1/2 for a day-level check. parse reads the leading yyyy-MM-dd and
     * ignores the rest, so text such as the date followed by ' 08:30' parses to midnight of that
     * day.
     */
    private SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Matches the text the time pickers write, so the picker callbacks can parse the start and end
     * items back into Dates at minute precision.
     */
    private SimpleDateFormat sdfYMDHm = new SimpleDateFormat("yyyy-MM-dd HH:mm");


    /**
     * These items only display the chosen place. The place text and coordinate string actually
     * submitted are kept separately in travel_from_place1, travel_from_lnglat1 and their siblings.
     */
    @BindView(R.id.cit_start_location)
    CustomItemText citStartLocation;
    @BindView(R.id.cit_end_location)
    CustomItemText citEndLocation;
    @BindView(R.id.cit_start_location2)
    CustomItemText citStartLocation2;
    @BindView(R.id.cit_end_location2)
    CustomItemText citEndLocation2;
    /**
     * Set by the customer event or by a loaded order. toChooseOperator passes it to the contact
     * screen, and fliterData sends it as customer_id only when it is non-empty.
     */
    private String mCustomerid;

    /**
     * fliterData requires one of these to be checked and maps paylater to pay_type 2 and payline
     * to 1; updateView applies the same mapping in reverse.
     */
    @BindView(R.id.rb_paylater)
    RadioButton rbPaylater;
    @BindView(R.id.rb_payline)
    RadioButton rbPayline;
    /**
     * rgInvoice's listener shows cetInvoiceMoney only while rb_invoice_need is checked. While it
     * is checked, fliterData requires an invoice amount.
     */
    @BindView(R.id.rb_invoice_need)
    RadioButton rbInvoiceNeed;
    @BindView(R.id.rb_invoice_no_need)
    RadioButton rbInvoiceNoNeed;
    @BindView(R.id.rg_invoice)
    RadioGroup rgInvoice;
    @BindView(R.id.ll_con_invoice)
    LinearLayout llConInvoice;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.btn_add_pathpoint)
    Button btnAddPathpoint;
    @BindView(R.id.btn_add_pathpoint2)
    Button btnAddPathpoint2;
    /**
     * Sent as customer_driver_see and tour_driver_see, '1' when checked and '0' otherwise;
     * updateView checks each one only when the loaded value is exactly '1'.
     */
    @BindView(R.id.ckb_custom_isvisialbe)
    AppCompatCheckBox ckbCustomIsvisialbe;
    @BindView(R.id.ckb_passenger_isvisiable)
    AppCompatCheckBox ckbPassengerIsvisiable;


    /**
     * Hold 'yyyy-MM-dd HH:mm' text written by the pickers or by updateView. fliterData splits this
     * text at the space into a date part and a time part.
     */
    @BindView(R.id.cit_start_time)
    CustomItemText citStartTime;
    @BindView(R.id.cit_end_time)
    CustomItemText citEndTime;
    @BindView(R.id.cit_start_time2)
    CustomItemText citStartTime2;
    @BindView(R.id.cit_end_time2)
    CustomItemText citEndTime2;


    /**
     * Filled by the customer and contact events or by updateView. The company text also gates
     * contact selection in toChooseOperator.
     */
    @BindView(R.id.cet_customer_company)
    CustomItemText cetCustomerCompany;
    @BindView(R.id.cet_customer_name)
    CustomItemText cetCustomerName;
    @BindView(R.id.cet_customer_mobile)
    CustomItemText cetCustomerMobile;
    @BindView(R.id.cet_deposit)
    CustomEditText cetDeposit;
    @BindView(R.id.cet_imprest)
    CustomEditText cetImprest;
    @BindView(R.id.cit_salesman)
    CustomItemText citSalesman;


    @BindView(R.id.cet_tour_guide_mobile)
    CustomEditText cetTourGuideMobile;
    @BindView(R.id.cet_tour_guide_name)
    CustomEditText cetTourGuideName;
    @BindView(R.id.cet_invoice_money)
    CustomEditText cetInvoiceMoney;
    @BindView(R.id.cet_remark)
    CustomEditText cetRemark;
    @BindView(R.id.cet_team_num)
    CustomEditText cetTeamNum;
    @BindView(R.id.cet_money)
    CustomEditText cetMoney;

    /**
     * When ckbNoticeType is checked, fliterData sends at once with notify_type 4 and skips the
     * send dialog. ckbNoticeDriver becomes notify_driver_ivr, 1 or 0.
     */
    @BindView(R.id.ckbNoticeType)
    AppCompatCheckBox ckbNoticeType;
    @BindView(R.id.ckbNoticeDriver)
    AppCompatCheckBox ckbNoticeDriver;

    /**
     * Closes the screen without submitting; nothing entered so far is kept.
     */
    @Override
    protected void leftImgClick() {
        finish();
    }

    private PathAdapter pathAdapter1, pathAdapter2;


    /**
     * Via points of the first leg, shared with pathAdapter1. The CityLatlngEvent handler appends
     * or edits entries and updateView appends loaded ones. fliterData sends this list as
     * travel_pathway only when it is non-empty.
     */
    private List<PathPointBean> receiverPathPoints = new ArrayList<>();
    /**
     * Looked up in initPresenter. It supplies the custom field list that fliterData checks for
     * required values and sends as definable_fields, and in edit mode it receives the loaded
     * fields from updateView.
     */
    private CustomFeildFragment feildFragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_receiversend;
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    /**
     * Reads the launch extras, creates the presenter and picks edit or create mode by whether
     * order_id is empty. In edit mode the presenter's reply reaches returnOrderInfoBean and then
     * updateView. In create mode the fragment loads its field list with the argument "2". initView
     * seeds both car lists from mCar_num and mCar_id, so those entries carry the launch values
     * only if this method has run first.
     */
    @Override
    public void initPresenter() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra and replaces the empty-string defaults.
        // The later checks use TextUtils.isEmpty, which treats null and empty text alike.
        order_id = intent.getStringExtra("order_id");
        mCar_num = intent.getStringExtra("car_num");
        mCar_id = intent.getStringExtra("car_id");
        mDate = intent.getStringExtra("date");
        isWaitDealIn = intent.getBooleanExtra("isWaitDealIn", false);
        receiveSendPresenter = new ReceiveSendPresenterImpl(this);

        feildFragment = (CustomFeildFragment) getSupportFragmentManager().findFragmentById(R.id.feild_fragment);

        if (!TextUtils.isEmpty(order_id)) {
            getTv_title().setText("修改班车任务");
            btnCommit.setText("修　改");
            HashMap<String, String> map = new HashMap<>();
            map.put("order_id", order_id);
            receiveSendPresenter.loadOrderInfo(map);
        } else {
            getTv_title().setText("新增班车任务");
            btnCommit.setText("发　布");

            //加载自定义字段列表
            feildFragment.requestNet("2");
        }

    }

    /**
     * Registers for EventBus, matched by the unregister in onDestroy. Then builds both car lists
     * and both via point lists with their adapters, and wires every picker and selector button.
     * Without the registration, none of the selection results from other screens would reach the
     * onMessageEvent handlers.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        isShowMSGCount(false);
        btnCommit.setOnClickListener(this);


        // Both legs start with one car entry holding the launch car number and id. A new order
        // opened for a particular car therefore already shows that car on both legs, and neither
        // list is empty at the start.
        carBeanLists1 = new ArrayList<>();
        OrderCarsBean orderCarsBean1 = new OrderCarsBean();
        orderCarsBean1.setCar_num(mCar_num);
        orderCarsBean1.setUser_car_id(mCar_id);
        carBeanLists1.add(orderCarsBean1);
        mReceSendAdapter1 = new ReceSendAdapter(this, R.layout.item_recesendcars, carBeanLists1, 1);
        rvGcars.setLayoutManager(new LinearLayoutManager(this));
        rvGcars.setAdapter(mReceSendAdapter1);


        carBeanLists2 = new ArrayList<>();
        OrderCarsBean orderCarsBean2 = new OrderCarsBean();
        orderCarsBean2.setCar_num(mCar_num);
        orderCarsBean2.setUser_car_id(mCar_id);
        carBeanLists2.add(orderCarsBean2);


        rvPathpoints.setLayoutManager(new LinearLayoutManager(this));
        pathAdapter1 = new PathAdapter(this, R.layout.item_path_point, receiverPathPoints);
        rvPathpoints.setAdapter(pathAdapter1);


        rvPathpoints2.setLayoutManager(new LinearLayoutManager(this));
        pathAdapter2 = new PathAdapter(this, R.layout.item_path_point, sendPathPoints);
        rvPathpoints2.setAdapter(pathAdapter2);


        mReceSendAdapter2 = new ReceSendAdapter(this, R.layout.item_recesendcars, carBeanLists2, 2);
        rvGcars2.setLayoutManager(new LinearLayoutManager(this));
        rvGcars2.setAdapter(mReceSendAdapter2);


        // Both time items of a leg share one picker method. The picker tells start from end by
        // comparing the clicked view with each item's right text view.
        citStartTime.setRightTextClickListener(view -> {
            selectorDateYMDHM(view);
        });
        citEndTime.setRightTextClickListener(view -> {
            selectorDateYMDHM(view);
        });


        citStartTime2.setRightTextClickListener(view -> {
            selectorDateYMDHM2(view);
        });
        citEndTime2.setRightTextClickListener(view -> {
            selectorDateYMDHM2(view);
        });


        // Location picks pass a type code and a position to toSelectPath, and the CityLatlngEvent
        // handler switches on the same codes: 1 first-leg start, 2 first-leg via point, 3
        // first-leg end, 4 second-leg start, 5 second-leg via point, 6 second-leg end. Position -1
        // marks an end point.
        citStartLocation.setRightTextClickListener(view -> {
            toSelectPath("选择接站起点", 1, -1);
        });
        btnAddPathpoint.setOnClickListener(this);


        citEndLocation.setRightTextClickListener(view -> {
            toSelectPath("选择接站终点", 3, -1);
        });


        citStartLocation2.setRightTextClickListener(view -> {
            toSelectPath("选择送站起点", 4, -1);
        });
        btnAddPathpoint2.setOnClickListener(this);

        citEndLocation2.setRightTextClickListener(view -> {
            toSelectPath("选择送站终点", 6, -1);
        });
        // Both the icon and the text of the company item open the customer list; the choice comes
        // back through the CustomerList event handler.
        cetCustomerCompany.getIvSelected().setOnClickListener(view -> {
            toChooseCompany();
        });
        cetCustomerCompany.setRightTextClickListener(view -> {
            toChooseCompany();
        });

        // Name and mobile both open contact selection, which toChooseOperator refuses until a
        // company is set.
        cetCustomerName.setRightTextClickListener(view -> {
            toChooseOperator();
        });
        cetCustomerName.getIvSelected().setOnClickListener(view -> {
            toChooseOperator();
        });
        cetCustomerMobile.setRightTextClickListener(view -> {
            toChooseOperator();
        });


        // This listener only toggles visibility. An amount already typed stays in the field but is
        // sent only when need_invoice is checked.
        rgInvoice.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.rb_invoice_need) {
                cetInvoiceMoney.setVisibility(View.VISIBLE);
            } else {
                cetInvoiceMoney.setVisibility(View.GONE);
            }
        });
        // Opens the salesman list in choosing mode; the result arrives as a SalesmanBeanEvent.
        citSalesman.setRightTextClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_choose", true);
            startActivity(SalesmanActivity.class, bundle);
        });
        citStartTime.setOnClickListener(this);
    }

    /**
     * Opens the customer list with type 1. The choice is delivered by event, not through an
     * activity result.
     */
    private void toChooseCompany() {
        Intent intent = new Intent(this, CustomerListActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * The contact screen is opened for the company name and mCustomerid, so a company must be
     * chosen first; without one this shows a toast and does nothing.
     */
    private void toChooseOperator() {
        if (TextUtils.isEmpty(cetCustomerCompany.getTextRight())) {
            ToastUtils.showMessageShort("请先选择客户信息");
            return;
        }
        OperatorAddTaskChooseActivity.intentTo(this, cetCustomerCompany.getTextRight(), mCustomerid);
    }

    /**
     * @param position carBeanLists1的脚标
     */
    public void gotoChooseCar1(int position) {
        // Opens car selection for the first leg once both times are set. A missing time shows a
        // toast and returns.
        String start_time = citStartTime.getTextRight(); //开始时间
        if (TextUtils.isEmpty(start_time)) {
            ToastUtils.showMessageShort("请选择用车时间");
            return;
        }
        String end_time = citEndTime.getTextRight(); //结束时间
        if (TextUtils.isEmpty(end_time)) {
            ToastUtils.showMessageShort("请选择预计结束时间");
            return;
        }


        // Only the date parts are compared (see sdfYMD). A start date after the end date returns 2
        // and stops here. Two times on the same day give -1 and go on whatever their hours. A
        // parse failure is printed and the car screen still opens.
        try {
            //用车时间不能晚于结束时间
            int dateInt = compareDate(sdfYMD.parse(start_time), sdfYMD.parse(end_time));
            if (dateInt == 2) {
                ToastUtils.showMessageShort("用车时间不能晚于结束时间");
                return;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // The car screen gets both times, the order id and type 1. A result event whose getType is
        // 1 is routed to fillCarIdelBean1.
        Intent intent = new Intent(this, ChooseCarSendOrderActivity.class);
        intent.putExtra("start_time", start_time);
        intent.putExtra("end_time", end_time);
        intent.putExtra("order_id", order_id);
        intent.putExtra("type", 1);

        // The 'selected' extra tells the car screen what is already chosen. It is taken from the
        // last result stored by fillCarIdelBean1; failing that, for a new order, from the car_info
        // launch extra; failing that, when editing, from every entry of carBeanLists1. Both
        // fallbacks store what they build in mCarIdelTimeListBean1, so later calls pass that
        // instead of rebuilding it.
        if (mCarIdelTimeListBean1 != null && mCarIdelTimeListBean1.getData() != null && mCarIdelTimeListBean1.getData().size() > 0) {
            //已选过车辆
            intent.putExtra("selected", mCarIdelTimeListBean1);
        } else {
            if (TextUtils.isEmpty(order_id)) {
                //新增
                HomeSchedualBean.DataBean.ListBean.CarInfoBean carInfoBean = (HomeSchedualBean.DataBean.ListBean.CarInfoBean) getIntent().getSerializableExtra("car_info");
                // Car and driver come from car_info, but the dates come from the list entry at
                // position. So position must be a valid index into carBeanLists1 here.
                if (carInfoBean != null) {
                    List<CarIdelTimeListBean.DataBean> data = new ArrayList<>();
                    CarIdelTimeListBean.DataBean dataBean = new CarIdelTimeListBean.DataBean();
                    dataBean.setUser_car_id(String.valueOf(carInfoBean.getCar_id()));
                    dataBean.setCar_number(carInfoBean.getCar_number());

                    OrderCarsBean orderCarsBean = carBeanLists1.get(position);
                    String begin_at_date = orderCarsBean.getBegin_at_date();
                    String end_at_date = orderCarsBean.getEnd_at_date();

                    dataBean.setBegin_at_date(begin_at_date);
                    dataBean.setEnd_at_date(end_at_date);


                    dataBean.setDriver_id(String.valueOf(carInfoBean.getDriver_id()));
                    dataBean.setDriver_name(carInfoBean.getDriver_name());
                    dataBean.setDriver_mobile(carInfoBean.getDriver_mobile());

                    data.add(dataBean);
                    mCarIdelTimeListBean1 = new CarIdelTimeListBean();
                    mCarIdelTimeListBean1.setData(data);
                    intent.putExtra("selected", mCarIdelTimeListBean1);
                }
            } else {
                // Edit mode converts each current car entry, with its driver, into the selection
                // format the car screen receives.
                if (carBeanLists1 != null && carBeanLists1.size() > 0) {
                    //修改
                    List<CarIdelTimeListBean.DataBean> data = new ArrayList<>();

                    for (OrderCarsBean bean : carBeanLists1) {
                        CarIdelTimeListBean.DataBean dataBean = new CarIdelTimeListBean.DataBean();
                        dataBean.setUser_car_id(String.valueOf(bean.getUser_car_id()));
                        dataBean.setCar_number(bean.getCar_num());
                        dataBean.setBegin_at_date(bean.getBegin_at_date());
                        dataBean.setEnd_at_date(bean.getEnd_at_date());


                        dataBean.setDriver_id(String.valueOf(bean.getDriver_id()));
                        dataBean.setDriver_name(bean.getDriver_name());
                        dataBean.setDriver_mobile(bean.getDriver_mobile());

                        data.add(dataBean);
                    }
                    mCarIdelTimeListBean1 = new CarIdelTimeListBean();
                    mCarIdelTimeListBean1.setData(data);
                    intent.putExtra("selected", mCarIdelTimeListBean1);
                }
            }
        }
        startActivity(intent);

    }


    /**
     * Second-leg copy of gotoChooseCar1. It reads citStartTime2 and citEndTime2, sends type 2 and
     * uses carBeanLists2 and mCarIdelTimeListBean2, with the same day-level check and the same
     * fallback order.
     */
    public void gotoChooseCar2(int position) {
        String start_time = citStartTime2.getTextRight(); //开始时间
        if (TextUtils.isEmpty(start_time)) {
            ToastUtils.showMessageShort("请选择用车时间");
            return;
        }
        String end_time = citEndTime2.getTextRight(); //结束时间
        if (TextUtils.isEmpty(end_time)) {
            ToastUtils.showMessageShort("请选择预计结束时间");
            return;
        }


        try {
            //用车时间不能晚于结束时间
            int dateInt = compareDate(sdfYMD.parse(start_time), sdfYMD.parse(end_time));
            if (dateInt == 2) {
                ToastUtils.showMessageShort("用车时间不能晚于结束时间");
                return;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }


        Intent intent = new Intent(this, ChooseCarSendOrderActivity.class);
        intent.putExtra("start_time", start_time);
        intent.putExtra("end_time", end_time);
        intent.putExtra("order_id", order_id);
        intent.putExtra("type", 2);

        if (mCarIdelTimeListBean2 != null && mCarIdelTimeListBean2.getData() != null && mCarIdelTimeListBean2.getData().size() > 0) {
            //已选过车辆
            intent.putExtra("selected", mCarIdelTimeListBean2);
        } else {
            if (TextUtils.isEmpty(order_id)) {
                //新增
                HomeSchedualBean.DataBean.ListBean.CarInfoBean carInfoBean = (HomeSchedualBean.DataBean.ListBean.CarInfoBean) getIntent().getSerializableExtra("car_info");
                if (carInfoBean != null) {
                    List<CarIdelTimeListBean.DataBean> data = new ArrayList<>();
                    CarIdelTimeListBean.DataBean dataBean = new CarIdelTimeListBean.DataBean();
                    dataBean.setUser_car_id(String.valueOf(carInfoBean.getCar_id()));
                    dataBean.setCar_number(carInfoBean.getCar_number());
                    OrderCarsBean orderCarsBean = carBeanLists2.get(position);
                    String begin_at_date = orderCarsBean.getBegin_at_date();
                    String end_at_date = orderCarsBean.getEnd_at_date();
                    dataBean.setBegin_at_date(begin_at_date);
                    dataBean.setEnd_at_date(end_at_date);
                    dataBean.setDriver_id(String.valueOf(carInfoBean.getDriver_id()));
                    dataBean.setDriver_name(carInfoBean.getDriver_name());
                    dataBean.setDriver_mobile(carInfoBean.getDriver_mobile());

                    data.add(dataBean);
                    mCarIdelTimeListBean2 = new CarIdelTimeListBean();
                    mCarIdelTimeListBean2.setData(data);
                    intent.putExtra("selected", mCarIdelTimeListBean2);
                }
            } else {
                //修改
                if (carBeanLists2 != null && carBeanLists2.size() > 0) {
                    List<CarIdelTimeListBean.DataBean> data = new ArrayList<>();

                    for (OrderCarsBean bean : carBeanLists2) {
                        CarIdelTimeListBean.DataBean dataBean = new CarIdelTimeListBean.DataBean();
                        dataBean.setUser_car_id(String.valueOf(bean.getUser_car_id()));
                        dataBean.setCar_number(bean.getCar_num());
                        dataBean.setBegin_at_date(bean.getBegin_at_date());
                        dataBean.setEnd_at_date(bean.getEnd_at_date());


                        dataBean.setDriver_id(String.valueOf(bean.getDriver_id()));
                        dataBean.setDriver_name(bean.getDriver_name());
                        dataBean.setDriver_mobile(bean.getDriver_mobile());

                        data.add(dataBean);
                    }
                    mCarIdelTimeListBean2 = new CarIdelTimeListBean();
                    mCarIdelTimeListBean2.setData(data);
                    intent.putExtra("selected", mCarIdelTimeListBean2);
                }
            }
        }
        startActivity(intent);
    }


    /**
     * 比较2个日期的大小
     *
     * @param compDate1 日期1,不能为null
     * @param compDate2 日期2,不能为null
     * @return 1 - date1和date2都有, date1 < date2, <p>
     * 2 - date1和date2都有, date1 > date2, <p>
     * -1　date1和date2都有, date1 == date2, <p>
     */
    private int compareDate(Date compDate1, Date compDate2) {
        // Compares by epoch milliseconds. The callers here test only for 2, so a first date equal
        // to the second (-1) and an earlier first date (1) are both accepted. Example: the same
        // day parsed twice gives equal times and -1.
        long compDate1Time = compDate1.getTime();
        long compDate2Time = compDate2.getTime();

        if (compDate1Time < compDate2Time) {
            return 1;
        } else if (compDate1Time > compDate2Time) {
            return 2;
        } else {
            return -1;
        }
    }


    /**
     * 选择业务员
     *
     * @param salesmanBeanEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SalesmanBeanEvent salesmanBeanEvent) {
        // A null event is ignored. The delete icon marks the item as filled. fliterData sends
        // salesman_id only while this item shows text.
        LogUtil.e(TAG, "salesmanBeanEvent:" + GsonUtil.GsonString(salesmanBeanEvent));
        if (salesmanBeanEvent != null) {
            citSalesman.setTextRight(salesmanBeanEvent.getSalesname());
            salesman_id = salesmanBeanEvent.getSalesman_id();
            citSalesman.setIvResourceIcon(getResources().getDrawable(R.mipmap.ic_delete));
        }
    }


    /**
     * 选择出行车辆
     *
     * @param carIdelTimeListBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CarIdelTimeListBean carIdelTimeListBean) {
        // Routes by getType: 1 fills the first leg and 2 the second. Any other value is only
        // logged.
        LogUtil.e(TAG, "carIdelTimeListBean:" + GsonUtil.GsonString(carIdelTimeListBean));

        int type = carIdelTimeListBean.getType();
        switch (type) {
            case 1:
                fillCarIdelBean1(carIdelTimeListBean);
                break;
            case 2:
                fillCarIdelBean2(carIdelTimeListBean);
                break;
        }
    }


    /**
     * 选择接送站地点
     *
     * @param cityLatlngEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityLatlngEvent cityLatlngEvent) {
        // Types 1, 3, 4 and 6 overwrite a leg's start or end, and types 2 and 5 edit the via point
        // lists. The place text is the two place parts joined with no separator, e.g. 'City' and
        // 'Station' become 'CityStation', and that same text is what gets submitted.
        LogUtil.e(TAG, "cityLatlngEvent:" + GsonUtil.GsonString(cityLatlngEvent));

        if (1 == cityLatlngEvent.getType()) {
            //接站起点
            travel_from_place1 = cityLatlngEvent.getTravel_from_place() + cityLatlngEvent.getTravel_from_place_name();
            // The coordinate string is kept whole here; fliterData splits it at the comma when
            // building the request.
            travel_from_lnglat1 = cityLatlngEvent.getTravel_from_lnglat();

            citStartLocation.setTextRight(travel_from_place1);
        } else if (2 == cityLatlngEvent.getType()) {
            //接站途径点
            if (-2 == cityLatlngEvent.getPosition()) {
                // Position -2, sent by the add button, appends a new via point. Any other position
                // is an index into receiverPathPoints and edits that entry in place, so it must be
                // in range.
                PathPointBean pathPointBean = new PathPointBean();
                pathPointBean.setTravel_from_place(cityLatlngEvent.getTravel_from_place() + cityLatlngEvent.getTravel_from_place_name());
                String travel_from_lnglat = cityLatlngEvent.getTravel_from_lnglat();
                // A coordinate string with a comma splits into two parts: the first goes to lat
                // and the second to lng, e.g. '30.6,104.1' gives '30.6' and '104.1'. Without a
                // comma both are set to empty strings rather than left unset.
                if (!TextUtils.isEmpty(travel_from_lnglat) && travel_from_lnglat.contains(",")) {
                    String[] split = travel_from_lnglat.split(",");
                    pathPointBean.setTravel_from_lat(split[0]);
                    pathPointBean.setTravel_from_lng(split[1]);
                } else {
                    pathPointBean.setTravel_from_lat("");
                    pathPointBean.setTravel_from_lng("");
                }
                receiverPathPoints.add(pathPointBean);
                // A full refresh is used because the adapter reads receiverPathPoints directly.
                pathAdapter1.notifyDataSetChanged();
            } else {
                //修改
                receiverPathPoints.get(cityLatlngEvent.getPosition()).setTravel_from_place(cityLatlngEvent.getTravel_from_place() + cityLatlngEvent.getTravel_from_place_name());
                String travel_from_lnglat = cityLatlngEvent.getTravel_from_lnglat();
                if (!TextUtils.isEmpty(travel_from_lnglat) && travel_from_lnglat.contains(",")) {
                    String[] split = travel_from_lnglat.split(",");
                    receiverPathPoints.get(cityLatlngEvent.getPosition()).setTravel_from_lat(split[0]);
                    receiverPathPoints.get(cityLatlngEvent.getPosition()).setTravel_from_lng(split[1]);
                } else {
                    receiverPathPoints.get(cityLatlngEvent.getPosition()).setTravel_from_lat("");
                    receiverPathPoints.get(cityLatlngEvent.getPosition()).setTravel_from_lng("");
                }
                pathAdapter1.notifyDataSetChanged();
            }

        } else if (3 == cityLatlngEvent.getType()) {
            //接站终点
            travel_to_place1 = cityLatlngEvent.getTravel_from_place() + cityLatlngEvent.getTravel_from_place_name();
            travel_to_lnglat1 = cityLatlngEvent.getTravel_from_lnglat();

            citEndLocation.setTextRight(travel_to_place1);
        } else if (4 == cityLatlngEvent.getType()) {
            //送站起点
            travel_from_place2 = cityLatlngEvent.getTravel_from_place() + cityLatlngEvent.getTravel_from_place_name();
            travel_from_lnglat2 = cityLatlngEvent.getTravel_from_lnglat();
            citStartLocation2.setTextRight(travel_from_place2);
        } else if (5 == cityLatlngEvent.getType()) {
            //送站途径点
            if (-2 == cityLatlngEvent.getPosition()) {
                // Same append-or-edit rule as type 2, applied to sendPathPoints and pathAdapter2.
                PathPointBean pathPointBean = new PathPointBean();
                pathPointBean.setTravel_from_place(cityLatlngEvent.getTravel_from_place() + cityLatlngEvent.getTravel_from_place_name());
                String travel_from_lnglat = cityLatlngEvent.getTravel_from_lnglat();
                if (!TextUtils.isEmpty(travel_from_lnglat) && travel_from_lnglat.contains(",")) {
                    String[] split = travel_from_lnglat.split(",");
                    pathPointBean.setTravel_from_lat(split[0]);
                    pathPointBean.setTravel_from_lng(split[1]);
                } else {
                    pathPointBean.setTravel_from_lat("");
                    pathPointBean.setTravel_from_lng("");
                }
                sendPathPoints.add(pathPointBean);
                pathAdapter2.notifyDataSetChanged();
            } else {
                sendPathPoints.get(cityLatlngEvent.getPosition()).setTravel_from_place(cityLatlngEvent.getTravel_from_place() + cityLatlngEvent.getTravel_from_place_name());
                String travel_from_lnglat = cityLatlngEvent.getTravel_from_lnglat();
                if (!TextUtils.isEmpty(travel_from_lnglat) && travel_from_lnglat.contains(",")) {
                    String[] split = travel_from_lnglat.split(",");
                    sendPathPoints.get(cityLatlngEvent.getPosition()).setTravel_from_lat(split[0]);
                    sendPathPoints.get(cityLatlngEvent.getPosition()).setTravel_from_lng(split[1]);
                } else {
                    sendPathPoints.get(cityLatlngEvent.getPosition()).setTravel_from_lat("");
                    sendPathPoints.get(cityLatlngEvent.getPosition()).setTravel_from_lng("");
                }
                pathAdapter2.notifyDataSetChanged();
            }
        } else if (6 == cityLatlngEvent.getType()) {
            //送站终点
            travel_to_place2 = cityLatlngEvent.getTravel_from_place() + cityLatlngEvent.getTravel_from_place_name();
            travel_to_lnglat2 = cityLatlngEvent.getTravel_from_lnglat();

            citEndLocation2.setTextRight(travel_to_place2);
        }


    }

    /**
     * 选择客户信息
     *
     * @param customer
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomerList.DataBean.ListChar customer) {
        // Fills company, name and mobile in one step and replaces both customer ids, so a new
        // customer overrides any contact picked earlier. An event whose getObjBean is null shows a
        // failure toast; a null event is ignored without any message.
        LogUtil.e(TAG, "onMessageEvent:" + GsonUtil.GsonString(customer));
        if (customer != null) {
            CustomerList.DataBean.ListChar.ObjBean objBean = customer.getObjBean();
            if (objBean != null) {
                String customer_company = objBean.getCompany();
                int customer_id = objBean.getCustomer_id();
                String customer_name = objBean.getCustomer_name();
                String customer_mobile = objBean.getCustomer_mobile();


                cetCustomerCompany.setTextRight(customer_company);
                cetCustomerName.setTextRight(customer_name);
                cetCustomerMobile.setTextRight(customer_mobile);

                this.customer_yardman_id = objBean.getCustomer_yardman_id();
                this.mCustomerid = String.valueOf(customer_id);
            } else {
                ToastUtils.showMessageShort("选择失败");
            }
        }
    }


    /**
     * 选择联系人
     *
     * @param operator
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OperatorNameMobile operator) {
        // Replaces only the contact fields and customer_yardman_id. The company and mCustomerid
        // stay as the customer event set them.
        LogUtil.e(TAG, "onMessageEvent:" + GsonUtil.GsonString(operator));
        if (operator != null) {
            this.customer_yardman_id = operator.getId();
            cetCustomerName.setTextRight(operator.getName());
            cetCustomerMobile.setTextRight(operator.getMobile());
        } else {
            ToastUtils.showMessageShort("选择失败");
        }
    }

    /**
     * 选择车辆司机
     *
     * @param eventChooseCustomerBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventChooseCustomerBean eventChooseCustomerBean) {
        // Position -1 is rejected. Otherwise position indexes the car list of the leg chosen by
        // getTaskType (1 first, 2 second). A main driver overwrites that car's driver fields. Any
        // other driver adds one entry to the car's vice driver list. Only that row is redrawn.
        LogUtil.e(TAG, "eventListCharBean:" + GsonUtil.GsonString(eventChooseCustomerBean));
        if (eventChooseCustomerBean != null) {
            String driverId = eventChooseCustomerBean.getDriver_id();
            String driverName = eventChooseCustomerBean.getDriver_name();
            String driverMobile = eventChooseCustomerBean.getDriver_mobile();
            int position = eventChooseCustomerBean.getPosition();
            if (position == -1) {
                ToastUtils.showMessageShort("选择失败");
                return;
            }
            if (1 == eventChooseCustomerBean.getTaskType()) {
                //接站
                if (eventChooseCustomerBean.isMainDriver()) {
                    OrderCarsBean orderCarsBean = carBeanLists1.get(position);
                    orderCarsBean.setDriver_id(driverId);
                    orderCarsBean.setDriver_name(driverName);
                    orderCarsBean.setDriver_mobile(driverMobile);
                } else {
                    OrderCarsBean.Drivers vice_drivers = new OrderCarsBean.Drivers();
                    vice_drivers.setDriver_id(driverId);
                    vice_drivers.setDriver_name(driverName);
                    vice_drivers.setDriver_mobile(driverMobile);
                    // A null list is created and stored on the bean first, so the add below lands
                    // in the bean's own list.
                    List<OrderCarsBean.Drivers> vice_drivers_list = carBeanLists1.get(position).getVice_drivers();
                    if (vice_drivers_list == null) {
                        vice_drivers_list = new ArrayList<>();
                        carBeanLists1.get(position).setVice_drivers(vice_drivers_list);
                    }
                    vice_drivers_list.add(vice_drivers);

                }
                LogUtil.e(TAG, GsonUtil.GsonString(carBeanLists1));
                mReceSendAdapter1.notifyItemChanged(position);

            } else if (2 == eventChooseCustomerBean.getTaskType()) {
                //送站
                if (eventChooseCustomerBean.isMainDriver()) {
                    OrderCarsBean orderCarsBean = carBeanLists2.get(position);
                    orderCarsBean.setDriver_id(driverId);
                    orderCarsBean.setDriver_name(driverName);
                    orderCarsBean.setDriver_mobile(driverMobile);
                } else {
                    OrderCarsBean.Drivers vice_drivers = new OrderCarsBean.Drivers();
                    vice_drivers.setDriver_id(driverId);
                    vice_drivers.setDriver_name(driverName);
                    vice_drivers.setDriver_mobile(driverMobile);
                    List<OrderCarsBean.Drivers> vice_drivers_list = carBeanLists2.get(position).getVice_drivers();
                    if (vice_drivers_list == null) {
                        vice_drivers_list = new ArrayList<>();
                        carBeanLists2.get(position).setVice_drivers(vice_drivers_list);
                    }
                    vice_drivers_list.add(vice_drivers);

                }
                LogUtil.e(TAG, GsonUtil.GsonString(carBeanLists2));
                mReceSendAdapter2.notifyItemChanged(position);


            }
        }
    }

    /**
     * 填充接站车辆信息
     *
     * @param mCarIdelTimeListBean1
     */
    private void fillCarIdelBean1(CarIdelTimeListBean mCarIdelTimeListBean1) {
        // Stores the result so the next gotoChooseCar1 passes it back as 'selected', then rebuilds
        // carBeanLists1 in place with one entry per result item. The first entry is added before
        // the loop, so an empty result still leaves one blank car, which fliterData rejects as a
        // missing car. Fields not copied here, such as money and commissions, are not carried over
        // from the old entries.
        this.mCarIdelTimeListBean1 = mCarIdelTimeListBean1;
        if (mCarIdelTimeListBean1 != null) {

            List<CarIdelTimeListBean.DataBean> data = mCarIdelTimeListBean1.getData();

            carBeanLists1.clear();
            carBeanLists1.add(new OrderCarsBean());

            for (int i = 0; i < data.size(); i++) {
                if (i != 0) {
                    carBeanLists1.add(new OrderCarsBean());
                }
                OrderCarsBean ordercars = carBeanLists1.get(i);
                CarIdelTimeListBean.DataBean dataBean = data.get(i);
                ordercars.setDriver_id(String.valueOf(dataBean.getDriver_id()));
                ordercars.setDriver_name(dataBean.getDriver_name());
                ordercars.setDriver_mobile(dataBean.getDriver_mobile());


                // Null and empty vice driver lists both become null; otherwise each driver is
                // copied into the OrderCarsBean type.
                List<CarIdelTimeListBean.Drivers> vice_drivers = dataBean.getVice_drivers();
                if (vice_drivers == null) {
                    ordercars.setVice_drivers(null);
                } else if (vice_drivers.size() == 0) {
                    ordercars.setVice_drivers(null);
                } else {
                    List<OrderCarsBean.Drivers> vice_drivers1 = new ArrayList<>();
                    for (int j = 0; j < vice_drivers.size(); j++) {
                        OrderCarsBean.Drivers drivers = new OrderCarsBean.Drivers();
                        drivers.setDriver_id(vice_drivers.get(j).getDriver_id());
                        drivers.setDriver_name(vice_drivers.get(j).getDriver_name());
                        drivers.setDriver_mobile(vice_drivers.get(j).getDriver_mobile());
                        vice_drivers1.add(drivers);
                    }
                    ordercars.setVice_drivers(vice_drivers1);
                }

                ordercars.setCar_num(dataBean.getCar_number());
                ordercars.setUser_car_id(String.valueOf(dataBean.getUser_car_id()));
                ordercars.setCar_source(dataBean.getCar_source());

                String begin_at_date = dataBean.getBegin_at_date();
                String begin_at_time = dataBean.getBegin_at_time();
                String end_at_date = dataBean.getEnd_at_date();
                String end_at_time = dataBean.getEnd_at_time();

                ordercars.setBegin_at_date(begin_at_date);
                ordercars.setBegin_at_time(begin_at_time);
                ordercars.setEnd_at_date(end_at_date);
                ordercars.setEnd_at_time(end_at_time);

                // Combined 'date time' strings, e.g. the date part, a space and '08:30'. String
                // concatenation turns a null part into the text 'null'.
                ordercars.setStart_time(begin_at_date + " " + begin_at_time);
                ordercars.setEnd_time(end_at_date + " " + end_at_time);

                // The backup fields receive the same time values as begin_at_time and end_at_time
                // at the moment of filling.
                ordercars.setBegin_at_time_backup(begin_at_time);
                ordercars.setEnd_at_time_backup(end_at_time);
            }
            LogUtil.e(TAG, "内容是：" + GsonUtil.GsonString(carBeanLists1));
            mReceSendAdapter1.notifyDataSetChanged();
            String message = mCarIdelTimeListBean1.getMessage();
            // A non-empty message from the car selection result is shown in the note dialog after
            // the list is filled.
            if (!TextUtils.isEmpty(message)) showSendResultNote(message);
        }
    }

    /**
     * 填充送站车辆信息
     *
     * @param mCarIdelTimeListBean2
     */
    private void fillCarIdelBean2(CarIdelTimeListBean mCarIdelTimeListBean2) {
        // Second-leg copy of fillCarIdelBean1 working on carBeanLists2, mCarIdelTimeListBean2 and
        // mReceSendAdapter2, with the same minimum of one blank entry.
        this.mCarIdelTimeListBean2 = mCarIdelTimeListBean2;

        if (mCarIdelTimeListBean2 != null) {

            List<CarIdelTimeListBean.DataBean> data = mCarIdelTimeListBean2.getData();

            carBeanLists2.clear();
            carBeanLists2.add(new OrderCarsBean());

            for (int i = 0; i < data.size(); i++) {
                if (i != 0) {
                    carBeanLists2.add(new OrderCarsBean());
                }
                OrderCarsBean ordercars = carBeanLists2.get(i);
                CarIdelTimeListBean.DataBean dataBean = data.get(i);
                ordercars.setDriver_id(String.valueOf(dataBean.getDriver_id()));
                ordercars.setDriver_name(dataBean.getDriver_name());
                ordercars.setDriver_mobile(dataBean.getDriver_mobile());

                List<CarIdelTimeListBean.Drivers> vice_drivers = dataBean.getVice_drivers();
                if (vice_drivers == null) {
                    ordercars.setVice_drivers(null);
                } else if (vice_drivers.size() == 0) {
                    ordercars.setVice_drivers(null);
                } else {
                    List<OrderCarsBean.Drivers> vice_drivers1 = new ArrayList<>();
                    for (int j = 0; j < vice_drivers.size(); j++) {
                        OrderCarsBean.Drivers drivers = new OrderCarsBean.Drivers();
                        drivers.setDriver_id(vice_drivers.get(j).getDriver_id());
                        drivers.setDriver_name(vice_drivers.get(j).getDriver_name());
                        drivers.setDriver_mobile(vice_drivers.get(j).getDriver_mobile());
                        vice_drivers1.add(drivers);
                    }
                    ordercars.setVice_drivers(vice_drivers1);
                }

                ordercars.setCar_num(dataBean.getCar_number());
                ordercars.setUser_car_id(String.valueOf(dataBean.getUser_car_id()));
                ordercars.setCar_source(dataBean.getCar_source());

                String begin_at_date = dataBean.getBegin_at_date();
                String begin_at_time = dataBean.getBegin_at_time();
                String end_at_date = dataBean.getEnd_at_date();
                String end_at_time = dataBean.getEnd_at_time();

                ordercars.setBegin_at_date(begin_at_date);
                ordercars.setBegin_at_time(begin_at_time);
                ordercars.setEnd_at_date(end_at_date);
                ordercars.setEnd_at_time(end_at_time);

                ordercars.setStart_time(begin_at_date + " " + begin_at_time);
                ordercars.setEnd_time(end_at_date + " " + end_at_time);

                ordercars.setBegin_at_time_backup(begin_at_time);
                ordercars.setEnd_at_time_backup(end_at_time);
            }
            LogUtil.e(TAG, "内容是：" + GsonUtil.GsonString(carBeanLists1));
            mReceSendAdapter2.notifyDataSetChanged();

            String message = mCarIdelTimeListBean2.getMessage();
            if (!TextUtils.isEmpty(message)) showSendResultNote(message);
        }
    }

    /**
     * Shows the message in a centered dialog whose confirm button only dismisses it. It is used
     * for car selection messages and for a busy_time failure from the server.
     */
    private void showSendResultNote(String message) {
        View view = View.inflate(this, R.layout.popview_sendtasknote, null);
        CustomDialog customDialog = new CustomDialog(this, view, Gravity.CENTER);
        TextView tvErrorMsg = view.findViewById(R.id.tv_error_msg);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvErrorMsg.setText(message);
        tvSure.setOnClickListener(v -> customDialog.dismissDialog());
        customDialog.show();
    }

    /**
     * Last car selection per leg. While it holds data, gotoChooseCar passes it back to the car
     * screen instead of rebuilding from the car lists.
     */
    private CarIdelTimeListBean mCarIdelTimeListBean1, mCarIdelTimeListBean2;

    /**
     * Passes title, type code and position to InputTipCityActivity. The CityLatlngEvent handler
     * reads the type and position from the returned event to decide what to update.
     */
    private void toSelectPath(String title, int type, int postion) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        bundle.putInt("position", postion);
        startActivity(InputTipCityActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so events stop reaching this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_pathpoint:
                toSelectPath("接站途径点", 2, -2);
                break;
            case R.id.btn_add_pathpoint2:
                toSelectPath("送站途径点", 5, -2);
                break;
            case R.id.btn_commit:
                fliterData();
                break;


        }
    }

    /**
     * Place text and 'a,b' coordinate strings for each leg's ends. They are set by the location
     * events or by updateView and read only by fliterData. A coordinate string without a comma
     * leaves that end's lat and lng out of the request.
     */
    private String travel_from_place1, travel_to_place1, travel_from_lnglat1, travel_to_lnglat1;
    private String travel_from_place2, travel_to_place2, travel_from_lnglat2, travel_to_lnglat2;


    /**
     * Via points of the second leg, shared with pathAdapter2 and handled like receiverPathPoints.
     */
    private List<PathPointBean> sendPathPoints = new ArrayList<>();
    /**
     * A non-empty order_id means edit mode. It changes the title and button text, selects the edit
     * fallback in gotoChooseCar1/2 and adds order_id to params.
     */
    private String mCar_num = "", mCar_id = "", order_id = "", mDate = "";
    private String salesman_id = "";
    private String customer_yardman_id = "";
    /**
     * Built fresh by each fliterData run and kept as a field because the send dialog's callback
     * adds to it later. callNotifyback therefore depends on a prior fliterData run having created
     * the map.
     */
    private HashMap<String, Object> params;

    /**
     * Called by the send dialog. Adds notify_type, plus remind_times only when notify_type is 5,
     * and then sends the map built by fliterData.
     */
    @Override
    public void callNotifyback(int notify_type, String remind_times) {
        params.put("notify_type", notify_type);
        if (notify_type == 5) {
            params.put("remind_times", remind_times);
        }
        sendOrder();
    }


    /**
     * Hands params to the presenter; the reply comes back in returnSendOrMotifyBean.
     */
    private void sendOrder() {
        LogUtil.e(TAG, GsonUtil.GsonString(params));

        receiveSendPresenter.sendOrMotifyRequest(params);

    }


    /**
     * 校验接站、送站及客户数据并组装发单参数
     */
    private void fliterData() {
        // Checks run in a fixed order, and the first failure shows a toast and returns without
        // sending. The order is: first-leg times and places, first-leg cars, second-leg times and
        // places, second-leg cars, customer fields, payment, invoice, and last the required custom
        // fields.
        String start_time = citStartTime.getTextRight();
        if (TextUtils.isEmpty(start_time)) {
            ToastUtils.showMessageShort("请选择接站开始时间");
            return;
        }

        String end_time = citEndTime.getTextRight();
        if (TextUtils.isEmpty(end_time)) {
            ToastUtils.showMessageShort("请选择接站预计结束时间");
            return;
        }
        if (TextUtils.isEmpty(citStartLocation.getTextRight())) {
            ToastUtils.showMessageShort("请选择接站起点");
            return;
        }
        if (TextUtils.isEmpty(citEndLocation.getTextRight())) {
            ToastUtils.showMessageShort("请选择接站终点");
            return;
        }


        // Running totals of commissions over every car of both legs, sent as salesman_rebate and
        // rebate. Example: first-leg cars with salesman commissions '100' and '50' and a
        // second-leg car with '30' give '180'. An empty commission adds nothing.
        int salesmanRebateInt = 0;
        int customerRebateInt = 0;

        for (int i = 0; i < carBeanLists1.size(); i++) {
            OrderCarsBean orderCarsBean = carBeanLists1.get(i);

            String car_num = orderCarsBean.getCar_num();
            if (TextUtils.isEmpty(car_num)) {
                ToastUtils.showMessageShort("请选择接站第" + (i + 1) + "条出行车辆");
                return;
            }

            // Defaults are written into the car bean itself, so the list sent as driver_cars
            // carries '0' instead of empty text. car_source 2 gets foreign_money and
            // collection_money; any other source gets my_collection_money.
            if (orderCarsBean.getCar_source() == 2) {
                if (TextUtils.isEmpty(orderCarsBean.getForeign_money())) {
                    orderCarsBean.setForeign_money("0");
                }
                if (TextUtils.isEmpty(orderCarsBean.getCollection_money())) {
                    orderCarsBean.setCollection_money("0");
                }
            } else {
                if (TextUtils.isEmpty(orderCarsBean.getMy_collection_money())) {
                    orderCarsBean.setMy_collection_money("0");
                }
            }


            if (!TextUtils.isEmpty(orderCarsBean.getSalesman_commission())) {
                String salesman_rebate = orderCarsBean.getSalesman_commission();
                // A commission with a leading zero is rejected only when it is longer than one
                // character: '0' passes, '05' and '0.5' are rejected, and '5' goes on to parsing.
                if (salesman_rebate.startsWith("0")) {
                    boolean startWithZero = false;
                    if (salesman_rebate.length() > 1) {
                        startWithZero = true;
                    }
                    if (startWithZero) {
                        ToastUtils.showMessageShort(String.format("车辆%s的业务员返佣填写有误", car_num));
                        return;
                    }
                }

                try {
                    // parseInt rejects text such as '1.5', '5 ' or values beyond the int range,
                    // and each of these shows the same error toast. A value like '-5' parses and
                    // lowers the total.
                    salesmanRebateInt += Integer.parseInt(salesman_rebate);
                } catch (NumberFormatException e) {
                    LogUtil.e(e.toString());
                    ToastUtils.showMessageShort(String.format("车辆%s的业务员返佣填写有误", car_num));
                    return;
                }
            }
            // Customer commissions follow the same leading-zero and parsing rules and add to
            // customerRebateInt.
            if (!TextUtils.isEmpty(orderCarsBean.getCustomer_commission())) {
                String customer_rebate = orderCarsBean.getCustomer_commission();
                if (customer_rebate.startsWith("0")) {
                    boolean startWithZero = false;
                    if (customer_rebate.length() > 1) {
                        startWithZero = true;
                    }
                    if (startWithZero) {
                        ToastUtils.showMessageShort(String.format("车辆%s的客户返佣填写有误", car_num));
                        return;
                    }
                }
                try {
                    customerRebateInt += Integer.parseInt(customer_rebate);
                } catch (NumberFormatException e) {
                    LogUtil.e(e.toString());
                    ToastUtils.showMessageShort(String.format("车辆%s的客户返佣填写有误", car_num));
                    return;
                }
            }

            // Every car needs a driver name and a mobile; the message names the car by its number.
            if (TextUtils.isEmpty(orderCarsBean.getDriver_name())) {
                ToastUtils.showMessageShort("请输入车辆" + car_num + "的司机姓名");
                return;
            }

            if (TextUtils.isEmpty(orderCarsBean.getDriver_mobile())) {
                ToastUtils.showMessageShort("请输入车辆" + car_num + "的司机联系方式");
                return;
            }
        }
        ReceSendCarsBean pick_order_cars = new ReceSendCarsBean();

        // Time text splits at the space into date and time, e.g. a date followed by ' 08:30' gives
        // that date and '08:30'. Text without a space leaves both fields unset.
        if (!TextUtils.isEmpty(start_time)) {
            if (start_time.contains(" ")) {
                String[] split = start_time.split(" ");
                pick_order_cars.setBegin_at_date(split[0]);
                pick_order_cars.setBegin_at_time(split[1]);
            }
        }

        if (!TextUtils.isEmpty(end_time)) {
            if (end_time.contains(" ")) {
                String[] split = end_time.split(" ");
                pick_order_cars.setEnd_at_date(split[0]);
                pick_order_cars.setEnd_at_time(split[1]);
            }
        }

        // shuttle_type 1 marks this block as the first leg; the second leg's block uses 2.
        pick_order_cars.setShuttle_type(1);
        pick_order_cars.setDriver_cars(carBeanLists1);

        TravelsBean travels = new TravelsBean();
        travels.setTravel_from_place(travel_from_place1);
        // Unlike via points, which get empty strings, an end whose coordinate string has no comma
        // gets no lat or lng at all.
        if (!TextUtils.isEmpty(travel_from_lnglat1) && travel_from_lnglat1.contains(",")) {
            String[] split = travel_from_lnglat1.split(",");
            travels.setTravel_from_lat(split[0]);
            travels.setTravel_from_lng(split[1]);
        }
        travels.setTravel_to_place(travel_to_place1);
        if (!TextUtils.isEmpty(travel_to_lnglat1) && travel_to_lnglat1.contains(",")) {
            String[] split = travel_to_lnglat1.split(",");
            travels.setTravel_to_lat(split[0]);
            travels.setTravel_to_lng(split[1]);
        }

        // travel_pathway is set to the same list the adapter shows, not a copy, and is left unset
        // when there are no via points.
        if (receiverPathPoints != null && receiverPathPoints.size() > 0) {
            travels.setTravel_pathway(receiverPathPoints);
        }
        pick_order_cars.setTravels(travels);

        LogUtil.e(TAG, "接站：" + GsonUtil.GsonString(carBeanLists1));


        // The second leg is checked only after the first leg has passed completely, so errors are
        // reported one leg at a time.
        String start_time2 = citStartTime2.getTextRight();
        if (TextUtils.isEmpty(start_time2)) {
            ToastUtils.showMessageShort("请选择送站开始时间");
            return;
        }

        String end_time2 = citEndTime2.getTextRight();
        if (TextUtils.isEmpty(end_time2)) {
            ToastUtils.showMessageShort("请选择送站预计结束时间");
            return;
        }
        if (TextUtils.isEmpty(citStartLocation2.getTextRight())) {
            ToastUtils.showMessageShort("请选择送站起点");
            return;
        }
        if (TextUtils.isEmpty(citEndLocation2.getTextRight())) {
            ToastUtils.showMessageShort("请选择送站终点");
            return;
        }


        for (int i = 0; i < carBeanLists2.size(); i++) {
            OrderCarsBean orderCarsBean = carBeanLists2.get(i);
            String car_num = orderCarsBean.getCar_num();
            if (TextUtils.isEmpty(car_num)) {
                ToastUtils.showMessageShort("请选择送站第" + (i + 1) + "条出行车辆");
                return;
            }


            // Same defaults as in the pick loop. Commissions are checked and summed for every car,
            // carrying on from the pick-leg sums, so params end up with one combined figure per
            // kind.
            if (orderCarsBean.getCar_source() == 2) {
                if (TextUtils.isEmpty(orderCarsBean.getForeign_money())) {
                    orderCarsBean.setForeign_money("0");
                }
                if (TextUtils.isEmpty(orderCarsBean.getCollection_money())) {
                    orderCarsBean.setCollection_money("0");
                }
            } else {
                if (TextUtils.isEmpty(orderCarsBean.getMy_collection_money())) {
                    orderCarsBean.setMy_collection_money("0");
                }
            }
            if (!TextUtils.isEmpty(orderCarsBean.getSalesman_commission())) {
                String salesman_rebate = orderCarsBean.getSalesman_commission();
                if (salesman_rebate.startsWith("0")) {
                    boolean startWithZero = false;
                    if (salesman_rebate.length() > 1) {
                        startWithZero = true;
                    }
                    if (startWithZero) {
                        ToastUtils.showMessageShort(String.format("车辆%s的业务员返佣填写有误", car_num));
                        return;
                    }
                }
                try {
                    salesmanRebateInt += Integer.parseInt(salesman_rebate);
                } catch (NumberFormatException e) {
                    LogUtil.e(e.toString());
                    ToastUtils.showMessageShort(String.format("车辆%s的业务员返佣填写有误", car_num));
                    return;
                }
            }
            if (!TextUtils.isEmpty(orderCarsBean.getCustomer_commission())) {
                String customer_rebate = orderCarsBean.getCustomer_commission();
                if (customer_rebate.startsWith("0")) {
                    boolean startWithZero = false;
                    if (customer_rebate.length() > 1) {
                        startWithZero = true;
                    }
                    if (startWithZero) {
                        ToastUtils.showMessageShort(String.format("车辆%s的客户返佣填写有误", car_num));
                        return;
                    }
                }
                try {
                    customerRebateInt += Integer.parseInt(customer_rebate);
                } catch (NumberFormatException e) {
                    LogUtil.e(e.toString());
                    ToastUtils.showMessageShort(String.format("车辆%s的客户返佣填写有误", car_num));
                    return;
                }
            }


            if (TextUtils.isEmpty(orderCarsBean.getDriver_name())) {
                ToastUtils.showMessageShort("请输入车辆" + car_num + "的司机姓名");
                return;
            }

            if (TextUtils.isEmpty(orderCarsBean.getDriver_mobile())) {
                ToastUtils.showMessageShort("请输入车辆" + car_num + "的司机联系方式");
                return;
            }
        }
        ReceSendCarsBean send_order_cars = new ReceSendCarsBean();

        if (!TextUtils.isEmpty(start_time2)) {
            if (start_time2.contains(" ")) {
                String[] split = start_time2.split(" ");
                send_order_cars.setBegin_at_date(split[0]);
                send_order_cars.setBegin_at_time(split[1]);
            }
        }

        if (!TextUtils.isEmpty(end_time2)) {
            if (end_time2.contains(" ")) {
                String[] split = end_time2.split(" ");
                send_order_cars.setEnd_at_date(split[0]);
                send_order_cars.setEnd_at_time(split[1]);
            }
        }


        send_order_cars.setShuttle_type(2);
        send_order_cars.setDriver_cars(carBeanLists2);
        TravelsBean travels1 = new TravelsBean();
        travels1.setTravel_from_place(travel_from_place2);
        if (!TextUtils.isEmpty(travel_from_lnglat2) && travel_from_lnglat2.contains(",")) {
            String[] split = travel_from_lnglat2.split(",");
            travels1.setTravel_from_lat(split[0]);
            travels1.setTravel_from_lng(split[1]);
        }

        travels1.setTravel_to_place(travel_to_place2);
        if (!TextUtils.isEmpty(travel_to_lnglat2) && travel_to_lnglat2.contains(",")) {
            String[] split = travel_to_lnglat2.split(",");
            travels1.setTravel_to_lat(split[0]);
            travels1.setTravel_to_lng(split[1]);
        }
        if (sendPathPoints != null && sendPathPoints.size() > 0) {
            travels1.setTravel_pathway(sendPathPoints);
        }


        send_order_cars.setTravels(travels1);
        LogUtil.e(TAG, "送站：" + GsonUtil.GsonString(carBeanLists2));


        // Customer block: company, name and mobile are required. customer_id and
        // customer_yardman_id are optional and go into params only when non-empty.
        String customer_id = mCustomerid;
        String company = cetCustomerCompany.getTextRight();
        String customer_name = cetCustomerName.getTextRight();
        String customer_mobile = cetCustomerMobile.getTextRight();

        if (TextUtils.isEmpty(company)) {
            ToastUtils.showMessageShort("单位名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(customer_name)) {
            ToastUtils.showMessageShort("客户信息-联系人姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(customer_mobile)) {
            ToastUtils.showMessageShort("客户信息-联系方式不能为空");
            return;
        }

        // Team number, guide, money, deposit and remark are sent as typed, even when empty. Only
        // imprest is left out when empty.
        String team_num = cetTeamNum.getEditText();
        String tour_guide_name = cetTourGuideName.getEditText();
        String tour_guide_mobile = cetTourGuideMobile.getEditText();

        String money = cetMoney.getEditText();

        boolean payLater = rbPaylater.isChecked();
        boolean payLine = rbPayline.isChecked();

        // If both radios read checked, paylater wins: pay_type is 2 whenever paylater is checked
        // and 1 otherwise.
        int pay_type = 0;
        if (!payLater && !payLine) {
            ToastUtils.showMessageShort("请选择支付方式");
            return;
        } else {
            pay_type = payLater ? 2 : 1;
        }

        boolean need_invoice = rbInvoiceNeed.isChecked();
        String invoice_able_money = cetInvoiceMoney.getEditText();
        // When an invoice is needed and the amount is empty, the toast shows the amount field's
        // own hint text.
        if (need_invoice && TextUtils.isEmpty(invoice_able_money)) {
            ToastUtils.showMessageShort(cetInvoiceMoney.getHint());
            return;
        }

        String deposit = cetDeposit.getEditText();
        String prepayment = cetImprest.getEditText();

        String remark = cetRemark.getEditText();

        String send_order_id = order_id;
        // A new map per submit, so keys from an earlier failed or cancelled attempt are not
        // carried over.
        params = new HashMap<>();
        params.put("order_type", 2);

        params.put("money", money);
        params.put("deposit", deposit);
        params.put("rebate", String.valueOf(customerRebateInt));
        params.put("salesman_rebate", String.valueOf(salesmanRebateInt));
        params.put("pay_type", pay_type);

        if (!TextUtils.isEmpty(customer_id)) {
            params.put("customer_id", customer_id);
        }
        if (!TextUtils.isEmpty(customer_yardman_id)) {
            params.put("customer_yardman_id", customer_yardman_id);
        }


        params.put("customer_company", company);
        params.put("customer_name", customer_name);
        params.put("customer_mobile", customer_mobile);
        params.put("customer_driver_see", ckbCustomIsvisialbe.isChecked() ? "1" : "0");
        params.put("team_num", team_num);
        params.put("tour_guide_name", tour_guide_name);
        params.put("tour_guide_mobile", tour_guide_mobile);
        params.put("tour_driver_see", ckbPassengerIsvisiable.isChecked() ? "1" : "0");
        params.put("remark", remark);
        // The two leg beans built above go in as objects, each still holding the live car list and
        // via point list.
        params.put("pick_order_cars", pick_order_cars);

        params.put("send_order_cars", send_order_cars);

        // Custom fields are checked after params has been filled. A field with is_required 1 and
        // an empty value stops submission. The whole list, filled or not, is sent as
        // definable_fields.
        if (feildFragment != null && feildFragment.getCustomDefinedList() != null && feildFragment.getCustomDefinedList().size() > 0) {
            List<CustomFeildListBean.DataBean.ListBean> customDefinedList = feildFragment.getCustomDefinedList();
            for (int i = 0; i < customDefinedList.size(); i++) {
                if (customDefinedList.get(i).getIs_required() == 1) {
                    if (TextUtils.isEmpty(customDefinedList.get(i).getValue())) {
                        ToastUtils.showMessageShort("请填写自定义字段:" + customDefinedList.get(i).getName());
                        return;
                    }
                }
            }
            params.put("definable_fields", customDefinedList);
        }


        // order_id is present only in edit mode. backlog_id is read from the waitDealBean extra
        // whenever isWaitDealIn is true, so that extra must be present in that case.
        if (!TextUtils.isEmpty(send_order_id)) params.put("order_id", send_order_id);
        if (isWaitDealIn) {
            WaitDealBean.DataBean.ListBean waitDealBean = (WaitDealBean.DataBean.ListBean) getIntent().getSerializableExtra("waitDealBean");
            params.put("backlog_id", waitDealBean.getBacklog_id());
        }

        // salesman_id is sent only while the salesman item shows text.
        if (!TextUtils.isEmpty(citSalesman.getTextRight()))
            params.put("salesman_id", salesman_id);


        // need_invoice is sent as '1' or '0'; invoice_money is added only with '1'.
        if (!need_invoice) {
            params.put("need_invoice", "0");
        } else {
            params.put("need_invoice", "1");
            params.put("invoice_money", invoice_able_money);
        }

        if (!TextUtils.isEmpty(prepayment)) {
            params.put("imprest", prepayment);
        }

        // Logs every key gathered so far. notify_driver_ivr and notify_type are added after this
        // loop, so they are not in this log.
        for (String key : params.keySet()) {
            LogUtil.e(TAG, "key:" + key + "|value:" + params.get(key));
        }
        params.put("notify_driver_ivr", ckbNoticeDriver.isChecked() ? 1 : 0);
        // With ckbNoticeType checked, the order goes straight to the presenter with notify_type 4.
        // Otherwise the dialog, given order_type 2, reports the choice through callNotifyback,
        // which then sends.
        if (ckbNoticeType.isChecked()) {
            params.put("notify_type", 4);
            sendOrder();
        } else {
            //弹出发单对话框
            SendOrderDialogFragment dialogFragment = new SendOrderDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("order_type", 2);
            dialogFragment.setArguments(bundle);
            dialogFragment.setiClickNotifyCallBack(this);

            dialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }


    /**
     * Opens a minute-precision picker for a first-leg time item. The initial value is now, and the
     * range runs from a fixed lower bound to sixty years ahead. For the end item, when a start
     * time exists, that start becomes both the initial value and the lower bound, so earlier ends
     * cannot be scrolled to. If that start text fails to parse, the upper bound stays at now.
     */
    private void selectorDateYMDHM(View view) {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();

        Calendar endDate = Calendar.getInstance();

        int year = startDate.get(Calendar.YEAR);
        int month = startDate.get(Calendar.MONTH);
        int day = startDate.get(Calendar.DAY_OF_MONTH);
        int hour = startDate.get(Calendar.HOUR_OF_DAY);
        int minute = startDate.get(Calendar.MINUTE);
        LogUtil.e(TAG, "year:" + year + "|month:" + month + "|day:" + day);
        // startDate moves to the fixed lower bound. The five-argument set on selectedDate leaves
        // the seconds and milliseconds read from the clock unchanged.
        startDate.set(2017, 0, 1, 0, 0);
        selectedDate.set(year, month, day, hour, minute);


        //选择结束时间时以开始时间作为可选范围的起点
        String textRight = citStartTime.getTextRight();
        if (!TextUtils.isEmpty(textRight) && view == citEndTime.getRightTextView()) {
            try {
                Date startTime = sdfYMDHm.parse(citStartTime.getTextRight());
                startDate.setTime(startTime);
                selectedDate.setTime(startTime);
                endDate.setTime(startTime);
                endDate.add(Calendar.YEAR, 60);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            endDate.add(Calendar.YEAR, 60);
        }
        LogUtil.e(TAG, "selectedDate:" + sdfYMDHm.format(selectedDate.getTime()));
        LogUtil.e(TAG, "startDate:" + sdfYMDHm.format(startDate.getTime()));
        // The builder below uses the prepared calendars through setDate and setRangDate, and its
        // type array enables year through minute but not seconds.
        LogUtil.e(TAG, "endDate:" + sdfYMDHm.format(endDate.getTime()));

        //时间选择器
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formatting and re-parsing drops the seconds, so the comparison below uses the
                // same minute precision as the stored text.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String text = sdf.format(date);
                try {
                    Date selectDate = sdf.parse(text);

                    String beginTime = citStartTime.getTextRight();
                    String endTime = citEndTime.getTextRight();
                    // Picking a start later than the current end clears the end and keeps the new
                    // start. Picking an end earlier than the start shows a toast and clears the
                    // end. Equal times are kept, since compareTo gives 0. Example: with the start
                    // at 09:00, picking 08:59 as the end clears it and picking 09:00 keeps it.
                    if (!TextUtils.isEmpty(endTime) && view == citStartTime.getRightTextView()) {
                        int compare = selectDate.compareTo(sdfYMDHm.parse(endTime));
                        if (compare == 1) {
                            citEndTime.setTextRight("");
                            ((TextView) view).setText(text);
                        } else {
                            ((TextView) view).setText(text);
                        }

                    } else if (!TextUtils.isEmpty(beginTime) && view == citEndTime.getRightTextView()) {
                        int compare = selectDate.compareTo(sdfYMDHm.parse(beginTime));
                        if (compare == -1) {
                            ToastUtils.showMessageShort("结束时间需大于开始时间!");
                            ((TextView) view).setText("");
                        } else {
                            ((TextView) view).setText(text);
                        }
                    } else {
                        ((TextView) view).setText(text);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setMinuteSpacing(1)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(17)
                .setCancelColor(0xff999999)
                .setSubmitColor(0xff0db592)
                .setSubCalSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(0xff333333)
                .setTitleBgColor(0xfff5f5f5)
                .setDividerColor(0xffcccccc)
                .setTextColorCenter(0xff555555)
                .setLineSpacingMultiplier(2.2f)
                .setTextColorOut(0xff888888)
                .setBgColor(0xffffffff)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build()
                .show();
    }


    /**
     * Second-leg copy of selectorDateYMDHM working on citStartTime2 and citEndTime2, with the same
     * range rules, including the upper bound staying at now when the start text fails to parse.
     */
    private void selectorDateYMDHM2(View view) {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();

        Calendar endDate = Calendar.getInstance();

        int year = startDate.get(Calendar.YEAR);
        int month = startDate.get(Calendar.MONTH);
        int day = startDate.get(Calendar.DAY_OF_MONTH);
        int hour = startDate.get(Calendar.HOUR_OF_DAY);
        int minute = startDate.get(Calendar.MINUTE);
        int second = startDate.get(Calendar.SECOND);
        LogUtil.e(TAG, "year:" + year + "|month:" + month + "|day:" + day);
        startDate.set(2017, 0, 1, 0, 0);
        selectedDate.set(year, month, day, hour, minute);


        //选择结束时间时以开始时间作为可选范围的起点
        String textRight = citStartTime2.getTextRight();
        if (!TextUtils.isEmpty(textRight) && view == citEndTime2.getRightTextView()) {
            try {
                Date startTime = sdfYMDHm.parse(citStartTime2.getTextRight());
                startDate.setTime(startTime);
                selectedDate.setTime(startTime);
                endDate.setTime(startTime);
                endDate.add(Calendar.YEAR, 60);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            endDate.add(Calendar.YEAR, 60);
        }
        LogUtil.e(TAG, "selectedDate:" + sdfYMDHm.format(selectedDate.getTime()));
        LogUtil.e(TAG, "startDate:" + sdfYMDHm.format(startDate.getTime()));
        LogUtil.e(TAG, "endDate:" + sdfYMDHm.format(endDate.getTime()));

        //时间选择器
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String text = sdf.format(date);
                try {
                    Date selectDate = sdf.parse(text);

                    String beginTime = citStartTime2.getTextRight();
                    String endTime = citEndTime2.getTextRight();
                    // Same ordering rules as the first leg: a later start clears the end, an
                    // earlier end is refused, and an equal end is kept.
                    if (!TextUtils.isEmpty(endTime) && view == citStartTime2.getRightTextView()) {
                        int compare = selectDate.compareTo(sdfYMDHm.parse(endTime));
                        if (compare == 1) {
                            citEndTime2.setTextRight("");
                            ((TextView) view).setText(text);
                        } else {
                            ((TextView) view).setText(text);
                        }
                    } else if (!TextUtils.isEmpty(beginTime) && view == citEndTime2.getRightTextView()) {
                        int compare = selectDate.compareTo(sdfYMDHm.parse(beginTime));
                        if (compare == -1) {
                            ToastUtils.showMessageShort("结束时间需大于开始时间!");
                            ((TextView) view).setText("");
                        } else {
                            ((TextView) view).setText(text);
                        }
                    } else {
                        ((TextView) view).setText(text);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setMinuteSpacing(1)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(17)
                .setCancelColor(0xff999999)
                .setSubmitColor(0xff0db592)
                .setSubCalSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(0xff333333)
                .setTitleBgColor(0xfff5f5f5)
                .setDividerColor(0xffcccccc)
                .setTextColorCenter(0xff555555)
                .setLineSpacingMultiplier(2.2f)
                .setTextColorOut(0xff888888)
                .setBgColor(0xffffffff)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build()
                .show();
    }


    @Override
    public void returnSendOrMotifyBean(SendOrderResultBean resultBean) {
        // On status 200, posts refresh events for other screens and closes. Any other status keeps
        // the screen open with its data so the user can correct it and submit again. A busy_time
        // error type opens the note dialog; anything else shows a long toast.
        LogUtil.e(TAG, "发单返回的结果：" + GsonUtil.GsonString(resultBean));
        if (resultBean.getStatus_code() == 200) {
            ToastUtils.showMessageShort(resultBean.getMessage());

            // One FliterBean object is posted twice, first with type 1 and then, after changing
            // its type, with type 2.
            FliterBean fliterBean = new FliterBean();
            fliterBean.setFliterType(1);
            fliterBean.setFliterContent("");
            fliterBean.setStartTime("");
            fliterBean.setEndTime("");
            fliterBean.setEndTime("");
            EventBus.getDefault().post(fliterBean);
            fliterBean.setFliterType(2);
            EventBus.getDefault().post(fliterBean);


            // Also posts a TakeOrderRefreshEvent with type 11 and a SchedualDetailEvent, plus a
            // WaitDealEvent when the screen was opened with isWaitDealIn, before closing.
            TakeOrderRefreshEvent takeOrderRefreshEvent = new TakeOrderRefreshEvent();
            takeOrderRefreshEvent.setType(11);
            EventBus.getDefault().post(takeOrderRefreshEvent);


            EventBus.getDefault().post(new SchedualDetailEvent());
            if (isWaitDealIn) {
                //更新待办
                EventBus.getDefault().post(new WaitDealEvent());
            }

            finish();

        } else {
            if ("busy_time".equals(resultBean.getError_type())) {
                showSendResultNote(resultBean.getMessage());
            } else {
                ToastUtils.showMessageLong(resultBean.getMessage());
            }
        }
    }

    /**
     * Created in initPresenter. Network calls go through it, and its results arrive in
     * returnSendOrMotifyBean and returnOrderInfoBean.
     */
    private ReceiveSendPresenterImpl receiveSendPresenter;

    /**
     * 是否从待办进入
     */
    private boolean isWaitDealIn;

    @Override
    public void returnOrderInfoBean(TaskOrderInfoBean taskOrderInfoBean) {
        // Fills the form only for status 200 with data. Otherwise it shows the server message and
        // leaves the form as it is.
        LogUtil.e(TAG, "任务信息：" + GsonUtil.GsonString(taskOrderInfoBean));
        if (taskOrderInfoBean.getStatus_code() == 200) {
            TaskOrderInfoBean.DataBean data = taskOrderInfoBean.getData();
            if (data != null) {
                //更新界面
                updateView(data);
            } else {
                ToastUtils.showMessageShort(taskOrderInfoBean.getMessage());
            }
        } else {
            ToastUtils.showMessageShort(taskOrderInfoBean.getMessage());
        }
    }

    /**
     * Copies a loaded order into the form. Coordinates are rebuilt as 'lat,lng' text, e.g. '30.6'
     * and '104.1' give '30.6,104.1', the shape fliterData splits again. An end lacking either lat
     * or lng keeps its previous coordinate string. Via points are appended to the current lists
     * without clearing them.
     */
    private void updateView(TaskOrderInfoBean.DataBean dataBean) {

        TaskOrderInfoBean.DataBean.PickOrderCarsBean pick_order_cars = dataBean.getPick_order_cars();
        if (pick_order_cars != null) {
            citStartTime.setTextRight(pick_order_cars.getTravel_begin_at());
            citEndTime.setTextRight(pick_order_cars.getTravel_end_at());

            TaskOrderInfoBean.DataBean.PickOrderCarsBean.TravelsBean travels = pick_order_cars.getTravels();
            if (travels != null) {

                if (!TextUtils.isEmpty(travels.getTravel_from_lat()) && !TextUtils.isEmpty(travels.getTravel_from_lng())) {
                    travel_from_lnglat1 = travels.getTravel_from_lat() + "," + travels.getTravel_from_lng();
                }

                travel_from_place1 = travels.getTravel_from_place();
                citStartLocation.setTextRight(travels.getTravel_from_place());

                // Each loaded via point's lat and lng pass through String.valueOf, so they are
                // stored as text whatever type the loaded bean uses.
                if (travels.getTravel_pathway() != null && travels.getTravel_pathway().size() > 0) {

                    for (int i = 0; i < travels.getTravel_pathway().size(); i++) {
                        PathPointBean pathPointBean = new PathPointBean();
                        pathPointBean.setTravel_from_place(travels.getTravel_pathway().get(i).getTravel_from_place());
                        pathPointBean.setTravel_from_lat(String.valueOf(travels.getTravel_pathway().get(i).getTravel_from_lat()));
                        pathPointBean.setTravel_from_lng(String.valueOf(travels.getTravel_pathway().get(i).getTravel_from_lng()));
                        receiverPathPoints.add(pathPointBean);
                    }
                }


                if (!TextUtils.isEmpty(travels.getTravel_to_lat()) && !TextUtils.isEmpty(travels.getTravel_to_lng())) {
                    travel_to_lnglat1 = travels.getTravel_to_lat() + "," + travels.getTravel_to_lng();
                }
                travel_to_place1 = travels.getTravel_to_place();
                citEndLocation.setTextRight(travels.getTravel_to_place());
            }

            if (pick_order_cars.getDriver_cars() != null && pick_order_cars.getDriver_cars().size() > 0) {
                // Same in-place rebuild as fillCarIdelBean1, done only when the server returns
                // cars; otherwise the entry seeded in initView stays. Money and commission fields
                // go through StringUtils.stringToInt, the remark to driver is copied, and only
                // dates, not begin and end times, are set.
                carBeanLists1.clear();
                carBeanLists1.add(new OrderCarsBean());
                for (int i = 0; i < pick_order_cars.getDriver_cars().size(); i++) {
                    if (i != 0) {
                        carBeanLists1.add(new OrderCarsBean());
                    }
                    OrderCarsBean ordercars = carBeanLists1.get(i);
                    TaskOrderInfoBean.DataBean.PickOrderCarsBean.DriverCarsBean dataBean1 = pick_order_cars.getDriver_cars().get(i);
                    ordercars.setDriver_id(String.valueOf(dataBean1.getDriver_id()));
                    ordercars.setDriver_name(dataBean1.getDriver_name());
                    ordercars.setDriver_mobile(dataBean1.getDriver_mobile());
                    ordercars.setForeign_money(StringUtils.stringToInt(dataBean1.getForeign_money()));
                    ordercars.setCollection_money(StringUtils.stringToInt(dataBean1.getCollection_money()));
                    ordercars.setCar_revenue_money(StringUtils.stringToInt(dataBean1.getCar_revenue_money()));
                    ordercars.setCustomer_commission(StringUtils.stringToInt(dataBean1.getCustomer_commission()));
                    ordercars.setSalesman_commission(StringUtils.stringToInt(dataBean1.getSalesman_commission()));
                    ordercars.setMy_collection_money(StringUtils.stringToInt(dataBean1.getMy_collection_money()));
                    ordercars.setCar_source(dataBean1.getCar_source());
                    ordercars.setUser_car_id(String.valueOf(dataBean1.getUser_car_id()));
                    ordercars.setCar_num(dataBean1.getCar_number());
                    ordercars.setRemark_to_driver(dataBean1.getRemark_to_driver());
                    ordercars.setBegin_at_date(dataBean1.getBegin_at_date());
                    ordercars.setEnd_at_date(dataBean1.getEnd_at_date());
                    List<TaskOrderInfoBean.Drivers> vice_drivers = dataBean1.getVice_drivers();
                    if (vice_drivers == null) {
                        ordercars.setVice_drivers(null);
                    } else if (vice_drivers.size() == 0) {
                        ordercars.setVice_drivers(null);
                    } else {
                        List<OrderCarsBean.Drivers> vice_drivers1 = new ArrayList<>();
                        for (int j = 0; j < vice_drivers.size(); j++) {
                            OrderCarsBean.Drivers drivers = new OrderCarsBean.Drivers();
                            drivers.setDriver_id(vice_drivers.get(j).getDriver_id());
                            drivers.setDriver_name(vice_drivers.get(j).getDriver_name());
                            drivers.setDriver_mobile(vice_drivers.get(j).getDriver_mobile());
                            vice_drivers1.add(drivers);
                        }
                        ordercars.setVice_drivers(vice_drivers1);

                    }


                }
                mReceSendAdapter1.notifyDataSetChanged();
            }
        }


        // The second leg comes from getSend_order_cars, which uses the same bean type as the first
        // leg, and is filled the same way into the second-leg fields.
        TaskOrderInfoBean.DataBean.PickOrderCarsBean send_order_cars = dataBean.getSend_order_cars();

        if (send_order_cars != null) {
            citStartTime2.setTextRight(send_order_cars.getTravel_begin_at());
            citEndTime2.setTextRight(send_order_cars.getTravel_end_at());

            TaskOrderInfoBean.DataBean.PickOrderCarsBean.TravelsBean travels1 = send_order_cars.getTravels();
            if (travels1 != null) {
                if (!TextUtils.isEmpty(travels1.getTravel_from_lat()) && !TextUtils.isEmpty(travels1.getTravel_from_lng())) {
                    travel_from_lnglat2 = travels1.getTravel_from_lat() + "," + travels1.getTravel_from_lng();
                }
                travel_from_place2 = travels1.getTravel_from_place();
                citStartLocation2.setTextRight(travels1.getTravel_from_place());

                if (travels1.getTravel_pathway() != null && travels1.getTravel_pathway().size() > 0) {

                    for (int i = 0; i < travels1.getTravel_pathway().size(); i++) {
                        PathPointBean pathPointBean = new PathPointBean();
                        pathPointBean.setTravel_from_place(travels1.getTravel_pathway().get(i).getTravel_from_place());
                        pathPointBean.setTravel_from_lat(String.valueOf(travels1.getTravel_pathway().get(i).getTravel_from_lat()));
                        pathPointBean.setTravel_from_lng(String.valueOf(travels1.getTravel_pathway().get(i).getTravel_from_lng()));
                        sendPathPoints.add(pathPointBean);
                    }
                }


                if (!TextUtils.isEmpty(travels1.getTravel_to_lat()) && !TextUtils.isEmpty(travels1.getTravel_to_lng())) {
                    travel_to_lnglat2 = travels1.getTravel_to_lat() + "," + travels1.getTravel_to_lng();
                }
                travel_to_place2 = travels1.getTravel_to_place();
                citEndLocation2.setTextRight(travels1.getTravel_to_place());
            }

            if (send_order_cars.getDriver_cars() != null && send_order_cars.getDriver_cars().size() > 0) {
                carBeanLists2.clear();
                carBeanLists2.add(new OrderCarsBean());
                for (int i = 0; i < send_order_cars.getDriver_cars().size(); i++) {
                    if (i != 0) {
                        carBeanLists2.add(new OrderCarsBean());
                    }
                    OrderCarsBean ordercars = carBeanLists2.get(i);
                    TaskOrderInfoBean.DataBean.PickOrderCarsBean.DriverCarsBean dataBean1 = send_order_cars.getDriver_cars().get(i);
                    ordercars.setDriver_id(String.valueOf(dataBean1.getDriver_id()));
                    ordercars.setDriver_name(dataBean1.getDriver_name());
                    ordercars.setDriver_mobile(dataBean1.getDriver_mobile());
                    ordercars.setForeign_money(StringUtils.stringToInt(dataBean1.getForeign_money()));
                    ordercars.setCollection_money(StringUtils.stringToInt(dataBean1.getCollection_money()));
                    ordercars.setCar_revenue_money(StringUtils.stringToInt(dataBean1.getCar_revenue_money()));
                    ordercars.setCustomer_commission(StringUtils.stringToInt(dataBean1.getCustomer_commission()));
                    ordercars.setSalesman_commission(StringUtils.stringToInt(dataBean1.getSalesman_commission()));
                    ordercars.setMy_collection_money(StringUtils.stringToInt(dataBean1.getMy_collection_money()));
                    ordercars.setCar_source(dataBean1.getCar_source());

                    ordercars.setUser_car_id(String.valueOf(dataBean1.getUser_car_id()));
                    ordercars.setCar_num(dataBean1.getCar_number());
                    ordercars.setRemark_to_driver(dataBean1.getRemark_to_driver());
                    ordercars.setBegin_at_date(dataBean1.getBegin_at_date());
                    ordercars.setEnd_at_date(dataBean1.getEnd_at_date());
                    List<TaskOrderInfoBean.Drivers> vice_drivers = dataBean1.getVice_drivers();
                    if (vice_drivers == null) {
                        ordercars.setVice_drivers(null);
                    } else if (vice_drivers.size() == 0) {
                        ordercars.setVice_drivers(null);
                    } else {
                        List<OrderCarsBean.Drivers> vice_drivers1 = new ArrayList<>();
                        for (int j = 0; j < vice_drivers.size(); j++) {
                            OrderCarsBean.Drivers drivers = new OrderCarsBean.Drivers();
                            drivers.setDriver_id(vice_drivers.get(j).getDriver_id());
                            drivers.setDriver_name(vice_drivers.get(j).getDriver_name());
                            drivers.setDriver_mobile(vice_drivers.get(j).getDriver_mobile());
                            vice_drivers1.add(drivers);
                        }
                        ordercars.setVice_drivers(vice_drivers1);
                    }

                }
                mReceSendAdapter2.notifyDataSetChanged();
            }
        }


        // Both customer ids are converted with String.valueOf and replace whatever the events had
        // set.
        mCustomerid = String.valueOf(dataBean.getCustomer_id());
        customer_yardman_id = String.valueOf(dataBean.getCustomer_yardman_id());
        String customer_company = dataBean.getCustomer_company();
        String customer_name = dataBean.getCustomer_name();
        String customer_mobile = dataBean.getCustomer_mobile();
        String tour_guide_name = dataBean.getTour_guide_name();
        String tour_guide_mobile = dataBean.getTour_guide_mobile();
        String team_num = dataBean.getTeam_num();

        int company_id = dataBean.getCompany_id();
        cetCustomerCompany.setTextRight(customer_company);
        cetCustomerName.setTextRight(customer_name);
        cetCustomerMobile.setTextRight(customer_mobile);


        ckbCustomIsvisialbe.setChecked("1".equals(dataBean.getCustomer_driver_see()));
        ckbPassengerIsvisiable.setChecked("1".equals(dataBean.getTour_driver_see()));

        cetTourGuideName.setEditText(tour_guide_name);
        cetTourGuideMobile.setEditText(tour_guide_mobile);
        cetTeamNum.setEditText(team_num);


        String money = dataBean.getMoney();
        cetMoney.setEditText(money);

        // Only pay_type 1 or 2 checks a radio. Any other value leaves both unchecked, and
        // fliterData then refuses to submit until one is chosen.
        int pay_type = dataBean.getPay_type();
        if (pay_type == 1) {
            rbPayline.setChecked(true);
        } else if (pay_type == 2) {
            rbPaylater.setChecked(true);
        }

        // Deposit, imprest and remark are written only when non-empty; otherwise the field keeps
        // its current text.
        String deposit = dataBean.getDeposit();
        if (!TextUtils.isEmpty(deposit)) cetDeposit.setEditText(deposit);


        String imprest = dataBean.getImprest();
        if (!TextUtils.isEmpty(imprest)) cetImprest.setEditText(imprest);

        String salesman_id = dataBean.getSalesman_id();
        // A salesman_id of '0' is treated as no salesman, leaving the item and the stored id
        // unchanged.
        if (!TextUtils.isEmpty(salesman_id) && !"0".equals(salesman_id)) {
            citSalesman.setIvResourceIcon(getResources().getDrawable(R.mipmap.ic_delete));
            citSalesman.setTextRight(dataBean.getSalesman_name());
            this.salesman_id = salesman_id;

        }


        String need_invoice = dataBean.getNeed_invoice();
        // The invoice radio and the amount field's visibility are set explicitly for both
        // outcomes, since setChecked here may or may not trigger the group listener.
        if ("1".equals(need_invoice)) {
            rbInvoiceNeed.setChecked(true);
            cetInvoiceMoney.setVisibility(View.VISIBLE);
            cetInvoiceMoney.setEditText(dataBean.getInvoice_money());
        } else {
            rbInvoiceNoNeed.setChecked(true);
            cetInvoiceMoney.setVisibility(View.GONE);
        }

        String remark = dataBean.getRemark();
        if (!TextUtils.isEmpty(remark)) cetRemark.setEditText(remark);


        // Loaded custom field values are handed to the fragment with true as the second argument.
        // In edit mode this takes the place of the requestNet call made for new orders in
        // initPresenter.
        List<CustomFeildListBean.DataBean.ListBean> customDefinedList = dataBean.getDefinable_fields();
        //自定义字段
        if (customDefinedList != null && customDefinedList.size() > 0) {
            if (feildFragment != null) {
                feildFragment.init(customDefinedList, true);
            }
        }
    }

}
