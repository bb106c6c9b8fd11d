/*
 * Shows one fee in detail and lets the user delete it or approve it. initPresenter reads the fee
 * id from the intent. initView wires the buttons and calls loadDetail, which fetches the record
 * through MoneyDetailModelImpl and fills every row in showDetail. delete and commit both send the
 * id map built by idMap, and a successful reply closes the screen. commit also posts its reply on
 * the default EventBus. The rebate row opens MotifyRebateActivity for the same fee.
 */
package com.like.cdxm.bills.ui.detail;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.baocar.base.BaseActivity;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.bills.bean.MoneyDetailBean;
import com.like.cdxm.bills.model.MoneyDetailModelImpl;
import com.like.cdxm.bills.model.RevenueModelImpl;
import com.like.cdxm.bills.view.CustomRevenueItemView;
import com.like.cdxm.customfeild.bean.CustomFeildListBean;
import com.like.cdxm.widget.DialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 费用详情：各项费用、票据与自定义字段；未通过审核的可删除或审核通过
 */
public class RevenueDetailActivity extends BaseActivity {
    @BindView(R.id.tv_task_status)
    TextView tvTaskStatus;
    @BindView(R.id.tv_fail_detail)
    TextView tvFailDetail;
    @BindView(R.id.tv_drivertip)
    TextView tvDrivertip;
    @BindView(R.id.cpo_total_money)
    CustomRevenueItemView cpoTotalMoney;
    @BindView(R.id.rv_upload_img)
    RecyclerView rvUploadImg;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.ll_con)
    LinearLayout llCon;
    @BindView(R.id.ll_scrollview)
    NestedScrollView llScrollview;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.rl_fail_con)
    RelativeLayout rlFailCon;
    @BindView(R.id.cpo_order_connect)
    CustomRevenueItemView cpoOrderConnect;
    @BindView(R.id.ll_con_control)
    LinearLayout llConControl;
    @BindView(R.id.cpo_car_num)
    CustomRevenueItemView cpoCarNum;
    @BindView(R.id.cpo_use_time)
    CustomRevenueItemView cpoUseTime;
    @BindView(R.id.cpo_stop_money)
    CustomRevenueItemView cpoStopMoney;
    @BindView(R.id.cpo_road_money)
    CustomRevenueItemView cpoRoadMoney;
    @BindView(R.id.cpo_you_money)
    CustomRevenueItemView cpoYouMoney;
    @BindView(R.id.cpo_food_money)
    CustomRevenueItemView cpoFoodMoney;
    @BindView(R.id.cpo_hotel_money)
    CustomRevenueItemView cpoHotelMoney;
    @BindView(R.id.cpo_water_money)
    CustomRevenueItemView cpoWaterMoney;
    @BindView(R.id.cpo_baoyang_money)
    CustomRevenueItemView cpoBaoyangMoney;
    @BindView(R.id.cpo_weixiu_money)
    CustomRevenueItemView cpoWeixiuMoney;
    @BindView(R.id.cpoRakeBack)
    CustomRevenueItemView cpoRakeBack;
    @BindView(R.id.cpo_other_money)
    CustomRevenueItemView cpoOtherMoney;
    @BindView(R.id.ll_con_img)
    LinearLayout llConImg;
    @BindView(R.id.cpo_con_approve)
    CustomRevenueItemView cpoConApprove;
    @BindView(R.id.cpo_con_report)
    CustomRevenueItemView cpoConReport;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.cpo_washing)
    CustomRevenueItemView cpoWashing;
    @BindView(R.id.cpo_salary)
    CustomRevenueItemView cpoSalary;
    @BindView(R.id.cpo_elect)
    CustomRevenueItemView cpoElect;
    @BindView(R.id.cpo_etc)
    CustomRevenueItemView cpoEtc;

    /**
     * showDetail indexes this directly by audit_status, so only 0, 1 and 2 are accepted.
     */
    private static final String[] AUDIT = {"待审核", "已通过", "未通过"};
    /**
     * 由 "fee_id" 传入，查看、删除、审核都用它
     */
    private String fee_id;
    /**
     * Shared by loadDetail and delete; approval goes through a separate RevenueModelImpl in
     * commit.
     */
    private MoneyDetailModelImpl model = new MoneyDetailModelImpl();

    @Override
    public int getLayoutId() {
        return R.layout.activity_revenue_detail;
    }

    @Override
    public void initPresenter() {
        // loadDetail, delete and commit all send this id through idMap, so it has to be read
        // before initView calls loadDetail.
        fee_id = getIntent().getStringExtra("fee_id");
    }

    @Override
    public void initView() {
        isShowMSGCount(false);
        getTv_title().setText("费用详情");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Receipt images are laid out three per row.
        rvUploadImg.setLayoutManager(new GridLayoutManager(this, 3));
        // The rebate editor gets the same "fee_id" key and value that this screen was opened with.
        cpoRakeBack.setOnClickListener(v -> startActivity(new Intent(this, MotifyRebateActivity.class).putExtra("fee_id", fee_id)));
        // Deletion asks for confirmation first; delete runs only from the dialog's commit
        // listener.
        btnDelete.setOnClickListener(v -> new DialogBuilder.Builder(this).setTitle("提示").setMessage("确定删除这笔费用吗？")
                .setCommitListener(this::delete).build());
        btnCommit.setOnClickListener(v -> commit());
        loadDetail();
    }

    private HashMap<String, String> idMap() {
        // A fresh map on each call, so commit's added audit_status does not leak into later detail
        // or delete requests.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", fee_id);
        return map;
    }

    private void loadDetail() {
        // The loading state stays up until a 200 reply swaps it for the detail.
        toggleShowLoading(true, null);
        model.moneyDetail(idMap()).subscribe(bean -> {
            if (bean.getStatus_code() == 200) {
                toggleShowLoading(false, null);
                showDetail(bean.getData());
            } else {
                // A refusal from the server shows its message with no retry action, unlike the
                // network-failure branch, which retries loadDetail.
                toggleShowError(true, bean.getMessage(), null);
            }
        }, e -> toggleShowError(true, "网络出错，请检查网络后重试", v -> loadDetail()));
    }

    private void showDetail(MoneyDetailBean.DataBean detail) {
        // An audit_status outside 0 to 2 throws ArrayIndexOutOfBoundsException here, before any
        // other row is filled.
        tvTaskStatus.setText(AUDIT[detail.getAudit_status()]);
        // 未通过才显示原因；已通过的不能再删除或审核
        rlFailCon.setVisibility(detail.getAudit_status() == 2 ? View.VISIBLE : View.GONE);
        // The remark is set for every status but is only seen when the failure block is visible.
        tvFailDetail.setText(detail.getAudit_remark());
        llConControl.setVisibility(detail.getAudit_status() == 1 ? View.GONE : View.VISIBLE);
        // A total of 120 shows as ¥120.
        cpoTotalMoney.setContent(String.format("¥%s", detail.getTotal_money()));
        cpoOrderConnect.setContent(detail.getOrder_num());
        cpoCarNum.setContent(detail.getCar_number());
        // With no end time only the start is shown; otherwise the two are joined by a dash, e.g.
        // 09:00 and 17:00 give 09:00-17:00.
        cpoUseTime.setContent(TextUtils.isEmpty(detail.getEnd_at()) ? detail.getBegin_at() : String.format("%s-%s", detail.getBegin_at(), detail.getEnd_at()));
        // Each name is followed by a space that trim removes at the end: drivers A and B give 司机：A
        // B, and a null list leaves just 司机：.
        StringBuilder drivers = new StringBuilder("司机：");
        if (detail.getDriver() != null) {
            for (MoneyDetailBean.DataBean.Drivers driver : detail.getDriver()) {
                drivers.append(driver.getDriver_name()).append(" ");
            }
        }
        tvDrivertip.setText(drivers.toString().trim());
        cpoStopMoney.setContent(detail.getPark_money());
        cpoRoadMoney.setContent(detail.getToll_money());
        cpoYouMoney.setContent(detail.getOil_money());
        cpoFoodMoney.setContent(detail.getMeal_money());
        cpoHotelMoney.setContent(detail.getHotel_money());
        cpoWaterMoney.setContent(detail.getWater_money());
        cpoBaoyangMoney.setContent(detail.getMaintain_money());
        cpoWeixiuMoney.setContent(detail.getRepair_money());
        cpoWashing.setContent(detail.getWashing_money());
        cpoSalary.setContent(detail.getDriver_salary());
        cpoElect.setContent(detail.getElect_money());
        cpoEtc.setContent(detail.getEtc_money());
        cpoOtherMoney.setContent(detail.getOther_money());
        cpoRakeBack.setContent(detail.getRebate());
        cpoConReport.setContent(detail.getCreated_at());
        cpoConApprove.setContent(detail.getAudit_at());
        // A null field list becomes an empty list so the adapter always has something to count.
        rvList.setAdapter(new CommonAdapter<CustomFeildListBean.DataBean.ListBean>(this, R.layout.item_revenue_field,
                detail.getDefinable_fields() == null ? new ArrayList<>() : detail.getDefinable_fields()) {
            @Override
            protected void convert(ViewHolder holder, CustomFeildListBean.DataBean.ListBean field, int position) {
                // Each custom field reuses CustomRevenueItemView, with the title set from code
                // instead of the layout attribute.
                CustomRevenueItemView item = holder.getView(R.id.cpo_field);
                item.setTitle(field.getName());
                item.setContent(field.getValue());
            }
        });
        // The image block is hidden when the list is null or empty, yet the grid adapter below is
        // still set, with an empty list.
        llConImg.setVisibility(detail.getImages() == null || detail.getImages().isEmpty() ? View.GONE : View.VISIBLE);
        rvUploadImg.setAdapter(new CommonAdapter<String>(this, R.layout.item_revenue_img,
                detail.getImages() == null ? new ArrayList<>() : detail.getImages()) {
            @Override
            protected void convert(ViewHolder holder, String url, int position) {
                // Glide loads each image URL into the image view of its cell.
                Glide.with(mContext).load(url).into((ImageView) holder.getView(R.id.iv_img));
            }
        });
    }

    /**
     * The server message is shown whether or not deletion succeeded; only a 200 reply closes the
     * screen.
     */
    private void delete() {
        model.deleteMoneyDetail(idMap()).subscribe(result -> {
            ToastUtils.showMessageShort(result.getMessage());
            if (result.getStatus_code() == 200) finish();
        }, e -> ToastUtils.showMessageShort("网络出错，请检查网络后重试"));
    }

    /**
     * 审核通过，并把结果(OperatorRevenueBean)发给任务页
     */
    private void commit() {
        HashMap<String, String> map = idMap();
        // 1 is the status that showDetail treats as approved, where it hides the delete and
        // approve controls.
        map.put("audit_status", "1");
        new RevenueModelImpl().operatorRevenue(map).subscribe(bean -> {
            ToastUtils.showMessageShort(bean.getMessage());
            if (bean.getStatus_code() == 200) {
                // Only a 200 reply is posted and closes the screen; on failure the user stays here
                // with the message shown.
                EventBus.getDefault().post(bean);
                finish();
            }
        }, e -> ToastUtils.showMessageShort("网络出错，请检查网络后重试"));
    }

    @Override
    protected void leftImgClick() {
        // The left image in the title bar closes the screen.
        finish();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
