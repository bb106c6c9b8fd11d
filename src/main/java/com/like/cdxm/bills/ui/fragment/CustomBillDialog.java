/*
 * Shows a dialog for recording a payment against a bill and submits it to the server. instance()
 * stores the order, the customer and the current amounts as string arguments. initData() copies
 * those arguments into the fields and attaches text watchers that recompute the unpaid amount
 * whenever the bill, discount or payment changes. The commit button calls payment(), which posts
 * all the displayed values through Client.getService().billPayment. Only a status 200 reply
 * broadcasts SingleBillStatusBean on EventBus and closes the dialog. Because initData() reads
 * getArguments(), the dialog has to be created through instance().
 */
package com.like.cdxm.bills.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.baocar.utils.StringUtils;
import com.example.baocar.utils.ToastUtils;
import com.like.cdxm.R;
import com.like.cdxm.bills.bean.SingleBillStatusBean;
import com.like.cdxm.customfeild.view.ClearTextView;
import com.like.cdxm.dispatch.view.customtxtedit.ClearEditText;
import com.like.cdxm.http.BaseObserver;
import com.like.cdxm.http.Client;
import com.like.cdxm.http.bean.BaseResult;
import com.like.cdxm.utils.DateBuilder;
import com.like.cdxm.utils.DateUtils;
import com.like.cdxm.widget.dialog.BaseDialogFragment;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CustomBillDialog extends BaseDialogFragment {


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
    @BindView(R.id.btnCancle)
    TextView btnCancle;
    @BindView(R.id.btnCommit)
    TextView btnCommit;
    @BindView(R.id.ll_scrollview)
    NestedScrollView llScrollview;
    Unbinder unbinder;

    /**
     * Packs every value into the argument Bundle as a string. Amounts are parsed only later, when
     * the views are filled and recalculated.
     */
    public static CustomBillDialog instance(Context context, String order_id, String customer_id, String bill_money, String receivable, String un_receivable
        , String discount, String date) {
        CustomBillDialog dialog = new CustomBillDialog();
        Bundle b = new Bundle();
        b.putString("order_id", order_id);
        b.putString("customer_id", customer_id);
        b.putString("bill_money", bill_money);
        b.putString("receivable", receivable);
        b.putString("un_receivable", un_receivable);
        b.putString("discount", discount);
        b.putString("date", date);
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_custom_payment;
    }

    @Override
    protected void initData() {
        // Cancel is wired here directly. The annotated onClick handler is attached only to the
        // commit button.
        btnCancle.setOnClickListener(view -> {
            dismiss();
        });
        etBillMoney.setText(StringUtils.stringToInt(getArguments().getString("bill_money")));
        // An empty converted receivable shows "0" so that the received total never shows blank.
        if (TextUtils.isEmpty(StringUtils.stringToInt(getArguments().getString("receivable")))) {
            tvReceivable.setText("0");
        } else {
            tvReceivable.setText(StringUtils.stringToInt(getArguments().getString("receivable")));
        }
        etUnReceivable.setText(StringUtils.stringToInt(getArguments().getString("un_receivable")));
        etDiscount.setText(StringUtils.stringToInt(getArguments().getString("discount")));
        // The receipt date picker starts showing today's date; payment() sends the date shown.
        citReceiptDate.setText(DateUtils.getCurrentDateYMD());
        citReceiptDate.setOnClickListener(view -> {
            DateBuilder builder = new DateBuilder.Builder()
                    .context(getActivity())
                    .formatYMD()
                    .startTime(null)
                    .selectedTime(DateUtils.getCurrentYear())
                    .endTime(null)
                    .isDialog(true)
                    .callbackListener((time, date) -> citReceiptDate.setText(time))
                    .build();
        });

        //已收
        int receivable = StringUtils.toInt(getArguments().getString("receivable"));

        // These watchers are attached only after the initial setText calls, so the values passed
        // in are shown unchanged until the user edits something. None of the watchers listens to
        // etUnReceivable, so writing to it cannot start a loop of recalculations.
        etBillMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //未收金额
                int unreceivable = StringUtils.toInt(editable.toString()) - (receivable + StringUtils.toInt(etMoney.getText().toString())) - StringUtils.toInt(etDiscount.getText().toString());
                // The unpaid amount is the bill minus the earlier receipts, this payment and the
                // discount. For example, a bill of 1000 with 300 received earlier, 200 entered now
                // and a discount of 50 gives 1000 - (300 + 200) - 50 = 450.
                etUnReceivable.setText(String.valueOf(unreceivable));
            }
        });
        etDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //未收金额
                int unreceivable = StringUtils.toInt(etBillMoney.getText().toString()) - (receivable + StringUtils.toInt(etMoney.getText().toString())) - StringUtils.toInt(editable.toString());
                etUnReceivable.setText(String.valueOf(unreceivable));
            }
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //账单金额
                int billmoney = StringUtils.toInt(etBillMoney.getText().toString());
                //已收
                int received = receivable + StringUtils.toInt(editable.toString());
                // When earlier receipts exist, the left label shows the sum, for example
                // "300+200=", beside the total of 500. When there are none, the label is hidden
                // and the total is simply this payment.
                if (receivable != 0) {
                    tvReceivableLeft.setVisibility(View.VISIBLE);
                    tvReceivableLeft.setText(String.format("%s+%s=", receivable, StringUtils.toInt(editable.toString())));
                    tvReceivable.setText(String.valueOf(received));
                } else {
                    tvReceivableLeft.setVisibility(View.GONE);
                    tvReceivable.setText(String.valueOf(received));
                }
                //未收金额
                int unreceivable = billmoney - received - StringUtils.toInt(etDiscount.getText().toString());
                etUnReceivable.setText(String.valueOf(unreceivable));
            }
        });


    }

    @Override
    protected int getAnim() {
        return 3;
    }


    /**
     * The binding attaches this handler to btnCommit only, so in practice every call submits the
     * payment.
     */
    @OnClick(R.id.btnCommit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancle:
                getDialog().dismiss();
                break;
            case R.id.btnCommit:
                payment();
                break;
            default:
                break;
        }
    }

    /**
     * Sends every value as a string. bill, discount and money come from the edits. receivable and
     * un_receivable are sent as displayed, so receivable is the combined earlier-plus-this total.
     * Order and customer come from the arguments, date is the picked receipt date.
     */
    private void payment() {

        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", getArguments().getString("order_id"));
        map.put("customer_id", getArguments().getString("customer_id"));
        map.put("bill_money", etBillMoney.getText().toString().trim());
        map.put("receivable", tvReceivable.getText().toString().trim());
        map.put("un_receivable", etUnReceivable.getText().toString().trim());
        map.put("discount", etDiscount.getText().toString().trim());
        map.put("money", etMoney.getText().toString().trim());
        map.put("date", citReceiptDate.getText().toString().trim());
        // The request runs through the fragment's page transformer before the observer below
        // receives the reply.
        Client.getService().billPayment(map)
                .compose(getPageInnerTransformer())
                .subscribe(new BaseObserver<BaseResult>() {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        // A null reply is treated as a failure, and the dialog stays open.
                        if (baseResult == null) {
                            ToastUtils.showMessageShort("操作失败!");
                        } else if (baseResult.getStatus_code() == 200) {
                            ToastUtils.showMessageShort(baseResult.getMessage());
                            // Broadcasts a SingleBillStatusBean on the default EventBus so that
                            // subscribers can react to the recorded payment, and only then closes
                            // the dialog.
                            EventBus.getDefault().post(new SingleBillStatusBean());
                            getDialog().dismiss();
                        } else {
                            // For any status other than 200, the server's message is shown and the
                            // dialog stays open, so the values can be corrected and sent again.
                            ToastUtils.showMessageShort(baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors show the exception text, and the dialog is
                        // left open.
                        ToastUtils.showMessageShort(e.toString());
                    }
                });

    }

}
