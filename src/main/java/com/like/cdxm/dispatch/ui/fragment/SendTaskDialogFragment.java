/*
 * Shows a dialog along the bottom of the screen offering three kinds of task to create, opens the
 * matching activity for the option tapped, and then closes. onCreate reads a mode from the
 * "tasktype" argument and keeps the arguments bundle for later. onCreateDialog builds the
 * full-width bottom window, and initView routes the close icon and the three option rows to
 * onClick. Only the first option depends on the mode: 20 opens AddTaskActivity with no extras,
 * while 21 and 22 forward the car info, date, car id and car number from the arguments.
 */
package com.like.cdxm.dispatch.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.like.cdxm.R;
import com.like.cdxm.dispatch.bean.HomeSchedualBean;
import com.like.cdxm.dispatch.ui.activity.AddReceiveSendTaskActivity;
import com.like.cdxm.dispatch.ui.activity.AddRegualrBusTaskActivity;
import com.like.cdxm.dispatch.ui.activity.AddTaskActivity;

public class SendTaskDialogFragment extends DialogFragment implements View.OnClickListener {
    private Dialog dialog;
    private View llConBaoCar;
    private View llConReceiveSend;
    private View llConBan;
    private View ivClose;
    //传类型是主页 还是各相关车辆条件下
    private int mType = 20;
    /**
     * Kept so onClick can copy car data into the outgoing intent long after onCreate has run.
     */
    private Bundle arguments;

    public SendTaskDialogFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("tasktype");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getDialog().dismiss();
                }
                return false;
            }
        });
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View viewRoot = inflater.inflate(R.layout.dialog_sendtask, null);
        dialog.setContentView(viewRoot);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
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
        llConBaoCar = viewRoot.findViewById(R.id.ll_con_baocar);
        llConReceiveSend = viewRoot.findViewById(R.id.ll_con_recesend);
        llConBan = viewRoot.findViewById(R.id.ll_con_ban);
        ivClose = viewRoot.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        llConBaoCar.setOnClickListener(this);
        llConReceiveSend.setOnClickListener(this);
        llConBan.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The fragment is the single listener for all four views, so the view id decides the
        // action.
        switch (view.getId()) {
            case R.id.iv_close:
                getDialog().dismiss();
                break;
            case R.id.ll_con_baocar:
                if (mType == 20) {
                    startActivity(new Intent(getContext(), AddTaskActivity.class));
                } else if (mType == 21) {
                    Intent intent = new Intent(getContext(), AddTaskActivity.class);
                    if (arguments != null) {
                        HomeSchedualBean.DataBean.ListBean.CarInfoBean dataBean = (HomeSchedualBean.DataBean.ListBean.CarInfoBean) arguments.getSerializable("car_info");
                        if (dataBean != null) {
                            intent.putExtra("car_info", dataBean);
                        }
                        intent.putExtra("date", arguments.getString("date"));
                        intent.putExtra("car_id", arguments.getString("car_id"));
                        intent.putExtra("car_num", arguments.getString("car_num"));
                    }
                    startActivity(intent);
                } else if (mType == 22) {
                    Intent intent = new Intent(getActivity(), AddTaskActivity.class);
                    intent.putExtra("car_id", arguments.getString("car_id"));
                    intent.putExtra("car_num", arguments.getString("car_num"));
                    HomeSchedualBean.DataBean.ListBean.CarInfoBean dataBean = (HomeSchedualBean.DataBean.ListBean.CarInfoBean) arguments.getSerializable("car_info");
                    if (dataBean != null) {
                        intent.putExtra("car_info", dataBean);
                    }
                    intent.putExtra("date", arguments.getString("date"));
                    startActivity(intent);
                }
                // Closes the dialog after the first option in every mode, including a mode that
                // opened nothing.
                getDialog().dismiss();
                break;
            case R.id.ll_con_recesend:
                // The receive/send and regular-bus options ignore mode and arguments and always
                // start their activity with no extras.
                startActivity(new Intent(getContext(), AddReceiveSendTaskActivity.class));
                getDialog().dismiss();
                break;
            case R.id.ll_con_ban:
                startActivity(new Intent(getActivity(), AddRegualrBusTaskActivity.class));
                getDialog().dismiss();
                break;
            default:
                break;
        }
    }
}
