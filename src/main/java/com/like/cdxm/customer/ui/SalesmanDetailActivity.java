/*
 * Shows one salesman's name, mobile and custom fields, loaded by the salesman_id extra, and offers
 * edit and delete. findSalesmanInfo fetches the detail and fills the text views and the field
 * fragment taken from the layout. Delete asks for confirmation, sends the delete request, and on
 * success closes the screen and posts RefreshSalesmanListEvent so the list reloads from page 1. A
 * RefreshSalesmanListEvent posted by another screen triggers a reload here as well. The EventBus
 * registration in initView is undone in onDestroy.
 */
package com.like.cdxm.customer.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.baocar.app.AppApplication;
import com.example.baocar.base.BaseActivity;
import com.example.baocar.bean.BaseResult;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.LoadingDialog;
import com.like.cdxm.R;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.customer.bean.RefreshSalesmanListEvent;
import com.like.cdxm.customer.bean.SalesmanDetailBean;
import com.like.cdxm.customfeild.ui.CustomFeildDetailFragment;
import com.like.cdxm.customfeild.ui.CustomFeildFragment;
import com.like.cdxm.widget.DialogBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalesmanDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.btn_motify)
    TextView btnMotify;
    private String salesman_id;
    private CustomFeildFragment feildFragment;
    /**
     * Found in the layout by the id feild_fragment during initView; findSalesmanInfo hands it the
     * salesman's definable fields.
     */
    private CustomFeildDetailFragment feildDetailFragment;

    /**
     * Keeps the last status-200 detail response.
     */
    private SalesmanDetailBean mData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_salesman_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        isShowMSGCount(false);

        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        getTv_title().setText("业务员详情");
        // The fragment must be looked up before findSalesmanInfo runs, because the response
        // handler calls init on it.
        feildDetailFragment = (CustomFeildDetailFragment) getSupportFragmentManager().findFragmentById(R.id.feild_fragment);
        salesman_id = extras.getString("salesman_id");
        // A missing or empty id sends no request and only shows a toast, leaving the views blank.
        if (!TextUtils.isEmpty(salesman_id)) {
            findSalesmanInfo();
        } else {
            ToastUtils.showMessageShort("无业务员id，查询失败");
        }
        btnDelete.setOnClickListener(this);
        btnMotify.setOnClickListener(this);
    }

    /**
     * A posted RefreshSalesmanListEvent re-reads this salesman, so the views are fetched again;
     * not after this screen's own delete, which finishes it first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshSalesmanListEvent event) {
        if (!isFinishing()) findSalesmanInfo();
    }

    @Override
    protected void leftImgClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void findSalesmanInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("salesman_id", salesman_id);
        RetrofitClient client = new RetrofitClient(SalesmanDetailActivity.this, "https://api.example/", false);
        // The map step returns its input unchanged, and compose applies the client's shared
        // scheduler transformer before the observer runs.
        client.create(Api_XCMS.class).getSalesmanDetail(params)
                .map(new Function<SalesmanDetailBean, SalesmanDetailBean>() {
                    @Override
                    public SalesmanDetailBean apply(SalesmanDetailBean result) throws Exception {

                        return result;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer)
                .subscribe(new Observer<SalesmanDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SalesmanDetailBean result) {
                        // A status-200 response fills the name, the mobile and the custom fields.
                        // Any other status shows the server message and leaves the views
                        // unchanged.
                        if (result.getStatus_code() == 200) {
                            mData = result;
                            tvName.setText(result.getData().getName());
                            tvMobile.setText(result.getData().getMobile());
                            feildDetailFragment.init(result.getData().getDefinable_fields());
                        } else {
                            ToastUtils.showMessageShort(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses any loading dialog that is showing and toasts the error text.
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showMessageShort(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    @Override
    public void onClick(View v) {
        // Delete goes through a confirmation first. Edit opens the shared add/edit screen with
        // this salesman_id and without is_add, so that screen opens in edit mode.
        switch (v.getId()) {
            case R.id.btn_delete:
                deleteSalesman();
                break;
            case R.id.btn_motify:
                Bundle bundle = new Bundle();
                bundle.putString("salesman_id", salesman_id);
                startActivity(AddMotifySalesmanActivity.class, bundle);
                break;
        }
    }

    /**
     * Only builds the confirmation dialog; the delete request is sent only from the commit
     * callback.
     */
    private void deleteSalesman() {
        DialogBuilder.Builder builder = new DialogBuilder.Builder(this)
                .setTitle("温馨提示")
                .setMessage("确定删除该业务员？")
                .setDeleteDes("取消")
                .setCommitDes("确定")
                .isCancle(true)
                .setCommitListener(new DialogBuilder.Builder.ICommitListener() {
                    @Override
                    public void commit() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("salesman_id", SalesmanDetailActivity.this.salesman_id);
                        delNetSaleman(params);
                    }
                });

        builder.build();
    }

    private void delNetSaleman(HashMap<String, String> params) {

        // The loading dialog is dismissed in both onNext and onError, so it closes however the
        // request ends.
        LoadingDialog.showDialogForLoading(this);
        // Uses the shared client from getInstance with the application context, unlike
        // findSalesmanInfo, which builds a new client for each request.
        RetrofitClient client = RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/");

        client.create(Api_XCMS.class).delSalesman(params)
                .map(new Function<BaseResult, BaseResult>() {
                    @Override
                    public BaseResult apply(BaseResult result) throws Exception {

                        return result;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer)
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult result) {
                        LoadingDialog.cancelDialogForLoading();

                        // The server message is toasted whatever the status, so a refused delete
                        // still shows its reason.
                        ToastUtils.showMessageShort(result.getMessage());
                        if (result.getStatus_code() == 200) {

                            // On success the screen closes and the list is told to reload, so the
                            // deleted salesman disappears from it.
                            finish();
                            EventBus.getDefault().post(new RefreshSalesmanListEvent());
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

    /**
     * Hands no view to the base activity's getLoadingTargetView.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

}
