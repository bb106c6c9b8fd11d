/*
 * Runs a three-page pager under a TabLayout, with a search field, a confirm button and a
 * time-filter control, and sends each query to whichever child fragment is on screen. The fields
 * searchContent, start_time, end_time and currentPosition are shared by every trigger. The
 * triggers are a page swipe, a tab click, Enter, the confirm button, the field's clear callback
 * and an EventBus filter event. Each one refreshes some of those fields and then calls requestData
 * on the child at the current or newly chosen position. initView builds its adapter from the list
 * that init fills, so init must have run first. setTabLayout later rebuilds the tab views with
 * amount captions supplied by the caller.
 */
package com.like.cdxm.bills.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.baocar.utils.DisplayUtil;
import com.example.baocar.widget.ClearEditText;
import com.like.cdxm.R;
import com.like.cdxm.bills.adapter.BillFragmentAdapter;
import com.like.cdxm.bills.bean.BillTimeSearchFliterBean;
import com.like.cdxm.common.base.BaseFragment;
import com.like.cdxm.di.component.AppComponent;
import com.like.cdxm.utils.AppKeyBoardMgr;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeBillFragment extends BaseFragment implements View.OnClickListener, ClearEditText.ClearCallBack {
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.et_customer)
    ClearEditText et_customer;               //搜索内容
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.ll_time_filter)
    LinearLayout ll_time_filter;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.iv_time_clear)
    ImageView iv_time_clear;  //清除按钮
    private static final String TAG = "TimeBillFragment";
    /**
     * Page list handed to BillFragmentAdapter; its order fixes the pager positions 0, 1 and 2 that
     * the tag lookups in init and every position branch below assume.
     */
    private List<Fragment> fragments;
    private BillFragmentAdapter billFragmentAdapter;
    private TimeAllBillFragment timeAllBillFragment;
    private TNotCompleteBillsFragment tNotCompleteBillsFragment;
    private THasCompleteBillsFragment tHasCompleteBillsFragment;
    private String searchContent;
    /**
     * Both start empty, so requests sent before any filter event carry empty range strings.
     */
    private String start_time = "", end_time = "";
    /**
     * Starts at 0, matching the tab that initView marks selected; page swipes and tab clicks
     * update it.
     */
    private int currentPosition;
    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_timechildbill;
    }
    @Override
    public void hideLoading() {}
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        fragments = new ArrayList<>();
        // Existing instances are kept, so a repeated init does not swap out the fragments the
        // dispatch branches call. After a recreation the pager shows the pages the manager
        // restored under its tags ("android:switcher:" pager id ":" position), so those are taken.
        String tag = "android:switcher:" + R.id.viewPager + ":";
        if(timeAllBillFragment==null){
            timeAllBillFragment = (TimeAllBillFragment) getChildFragmentManager().findFragmentByTag(tag + 0);
        }
        if(timeAllBillFragment==null){
            timeAllBillFragment = new TimeAllBillFragment();
        }
        if(tHasCompleteBillsFragment==null){
            tHasCompleteBillsFragment = (THasCompleteBillsFragment) getChildFragmentManager().findFragmentByTag(tag + 1);
        }
        if(tHasCompleteBillsFragment==null){
            tHasCompleteBillsFragment = new THasCompleteBillsFragment();
        }
        if(tNotCompleteBillsFragment==null){
            tNotCompleteBillsFragment = (TNotCompleteBillsFragment) getChildFragmentManager().findFragmentByTag(tag + 2);
        }
        if(tNotCompleteBillsFragment==null){
            tNotCompleteBillsFragment = new TNotCompleteBillsFragment();
        }
        // Order must match the tag indices above and the dispatch branches: timeAllBillFragment at
        // 0, tHasCompleteBillsFragment at 1, tNotCompleteBillsFragment at 2.
        fragments.add(timeAllBillFragment);
        fragments.add(tHasCompleteBillsFragment);
        fragments.add(tNotCompleteBillsFragment);

        tv_confirm.setOnClickListener(this);
        et_customer.setClearCallBack(this);
        ll_time_filter.setOnClickListener(this);
        iv_time_clear.setOnClickListener(this);
        // Enter starts a search from the keyboard, the same path as the confirm button.
        et_customer.setOnKeyListener(new View.OnKeyListener() {            //搜索键盘监听事件
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    searchData(); //执行搜索方法
                }
                // Returning false leaves the key event unconsumed, so the edit text still gets its
                // normal handling.
                return false;
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void initView(View view) {
        // Paired with the unregister in onDestroy, so filter events reach onMessageEvent only
        // between those two calls.
        EventBus.getDefault().register(this);
        billFragmentAdapter = new BillFragmentAdapter(getActivity(), getChildFragmentManager(), fragments);
        // A limit equal to the page count (3) keeps every page attached once created, so the three
        // held references stay live pages while switching.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(billFragmentAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                searchContent = et_customer.getText().toString();
                if(position==0){
                    timeAllBillFragment.requestData(searchContent,start_time,end_time);
                } else if(position==1){
                    tHasCompleteBillsFragment.requestData(searchContent ,start_time, end_time);
                } else if(position==2){
                    tNotCompleteBillsFragment.requestData(searchContent,start_time,end_time);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        mTabLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTabLayout.setupWithViewPager(mViewPager);
        // Each tab gets the adapter's custom view. The click listener goes on the custom view's
        // parent, the tab's own view, and that view's tag holds the index that mTabOnClickListener
        // reads back.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            tabAt.setCustomView(billFragmentAdapter.getTabView(i)); //给每一个tab设置view
            if (tabAt != null) {
                View rootView = (View) tabAt.getCustomView().getParent();   //解决设置点击事件无效果,获得tab的父控件
                rootView.setTag(i);                                         //设置tag
                rootView.setOnClickListener(mTabOnClickListener);           // 设置点击监听事件
            }
        }
        // TabListener is added only after this, so it never sees the initial selection, and the
        // first tab's selected state is set here by hand.
        mTabLayout.getTabAt(0).getCustomView().setSelected(true);
        mTabLayout.addOnTabSelectedListener(new TabListener());
        // Must run after the tabs exist, because it reworks the layout of every child already in
        // the tab strip.
        setTabPadding();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time_filter:
                // The dialog is seeded with the current range, so it opens showing whatever filter
                // is in effect.
                SearchDateDialog searchDateDialog = SearchDateDialog.newInstance(start_time, end_time);
                searchDateDialog.show(getFragmentManager(), "jj");
                break;
            case R.id.tv_confirm:
                // The trim happens again inside searchData, which also reads the field itself.
                searchContent = et_customer.getText().toString().trim();
                searchData();
                break;
            case R.id.iv_time_clear:                                          //清除按钮发生的事件
                iv_time_clear.getTag();
                break;
        }
    }

    /**
     * Delivered on the main thread, so touching tv_1 and the child fragments is allowed. Search
     * type 1 colours tv_1 with colorAccent and any other type uses the theme colour. In both cases
     * the range is then taken from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BillTimeSearchFliterBean billTimeFliterBean){
        if(1==billTimeFliterBean.getSearchType()){
            start_time = "";
            end_time = "";
            tv_1.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            tv_1.setTextColor(getResources().getColor(R.color.color_theme_cdzs));
        }
        start_time = billTimeFliterBean.getStart_time();
        end_time = billTimeFliterBean.getEnd_time();
        // The keyboard is closed before the reload; the query stays untrimmed on this path.
        AppKeyBoardMgr.closeKeybord(et_customer, getActivity());
        searchContent = et_customer.getText().toString();
        if(currentPosition==0){
            timeAllBillFragment.requestData(searchContent,start_time,end_time);
        } else if(currentPosition==1){
            tHasCompleteBillsFragment.requestData(searchContent ,start_time, end_time);
        } else if(currentPosition==2){
            tNotCompleteBillsFragment.requestData(searchContent,start_time,end_time);
        }
    }
    @Override
    public void clearCallBack() {
        searchContent = "";
        if(currentPosition==0){
            timeAllBillFragment.requestData(searchContent,start_time,end_time);
        } else if(currentPosition==1){
            tHasCompleteBillsFragment.requestData(searchContent ,start_time, end_time);
        } else if(currentPosition==2){
            tNotCompleteBillsFragment.requestData(searchContent,start_time,end_time);
        }
    }

    //设置点击不同页签时的tab点击事件
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View tabView) {
            // The tag is the boxed Integer set in initView or setTabLayout, and the cast unboxes
            // it.
            final int position = (int) tabView.getTag();            //点击哪个tab时的position
            currentPosition = position;
            searchContent = et_customer.getText().toString();
            if(position==0){
                timeAllBillFragment.requestData(searchContent,start_time,end_time);
            } else if(position==1){
                tHasCompleteBillsFragment.requestData(searchContent ,start_time, end_time);
            } else if(position==2){
                tNotCompleteBillsFragment.requestData(searchContent,start_time,end_time);
            }
            TabLayout.Tab tabAt = mTabLayout.getTabAt(position);
            if (tabAt != null) {
                tabAt.select();
            }
        }
    };
    //设置tab选中的时候，下面标签颜色
    public class TabListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View customView = tab.getCustomView();
            View indicator = customView.findViewById(R.id.tab_item_indicator);
            indicator.setVisibility(View.VISIBLE);
            indicator.setBackgroundColor(getResources().getColor(R.color.color_theme_cdzs));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View customView = tab.getCustomView();
            View indicator = customView.findViewById(R.id.tab_item_indicator);
            indicator.setVisibility(View.INVISIBLE);
            indicator.setBackgroundColor(Color.parseColor("#FF555555"));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }
    //搜索方法
    public void  searchData(){
        AppKeyBoardMgr.closeKeybord(et_customer, getActivity());
        searchContent = et_customer.getText().toString().trim();
        if(currentPosition==0){
            timeAllBillFragment.requestData(searchContent,start_time,end_time);
        } else if(currentPosition==1){
            tHasCompleteBillsFragment.requestData(searchContent ,start_time, end_time);
        } else if(currentPosition==2){
            tNotCompleteBillsFragment.requestData(searchContent,start_time,end_time);
        }
    }

    /**
     * Rebuilds all three tab views with new captions from setPageTitle. Amounts are wrapped by
     * plain concatenation, so hasCompleted "120" becomes the suffix "(120元)". A null argument
     * turns into "null".
     */
    public void setTabLayout(String hasCompleted,String notCompleted){
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt != null) {
                // The tab view is captured before the old custom view is detached, because
                // getParent returns null once it is removed.
                View rootView = (View) tabAt.getCustomView().getParent();   //解决设置点击事件无效果,获得tab的父控件
                ViewParent parent = tabAt.getCustomView().getParent();
                if(parent!=null){
                    ((ViewGroup) parent).removeView(tabAt.getCustomView());
                }
                // The tag and click listener are put back on the tab view, so tab clicks keep
                // going through mTabOnClickListener after the rebuild.
                rootView.setTag(i);                                         //设置tag

                rootView.setOnClickListener(mTabOnClickListener);           // 设置点击监听事件
                if(i==0){
                    mTabLayout.getTabAt(0).setCustomView(billFragmentAdapter.setPageTitle(0, "全部", ""));
                    // Looked up under rootView after setCustomView has attached the new view, so
                    // this finds the new view's indicator.
                    View  indicator  = rootView.findViewById(R.id.tab_item_indicator);                                      //下面的滚动器
                    LinearLayout ll_root = rootView.findViewById(R.id.ll_root);
                    // A width of 0 means the view has not been laid out yet. measure(0, 0) passes
                    // UNSPECIFIED specs, so the fallback is the content's natural width.
                    int measuredWidth = ll_root.getWidth();
                    if (measuredWidth == 0) {
                        ll_root.measure(0, 0);
                        measuredWidth = ll_root.getMeasuredWidth();
                    }
                    ViewGroup.LayoutParams params = indicator.getLayoutParams();
                    // The indicator is sized to the caption row rather than the whole tab cell.
                    params.width = measuredWidth;
                    indicator.setLayoutParams(params);
                    // The new view starts without selection styling, so the indicator state is
                    // derived again from the tab's current selection.
                    if (tabAt.isSelected()) {
                        indicator.setBackgroundColor(getResources().getColor(R.color.color_theme_cdzs));
                        indicator.setVisibility(View.VISIBLE);
                    } else {
                        indicator.setBackgroundColor(Color.parseColor("#FF555555"));
                        indicator.setVisibility(View.INVISIBLE);
                    }
                } else if(i==1){
                    mTabLayout.getTabAt(1).setCustomView(billFragmentAdapter.setPageTitle(1, "已结", "("+hasCompleted+"元)"));
                    // Same steps as tab 0, with the completed amount in the caption.
                    View  indicator  = rootView.findViewById(R.id.tab_item_indicator);                                      //下面的滚动器
                    LinearLayout ll_root = rootView.findViewById(R.id.ll_root);
                    int measuredWidth = ll_root.getWidth();
                    if (measuredWidth == 0) {
                        ll_root.measure(0, 0);
                        measuredWidth = ll_root.getMeasuredWidth();
                    }
                    ViewGroup.LayoutParams params = indicator.getLayoutParams();
                    params.width = measuredWidth;
                    indicator.setLayoutParams(params);
                    if (tabAt.isSelected()) {
                        indicator.setBackgroundColor(getResources().getColor(R.color.color_theme_cdzs));
                        indicator.setVisibility(View.VISIBLE);
                    } else {
                        indicator.setBackgroundColor(Color.parseColor("#FF555555"));
                        indicator.setVisibility(View.INVISIBLE);
                    }
                } else if(i==2){
                    mTabLayout.getTabAt(2).setCustomView(billFragmentAdapter.setPageTitle(2, "未结", "("+notCompleted+"元)"));
                    // Same steps again, with the not-completed amount in the caption.
                    View  indicator  = rootView.findViewById(R.id.tab_item_indicator);                                      //下面的滚动器
                    LinearLayout ll_root = rootView.findViewById(R.id.ll_root);
                    int measuredWidth = ll_root.getWidth();
                    if (measuredWidth == 0) {
                        ll_root.measure(0, 0);
                        measuredWidth = ll_root.getMeasuredWidth();
                    }
                    ViewGroup.LayoutParams params = indicator.getLayoutParams();
                    params.width = measuredWidth;
                    indicator.setLayoutParams(params);
                    if (tabAt.isSelected()) {
                        indicator.setBackgroundColor(getResources().getColor(R.color.color_theme_cdzs));
                        indicator.setVisibility(View.VISIBLE);
                    } else {
                        indicator.setBackgroundColor(Color.parseColor("#FF555555"));
                        indicator.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
    //设置tablayout的间距
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void setTabPadding() {
        // A negative margin in pixels; applied to both sides, it pulls neighbouring tabs toward
        // each other.
        final int negativeMargin = DisplayUtil.dip2px(-10);
        Class<?> tabLayout = mTabLayout.getClass();
        Field tabStrip = null;    //TabStrip为TabLayout的成员变量
        try {
            // Reads TabLayout's private strip of tab views by field name. If the field is absent,
            // the exception is printed and the tabs keep their default layout.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout layout = null;
            try {
                layout = (LinearLayout) tabStrip.get(mTabLayout);
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View child = layout.getChildAt(i);
                    child.setPadding(0, 0, 0, 0);
                    // Width 0 with weight 1 gives every tab an equal share of the strip's width
                    // before the negative margins are applied.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    params.setMarginStart(negativeMargin);           //设置间距，负值
                    params.setMarginEnd(negativeMargin);             //设置间距，负值
                    child.setLayoutParams(params);
                    // Invalidating each child makes it redraw with the new padding and margins.
                    child.invalidate();
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to match the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError(String message) {

    }
}
