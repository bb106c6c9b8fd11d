/*
 * Bottom-sheet style dialog where the user picks a start date and an optional end date, then
 * broadcasts the choice over EventBus. The initial dates arrive through fragment arguments and are
 * shown in two text views. The start and end buttons open date pickers whose callbacks write back
 * into those same text views, so the text views are the only state. Reset posts an empty filter
 * and search posts the chosen range; both then close the dialog.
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
import com.like.cdxm.bills.bean.BillTimeSearchFliterBean;
import com.like.cdxm.utils.DateBuilder;
import com.like.cdxm.utils.DateUtils;
import com.like.cdxm.widget.dialog.BaseDialogFragment;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SearchDateDialog extends BaseDialogFragment {

    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;

    Unbinder unbinder;

    /**
     * Dates travel as arguments under "start_time" and "end_time" so they are read back in
     * initData after the views are bound; either may be null.
     */
    public static SearchDateDialog newInstance(String startTime,String endTime) {
        SearchDateDialog dialogFragment = new SearchDateDialog();
        Bundle bundle = new Bundle();
        bundle.putString("start_time", startTime);
        bundle.putString("end_time", endTime);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_dialog;
    }

    @Override
    protected void initData() {
        // Missing keys fall back to an empty string, so an empty text view means "no date chosen"
        // throughout the click logic.
        Bundle bundle=getArguments();
        if (bundle!=null){
            tvStartTime.setText(bundle.getString("start_time",""));
            tvEndTime.setText(bundle.getString("end_time",""));
        }

        // The touch listener dismisses on the first press and returns true to consume that press;
        // other actions return false and pass through.
        viewBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_DOWN) {
                    getDialog().dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getAnim() {
        return 2;
    }

    /**
     * All five ids share this handler, and the switch on the clicked id picks the action.
     */
    @OnClick({R.id.view_bg,R.id.btnStart,R.id.btnEnd,R.id.tvRecover,R.id.tvSearch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_bg:
                getDialog().dismiss();
                break;
            case R.id.btnStart:
                //开始时间
                new DateBuilder.Builder().context(getActivity()).formatYMD()
                        .startTime(null).selectedTime(DateUtils.getCurrentDateYMD()).endTime(null)
                        .isDialog(true)
                        .callbackListener(new DateBuilder.Builder.CallBackListener() {
                            @Override
                            public void callback(String time, Date date) {
                                // With no end date yet, any start date is accepted without
                                // comparison.
                                if (TextUtils.isEmpty(tvEndTime.getText().toString().trim())){
                                    tvStartTime.setText(time);
                                }else {
                                    // The picked start is compared against the current end text: a
                                    // result of 1 or 2 keeps the pick, 3 clears the end text and
                                    // leaves the start text as it was, and anything else only
                                    // shows a toast.
                                    int flag=DateUtils.compareDateString(time,tvEndTime.getText().toString());
                                    if (flag==1||flag==2){
                                        tvStartTime.setText(time);
                                    }else if (flag==3){
                                        tvEndTime.setText("");
                                    }else {
                                        ToastUtils.showMessageShort("时间比较出错");
                                    }
                                }
                            }
                        }).build();
                break;
            case R.id.btnEnd:
                // An end date can only be picked after a start date exists, since the start text
                // feeds the end picker.
                if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())){
                    ToastUtils.showMessageShort("请先选择开始时间");
                }else {
                    //结束时间
                    new DateBuilder.Builder().context(getActivity()).formatYMD()
                            .startTime(tvStartTime.getText().toString().trim()).selectedTime(tvStartTime.getText().toString().trim()).endTime(null)
                            .isDialog(true)
                            .callbackListener(new DateBuilder.Builder.CallBackListener() {
                        @Override
                        public void callback(String time, Date date) {
                            tvEndTime.setText(time);
                        }
                    }).build();
                }


                break;
            case R.id.tvRecover:
                // Reset sends search type 1 with both dates blank so listeners drop any date
                // filter.
                BillTimeSearchFliterBean billTimeSearchFliterBean=new BillTimeSearchFliterBean();
                billTimeSearchFliterBean.setSearchType(1);
                billTimeSearchFliterBean.setStart_time("");
                billTimeSearchFliterBean.setEnd_time("");

                EventBus.getDefault().post(billTimeSearchFliterBean);
                getDialog().dismiss();
                break;
            case R.id.tvSearch:

                // A search needs a start date; without one a toast is shown and the dialog stays
                // open.
                if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())){
                    ToastUtils.showMessageShort("请选择开始时间");
                }else {
                    BillTimeSearchFliterBean searchFliterBean=new BillTimeSearchFliterBean();
                    searchFliterBean.setSearchType(2);
                    searchFliterBean.setStart_time(tvStartTime.getText().toString().trim());
                    // A blank end date is sent as an empty string, giving a search from the start
                    // date with no upper bound.
                    searchFliterBean.setEnd_time(TextUtils.isEmpty(tvEndTime.getText().toString().trim())?"":tvEndTime.getText().toString().trim());

                    EventBus.getDefault().post(searchFliterBean);
                    getDialog().dismiss();
                }
                break;
        }
    }
}
