/*
 * Sets up the home screen. ButterKnife binds the tab bar, pager and avatar, then nine titled
 * fragments go into a ViewPager, and TabLayout builds one tab per page, each given a custom view
 * from the adapter. The title bar filter forwards to the visible page when it is a
 * SchedualFragment or AllTaskFragment. Call permission is requested through
 * MainActivity_CDXMPermissionsDispatcher at creation, and permission results are forwarded to it.
 * The denied and never-ask handlers only toast.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.example.baocar.ui.home.fragment.MainTab.RideTab.FreeRideDriverFragment;
import com.example.baocar.ui.home.fragment.MainTab.RideTab.FreeRidePassengerFragement;
import com.example.baocar.ui.journey.fragment.JourneyDriverFragment;
import com.example.baocar.utils.ToastUtils;
import com.like.cdxm.R;
import com.like.cdxm.bills.ui.AllTaskFragment;
import com.like.cdxm.bills.ui.RevenueFrgment;
import com.like.cdxm.bills.ui.TimeBillFragment;
import com.like.cdxm.bills.ui.fragment.CustomRevenueFragment;
import com.like.cdxm.car.ui.fragment.NewBillFragment;
import com.like.cdxm.dispatch.adapter.ViewPagerAdapter;
import com.like.cdxm.dispatch.ui.fragment.SchedualFragment;
import com.like.cdxm.login.ui.HomeManagerActivity2;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 首页：顶部标签 + 各功能页
 */
public class MainActivity_CDXM extends AppCompatActivity {

    @BindView(R.id.stl_home_tab)
    TabLayout stlHomeTab;
    @BindView(R.id.vp_home_pagers)
    ViewPager vpHomePagers;
    @BindView(R.id.iv_header_user)
    ImageView ivHeaderUser;

    private Unbinder unbinder;
    private ViewPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_cdxm);
        // Must follow setContentView, since binding looks up views in the content; the unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
        initPagers();
        findViewById(R.id.tv_home_fliter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toFliter();
            }
        });
        // Inside the lambda, this is the activity, so the intent starts from the activity's own
        // context.
        ivHeaderUser.setOnClickListener(v -> startActivity(new Intent(this, HomeManagerActivity2.class)));
        // 列表里的拨号需要打电话权限
        MainActivity_CDXMPermissionsDispatcher.showCallPhoneWithPermissionCheck(this);
    }

    /**
     * Page order fixes tab order: index 0 is the schedule page, and the filter lookup relies on
     * the index of the current page.
     */
    private void initPagers() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(page(new SchedualFragment(), "调度"));
        fragments.add(page(new AllTaskFragment(), "任务"));
        fragments.add(page(new TimeBillFragment(), "账单"));
        fragments.add(page(new NewBillFragment(), "客户账单"));
        fragments.add(page(new CustomRevenueFragment(), "营收"));
        fragments.add(page(new RevenueFrgment(), "收支"));
        fragments.add(page(new JourneyDriverFragment(), "行程"));
        fragments.add(page(new FreeRideDriverFragment(), "顺风车"));
        fragments.add(page(new FreeRidePassengerFragement(), "乘客"));
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        // An offscreen limit equal to the page count, 9, keeps every page alive once created, so
        // switching tabs does not recreate fragments.
        vpHomePagers.setOffscreenPageLimit(fragments.size());
        vpHomePagers.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, so the loop below runs over the same count as the
        // fragment list.
        stlHomeTab.setupWithViewPager(vpHomePagers);
        for (int i = 0; i < stlHomeTab.getTabCount(); i++) {
            // getTabAt is non-null for every index below getTabCount, and the custom view replaces
            // the default tab content.
            stlHomeTab.getTabAt(i).setCustomView(pagerAdapter.getTabItemView(i));
        }
    }

    /**
     * 标题栏"筛选"：打开当前页的筛选
     */
    private void toFliter() {
        // Takes the page at the current index. Pages other than the two filter-capable types
        // ignore the click.
        Fragment page = pagerAdapter.getItem(vpHomePagers.getCurrentItem());
        if (page instanceof SchedualFragment) {
            ((SchedualFragment) page).taskToFliterActivity();
        } else if (page instanceof AllTaskFragment) {
            ((AllTaskFragment) page).taskToFliterActivity();
        }
    }

    /**
     * 每个页面都带 "title" 参数，标签由它生成
     */
    private static Fragment page(Fragment fragment, String title) {
        // Reuses any existing arguments, so keys set before page() survive and only title is
        // overwritten.
        Bundle args = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty: once permission is granted, nothing more runs here.
     */
    void showCallPhone() {
    }

    void onCallPhoneDenied() {
        ToastUtils.showMessageShort("未获得拨打电话权限");
    }

    void onCallPhoneNeverAskAgain() {
        ToastUtils.showMessageShort("拨打电话权限已被禁止，请在设置中开启");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher match the request code and run the granted, denied or
        // never-ask handling.
        MainActivity_CDXMPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the bound fields read null from here on.
        unbinder.unbind();
    }
}
