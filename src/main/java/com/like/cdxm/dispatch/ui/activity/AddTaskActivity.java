/*
 * Runs the screen for creating or editing a dispatch task. initPresenter reads the launch extras
 * and picks one of three modes: a published order, a saved draft, or a blank form. The form is
 * then prefilled from the extras or from the order data the presenter returns. Per-car rows live
 * in carBeanLists, which a RecyclerView adapter binds and its text watchers edit in place.
 * Customer, contact, salesman, venue, driver and car pickers send their choices back as EventBus
 * events, and the onMessageEvent handlers merge them into the fields and rows. Publishing
 * validates in fliterData and saving a draft goes through fliterSaveData; both build the shared
 * params map, and on success the result callbacks post refresh events and close the screen.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview_wbj.builder.TimePickerBuilder;
import com.bigkoo.pickerview_wbj.listener.OnTimeSelectListener;
import com.example.baocar.api.ApiService;
import com.example.baocar.app.AppApplication;
import com.example.baocar.base.BaseActivity;
import com.example.baocar.bean.BaseResult;
import com.example.baocar.bean.BillUploadImageBean;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.utils.FileUtil;
import com.example.baocar.utils.GsonUtil;
import com.example.baocar.utils.LogUtil;
import com.example.baocar.utils.StringUtils;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.ClearEditText;
import com.example.baocar.widget.CustomDialog;
import com.example.baocar.widget.LoadingDialog;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.car.bean.CarIdelTimeListBean;
import com.like.cdxm.car.ui.activity.ChooseCarSendOrderActivity;
import com.like.cdxm.customer.bean.CustomerList;
import com.like.cdxm.customer.bean.SalesmanBeanEvent;
import com.like.cdxm.customer.ui.CustomerListActivity;
import com.like.cdxm.customer.ui.SalesmanActivity;
import com.like.cdxm.customfeild.bean.CustomFeildListBean;
import com.like.cdxm.customfeild.ui.CustomFeildFragment;
import com.like.cdxm.dispatch.bean.CityLatlngEvent;
import com.like.cdxm.dispatch.bean.EventChooseCustomerBean;
import com.like.cdxm.dispatch.bean.FliterBean;
import com.like.cdxm.dispatch.bean.HomeSchedualBean;
import com.like.cdxm.dispatch.bean.OperatorNameMobile;
import com.like.cdxm.dispatch.bean.OrderCarsBean;
import com.like.cdxm.dispatch.bean.SchedualDetailEvent;
import com.like.cdxm.dispatch.bean.SendOrderResultBean;
import com.like.cdxm.dispatch.bean.TaskOrderInfoBean;
import com.like.cdxm.dispatch.presenter.SendOrMotifyPresenterImpl;
import com.like.cdxm.dispatch.tools.ACache;
import com.like.cdxm.dispatch.ui.fragment.SendOrderDialogFragment;
import com.like.cdxm.dispatch.view.IAddTaskView;
import com.like.cdxm.dispatch.wrapper.EditTextTextWatcherWrapper;
import com.like.cdxm.driver.ui.CDXMDriverListActivity;
import com.like.cdxm.takeorder.bean.ReceiverOrderListBean;
import com.like.cdxm.takeorder.bean.TakeOrderRefreshEvent;
import com.like.cdxm.utils.DateBuilder;
import com.like.cdxm.utils.DateUtils;
import com.like.cdxm.utils.ImageUtil;
import com.like.cdxm.voice.bean.WaitDealBean;
import com.like.cdxm.voice.bean.WaitDealEvent;
import com.like.cdxm.widget.GuideDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IAddTaskView so the presenter can hand back results, IClickNotifyCallBack for the
 * notify-type dialog opened by fliterData, and OnClickListener so one onClick switch serves the
 * views that initView wires to this.
 */
public class AddTaskActivity extends BaseActivity implements
		SendOrderDialogFragment.IClickNotifyCallBack, IAddTaskView, View.OnClickListener {
	private static final String TAG = "AddTaskActivity";

	@BindView(R.id.tv_choose_time)
	TextView tvChooseTime;
	@BindView(R.id.tv_return_time)
	TextView tvReturnTime;
	@BindView(R.id.tv_carcountinfo)
	TextView tvCarcountinfo;

	/**
	 * Its label reads modify for a published order and publish otherwise, but both labels lead to
	 * fliterData.
	 */
	@BindView(R.id.btn_commit)
	TextView btnCommit;
	/**
	 * Hidden when a published order is edited, since only new tasks and drafts can be saved as
	 * drafts.
	 */
	@BindView(R.id.btnSave)
	TextView btnSave;
	@BindView(R.id.ivDel)
	ImageView ivDel;
	@BindView(R.id.rg_invoice)
	RadioGroup rgInvoice;
	@BindView(R.id.ivAddIMGJourney)
	ImageView ivAddIMGJourney;
	@BindView(R.id.et_journey)
	ClearEditText etJourney;
	@BindView(R.id.ivIMGJourney)
	ImageView ivIMGJourney;
	@BindView(R.id.rlConIMG)
	RelativeLayout rlConIMG;

	/**
	 * Car rows of a loaded order as the server sent them. gotoChooseCar turns them into the
	 * picker's preselection when no car selection has arrived yet.
	 */
	private List<TaskOrderInfoBean.DataBean.OrderCarsBean> mCarsList;

	@BindView(R.id.rv_task)
	RecyclerView rvTask;
	@BindView(R.id.tv_choose_salesman)
	TextView tvChooseSalesman;
	@BindView(R.id.iv_salesman_clear)
	ImageView ivSalesmanClear;
	@BindView(R.id.ll_con_salesman)
	LinearLayout llConSalesman;
	@BindView(R.id.et_custome_company)
	TextView etCustomeCompany;
	@BindView(R.id.iv_select_connect)
	ImageView ivSelectConnect;
	@BindView(R.id.rb_payline)
	RadioButton rbPayline;
	@BindView(R.id.rb_paylater)
	RadioButton rbPaylater;
	@BindView(R.id.et_custome_name1)
	TextView etCustomeName1;

	@BindView(R.id.et_custome_phone1)
	TextView etCustomePhone1;
	@BindView(R.id.iv_select_connect_phone)
	ImageView ivSelectConnectPhone;
	@BindView(R.id.ll_con_invoice)
	LinearLayout llConInvoice;

	@BindView(R.id.rb_invoice_need)
	RadioButton rbInvoiceNeed;
	@BindView(R.id.rb_invoice_no_need)
	RadioButton rbInvoiceNoNeed;
	@BindView(R.id.et_custome_name2)
	ClearEditText etCustomeName2;
	@BindView(R.id.et_custome_phone2)
	ClearEditText etCustomePhone2;
	@BindView(R.id.et_venue)
	ClearEditText etVenue;
	@BindView(R.id.iv_select_pos)
	ImageView ivSelectPos;
	@BindView(R.id.et_custome_tuan_num)
	ClearEditText etCustomeTuanNum;
	@BindView(R.id.et_totalmoney)
	ClearEditText etTotalmoney;
	/**
	 * Deposit amount, sent under the key deposit only when it is non-empty.
	 */
	@BindView(R.id.et_deposit)
	ClearEditText etEeposit;
	/**
	 * Sent under the key imprest, and only when it is non-empty.
	 */
	@BindView(R.id.et_back_money)
	ClearEditText etBackMoney;

	@BindView(R.id.et_invoice_money)
	ClearEditText etInvoiceMoney;
	@BindView(R.id.et_back_tip)
	ClearEditText etBackTip;
	/**
	 * When ticked, both submit paths send notify_type 4, and publishing skips the notify-type
	 * dialog.
	 */
	@BindView(R.id.ckbNoticeType)
	AppCompatCheckBox ckbNoticeType;
	/**
	 * Sent as customer_driver_see, "1" when checked and "0" otherwise; updateView checks it when
	 * the stored value is "1".
	 */
	@BindView(R.id.ckb_custom_isvisialbe)
	AppCompatCheckBox ckbCustomIsvisialbe;
	/**
	 * Sent as tour_driver_see in the same "1"/"0" form as the customer checkbox.
	 */
	@BindView(R.id.ckb_passenger_isvisiable)
	AppCompatCheckBox ckbPassengerIsvisiable;
	/**
	 * Sent as notify_driver_ivr, the int 1 when checked and 0 otherwise, by both the save and the
	 * publish path.
	 */
	@BindView(R.id.ckbNoticeDriver)
	AppCompatCheckBox ckbNoticeDriver;
	/**
	 * Its click only shows a toast; nothing is selected or stored.
	 */
	@BindView(R.id.tvPreGroup)
	TextView tvPreGroup;


	/**
	 * The gallery's request code, passed to forResult and checked in onActivityResult.
	 */
	private static final int REQUESTCODE = 156;
	private static final int REQUEST_CODE_CHOOSECAR = 1;


	/**
	 * The per-row binding in getCommonAdapter parses each row's start_time and end_time with this
	 * pattern, which is the date, a space and the time that fillCarIdelBean builds.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
	/**
	 * Display pattern for a row's availability range; the binding cuts its first five characters,
	 * the year and the year sign, before showing it.
	 */
	private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);

	/**
	 * Copies the launch extras into fields, then picks the mode. A non-empty order_id loads a
	 * published order and hides the draft button. Otherwise a non-empty unpublished_order_id loads
	 * a draft. Otherwise the form starts blank and the custom-field fragment loads its own list.
	 * Customer fields are prefilled here from the extras when isForeignIn is set.
	 */
	@Override
	public void initPresenter() {
		/*获取从上一个页面传递过来的参数*/
		Intent intent = getIntent();
		order_id = intent.getStringExtra("order_id");
		unpublished_order_id = intent.getStringExtra("unpublished_order_id");
		mCar_num = intent.getStringExtra("car_num");
		mCar_id = intent.getStringExtra("car_id");
		mDate = intent.getStringExtra("date");
		isReceiverIn = intent.getBooleanExtra("is_receiver", false);
		tour_order_info = (ReceiverOrderListBean.DataBean.ListBean) intent.getSerializableExtra("tour_order_info");
		car_count_info = intent.getStringExtra("car_count_info");
		boolean isForeignIn = intent.getBooleanExtra("isForeignIn", false);
		if (isForeignIn) {
			mCustomerid = String.valueOf(intent.getStringExtra("customer_id"));
			String custom_company = intent.getStringExtra("custom_company");
			String custom_mobile = intent.getStringExtra("custom_mobile");
			String custom_name = intent.getStringExtra("custom_name");
			etCustomeCompany.setText(custom_company);
			etCustomeName1.setText(custom_name);
			etCustomePhone1.setText(custom_mobile);
		}
		isWaitDealIn = intent.getBooleanExtra("isWaitDealIn", false);

		sendOrMotifyPresenter = new SendOrMotifyPresenterImpl(this);
		// The fragment comes from the layout by id. fliterData and fliterSaveData read the user's
		// custom fields from it, and updateView fills it with the stored ones.
		feildFragment = (CustomFeildFragment) getSupportFragmentManager().findFragmentById(R.id.feild_fragment);

		/*已发布任务的修改*/
		if (!TextUtils.isEmpty(order_id)) {
			btnSave.setVisibility(View.GONE);
			getTv_title().setText("修改任务");
			btnCommit.setText("修　改");
			HashMap<String, String> param = new HashMap<>();
			param.put("order_id", order_id);
			// The form is filled once the presenter answers through returnOrderInfoBean, which
			// hands the data to updateView.
			sendOrMotifyPresenter.loadOrderInfo(param);
		} else if (!TextUtils.isEmpty(unpublished_order_id)) {
			/*存草稿的修改*/
			btnSave.setVisibility(View.VISIBLE);
			getTv_title().setText("修改任务");
			btnCommit.setText("发　布");
			HashMap<String, String> param = new HashMap<>();
			param.put("unpublished_order_id", unpublished_order_id);
			sendOrMotifyPresenter.loadSavedOrderInfo(param);
		} else {
			//新增
			btnSave.setVisibility(View.VISIBLE);
			getTv_title().setText("新增任务");
			btnCommit.setText("发　布");
			// With no stored order to copy fields from, the fragment is asked to load its own
			// field list.
			feildFragment.requestNet("2");
		}
	}

	/**
	 * Shows the four-page guide only while ACache holds no non-empty string under the key sp. The
	 * same key is passed to GuideDialog.
	 */
	private void showGuide(String sp) {
		if (!TextUtils.isEmpty(ACache.get(this).getAsString(sp))) {
			return;
		}
		ArrayList<Integer> list = new ArrayList<>();
		list.add(R.drawable.add_task_1);
		list.add(R.drawable.add_task_2);
		list.add(R.drawable.add_task_3);
		list.add(R.drawable.add_task_4);
		GuideDialog.instanceGuideDialog(list, sp).show(getSupportFragmentManager(), MainActivity_CDXM.class.getSimpleName());
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_cdms_add_motify_task;
	}

	@Override
	protected void leftImgClick() {
		finish();
	}

	/**
	 * Wires listeners and builds the car list with one row from the car_num and car_id extras. It
	 * then prefills from whichever source the extras carry: a schedule date, a tour order waiting
	 * to be taken, or a to-do item. A car selection, a venue with coordinates and a remark from
	 * the extras are applied after that, on top of the prefill.
	 */
	@Override
	public void initView() {
		// Unregistered in onDestroy. All the @Subscribe handlers below rely on this registration,
		// so a picker result posted before it would not reach this screen.
		EventBus.getDefault().register(this);
		isShowMSGCount(false);

		/*监听*/
		tvChooseTime.setOnClickListener(this);
		tvReturnTime.setOnClickListener(this);
		btnCommit.setOnClickListener(this);
		ivSelectConnect.setOnClickListener(this);

		llConSalesman.setOnClickListener(this);
		etCustomeCompany.setOnClickListener(this);
		etCustomeName1.setOnClickListener(this);
		etCustomePhone1.setOnClickListener(this);
		ivSalesmanClear.setOnClickListener(this);
		ivSelectPos.setOnClickListener(this);
		ivAddIMGJourney.setOnClickListener(this);

		ivIMGJourney.setOnClickListener(this);

		ivDel.setOnClickListener(this);
		ivSelectConnectPhone.setOnClickListener(this);
		tvPreGroup.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		// Invoice fields show only while the need-invoice button is checked; updateView also
		// toggles them directly when it checks a button.
		rgInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.rb_invoice_need) {
					llConInvoice.setVisibility(View.VISIBLE);
				} else {
					llConInvoice.setVisibility(View.GONE);
				}
			}
		});

		/*初始化车辆分配列表*/
		carBeanLists = new ArrayList<>();
		OrderCarsBean orderCarsBean = new OrderCarsBean();
		orderCarsBean.setCar_num(mCar_num);
		orderCarsBean.setUser_car_id(mCar_id);
		carBeanLists.add(orderCarsBean);

		//列表嵌在ScrollView中,禁止嵌套滚动和触摸抢焦点
		mCommonAdapter = getCommonAdapter(carBeanLists);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rvTask.setNestedScrollingEnabled(false);
		rvTask.setFocusableInTouchMode(false);
		rvTask.setLayoutManager(linearLayoutManager);
		rvTask.setAdapter(mCommonAdapter);

		//传入了日期时，直接填入车辆信息
		if (!TextUtils.isEmpty(mDate)) {
			OrderCarsBean orderCarsBean1 = carBeanLists.get(0);
			orderCarsBean1.setBegin_at_date(mDate);
			orderCarsBean1.setEnd_at_date(mDate);

			//用来接收司机id
			HomeSchedualBean.DataBean.ListBean.CarInfoBean carInfo = (HomeSchedualBean.DataBean.ListBean.CarInfoBean) getIntent().getSerializableExtra("car_info");
			if (carInfo != null) {
				// orderCarsBean and orderCarsBean1 are the same object, the single row added
				// above, so the driver written here lands in the first row.
				orderCarsBean.setDriver_id(String.valueOf(carInfo.getDriver_id()));
				orderCarsBean.setDriver_name(carInfo.getDriver_name());
				orderCarsBean.setDriver_mobile(carInfo.getDriver_mobile());
				int car_source = carInfo.getCar_source();
				// Source 0 leaves the row's default. Sources 1 and 2 are copied, and the adapter
				// shows the outside-car money fields only for 2.
				switch (car_source) {
					case 0:

						break;
					case 1:
						orderCarsBean.setCar_source(1);
						break;
					case 2:
						orderCarsBean.setCar_source(2);
						break;
				}
			}

			tvChooseTime.setText(mDate);
			tvReturnTime.setText(mDate);
			mCommonAdapter.notifyDataSetChanged();
		} else if (tour_order_info != null) {
			 /*从等待接单列表和详情来的直接修改任务*/
			fillTourOrderInfo();
		} else if (isWaitDealIn) {
			fillWaitDealInfo();
		}

		//用来选择车辆返回的结果
		CarIdelTimeListBean carIdelTimeListBean = (CarIdelTimeListBean) getIntent().getSerializableExtra("carideltimelistbean");
		if (carIdelTimeListBean != null) {
			fillCarIdelBean(carIdelTimeListBean);
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("travel_from_place"))) {
			// The venue text is also stored in travel_from_place_back, and the submit methods send
			// the coordinates only while etVenue still shows this text. The pair is kept as
			// "lat,lng" so it can be split later.
			travel_from_place = getIntent().getStringExtra("travel_from_place");
			travel_from_place_back = travel_from_place;
			if (!TextUtils.isEmpty(getIntent().getStringExtra("travel_from_lat")) && !TextUtils.isEmpty(getIntent().getStringExtra("travel_from_lng"))) {
				travel_from_lnglat = getIntent().getStringExtra("travel_from_lat") + "," + getIntent().getStringExtra("travel_from_lng");
			}
			if (!TextUtils.isEmpty(travel_from_place))
				etVenue.setText(travel_from_place);
		}
		if (!TextUtils.isEmpty(getIntent().getStringExtra("car_remark"))) {
			etBackTip.setText(getIntent().getStringExtra("car_remark"));
		}
	}

	/**
	 * Prefills from the to-do item in the waitDealBean extra, which is read without a null check
	 * and so must be present whenever isWaitDealIn is true. Both the start and the end field get
	 * the item's start time.
	 */
	private void fillWaitDealInfo() {
		WaitDealBean.DataBean.ListBean waitDealBean = (WaitDealBean.DataBean.ListBean) getIntent().getSerializableExtra("waitDealBean");

		String travel_begin_at = waitDealBean.getTravel_begin_at();
		if (!TextUtils.isEmpty(travel_begin_at)) {
			tvChooseTime.setText(travel_begin_at);
			tvReturnTime.setText(travel_begin_at);
		}
		String travel_content = waitDealBean.getTravel_content();
		if (!TextUtils.isEmpty(travel_content)) {
			etJourney.setText(travel_content);
		}

		//是否有客户id
		String customer_id = waitDealBean.getCustomer_id();
		// A customer_id of "0" counts as no customer. Only the company text is shown then, and
		// mCustomerid keeps its old value.
		if (!TextUtils.isEmpty(customer_id) && !"0".equals(customer_id)) {
			mCustomerid = String.valueOf(customer_id);
			etCustomeCompany.setText(waitDealBean.getCustomer());
			etCustomeName1.setText(waitDealBean.getCustomer_name());
			etCustomePhone1.setText(waitDealBean.getCustomer_mobile());
		} else {
			if (!TextUtils.isEmpty(waitDealBean.getCustomer())) {
				etCustomeCompany.setText(waitDealBean.getCustomer());
			}
		}
		String money = waitDealBean.getMoney();
		if (!TextUtils.isEmpty(money)) {
			etTotalmoney.setText(money);
		}

		etBackTip.setText(waitDealBean.getRemark());
	}


	/**
	 * Prefills from a tour order waiting to be taken and locks the customer: the company field is
	 * disabled and its picker icon is hidden. The venue is set to the placeholder that the submit
	 * methods send without coordinates.
	 */
	private void fillTourOrderInfo() {
	   /*等待接单*/
		String begin_at = tour_order_info.getBegin_at();
		String end_at = tour_order_info.getEnd_at();
		String travel_begin_at = tour_order_info.getTravel_begin_at();
		String travel_content = tour_order_info.getTravel_content();
		mCustomerid = String.valueOf(tour_order_info.getCustomer_id());

		// The car requirement line is shown only when the car_count_info extra is non-empty.
		if (!TextUtils.isEmpty(car_count_info)) {
			tvCarcountinfo.setVisibility(View.VISIBLE);
			tvCarcountinfo.setText(String.format("车辆要求:%s", car_count_info));
		} else {
			tvCarcountinfo.setVisibility(View.GONE);
		}
		String company = tour_order_info.getCompany();
		String name = tour_order_info.getName();
		String mobile = tour_order_info.getMobile();
		String contact_name = tour_order_info.getContact_name();
		String contact_mobile = tour_order_info.getContact_mobile();
		String team_num = tour_order_info.getTeam_num();
		String money = tour_order_info.getMoney();

		tvChooseTime.setText(begin_at);
		tvReturnTime.setText(end_at);
		etVenue.setText("等候导游通知");

		etJourney.setText(travel_content);
		etCustomeCompany.setText(company);
		etCustomeName1.setText(name);
		etCustomePhone1.setText(mobile);
		etCustomeName2.setText(contact_name);
		etCustomePhone2.setText(contact_mobile);
		etCustomeTuanNum.setText(team_num);
		etTotalmoney.setText(money);
		etCustomeCompany.setEnabled(false);
		etCustomeCompany.setBackgroundResource(R.drawable.bg_white);
		ivSelectConnect.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	public void onClick(View v) {
		// The start field opens either the date-only or the date-time picker. The end field may
		// only be picked after a start exists, and uses the start's format. The other cases open
		// pickers whose results come back as events, or clear a field.
		switch (v.getId()) {
			case R.id.tvPreGroup:
				ToastUtils.showMessageShort("跳转到预选车队选择");
				break;
			// The start field's current text picks the picker. Text with both a '-' and a space, a
			// date with a time, reopens the date-time picker; empty text or a bare date opens the
			// date-only picker.
			case R.id.tv_choose_time:
				String old1 = tvChooseTime.getText().toString().trim();
				if (TextUtils.isEmpty(old1)) {
					selectorDateYMD(tvChooseTime);
				} else {
					if (old1.contains("-") && old1.contains(" "))
						selectorDateYMDHM(tvChooseTime);
					else
						selectorDateYMD(tvChooseTime);
				}
				break;
			case R.id.tv_return_time:
				// This reads the start field, not the end field. So the end picker opens only once
				// a start exists, and it matches the start's format.
				String old = tvChooseTime.getText().toString().trim();
				if (TextUtils.isEmpty(old)) {
					ToastUtils.showMessageShort("请先选择用车时间");
				} else {
					if (TextUtils.isEmpty(old)) {
						selectorDateYMD(tvReturnTime);
					} else {
						if (old.contains("-") && old.contains(" "))
							selectorDateYMDHM(tvReturnTime);
						else
							selectorDateYMD(tvReturnTime);
					}
				}
				break;
			case R.id.btnSave:
				fliterSaveData();
				break;
			case R.id.iv_select_connect:
			// The customer list sends the chosen customer back as a CustomerList.DataBean.ListChar
			// event, handled by onMessageEvent below.
			case R.id.et_custome_company:
				//跳转到选择客户列表
				Intent intent = new Intent(this, CustomerListActivity.class);
				intent.putExtra("type", 1);
				startActivity(intent);
				break;
			case R.id.et_custome_name1:
			case R.id.et_custome_phone1:
			// Contacts belong to a customer, so the contact picker opens only once a company is
			// shown and receives mCustomerid. Its choice returns as an OperatorNameMobile event.
			case R.id.iv_select_connect_phone:
				if (TextUtils.isEmpty(etCustomeCompany.getText().toString().trim())) {
					ToastUtils.showMessageShort("请先选择客户信息");
				} else {
					OperatorAddTaskChooseActivity.intentTo(this, etCustomeCompany.getText().toString().trim(), mCustomerid);
				}
				break;

			// Allows one picked image. onActivityResult uploads it and the upload sets journeyUrl.
			case R.id.ivAddIMGJourney:
				startSelectPic(1);
				break;
			case R.id.ivDel:
				// Clearing journeyUrl drops travel_content_image from the next submit, since both
				// submit methods add it only when it starts with "http".
				if (rlConIMG.getVisibility() == View.VISIBLE) {
					journeyUrl = "";
					rlConIMG.setVisibility(View.INVISIBLE);
				}
				break;
			case R.id.ivIMGJourney:
				ImageUtil.showIMAGE(this, journeyUrl);
				break;
			case R.id.btn_commit:
				fliterData();
				break;


			// The salesman list returns its choice as a SalesmanBeanEvent.
			case R.id.ll_con_salesman:
				//选择业务员
				Bundle salesmanBundle = new Bundle();
				salesmanBundle.putBoolean("is_choose", true);
				startActivity(SalesmanActivity.class, salesmanBundle);
				break;
			// The shown name is cleared along with the id because the submit methods add
			// salesman_id only while the name field is non-empty.
			case R.id.iv_salesman_clear:
				ivSalesmanClear.setVisibility(View.INVISIBLE);
				tvChooseSalesman.setText("");
				salesman_id = "";
				break;

			// The venue input screen returns the place and its coordinates as a CityLatlngEvent.
			case R.id.iv_select_pos:
				//跳转输入提示组件activity
				Bundle bundle = new Bundle();
				bundle.putString("title", "集合地点");
				startActivity(InputTipCityActivity.class, bundle);
				break;

		}
	}

	/**
	 * 通知的回调
	 *
	 * @param notifyType 通知方式，5为定时通知
	 * @param time       定时通知的时间
	 */
	@Override
	public void callNotifyback(int notifyType, String time) {
		// params was built by fliterData before the dialog opened; this adds the chosen notify
		// type, plus remind_times for the timed type 5, and sends.
		params.put("notify_type", notifyType);
		if (notifyType == 5) {
			//定时通知
			params.put("remind_times", time);
		}
		sendOrder();
	}

	/**
	 * Request body shared between building and sending. fliterData and fliterSaveData create a new
	 * map each time, and callNotifyback adds to it afterwards, so it must be built before
	 * sendOrder or saveOrder runs. Values mix strings, ints and the row list.
	 */
	private HashMap<String, Object> params;

	/**
	 * 保存
	 */
	private void fliterSaveData() {

		LogUtil.e(TAG, "carBeanLists1:" + GsonUtil.GsonString(carBeanLists));
		String travel_begin_at = tvChooseTime.getText().toString().trim();
		String travel_end_at = tvReturnTime.getText().toString().trim();

		String travel_from_place = etVenue.getText().toString().trim();

		String travel_content = etJourney.getText().toString().trim();
		// A draft skips the required checks of fliterData but still fills empty money with "0".
		// Outside cars (source 2) get foreign and collection money, and other rows get their own
		// collection money. The rows change in place, so the adapter shows the zeros when it next
		// binds.
		for (int i = 0; i < carBeanLists.size(); i++) {
			OrderCarsBean orderCarsBean = carBeanLists.get(i);
			String car_num = orderCarsBean.getCar_num();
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
		}
		String order_cars = GsonUtil.GsonString(carBeanLists);
		LogUtil.e(TAG, "carBeanLists2:" + order_cars);

		/*客户信息*/
		String customer_id = mCustomerid;
		String customer_company = etCustomeCompany.getText().toString();
		String customer_name = etCustomeName1.getText().toString();
		String customer_mobile = etCustomePhone1.getText().toString();

		String team_num = etCustomeTuanNum.getText().toString();
		String tour_guide_name = etCustomeName2.getText().toString();
		String tour_guide_mobile = etCustomePhone2.getText().toString();
		String money = etTotalmoney.getText().toString().trim();

		boolean rbPaylaterChecked = rbPaylater.isChecked();
		boolean rbPaylineChecked = rbPayline.isChecked();
		// Payment type is the one field a draft must have. rb_paylater then maps to 2 and
		// rb_payline to 1.
		if (!rbPaylaterChecked && !rbPaylineChecked) {
			ToastUtils.showMessageShort("请选择支付方式");
			return;
		}

		int pay_type = rbPaylaterChecked ? 2 : 1;
		boolean rbInvoiceNeedChecked = rbInvoiceNeed.isChecked();
		String invoiceMoney = etInvoiceMoney.getText().toString().trim();
		String deposit = etEeposit.getText().toString().trim();
		String back_money = etBackMoney.getText().toString().trim();
		String back_tip = etBackTip.getText().toString().trim();
		String order_id = AddTaskActivity.this.order_id;
		params = new HashMap<>();
		// A draft puts this key even when it is null, while fliterData adds it only when it is
		// non-empty.
		params.put("unpublished_order_id", unpublished_order_id);

		params.put("travel_begin_at", travel_begin_at);

		params.put("travel_end_at", travel_end_at);
		params.put("travel_content", travel_content);
		// The placeholder venue goes out without coordinates. Otherwise the coordinates are added
		// only if a "lat,lng" pair exists and the venue text still equals travel_from_place_back,
		// so editing the text by hand drops them. For "30.1,120.2", travel_from_lat becomes 30.1
		// and travel_from_lng becomes 120.2. An empty venue is sent empty here, with no
		// placeholder.
		if ("等候导游通知".equals(travel_from_place)) {
			params.put("travel_from_place", travel_from_place);
		} else {
			params.put("travel_from_place", travel_from_place);
			if (!TextUtils.isEmpty(travel_from_lnglat) && travel_from_lnglat.contains(",") && (travel_from_place_back.equals(etVenue.getText().toString().trim()))) {
				String[] splitLNGLAT = travel_from_lnglat.split(",");
				params.put("travel_from_lat", splitLNGLAT[0]);
				params.put("travel_from_lng", splitLNGLAT[1]);
			}
		}
		if (!TextUtils.isEmpty(journeyUrl) && journeyUrl.startsWith("http")) {
			params.put("travel_content_image", journeyUrl);
		}
		params.put("money", money);
		if (!TextUtils.isEmpty(deposit)) {
			params.put("deposit", deposit);
		}
		if (!TextUtils.isEmpty(back_money)) {
			params.put("imprest", back_money);
		}
		if (!TextUtils.isEmpty(back_tip)) {
			params.put("remark", back_tip);
		}
		params.put("pay_type", String.valueOf(pay_type));

		// Optional ids are added only when non-empty, so an empty customer or contact id leaves
		// the key out.
		if (!TextUtils.isEmpty(customer_id))
			params.put("customer_id", customer_id);
		if (!TextUtils.isEmpty(customer_yardman_id))
			params.put("customer_yardman_id", customer_yardman_id);
		if (!rbInvoiceNeedChecked) {
			params.put("need_invoice", "0");
		} else {
			params.put("need_invoice", "1");
			params.put("invoice_money", invoiceMoney);
		}
		if (!TextUtils.isEmpty(tvChooseSalesman.getText().toString().trim()))
			params.put("salesman_id", salesman_id);

		params.put("customer_name", customer_name);
		params.put("customer_company", customer_company);
		params.put("customer_mobile", customer_mobile);
		params.put("customer_driver_see", ckbCustomIsvisialbe.isChecked() ? "1" : "0");
		params.put("tour_driver_see", ckbPassengerIsvisiable.isChecked() ? "1" : "0");

		params.put("team_num", team_num);
		params.put("tour_guide_name", tour_guide_name);
		params.put("tour_guide_mobile", tour_guide_mobile);
		// The row list itself goes in under order_cars; the JSON string built earlier is only
		// logged.
		params.put("order_cars", carBeanLists);
		// A draft sends both rebates as "0" and does not sum the per-car commissions the way
		// fliterData does.
		params.put("rebate", String.valueOf(0));
		params.put("salesman_rebate", String.valueOf(0));

		if (tour_order_info != null) {
			params.put("tour_order_id", String.valueOf(tour_order_info.getTour_order_id()));
		}
		if (!TextUtils.isEmpty(order_id)) {
			params.put("order_id", order_id);
		}
		if (feildFragment != null) {
			if (feildFragment.getCustomDefinedList() != null && feildFragment.getCustomDefinedList().size() > 0) {
				List<CustomFeildListBean.DataBean.ListBean> customDefinedList = feildFragment.getCustomDefinedList();
				params.put("definable_fields", customDefinedList);
			}
		}
		// The log loop runs before the notify keys are added, so those keys are missing from the
		// log.
		for (String key : params.keySet()) {
			LogUtil.e(TAG, "key:" + key + "|value:" + params.get(key));
		}
		// A draft carries notify_type 4 only when the notice box is ticked; otherwise the key is
		// absent.
		params.put("notify_driver_ivr", ckbNoticeDriver.isChecked() ? 1 : 0);
		if (ckbNoticeType.isChecked())
			params.put("notify_type", 4);
		saveOrder();
	}


	/**
	 * 校验输入并发布任务
	 */
	private void fliterData() {
		LogUtil.e(TAG, "carBeanLists1:" + GsonUtil.GsonString(carBeanLists));
		String travel_begin_at = tvChooseTime.getText().toString().trim();
		if (TextUtils.isEmpty(travel_begin_at)) {
			ToastUtils.showMessageShort("请先选择用车时间");
			return;
		}
		String travel_end_at = tvReturnTime.getText().toString().trim();
		if (TextUtils.isEmpty(travel_end_at)) {
			ToastUtils.showMessageShort("请先选择预计结束时间");
			return;
		}
		// An empty venue becomes the placeholder, which is then sent without coordinates.
		String travel_from_place = etVenue.getText().toString().trim();
		travel_from_place = TextUtils.isEmpty(travel_from_place) ? "等候导游通知" : travel_from_place;
		String travel_content = etJourney.getText().toString().trim();

		// Per-car commissions are summed as whole numbers: the customer ones into rebate and the
		// salesman ones into salesman_rebate.
		int totalSaleRebate = 0;
		int totalCustomRebate = 0;


		// Checks run row by row and stop at the first problem. The toast names the row by its
		// 1-based index while it has no car, and by car number after that. Later rows are not
		// checked until the earlier ones pass.
		for (int i = 0; i < carBeanLists.size(); i++) {
			OrderCarsBean orderCarsBean = carBeanLists.get(i);
			String car_num = orderCarsBean.getCar_num();
			if (TextUtils.isEmpty(car_num)) {
				ToastUtils.showMessageShort("请选择第" + (i + 1) + "条出行车辆");
				return;
			}
			String begin_at_time = orderCarsBean.getBegin_at_time();
			if (TextUtils.isEmpty(begin_at_time)) {
				ToastUtils.showMessageShort("请选择车辆" + car_num + " 的开始时间");
				return;
			}
			String end_at_time = orderCarsBean.getEnd_at_time();
			if (TextUtils.isEmpty(end_at_time)) {
				ToastUtils.showMessageShort("请选择车辆" + car_num + " 的结束时间");
				return;
			}


			// Empty money fields get "0" in place, the same way the draft path fills them, before
			// this row's remaining checks run.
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
			// A commission fails if it starts with '0' and has more than one character, or if it
			// does not parse as an int. "0" passes and adds 0, "05" and "0.5" fail the zero rule,
			// "12" adds 12, and "1.5" fails the parse.
			if (!TextUtils.isEmpty(orderCarsBean.getSalesman_commission())) {
				if (orderCarsBean.getSalesman_commission().startsWith("0") && orderCarsBean.getSalesman_commission().length() > 1) {
					ToastUtils.showMessageShort(String.format("车辆%s的业务员返佣填写有误", car_num));
					return;
				}
				try {
					totalSaleRebate = totalSaleRebate + Integer.parseInt(orderCarsBean.getSalesman_commission());
				} catch (NumberFormatException e) {
					LogUtil.e(e.toString());
					ToastUtils.showMessageShort(String.format("车辆%s的业务员返佣填写有误", car_num));
					return;
				}
			}
			if (!TextUtils.isEmpty(orderCarsBean.getCustomer_commission())) {
				if (orderCarsBean.getCustomer_commission().startsWith("0") && orderCarsBean.getCustomer_commission().length() > 1) {
					ToastUtils.showMessageShort(String.format("车辆%s的客户返佣填写有误", car_num));
					return;
				}
				try {
					totalCustomRebate = totalCustomRebate + Integer.parseInt(orderCarsBean.getCustomer_commission());
				} catch (NumberFormatException e) {
					LogUtil.e(e.toString());
					ToastUtils.showMessageShort(String.format("车辆%s的客户返佣填写有误", car_num));
					return;
				}
			}
			// The driver checks come after the money defaults, so a row that fails here may
			// already have its zeros written.
			if (TextUtils.isEmpty(orderCarsBean.getDriver_name())) {
				ToastUtils.showMessageShort("请输入车辆" + car_num + "的司机姓名");
				return;
			}
			if (TextUtils.isEmpty(orderCarsBean.getDriver_mobile())) {
				ToastUtils.showMessageShort("请输入车辆" + car_num + "的司机联系方式");
				return;
			}
		}

		String order_cars = GsonUtil.GsonString(carBeanLists);
		LogUtil.e(TAG, "carBeanLists2:" + order_cars);

		/*客户信息*/
		String customer_id = mCustomerid;
		String customer_company = etCustomeCompany.getText().toString();
		String customer_name = etCustomeName1.getText().toString();
		String customer_mobile = etCustomePhone1.getText().toString();
		// These three are checked without trimming, so text made only of spaces passes.
		if(customer_company.isEmpty()){
			ToastUtils.showMessageShort("单位名称不能为空");
			return;
		}
		if(customer_name.isEmpty()){
			ToastUtils.showMessageShort("客户信息-联系人姓名不能为空");
			return;
		}
		if(customer_mobile.isEmpty()){
			ToastUtils.showMessageShort("客户信息-联系方式不能为空");
			return;
		}
		String team_num = etCustomeTuanNum.getText().toString();
		String tour_guide_name = etCustomeName2.getText().toString();
		String tour_guide_mobile = etCustomePhone2.getText().toString();
		String money = etTotalmoney.getText().toString().trim();
		// The guide phone is optional, but when given it must be 11 characters long and start with
		// "1". An 11-character value starting with 1 passes; a 10-character one fails.
		if (!TextUtils.isEmpty(tour_guide_mobile)) {
			if (tour_guide_mobile.length() != 11 || !tour_guide_mobile.startsWith("1")) {
				ToastUtils.showMessageShort("乘客联系方式格式不正确");
				return;
			}
		}


		boolean rbPaylaterChecked = rbPaylater.isChecked();
		boolean rbPaylineChecked = rbPayline.isChecked();
		if (!rbPaylaterChecked && !rbPaylineChecked) {
			ToastUtils.showMessageShort("请选择支付方式");
			return;
		}

		int pay_type = rbPaylaterChecked ? 2 : 1;
		boolean rbInvoiceNeedChecked = rbInvoiceNeed.isChecked();
		String invoiceMoney = etInvoiceMoney.getText().toString().trim();
		// When an invoice is needed its amount is required, and the toast shows the field's hint
		// as the message.
		if (rbInvoiceNeedChecked) {
			if (TextUtils.isEmpty(invoiceMoney)) {
				ToastUtils.showMessageShort(etInvoiceMoney.getHint().toString());
				return;
			}
		}
		String deposit = etEeposit.getText().toString().trim();
		String backMoney = etBackMoney.getText().toString().trim();
		String remark = etBackTip.getText().toString().trim();

		String order_id = AddTaskActivity.this.order_id;
		params = new HashMap<>();
		if (!TextUtils.isEmpty(unpublished_order_id))
			params.put("unpublished_order_id", unpublished_order_id);

		params.put("travel_begin_at", travel_begin_at);

		params.put("travel_end_at", travel_end_at);
		params.put("travel_content", travel_content);
		if ("等候导游通知".equals(travel_from_place)) {
			params.put("travel_from_place", travel_from_place);
		} else {
			params.put("travel_from_place", travel_from_place);
			if (!TextUtils.isEmpty(travel_from_lnglat) && travel_from_lnglat.contains(",") && (travel_from_place_back.equals(etVenue.getText().toString().trim()))) {
				String[] splitLNGLAT = travel_from_lnglat.split(",");
				params.put("travel_from_lat", splitLNGLAT[0]);
				params.put("travel_from_lng", splitLNGLAT[1]);
			}
		}
		if (!TextUtils.isEmpty(journeyUrl) && journeyUrl.startsWith("http")) {
			params.put("travel_content_image", journeyUrl);
		}
		params.put("money", money);
		if (!TextUtils.isEmpty(deposit)) {
			params.put("deposit", deposit);
		}
		if (!TextUtils.isEmpty(backMoney)) {
			params.put("imprest", backMoney);
		}
		if (!TextUtils.isEmpty(remark)) {
			params.put("remark", remark);
		}
		params.put("pay_type", String.valueOf(pay_type));

		if (!rbInvoiceNeedChecked) {
			params.put("need_invoice", "0");
		} else {
			params.put("need_invoice", "1");
			params.put("invoice_money", invoiceMoney);
		}
		if (!TextUtils.isEmpty(tvChooseSalesman.getText().toString().trim()))
			params.put("salesman_id", salesman_id);
		if (!TextUtils.isEmpty(customer_id))
			params.put("customer_id", customer_id);
		if (!TextUtils.isEmpty(customer_yardman_id))
			params.put("customer_yardman_id", customer_yardman_id);
		params.put("customer_name", customer_name);
		params.put("customer_company", customer_company);
		params.put("customer_mobile", customer_mobile);
		params.put("customer_driver_see", ckbCustomIsvisialbe.isChecked() ? "1" : "0");
		params.put("tour_driver_see", ckbPassengerIsvisiable.isChecked() ? "1" : "0");

		params.put("team_num", team_num);
		params.put("tour_guide_name", tour_guide_name);
		params.put("tour_guide_mobile", tour_guide_mobile);
		params.put("order_cars", carBeanLists);
		params.put("rebate", String.valueOf(totalCustomRebate));
		params.put("salesman_rebate", String.valueOf(totalSaleRebate));
		if (tour_order_info != null) {
			params.put("tour_order_id", String.valueOf(tour_order_info.getTour_order_id()));
		}
		if (!TextUtils.isEmpty(order_id))
			params.put("order_id", order_id);
		// A custom field with is_required 1 must have a value. This check runs after most of
		// params is built, so a failure leaves params partly filled but unsent.
		if (feildFragment != null) {
			if (feildFragment.getCustomDefinedList() != null && feildFragment.getCustomDefinedList().size() > 0) {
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
		}
		// An order made from a to-do item carries the item's backlog_id. This reads the
		// waitDealBean extra again.
		if (isWaitDealIn) {
			/*从待办进入时带上待办id*/
			WaitDealBean.DataBean.ListBean waitDealBean = (WaitDealBean.DataBean.ListBean) getIntent().getSerializableExtra("waitDealBean");
			params.put("backlog_id", waitDealBean.getBacklog_id());
		}

		for (String key : params.keySet()) {
			LogUtil.e(TAG, "key:" + key + "|value:" + params.get(key));
		}
		params.put("notify_driver_ivr", ckbNoticeDriver.isChecked() ? 1 : 0);
		// With the notice box ticked the order goes out at once with the int 4. Otherwise the
		// start is compared with today by date only. A start before today sends with notify_type
		// "4", a string here. Today or later opens SendOrderDialogFragment, whose choice returns
		// through callNotifyback. sdfYMD reads only the leading date, so a start with a time still
		// parses. An unparsable start sends nothing and only prints the stack trace.
		if (ckbNoticeType.isChecked()) {
			params.put("notify_type", 4);
			sendOrder();
		} else {
			try {
				Date startDate = sdfYMD.parse(travel_begin_at);
				Date date = new Date();
				String time = sdfYMD.format(date);
				Date todayDate = sdfYMD.parse(time);
				int compare = startDate.compareTo(todayDate);
				if (compare == -1) {
					//早于今天,不弹通知方式选择直接发送
					params.put("notify_type", "4");
					sendOrder();
				} else {
					SendOrderDialogFragment dialogFragment = new SendOrderDialogFragment();
					Bundle bundle = new Bundle();
					bundle.putInt("order_type", 1);
					dialogFragment.setArguments(bundle);
					dialogFragment.setiClickNotifyCallBack(AddTaskActivity.this);
					dialogFragment.show(getSupportFragmentManager(), "dialog");
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	/*保存订单*/
	private void saveOrder() {
		LogUtil.e(TAG, "saveOrder" + GsonUtil.GsonString(params));
		// Needs the params built by fliterSaveData.
		sendOrMotifyPresenter.saveOrderRequest(params);
	}

	/**
	 * 提交订单
	 */
	private void sendOrder() {
		LogUtil.e(TAG, GsonUtil.GsonString(params));
		// Needs the params built by fliterData, plus the notify type when it comes through
		// callNotifyback.
		sendOrMotifyPresenter.sendOrMotifyRequest(params);
	}


	private SendOrMotifyPresenterImpl sendOrMotifyPresenter;


	@Override
	public void returnSaveResult(BaseResult result) {
		LogUtil.e(TAG, "debug:" + GsonUtil.GsonString(result));
		Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
		int status_code = result.getStatus_code();
		if (status_code == 200) {
			// One FliterBean object is posted three times, and only its type changes between posts
			// (1, then 2, then 3). The filter text and times are empty.
			FliterBean fliterBean = new FliterBean();
			fliterBean.setFliterType(1);
			fliterBean.setFliterContent("");
			fliterBean.setStartTime("");
			fliterBean.setEndTime("");
			fliterBean.setEndTime("");
			EventBus.getDefault().post(fliterBean);
			fliterBean.setFliterType(2);
			EventBus.getDefault().post(fliterBean);
			fliterBean.setFliterType(3);
			EventBus.getDefault().post(fliterBean);
			TakeOrderRefreshEvent takeOrderRefreshEvent = new TakeOrderRefreshEvent();

			takeOrderRefreshEvent.setType(11);
			EventBus.getDefault().post(takeOrderRefreshEvent);
			EventBus.getDefault().post(new SchedualDetailEvent());

			if (isWaitDealIn) {
				EventBus.getDefault().post(new WaitDealEvent());
			}
			finish();
		}
	}

	@Override
	public void returnSendOrMotifyBean(SendOrderResultBean bean) {
		LogUtil.e(TAG, "debug:" + GsonUtil.GsonString(bean.getDebug()));
		int status_code = bean.getStatus_code();
		if (status_code == 200) {
			ToastUtils.showMessageShort(bean.getMessage());

			FliterBean fliterBean = new FliterBean();
			fliterBean.setFliterType(1);
			fliterBean.setFliterContent("");
			fliterBean.setStartTime("");
			fliterBean.setEndTime("");
			fliterBean.setEndTime("");
			EventBus.getDefault().post(fliterBean);
			fliterBean.setFliterType(2);
			EventBus.getDefault().post(fliterBean);
			fliterBean.setFliterType(3);
			EventBus.getDefault().post(fliterBean);
			TakeOrderRefreshEvent takeOrderRefreshEvent = new TakeOrderRefreshEvent();

			takeOrderRefreshEvent.setType(11);
			EventBus.getDefault().post(takeOrderRefreshEvent);


			EventBus.getDefault().post(new SchedualDetailEvent());


			if (isWaitDealIn) {
				EventBus.getDefault().post(new WaitDealEvent());
			}
			finish();
		} else {
			String error_type = bean.getError_type();
			if ("busy_time".equals(error_type)) {
				showSendResultNote(bean.getMessage());
			} else {
				ToastUtils.showMessageLong(bean.getMessage());
			}

		}

	}

	/**
	 * Rows edited in place by the adapter's watchers, the pickers and the driver events, and sent
	 * as order_cars. Index-based access from adapter positions or events assumes the index still
	 * exists. The adapter holds this same list object.
	 */
	private List<OrderCarsBean> carBeanLists;
	private CommonAdapter mCommonAdapter;

	@Override
	public void returnOrderInfoBean(TaskOrderInfoBean taskOrderInfoBean) {
		LogUtil.e(TAG, GsonUtil.GsonString(taskOrderInfoBean));

		int status_code = taskOrderInfoBean.getStatus_code();

		if (status_code == 200) {
			TaskOrderInfoBean.DataBean data = taskOrderInfoBean.getData();
			if (data != null) {
				updateView(data);
			} else {
				ToastUtils.showMessageShort(taskOrderInfoBean.getMessage());
			}
		} else {
			ToastUtils.showMessageShort(taskOrderInfoBean.getMessage());
		}
	}

	/*三种情形:1.已发布任务的修改 2.未发布草稿的修改 3.新增*/
	private String order_id = "";
	/**
	 * Customer id as text. It is left out of the request while empty, and set by the customer
	 * event, updateView and the prefills.
	 */
	private String mCustomerid = "";
	private String mCar_num = "";
	private String mCar_id = "";
	private String mDate = "";
	private boolean isReceiverIn;
	private String car_count_info = "";
	private ReceiverOrderListBean.DataBean.ListBean tour_order_info;
	/**
	 * Id of the chosen salesman, sent only while tvChooseSalesman shows a name.
	 */
	private String salesman_id;

	/**
	 * Venue text at the moment the coordinates were set. Coordinates are sent only while etVenue
	 * still shows this exact text.
	 */
	private String travel_from_place_back;
	private String travel_from_place = "";
	/**
	 * Coordinates as "lat,lng"; empty when none are known.
	 */
	private String travel_from_lnglat = "";
	private CustomFeildFragment feildFragment;
	private String unpublished_order_id;//草稿id
	private boolean isWaitDealIn;//从待办进入

	/**
	 * 用订单详情填充页面
	 *
	 * @param dataBean
	 */
	private void updateView(TaskOrderInfoBean.DataBean dataBean) {
		String travel_begin_at = dataBean.getTravel_begin_at();
		String travel_end_at = dataBean.getTravel_end_at();
		String travel_content = dataBean.getTravel_content();

		// Like the venue pickers, this stores the venue as travel_from_place_back, so the loaded
		// coordinates stay valid until the venue is edited.
		String travel_from_place = dataBean.getTravel_from_place();
		travel_from_place_back = travel_from_place;

		tvChooseTime.setText(travel_begin_at);
		tvReturnTime.setText(travel_end_at);
		etVenue.setText(travel_from_place);
		// With no latitude the pair is cleared, so no coordinates are sent unless a new venue is
		// picked.
		if (TextUtils.isEmpty(dataBean.getTravel_from_lat())) {
			travel_from_lnglat = "";
		} else {
			travel_from_lnglat = dataBean.getTravel_from_lat() + "," + dataBean.getTravel_from_lng();
		}
		etJourney.setText(travel_content);
		if (!TextUtils.isEmpty(dataBean.getTravel_content_image())) {
			journeyUrl = dataBean.getTravel_content_image();
			rlConIMG.setVisibility(View.VISIBLE);
			ImageUtil.showImgCenterCrop(ivIMGJourney, journeyUrl);
		} else {
			rlConIMG.setVisibility(View.INVISIBLE);
			journeyUrl = "";
		}
		//修改车辆

		List<TaskOrderInfoBean.DataBean.OrderCarsBean> order_cars = dataBean.getOrder_cars();
		mCarsList = order_cars;
		// Row 0 from initView is reused, and a new row is inserted at each later index. Three
		// server cars thus fill indexes 0 to 2, and any rows already past index 0 are pushed
		// behind them.
		for (int i = 0; i < order_cars.size(); i++) {
			if (i != 0) {
				OrderCarsBean orderCarsBean = new OrderCarsBean();
				carBeanLists.add(i, orderCarsBean);
			}
			TaskOrderInfoBean.DataBean.OrderCarsBean orderCarsBean = order_cars.get(i);
			OrderCarsBean orderCarsBean1 = carBeanLists.get(i);
			orderCarsBean1.setBegin_at_date(orderCarsBean.getBegin_at_date());
			orderCarsBean1.setEnd_at_date(orderCarsBean.getEnd_at_date());
			orderCarsBean1.setBegin_at_time(orderCarsBean.getBegin_at_time());
			orderCarsBean1.setEnd_at_time(orderCarsBean.getEnd_at_time());

			/*副司机*/
			List<TaskOrderInfoBean.DataBean.OrderCarsBean.Drivers> vice_drivers = orderCarsBean.getVice_drivers();
			// Null and empty vice-driver lists both become null, which the adapter treats as no
			// vice drivers.
			if (vice_drivers == null) {
				orderCarsBean1.setVice_drivers(null);
			} else {
				if (vice_drivers.size() == 0) {
					orderCarsBean1.setVice_drivers(null);
				} else {
					List<OrderCarsBean.Drivers> car_info_list = new ArrayList<>();
					for (int j = 0; j < vice_drivers.size(); j++) {
						OrderCarsBean.Drivers drivers = new OrderCarsBean.Drivers();
						drivers.setDriver_id(vice_drivers.get(j).getDriver_id());
						drivers.setDriver_name(vice_drivers.get(j).getDriver_name());
						drivers.setDriver_mobile(vice_drivers.get(j).getDriver_mobile());
						car_info_list.add(drivers);
					}
					orderCarsBean1.setVice_drivers(car_info_list);
				}
			}

			orderCarsBean1.setDriver_name(orderCarsBean.getDriver_name());
			orderCarsBean1.setDriver_mobile(orderCarsBean.getDriver_mobile());
			orderCarsBean1.setDriver_id(String.valueOf(orderCarsBean.getDriver_id()));
			orderCarsBean1.setCar_num(orderCarsBean.getCar_number());
			orderCarsBean1.setRemark_to_driver(orderCarsBean.getRemark_to_driver());
			orderCarsBean1.setUser_car_id(String.valueOf(orderCarsBean.getUser_car_id()));
			orderCarsBean1.setCar_source(orderCarsBean.getCar_source());
			orderCarsBean1.setForeign_money(StringUtils.stringToInt(orderCarsBean.getForeign_money()));
			orderCarsBean1.setCollection_money(StringUtils.stringToInt(orderCarsBean.getCollection_money()));
			orderCarsBean1.setCar_revenue_money(StringUtils.stringToInt(orderCarsBean.getCar_revenue_money()));
			orderCarsBean1.setCustomer_commission(StringUtils.stringToInt(orderCarsBean.getCustomer_commission()));
			orderCarsBean1.setSalesman_commission(StringUtils.stringToInt(orderCarsBean.getSalesman_commission()));
			orderCarsBean1.setMy_collection_money(StringUtils.stringToInt(orderCarsBean.getMy_collection_money()));
		}
		LogUtil.e(TAG, "修改填充的内容：" + GsonUtil.GsonString(carBeanLists));

		mCommonAdapter.notifyDataSetChanged();

		String customer_id = String.valueOf(dataBean.getCustomer_id());
		// Keeps the stored contact id so it is sent again unless another contact is picked.
		customer_yardman_id = String.valueOf(dataBean.getCustomer_yardman_id());
		mCustomerid = customer_id;
		String customer_company = dataBean.getCustomer_company();
		String customer_name = dataBean.getCustomer_name();
		String customer_mobile = dataBean.getCustomer_mobile();
		String tour_guide_name = dataBean.getTour_guide_name();
		String tour_guide_mobile = dataBean.getTour_guide_mobile();
		String team_num = dataBean.getTeam_num();
		etCustomeCompany.setText(customer_company);
		etCustomeName1.setText(customer_name);
		etCustomePhone1.setText(customer_mobile);
		ckbCustomIsvisialbe.setChecked("1".equals(dataBean.getCustomer_driver_see()) ? true : false);
		ckbPassengerIsvisiable.setChecked("1".equals(dataBean.getTour_driver_see()) ? true : false);

		// An order opened from the take-order flow keeps its customer: the field is disabled and
		// its picker icon hidden, as fillTourOrderInfo does.
		if (isReceiverIn) {
			/*接单进入时不能修改客户*/
			etCustomeCompany.setEnabled(false);
			etCustomeCompany.setBackgroundResource(R.drawable.bg_white);
			ivSelectConnect.setVisibility(View.INVISIBLE);
		}
		etCustomeName2.setText(tour_guide_name);
		etCustomePhone2.setText(tour_guide_mobile);
		etCustomeTuanNum.setText(team_num);
		String money = dataBean.getMoney();
		etTotalmoney.setText(money);
		// Pay type 1 checks rb_payline and 2 checks rb_paylater, the same mapping the submit
		// methods use. Any other value leaves both unchecked, so publishing asks for a payment
		// type.
		int pay_type = dataBean.getPay_type();
		if (pay_type == 1) {
			rbPayline.setChecked(true);
		} else if (pay_type == 2) {
			rbPaylater.setChecked(true);
		}

		String deposit = dataBean.getDeposit();
		if (!TextUtils.isEmpty(deposit)) {
			etEeposit.setText(deposit);
		}
		String imprest = dataBean.getImprest();
		if (!TextUtils.isEmpty(imprest)) {
			etBackMoney.setText(imprest);
		}
		String salesman_id = dataBean.getSalesman_id();
		// A salesman id of "0" counts as none, so the name, the id and the clear icon stay unset.
		if (!TextUtils.isEmpty(salesman_id) && !"0".equals(salesman_id)) {
			ivSalesmanClear.setVisibility(View.VISIBLE);
			tvChooseSalesman.setText(dataBean.getSalesman_name());
			this.salesman_id = salesman_id;
		}
		String need_invoice = dataBean.getNeed_invoice();
		// Only "1" means an invoice is needed; any other value, including null, checks no-invoice
		// and hides the amount.
		if ("1".equals(need_invoice)) {
			rbInvoiceNeed.setChecked(true);
			llConInvoice.setVisibility(View.VISIBLE);
			String invoice_money = dataBean.getInvoice_money();
			etInvoiceMoney.setText(invoice_money);
		} else {
			rbInvoiceNoNeed.setChecked(true);
			llConInvoice.setVisibility(View.GONE);
		}
		String remark = dataBean.getRemark();
		if (!TextUtils.isEmpty(remark)) {
			etBackTip.setText(remark);
		}
		List<CustomFeildListBean.DataBean.ListBean> definable_fields = dataBean.getDefinable_fields();
		// Stored custom fields go to the fragment only when there is at least one.
		if (definable_fields != null) {
			if (definable_fields.size() > 0) {
				if (feildFragment != null) {
					feildFragment.init(definable_fields, true);
				}
			}
		}

	}


	/**
	 * URL of the uploaded journey image; empty means none. It is set by the upload and by
	 * updateView, cleared by ivDel, and sent only when it starts with "http".
	 */
	private String journeyUrl = "";

	/**
	 * Builds the car-row adapter once and returns the cached one after that. The adapter keeps the
	 * list from the first call, so carBeanLists must stay the same object; fillCarIdelBean clears
	 * and refills it instead of replacing it.
	 */
	private CommonAdapter getCommonAdapter(List<OrderCarsBean> carBeanLists) {
		if (mCommonAdapter == null) {
			mCommonAdapter = new CommonAdapter<OrderCarsBean>(AddTaskActivity.this, R.layout.item_task_car_driver, carBeanLists) {
				@Override
				protected void convert(ViewHolder holder, OrderCarsBean orderCarsBean, int position) {
					// Rows are kept out of recycling for the same reason as the driver rows: the
					// watchers added below write into this row's bean and must not end up bound to
					// another row.
					holder.setIsRecyclable(false);
					ImageView btnRemoveDay = holder.getView(R.id.btn_removeday);
					Button btn_addday = holder.getView(R.id.btn_addday);
					View view_line = holder.getView(R.id.view_line);
					View ll_add_sub = holder.getView(R.id.ll_add_sub);

					//车牌号
					holder.setText(R.id.tv_gocar_will, orderCarsBean.getCar_num());

					//多个司机添加
					RecyclerView rv_drivers = holder.getView(R.id.rv_drivers);
					rv_drivers.setLayoutManager(new LinearLayoutManager(AddTaskActivity.this));
					List<OrderCarsBean.Drivers> car_info_list = orderCarsBean.getVice_drivers();

					if (car_info_list != null && car_info_list.size() > 0) {
						rv_drivers.setVisibility(View.VISIBLE);

						// The driver adapter receives this row's own vice_drivers list, so
						// removing or editing a driver there changes the row directly.
						rv_drivers.setAdapter(getDriversAdapter(position, car_info_list));

					} else {
						rv_drivers.setVisibility(View.GONE);
					}
					//车辆备注
					holder.setText(R.id.et_driver_tip, orderCarsBean.getRemark_to_driver());

					//开始时间
					holder.setText(R.id.tv_start_time, orderCarsBean.getBegin_at_date());
					//结束时间
					holder.setText(R.id.tv_end_time, orderCarsBean.getEnd_at_date());
					//开始时间
					holder.setText(R.id.tv_start_time_hhmm, orderCarsBean.getBegin_at_time());
					//结束时间
					holder.setText(R.id.tv_end_time_hhmm, orderCarsBean.getEnd_at_time());

					int car_source = orderCarsBean.getCar_source();
					String foreign_money = orderCarsBean.getForeign_money();
					EditText etSourceMoney = holder.getView(R.id.et_source_money);
					etSourceMoney.setText(foreign_money);
					String collection_money = orderCarsBean.getCollection_money();
					EditText etPaymentMoney = holder.getView(R.id.et_payment_money);
					etPaymentMoney.setText(collection_money);
					ClearEditText etReceipts = holder.getView(R.id.et_receipts);
					etReceipts.setText(orderCarsBean.getMy_collection_money());
					ClearEditText etCarRevenueMoney = holder.getView(R.id.et_car_revenue_money);
					etCarRevenueMoney.setText(orderCarsBean.getCar_revenue_money());
					ClearEditText etCustomRevenue = holder.getView(R.id.et_custom_revenue);
					etCustomRevenue.setText(orderCarsBean.getCustomer_commission());
					ClearEditText etSalesmanRebate = holder.getView(R.id.et_salesman_rebate);
					etSalesmanRebate.setText(orderCarsBean.getSalesman_commission());
					// Source 1 shows the own-car groups, back and receipts. Source 2 marks the row
					// as an outside car and shows foreign and payment money. Any other source
					// hides the source, payment and back groups and leaves the receipts group as
					// it is.
					switch (car_source) {
						case 1:
							//我的车
							holder.setVisible(R.id.iv_source, false);
							holder.setVisible(R.id.ll_con_source, false);
							holder.setVisible(R.id.ll_payment, false);

							holder.setVisible(R.id.ll_con_back, true);
							holder.setVisible(R.id.ll_con_receipts, true);

							break;
						case 2:
							//外调车
							holder.setImageResource(R.id.iv_source, R.drawable.car_other);
							holder.setVisible(R.id.iv_source, true);
							holder.setVisible(R.id.ll_con_source, true);
							holder.setVisible(R.id.ll_payment, true);

							holder.setVisible(R.id.ll_con_back, false);
							holder.setVisible(R.id.ll_con_receipts, false);
							break;
						default:
							holder.setVisible(R.id.iv_source, false);
							holder.setVisible(R.id.ll_con_source, false);
							holder.setVisible(R.id.ll_payment, false);

							holder.setVisible(R.id.ll_con_back, false);
							break;
					}

					//车辆用车时间段
					String start_time = orderCarsBean.getStart_time();
					String end_time = orderCarsBean.getEnd_time();
					if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
						Date startDate = null;
						try {
							startDate = sdf.parse(start_time);
							String begintime = sdf2.format(startDate);
							LogUtil.e(TAG, "format newBegin:" + begintime);

							Date endDate = sdf.parse(end_time);
							String endTime = sdf2.format(endDate);
							LogUtil.e(TAG, "format newEnd:" + endTime);

							String startMonthDay = begintime.substring(5, begintime.length());
							String endMonthDay = endTime.substring(5, endTime.length());

							String startText = startMonthDay.startsWith("0") ? startMonthDay.substring(1) : startMonthDay;
							String endText = endMonthDay.startsWith("0") ? endMonthDay.substring(1) : endMonthDay;

							holder.setText(R.id.tv_time_duan, startText + "—" + endText);
							holder.setVisible(R.id.ll_con_time, true);

						} catch (ParseException e) {
							e.printStackTrace();
							holder.setVisible(R.id.ll_con_time, false);
							LogUtil.e(TAG, "异常了从");
						}
					} else {
						holder.setVisible(R.id.ll_con_time, false);
					}


					// With a single row the remove button is hidden, so the list cannot become
					// empty. With more rows each one can be removed; only the last shows the add
					// group, and the others show a divider instead.
					if (carBeanLists.size() == 1) {
						btnRemoveDay.setVisibility(View.GONE);
						ll_add_sub.setVisibility(View.VISIBLE);
						view_line.setVisibility(View.GONE);
					} else {
						if (carBeanLists.size() - 1 == position) {
							btnRemoveDay.setVisibility(View.VISIBLE);
							view_line.setVisibility(View.GONE);
							ll_add_sub.setVisibility(View.VISIBLE);
						} else {
							btnRemoveDay.setVisibility(View.VISIBLE);
							ll_add_sub.setVisibility(View.GONE);
							view_line.setVisibility(View.VISIBLE);
						}
					}
					holder.setOnClickListener(R.id.btn_removeday, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							//删除班次
							LogUtil.e(TAG, "del_before:" + GsonUtil.GsonString(carBeanLists));
							// position is the index captured at bind time. notifyDataSetChanged
							// rebinds the rows, so the captured indexes match the list again after
							// the removal.
							carBeanLists.remove(position);
							notifyDataSetChanged();
							LogUtil.e(TAG, "del_after:" + GsonUtil.GsonString(carBeanLists));
						}
					});
					// A row is added through the car picker, not as an empty row. The picker's
					// CarIdelTimeListBean event makes fillCarIdelBean rebuild the list.
					holder.setOnClickListener(R.id.btn_addday, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							//跳转选择车辆
							gotoChooseCar(position);

						}
					});
					holder.setOnClickListener(R.id.rl_goingcar, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							gotoChooseCar(position);

						}
					});
					ImageView iv_select_connect = holder.getView(R.id.iv_select_connect);
					// The driver list is told the row index and whether the main driver is wanted.
					// Its choice returns as an EventChooseCustomerBean carrying that same
					// position.
					iv_select_connect.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							/*配置主司机*/
							Intent intent = new Intent(AddTaskActivity.this, CDXMDriverListActivity.class);
							intent.putExtra("position", position);
							intent.putExtra("fromwhere", "addtask");
							intent.putExtra("isMainDriver", true);
							startActivity(intent);
						}
					});
					holder.setOnClickListener(R.id.btn_add_back_driver, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							/*配置副司机*/
							Intent intent = new Intent(AddTaskActivity.this, CDXMDriverListActivity.class);
							intent.putExtra("position", position);
							intent.putExtra("fromwhere", "addtask");
							intent.putExtra("isMainDriver", false);
							startActivity(intent);
						}
					});

					// Tapping a row's dates also opens the car picker, since a row's dates come
					// from the car selection.
					holder.setOnClickListener(R.id.tv_start_time, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							gotoChooseCar(position);
						}
					});
					holder.setOnClickListener(R.id.tv_end_time, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							gotoChooseCar(position);
						}
					});
					TextView startHHMM = holder.getView(R.id.tv_start_time_hhmm);
					holder.setOnClickListener(R.id.tv_start_time_hhmm, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The chosen hour and minute go straight into the row bean and the
							// text view, with no rebind. The picker is built with "08:00" as its
							// start and the current time as its selection.
							new DateBuilder.Builder()
									.context(AddTaskActivity.this)
									.formatHM()
									.startTime("08:00")
									.selectedTime(DateUtils.getCurrentDateHM())
									.endTime(null)
									.isDialog(false)
									.callbackListener(new DateBuilder.Builder.CallBackListener() {
										@Override
										public void callback(String time, Date date) {
											startHHMM.setText(time);
											orderCarsBean.setBegin_at_time(time);
										}
									}).build();
						}
					});
					TextView endHHMM = holder.getView(R.id.tv_end_time_hhmm);
					holder.setOnClickListener(R.id.tv_end_time_hhmm, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							new DateBuilder.Builder()
									.context(AddTaskActivity.this)
									.formatHM()
									.startTime("08:00")
									.selectedTime(DateUtils.getCurrentDateHM())
									.endTime(null)
									.isDialog(false)
									.callbackListener(new DateBuilder.Builder.CallBackListener() {
										@Override
										public void callback(String time, Date date) {
											endHHMM.setText(time);
											orderCarsBean.setEnd_at_time(time);
										}
									}).build();
						}
					});
					EditText etForeignMoney = holder.getView(R.id.et_source_money);
					EditText etCarDriver = holder.getView(R.id.et_car_driver);
					EditText etDriverPhone = holder.getView(R.id.et_driver_phone);
					etCarDriver.setText(orderCarsBean.getDriver_name());
					etDriverPhone.setText(orderCarsBean.getDriver_mobile());
					// Each watcher copies the text into the row bean on every change, so the bean
					// already holds what the user typed when the submit methods read it.
					etForeignMoney.addTextChangedListener(new EditTextTextWatcherWrapper() {
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
							orderCarsBean.setForeign_money(s.toString());
						}
					});
					etCarDriver.addTextChangedListener(new EditTextTextWatcherWrapper() {
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
							orderCarsBean.setDriver_name(s.toString());
						}
					});
					etDriverPhone.addTextChangedListener(new EditTextTextWatcherWrapper() {
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
							orderCarsBean.setDriver_mobile(s.toString());
						}
					});
					ClearEditText etDriverTip = holder.getView(R.id.et_driver_tip);
					etDriverTip.addTextChangedListener(new EditTextTextWatcherWrapper() {
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
							orderCarsBean.setRemark_to_driver(s.toString());
						}
					});

					etSourceMoney.addTextChangedListener(new EditTextTextWatcherWrapper() {
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
							orderCarsBean.setForeign_money(s.toString());
						}
					});

					etPaymentMoney.addTextChangedListener(new EditTextTextWatcherWrapper() {
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
							orderCarsBean.setCollection_money(s.toString());
						}
					});

					etReceipts.addTextChangedListener(new EditTextTextWatcherWrapper() {
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
							orderCarsBean.setMy_collection_money(s.toString());

						}
					});

					// Only revenue changes recompute the total: each change here runs updatePrice,
					// which overwrites the total money field.
					etCarRevenueMoney.addTextChangedListener(new EditTextTextWatcherWrapper() {
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
							orderCarsBean.setCar_revenue_money(s.toString());
							updatePrice();
						}
					});


					etCustomRevenue.addTextChangedListener(new EditTextTextWatcherWrapper() {
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
							orderCarsBean.setCustomer_commission(s.toString());
						}
					});

					etSalesmanRebate.addTextChangedListener(new EditTextTextWatcherWrapper() {
						@Override
						public void onTextChanged(CharSequence s, int start, int before, int count) {
							orderCarsBean.setSalesman_commission(s.toString());
						}
					});


				}
			};

		}
		return mCommonAdapter;
	}

	/**
	 * Adapter for one car row's vice drivers, bound to that row's own list, so edits and removals
	 * go straight into carBeanLists.
	 */
	private CommonAdapter getDriversAdapter(final int index, final List<OrderCarsBean.Drivers> driversList) {
		return new CommonAdapter<OrderCarsBean.Drivers>(this, R.layout.item_drivers, driversList) {
			@Override
			protected void convert(ViewHolder holder, OrderCarsBean.Drivers drivers, int position) {
				// Not recycled, as the car rows: a driver row rebound after a removal would keep
				// writing into the driver it showed before.
				holder.setIsRecyclable(false);
				ImageView iv_select_connect = holder.getView(R.id.iv_select_connect);
				iv_select_connect.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Removing the last driver leaves an empty list, and the car row hides its
						// driver area the next time it is bound.
						driversList.remove(position);
						notifyDataSetChanged();
					}
				});
				EditText etCarDriver = holder.getView(R.id.et_car_driver);
				EditText etDriverPhone = holder.getView(R.id.et_driver_phone);
				etCarDriver.setText(TextUtils.isEmpty(drivers.getDriver_name()) ? "" : drivers.getDriver_name());
				etDriverPhone.setText(TextUtils.isEmpty(drivers.getDriver_mobile()) ? "" : drivers.getDriver_mobile());
				etCarDriver.addTextChangedListener(new EditTextTextWatcherWrapper() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						drivers.setDriver_name(s.toString());

					}
				});
				etDriverPhone.addTextChangedListener(new EditTextTextWatcherWrapper() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						drivers.setDriver_mobile(s.toString());
					}
				});
			}
		};
	}

	/**
	 * Opens the car picker with the task's start and end text. The preselection is taken from the
	 * first source that applies: the last car selection if it has cars; for a draft, its loaded
	 * cars; for a new task, the car from car_info with this row's dates; for a published order,
	 * its loaded cars. The chosen cars return as a CarIdelTimeListBean event.
	 */
	private void gotoChooseCar(int position) {
		String travel_begin_at = tvChooseTime.getText().toString().trim();
		if (TextUtils.isEmpty(travel_begin_at)) {
			ToastUtils.showMessageShort("请选择用车时间");
			return;
		}
		String travel_end_at = tvReturnTime.getText().toString().trim();
		// Start and end are compared by date only, and a start after the end stops with a toast.
		// An end that fails to parse, for example an empty one, skips the check and the picker
		// opens anyway.
		if (!TextUtils.isEmpty(travel_begin_at)) {
			try {
				Date travelBeginAtDate = sdfYMD.parse(travel_begin_at);//yyyy-MM-dd
				Date travelEndAtDate = sdfYMD.parse(travel_end_at);//yyyy-MM-dd

				int compare = compareDate(travelBeginAtDate, travelEndAtDate);
				if (compare == 2) {
					//开始晚于结束
					ToastUtils.showMessageShort("用车时间不能晚于结束时间");
					return;
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		Intent intent = new Intent(this, ChooseCarSendOrderActivity.class);
		intent.putExtra("start_time", travel_begin_at);
		intent.putExtra("end_time", travel_end_at);
		intent.putExtra("order_id", order_id);
		// Each branch that builds a preselection also stores it in mCarIdelTimeListBean, so the
		// next call takes the first branch.
		if (mCarIdelTimeListBean != null && mCarIdelTimeListBean.getData() != null && mCarIdelTimeListBean.getData().size() > 0) {
			intent.putExtra("selected", mCarIdelTimeListBean);

		} else if (!TextUtils.isEmpty(unpublished_order_id) && !"0".equals(unpublished_order_id)) {
			if (mCarsList != null && mCarsList.size() > 0) {
				CarIdelTimeListBean carIdelTimeListBean = new CarIdelTimeListBean();
				List<CarIdelTimeListBean.DataBean> dataBeanList = new ArrayList<>();
				for (TaskOrderInfoBean.DataBean.OrderCarsBean orderCarsBean : mCarsList) {
					CarIdelTimeListBean.DataBean dataBean = new CarIdelTimeListBean.DataBean();
					dataBean.setUser_car_id(String.valueOf(orderCarsBean.getUser_car_id()));
					dataBean.setCar_number(orderCarsBean.getCar_number());
					dataBean.setBegin_at_date(orderCarsBean.getBegin_at_date());
					dataBean.setEnd_at_date(orderCarsBean.getEnd_at_date());
					dataBean.setDriver_id(String.valueOf(orderCarsBean.getDriver_id()));
					dataBean.setDriver_name(orderCarsBean.getDriver_name());
					dataBean.setDriver_mobile(orderCarsBean.getDriver_mobile());
					dataBeanList.add(dataBean);
				}
				carIdelTimeListBean.setData(dataBeanList);
				mCarIdelTimeListBean = carIdelTimeListBean;
				intent.putExtra("selected", mCarIdelTimeListBean);
			}
		} else if (TextUtils.isEmpty(order_id)) {
			//新增时带上传入的车辆
			HomeSchedualBean.DataBean.ListBean.CarInfoBean carInfo = (HomeSchedualBean.DataBean.ListBean.CarInfoBean) getIntent().getSerializableExtra("car_info");
			if (carInfo != null) {
				CarIdelTimeListBean carIdelTimeListBean = new CarIdelTimeListBean();
				List<CarIdelTimeListBean.DataBean> dataBeanList = new ArrayList<>();
				CarIdelTimeListBean.DataBean dataBean = new CarIdelTimeListBean.DataBean();
				dataBean.setUser_car_id(String.valueOf(carInfo.getCar_id()));
				dataBean.setCar_number(carInfo.getCar_number());

                /*   给一个日期段*/
				OrderCarsBean orderCarsBean = carBeanLists.get(position);
				String begin_at_date = orderCarsBean.getBegin_at_date();
				String end_at_date = orderCarsBean.getEnd_at_date();
				dataBean.setBegin_at_date(begin_at_date);
				dataBean.setEnd_at_date(end_at_date);

				dataBean.setDriver_id(String.valueOf(carInfo.getDriver_id()));
				dataBean.setDriver_name(carInfo.getDriver_name());
				dataBean.setDriver_mobile(carInfo.getDriver_mobile());
				dataBeanList.add(dataBean);
				carIdelTimeListBean.setData(dataBeanList);
				mCarIdelTimeListBean = carIdelTimeListBean;
				intent.putExtra("selected", mCarIdelTimeListBean);
			}
		} else if (mCarsList != null && mCarsList.size() > 0) {
			CarIdelTimeListBean carIdelTimeListBean = new CarIdelTimeListBean();
			List<CarIdelTimeListBean.DataBean> dataBeanList = new ArrayList<>();
			for (TaskOrderInfoBean.DataBean.OrderCarsBean orderCarsBean : mCarsList) {
				CarIdelTimeListBean.DataBean dataBean = new CarIdelTimeListBean.DataBean();
				dataBean.setUser_car_id(String.valueOf(orderCarsBean.getUser_car_id()));
				dataBean.setCar_number(orderCarsBean.getCar_number());
				dataBean.setBegin_at_date(orderCarsBean.getBegin_at_date());
				dataBean.setEnd_at_date(orderCarsBean.getEnd_at_date());
				dataBean.setDriver_id(String.valueOf(orderCarsBean.getDriver_id()));
				dataBean.setDriver_name(orderCarsBean.getDriver_name());
				dataBean.setDriver_mobile(orderCarsBean.getDriver_mobile());
				dataBeanList.add(dataBean);
			}
			carIdelTimeListBean.setData(dataBeanList);
			mCarIdelTimeListBean = carIdelTimeListBean;
			intent.putExtra("selected", mCarIdelTimeListBean);
		}
		startActivity(intent);
	}


	/**
	 * Last car selection, used as the picker's preselection. fillCarIdelBean sets it, and
	 * gotoChooseCar sets it when it builds one.
	 */
	private CarIdelTimeListBean mCarIdelTimeListBean;

	/**
	 * Contact id of the customer, set by the customer and contact events and by updateView, and
	 * sent only when non-empty.
	 */
	private String customer_yardman_id;

	/**
	 * 比较两个日期的大小
	 *
	 * @param date1 被比较的时间
	 * @param date2 要比较的时间
	 * @return 1:date1早于date2;
	 * 2:date1晚于date2;
	 * -1:两者相等
	 */
	private int compareDate(Date date1, Date date2) {
		long time = date1.getTime();
		long time1 = date2.getTime();
		if (time < time1) {
			return 1;
		}
		if (time > time1) {
			return 2;
		}
		return -1;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(CityLatlngEvent cityLatlngEvent) {
		LogUtil.e(TAG, "cityLatlngEvent:" + GsonUtil.GsonString(cityLatlngEvent));
		travel_from_place = cityLatlngEvent.getTravel_from_place() + cityLatlngEvent.getTravel_from_place_name();
		travel_from_place_back = travel_from_place;

		travel_from_lnglat = cityLatlngEvent.getTravel_from_lnglat();
		if (!TextUtils.isEmpty(travel_from_place))
			etVenue.setText(travel_from_place);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(CarIdelTimeListBean carIdelTimeListBean) {
		LogUtil.e(TAG, "carIdelTimeListBean:" + GsonUtil.GsonString(carIdelTimeListBean));
		fillCarIdelBean(carIdelTimeListBean);
	}

	/*选择业务员*/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(SalesmanBeanEvent salesmanBeanEvent) {
		LogUtil.e(TAG, "salesmanBeanEvent:" + GsonUtil.GsonString(salesmanBeanEvent));
		if (salesmanBeanEvent != null) {
			tvChooseSalesman.setText(salesmanBeanEvent.getSalesname());
			salesman_id = salesmanBeanEvent.getSalesman_id();
			ivSalesmanClear.setVisibility(View.VISIBLE);
		}
	}

	/*车辆分配配置结果*/
	private void fillCarIdelBean(CarIdelTimeListBean carIdelTimeListBean) {
		this.mCarIdelTimeListBean = carIdelTimeListBean;
		if (carIdelTimeListBean != null) {
			List<CarIdelTimeListBean.DataBean> data = carIdelTimeListBean.getData();
			//缓存旧值
			List<OrderCarsBean> copyCarBeanLists = new ArrayList<>(carBeanLists);
			//清空当前carbeanList
			carBeanLists.clear();
			// An empty data list leaves one blank row, so the adapter still has a row to fill.
			carBeanLists.add(new OrderCarsBean());
			for (int i = 0; i < data.size(); i++) {
				if (i != 0) {
					carBeanLists.add(new OrderCarsBean());
				}
				OrderCarsBean orderCarsBean1 = carBeanLists.get(i);
				CarIdelTimeListBean.DataBean dataBean = data.get(i);


				orderCarsBean1.setDriver_id(String.valueOf(dataBean.getDriver_id()));
				orderCarsBean1.setDriver_name(dataBean.getDriver_name());
				orderCarsBean1.setDriver_mobile(dataBean.getDriver_mobile());
				/*多添加副司机*/
				List<CarIdelTimeListBean.Drivers> vice_drivers = dataBean.getVice_drivers();
				if (vice_drivers == null) {
					orderCarsBean1.setVice_drivers(null);
				} else {
					if (vice_drivers.size() == 0) {
						orderCarsBean1.setVice_drivers(null);
					} else {
						List<OrderCarsBean.Drivers> car_info_list = new ArrayList<>();
						for (int j = 0; j < vice_drivers.size(); j++) {
							OrderCarsBean.Drivers drivers = new OrderCarsBean.Drivers();
							drivers.setDriver_id(vice_drivers.get(j).getDriver_id());
							drivers.setDriver_name(vice_drivers.get(j).getDriver_name());
							drivers.setDriver_mobile(vice_drivers.get(j).getDriver_mobile());
							car_info_list.add(drivers);
						}
						orderCarsBean1.setVice_drivers(car_info_list);
					}
				}
				orderCarsBean1.setCar_num(dataBean.getCar_number());
				orderCarsBean1.setUser_car_id(String.valueOf(dataBean.getUser_car_id()));
				orderCarsBean1.setCar_source(dataBean.getCar_source());
				String begin_at_date = dataBean.getBegin_at_date();
				String begin_at_time = dataBean.getBegin_at_time();
				String end_at_date = dataBean.getEnd_at_date();
				String end_at_time = dataBean.getEnd_at_time();

				orderCarsBean1.setBegin_at_date(begin_at_date);
				orderCarsBean1.setBegin_at_time(begin_at_time);
				orderCarsBean1.setEnd_at_date(end_at_date);
				orderCarsBean1.setEnd_at_time(end_at_time);

				// Built as date, space, time for the range shown in each row and for isInDate; a
				// missing part becomes the text "null".
				orderCarsBean1.setStart_time(begin_at_date + " " + begin_at_time);
				orderCarsBean1.setEnd_time(end_at_date + " " + end_at_time);

				//用来保存原始值，用来还原
				orderCarsBean1.setBegin_at_time_backup(begin_at_time);
				orderCarsBean1.setEnd_at_time_backup(end_at_time);

			}
			//按车牌号把旧数据复制到新列表
			for (int i = 0; i < copyCarBeanLists.size(); i++) {
				OrderCarsBean orderCarsBean = copyCarBeanLists.get(i);
				// Old rows with no car number are dropped, since there is nothing to match them
				// by.
				if (TextUtils.isEmpty(orderCarsBean.getCar_num())) {
					//车牌号为空了
				} else {
					//不为空和新的做比较相同的赋值
					for (int j = 0; j < carBeanLists.size(); j++) {
						// The first match wins through the break, so when two new rows share a car
						// number only the first gets the old values.
						if (orderCarsBean.getCar_num().equals(carBeanLists.get(j).getCar_num())) {
							OrderCarsBean orderCarsBean1 = carBeanLists.get(j);
							orderCarsBean1.setDriver_id(String.valueOf(orderCarsBean.getDriver_id()));
							orderCarsBean1.setDriver_name(orderCarsBean.getDriver_name());
							orderCarsBean1.setDriver_mobile(orderCarsBean.getDriver_mobile());
							/*副司机*/
							List<OrderCarsBean.Drivers> vice_drivers = orderCarsBean.getVice_drivers();
							if (vice_drivers != null) {
								if (vice_drivers.size() > 0) {
									List<OrderCarsBean.Drivers> car_info_list = new ArrayList<>();
									for (int k = 0; k < vice_drivers.size(); k++) {
										OrderCarsBean.Drivers drivers = new OrderCarsBean.Drivers();
										drivers.setDriver_id(vice_drivers.get(k).getDriver_id());
										drivers.setDriver_name(vice_drivers.get(k).getDriver_name());
										drivers.setDriver_mobile(vice_drivers.get(k).getDriver_mobile());
										car_info_list.add(drivers);
									}
									orderCarsBean1.setVice_drivers(car_info_list);
								} else {
									orderCarsBean1.setVice_drivers(null);
								}
							} else {
								orderCarsBean1.setVice_drivers(null);
							}


							orderCarsBean1.setCar_num(orderCarsBean.getCar_num());
							orderCarsBean1.setUser_car_id(String.valueOf(orderCarsBean.getUser_car_id()));
							orderCarsBean1.setCar_source(orderCarsBean.getCar_source());
							orderCarsBean1.setRemark_to_driver(orderCarsBean.getRemark_to_driver());
							orderCarsBean1.setForeign_money(orderCarsBean.getForeign_money());
							orderCarsBean1.setCollection_money(orderCarsBean.getCollection_money());
							orderCarsBean1.setCar_revenue_money(orderCarsBean.getCar_revenue_money());
							orderCarsBean1.setCustomer_commission(orderCarsBean.getCustomer_commission());
							orderCarsBean1.setSalesman_commission(orderCarsBean.getSalesman_commission());
							orderCarsBean1.setMy_collection_money(orderCarsBean.getMy_collection_money());
							break;
						}
					}
				}
			}
			LogUtil.e(TAG, "内容是ok：" + GsonUtil.GsonString(copyCarBeanLists));
			LogUtil.e(TAG, "内容是：" + GsonUtil.GsonString(carBeanLists));

			mCommonAdapter.notifyDataSetChanged();


			String message = carIdelTimeListBean.getMessage();
			// A message from the picker, such as a time conflict, is shown in the confirm dialog.
			if (!TextUtils.isEmpty(message)) {
				showSendResultNote(message);
			}
		}
	}

	/*客户回传数据*/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(CustomerList.DataBean.ListChar customList) {
		LogUtil.e(TAG, "onMessageEvent:" + GsonUtil.GsonString(customList));
		if (customList != null) {
			CustomerList.DataBean.ListChar.ObjBean obj = customList.getObjBean();
			if (obj != null) {
				String company = obj.getCompany();
				int customer_id = obj.getCustomer_id();
				String customer_name = obj.getCustomer_name();
				String customer_mobile = obj.getCustomer_mobile();
				etCustomeCompany.setText(company);
				etCustomeName1.setText(customer_name);
				etCustomePhone1.setText(customer_mobile);
				// Picking a customer also sets its contact id, replacing any contact picked
				// before.
				customer_yardman_id = obj.getCustomer_yardman_id();
				mCustomerid = String.valueOf(customer_id);
			} else {
				ToastUtils.showMessageShort("选择失败");
			}

		}
	}

	/*联系人回传数据*/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(OperatorNameMobile operatorNameMobile) {
		LogUtil.e(TAG, "onMessageEvent:" + GsonUtil.GsonString(operatorNameMobile));
		if (operatorNameMobile != null) {
			customer_yardman_id = operatorNameMobile.getId();
			etCustomeName1.setText(operatorNameMobile.getName());
			etCustomePhone1.setText(operatorNameMobile.getMobile());
		} else {
			ToastUtils.showMessageShort("选择失败");
		}
	}

	/*选择了司机或者副司机之后的回调*/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventChooseCustomerBean eventChooseCustomerBean) {
		LogUtil.e(TAG, "eventListCharBean:" + GsonUtil.GsonString(eventChooseCustomerBean));
		if (eventChooseCustomerBean != null) {
			int position = eventChooseCustomerBean.getPosition();
			if (position == -1) {
				ToastUtils.showMessageShort("选择失败");
			} else {
				if (eventChooseCustomerBean.isMainDriver()) {
					//填到主司机中
					OrderCarsBean orderCarsBean = carBeanLists.get(position);
					orderCarsBean.setDriver_id(eventChooseCustomerBean.getDriver_id());
					orderCarsBean.setDriver_name(eventChooseCustomerBean.getDriver_name());
					orderCarsBean.setDriver_mobile(eventChooseCustomerBean.getDriver_mobile());
				} else {
					//填到副司机中
					OrderCarsBean.Drivers drivers = new OrderCarsBean.Drivers();
					drivers.setDriver_id(eventChooseCustomerBean.getDriver_id());
					drivers.setDriver_name(eventChooseCustomerBean.getDriver_name());
					drivers.setDriver_mobile(eventChooseCustomerBean.getDriver_mobile());
					List<OrderCarsBean.Drivers> vice_drivers = carBeanLists.get(position).getVice_drivers();
					// The row's list is created when absent and then appended to, so the next bind
					// shows the new driver.
					if (vice_drivers == null) {
						vice_drivers = new ArrayList<>();
						carBeanLists.get(position).setVice_drivers(vice_drivers);
					}
					vice_drivers.add(drivers);
				}
				LogUtil.e(TAG, GsonUtil.GsonString(carBeanLists));
				mCommonAdapter.notifyDataSetChanged();
				LogUtil.e(TAG, GsonUtil.GsonString(carBeanLists));
			}

		}
	}

	/**
	 * 发布失败原因
	 */
	private void showSendResultNote(String msg) {
		//显示发布或选车时返回的提示信息
		TextView tvMessage;
		View noteView = View.inflate(this, R.layout.popview_sendtasknote, null);
		final CustomDialog noteDialog = new CustomDialog(this, noteView,
				Gravity.CENTER);
		tvMessage = noteView.findViewById(R.id.tv_error_msg);
		tvMessage.setText(msg);

		TextView tv_sure = noteView.findViewById(R.id.tv_sure);
		tv_sure.setOnClickListener(v -> {
			//确认按钮
			noteDialog.dismissDialog();
		});
		noteDialog.show();
	}


	/*选择日期*/
	private void selectorDateYMD(View view) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		Calendar selectedDate = Calendar.getInstance();
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		String currentTime = sdf.format(new Date());
		int year = startDate.get(Calendar.YEAR);
		int month = startDate.get(Calendar.MONTH);
		int day = startDate.get(Calendar.DAY_OF_MONTH);
		int hour = startDate.get(Calendar.HOUR_OF_DAY);
		int minute = startDate.get(Calendar.MINUTE);
		int second = startDate.get(Calendar.SECOND);

		LogUtil.e(TAG, "year:" + year + "|month:" + month + "|day:" + day);
		startDate.set(2017, 0, 1, 0, 0);
		selectedDate.set(year, month, day, hour, minute);
		String old = tvReturnTime.getText().toString().trim();
		String old1 = tvChooseTime.getText().toString().trim();
		// sdfYMD reads only the leading date, so a start that also has a time still parses here.
		if (!TextUtils.isEmpty(old1) && view.getId() == R.id.tv_return_time) {
			try {
				sdfYMD.parse(old1);
				startDate.setTime(sdfYMD.parse(old1));
				endDate.setTime(sdfYMD.parse(old1));
				endDate.add(Calendar.YEAR, 60);//60年后
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			endDate.add(Calendar.YEAR, 60);//60年后
		}
		LogUtil.e(TAG, "selectedDate:" + sdf.format(selectedDate.getTime()));
		LogUtil.e(TAG, "startDate:" + sdf.format(startDate.getTime()));
		LogUtil.e(TAG, "endDate:" + sdf.format(endDate.getTime()));
		TimePickerBuilder timePickerBuilder = new TimePickerBuilder(AddTaskActivity.this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String text = sdf.format(date);
				try {
					Date pickedDate = sdf.parse(text);

					String old = tvReturnTime.getText().toString().trim();
					if (!TextUtils.isEmpty(old) && view.getId() == R.id.tv_choose_time) {
						//不为空需要对比
						int compare = pickedDate.compareTo(sdfYMD.parse(old));
						if (compare == 1) {
							//晚了清空结束时间,并选择
							tvReturnTime.setText("");
							TextView textView = (TextView) view;
							textView.setText(text);
						} else {
							TextView textView = (TextView) view;
							textView.setText(text);
						}
					} else {
						TextView textView = (TextView) view;
						textView.setText(text);
						tvReturnTime.setText(text);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}


			}
		});
		timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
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
				.isDialog(false)
				.build()
				.show();
	}

	/**
	 * Date-and-time version of selectorDateYMD. For the end field the picker starts at, and
	 * preselects, the current start. An end earlier than the start is rejected with a toast and
	 * the field cleared, while an end equal to the start is accepted. Unlike the date picker,
	 * picking a start with no end leaves the end empty.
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
		int second = startDate.get(Calendar.SECOND);

		LogUtil.e(TAG, "year:" + year + "|month:" + month + "|day:" + day);
		startDate.set(2017, 0, 1, 0, 0);
		selectedDate.set(year, month, day, hour, minute);
		String old = tvReturnTime.getText().toString().trim();
		String old1 = tvChooseTime.getText().toString().trim();
		if (!TextUtils.isEmpty(old1) && view.getId() == R.id.tv_return_time) {
			try {
				// A start holding only a date fails this parse. The range and selection then keep
				// their defaults, and the end is checked against the start again after picking.
				Date date = sdfYMDHm.parse(old1);
				startDate.setTime(date);
				selectedDate.setTime(date);
				endDate.setTime(date);
				endDate.add(Calendar.YEAR, 60);//60年后
			} catch (ParseException e) {
				e.printStackTrace();
			}
		} else {
			endDate.add(Calendar.YEAR, 60);//60年后
		}

		LogUtil.e(TAG, "selectedDate:" + sdfYMDHm.format(selectedDate.getTime()));
		LogUtil.e(TAG, "startDate:" + sdfYMDHm.format(startDate.getTime()));
		LogUtil.e(TAG, "endDate:" + sdfYMDHm.format(endDate.getTime()));
		TimePickerBuilder timePickerBuilder = new TimePickerBuilder(AddTaskActivity.this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				String text = sdf.format(date);
				try {
					Date pickedDate = sdf.parse(text);
					String oldChooseTime = tvChooseTime.getText().toString().trim();
					String old = tvReturnTime.getText().toString().trim();


					if (!TextUtils.isEmpty(old) && view.getId() == R.id.tv_choose_time) {
						//不为空需要对比
						int compare = pickedDate.compareTo(sdfYMDHm.parse(old));
						if (compare == 1) {
							//晚了清空结束时间,并选择
							tvReturnTime.setText("");
							TextView textView = (TextView) view;
							textView.setText(text);
						} else {
							TextView textView = (TextView) view;
							textView.setText(text);
						}
					} else {
						if (!TextUtils.isEmpty(oldChooseTime) && view.getId() == R.id.tv_return_time) {
							// The same parse applies after picking: when the start holds only a
							// date, the pick is dropped and only the stack trace is printed.
							int compare = pickedDate.compareTo(sdfYMDHm.parse(oldChooseTime));
							if (compare == -1) {
								//结束时间早于开始时间，需要重新选择
								ToastUtils.showMessageShort("结束时间需大于开始时间!");
								TextView textView = (TextView) view;
								textView.setText("");
							} else {
								TextView textView = (TextView) view;
								textView.setText(text);
							}

						} else {
							TextView textView = (TextView) view;
							textView.setText(text);
						}
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}


			}
		});
		timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false})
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
				.isDialog(false)
				.build()
				.show();
	}


	/*日期格式*/
	SimpleDateFormat sdfYMD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
	SimpleDateFormat sdfYMDHm = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

	/**
	 * Hour-minute picker for one car row's start time (type 1) or end time (any other type), in
	 * 10-minute steps from now to two months ahead. Without a row date the time is stored
	 * unchecked. With one, the date plus time must fall in the row's start_time to end_time range:
	 * inside is stored, before or after clears the time with a toast, and a parse error only
	 * toasts. The list is rebound at the end.
	 */
	private void selectorDateHHMM(int position, int type, View view) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar selectedDate = Calendar.getInstance();
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		String currentTime = sdf.format(new Date());
		int year = startDate.get(Calendar.YEAR);
		int month = startDate.get(Calendar.MONTH);
		int day = startDate.get(Calendar.DAY_OF_MONTH);
		int hour = startDate.get(Calendar.HOUR_OF_DAY);
		int minute = startDate.get(Calendar.MINUTE);
		int second = startDate.get(Calendar.SECOND);

		LogUtil.e(TAG, "year:" + year + "|month:" + month + "|day:" + day);
		startDate.set(year, month, day, hour, minute);
		selectedDate.set(year, month, 1, hour, minute);
		endDate.add(Calendar.MONTH, 2);
		LogUtil.e(TAG, "selectedDate:" + sdf.format(selectedDate.getTime()));
		LogUtil.e(TAG, "startDate:" + sdf.format(startDate.getTime()));
		LogUtil.e(TAG, "endDate:" + sdf.format(endDate.getTime()));
		TimePickerBuilder timePickerBuilder = new TimePickerBuilder(AddTaskActivity.this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
				String text = sdf.format(date);

				//验证新时间是否在订单内
				if (TextUtils.isEmpty(carBeanLists.get(position).getBegin_at_date())) {
					if (type == 1) {
						// The picker's text is date, space, time, so index 1 of the split is the
						// HH:mm part.
						String time = text.split(" ")[1];
						carBeanLists.get(position).setBegin_at_time(time);
					} else {
						String time = text.split(" ")[1];
						carBeanLists.get(position).setEnd_at_time(time);
					}
				} else {
					if (type == 1) {
						String time = text.split(" ")[1];
						String dateTime = carBeanLists.get(position).getBegin_at_date() + " " + time;
						String start_time = carBeanLists.get(position).getStart_time();
						String end_time = carBeanLists.get(position).getEnd_time();
						int inDate = isInDate(dateTime, start_time, end_time);

						switch (inDate) {
							case -1:
								ToastUtils.showMessageShort("比较出错请重新选择");
								break;
							case 1:
								carBeanLists.get(position).setBegin_at_time(time);
								break;
							case 2:
								carBeanLists.get(position).setBegin_at_time("");
								ToastUtils.showMessageShort("开始时间应晚于:" + start_time);
								break;
							case 3:
								carBeanLists.get(position).setBegin_at_time("");
								ToastUtils.showMessageShort("开始时间应早于:" + end_time);
								break;
						}
					} else {
						String time = text.split(" ")[1];
						String dateTime = carBeanLists.get(position).getEnd_at_date() + " " + time;
						String start_time = carBeanLists.get(position).getStart_time();
						String end_time = carBeanLists.get(position).getEnd_time();
						int inDate = isInDate(dateTime, start_time, end_time);

						switch (inDate) {
							case -1:
								ToastUtils.showMessageShort("比较出错请重新选择");
								break;
							case 1:
								carBeanLists.get(position).setEnd_at_time(time);
								break;
							case 2:
								carBeanLists.get(position).setEnd_at_time("");
								ToastUtils.showMessageShort("结束时间应晚于:" + start_time);
								break;
							case 3:
								carBeanLists.get(position).setEnd_at_time("");
								ToastUtils.showMessageShort("结束时间应早于:" + end_time);
								break;
						}
					}
				}


				mCommonAdapter.notifyDataSetChanged();
			}
		});
		timePickerBuilder.setType(new boolean[]{false, false, false, true, true, false})
				.setMinuteSpacing(10)
				.setCancelText("取消")
				.setSubmitText("确定")
				.setContentTextSize(18)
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
				.isDialog(false)
				.build()
				.show();
	}

	/*选择时分*/
	private void selectorDateHHMM2(int position, int type, View view) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		Calendar selectedDate = Calendar.getInstance();
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		String currentTime = sdf.format(new Date());
		int year = startDate.get(Calendar.YEAR);
		int month = startDate.get(Calendar.MONTH);
		int day = startDate.get(Calendar.DAY_OF_MONTH);
		int hour = startDate.get(Calendar.HOUR_OF_DAY);
		int minute = startDate.get(Calendar.MINUTE);
		int second = startDate.get(Calendar.SECOND);

		LogUtil.e(TAG, "year:" + year + "|month:" + month + "|day:" + day);
		startDate.set(year, month, day, hour, minute);
		selectedDate.set(year, month, 1, hour, minute);
		endDate.add(Calendar.MONTH, 2);
		LogUtil.e(TAG, "selectedDate:" + sdf.format(selectedDate.getTime()));
		LogUtil.e(TAG, "startDate:" + sdf.format(startDate.getTime()));
		LogUtil.e(TAG, "endDate:" + sdf.format(endDate.getTime()));
		TimePickerBuilder timePickerBuilder = new TimePickerBuilder(AddTaskActivity.this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				String text = sdf.format(date);
				//开始时间
				String start = tvChooseTime.getText().toString().trim();
				//结束时间
				String end = tvReturnTime.getText().toString().trim();


				if (type == 1) {
					String time = text.split(" ")[1];
					carBeanLists.get(position).setBegin_at_time(time);
				} else {
					String time = text.split(" ")[1];
					carBeanLists.get(position).setEnd_at_time(time);
				}

				mCommonAdapter.notifyDataSetChanged();
			}
		});
		timePickerBuilder.setType(new boolean[]{false, false, false, true, true, false})
				.setMinuteSpacing(10)
				.setCancelText("取消")
				.setSubmitText("确定")
				.setContentTextSize(18)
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
				.isDialog(false)
				.build()
				.show();
	}

	/**
	 * Parses all three texts as yyyy-MM-dd HH:mm. Returns 1 when date lies between begin and end
	 * inclusive, 2 when it is before begin, 3 when it is after end, and -1 when a text fails to
	 * parse. With begin 08:00 and end 18:00 on one day, 08:00 gives 1 and 18:01 gives 3.
	 */
	public int isInDate(String date, String strDateBegin, String strDateEnd) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date endDate = null;
		Date beginDate = null;
		Date checkedDate = null;
		try {
			checkedDate = sdf.parse(date);
			beginDate = sdf.parse(strDateBegin);
			endDate = sdf.parse(strDateEnd);
			long dateTimeStamp = checkedDate.getTime();
			long startTimeStamp = beginDate.getTime();
			long endTimeStamp = endDate.getTime();

			if (dateTimeStamp >= startTimeStamp && dateTimeStamp <= endTimeStamp) {
				return 1;
			} else {
				//开始和结束要进一步判断
				if (dateTimeStamp < startTimeStamp) {
					return 2;
				} else {
					return 3;
				}
			}

		} catch (ParseException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * 判断当前时间first与时间second（HH:MM）大于小于等于
	 *
	 * @param first
	 * @param second
	 * @return -1:数据格式错误;1:大于;2:小于;3:等于
	 */
	public int compTimeHHMM(String first, String second) {
		int isBigThenSec = -1;
		try {
			// Either text without a ':' returns -1 at once.
			if (!(first.indexOf(":") >= 0) || !(second.indexOf(":") >= 0)) {
				LogUtil.e(TAG, "格式不正确");
				return isBigThenSec;
			}

			String firstHH = "";
			String firstMM = "";
			String[] fristSplit = first.split(":");
			firstHH = fristSplit[0];
			firstMM = fristSplit[1];

			String secondHH = "";
			String secondMM = "";
			String[] secondSplit = second.split(":");
			secondHH = secondSplit[0];
			secondMM = secondSplit[1];

			int fristTime = 0;
			// Each side becomes minutes since midnight: a leading zero is dropped from two-digit
			// parts, and "00" adds nothing. "09:05" against "08:30" gives 9*60+5 = 545 and 8*60+30
			// = 510; the difference is 35, so the result is 1.
			if (firstHH.startsWith("0")) {
				if ("00".equals(firstHH)) {

				} else if (firstHH.length() == 2) {
					String substring = firstHH.substring(1);
					fristTime = fristTime + Integer.valueOf(substring) * 60;
				}

			} else {
				fristTime = fristTime + Integer.valueOf(firstHH) * 60;
			}
			if (firstMM.startsWith("0")) {
				if ("00".equals(firstMM)) {

				} else if (firstMM.length() == 2) {
					String substring1 = firstMM.substring(1);
					fristTime = fristTime + Integer.valueOf(substring1);
				}
			} else {
				fristTime = fristTime + Integer.valueOf(firstMM);
			}

			int secondTime = 0;
			if (secondHH.startsWith("0")) {
				if ("00".equals(secondHH)) {

				} else if (secondHH.length() == 2) {
					String substring = secondHH.substring(1);
					secondTime = secondTime + Integer.valueOf(substring) * 60;
				}

			} else {
				secondTime = secondTime + Integer.valueOf(secondHH) * 60;
			}
			if (secondMM.startsWith("0")) {
				if ("00".equals(secondMM)) {

				} else if (secondMM.length() == 2) {
					String substring1 = secondMM.substring(1);
					secondTime = secondTime + Integer.valueOf(substring1);
				}
			} else {
				secondTime = secondTime + Integer.valueOf(secondMM);
			}

			int difference = fristTime - secondTime;
			// A positive difference gives 1, a negative one 2 and zero 3; a part that is not a
			// number ends in the catch below with -1.
			if (difference > 0) isBigThenSec = 1;
			if (difference < 0) isBigThenSec = 2;
			if (difference == 0) isBigThenSec = 3;

			return isBigThenSec;
		} catch (NumberFormatException e) {
			LogUtil.e(TAG, "格式不正确:" + e.toString());
			return -1;
		}
	}

	/**
	 * Images picked in the gallery; startSelectPic empties it and onActivityResult replaces it
	 * with the result.
	 */
	private List<LocalMedia> mMediaList = new ArrayList<>();

	/**
	 * Each call clears the previous selection, so the gallery opens with nothing preselected. The
	 * request code REQUESTCODE must match the check in onActivityResult.
	 */
	public void startSelectPic(int needCount) {
		mMediaList.clear();
		PictureSelector.create(this)
				.openGallery(PictureMimeType.ofImage())
				.theme(R.style.picture_white_style)//主题样式设置
				.maxSelectNum(needCount)// 最大图片选择数量
				.minSelectNum(1)// 最小选择数量
				.imageSpanCount(4)// 每行显示个数
				.selectionMode(PictureConfig.MULTIPLE)
				.previewImage(true)// 是否可预览图片
				.previewVideo(false)// 是否可预览视频
				.enablePreviewAudio(false) // 是否可播放音频
				.isCamera(true)
				.imageFormat(".png")
				.isZoomAnim(true)
				/*设置缩放比例,压缩以加快加载*/
				.sizeMultiplier(0.5f)
				.setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
				.enableCrop(false)// 是否裁剪
				.compress(true)// 是否压缩
				.glideOverride(160, 160)// int glide加载宽高，越小图片列表越模糊
				.withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
				.hideBottomControls(false)// 是否显示uCrop工具栏
				.isGif(false)// 是否显示gif图片
				.compressSavePath(FileUtil.getRootPath())//压缩图片文件夹
				.freeStyleCropEnabled(false)// 裁剪框是否可拖拽
				.circleDimmedLayer(false)// 是否圆形裁剪
				.showCropFrame(false)// 是否显示裁剪矩形边框
				.showCropGrid(false)// 是否显示裁剪矩形网格
				.openClickSound(false)// 是否开启点击声音
				.selectionMedia(mMediaList)// 传入已选图片
				.previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
				.cropCompressQuality(90)// 裁剪压缩质量
				.minimumCompressSize(100)// 小于100kb的图片不压缩
				.synOrAsy(true)//开启同步/异步压缩
				.forResult(REQUESTCODE);//结果回调onActivityResult code
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result for the gallery's code replaces mMediaList and starts the upload. uploadPics
		// does nothing when the list is empty.
		if (requestCode == REQUESTCODE) {
			mMediaList = PictureSelector.obtainMultipleResult(data);
			uploadPics();
		}

	}

	/**
	 * Uploads each picked image's compressed file as the form parts imgfile0, imgfile1 and so on,
	 * under the type "image". On status 200 the first value met while iterating the response map
	 * becomes journeyUrl and is shown. The loading dialog is closed on success, on a non-200
	 * status and on error.
	 */
	private void uploadPics() {
		if (mMediaList.size() > 0) {
			MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
			LoadingDialog.showDialogForLoading(AddTaskActivity.this);// 这行为开启加载动画  记得关闭
			for (int i = 0; i < mMediaList.size(); i++) {
				LocalMedia localMedia = mMediaList.get(i);
				String compressPath = localMedia.getCompressPath();

				// compressPath is only filled because startSelectPic turns compression on.
				File file = new File(compressPath);
				RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);

				builder.addFormDataPart("imgfile" + i, file.getName(), image);
			}
			RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/").create(ApiService.class)
					.uploadPicture("image", builder.build())
					.map(new Function<BillUploadImageBean, BillUploadImageBean>() {
						@Override
						public BillUploadImageBean apply(BillUploadImageBean billImgCallBackResultBean) throws Exception {
							return billImgCallBackResultBean;
						}
					}).compose(RetrofitClient.schedulersTransformer)
					.subscribe(new Observer<BillUploadImageBean>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(BillUploadImageBean billImgCallBackResultBean) {
							int status_code = billImgCallBackResultBean.getStatus_code();
							if (status_code == 200) {

								List<String> nativeImgUrls = new ArrayList<>();
								Map<String, String> data = billImgCallBackResultBean.getData();
								for (String key : data.keySet()) {
									LogUtil.e("img_url-----", data.get(key));
									nativeImgUrls.add(data.get(key));
								}

								rlConIMG.setVisibility(View.VISIBLE);


								journeyUrl = nativeImgUrls.get(0);
								ImageUtil.showImgCenterCrop(ivIMGJourney, journeyUrl);
								ToastUtils.showMessageShort("上传成功！");
								LoadingDialog.cancelDialogForLoading();
							} else {
								LoadingDialog.cancelDialogForLoading();
								ToastUtils.showMessageShort("图片上传失败");
							}

						}

						@Override
						public void onError(Throwable e) {
							ToastUtils.showMessageLong(e.getMessage());
							LoadingDialog.cancelDialogForLoading();
						}

						@Override
						public void onComplete() {

						}
					});
		}
	}

	/**
	 * Sums the revenue of all rows into the total, truncating to a whole number after each
	 * addition. For "100.5" and "200.7", the total is 100 after the first row and 300 after the
	 * second. Rows with empty or unreadable revenue are skipped.
	 */
	public void updatePrice() {
		int price = 0;

		for (int i = 0; i < carBeanLists.size(); i++) {
			String car_revenue_money = carBeanLists.get(i).getCar_revenue_money();
			if (!TextUtils.isEmpty(car_revenue_money)) {
				try {
					float newPrice = price + Float.valueOf(car_revenue_money);
					price = (int) newPrice;
				} catch (NumberFormatException e) {
					// A value still being typed, such as a lone ".", counts as nothing.
					LogUtil.e(TAG, "格式不正确:" + e.toString());
				}
			}
		}
		// Overwrites whatever total was typed; with no readable revenue in any row the total
		// becomes "0".
		etTotalmoney.setText(String.valueOf(price));
	}

	/**
	 * Starts this screen in draft-edit mode: only unpublished_order_id is set, so initPresenter
	 * takes the draft branch.
	 */
	public static void intentUnreleaseTo(Context context, String id) {
		Intent intent = new Intent(context, AddTaskActivity.class);
		intent.putExtra("unpublished_order_id", id);
		context.startActivity(intent);
	}
}
