/*
 * Shows a payment form for one customer bill and submits it to the server. The form is prefilled
 * from the Intent extras that intentTo writes. Three text watchers keep the unpaid field in step:
 * when the bill amount, the discount or this payment changes, unpaid is recomputed as bill minus
 * (already received plus this payment) minus discount. On commit, payment() reads the current
 * field texts into a map, requires a receipt date and calls customPayment. On a 200 status with
 * data, it posts the result, tagged with the list position from the Intent, on the EventBus and
 * closes the screen.
 */
package com.like.cdxm.bills.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.baocar.utils.LogUtil;
import com.example.baocar.utils.StringUtils;
import com.like.cdxm.R;
import com.like.cdxm.base.activity.MyActivity;
import com.like.cdxm.bills.bean.CustomPaymentResultBean;
import com.like.cdxm.customfeild.view.ClearTextView;
import com.like.cdxm.dispatch.view.customtxtedit.ClearEditText;
import com.like.cdxm.http.BaseObserver;
import com.like.cdxm.http.bean.BaseResult;
import com.like.cdxm.utils.DateBuilder;
import com.like.cdxm.utils.DateUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 付款
 */

public class CustomPaymentAct extends MyActivity {

    @BindView(R.id.cetTeamJourney)
    ClearEditText cetTeamJourney;
    @BindView(R.id.et_bill_money)
    ClearEditText etBillMoney;
    @BindView(R.id.tvReceivableLeft)
    TextView tvReceivableLeft;
    @BindView(R.id.tvReceivable)
    TextView tvReceivable;
    @BindView(R.id.et_un_receivable)
    ClearEditText etUnReceivable;
    @BindView(R.id.et_discount)
    ClearEditText etDiscount;
    @BindView(R.id.et_money)
    ClearEditText etMoney;
    @BindView(R.id.citReceiptDate)
    ClearTextView citReceiptDate;
    @BindView(R.id.btnCommit)
    TextView btnCommit;

    /**
     * Bill amount read from the "bill_money" extra in initView. It is only used to prefill
     * etBillMoney; later edits are read back from that field, not from this value.
     */
    private int bill_money;//账单金额

    /**
     * The keys written here must match the getStringExtra and getIntExtra keys read in initView
     * and payment. Every value is a string extra except position, an int that is handed back in
     * the posted result so the caller can locate the row.
     */
    public static void intentTo(Context context, String bill_id, String customerid, String bill_money, String receivable, String un_receivable, String discount, String customer, int position) {
        Intent intent = new Intent(context, CustomPaymentAct.class);
        intent.putExtra("bill_id", bill_id);
        intent.putExtra("customer_id", customerid);
        intent.putExtra("bill_money", bill_money);
        intent.putExtra("receivable", receivable);
        intent.putExtra("un_receivable", un_receivable);
        intent.putExtra("discount", discount);
        intent.putExtra("customer", customer);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_custom_payment;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setCustomTitle(getIntent().getStringExtra("customer"));
        bill_money = StringUtils.toInt(getIntent().getStringExtra("bill_money"));

        etBillMoney.setText(String.valueOf(bill_money));
        // An empty converted receivable is shown as "0" so the received-total field never starts
        // blank.
        if (TextUtils.isEmpty(StringUtils.stringToInt(getIntent().getStringExtra("receivable")))) {
            tvReceivable.setText("0");
        } else {
            tvReceivable.setText(StringUtils.stringToInt(getIntent().getStringExtra("receivable")));
        }
        etUnReceivable.setText(StringUtils.stringToInt(getIntent().getStringExtra("un_receivable")));
        etDiscount.setText(StringUtils.stringToInt(getIntent().getStringExtra("discount")));

        // Defaults to today, so a payment can be sent without opening the picker. The picker
        // callback overwrites this text with the chosen date.
        citReceiptDate.setText(DateUtils.getCurrentDateYMD());
        citReceiptDate.setOnClickListener(v -> new DateBuilder.Builder()
                .context(getActivity())
                .formatYMD()
                .startTime(null)
                .selectedTime(DateUtils.getCurrentYear())
                .endTime(null)
                .isDialog(false)
                .callbackListener((time, date) -> citReceiptDate.setText(time))
                .build());

        // Captured once from the extra and reused by all three watchers as the fixed base already
        // received. Typed payments are added to it, so later changes to tvReceivable do not feed
        // back into the sums.
        int receivable = StringUtils.toInt(getIntent().getStringExtra("receivable"));
        etBillMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: bill 1000, receivable 300, money 200, discount 50 gives 1000 - (300 +
                // 200) - 50 = 450. If payments plus discount exceed the bill, the unpaid value
                // goes negative and is shown as is.
                int bill = StringUtils.toInt(s.toString());
                int notRec = bill - (receivable + StringUtils.toInt(etMoney.getText().toString())) - StringUtils.toInt(etDiscount.getText().toString());

                etUnReceivable.setText(String.valueOf(notRec));
            }
        });


        // Same formula as the bill watcher, but the discount comes from the edited text and the
        // bill is read from etBillMoney.
        etDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int bill = StringUtils.toInt(etBillMoney.getText().toString());
                int notRec = bill - (receivable + StringUtils.toInt(etMoney.getText().toString())) - StringUtils.toInt(s.toString());

                etUnReceivable.setText(String.valueOf(notRec));
            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int bill = StringUtils.toInt(etBillMoney.getText().toString());
                // Total received including this payment. It feeds both the displayed total and the
                // unpaid calculation below.
                int rec = receivable + StringUtils.toInt(s.toString());

                // With an earlier receivable, the prefix shows the sum, for example "300+200=",
                // and tvReceivable shows 500. With none, the prefix is hidden and only the total
                // is shown.
                if (receivable != 0) {
                    tvReceivableLeft.setVisibility(View.VISIBLE);
                    tvReceivableLeft.setText(String.format("%s+%s=", receivable, StringUtils.toInt(s.toString())));
                    tvReceivable.setText(String.valueOf(rec));
                } else {
                    tvReceivableLeft.setVisibility(View.GONE);
                    tvReceivable.setText(String.valueOf(rec));
                }


                // Reuses rec rather than re-reading etMoney, so the displayed total and the unpaid
                // value always come from the same numbers.
                int notRec = bill - rec - StringUtils.toInt(etDiscount.getText().toString());

                etUnReceivable.setText(String.valueOf(notRec));
            }
        });

    }

    @Override
    protected void loadNetData() {

    }

    @OnClick(R.id.btnCommit)
    public void onClick(View view) {
        // Only the commit button is bound to this handler; the id check guards the single action.
        if (view.getId() == R.id.btnCommit) {
            payment();
        }
    }

    private void payment() {
        HashMap<String, String> map = new HashMap<>();
        map.put("bill_id", getIntent().getStringExtra("bill_id"));
        map.put("customer_id", getIntent().getStringExtra("customer_id"));
        // Values are sent as the trimmed field texts. The server therefore receives exactly what
        // is displayed, including the computed received total and unpaid amount.
        map.put("bill_money", etBillMoney.getText().toString().trim());
        map.put("receivable", tvReceivable.getText().toString().trim());
        map.put("un_receivable", etUnReceivable.getText().toString().trim());
        map.put("discount", etDiscount.getText().toString().trim());
        map.put("money", etMoney.getText().toString().trim());

        String dateNow = citReceiptDate.getText().toString().trim();
        // The date check runs after the map is built but before any request, so an empty date only
        // shows a toast.
        if (TextUtils.isEmpty(dateNow)) {
            toast("请选择收款时间");
            return;
        }

        map.put("bill_date", dateNow);

        getClient().customPayment(map)
                .compose(getDefaultTransformer())
                .subscribe(new BaseObserver<BaseResult<CustomPaymentResultBean>>() {
                    @Override
                    public void onNext(BaseResult<CustomPaymentResultBean> result) {
                        // A null body is treated as failure, and the form stays open.
                        if (result == null) {
                            toast("操作失败!");
                            return;
                        }
                        if (result.getStatus_code() == 200) {
                            toast(result.getMessage());
                            // The screen closes only when data is present. A 200 with no data
                            // shows the message but leaves the form open.
                            if (result.getData() != null) {
                                CustomPaymentResultBean bean = result.getData();
                                // Falls back to -1 when the launcher gave no position.
                                bean.position = getIntent().getIntExtra("position", -1);
                                //处理返回的数据
                                EventBus.getDefault().post(bean);
                                finish();
                            }
                        } else {
                            toast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and shown; the form stays open for another try.
                        LogUtil.e("DataParent", e.toString());
                        toast(e.toString());
                    }
                });
    }
}
