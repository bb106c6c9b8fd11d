/*
 * Shows an order's settlement form and sends the confirmed payment to the server. One of three
 * static entry points starts the screen with a list-row bean under "data" or "data2", or with a
 * bare order id. initView takes the first extra present and fills the header, car list and
 * amounts, either straight from the bean or after loading the order remotely. Two text watchers
 * keep the net amount equal to receivable minus deposit minus discount whenever either field
 * changes. commit reads every field, checks the receivable, posts the form and, on a 200 status,
 * posts refresh events and closes the screen.
 */
package com.like.cdxm.bills.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.baocar.base.MyActivity;
import com.example.baocar.utils.StringUtils;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.bills.bean.BillDetailListBean;
import com.like.cdxm.bills.bean.SingleCustomListRefresh;
import com.like.cdxm.bills.bean.TimeBillListBean;
import com.like.cdxm.customfeild.view.ClearTextView;
import com.like.cdxm.dispatch.bean.SchedualDetailEvent;
import com.like.cdxm.dispatch.bean.TaskOrderInfoBean;
import com.like.cdxm.dispatch.view.customtxtedit.ClearEditText;
import com.like.cdxm.http.BaseObserver;
import com.like.cdxm.http.bean.DataParent;
import com.like.cdxm.utils.DateBuilder;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConfirmPaymentActivity extends MyActivity {


    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tvUseCarTimeKey)
    TextView tvUseCarTimeKey;
    @BindView(R.id.tvUseCarTime)
    TextView tvUseCarTime;
    @BindView(R.id.tvCompanyKey)
    TextView tvCompanyKey;
    @BindView(R.id.tvUseOfCompany)
    TextView tvUseOfCompany;
    @BindView(R.id.rvCarList)
    RecyclerView rvCarList;
    /**
     * No init path fills this field, so its value comes only from the user; commit sends it as
     * travel_content.
     */
    @BindView(R.id.cetTeamJourney)
    ClearEditText cetTeamJourney;//车队行程

    @BindView(R.id.citReceiptDate)
    ClearTextView citReceiptDate;//收款时间
    @BindView(R.id.cetReceable)
    ClearEditText cetReceable;//应收金额
    @BindView(R.id.tvReceiveable)
    TextView tvReceiveable;//已收押金

    /**
     * Only the two watchers write this view, and commit never reads it, so the server gets the
     * receivable and discount rather than this net figure.
     */
    @BindView(R.id.tvAmountReceivable)
    TextView tvAmountReceivable;//实收金额 = 应收金额 - 已收押金 - 财务优惠
    @BindView(R.id.cetFinancialDiscount)
    ClearEditText cetFinancialDiscount;//财务优惠
    @BindView(R.id.cetPayee)
    ClearEditText cetPayee;//收款人
    /**
     * Despite its name this is an editable field; only the order-id path fills it (from cash), and
     * commit sends it under "cash".
     */
    @BindView(R.id.tvAmount)
    ClearEditText tvAmount;//金额
    @BindView(R.id.cetAmountOfInvoice)
    ClearEditText cetAmountOfInvoice;//开票金额

    @BindView(R.id.citBillingDate)
    ClearTextView citBillingDate;//开票日期
    @BindView(R.id.citInviceNum)
    ClearEditText citInviceNum;//发票号
    @BindView(R.id.citInviceHeader)
    ClearEditText citInviceHeader;//发票抬头

    @BindView(R.id.citAmountRemark)
    ClearEditText citAmountRemark;//摘要
    @BindView(R.id.btnCancle)
    TextView btnCancle;
    @BindView(R.id.llConControl)
    LinearLayout llConControl;
    @BindView(R.id.ll_scrollview)
    NestedScrollView llScrollview;
    /**
     * Filled from other_receive only on the order-id path and sent back under the same key.
     */
    @BindView(R.id.other_receive)
    ClearEditText otherReceive;
    @BindView(R.id.receive_remark)
    ClearEditText receiveRemark;//备注
    /**
     * mDeposit and mMoney hold whole amounts parsed from the order. The watchers read mDeposit
     * on every edit, so it must be set before the receivable text is written.
     */
    private int mDeposit;
    private int mMoney;
    /**
     * Set by each init path and sent by commit. On the order-id path it is assigned only in
     * updateView, so it stays null until the remote load succeeds.
     */
    private String order_id;

    /**
     * Passes a time-bill row under "data"; initView checks this extra first.
     */
    public static void intentTo(Context context, TimeBillListBean.DataBean.ListBean bean) {
        Intent intent = new Intent(context, ConfirmPaymentActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    /**
     * Passes a bill-detail row under "data2", which initView reads only when "data" is absent.
     */
    public static void intentTo(Context context, BillDetailListBean.DataBean.ListBean bean) {
        Intent intent = new Intent(context, ConfirmPaymentActivity.class);
        intent.putExtra("data2", bean);
        context.startActivity(intent);
    }
    /**
     * Passes only the order id; the screen then loads the order from the server before any field
     * is filled.
     */
    public static void intentTo(Context context, String order_id) {
        Intent intent = new Intent(context, ConfirmPaymentActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void leftImgClick() {
        finish();
    }

    @Override
    public void initView() {
        isShowMSGCount(false);
        getTv_title().setText("确认结款");
        // The extras are checked in a fixed order. If neither bean is present, the order-id path
        // runs even when the string extra is also missing.
        if (getIntent().getSerializableExtra("data") != null) {
            TimeBillListBean.DataBean.ListBean listBean = (TimeBillListBean.DataBean.ListBean) getIntent()
                    .getSerializableExtra("data");
            initData(listBean);
        } else if (getIntent().getSerializableExtra("data2") != null) {
            BillDetailListBean.DataBean.ListBean listBean = (BillDetailListBean.DataBean.ListBean) getIntent()
                    .getSerializableExtra("data2");
            initData(listBean);
        } else {
            initData(getIntent().getStringExtra("order_id"));
        }
    }

    /**
     * Fills only the header, the amounts and the car list from the bean; payee, invoice and date
     * fields are left for the user.
     */
    private void initData(BillDetailListBean.DataBean.ListBean listBean) {
        order_id = listBean.getOrder_id();
        tvOrderNum.setText(listBean.getOrder_num());//订单号
        tvUseCarTime.setText(String.format("%s-%s", listBean.getTravel_begin(), listBean.getTravel_end()));//用车时间
        tvUseOfCompany.setText(listBean.getCompany());//用车单位
        // The watchers are attached before the receivable is written, so the setText below already
        // computes the net amount through them.
        initListener();
        mDeposit = StringUtils.toInt(listBean.getDeposit());//已收押金
        mMoney = StringUtils.toInt(listBean.getMoney());//应收金额
        // A zero amount leaves the receivable blank, so no watcher fires and the net amount stays
        // empty instead of showing a value built from 0.
        if (mMoney != 0) {
            cetReceable.setText(String.valueOf(mMoney));
        }
        // This view only displays the deposit; the watchers read mDeposit, not this text.
        tvReceiveable.setText(String.valueOf(mDeposit));//已收押金
        //车辆信息
        List<BillDetailListBean.DataBean.ListBean.CarInfoBean> car_info = listBean.getCar_info();
        rvCarList.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows a car's plate and driver name, taken directly from the bean's car_info
        // list.
        rvCarList.setAdapter(new CommonAdapter<BillDetailListBean.DataBean.ListBean.CarInfoBean>
                (ConfirmPaymentActivity.this, R.layout.item_cardriver_confirmpayment, car_info) {

            @Override
            protected void convert(ViewHolder holder, BillDetailListBean.DataBean.ListBean.CarInfoBean carInfoBean, int position) {
                holder.setText(R.id.tvCarNumber, carInfoBean.getCar_number());//车牌号
                holder.setText(R.id.tvDriver, carInfoBean.getDriver_name());
            }
        });
    }

    /**
     * Same steps as the bill-detail overload, for the time-bill bean type.
     */
    private void initData(TimeBillListBean.DataBean.ListBean listBean) {
        order_id = listBean.getOrder_id();
        tvOrderNum.setText(listBean.getOrder_num());//订单号
        tvUseCarTime.setText(String.format("%s-%s", listBean.getTravel_begin(), listBean.getTravel_end()));//用车时间
        tvUseOfCompany.setText(listBean.getCompany());//用车单位

        initListener();
        mDeposit = StringUtils.toInt(listBean.getDeposit());//已收押金
        mMoney = StringUtils.toInt(listBean.getMoney());//应收金额
        if (mMoney != 0) {
            cetReceable.setText(String.valueOf(mMoney));
        }
        tvReceiveable.setText(String.valueOf(mDeposit));//已收押金
        //车辆信息
        List<TimeBillListBean.DataBean.ListBean.CarInfoBean> car_info = listBean.getCar_info();
        rvCarList.setLayoutManager(new LinearLayoutManager(this));
        rvCarList.setAdapter(new CommonAdapter<TimeBillListBean.DataBean.ListBean.CarInfoBean>
                (ConfirmPaymentActivity.this, R.layout.item_cardriver_confirmpayment, car_info) {

            @Override
            protected void convert(ViewHolder holder, TimeBillListBean.DataBean.ListBean.CarInfoBean carInfoBean, int position) {
                holder.setText(R.id.tvCarNumber, carInfoBean.getCar_number());//车牌号
                holder.setText(R.id.tvDriver, carInfoBean.getDriver_name());
            }
        });
    }

    /**
     * Every init path calls this once. Calling it again would stack another pair of watchers on
     * the same fields.
     */
    private void initListener() {
        cetReceable.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: a receivable of 1000, a deposit of 200 and a discount of 50 give 750.
                // The result is not clamped, so a deposit larger than the receivable shows a
                // negative number.
                int receiveable = StringUtils.toInt(editable.toString());//应收金额
                int discount = StringUtils.toInt(cetFinancialDiscount.getText().toString().trim());//财务优惠
                tvAmountReceivable.setText(String.valueOf(receiveable - mDeposit - discount));//实收金额 = 应收金额-已收押金-财务优惠
            }
        });

        cetFinancialDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the receivable watcher, so an edit to either field produces the same
                // total.
                int discount = StringUtils.toInt(editable.toString());//财务优惠
                int receiveable = StringUtils.toInt(cetReceable.getText().toString().trim());//应收金额
                tvAmountReceivable.setText(String.valueOf(receiveable - mDeposit - discount));//实收金额 = 应收金额-已收押金-财务优惠
            }
        });
    }

    /**
     * Requests the order through the loading transformer. Only status 200 fills the form; any
     * other status leaves it blank with no message, and a request error toasts the exception text.
     */
    private void initData(String order_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        getClient().loadOrderInfo(map)
                .compose(getLoadingTransformer())
                .subscribe(new BaseObserver<TaskOrderInfoBean>() {
                    @Override
                    public void onNext(TaskOrderInfoBean value) {
                        if (value.getStatus_code() == 200)
                            updateView(order_id, value);

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showMessageShort(e.toString());
                    }
                });
    }

    /**
     * Unlike the bean paths, this fills every payment and invoice field from the loaded order and
     * also records order_id.
     */
    private void updateView(String order_id, TaskOrderInfoBean value) {
        this.order_id = order_id;
        tvOrderNum.setText(value.getData().getOrder_num());//订单号
        tvUseCarTime.setText(String.format("%s-%s", value.getData().getTravel_begin_at(), value.getData().getTravel_end_at()));//用车时间
        tvUseOfCompany.setText(value.getData().getCompany_name());//用车单位

        initListener();
        // The deposit must be assigned before cetReceable.setText below, because that call runs
        // the watcher, which reads mDeposit.
        mDeposit = StringUtils.toInt(value.getData().getDeposit());//已收押金
        mMoney = StringUtils.toInt(value.getData().getMoney());//应收金额
        if (mMoney != 0) {
            cetReceable.setText(String.valueOf(mMoney));
        }
        // An empty or "0" date counts as unset, so the date field stays blank and commit sends it
        // empty.
        if (!TextUtils.isEmpty(value.getData().getReceive_date()) &&
                !"0".equals(value.getData().getReceive_date()))
            citReceiptDate.setText(value.getData().getReceive_date());//收款时间
        tvReceiveable.setText(String.valueOf(mDeposit));//已收押金
        // Writing the discount fires its watcher, which recomputes the net amount now that the
        // receivable is set; the receivable's own watcher ran earlier against an empty discount.
        cetFinancialDiscount.setText(value.getData().getDiscount());//财务优惠
        cetPayee.setText(value.getData().getCashier());//收款人
        tvAmount.setText(value.getData().getCash());//金额
        cetAmountOfInvoice.setText(value.getData().getTax_money());//开票金额
        if (!TextUtils.isEmpty(value.getData().getTax_at()) && !"0".equals(value.getData().getTax_at()))
            citBillingDate.setText(value.getData().getTax_at());//开票日期
        citInviceNum.setText(value.getData().getTax_number());//发票号
        citInviceHeader.setText(value.getData().getInvoice_title());//发票抬头
        citAmountRemark.setText(value.getData().getCash_remark());//摘要
        otherReceive.setText(value.getData().getOther_receive());
        receiveRemark.setText(value.getData().getReceive_remark());
    }

    @OnClick({R.id.btnCancle, R.id.btnCommit, R.id.citReceiptDate, R.id.citBillingDate})
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel closes the screen without sending anything.
            case R.id.btnCancle:
                finish();
                break;
            case R.id.btnCommit:
                commit();
                break;
            case R.id.citReceiptDate:
                // Opens a year-month-day picker with no start, end or preset time. The picked text
                // goes into the receipt field, which commit sends as receive_date.
                new DateBuilder.Builder()
                        .context(this)
                        .formatYMD()
                        .startTime(null)
                        .selectedTime(null)
                        .endTime(null)
                        .isDialog(false)
                        .callbackListener(new DateBuilder.Builder.CallBackListener() {
                            @Override
                            public void callback(String time, Date date) {
                                citReceiptDate.setText(time);
                            }
                        })
                        .build();
                break;
            case R.id.citBillingDate:
                // Same picker for the billing date; its text is sent as tax_at.
                new DateBuilder.Builder()
                        .context(this)
                        .formatYMD()
                        .startTime(null)
                        .selectedTime(null)
                        .endTime(null)
                        .isDialog(false)
                        .callbackListener(new DateBuilder.Builder.CallBackListener() {
                            @Override
                            public void callback(String time, Date date) {
                                citBillingDate.setText(time);
                            }
                        })
                        .build();
                break;


        }
    }

    /**
     * Reads every field as a trimmed string. Only the receivable is validated; all other values
     * may go out empty.
     */
    private void commit() {
        String order_id = this.order_id;
        String discount = cetFinancialDiscount.getText().toString().trim();//财务优惠
        String travel_content = cetTeamJourney.getText().toString().trim();//车队行程
        String cashier = cetPayee.getText().toString().trim();//收款人
        String cash = tvAmount.getText().toString().trim();//金额
        String invoice_title = citInviceHeader.getText().toString().trim();//发票抬头
        String tax_number = citInviceNum.getText().toString().trim();//发票号码
        String tax_money = cetAmountOfInvoice.getText().toString().trim();//发票金额
        String tax_at = citBillingDate.getText().toString().trim();//发票日期
        String other = otherReceive.getText().toString().trim();
        String remark = receiveRemark.getText().toString().trim();//备注
        String receive_date = citReceiptDate.getText().toString().trim();//收款日期
        String cash_remark = citAmountRemark.getText().toString().trim();//摘要
        String money = cetReceable.getText().toString().trim();
        // An empty receivable is rejected first; after that, a value that parses to zero or less,
        // such as "0" or "-5", is rejected as well.
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showMessageShort("请输入应收金额");
            return;
        }
        if (StringUtils.toInt(money)<=0) {
            ToastUtils.showMessageShort("应收金额应大于0");
            return;


        }
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("discount", discount);
        map.put("travel_content", travel_content);
        map.put("cashier", cashier);
        map.put("cash", cash);
        map.put("invoice_title", invoice_title);
        map.put("tax_number", tax_number);
        map.put("tax_money", tax_money);
        map.put("tax_at", tax_at);
        map.put("other_receive", other);
        map.put("receive_remark", remark);
        map.put("receive_date", receive_date);
        map.put("cash_remark", cash_remark);
        // remind_times is always sent as an empty string.
        map.put("remind_times", "");
        map.put("money",money);
        // The server's message is toasted whatever the status.
        getClient().sureFinishOrderMoney(map)
                .compose(getLoadingTransformer())
                .subscribe(new BaseObserver<DataParent>() {
                    @Override
                    public void onNext(DataParent baseBean) {
                        ToastUtils.showMessageShort(baseBean.getMessage());
                        // Only a 200 status posts the two refresh events and closes the screen;
                        // any other status leaves the form open for correction.
                        if (baseBean.getStatus_code() == 200) {
                            EventBus.getDefault().post(new SchedualDetailEvent());
                            EventBus.getDefault().post(new SingleCustomListRefresh());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showMessageShort(e.toString());
                    }
                });
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmpayment;
    }
}
