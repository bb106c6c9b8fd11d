/*
 * Lets the user change the rebate amount of one fee record. initPresenter reads the fee id from
 * the intent and fetches that record's detail; the reply is kept in mMoneyDetailBean and, on
 * status 200, fills in the date line and the amount field. The amount is cut back to two decimals
 * as it is typed. Saving sends the id, the new amount, and the order id and remark from the loaded
 * detail. On status 200 it posts two EventBus events and closes the screen.
 */
package com.like.cdxm.bills.ui.detail;

import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.baocar.api.ApiService;
import com.example.baocar.app.AppApplication;
import com.example.baocar.base.BaseActivity;
import com.example.baocar.bean.BaseResult;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.LoadingDialog;
import com.example.baocar.widget.StateButton;
import com.like.cdxm.R;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.bills.bean.BillDetailEvent;
import com.like.cdxm.bills.bean.MoneyDetailBean;
import com.like.cdxm.bills.bean.RevenueOperatorEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改返佣
 */

public class MotifyRebateActivity extends BaseActivity {

    @BindView(R.id.etUseDate)
    TextView etUseDate;
    @BindView(R.id.et_other_expense)
    EditText etOtherExpense;
    @BindView(R.id.btn_save)
    StateButton btnSave;
    @BindView(R.id.sc_root)
    NestedScrollView scRoot;

    private String fee_id;
    private MoneyDetailBean mMoneyDetailBean;


    @Override
    protected void leftImgClick() {
        finish();
    }

    @Override
    public void initPresenter() {
        // fee_id is null when the intent has no such extra. The same value is used for both the
        // lookup and the save.
        fee_id = getIntent().getStringExtra("fee_id");
        findDetail(fee_id);
    }

    @Override
    public void initView() {
        isShowMSGCount(false);
        getTv_title().setText("修改客户返佣");
        btnSave.setOnClickListener(view -> {
            requestData();
        });
        etOtherExpense.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keepTwoDecimals(s);
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_motifyrebate;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * When a third digit follows the point, it is removed. For example, in "12.345" posDot is 2
     * and 6 - 2 - 1 = 3 digits follow, so delete(5, 6) drops the '5' and leaves "12.34". Text with
     * no point is left unchanged.
     */
    private void keepTwoDecimals(Editable s) {
        String text = s.toString();
        int posDot = text.indexOf(".");
        if (posDot >= 0) {
            if (text.length() - posDot - 1 > 2) {
                ToastUtils.showMessageLong("您输入的数字保留在小数点后两位");
                s.delete(posDot + 3, posDot + 4);
            }
        }
    }

    /**
     * An empty amount, or a detail not loaded, aborts with a toast. An unchanged amount only shows
     * a notice and is still submitted.
     */
    private void requestData() {
        // The amount is trimmed before the empty check, so input of only spaces counts as empty.
        String money = etOtherExpense.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showMessageShort("请输入客户返佣金额");
            return;
        }
        if (mMoneyDetailBean == null || mMoneyDetailBean.getData() == null) {
            ToastUtils.showMessageShort("未获取到费用详情");
            return;
        }
        // This is an exact string comparison, so "100" against a stored "100.00" counts as a
        // change and shows no notice.
        if (mMoneyDetailBean != null && money.equals(mMoneyDetailBean.getData().getRebate())) {
            ToastUtils.showMessageShort("修改的金额与原来相同");
        }
        HashMap map = new HashMap();
        map.put("id", fee_id);
        map.put("rebate", money);
        // saas_order_id and remark come from the loaded detail, which is why the save stops if
        // that detail is missing.
        map.put("saas_order_id", String.valueOf(mMoneyDetailBean.getData().getSaas_order_id()));
        map.put("remark", mMoneyDetailBean.getData().getRemark());
        // The dialog is dismissed in both onNext and onError.
        LoadingDialog.showDialogForLoading(this);
        RetrofitClient.getInstance(AppApplication.getAppContext(), "https://newapi.carservice.example/")
                .create(ApiService.class)
                .saveUploadModel(map)
                .map(new Function<BaseResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseResult baseResult) throws Exception {
                        return baseResult;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer)
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showMessageShort(baseResult.getMessage());
                        // Only status 200 posts the events and finishes. Any other status shows
                        // the server message and leaves the screen open, so the user can try
                        // again.
                        if (baseResult.getStatus_code() == 200) {
                            RevenueOperatorEvent event = new RevenueOperatorEvent();
                            // The type value 11 is sent as it is. It, and the BillDetailEvent that
                            // follows, reach whatever subscribers are registered on the default
                            // bus.
                            event.setType(11);
                            EventBus.getDefault().post(event);

                            EventBus.getDefault().post(new BillDetailEvent());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showMessageShort(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void findDetail(String fee_id) {
        HashMap map = new HashMap();
        map.put("id", fee_id);
        new RetrofitClient(AppApplication.getAppContext(), "https://newapi.carservice.example/", false).create(Api_XCMS.class)
                .getMoneyDetail(map)
                .map(new Function<MoneyDetailBean, MoneyDetailBean>() {
                    @Override
                    public MoneyDetailBean apply(MoneyDetailBean bean) throws Exception {
                        return bean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer)
                .subscribe(new Observer<MoneyDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MoneyDetailBean bean) {
                        LoadingDialog.cancelDialogForLoading();
                        // The bean is stored whatever its status, so requestData's guard then
                        // depends on getData() being null.
                        mMoneyDetailBean = bean;
                        if (bean.getStatus_code() == 200) {
                            updateView(bean.getData());
                        } else {
                            ToastUtils.showMessageShort(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showMessageShort(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    private void updateView(MoneyDetailBean.DataBean data) {
        // With no end time the line shows the start alone. Otherwise start and end are joined by a
        // hyphen: "a" and "b" give "a-b".
        String begin_at = data.getBegin_at();
        String end_at = data.getEnd_at();
        if (TextUtils.isEmpty(end_at)) {
            etUseDate.setText(begin_at);
        } else {
            etUseDate.setText(String.format("%s-%s", begin_at, end_at));
        }
        // Setting the text also runs the two-decimal check in keepTwoDecimals.
        etOtherExpense.setText(data.getRebate());
    }
}
