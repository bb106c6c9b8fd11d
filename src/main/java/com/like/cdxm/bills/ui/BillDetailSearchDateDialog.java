/*
 * Date-range dialog for the bill search. It shows start and end dates passed in through
 * newInstance. Two pickers let the user change them, and the chosen range is published as a
 * BillDetailSearchFliterBean over EventBus before the dialog closes. Search type 1 resets the
 * filter with empty dates. Search type 2 searches with a required start date and an optional end
 * date. Touching the background dismisses the dialog without posting anything.
 */
package com.like.cdxm.bills.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.baocar.utils.ToastUtils;
import com.like.cdxm.R;
import com.like.cdxm.bills.bean.BillDetailSearchFliterBean;
import com.like.cdxm.utils.DateBuilder;
import com.like.cdxm.utils.DateUtils;
import com.like.cdxm.widget.dialog.BaseDialogFragment;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class BillDetailSearchDateDialog extends BaseDialogFragment {

    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    Unbinder unbinder;

    /**
     * The two strings are stored as arguments and read back in initData. A null value there shows
     * as an empty field, because getString with a default also returns the default for null.
     */
    public static BillDetailSearchDateDialog newInstance(String start_time, String end_time) {
        BillDetailSearchDateDialog dialog = new BillDetailSearchDateDialog();
        Bundle args = new Bundle();
        args.putString("start_time", start_time);
        args.putString("end_time", end_time);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_dialog;
    }

    @Override
    protected int getAnim() {
        return 2;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            tvStartTime.setText(args.getString("start_time", ""));
            tvEndTime.setText(args.getString("end_time", ""));
        }

        // On ACTION_DOWN the dialog is dismissed at once and the event is consumed. Move, up and
        // other actions return false.
        viewBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                boolean isDismiss = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isDismiss = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                if (isDismiss) {
                    getDialog().dismiss();
                }
                return isDismiss;
            }
        });

    }

    @OnClick({R.id.view_bg, R.id.btnStart, R.id.btnEnd, R.id.tvRecover, R.id.tvSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_bg:
                getDialog().dismiss();
                break;
            case R.id.btnStart:
                // The start picker opens at today's date with null start and end bounds. Its
                // callback checks the pick against any end date already chosen.
                new DateBuilder.Builder().context(getActivity())
                        .formatYMD()
                        .startTime(null)
                        .selectedTime(DateUtils.getCurrentDateYMD())
                        .endTime(null)
                        .isDialog(true)
                        .callbackListener(new DateBuilder.Builder.CallBackListener() {
                            @Override
                            public void callback(String dateStr, Date date) {
                                // With no end date there is nothing to compare against, so the
                                // pick is taken directly.
                                if (TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
                                    tvStartTime.setText(dateStr);
                                } else {
                                    // 比较时间函数
                                    int comparison = DateUtils.compareDateString(dateStr, tvEndTime.getText().toString());
                                    // Codes 1 and 2 accept the pick as the start date. Code 3
                                    // (start after end) clears the end date and takes the pick
                                    // as the start. Any other code shows an error toast.
                                    if (comparison == 1 || comparison == 2) {
                                        tvStartTime.setText(dateStr);
                                    } else if (comparison == 3) {
                                        tvEndTime.setText("");
                                        tvStartTime.setText(dateStr);
                                    } else {
                                        ToastUtils.showMessageShort("时间比较出错");
                                    }
                                }
                            }
                        })
                        .build();
                break;
            case R.id.btnEnd:
                // An end date can only be picked after a start date. The start text is passed to
                // the picker as both startTime and selectedTime.
                if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
                    ToastUtils.showMessageShort("请先选择开始时间");
                    return;
                }
                new DateBuilder.Builder().context(getActivity())
                        .formatYMD()
                        .startTime(tvStartTime.getText().toString().trim())
                        .selectedTime(tvStartTime.getText().toString().trim())
                        .endTime(null)
                        .isDialog(true)
                        .callbackListener(new DateBuilder.Builder.CallBackListener() {
                            @Override
                            public void callback(String dateStr, Date date) {
                                tvEndTime.setText(dateStr);
                            }
                        })
                        .build();
                break;
            case R.id.tvRecover:
                // The reset posts type 1 with empty start and end dates and leaves the dialog's
                // own fields unchanged.
                BillDetailSearchFliterBean fliterBean = new BillDetailSearchFliterBean();
                fliterBean.setSearchType(1);
                fliterBean.setStart_time("");
                fliterBean.setEnd_time("");
                EventBus.getDefault().post(fliterBean);
                getDialog().dismiss();
                break;
            case R.id.tvSearch:
                // Searching needs a start date; the end date is sent as its trimmed text, or ""
                // when empty.
                if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
                    ToastUtils.showMessageShort("请选择开始时间");
                    return;
                }
                BillDetailSearchFliterBean searchFliterBean = new BillDetailSearchFliterBean();
                searchFliterBean.setSearchType(2);
                searchFliterBean.setStart_time(tvStartTime.getText().toString().trim());
                searchFliterBean.setEnd_time(TextUtils.isEmpty(tvEndTime.getText().toString().trim()) ? "" : tvEndTime.getText().toString().trim());
                EventBus.getDefault().post(searchFliterBean);
                getDialog().dismiss();
                break;
        }
    }


}
