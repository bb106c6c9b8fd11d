/*
 * Builds an editable form of custom fields. requestNet loads field definitions for a type and
 * hands them to init, which inflates one name-and-input row per field into a vertical
 * LinearLayout. Each row's text watcher writes edits straight back into its bean, so the list
 * returned by getCustomDefinedList always holds the current input. The container is created in
 * onCreateView, so init, and the network callback that calls it, need the view to exist first.
 */
package com.like.cdxm.customfeild.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.baocar.client.RetrofitClient;
import com.example.baocar.utils.ToastUtils;
import com.like.cdxm.R;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.customfeild.EditTextTextWatcherWrapper;
import com.like.cdxm.customfeild.bean.CustomFeildListBean;
import com.like.cdxm.http.bean.DataParent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * 自定义字段：每个字段一行（名称 + 输入框），输入的值写回字段，getCustomDefinedList 交给表单
 */
public class CustomFeildFragment extends Fragment {
    private LinearLayout llFeilds;
    /**
     * Same list object passed to init, null until init runs, and updated in place by the row
     * watchers.
     */
    private List<CustomFeildListBean.DataBean.ListBean> customDefinedList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        llFeilds = new LinearLayout(getContext());
        llFeilds.setOrientation(LinearLayout.VERTICAL);
        return llFeilds;
    }

    /**
     * 加载字段定义
     *
     * @param type 订单用 "2"
     */
    public void requestNet(String type) {
        // Only the type key is sent, so calling with "2" sends the map {type=2}.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        new RetrofitClient(getContext(), "https://api.example/", false)
                .create(Api_XCMS.class)
                .getCustomFeildList(params)
                .compose(RetrofitClient.schedulersTransformer)
                .subscribe(new Observer<DataParent<List<CustomFeildListBean.DataBean.ListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DataParent<List<CustomFeildListBean.DataBean.ListBean>> result) {
                        // Only status 200 counts as success, and its data is shown editable. Any
                        // other code shows the server's message and leaves the current rows
                        // untouched.
                        if (result.getStatus_code() == 200) {
                            init(result.getData(), true);
                        } else {
                            ToastUtils.showMessageShort(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request or parse failures show the exception text in a short toast, and
                        // no rows change.
                        ToastUtils.showMessageShort(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void init(List<CustomFeildListBean.DataBean.ListBean> list, boolean editable) {
        customDefinedList = list;
        // Earlier rows are cleared so a repeated call replaces the form instead of appending to
        // it.
        llFeilds.removeAllViews();
        for (final CustomFeildListBean.DataBean.ListBean bean : list) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_custom_feild, llFeilds, false);
            ((TextView) item.findViewById(R.id.tv_feild_name)).setText(bean.getIs_required() == 1 ? "*" + bean.getName() : bean.getName());
            EditText etValue = item.findViewById(R.id.et_feild_value);
            // The initial value is set before the watcher is attached, so filling the box does not
            // trigger a write-back.
            etValue.setText(bean.getValue());
            // With editable false the box still shows the value but takes no input.
            etValue.setEnabled(editable);
            etValue.addTextChangedListener(new EditTextTextWatcherWrapper() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every change is stored in the same bean held by customDefinedList. The bean
                    // is final so the anonymous watcher can capture it.
                    bean.setValue(s.toString());
                }
            });
            llFeilds.addView(item);
        }
    }

    /**
     * Returns the stored list itself, so callers see the live beans the rows keep updating.
     */
    public List<CustomFeildListBean.DataBean.ListBean> getCustomDefinedList() {
        return customDefinedList;
    }
}
