/*
 * Shows one customer company's bills on three pages, all, settled and unsettled, each a fragment
 * built from the customer_id passed in the Intent. The search box, the date filter event, the
 * Enter key, the confirm button and tab changes all feed the same shared state (searchContent,
 * start_time, end_time and currentPosition) into the fragment for the current page. The share
 * buttons ask the server for a share link built from that same filter state and hand the result to
 * CdShare. initData must run first: it reads the Intent, builds the fragment list, then calls
 * initView, which registers with EventBus (undone in onDestroy) and wires up the pager and tabs.
 */
package com.like.cdxm.bills.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview_wbj.builder.TimePickerBuilder;
import com.bigkoo.pickerview_wbj.listener.OnTimeSelectListener;
import com.example.baocar.app.AppApplication;
import com.example.baocar.bean.ShareBean;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.utils.DisplayUtil;
import com.example.baocar.utils.LogUtil;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.ClearEditText;
import com.example.baocar.widget.LoadingDialog;
import com.like.cdxm.R;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.bills.adapter.BillFragmentAdapter;
import com.like.cdxm.bills.bean.BillDetailSearchFliterBean;
import com.like.cdxm.bills.ui.detail.AllBillDetailFragment;
import com.like.cdxm.bills.ui.detail.HasBillDetailFragment;
import com.like.cdxm.bills.ui.detail.NotBillDetailFragment;
import com.like.cdxm.common.base.BaseActivity;
import com.like.cdxm.di.component.AppComponent;
import com.like.cdxm.dispatch.tools.ACache;
import com.like.cdxm.dispatch.ui.activity.AddTaskActivity;
import com.like.cdxm.share.CdPlatform;
import com.like.cdxm.share.CdShare;
import com.like.cdxm.share.CdShareImage;
import com.like.cdxm.share.CdShareListener;
import com.like.cdxm.share.CdShareParamsWebPage;
import com.like.cdxm.utils.AppKeyBoardMgr;
import com.like.cdxm.widget.GuideDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 联票详单
 */

public class BillDetailActivity extends BaseActivity implements View.OnClickListener, ClearEditText.ClearCallBack {

    /**
     * Log tag used only by the LogUtil calls in selectedDate.
     */
    private static final String TAG = "BillDetailActivity1";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_share)
    TextView tv_share;

    //过滤布局
    @BindView(R.id.et_customer)
    ClearEditText et_customer;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.ll_time_filter)
    LinearLayout ll_time_filter;
    @BindView(R.id.iv_time_clear)
    ImageView iv_time_clear;
    @BindView(R.id.tv_1)
    TextView tv_1;

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Pages in pager order: index 0 all, 1 settled, 2 unsettled. This order must match the
     * currentPosition branches below and the bill_status mapping in requestData.
     */
    private List<Fragment> fragments;
    /**
     * Index of the page on screen, starting at 0. It is updated by onPageSelected and by tab taps,
     * and it decides which fragment gets each query and which bill_status a share request sends.
     */
    private int currentPosition;
    private BillFragmentAdapter billFragmentAdapter;
    private AllBillDetailFragment allBillDetailFragment;
    private HasBillDetailFragment hasBillDetailFragment;
    private NotBillDetailFragment notBillDetailFragment;

    /**
     * Taken from the "customer_id" extra, default 0. It is passed to all three fragment factories
     * and to the share request.
     */
    private int customer_id;//公司 id
    private String company_name;//公司名称
    private String name;//客户名称
    private String mobile;//客户手机号
    /**
     * An empty string means that side of the date range is unbounded. Both values are replaced by
     * each BillDetailSearchFliterBean event and sent unchanged to the fragments and the share
     * request.
     */
    private String start_time = "";
    private String end_time = "";
    /**
     * Keyword last handed to a fragment. Most paths re-read it from et_customer just before use;
     * clearCallBack sets it to an empty string.
     */
    private String searchContent;//搜索的内容

    @Override
    protected int getLayoutId() {
        return R.layout.bill_detail;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * Marked for API 17 because it calls initView, which reaches setTabPadding and its
     * LayoutParams.setMarginStart/End calls.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setToolBar(toolbar);
        // Title comes from the "company_name" extra, the same value stored in company_name below.
        toolbar_title.setText(getIntent().getStringExtra("company_name"));
        tv_add.setText("新增");
        tv_add.setTextColor(getResources().getColor(R.color.color_theme_cdzs));
        tv_add.setTextSize(16);
        tv_add.setVisibility(View.VISIBLE);
        // The listener reads customer_id, company_name, name and mobile when it is clicked, so it
        // sees the values assigned further down in this method even though it is registered before
        // them.
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BillDetailActivity.this, AddTaskActivity.class);
                intent.putExtra("isForeignIn", true);//联票业务
                // customer_id is sent as text, so a missing extra arrives as "0".
                intent.putExtra("customer_id", String.valueOf(customer_id));//公司ID
                intent.putExtra("custom_company", company_name);//公司名称
                intent.putExtra("custom_name", name);//客户名称
                intent.putExtra("custom_mobile", mobile);//客户手机号
                startActivity(intent);
            }
        });

        //分享
        tv_share.setText("分享");
        tv_share.setTextColor(getResources().getColor(R.color.color_theme_cdzs));
        tv_share.setTextSize(16);
        tv_share.setVisibility(View.VISIBLE);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bottom sheet holding the share icons. Each icon starts requestData with its
                // target (0 or 1) and then closes the sheet at once; the loading dialog covers the
                // wait.
                final DialogPlus dialog = DialogPlus.newDialog(BillDetailActivity.this)
                        .setContentHolder(new ViewHolder(R.layout.youmeng_share))
                        .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setGravity(Gravity.BOTTOM)
                        .setCancelable(true)
                        .create();
                dialog.show();
                ImageButton share_icon = (ImageButton) dialog.findViewById(R.id.share_icon);//微信
                ImageButton share_icon_friend = (ImageButton) dialog.findViewById(R.id.share_icon_friend);//朋友圈
                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);//关闭
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                share_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData(0);
                        dialog.dismiss();
                    }
                });
                share_icon_friend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData(1);
                        dialog.dismiss();
                    }
                });
            }
        });

        // Missing string extras stay null and are forwarded as null to AddTaskActivity.
        customer_id = getIntent().getIntExtra("customer_id", 0);
        company_name = getIntent().getStringExtra("company_name");
        name = getIntent().getStringExtra("name");
        mobile = getIntent().getStringExtra("mobile");
        //fragment
        fragments = new ArrayList<>();
        // The fields start out null, so on this first run all three fragments are created, each
        // bound to the same customer_id.
        if (allBillDetailFragment == null) {
            allBillDetailFragment = AllBillDetailFragment.newInstance(customer_id);
        }
        if (hasBillDetailFragment == null) {
            hasBillDetailFragment = HasBillDetailFragment.newInstance(customer_id);
        }
        if (notBillDetailFragment == null) {
            notBillDetailFragment = NotBillDetailFragment.newInstance(customer_id);
        }
        fragments.add(allBillDetailFragment);
        fragments.add(hasBillDetailFragment);
        fragments.add(notBillDetailFragment);

        // tv_confirm, ll_time_filter and iv_time_clear all go through this activity's onClick,
        // which tells them apart by view id.
        tv_confirm.setOnClickListener(this);


        //设置 ClearEditText 接口回调
        et_customer.setClearCallBack(this);
        ll_time_filter.setOnClickListener(this);
        iv_time_clear.setOnClickListener(this);
        // Returning false lets the edit text still handle the key itself after searchData has run.
        et_customer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    searchData();
                }
                return false;
            }
        });
        // Must come after the fragments list is filled, because the adapter and the offscreen
        // limit read it.
        initView();

    }

    /**
     * Requests a share link for the current filters and shares it as a web page. type 0 targets
     * CdPlatform.WeChatFriend and 1 targets CdPlatform.WeChatCircle; any other value just closes
     * the loading dialog when the response arrives.
     */
    private void requestData(final int type) {
        LoadingDialog.showDialogForLoading(BillDetailActivity.this);
        // A fresh service instance for the share API is created on each call.
        Api_XCMS mobileService = RetrofitClient.getInstance(AppApplication.getAppContext(), "https://newapi.service.example/")
                .create(Api_XCMS.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "bill");
        map.put("customer_id", customer_id);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        // Page 0 sends no bill_status, so the link covers every bill. Page 1 (settled) sends 2 and
        // page 2 (unsettled) sends 1, so the server codes run opposite to the page indexes.
        if (currentPosition == 1) {
            //已结算
            map.put("bill_status", 2);
        } else if (currentPosition == 2) {
            //未结算
            map.put("bill_status", 1);
        }
        // Read straight from the edit text and trimmed, not from searchContent, so text typed but
        // not yet searched is included.
        map.put("keywords", et_customer.getText().toString().trim());


        // The map step returns its input unchanged. Threading comes only from
        // RetrofitClient.schedulersTransformer applied through compose.
        mobileService.getShareUrl("create", map)
                .map(new Function<ShareBean, ShareBean>() {
                    @Override
                    public ShareBean apply(ShareBean response) throws Exception {
                        return response;
                    }
                }).compose(RetrofitClient.schedulersTransformer)
                .subscribe(new Observer<ShareBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShareBean response) {
                        // The loading dialog closes before the status is checked. Any status other
                        // than 200 shows the server's message instead of sharing.
                        LoadingDialog.cancelDialogForLoading();
                        if (response.getStatus_code() == 200) {//200成功
                            CdShareParamsWebPage.Builder builder = new CdShareParamsWebPage.Builder();
                            builder.setTitle(response.getData().getWechat_share_title());
                            builder.setTargetUrl(response.getData().getWechat_share_url());
                            builder.setContent(response.getData().getWechat_share_content());
                            // A thumbnail is attached only when the response has an image; title,
                            // URL and content are passed as given.
                            if (response.getData().getWechat_share_image() != null) {
                                builder.setThumb(new CdShareImage(response.getData().getWechat_share_image()));
                            }
                            if (type == 0) {//微信好友
                                CdShare.getInstance().share(BillDetailActivity.this, CdPlatform.WeChatFriend, builder.build(), new CdShareListener() {
                                    @Override
                                    public void onStart(CdPlatform platform) {
                                    }

                                    @Override
                                    public void onSucceed(CdPlatform platform) {
                                        Toast.makeText(BillDetailActivity.this, "分享成功", Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onError(CdPlatform platform, Throwable t) {
                                        Toast.makeText(BillDetailActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onCancel(CdPlatform platform) {
                                        ToastUtils.showMessageLong("取消分享");
                                    }
                                });
                            } else if (type == 1) {//微信朋友圈
                                CdShare.getInstance().share(BillDetailActivity.this, CdPlatform.WeChatCircle, builder.build(), new CdShareListener() {
                                    @Override
                                    public void onStart(CdPlatform platform) {
                                    }

                                    @Override
                                    public void onSucceed(CdPlatform platform) {
                                        Toast.makeText(BillDetailActivity.this, "分享成功", Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onError(CdPlatform platform, Throwable t) {
                                        Toast.makeText(BillDetailActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onCancel(CdPlatform platform) {
                                        ToastUtils.showMessageLong("取消分享");
                                    }
                                });
                            }
                        } else {
                            ToastUtils.showMessageLong(response.getMessage().toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport failure the message toast is shown first, then the
                        // loading dialog closes.
                        ToastUtils.showMessageLong(e.getMessage().toString());
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Registers for filter events, attaches the adapter to the pager, replaces the tab views with
     * custom ones, and picks the starting page.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initView() {
        // Paired with the unregister in onDestroy; onMessageEvent receives date filter events only
        // while this activity is registered.
        EventBus.getDefault().register(this);
        billFragmentAdapter = new BillFragmentAdapter(this, getSupportFragmentManager(), fragments);
        // The limit equals the page count, 3, so all three fragments stay alive and keep their
        // data while the user swipes.
        mViewPager.setOffscreenPageLimit(fragments.size());// 多缓存几个页面
        mViewPager.setAdapter(billFragmentAdapter);
        // Each swipe or selection records currentPosition and reloads that page with the current
        // keyword and dates. Pages 0 and 1 use requestData; page 2 uses selectData.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                searchContent = et_customer.getText().toString();
                if (position == 0) {
                    //全部
                    allBillDetailFragment.requestData(searchContent, start_time, end_time);
                } else if (position == 1) {
                    hasBillDetailFragment.requestData(searchContent, start_time, end_time);
                } else if (position == 2) {
                    notBillDetailFragment.selectData(searchContent, start_time, end_time);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // One tab is created per adapter page, so the loop below runs over three tabs.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // Each tab gets the adapter's custom view. Its container is tagged with the tab index
            // and given mTabOnClickListener, so a tap reloads data as well as switching tabs.
            tab.setCustomView(billFragmentAdapter.getTabView(i));
            if (tab != null) {
                View parent = (View) tab.getCustomView().getParent();
                parent.setTag(i);
                parent.setOnClickListener(mTabOnClickListener);
            }

        }
        // Set by hand because TabListener is added only on the next line and would not see the
        // first tab's initial selection.
        mTabLayout.getTabAt(0).getCustomView().setSelected(true);//选中第一个
        mTabLayout.addOnTabSelectedListener(new TabListener());
        setTabPadding();
        // The starting page comes from the "position" extra, default 0. It must be 0 to 2 to match
        // the page list.
        mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0));//打开时的页签
    }

    /**
     * Tab tap handler. The Integer tag set in initView or setTabLayout gives the index; it updates
     * currentPosition, reloads that page's fragment, then selects the tab so the pager follows.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            searchContent = et_customer.getText().toString();
            int i = (int) v.getTag();
            currentPosition = i;
            if (i == 0) {
                //全部
                allBillDetailFragment.requestData(searchContent, start_time, end_time);
            } else if (i == 1) {
                hasBillDetailFragment.requestData(searchContent, start_time, end_time);
            } else if (i == 2) {
                notBillDetailFragment.selectData(searchContent, start_time, end_time);
            }
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.select();
            }
        }
    };

    /**
     * 刷新Activity数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BillDetailSearchFliterBean event) {

        // Main-thread handler for date filter events. searchType 1 puts tv_1 back in its default
        // accent color; any other type shows the theme color. Either way both bounds then take the
        // event's values, the keyboard closes, and the current page reloads.
        if (1 == event.getSearchType()) {//全部
            start_time = "";
            end_time = "";
            tv_1.setTextColor(getResources().getColor(R.color.colorAccent));//默认时间筛选条件文字的颜色
        } else {
            tv_1.setTextColor(getResources().getColor(R.color.color_theme_cdzs));
        }

        // Overwrites the blanks set above, so with searchType 1 and empty event times the range is
        // still unbounded.
        start_time = event.getStart_time();
        end_time = event.getEnd_time();
        //关闭软键盘
        AppKeyBoardMgr.closeKeybord(et_customer, this);

        searchContent = et_customer.getText().toString();
        if (currentPosition == 0) {
            //全部
            allBillDetailFragment.requestData(searchContent, start_time, end_time);
        } else if (currentPosition == 1) {
            hasBillDetailFragment.requestData(searchContent, start_time, end_time);
        } else if (currentPosition == 2) {
            notBillDetailFragment.selectData(searchContent, start_time, end_time);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView, so no events reach this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示引导图
     *
     * @param key
     */
    private void showGuideBill(String key) {
        // Shows the guide images only when nothing non-empty is cached under key. Otherwise it
        // passes six drawables, in order, together with the key to GuideDialog.
        String isShow = ACache.get(this).getAsString(key);
        if (!TextUtils.isEmpty(isShow)) return;
        ArrayList<Integer> imgs = new ArrayList<>();
        imgs.clear();
        imgs.add(R.drawable.bill_guide_1);
        imgs.add(R.drawable.bill_guide_2);
        imgs.add(R.drawable.bill_guide_3);
        imgs.add(R.drawable.bill_guide_5);
        imgs.add(R.drawable.bill_guide_7);
        imgs.add(R.drawable.bill_guide_9);
        GuideDialog.instanceGuideDialog(imgs, key).show(getSupportFragmentManager(), BillDetailActivity.class.getSimpleName());
    }

    /**
     * Handles the filter views registered in initData. The time filter opens
     * BillDetailSearchDateDialog seeded with the current bounds.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time_filter://时间过滤
                BillDetailSearchDateDialog dateDialog = BillDetailSearchDateDialog.newInstance(start_time, end_time);
                dateDialog.show(getSupportFragmentManager(), "BillDetailSearchDateDialog");
                break;
            case R.id.iv_time_clear://清除时间过滤
                Integer tag = (Integer) iv_time_clear.getTag();
                break;
            case R.id.tv_confirm:
                //关闭软键盘
                AppKeyBoardMgr.hideKeybord(et_customer);
                // searchData reads et_customer again without trimming, so the value it sends is
                // untrimmed.
                searchContent = et_customer.getText().toString().trim();
                searchData();
                break;
        }
    }

    /**
     * 清空回调
     */
    @Override
    public void clearCallBack() {
        // Called by ClearEditText when its text is cleared. It reloads the current page with an
        // empty keyword and keeps the date bounds.
        searchContent = "";
        if (currentPosition == 0) {
            //全部
            allBillDetailFragment.requestData(searchContent, start_time, end_time);
        } else if (currentPosition == 1) {
            hasBillDetailFragment.requestData(searchContent, start_time, end_time);
        } else if (currentPosition == 2) {
            notBillDetailFragment.selectData(searchContent, start_time, end_time);
        }
    }

    /**
     * 搜索数据
     */
    public void searchData() {
        //关闭软键盘
        AppKeyBoardMgr.closeKeybord(et_customer, this);
        // Closes the keyboard, takes the raw text from the edit text, and sends it with the date
        // bounds to the current page's fragment. Page 2's fragment uses selectData instead of
        // requestData.
        searchContent = et_customer.getText().toString();
        if (currentPosition == 0) {
            //全部
            allBillDetailFragment.requestData(searchContent, start_time, end_time);
        } else if (currentPosition == 1) {
            hasBillDetailFragment.requestData(searchContent, start_time, end_time);
        } else if (currentPosition == 2) {
            notBillDetailFragment.selectData(searchContent, start_time, end_time);
        }
    }

    /**
     * @Description 标题栏
     */
    public void setTabLayout(String settledAmount,String unsettledAmount) {
        // Rebuilds the three tab views with new titles: tab 0 reads "全部" with no amount, and tabs
        // 1 and 2 append the amount, so "12.5" becomes "(12.5元)". For each tab it detaches the old
        // custom view, re-tags the container, attaches the new view, sizes the indicator to the
        // title width and colors it by selection.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                // The container is captured before the old view is removed, so it can still be
                // tagged and given the tap listener afterwards.
                View parent = (View) tab.getCustomView().getParent();
                ViewParent viewParent = tab.getCustomView().getParent();//移除添加的时候生成的大的viewgroup
                if (viewParent != null) {
                    ViewGroup parentGroup = (ViewGroup) viewParent;
                    parentGroup.removeView(tab.getCustomView());
                }
                parent.setTag(i);
                parent.setOnClickListener(mTabOnClickListener);

                if (i == 0) {
                    // findViewById on the container below finds the indicator and ll_root inside
                    // the view attached here.
                    mTabLayout.getTabAt(0).setCustomView(billFragmentAdapter.setPageTitle(0, "全部", ""));
                    final View view = parent.findViewById(R.id.tab_item_indicator);
                    LinearLayout ll_root = parent.findViewById(R.id.ll_root);
                    int width = ll_root.getWidth();
                    // Width is 0 when the view has not been laid out yet. measure(0, 0) passes
                    // UNSPECIFIED specs, so the measured width is the content's natural width.
                    if (width == 0) {
                        ll_root.measure(0, 0);//这个居然为0？
                        width = ll_root.getMeasuredWidth();
                    }
                    final ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.width = width;
                    view.setLayoutParams(params);
                    // Same color and visibility rules as TabListener: the selected tab shows a
                    // theme-colored bar, the others hide a grey one.
                    if (tab.isSelected()) {
                        view.setBackgroundColor(getResources().getColor(R.color.color_theme_cdzs));//App主主题色
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setBackgroundColor(Color.parseColor("#FF555555"));
                        view.setVisibility(View.INVISIBLE);
                    }
                } else if (i == 1) {
                    mTabLayout.getTabAt(1).setCustomView(billFragmentAdapter.setPageTitle(1, "已结", "(" + settledAmount + "元)"));
                    final View view = parent.findViewById(R.id.tab_item_indicator);
                    LinearLayout ll_root = parent.findViewById(R.id.ll_root);
                    int width = ll_root.getWidth();
                    if (width == 0) {
                        ll_root.measure(0, 0);//这个居然为0？
                        width = ll_root.getMeasuredWidth();
                    }
                    final ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.width = width;
                    view.setLayoutParams(params);
                    if (tab.isSelected()) {
                        view.setBackgroundColor(getResources().getColor(R.color.color_theme_cdzs));//App主主题色
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setBackgroundColor(Color.parseColor("#FF555555"));
                        view.setVisibility(View.INVISIBLE);
                    }
                } else if (i == 2) {
                    mTabLayout.getTabAt(2).setCustomView(billFragmentAdapter.setPageTitle(2, "未结", "(" + unsettledAmount + "元)"));
                    final View view = parent.findViewById(R.id.tab_item_indicator);
                    LinearLayout ll_root = parent.findViewById(R.id.ll_root);
                    int width = ll_root.getWidth();
                    if (width == 0) {
                        ll_root.measure(0, 0);//这个居然为0？
                        width = ll_root.getMeasuredWidth();
                    }
                    final ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.width = width;
                    view.setLayoutParams(params);
                    if (tab.isSelected()) {
                        view.setBackgroundColor(getResources().getColor(R.color.color_theme_cdzs));//App主主题色
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setBackgroundColor(Color.parseColor("#FF555555"));
                        view.setVisibility(View.INVISIBLE);
                    }
                }

            }
        }
    }

    /**
     * Through reflection, reads TabLayout's private mTabStrip LinearLayout and gives each tab zero
     * padding, weight 1 with width 0, and -10dp start and end margins. With three tabs each gets a
     * third of the strip before the margins make neighbours overlap. If the field is missing, the
     * exception is printed and the tabs keep their default layout.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void setTabPadding() {
        Class<?> tabLayout = mTabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = null;
            ll_tab = (LinearLayout) tabStrip.get(mTabLayout);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(DisplayUtil.dip2px(-10));
                params.setMarginEnd(DisplayUtil.dip2px(-10));
                child.setLayoutParams(params);
                child.invalidate();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    /**
     * 日期
     */
    private void selectedDate() {
        // Opens a month and year picker. It starts at today, and the range runs from the first day
        // of 2017 to one year after today.
        AppKeyBoardMgr.hideKeybord(et_customer);

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = format.format(new Date());

        int year = startDate.get(Calendar.YEAR);
        int month = startDate.get(Calendar.MONTH);
        int day = startDate.get(Calendar.DAY_OF_MONTH);
        LogUtil.e(TAG, "year:" + year + "|month:" + month);
        startDate.set(2017, Calendar.JANUARY, 1);
        selectedDate.set(year, month, day);
        // Calendar.MONTH is zero-based and is passed back unchanged, so if today is year Y, month
        // M, day D, the end is Y+1, M, D.
        endDate.set(year + 1, month, day);
        LogUtil.e(TAG, "selectedDate:" + format.format(selectedDate.getTime()));
        LogUtil.e(TAG, "startDate:" + format.format(startDate.getTime()));
        LogUtil.e(TAG, "endDate:" + format.format(endDate.getTime()));
        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat mformat = new SimpleDateFormat("yyyy年MM月");
                String dateStr = mformat.format(date);
                tv_1.setText(dateStr);
                tv_1.setTextColor(getResources().getColor(R.color.color_theme_cdzs));//App主主题色
                iv_time_clear.setImageResource(R.drawable.ic_close);
                iv_time_clear.setTag(R.drawable.ic_close);//设置Tag为有值
                searchData();

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})//只显示年月
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setCancelColor(0xFF999999)
                .setSubmitColor(0xFF0DB592)
                .setSubCalSize(16)//确定和取消文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(0xFF333333)//标题文字颜色
                .setTitleBgColor(0xFFF5F5F5)//标题背景颜色
                .setDividerColor(Color.LTGRAY)//分割线颜色
                .setTextColorCenter(0xFF555555)//设置选中项的颜色
                .setLineSpacingMultiplier(2.2f)//设置两横线之间的间隔倍数
                .setTextColorOut(0xFF888888)//设置没被选中此项的文字颜色
                .setBgColor(0xFFFFFFFF)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

        pvTime.show();
    }

    /**
     * Shows the theme-colored indicator on the newly selected tab and hides it on the tab that
     * lost selection; reselecting does nothing. It needs each tab's custom view to contain
     * tab_item_indicator, as set in initView and setTabLayout.
     */
    public class TabListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View view = tab.getCustomView().findViewById(R.id.tab_item_indicator);
            view.setVisibility(View.VISIBLE);
            view.setBackgroundColor(getResources().getColor(R.color.color_theme_cdzs));//App主主题色
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View view = tab.getCustomView().findViewById(R.id.tab_item_indicator);
            view.setVisibility(View.INVISIBLE);
            view.setBackgroundColor(Color.parseColor("#FF555555"));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }
}
