/*
 * Hosts two child task lists under a two-tab TabLayout and swaps them by hiding one and showing
 * the other, never by replacing. initView registers with EventBus, reads an optional "time"
 * argument, builds the tabs, then creates or reuses the children and shows the first. Tab
 * selection runs through switchTab, then switchFragment, then switchFrament. The field lastIndex
 * holds the shown child's position and decides whether a switch is needed. taskToFliterActivity
 * forwards the filter action to whichever child matches the selected tab.
 */
package com.like.cdxm.bills.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.example.baocar.base.BaseFragment;
import com.like.cdxm.R;
import com.like.cdxm.bills.bean.OperatorRevenueBean;
import com.like.cdxm.dispatch.ui.fragment.TaskFragment;
import com.like.cdxm.dispatch.ui.fragment.TaskUnreleaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllTaskFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    /**
     * Position of the child currently shown; initFragment resets it to 0 and switchFragment
     * updates it after each switch.
     */
    private int lastIndex;
    private String[] arrTab = new String[]{"已发布", "未发布"};
    /**
     * Keyed by tab position, so key 0 pairs with the first title in arrTab and key 1 with the
     * second.
     */
    private LinkedHashMap<Integer, Fragment> fragmentList = new LinkedHashMap<>();
    /**
     * Each dash pattern has a matching pattern with 年/月/日 markers, so a parsed date can be
     * reformatted in the Chinese style.
     */
    SimpleDateFormat sdf_YMD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    SimpleDateFormat sdf_YMD_China = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    SimpleDateFormat sdf_YM = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    SimpleDateFormat sdf_YM_China = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
    /**
     * Filled from the "time" argument in initView; stays empty when no arguments are passed.
     */
    private String time = "";
    /**
     * Index i is the manager tag of the child stored at fragmentList key i, letting initFragment
     * find restored children again.
     */
    private String[] tags = {"TaskFragment", "TaskUnreleaseFragment"};

    public static AllTaskFragment newInstance() {
        return new AllTaskFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_alltask;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Paired with the unregister in onDestroy. EventBus refuses to register a class without a
        // @Subscribe method, so the empty onMessageEvent is what keeps this call valid.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            time = bundle.getString("time");
            if (!TextUtils.isEmpty(time)) {
                try {
                    // The length picks the pattern: a year-month string such as yyyy-MM has 7
                    // characters, and anything longer is read as year-month-day. A ParseException
                    // is caught and ignored.
                    if (time.length() <= 7) {
                        Date date = sdf_YM.parse(time);
                        sdf_YM_China.format(date);
                    } else {
                        Date date = sdf_YMD.parse(time);
                        sdf_YMD_China.format(date);
                    }
                } catch (ParseException e) {
                }
            }
        }
        // initFragment must run before switchFrament, because switchFrament reads the children
        // from fragmentList.
        initTab();
        initFragment();
        // initFragment has just set lastIndex to 0, so this hides and then shows child 0 in one
        // transaction, leaving the first tab's list visible.
        switchFrament(lastIndex, 0);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Needed only so EventBus registration succeeds; received events are not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OperatorRevenueBean event) {

    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showException(String errorMsg) {

    }

    private void initFragment() {
        // Children the manager restored (found by tag) are reused; only missing ones are made.
        Fragment taskFragment = getChildFragmentManager().findFragmentByTag(tags[0]);
        Fragment taskUnreleaseFragment = getChildFragmentManager().findFragmentByTag(tags[1]);
        if (taskFragment == null) taskFragment = TaskFragment.newInstance();
        if (taskUnreleaseFragment == null) taskUnreleaseFragment = TaskUnreleaseFragment.newInstance();
        fragmentList.put(0, taskFragment);
        fragmentList.put(1, taskUnreleaseFragment);
        // Both children are added (if new) and hidden, so only the one switchFrament shows becomes
        // visible. The tags let the manager find them again.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (!taskFragment.isAdded()) ft.add(R.id.fl_container, taskFragment, tags[0]);
        if (!taskUnreleaseFragment.isAdded()) ft.add(R.id.fl_container, taskUnreleaseFragment, tags[1]);
        ft.hide(taskFragment).hide(taskUnreleaseFragment).commit();
        lastIndex = 0;
    }

    public void taskToFliterActivity() {
        // The casts depend on slot 0 holding a TaskFragment and slot 1 a TaskUnreleaseFragment, as
        // initFragment stores them. With no tab selected the position is -1 and nothing happens.
        if (tabLayout.getSelectedTabPosition() == 0) {
            ((TaskFragment) fragmentList.get(0)).taskToFliterActivity();
        } else if (tabLayout.getSelectedTabPosition() == 1) {

            ((TaskUnreleaseFragment) fragmentList.get(1)).taskToFliterActivity();

        }
    }



    private void initTab() {

        // Tabs are added in arrTab order, so tab position i maps to fragmentList key i.
        for (int i = 0; i < arrTab.length; i++) {
            String title = arrTab[i];
            TabLayout.Tab tab = tabLayout.newTab().setText(title);
            tabLayout.addTab(tab);
        }
        // The listener is attached after the tabs exist, so the automatic selection of the first
        // added tab does not trigger a switch during setup.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void switchTab(int position) {

        // The only branch is default, so every position goes to switchFragment.
        switch (position) {

            default:
                switchFragment(position);

        }
    }

    private void switchFragment(int index) {
        // Only positions 0 and 1 act, and only when they differ from lastIndex. For example, with
        // lastIndex 0, selecting tab 1 hides child 0, shows child 1 and sets lastIndex to 1.
        // Reselecting the shown tab does nothing.
        if (index == 0 && lastIndex != 0) {
            switchFrament(lastIndex, 0);
            lastIndex = 0;
        } else if (1 == index && lastIndex != 1) {
            switchFrament(lastIndex, 1);
            lastIndex = 1;
        }
    }

    /**
     * The lastIndex parameter hides the field of the same name. commitAllowingStateLoss lets the
     * switch run even after the fragment's state has been saved, where a plain commit would throw.
     */
    private void switchFrament(int lastIndex, int index) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.hide(fragmentList.get(lastIndex));//隐藏上个Fragment
        ft.show(fragmentList.get(index)).commitAllowingStateLoss();
        fragmentList.get(index).setUserVisibleHint(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
        }
    }
}
