/*
 * Pages through a fixed list of fragments and builds the custom tab views above them. Each tab
 * view is a new BillTabView. Only BaseFragment pages at positions 0 to 2 get a layout index and a
 * title (全部, 已结, 未结); the last two also get a placeholder amount of (0)元.
 */
package com.like.cdxm.bills.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.like.cdxm.common.base.BaseFragment;
import com.like.cdxm.widget.BillTabView;

import java.util.List;

public class BillFragmentAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> mFragments;
    private Context mContext;
    private List<String> mTitles = null;

    public BillFragmentAdapter(Context mContext, FragmentManager fm, List<Fragment> mFragments) {
        super(fm);
        this.mContext = mContext;
        this.mFragments = mFragments;
        fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return mFragments != null ? mFragments.size() : 0;
    }

    /**
     * 设置TabLayout的tab view
     *
     * @param position tab位置
     * @return tab对应view
     */
    public View getTabView(int position) {
        BillTabView view = new BillTabView(mContext);
        // Pages that are not BaseFragment, and positions past 2, get a bare BillTabView with no
        // text.
        if (getItem(position) instanceof BaseFragment) {
            if (position == 0) {
                view.setLayoutParams(0);
                view.setData("全部", "");
                return view;
            } else if (position == 1) {
                view.setLayoutParams(1);
                view.setData("已结", "(0)元");
                return view;
            } else if (position == 2) {
                view.setLayoutParams(2);
                view.setData("未结", "(0)元");
                return view;
            }
        }
        return view;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    /**
     * 设置title
     *
     * @param title    主标题
     * @param subtitle 副标题
     */
    public View setPageTitle(int position, String title, String subtitle) {
        // The cast holds because getTabView returns a BillTabView in every case. A new view is
        // built, so the new title shows only once the caller puts the returned view in the tab;
        // views already on screen are not changed.
        BillTabView tabView = (BillTabView) getTabView(position);
        if (getItem(position) instanceof BaseFragment) {
            tabView.setData(title,subtitle);
        }
        return tabView;
    }
}
