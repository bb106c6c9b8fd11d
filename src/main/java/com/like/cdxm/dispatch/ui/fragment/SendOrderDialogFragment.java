/*
 * Shows a dialog pinned to the bottom of the screen where the user picks how an order is notified
 * and, for the scheduled option, a time. The choice is reported through IClickNotifyCallBack.
 * onCreate reads the order type, a schedule bean, date, car id and car number from the arguments.
 * onCreateDialog builds a title-less, full-width window and passes its view to initView, which
 * wires the radio buttons, the time pickers and the submit button. The callback must be set with
 * setiClickNotifyCallBack before submit; while it is null, a valid submit only closes the dialog.
 */
package com.like.cdxm.dispatch.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.baocar.utils.ToastUtils;
import com.like.cdxm.R;
import com.like.cdxm.dispatch.bean.CarDaySchedualBean;
import com.like.cdxm.utils.DateBuilder;
import com.like.cdxm.utils.DateUtils;

import java.util.Date;

public class SendOrderDialogFragment extends DialogFragment {
    private Dialog dialog;
    /**
     * Starts at -1 and is overwritten with 1 to 5 from the checked radio button on each submit,
     * before being handed to the callback.
     */
    private int mNotify_type = -1;
    private int order_type;
    private CarDaySchedualBean.DataBean dataBean;
    private String date;
    //车辆id
    private String car_id;
    //车牌号
    private String car_num;
    public SendOrderDialogFragment() {
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them order_type stays 0, so the scheduled option stays
        // visible, and the other fields stay null.
        Bundle arguments = getArguments();
        if (arguments!=null){
            order_type=arguments.getInt("order_type");
            dataBean=(CarDaySchedualBean.DataBean) arguments.getSerializable("serializable");
            date=arguments.getString("date");
            car_id=arguments.getString("car_id");
            car_num=arguments.getString("car_num");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back closes the dialog explicitly; returning false still lets the key continue to the
        // default handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getDialog().dismiss();
                }
                return false;
            }
        });
        LayoutInflater inflater=LayoutInflater.from(getContext());
        View viewRoot=inflater.inflate(R.layout.dialog_sendorder_note,null);
        dialog.setContentView(viewRoot);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Gravity BOTTOM together with the width and height below turns the window into a
        // full-width strip along the bottom edge.
        params.gravity = Gravity.BOTTOM;
        //窗口高度为包裹内容
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //窗口的宽度充满屏幕
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        initView(viewRoot);

        return dialog;
    }
    private void initView(View viewRoot) {
         RadioGroup rg_notify=viewRoot.findViewById(R.id.rg_notify);
         RadioButton rb_notify1=viewRoot.findViewById(R.id.rb_notify1);
         RadioButton rb_notify5=viewRoot.findViewById(R.id.rb_notify5);
         final TextView tvTime=viewRoot.findViewById(R.id.tvTime);
         final TextView btn_add_task=viewRoot.findViewById(R.id.btn_add_task);
        //订单类型为3时隐藏预约通知
        if (order_type==3){
            rb_notify5.setVisibility(View.GONE);
        }
         ImageView iv_close=viewRoot.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v->getDialog().dismiss());
        // Tapping the time text reopens the picker, starting at the current date and minute with
        // no end limit, and writes the picked text back into tvTime.
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DateBuilder.Builder()
                        .context(getActivity())
                        .formatYMDHM()
                        .startTime(DateUtils.getCurrentDateYMDHM())
                        .selectedTime(DateUtils.getCurrentDateYMDHM())
                        .endTime(null)
                        .isDialog(true)
                        .callbackListener(new DateBuilder.Builder.CallBackListener() {
                            @Override
                            public void callback(String stringTime, Date date) {
                                tvTime.setText(stringTime);
                                tvTime.setVisibility(View.VISIBLE);
                            }
                        }).build();
            }
        });
        // Checking the scheduled option opens the same picker, seeded with the current date only.
        // Unchecking hides tvTime, and a later check shows it again only after a pick is
        // completed.
        rb_notify5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    new DateBuilder.Builder()
                            .context(getActivity())
                            .formatYMDHM()
                            .startTime(DateUtils.getCurrentDateYMD())
                            .selectedTime(DateUtils.getCurrentDateYMD())
                            .endTime(null)
                            .isDialog(true)
                            .callbackListener(new DateBuilder.Builder.CallBackListener() {
                                @Override
                                public void callback(String stringTime, Date date) {
                                    tvTime.setText(stringTime);
                                    tvTime.setVisibility(View.VISIBLE);
                                }
                            }).build();
                }else {
                    tvTime.setVisibility(View.GONE);
                }
            }
        });
        // Index 2 of getCompoundDrawables is the right-hand icon. Only a touch release inside that
        // icon opens the popup. For example, with width 300, right padding 20 and icon width 40,
        // the cutoff is 240, so x = 250 opens it. Returning false lets the button still handle the
        // touch and become checked.
        rb_notify1.setOnTouchListener((view, motionEvent) ->{
            //右侧图标
            Drawable drawable=rb_notify1.getCompoundDrawables()[2];
            if (drawable==null){
                return false;
            }
            if (motionEvent.getAction()!= MotionEvent.ACTION_UP){
                return false;
            }
            if (motionEvent.getX()>rb_notify1.getWidth()-rb_notify1.getPaddingRight()-drawable.getIntrinsicWidth()){
                showPopWindow(rb_notify1);
            }
                return false;
        });
        btn_add_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RadioGroup reports -1 when no button is checked, so nothing is sent and the
                // dialog stays open.
                int checkedRadioButtonId=rg_notify.getCheckedRadioButtonId();
                if (checkedRadioButtonId==-1){
                    ToastUtils.showMessageShort("请选择通知方式");
                    return;
                }
                if (checkedRadioButtonId==R.id.rb_notify1){
                    mNotify_type=1;
                }else if (checkedRadioButtonId==R.id.rb_notify2){
                    mNotify_type=2;
                }else if (checkedRadioButtonId==R.id.rb_notify3){
                    mNotify_type=3;
                }else if (checkedRadioButtonId==R.id.rb_notify4){
                    mNotify_type=4;
                }else if (checkedRadioButtonId==R.id.rb_notify5){
                    mNotify_type=5;
                }
                if (iClickNotifyCallBack!=null){
                    // Type 5 needs tvTime to be visible and non-empty; either check failing
                    // returns early, leaving the dialog open for the user to pick a time.
                    if (mNotify_type==5){
                        String time=tvTime.getText().toString().trim();
                        if (tvTime.getVisibility()!=View.VISIBLE){
                            ToastUtils.showMessageShort("请选择预约通知时间");
                            return;
                        }
                        if (TextUtils.isEmpty(time)){
                            ToastUtils.showMessageShort("请选择预约通知时间");
                            return;
                        }
                        iClickNotifyCallBack.callNotifyback(mNotify_type,TextUtils.isEmpty(time)?"":time);
                    }else {
                        iClickNotifyCallBack.callNotifyback(mNotify_type,"");
                    }

                }
                // Reached after every accepted submit, whether or not a callback is set; only the
                // early returns above keep the dialog showing.
                getDialog().dismiss();
            }
        });
    }
    /**
     * Shows the pop_sendordernote layout as a wrap-content popup below the given view.
     * measure(0,0) measures it with unspecified size so its width is known before it is shown. The
     * x offset centres the popup under the anchor and then moves it 50px right. For example, an
     * anchor 400 wide and a popup 200 wide give 200 - 100 + 50 = 150.
     */
    private void showPopWindow(View view){
        LayoutInflater inflater=LayoutInflater.from(getContext());
        View viewPop=inflater.inflate(R.layout.pop_sendordernote,null);
        PopupWindow popupWindow=new PopupWindow(viewPop,WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        viewPop.measure(0,0);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //(点击）0外部无效 1外部有效
        popupWindow.setOutsideTouchable(false);
        //可获取焦点，让popwindow内部的view可以点击
        popupWindow.setFocusable(true);
        viewPop.measure(0,0);
        popupWindow.showAsDropDown(view,(view.getWidth()/2-viewPop.getMeasuredWidth()/2+50),0);

    }
    /**
     * Stays null until setiClickNotifyCallBack is called; submit checks for null before reporting.
     */
    private IClickNotifyCallBack iClickNotifyCallBack;
    public void setiClickNotifyCallBack(IClickNotifyCallBack iClickNotifyCallBack) {
        this.iClickNotifyCallBack = iClickNotifyCallBack;
    }
    /**
     * notify_type is the notify type from 1 to 5. time is the picked text for type 5 and ""
     * otherwise.
     */
    public interface IClickNotifyCallBack{
        //time 通知时间有则传无则 不传
        void callNotifyback( int notify_type,String time);
    }
}
