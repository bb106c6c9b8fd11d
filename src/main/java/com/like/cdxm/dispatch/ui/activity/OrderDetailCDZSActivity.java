/*
 * Shows one transport order in detail, either a published order (order_id extra) or a saved draft
 * (unpublished_order_id extra). Loading goes through OrderDetailPresenterImpl, which answers in
 * returnOrderInfoBean; that stores the data in mOrderInfo, and updateView fills the sections for
 * the order type and builds nested RecyclerView adapters. The edit, cancel/delete, finish and
 * image handlers read mOrderInfo, so they do nothing until a load has succeeded. The share button
 * asks Api_XCMS for a share URL and passes it to the share SDK. EventBus is registered in initView
 * and unregistered in onDestroy: a SchedualDetailEvent triggers a reload, and a successful delete
 * or finish posts two FliterBean events before going back to MainActivity_CDXM.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.baocar.app.AppApplication;
import com.example.baocar.base.BaseActivity;
import com.example.baocar.bean.BaseResult;
import com.example.baocar.bean.ShareBean;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.utils.GsonUtil;
import com.example.baocar.utils.LogUtil;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.LoadingDialog;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.MultiItemTypeAdapter;
import com.like.cdxm.R;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.bills.ui.ConfirmPaymentActivity;
import com.like.cdxm.customfeild.adapter.ImageItemDelagate;
import com.like.cdxm.customfeild.adapter.TextItemDelagate;
import com.like.cdxm.customfeild.ui.CustomFeildDetailFragment;
import com.like.cdxm.dispatch.bean.BusOrderCarsBean;
import com.like.cdxm.dispatch.bean.FliterBean;
import com.like.cdxm.dispatch.bean.PathPointBean;
import com.like.cdxm.dispatch.bean.SchedualDetailEvent;
import com.like.cdxm.dispatch.bean.TaskOrderInfoBean;
import com.like.cdxm.dispatch.presenter.OrderDetailPresenterImpl;
import com.like.cdxm.dispatch.ui.calendar.CalendarDialogFragment2;
import com.like.cdxm.dispatch.view.IOrderDetailView;
import com.like.cdxm.feedback.ImagesDetailActivity;
import com.like.cdxm.monitor.activity.CarOverlayActivity;
import com.like.cdxm.utils.ImageUtil;
import com.like.cdxm.widget.DialogBuilder;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail screen acting as the presenter's IOrderDetailView and as the single click listener for
 * the bottom buttons and the journey image. The same layout serves charter (type 1),
 * pick-up/drop-off (type 2), regular-bus (type 3) and draft orders; updateView only toggles which
 * containers are visible.
 */
public class OrderDetailCDZSActivity extends BaseActivity implements IOrderDetailView, View.OnClickListener {
    /**
     * Log tag used when the raw order and finish responses are dumped as JSON.
     */
    private final static String TAG = "OrderDetailCDZSActivity";

    /**
     * Opens the detail for a saved, unpublished order. Without an order_id extra, getRequestParams
     * sends unpublished_order_id and the share button stays hidden.
     */
    public static void intentUnReleaseTo(Context context, String id) {
        // Only the draft extra is set, so in initPresenter TextUtils.isEmpty(unpublished_order_id)
        // is false and the draft loader runs.
        Intent intent = new Intent(context, OrderDetailCDZSActivity.class);
        intent.putExtra("unpublished_order_id", id);
        context.startActivity(intent);
    }

    /**
     * Charter car list filled by getBaoCarsAdapter; its layout manager is set once in initView,
     * while the adapter is set only when order_cars is non-empty.
     */
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;// 任务编号
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;// 订单类型
    @BindView(R.id.tv_order_start)
    TextView tvOrderStart;// 开始时间
    @BindView(R.id.tv_order_end)
    TextView tvOrderEnd;// 结束时间
    @BindView(R.id.tv_custome_company)
    TextView tvCustomeCompany;// 客户单位
    @BindView(R.id.tv_custome_name1)
    TextView tvCustomeName1;// 客户联系人
    @BindView(R.id.tv_custome_phone1)
    TextView tvCustomePhone1;// 手机
    @BindView(R.id.tv_custome_name2)
    TextView tvCustomeName2;// 导游
    @BindView(R.id.tv_custome_phone2)
    TextView tvCustomePhone2;// 导游手机
    @BindView(R.id.tv_custome_tuan_num)
    TextView tvCustomeTuanNum;// 团号
    @BindView(R.id.btn_commit)
    TextView btnCommit;// 编辑
    @BindView(R.id.btn_delete)
    TextView btnDelete;// 删除
    @BindView(R.id.ll_scrollview)
    NestedScrollView llScrollview;
    @BindView(R.id.tv_totalmoney)
    TextView tvTotalmoney;// 订单总额
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;// 结算类型
    @BindView(R.id.tv_rebate)
    TextView tvRebate;// 订单返利
    @BindView(R.id.tv_salesman_rebate)
    TextView tvSalesmanRebate;// 分配业务员的金额
    @BindView(R.id.btn_done_mession)
    TextView btnDoneMession;// 完成任务

    @BindView(R.id.tv_deposit)
    TextView tvDeposit;// 客户押金
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;// 订单备注
    @BindView(R.id.tv_should_take)
    TextView tvShouldTake;// 应收款
    /**
     * Badge whose background shows the bill status of a published order; updateView hides it for
     * drafts.
     */
    @BindView(R.id.view_account)
    View viewAccount;
    @BindView(R.id.tv_backup_money)
    TextView tvBackupMoney;// 备用金
    @BindView(R.id.rl_need_invoice)
    RelativeLayout rLneedInvoice;// 发票相关
    @BindView(R.id.tv_cashier)
    TextView tvCashier;// 出纳人员
    @BindView(R.id.tv_discount)
    TextView tvDiscount;// 结算折扣
    @BindView(R.id.tv_cash)
    TextView tvCash;// 现金抵扣
    @BindView(R.id.tv_tax_money)
    TextView tvTaxMoney;// 税额
    @BindView(R.id.tv_tax_number)
    TextView tvTaxNumber;// 纳税人识别号
    @BindView(R.id.tv_invoice_title)
    TextView tvInvoiceTitle;// 开票抬头
    @BindView(R.id.tv_tax_at)
    TextView tvTaxAt;// 开票时间
    @BindView(R.id.tv_cash_remark)
    TextView tvCashRemark;// 出纳备注
    @BindView(R.id.tv_receive_remark)
    TextView tvReceiveRemark;// 账务备注
    @BindView(R.id.tv_salseman_name)
    TextView tvSalsemanName;// 业务员
    @BindView(R.id.tv_other_receive)
    TextView tvOtherReceive;// 其他应收
    @BindView(R.id.tv_receive_date)
    TextView tvReceiveDate;// 业务日期
    @BindView(R.id.tv_need_invoice)
    TextView tvNeedInvoice;// 是否需要发票
    @BindView(R.id.tv_invoice_money)
    TextView tvInvoiceMoney;// 发票金额
    /**
     * Planned daily journeys (getTravels), one row per day with the customer signature and score.
     */
    @BindView(R.id.rv_journey)
    RecyclerView rvJourney;// recycleview
    /**
     * Journeys actually driven (getReal_travels), each row holding its own nested list of custom
     * fields.
     */
    @BindView(R.id.rv_real_journey)
    RecyclerView rv_real_journey;// recycleview
    /**
     * Charter journey image; a tap opens it full size only when the URL starts with "http".
     */
    @BindView(R.id.ivIMGJourney)
    ImageView ivIMGJourney;
    @BindView(R.id.tv_journey_des)
    TextView tvJourneyDes;

    @BindView(R.id.tv_key_stat)
    TextView tvKeyStat;
    @BindView(R.id.tv_key_end)
    TextView tvKeyEnd;


    // 包车
    @BindView(R.id.tv_clllection_at)
    TextView tvClllectionAt;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    @BindView(R.id.tv_return_time)
    TextView tvReturnTime;
    // 接送
    @BindView(R.id.tv_receive_start)
    TextView tvReceiveStart;
    @BindView(R.id.tv_receive_location_start)
    TextView tvReceiveLocationStart;
    @BindView(R.id.tv_receive_loacation_end)
    TextView tvReceiveLoacationEnd;
    @BindView(R.id.tv_receive_end)
    TextView tvReceiveEnd;
    @BindView(R.id.tv_send_start)
    TextView tvSendStart;
    @BindView(R.id.tv_send_location_start)
    TextView tvSendLocationStart;
    @BindView(R.id.tv_send_loacation_end)
    TextView tvSendLoacationEnd;
    @BindView(R.id.tv_send_end)
    TextView tvSendEnd;
    @BindView(R.id.rv_receive_path)
    RecyclerView rvReceivePath;
    @BindView(R.id.rv_send_path)
    RecyclerView rvSendPath;
    @BindView(R.id.rv_receive_cars)
    RecyclerView rvReceiveCars;
    @BindView(R.id.rv_send_cars)
    RecyclerView rvSendCars;
    /**
     * Regular-bus section; updateView makes it visible only for order_type 3.
     */
    @BindView(R.id.rv_regularbus)
    RecyclerView rvRegularbus;

    // 分层
    @BindView(R.id.llConControl)
    LinearLayout llConControl;
    @BindView(R.id.ll_con_invoice)
    LinearLayout llConInvoice;
    @BindView(R.id.ll_con_rece_send)
    LinearLayout llConReceSend;
    @BindView(R.id.ll_con_bao)
    LinearLayout llConBao;
    @BindView(R.id.ll_con_date)
    LinearLayout llConDate;
    @BindView(R.id.ll_con_send)
    LinearLayout llConSend;

    @BindView(R.id.rl_receive_date)
    RelativeLayout rlReceiveDate;
    @BindView(R.id.rl_cashier)
    RelativeLayout rlCashier;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.rl_cash)
    RelativeLayout rlCash;
    @BindView(R.id.rl_tax_at)
    RelativeLayout rlTaxAt;
    @BindView(R.id.rl_tax_money)
    RelativeLayout rlTaxMoney;
    @BindView(R.id.rl_tax_number)
    RelativeLayout rlTaxNumber;
    @BindView(R.id.rl_invoice_title)
    RelativeLayout rlInvoiceTitle;
    @BindView(R.id.rl_cash_remark)
    RelativeLayout rlCashRemark;
    @BindView(R.id.rl_other_receive)
    RelativeLayout rlOtherReceive;
    @BindView(R.id.rl_receive_remark)
    RelativeLayout rlReceiveRemark;

    @BindView(R.id.tvMotifyConfirmPayment)
    TextView tvMotifyConfirmPayment;
    /**
     * Created in initPresenter, or lazily in onMessageEvent if an event arrives first; every load,
     * delete and finish request goes through it.
     */
    private OrderDetailPresenterImpl orderDetailPresenter;
    /**
     * Null until the first status-200 response and replaced on each reload, so click handlers and
     * dialog callbacks always act on the latest copy.
     */
    private TaskOrderInfoBean.DataBean mOrderInfo;
    /**
     * One map reused by every reload; getRequestParams writes the same key again each time because
     * the intent does not change.
     */
    private HashMap<String, String> mParams;
    /**
     * Draft id from the intent. Here empty means a published order, and both "" and a missing
     * extra (null) count as empty through TextUtils.isEmpty. It decides the loader, the visibility
     * of the share button, the account badge and the car-tracking button.
     */
    private String unpublished_order_id = "";
    /**
     * Closed on configuration change when not null.
     */
    private ShareAction mShareAction;
    /**
     * Callback handed to every ShareAction started from requestData; created at the end of
     * initView.
     */
    private UMShareListener mShareListener;
    /**
     * Refreshed from the intent on every getRequestParams call; the share request and the
     * confirm-payment screen use it.
     */
    private String order_id;
    private String customer_id;

    /**
     * The title bar's back icon simply closes this screen.
     */
    @Override
    protected void leftImgClick() {
        finish();
    }

    @Override
    public void initPresenter() {
        unpublished_order_id = getIntent().getStringExtra("unpublished_order_id");
        orderDetailPresenter = new OrderDetailPresenterImpl(this);
        toggleShowLoading(true, "请求中...");
        // An empty unpublished id means a published order is loaded with loadOrderInfo. Otherwise
        // the saved draft is loaded with loadSavedOrderInfo. Both use the map from getRequestParams.
        if (TextUtils.isEmpty(unpublished_order_id)) {
            orderDetailPresenter.loadOrderInfo(getRequestParams());
        } else {
            orderDetailPresenter.loadSavedOrderInfo(getRequestParams());
        }
    }

    /**
     * Builds the load request from the intent. Example: extras order_id="42" give
     * {"order_id":"42"}; with no order_id but draft id "7" the map becomes
     * {"unpublished_order_id":"7"}. When both extras are present, order_id wins in this map, while
     * initPresenter still chooses the loader from the draft id alone.
     */
    private HashMap<String, String> getRequestParams() {
        order_id = getIntent().getStringExtra("order_id");
        customer_id = getIntent().getStringExtra("customer_id");
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        if (!TextUtils.isEmpty(order_id)) {
            mParams.put("order_id", order_id);
        } else {
            mParams.put("unpublished_order_id", unpublished_order_id);
        }
        return mParams;
    }

    /**
     * The scroll view is handed to the base class as the area its loading and error states apply
     * to.
     */
    @Override
    protected View getLoadingTargetView() {
        return llScrollview;
    }

    /**
     * Sets up the title bar, the share dialog, the list layouts and the click wiring. No data is
     * shown here; updateView does that after the response arrives.
     */
    @Override
    public void initView() {
        // Registration is paired with the unregister call in onDestroy; without it onMessageEvent
        // would never receive reload events.
        EventBus.getDefault().register(this);
        getTv_title().setText("订单详情");
        getRightTextView().setText("分享");
        getRightTextView().setTextColor(Color.BLACK);

        unpublished_order_id = getIntent().getStringExtra("unpublished_order_id");

        // Sharing needs a published order id, so the share text is shown only when there is no
        // draft id; INVISIBLE keeps its space in the title bar.
        if (TextUtils.isEmpty(unpublished_order_id)) {
            getRightTextView().setVisibility(View.VISIBLE);
        } else {
            getRightTextView().setVisibility(View.INVISIBLE);
        }
        // The custom-field fragment is declared in the layout; updateView passes it the order's
        // definable_fields as its last step.
        feildDetailFragment = (CustomFeildDetailFragment) getSupportFragmentManager().findFragmentById(R.id.feild_fragment);
        getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        getRightTextView().setOnClickListener(v -> {
            // Bottom sheet that cannot be closed by setCancelable(false), so it is dismissed
            // through the close icon or through either share button after it starts a request.
            DialogPlus dialogPlus = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(R.layout.youmeng_share))
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(false)
                    .create();


            dialogPlus.show();
            ImageButton shareWithQQ = (ImageButton) dialogPlus.findViewById(R.id.share_icon);
            ImageButton shareWithYounote = (ImageButton) dialogPlus.findViewById(R.id.share_icon_friend);
            ImageView close = (ImageView) dialogPlus.findViewById(R.id.iv_close);
            close.setOnClickListener(vs -> dialogPlus.dismiss());
            // share_icon sends type 0, which requestData maps to the WEIXIN platform;
            // share_icon_friend sends type 1, mapped to WEIXIN_CIRCLE.
            shareWithQQ.setOnClickListener(vs -> {
                requestData(0);
                dialogPlus.dismiss();
            });
            shareWithYounote.setOnClickListener(vs -> {
                requestData(1);
                dialogPlus.dismiss();
            });

        });
        isShowMSGCount(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvTask.setLayoutManager(layoutManager);
        // Nested scrolling is turned off on the three lists so they scroll together with the outer
        // NestedScrollView instead of scrolling on their own.
        rvTask.setNestedScrollingEnabled(false);
        rv_real_journey.setNestedScrollingEnabled(false);
        rvJourney.setNestedScrollingEnabled(false);
        // All five controls share the activity's onClick, which tells them apart by view id.
        btnCommit.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        ivIMGJourney.setOnClickListener(this);
        btnDoneMession.setOnClickListener(this);
        tvMotifyConfirmPayment.setOnClickListener(this);
        // The listener keeps only a weak reference to this activity, so the share SDK holding the
        // callback does not keep the screen alive.
        mShareListener = new CustomShareListener(this);
    }

    /**
     * Runs on the main thread whenever a SchedualDetailEvent arrives, for example after the order
     * is edited elsewhere. It reloads the draft or the published order, as initPresenter does, and
     * creates the presenter if none exists yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SchedualDetailEvent event) {
        if (orderDetailPresenter == null) {
            orderDetailPresenter = new OrderDetailPresenterImpl(this);
        }
        // A refresh uses a standalone loading dialog, not the base-class loading state used on the
        // first load.
        LoadingDialog.showDialogForLoading(this);
        if (TextUtils.isEmpty(unpublished_order_id)) orderDetailPresenter.loadOrderInfo(getRequestParams());
        else orderDetailPresenter.loadSavedOrderInfo(getRequestParams());
    }


    /**
     * Looked up in initView; updateView calls init on it with the order's custom fields.
     */
    private CustomFeildDetailFragment feildDetailFragment;

    /**
     * 分享网址
     */

    private void requestData(final int type) {
        // A client for the share API is created on every call from the application context.
        final Api_XCMS apiXcms = RetrofitClient.getInstance(AppApplication.getAppContext(), "https://api.example/").create(Api_XCMS.class);

        HashMap<String, String> params = new HashMap<>();
        // Request fields: a fixed type "order", customer_id from the loaded order and order_id
        // from the intent. If no order has loaded yet, the method returns before any request is
        // made.
        params.put("type", "order");
        if (mOrderInfo == null) return;
        params.put("customer_id", String.valueOf(mOrderInfo.getCustomer_id()));
        params.put("order_id", order_id);
        // The "create" action is passed as the first argument, and the RetrofitClient schedulers
        // transformer is applied before subscribing.
        apiXcms.getShareUrl("create", params).map(new Function<ShareBean, ShareBean>() {
            @Override
            public ShareBean apply(ShareBean shareBean) throws Exception {
                return shareBean;
            }
        }).compose(RetrofitClient.schedulersTransformer).subscribe(new Observer<ShareBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ShareBean shareBean) {
                LoadingDialog.cancelDialogForLoading();
                // Only status 200 leads to a share. The page URL, title and description come from
                // the response, and a thumbnail is attached only when an image URL is present.
                if (shareBean.getStatus_code() == 200) {
                    UMWeb umWeb = new UMWeb(shareBean.getData().getWechat_share_url());
                    umWeb.setTitle(shareBean.getData().getWechat_share_title());
                    umWeb.setDescription(shareBean.getData().getWechat_share_content());
                    if (shareBean.getData().getWechat_share_image() != null) {
                        UMImage image = new UMImage(OrderDetailCDZSActivity.this, shareBean.getData().getWechat_share_image());
                        umWeb.setThumb(image);
                    }
                    // Type 0 shares to WEIXIN and type 1 to WEIXIN_CIRCLE; any other type leads to
                    // no share.
                    if (type == 0) {
                        new ShareAction(OrderDetailCDZSActivity.this).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(mShareListener).share();
                    } else if (type == 1) {
                        new ShareAction(OrderDetailCDZSActivity.this).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(mShareListener).share();
                    }
                } else {
                    // On a non-200 status the server message is logged and shown in a long toast.
                    Log.i("asaaa", shareBean.getMessage().toString());
                    ToastUtils.showMessageLong(shareBean.getMessage().toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a transport or parsing failure the exception message is shown and the loading
                // dialog is cancelled.
                Log.i("asaaa", e.toString());
                ToastUtils.showMessageLong(e.getMessage());
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Static nested listener with a WeakReference, so it holds no implicit reference to the outer
     * activity. Each result is reported as a toast prefixed with the platform name.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<OrderDetailCDZSActivity> mActivity;

        private CustomShareListener(OrderDetailCDZSActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // The favourite target is matched by enum name. Every other platform gets a success
            // toast unless it is in the excluded list; the WEIXIN and WEIXIN_CIRCLE shares from
            // requestData are not excluded, so they always show one.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The same excluded platforms get no failure toast; the WEIXIN shares started here do.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation is reported for every platform, with no exclusions.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void returnOrderInfoBean(final TaskOrderInfoBean orderInfoBean) {
        LogUtil.e(TAG, GsonUtil.GsonString(orderInfoBean));
        if (orderInfoBean.getStatus_code() == 200) {
            // The data is stored before rendering so the click handlers see the same order that
            // updateView draws.
            mOrderInfo = orderInfoBean.getData();
            updateView(mOrderInfo);
        } else {
            // A non-200 status replaces the content with an error view. Retry reloads the draft or
            // the published order using the same shared params.
            toggleShowError(true, orderInfoBean.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleShowLoading(true, "请求中...");
                    if (TextUtils.isEmpty(unpublished_order_id)) orderDetailPresenter.loadOrderInfo(getRequestParams());
                    else orderDetailPresenter.loadSavedOrderInfo(getRequestParams());
                }
            });
        }
    }

    @Override
    public void returnDelOrderBean(BaseResult delBean) {
        if (delBean.getStatus_code() == 200) {
            ToastUtils.showMessageShort(delBean.getMessage());
            startActivity(new Intent(this, MainActivity_CDXM.class));
            // A single FliterBean is posted twice with empty content and times, first as type 1
            // and then changed to type 2. A subscriber that keeps the object rather than reading
            // it at delivery will later see type 2.
            FliterBean fliterBean = new FliterBean();
            fliterBean.setFliterType(1);
            fliterBean.setFliterContent("");
            fliterBean.setStartTime("");
            fliterBean.setEndTime("");
            EventBus.getDefault().post(fliterBean);
            fliterBean.setFliterType(2);
            EventBus.getDefault().post(fliterBean);
            finish();
        } else {
            ToastUtils.showMessageShort(delBean.getMessage());
        }
    }

    @Override
    public void returnFinishDone(BaseResult result) {
        LogUtil.e(TAG, GsonUtil.GsonString(result));
        if (result.getStatus_code() == 200) {
            ToastUtils.showMessageShort(result.getMessage());
            startActivity(new Intent(this, MainActivity_CDXM.class));
            FliterBean fliterBean = new FliterBean();
            fliterBean.setFliterType(1);
            fliterBean.setFliterContent("");
            fliterBean.setStartTime("");
            fliterBean.setEndTime("");
            EventBus.getDefault().post(fliterBean);
            fliterBean.setFliterType(2);
            EventBus.getDefault().post(fliterBean);
            finish();
        } else {
            ToastUtils.showMessageShort(result.getMessage());
        }
    }

    /**
     * Fills every section from one response. The order type picks which containers are visible,
     * but the pick-up, drop-off, bus and journey blocks are filled whenever their data is present,
     * even inside hidden containers. A list gets an adapter only when its data is non-empty.
     */
    private void updateView(TaskOrderInfoBean.DataBean infoBeanData) {

        // Visibility by type: 1 shows date, control and charter blocks; 2 shows control and
        // pick/send; 3 shows date, control and the bus list; any other value, such as 0, is shown
        // as an unpublished charter with the control block hidden.
        if (1 == infoBeanData.getOrder_type()) {
            llConDate.setVisibility(View.VISIBLE);
            tvOrderType.setText("包车");
            tvOrderStart.setText(infoBeanData.getTravel_begin_at());
            tvOrderEnd.setText(infoBeanData.getTravel_end_at());
            llConControl.setVisibility(View.VISIBLE);
            llConReceSend.setVisibility(View.GONE);
            llConBao.setVisibility(View.VISIBLE);
            rvRegularbus.setVisibility(View.GONE);

        } else if (2 == infoBeanData.getOrder_type()) {
            tvOrderType.setText("接送");
            llConDate.setVisibility(View.GONE);
            llConControl.setVisibility(View.VISIBLE);
            llConReceSend.setVisibility(View.VISIBLE);
            llConBao.setVisibility(View.GONE);
            rvRegularbus.setVisibility(View.GONE);
        } else if (3 == infoBeanData.getOrder_type()) {
            tvOrderType.setText("班车");
            llConDate.setVisibility(View.VISIBLE);
            tvOrderStart.setText(infoBeanData.getTravel_begin_at());
            tvOrderEnd.setText(infoBeanData.getTravel_end_at());
            llConControl.setVisibility(View.VISIBLE);
            llConReceSend.setVisibility(View.GONE);
            llConBao.setVisibility(View.GONE);
            rvRegularbus.setVisibility(View.VISIBLE);
        } else {// 显示包车
            llConDate.setVisibility(View.VISIBLE);
            tvOrderType.setText("包车(未发布)");
            tvOrderStart.setText(infoBeanData.getTravel_begin_at());
            tvOrderEnd.setText(infoBeanData.getTravel_end_at());
            llConControl.setVisibility(View.GONE);
            llConReceSend.setVisibility(View.GONE);
            llConBao.setVisibility(View.VISIBLE);
            rvRegularbus.setVisibility(View.GONE);
        }
        // A positive deleted_at switches the button to permanent deletion; deleteOrder uses the
        // same test to choose between the delete and cancel requests.
        if (infoBeanData.getDeleted_at() > 0) {
            btnDelete.setText("删除订单");
        } else {
            btnDelete.setText("取消订单");
        }
        tvOrderNum.setText(String.valueOf(infoBeanData.getOrder_num()));

        // Charter fields are set for every order type; they are visible only when llConBao is
        // shown.
        tvClllectionAt.setText(infoBeanData.getTravel_from_place());
        tvChooseTime.setText(infoBeanData.getTravel_begin_at());
        tvReturnTime.setText(infoBeanData.getTravel_end_at());
        tvJourneyDes.setText(infoBeanData.getTravel_content());
        // The image is loaded only when a URL is present; the tap handler in onClick also requires
        // an "http" prefix.
        if (!TextUtils.isEmpty(infoBeanData.getTravel_content_image())) {
            ImageUtil.showImgCenterCrop(ivIMGJourney, infoBeanData.getTravel_content_image());
        }

        // Pick-up block: times, start and end places, waypoints and cars. When pick_order_cars is
        // null the whole block is skipped and the views keep their current text.
        TaskOrderInfoBean.DataBean.PickOrderCarsBean pick_order_cars = infoBeanData.getPick_order_cars();
        if (pick_order_cars != null) {
            tvReceiveStart.setText(pick_order_cars.getTravel_begin_at());
            tvReceiveEnd.setText(pick_order_cars.getTravel_end_at());

            TaskOrderInfoBean.DataBean.PickOrderCarsBean.TravelsBean travels = pick_order_cars.getTravels();
            if (travels != null) {
                tvReceiveLocationStart.setText(travels.getTravel_from_place());
                List<TaskOrderInfoBean.DataBean.PickOrderCarsBean.TravelsBean.TravelPathwayBean> travel_pathway = travels.getTravel_pathway();

                // The waypoint list is hidden when empty and otherwise gets a fresh layout manager
                // and adapter on each render.
                if (travel_pathway != null && travel_pathway.size() > 0) {
                    rvReceivePath.setVisibility(View.VISIBLE);
                    rvReceivePath.setLayoutManager(new LinearLayoutManager(this));
                    rvReceivePath.setAdapter(getPathAdapter(travel_pathway));
                } else {
                    rvReceivePath.setVisibility(View.GONE);
                }

                tvReceiveLoacationEnd.setText(travels.getTravel_to_place());
            }
            List<TaskOrderInfoBean.DataBean.PickOrderCarsBean.DriverCarsBean> receiveCars = pick_order_cars.getDriver_cars();
            if (receiveCars != null && receiveCars.size() > 0) {
                rvReceiveCars.setVisibility(View.VISIBLE);
                rvReceiveCars.setLayoutManager(new LinearLayoutManager(this));
                rvReceiveCars.setAdapter(getCarsAdapter(receiveCars));
            } else {
                rvReceiveCars.setVisibility(View.GONE);
            }
        }

        // The drop-off data uses the same bean type as pick-up, which lets getPathAdapter and
        // getCarsAdapter serve both lists.
        TaskOrderInfoBean.DataBean.PickOrderCarsBean send_order_cars = infoBeanData.getSend_order_cars();
        if (send_order_cars != null) {
            tvSendStart.setText(send_order_cars.getTravel_begin_at());
            tvSendEnd.setText(send_order_cars.getTravel_end_at());

            TaskOrderInfoBean.DataBean.PickOrderCarsBean.TravelsBean travels = send_order_cars.getTravels();
            if (travels != null) {
                tvSendLocationStart.setText(travels.getTravel_from_place());
                List<TaskOrderInfoBean.DataBean.PickOrderCarsBean.TravelsBean.TravelPathwayBean> travel_pathway = travels.getTravel_pathway();

                if (travel_pathway != null && travel_pathway.size() > 0) {
                    rvSendPath.setVisibility(View.VISIBLE);
                    rvSendPath.setLayoutManager(new LinearLayoutManager(this));
                    rvSendPath.setAdapter(getPathAdapter(travel_pathway));
                } else {
                    rvSendPath.setVisibility(View.GONE);
                }

                tvSendLoacationEnd.setText(travels.getTravel_to_place());
            }
            List<TaskOrderInfoBean.DataBean.PickOrderCarsBean.DriverCarsBean> sendCars = send_order_cars.getDriver_cars();
            if (sendCars != null && sendCars.size() > 0) {
                rvSendCars.setVisibility(View.VISIBLE);
                rvSendCars.setLayoutManager(new LinearLayoutManager(this));
                rvSendCars.setAdapter(getCarsAdapter(sendCars));
            } else {
                rvSendCars.setVisibility(View.GONE);
            }
        }

        List<TaskOrderInfoBean.DataBean.BusOrderCarsBean> busOrderCars = infoBeanData.getBus_order_cars();

        // Its visibility was already decided by the order-type branch; here only the content is
        // bound.
        if (busOrderCars != null && busOrderCars.size() > 0) {
            rvRegularbus.setLayoutManager(new LinearLayoutManager(this));
            rvRegularbus.setAdapter(getReguslarBusAdapter(busOrderCars));
        }

        // Real journeys: each row shows the day, car, driver, odometer start and end, real time,
        // text and custom fields.
        final List<TaskOrderInfoBean.RealTravelsBean> realTravels = infoBeanData.getReal_travels();
        if (realTravels != null && realTravels.size() > 0) {
            rv_real_journey.setLayoutManager(new LinearLayoutManager(this));
            rv_real_journey.setNestedScrollingEnabled(false);
            rv_real_journey.setAdapter(new CommonAdapter<TaskOrderInfoBean.RealTravelsBean>(this, R.layout.item_real_journey, realTravels) {
                @Override
                protected void convert(final com.example.baocar.widget.recyclerview.base.ViewHolder holder, final TaskOrderInfoBean.RealTravelsBean realTravelsBean, final int position) {
                    // Rows are not recycled because the nested custom-field list gets an adapter
                    // only when that day has fields; a reused row could otherwise keep another
                    // day's fields.
                    holder.setIsRecyclable(false);
                    holder.setText(R.id.tv_day_journey, String.format("%s %s行程信息", realTravelsBean.getTravel_at(), realTravelsBean.getCar_number()));
                    holder.setText(R.id.tv_upload_driver, realTravelsBean.getName());
                    String start_km = realTravelsBean.getStart_km();
                    // The odometer text is cut at its last dot. Example: "12345.60" becomes
                    // "12345" and "1.2.3" becomes "1.2", while empty, null or dot-free values are
                    // shown unchanged.
                    if (!TextUtils.isEmpty(start_km) && start_km.contains(".")) {
                        start_km = start_km.substring(0, start_km.lastIndexOf("."));
                        holder.setText(R.id.tv_start_km, start_km);
                    } else {
                        holder.setText(R.id.tv_start_km, start_km);
                    }

                    String end_km = realTravelsBean.getEnd_km();
                    if (!TextUtils.isEmpty(end_km) && end_km.contains(".")) {
                        end_km = end_km.substring(0, end_km.lastIndexOf("."));
                        holder.setText(R.id.tv_end_km, end_km);
                    } else {
                        holder.setText(R.id.tv_end_km, end_km);
                    }

                    holder.setText(R.id.tv_real_time, realTravelsBean.getPractical_travel_at());
                    String travelContent = realTravelsBean.getTravel_content();
                    // Missing journey text is shown as "无".
                    holder.setText(R.id.tv_travel, TextUtils.isEmpty(travelContent) ? "无" : travelContent);
                    RecyclerView rvList = holder.getView(R.id.rv_list);
                    // Custom fields are rendered through a multi-type adapter with a text delegate
                    // and an image delegate, each deciding which items it renders.
                    if (realTravelsBean.getDefinable_fields() != null && realTravelsBean.getDefinable_fields().size() > 0) {
                        rvList.setLayoutManager(new LinearLayoutManager(OrderDetailCDZSActivity.this));
                        MultiItemTypeAdapter adapter = new MultiItemTypeAdapter<>(OrderDetailCDZSActivity.this, realTravelsBean.getDefinable_fields());
                        adapter.addItemViewDelegate(new TextItemDelagate());
                        adapter.addItemViewDelegate(new ImageItemDelagate(OrderDetailCDZSActivity.this));
                        rvList.setAdapter(adapter);
                    }
                }
            });
        }
        // Planned journeys: day header, driver, real distance and time, customer score and a tap
        // target for the signature image.
        List<TaskOrderInfoBean.TravelsBean> infoBeanTravels = infoBeanData.getTravels();
        if (infoBeanTravels != null && infoBeanTravels.size() > 0) {
            rvJourney.setLayoutManager(new LinearLayoutManager(this));
            rvJourney.setAdapter(new CommonAdapter<TaskOrderInfoBean.TravelsBean>(this, R.layout.item_journey, infoBeanTravels) {
                @Override
                protected void convert(com.example.baocar.widget.recyclerview.base.ViewHolder holder, final TaskOrderInfoBean.TravelsBean infoBean, int position) {
                    holder.setText(R.id.tv_day_journey, String.format("%s %s行程信息", infoBean.getTravel_at(), infoBean.getCar_number()));
                    holder.setText(R.id.tv_upload_driver, infoBean.getName());
                    holder.setText(R.id.tv_real_length, infoBean.getPractical_km());
                    holder.setText(R.id.tv_real_time, infoBean.getPractical_travel_at());
                    String score = infoBean.getScore();
                    // Only the first character of the score is shown, followed by the star word.
                    // Example: "4.5" becomes "4星", "10" becomes "1星", and an empty score becomes
                    // "无".
                    holder.setText(R.id.tv_custom_judge, TextUtils.isEmpty(score) ? "无" : score.charAt(0) + "星");
                    holder.setOnClickListener(R.id.ll_con_sign, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With a signature URL present the image viewer opens; otherwise a
                            // toast reports that there is no customer signature.
                            if (!TextUtils.isEmpty(infoBean.getImage())) {
                                showIMAGE(infoBean.getImage());
                            } else {
                                ToastUtils.showMessageShort("无客户签字");
                            }

                        }
                    });
                    String travel_content = infoBean.getTravel_content();
                    holder.setText(R.id.tv_travel, TextUtils.isEmpty(travel_content) ? "无" : travel_content);
                }
            });
        }


        List<TaskOrderInfoBean.DataBean.OrderCarsBean> orderCars = infoBeanData.getOrder_cars();
        if (orderCars != null && orderCars.size() > 0) {
            // rvTask already got its layout manager in initView, so only the adapter is set here.
            rvTask.setAdapter(getBaoCarsAdapter(orderCars));
        }
        tvCustomeCompany.setText(infoBeanData.getCustomer_company());
        tvCustomeName1.setText(infoBeanData.getCustomer_name());
        tvCustomePhone1.setText(infoBeanData.getCustomer_mobile());
        tvCustomeName2.setText(infoBeanData.getTour_guide_name());
        tvCustomePhone2.setText(infoBeanData.getTour_guide_mobile());
        tvCustomeTuanNum.setText(infoBeanData.getTeam_num());
        // Amounts are concatenated with the currency suffix without formatting, so the text is
        // exactly what the server sent.
        tvTotalmoney.setText(infoBeanData.getMoney() + "元");
        // pay_type 1 is shown as cash settlement; every other value, including 0, as on account.
        tvPaytype.setText(infoBeanData.getPay_type() == 1 ? "现结" : "挂账");
        int canEdit = infoBeanData.getCan_edit();
        int can_cancel = infoBeanData.getCan_cancel();
        // Edit button style: can_edit 0 greys it out; otherwise can_cancel 1 gives the themed
        // outline. With can_edit non-zero and can_cancel not 1, the button keeps its previous
        // style.
        if (canEdit == 0) {
            btnCommit.setBackgroundColor(Color.GRAY);
            btnCommit.setTextColor(getResources().getColor(R.color.white));
        } else if (can_cancel == 1) {
            btnCommit.setBackgroundResource(R.drawable.bg_round_0db592_nosoild);
            btnCommit.setTextColor(getResources().getColor(R.color.color_theme_cdzs));
        }
        tvRebate.setText(infoBeanData.getRebate() + "元");
        tvSalesmanRebate.setText(infoBeanData.getSalseman_rebate() + "元");
        // 完成任务
        if (infoBeanData.getFinished() == 0) { // 未结束
            btnDoneMession.setBackgroundResource(R.drawable.bg_round_0db592);
            btnDoneMession.setTextColor(getResources().getColor(R.color.white));
            btnDoneMession.setVisibility(View.VISIBLE);
        } else {
            btnDoneMession.setBackgroundColor(Color.GRAY);
            btnDoneMession.setTextColor(getResources().getColor(R.color.white));
            btnDoneMession.setVisibility(View.GONE);
        }

        // Cancel/delete button style follows can_cancel: 0 grey and 1 light background; other
        // values leave the style unchanged.
        if (can_cancel == 0) {
            btnDelete.setBackgroundColor(Color.GRAY);
            btnDelete.setTextColor(Color.WHITE);
        } else if (can_cancel == 1) {
            btnDelete.setBackgroundResource(R.drawable.bg_round_f5f5f5);
            btnDelete.setTextColor(getResources().getColor(R.color.color_text));
        }

        tvDeposit.setText(String.format("%s元", infoBeanData.getDeposit()));
        tvShouldTake.setText(String.format("%s元", infoBeanData.getReceivable()));
        // Receivable colour: empty text uses the theme colour; a numeric value of 0 or more is red
        // and a negative one uses the theme colour. Example: "120.5" and "0" are red and "-30" is
        // themed. Non-numeric text makes Float.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(infoBeanData.getReceivable())) {
            tvShouldTake.setTextColor(getResources().getColor(R.color.color_theme_cdzs));
        } else {
            if (Float.valueOf(infoBeanData.getReceivable()) >= 0) {
                tvShouldTake.setTextColor(Color.parseColor("#FF1919"));
            } else {
                tvShouldTake.setTextColor(getResources().getColor(R.color.color_theme_cdzs));
            }
        }

        tvRemarks.setText(infoBeanData.getRemark());
        int billStatus = infoBeanData.getBill_status();

        // Drafts hide the account badge; published orders show one drawable for bill_status 1 and
        // the other for every other status.
        if (!TextUtils.isEmpty(unpublished_order_id)) {
            viewAccount.setVisibility(View.GONE);
        } else {
            viewAccount.setBackgroundResource(1 == billStatus ? R.drawable.ic_uncloseaccount : R.drawable.ic_closeaccount);
        }

        tvBackupMoney.setText(String.format("%s元", infoBeanData.getImprest()));
        tvSalsemanName.setText(infoBeanData.getSalesman_name());
        // Only the exact string "0" hides the invoice section; any other value, including null,
        // shows it as needed.
        if ("0".equals(infoBeanData.getNeed_invoice())) {
            tvNeedInvoice.setText("不需要");
            rLneedInvoice.setVisibility(View.GONE);
        } else {
            rLneedInvoice.setVisibility(View.VISIBLE);
            tvNeedInvoice.setText("需要");
        }

        // The invoice and finance fields below are plain strings copied as they are; those not
        // suffixed here are shown without a unit.
        tvInvoiceMoney.setText(String.format("%s元", infoBeanData.getInvoice_money()));
        tvReceiveDate.setText(infoBeanData.getReceive_date());
        tvCashier.setText(infoBeanData.getCashier());
        tvDiscount.setText(infoBeanData.getDiscount());
        tvCash.setText(infoBeanData.getCash());
        tvTaxMoney.setText(infoBeanData.getTax_money());
        tvTaxNumber.setText(infoBeanData.getTax_number());
        tvInvoiceTitle.setText(infoBeanData.getInvoice_title());
        tvTaxAt.setText(infoBeanData.getTax_at());
        tvCashRemark.setText(infoBeanData.getCash_remark());
        tvOtherReceive.setText(infoBeanData.getOther_receive());
        tvReceiveRemark.setText(infoBeanData.getReceive_remark());


        // The custom fields are passed last, after the fixed sections have been filled.
        feildDetailFragment.init(infoBeanData.getDefinable_fields());
    }

    /**
     * Builds rows for charter cars with status, amounts, car source, tracking, planned and actual
     * times, co-drivers, call button and driver note.
     */
    private CommonAdapter getBaoCarsAdapter(final List<TaskOrderInfoBean.DataBean.OrderCarsBean> orderCars) {
        return new CommonAdapter<TaskOrderInfoBean.DataBean.OrderCarsBean>(this, R.layout.item_task_car, orderCars) {
            @Override
            protected void convert(com.example.baocar.widget.recyclerview.base.ViewHolder holder, final TaskOrderInfoBean.DataBean.OrderCarsBean orderCarsBean, int position) {
                holder.setText(R.id.tv_driver_status, orderCarsBean.getDriver_status_text());

                // Status 0, 1 and 2 each get a fixed text colour; any other status keeps the
                // colour from the layout.
                int driver_status = orderCarsBean.getDriver_status();
                if (driver_status == 0) {
                    holder.setTextColor(R.id.tv_driver_status, Color.parseColor("#FFA201"));
                } else if (driver_status == 1) {
                    holder.setTextColor(R.id.tv_driver_status, Color.parseColor("#59D16F"));
                } else if (driver_status == 2) {
                    holder.setTextColor(R.id.tv_driver_status, Color.parseColor("#FF0101"));
                }
                holder.setText(R.id.tv_revenue, String.format("%s元", orderCarsBean.getCar_revenue_money()));
                holder.setText(R.id.tv_custom_revenue, String.format("%s元", orderCarsBean.getCustomer_commission()));
                holder.setText(R.id.tv_salseman_revenue, String.format("%s元", orderCarsBean.getSalesman_commission()));
                holder.setText(R.id.tv_receipts, String.format("%s元", orderCarsBean.getMy_collection_money()));
                holder.setText(R.id.tv_foreign_money, orderCarsBean.getForeign_money() + "元");
                holder.setText(R.id.tv_collection_money, orderCarsBean.getCollection_money() + "元");
                holder.setText(R.id.tv_out_company, orderCarsBean.getOut_company());
                // Car source 1 shows only the own-collection row; source 2 shows the outside
                // company, foreign money and collection rows and hides own collection. Other
                // values change nothing.
                int car_source = orderCarsBean.getCar_source();
                if (car_source == 1) {
                    holder.setVisible(R.id.ll_con_company, false);
                    holder.setVisible(R.id.iv_car_other, false);
                    holder.setVisible(R.id.rl_con_foreign, false);
                    holder.setVisible(R.id.rl_con_collection, false);
                    holder.setVisible(R.id.rl_con_receipts, true);
                } else if (car_source == 2) {
                    holder.setVisible(R.id.ll_con_company, true);
                    holder.setVisible(R.id.iv_car_other, true);
                    holder.setVisible(R.id.rl_con_foreign, true);
                    holder.setVisible(R.id.rl_con_collection, true);
                    holder.setVisible(R.id.rl_con_receipts, false);
                }
                // Track viewing is offered only for published orders.
                if (TextUtils.isEmpty(unpublished_order_id)) {
                    holder.setVisible(R.id.tv_car_overlay, true);
                } else {
                    holder.setVisible(R.id.tv_car_overlay, false);
                }
                holder.setOnClickListener(R.id.tv_car_overlay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tracking needs a device id (imei) and a started trip. Without an imei,
                        // or with started == 0, a toast is shown; otherwise CarOverlayActivity
                        // opens with the car row id as a string extra.
                        if (TextUtils.isEmpty(orderCarsBean.getImei())) {
                            ToastUtils.showMessageShort("此车辆未安装跟踪设备");
                        } else {
                            if (orderCarsBean.getStarted() == 0) {
                                ToastUtils.showMessageShort("行程未开始，没有行车轨迹");
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("order_car_id", String.valueOf(orderCarsBean.getId()));
                            startActivity(CarOverlayActivity.class, bundle);
                        }
                    }
                });
                holder.setText(R.id.tv_driver_car, orderCarsBean.getCar_number());
                // Date and time are joined with one space; each part is printed as returned, so a
                // missing part appears as "null".
                holder.setText(R.id.tv_start_time, orderCarsBean.getBegin_at_date() + " " + orderCarsBean.getBegin_at_time());
                holder.setText(R.id.tv_end_time, orderCarsBean.getEnd_at_date() + " " + orderCarsBean.getEnd_at_time());

                // The actual start and finish rows appear only once the server has filled those
                // timestamps.
                if (TextUtils.isEmpty(orderCarsBean.getStart_at())) {
                    holder.setVisible(R.id.rl_con_start, false);
                } else {
                    holder.setVisible(R.id.rl_con_start, true);
                    holder.setText(R.id.tv_realstart_time, orderCarsBean.getStart_at());
                }
                if (TextUtils.isEmpty(orderCarsBean.getFinish_at())) {
                    holder.setVisible(R.id.rl_con_end, false);
                } else {
                    holder.setVisible(R.id.rl_con_end, true);
                    holder.setText(R.id.tv_realend_time, orderCarsBean.getFinish_at());
                }

                holder.setText(R.id.tv_driver_name, orderCarsBean.getDriver_name());
                RecyclerView rvDrivers = holder.getView(R.id.rv_drivers);
                // Co-drivers get their own nested list; when there are none it is made INVISIBLE,
                // which keeps its space, rather than GONE.
                rvDrivers.setLayoutManager(new LinearLayoutManager(OrderDetailCDZSActivity.this));
                List<TaskOrderInfoBean.DataBean.OrderCarsBean.Drivers> drivers = orderCarsBean.getVice_drivers();
                if (drivers != null && drivers.size() > 0) {
                    rvDrivers.setVisibility(View.VISIBLE);
                    rvDrivers.setAdapter(getDriversAdapter(position, drivers));
                } else {
                    rvDrivers.setVisibility(View.INVISIBLE);
                }

                holder.setOnClickListener(R.id.iv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty mobile number only shows a toast. Otherwise ACTION_DIAL opens
                        // the dialer with the number filled in, without placing the call.
                        if (TextUtils.isEmpty(orderCarsBean.getDriver_mobile())) {
                            ToastUtils.showMessageShort("电话为空无法拨打!");
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderCarsBean.getDriver_mobile()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                });
                String remark_to_driver = orderCarsBean.getRemark_to_driver();
                if (TextUtils.isEmpty(remark_to_driver)) {
                    holder.setText(R.id.tv_driver_tip, "无");
                } else {
                    holder.setText(R.id.tv_driver_tip, remark_to_driver);
                }

                // The divider under the last row is hidden so the list does not end with a
                // separator.
                if (position == orderCars.size() - 1) {
                    holder.setVisible(R.id.view_line, false);
                } else {
                    holder.setVisible(R.id.view_line, true);
                }
            }

        };
    }

    /**
     * Each regular-bus group has two nested lists, dated runs and assigned cars, each bound only
     * when it has items.
     */
    private CommonAdapter getReguslarBusAdapter(final List<TaskOrderInfoBean.DataBean.BusOrderCarsBean> busOrderCars) {
        return new CommonAdapter<TaskOrderInfoBean.DataBean.BusOrderCarsBean>(this, R.layout.item_regularbus_travel, busOrderCars) {
            @Override
            protected void convert(com.example.baocar.widget.recyclerview.base.ViewHolder holder, final TaskOrderInfoBean.DataBean.BusOrderCarsBean busOrderCarsBean, int position) {
                RecyclerView rvTravels = holder.getView(R.id.rv_cars);
                RecyclerView rvDates = holder.getView(R.id.rv_dates);

                if (busOrderCarsBean.getDate_travels() != null && busOrderCarsBean.getDate_travels().size() > 0) {
                    rvDates.setLayoutManager(new LinearLayoutManager(OrderDetailCDZSActivity.this));
                    rvDates.setAdapter(getRegularBusDateAdapter(busOrderCarsBean.getDate_travels()));
                }

                if (busOrderCarsBean.getDriver_cars() != null && busOrderCarsBean.getDriver_cars().size() > 0) {
                    rvTravels.setLayoutManager(new LinearLayoutManager(OrderDetailCDZSActivity.this));
                    rvTravels.setAdapter(getRegularBusCarsAdapter(busOrderCarsBean.getDriver_cars()));
                }
                // The remove button from the shared row layout is always hidden on this detail
                // screen.
                holder.setVisible(R.id.btn_del_tangs, false);
            }
        };
    }

    /**
     * Builds one row per dated bus run: start and end time, route, image, numbered waypoints, a
     * calendar of cycle dates and an image tap.
     */
    private RecyclerView.Adapter getRegularBusDateAdapter(final List<TaskOrderInfoBean.DataBean.BusOrderCarsBean.DateTravelsBean> dateTravels) {
        return new CommonAdapter<TaskOrderInfoBean.DataBean.BusOrderCarsBean.DateTravelsBean>(OrderDetailCDZSActivity.this, R.layout.item_detail_regularbus_date, dateTravels) {
            @Override
            protected void convert(com.example.baocar.widget.recyclerview.base.ViewHolder holder, final TaskOrderInfoBean.DataBean.BusOrderCarsBean.DateTravelsBean dateTravelsBean, final int position) {
                holder.setText(R.id.tv_order_start, dateTravelsBean.getBegin_at_time());
                holder.setText(R.id.tv_order_end, dateTravelsBean.getEnd_at_time());
                // The day header is shown only on the first run row, so consecutive runs appear as
                // one block.
                holder.setVisible(R.id.tv_day_journey, position == 0 ? true : false);
                holder.setText(R.id.tv_traval_content, dateTravelsBean.getTravels() == null ? "" : dateTravelsBean.getTravels().getTravel_content());
                TaskOrderInfoBean.DataBean.BusOrderCarsBean.DateTravelsBean.TravelsBean travels = dateTravelsBean.getTravels();
                if (travels != null) {
                    holder.setText(R.id.tv_receive_location_start, travels.getTravel_from_place());
                    holder.setText(R.id.tv_receive_loacation_end, travels.getTravel_to_place());

                    ImageView ivIMGJourney = holder.getView(R.id.ivIMGJourney);
                    // Only URLs starting with "http" are loaded into the thumbnail, while the tap
                    // handler below only requires a non-empty URL.
                    if (!TextUtils.isEmpty(travels.getTravel_content_image()) && travels.getTravel_content_image().startsWith("http")) {
                        ImageUtil.showImgCenterCrop(ivIMGJourney, travels.getTravel_content_image());
                    }

                    if (travels.getTravel_pathway() != null && travels.getTravel_pathway().size() > 0) {
                        RecyclerView rvPath = holder.getView(R.id.rv_receive_path);
                        rvPath.setLayoutManager(new LinearLayoutManager(OrderDetailCDZSActivity.this));
                        rvPath.setAdapter(new CommonAdapter<PathPointBean>(OrderDetailCDZSActivity.this, R.layout.item_pathway_point, travels.getTravel_pathway()) {
                            @Override
                            protected void convert(com.example.baocar.widget.recyclerview.base.ViewHolder holder, PathPointBean pathPointBean, int position) {
                                // Waypoints are numbered from 1, so the item at position 2 is
                                // labelled "途径点3".
                                holder.setText(R.id.tv_key_stat, "途径点" + (position + 1));
                                holder.setText(R.id.tv_receive_location_path, pathPointBean.getTravel_from_place());
                            }
                        });
                    }
                }

                holder.setOnClickListener(R.id.tv_order_cycledate, v -> {
                    CalendarDialogFragment2 calendarDialogFragment2 = new CalendarDialogFragment2();
                    Bundle bundle = new Bundle();
                    // The calendar dialog receives the run's cycle dates under "selected" only
                    // when there are some; otherwise its arguments bundle is empty.
                    ArrayList<String> list = dateTravelsBean.getCycle_date();
                    if (list != null && list.size() > 0) {
                        bundle.putStringArrayList("selected", list);
                    }
                    calendarDialogFragment2.setArguments(bundle);
                    calendarDialogFragment2.show(getSupportFragmentManager(), "CalendarDialogFragment2");
                });

                holder.setOnClickListener(R.id.ivIMGJourney, v -> {
                    if (dateTravelsBean.getTravels() != null && !TextUtils.isEmpty(dateTravelsBean.getTravels().getTravel_content_image())) {
                        ImageUtil.showIMAGE(OrderDetailCDZSActivity.this, dateTravelsBean.getTravels().getTravel_content_image());
                    }
                });
            }
        };
    }

    /**
     * Builds rows for cars assigned to a bus group. Unlike the charter and pick/send rows,
     * tracking stays hidden for both car sources, and amounts are shown without the currency
     * suffix.
     */
    private RecyclerView.Adapter getRegularBusCarsAdapter(final List<TaskOrderInfoBean.DataBean.BusOrderCarsBean.DriverCarsBean> driverCars) {
        return new CommonAdapter<TaskOrderInfoBean.DataBean.BusOrderCarsBean.DriverCarsBean>(this, R.layout.item_detail_regularbus_cars, driverCars) {
            @Override
            protected void convert(com.example.baocar.widget.recyclerview.base.ViewHolder holder, final TaskOrderInfoBean.DataBean.BusOrderCarsBean.DriverCarsBean driverCarsBean, int position) {
                if (1 == driverCarsBean.getCar_source()) {
                    holder.setVisible(R.id.ll_con_company, false);
                    holder.setVisible(R.id.rl_con_foreign, false);
                    holder.setVisible(R.id.rl_con_collection, false);
                    holder.setVisible(R.id.rl_con_receipts, true);
                    holder.setVisible(R.id.iv_car_other, false);
                    holder.setVisible(R.id.tv_car_overlay, false);
                } else if (2 == driverCarsBean.getCar_source()) {
                    holder.setVisible(R.id.ll_con_company, true);
                    holder.setVisible(R.id.rl_con_foreign, true);
                    holder.setVisible(R.id.rl_con_collection, true);
                    holder.setVisible(R.id.rl_con_receipts, false);
                    holder.setVisible(R.id.iv_car_other, true);
                    holder.setVisible(R.id.tv_car_overlay, false);
                }

                // As in the other car lists, the last row has no divider.
                if (position == driverCars.size() - 1) {
                    holder.setVisible(R.id.view_line, false);
                } else {
                    holder.setVisible(R.id.view_line, true);
                }

                holder.setText(R.id.tv_driver_name, driverCarsBean.getDriver_name());
                holder.setText(R.id.tv_out_company, driverCarsBean.getOut_company());
                holder.setText(R.id.tv_driver_car, driverCarsBean.getCar_number());
                holder.setText(R.id.tv_foreign_money, driverCarsBean.getForeign_money());
                holder.setText(R.id.tv_collection_money, driverCarsBean.getCollection_money());
                holder.setText(R.id.tv_receipts, driverCarsBean.getMy_collection_money());
                if (TextUtils.isEmpty(driverCarsBean.getRemark_to_driver())) {
                    holder.setText(R.id.tv_driver_tip, "无");
                } else {
                    holder.setText(R.id.tv_driver_tip, driverCarsBean.getRemark_to_driver());
                }

                RecyclerView rvDrivers = holder.getView(R.id.rv_drivers);
                rvDrivers.setLayoutManager(new LinearLayoutManager(OrderDetailCDZSActivity.this));
                List<BusOrderCarsBean.Drivers> vice_drivers = driverCarsBean.getVice_drivers();
                // Co-drivers use the bus bean's own Drivers type, hence the separate
                // getBanDriversAdapter.
                if (vice_drivers != null && vice_drivers.size() > 0) {
                    rvDrivers.setVisibility(View.VISIBLE);
                    rvDrivers.setAdapter(getBanDriversAdapter(position, vice_drivers));
                } else {
                    rvDrivers.setVisibility(View.INVISIBLE);
                }
                holder.setOnClickListener(R.id.iv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The number is dialled as returned, with no emptiness check, unlike the
                        // charter rows.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverCarsBean.getDriver_mobile()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        };
    }

    /**
     * Builds the car rows for both the pick-up and drop-off lists. Unlike the bus rows, it shows
     * the driver status and the commission amounts.
     */
    private RecyclerView.Adapter getCarsAdapter(final List<TaskOrderInfoBean.DataBean.PickOrderCarsBean.DriverCarsBean> driverCars) {
        return new CommonAdapter<TaskOrderInfoBean.DataBean.PickOrderCarsBean.DriverCarsBean>(this, R.layout.item_task_receive_car, driverCars) {
            @Override
            protected void convert(com.example.baocar.widget.recyclerview.base.ViewHolder holder, final TaskOrderInfoBean.DataBean.PickOrderCarsBean.DriverCarsBean carsBean, int position) {
                holder.setText(R.id.tv_driver_status, carsBean.getDriver_status_text());

                int driver_status = carsBean.getDriver_status();
                if (driver_status == 0) {
                    holder.setTextColor(R.id.tv_driver_status, Color.parseColor("#FFA201"));
                } else if (driver_status == 1) {
                    holder.setTextColor(R.id.tv_driver_status, Color.parseColor("#59D16F"));
                } else if (driver_status == 2) {
                    holder.setTextColor(R.id.tv_driver_status, Color.parseColor("#FF0101"));
                }

                holder.setText(R.id.tv_driver_name, carsBean.getDriver_name());

                // Tracking is offered for own cars (source 1) and hidden for source 2; other
                // sources leave the layout defaults.
                if (1 == carsBean.getCar_source()) {
                    holder.setVisible(R.id.ll_con_company, false);
                    holder.setVisible(R.id.rl_con_foreign, false);
                    holder.setVisible(R.id.rl_con_collection, false);
                    holder.setVisible(R.id.rl_con_receipts, true);
                    holder.setVisible(R.id.iv_car_other, false);
                    holder.setVisible(R.id.tv_car_overlay, true);
                } else if (2 == carsBean.getCar_source()) {
                    holder.setVisible(R.id.ll_con_company, true);
                    holder.setVisible(R.id.rl_con_foreign, true);
                    holder.setVisible(R.id.rl_con_collection, true);
                    holder.setVisible(R.id.rl_con_receipts, false);
                    holder.setVisible(R.id.iv_car_other, true);
                    holder.setVisible(R.id.tv_car_overlay, false);
                }

                if (position == driverCars.size() - 1) {
                    holder.setVisible(R.id.view_line, false);
                } else {
                    holder.setVisible(R.id.view_line, true);
                }

                holder.setText(R.id.tv_out_company, carsBean.getOut_company());
                holder.setText(R.id.tv_driver_car, carsBean.getCar_number());
                holder.setText(R.id.tv_foreign_money, carsBean.getForeign_money());
                holder.setText(R.id.tv_collection_money, carsBean.getCollection_money());
                holder.setText(R.id.tv_revenue, carsBean.getCar_revenue_money());
                holder.setText(R.id.tv_receipts, carsBean.getMy_collection_money());
                holder.setText(R.id.tv_customer_commission, carsBean.getCustomer_commission());
                holder.setText(R.id.tv_salesman_commission, carsBean.getSalesman_commission());

                if (TextUtils.isEmpty(carsBean.getRemark_to_driver())) {
                    holder.setText(R.id.tv_driver_tip, "无");
                } else {
                    holder.setText(R.id.tv_driver_tip, carsBean.getRemark_to_driver());
                }

                RecyclerView rvDrivers = holder.getView(R.id.rv_drivers);
                rvDrivers.setLayoutManager(new LinearLayoutManager(OrderDetailCDZSActivity.this));
                List<TaskOrderInfoBean.Drivers> vice_drivers = carsBean.getVice_drivers();
                if (vice_drivers != null && vice_drivers.size() > 0) {
                    rvDrivers.setVisibility(View.VISIBLE);
                    rvDrivers.setAdapter(getReDriversAdapter(position, vice_drivers));
                } else {
                    rvDrivers.setVisibility(View.INVISIBLE);
                }

                holder.setOnClickListener(R.id.tv_car_overlay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same rule as the charter rows: the track screen needs an imei and a
                        // started trip.
                        if (TextUtils.isEmpty(carsBean.getImei())) {
                            ToastUtils.showMessageShort("此车辆未安装跟踪设备");
                        } else {
                            if (carsBean.getStarted() == 0) {
                                ToastUtils.showMessageShort("行程未开始，没有行车轨迹");
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("order_car_id", String.valueOf(carsBean.getId()));
                            startActivity(CarOverlayActivity.class, bundle);
                        }
                    }
                });

                holder.setOnClickListener(R.id.iv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + carsBean.getDriver_mobile()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        };
    }

    /**
     * Waypoint rows shared by the pick-up and drop-off sections, labelled from 1 upward in list
     * order.
     */
    private CommonAdapter getPathAdapter(final List<TaskOrderInfoBean.DataBean.PickOrderCarsBean.TravelsBean.TravelPathwayBean> travel_pathway) {
        return new CommonAdapter<TaskOrderInfoBean.DataBean.PickOrderCarsBean.TravelsBean.TravelPathwayBean>(this, R.layout.item_pathway_point, travel_pathway) {
            @Override
            protected void convert(com.example.baocar.widget.recyclerview.base.ViewHolder holder, TaskOrderInfoBean.DataBean.PickOrderCarsBean.TravelsBean.TravelPathwayBean travelPathwayBean, int position) {
                holder.setText(R.id.tv_key_stat, "途径点" + (position + 1));
                holder.setText(R.id.tv_receive_location_path, travelPathwayBean.getTravel_from_place());
            }
        };
    }

    /**
     * 查看图片
     *
     * @param mImageUrl url
     */
    private void showIMAGE(String mImageUrl) {
        // Opens the full-screen viewer with the URL and a start position. x is always 0 and y is
        // the top of the visible window frame; for example, a frame.top of 72 gives y = 72.
        Intent intent = new Intent(OrderDetailCDZSActivity.this, ImagesDetailActivity.class);
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        int[] location = new int[2];
        location[1] += statusBarHeight;

        Bundle bundle = new Bundle();
        bundle.putString("INTENT_IMAGE_URL_TAG", mImageUrl);
        bundle.putInt("INTENT_IMAGE_X_TAG", location[0]);
        bundle.putInt("INTENT_IMAGE_Y_TAG", location[1]);
        intent.putExtras(bundle);
        startActivity(intent);
        // Zero enter and exit animations, so the switch to the image viewer happens without a
        // transition.
        overridePendingTransition(0, 0);

    }

    /**
     * Co-driver rows for bus cars: a fixed label, the name and a dial button. The two adapters
     * below do the same for the other two Drivers bean types.
     */
    private RecyclerView.Adapter getBanDriversAdapter(final int position, final List<BusOrderCarsBean.Drivers> drivers) {
        return new CommonAdapter<BusOrderCarsBean.Drivers>(this, R.layout.item_drivers_order_detail, drivers) {
            @Override
            protected void convert(com.example.baocar.widget.recyclerview.base.ViewHolder holder, final BusOrderCarsBean.Drivers drivers, int position) {

                holder.setText(R.id.tv_left_name, "副班司机");
                holder.setText(R.id.tv_driver_name, drivers.getDriver_name());
                holder.setOnClickListener(R.id.iv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + drivers.getDriver_mobile()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        };
    }

    /**
     * Co-driver rows for pick-up and drop-off cars; same layout and behaviour as the bus variant.
     */
    private RecyclerView.Adapter getReDriversAdapter(final int position, final List<TaskOrderInfoBean.Drivers> drivers) {
        return new CommonAdapter<TaskOrderInfoBean.Drivers>(this, R.layout.item_drivers_order_detail, drivers) {
            @Override
            protected void convert(com.example.baocar.widget.recyclerview.base.ViewHolder holder, final TaskOrderInfoBean.Drivers driversBean, int position) {
                holder.setText(R.id.tv_left_name, "副班司机");
                holder.setText(R.id.tv_driver_name, driversBean.getDriver_name());
                holder.setOnClickListener(R.id.iv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driversBean.getDriver_mobile()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        };
    }

    /**
     * Co-driver rows for charter cars; same layout and behaviour as the other two variants.
     */
    private RecyclerView.Adapter getDriversAdapter(final int position, final List<TaskOrderInfoBean.DataBean.OrderCarsBean.Drivers> drivers) {
        return new CommonAdapter<TaskOrderInfoBean.DataBean.OrderCarsBean.Drivers>(this, R.layout.item_drivers_order_detail, drivers) {
            @Override
            protected void convert(com.example.baocar.widget.recyclerview.base.ViewHolder holder, final TaskOrderInfoBean.DataBean.OrderCarsBean.Drivers driversBean, int position) {
                holder.setText(R.id.tv_left_name, "副班司机");
                holder.setText(R.id.tv_driver_name, driversBean.getDriver_name());
                holder.setOnClickListener(R.id.iv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driversBean.getDriver_mobile()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        };
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cdms_orderdetail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                //编辑
                motifyOrder();
                break;
            case R.id.btn_delete:
                //删除订单
                deleteOrder();
                break;
            case R.id.ivIMGJourney:
                // The image opens only for an "http" URL, and only once the order has loaded.
                if (mOrderInfo != null && !TextUtils.isEmpty(mOrderInfo.getTravel_content_image()) && mOrderInfo.getTravel_content_image().startsWith("http")) {
                    ImageUtil.showIMAGE(OrderDetailCDZSActivity.this, mOrderInfo.getTravel_content_image());
                }
                break;
            case R.id.btn_done_mession:
                finishTask();
                break;
            case R.id.tvMotifyConfirmPayment:
                // Uses order_id as last read from the intent in getRequestParams.
                ConfirmPaymentActivity.intentTo(this, order_id);
                break;
            default:
                break;
        }
    }

    /**
     * 完成任务
     */
    private void finishTask() {
        // can_edit 0 shows a toast, 1 asks for confirmation, and any other value does nothing. The
        // request is keyed by order_num, not order id. Nothing happens before the order has loaded.
        if (mOrderInfo == null) return;
        int can_edit = mOrderInfo.getCan_edit();
        if (can_edit == 0) {//过期不可操作
            ToastUtils.showMessageShort("订单已已过期或者已结款，不可操作!");
        } else if (can_edit == 1) {
            new DialogBuilder.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("确定结束该任务？")
                    .setDeleteDes("取消")
                    .setCommitDes("确定")
                    .isCancle(true)
                    .setCommitListener(() -> {
                        // The order is checked again when the user confirms, because a reload
                        // while the dialog is open can replace mOrderInfo; the request uses that
                        // latest copy.
                        if (mOrderInfo != null) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("order_num", mOrderInfo.getOrder_num());
                            orderDetailPresenter.finishTask(map);
                        }
                    })
                    .build();
        }
    }

    /**
     * Editing is allowed only when can_edit is 1. The editor is chosen by order type (1 charter, 2
     * pick/send, 3 regular bus, anything else the charter editor) and receives the order id.
     * can_edit 0 shows a toast; other values do nothing.
     */
    private void motifyOrder() {
        if (mOrderInfo != null) {
            int canEdit = mOrderInfo.getCan_edit();
            if (canEdit == 0) {//过期不可操作
                ToastUtils.showMessageShort("订单已已过期或者已结款，不可操作!");
            } else if (canEdit == 1) {
                Intent intent = new Intent();
                if (1 == mOrderInfo.getOrder_type()) {
                    intent.setClass(this, AddTaskActivity.class);
                } else if (2 == mOrderInfo.getOrder_type()) {
                    intent.setClass(this, AddReceiveSendTaskActivity.class);
                } else if (3 == mOrderInfo.getOrder_type()) {
                    intent.setClass(this, AddRegualrBusTaskActivity.class);
                } else {
                    intent.setClass(this, AddTaskActivity.class);
                }

                intent.putExtra("order_id", String.valueOf(mOrderInfo.getId()));
                startActivity(intent);
            }
        }
    }

    /**
     * A positive deleted_at leads, after confirmation, to presenter.deleteOrder; otherwise
     * can_cancel decides: 0 shows a toast and 1 asks to confirm and then calls presenter.delOrder.
     * Both send the order id, and nothing happens before the order has loaded.
     */
    private void deleteOrder() {
        if (mOrderInfo != null) {
            if (mOrderInfo.getDeleted_at() > 0) {
                new DialogBuilder.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("确定删除该任务？")
                        .setDeleteDes("取消")
                        .setCommitDes("确定")
                        .isCancle(true)
                        .setCommitListener(() -> {
                            // As in finishTask, the id is read when the user confirms, not when
                            // the dialog was built.
                            if (mOrderInfo != null) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("order_id", String.valueOf(mOrderInfo.getId()));
                                orderDetailPresenter.deleteOrder(map);
                            }
                        })
                        .build();
            } else {
                int can_cancel = mOrderInfo.getCan_cancel();
                if (can_cancel == 0) {
                    ToastUtils.showMessageShort("订单已过期或者已结款，不可操作!");
                } else if (can_cancel == 1) {
                    new DialogBuilder.Builder(this)
                            .setTitle("温馨提示")
                            .setMessage("确定取消该任务？")
                            .setDeleteDes("取消")
                            .setCommitDes("确定")
                            .isCancle(true)
                            .setCommitListener(() -> {
                                if (mOrderInfo != null) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("order_id", String.valueOf(mOrderInfo.getId()));
                                    orderDetailPresenter.delOrder(map);
                                }
                            })
                            .build();
                }
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mShareAction != null) {
            mShareAction.close();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
    }
}
