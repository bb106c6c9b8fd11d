/*
 * Feeds a ViewPager with fragments from a list the caller supplies, optionally paired with tab
 * titles, and tracks which fragment is currently shown. The constructors choose the fragment
 * manager: either the activity's support manager or a parent fragment's child manager. The titled
 * forms require both lists to be non-null and of equal size. The untitled forms leave the titles
 * null, so getPageTitle returns null. The lists are stored as passed, not copied, so getCount and
 * getItem see later changes to the caller's list.
 */
package com.like.cdxm.base.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MyViewPageAdapter extends FragmentPagerAdapter {
    private List<String> titleList;
    private List<Fragment> fragmentList;
    /**
     * Null until the pager first calls setPrimaryItem; after that it is the fragment most recently
     * made primary.
     */
    private Fragment mCurrentFragment;

    /*
     *传递Activity
     */
    public MyViewPageAdapter(FragmentActivity activity, List<String> titles, List<Fragment> fragments) {
        super(activity.getSupportFragmentManager());
        if (titles == null) {
            throw new IllegalArgumentException("titles为空");
        }
        if (fragments == null) {
            throw new IllegalArgumentException("fragments为空");
        }
        // Titles are indexed by the same position as fragments, so a shorter title list would make
        // getPageTitle throw IndexOutOfBoundsException.
        if (titles.size() != fragments.size()) {
            throw new IllegalArgumentException("titles和fragments的长度不等");
        }
        titleList = titles;
        fragmentList = fragments;
    }

    /*
     *传递Fragment
     */
    public MyViewPageAdapter(Fragment fragment, List<String> titles, List<Fragment> fragments) {
        // The child manager is used so that fragments paged inside another fragment belong to that
        // fragment.
        super(fragment.getChildFragmentManager());
        if (titles == null) {
            throw new IllegalArgumentException("titles为空");
        }
        if (fragments == null) {
            throw new IllegalArgumentException("fragments为空");
        }
        if (titles.size() != fragments.size()) {
            throw new IllegalArgumentException("titles和fragments的长度不等");
        }
        titleList = titles;
        fragmentList = fragments;
    }

    public MyViewPageAdapter(FragmentActivity activity, List<Fragment> fragments) {
        super(activity.getSupportFragmentManager());
        if (fragments == null) {
            throw new IllegalArgumentException("fragmentList为空");
        }
        fragmentList = fragments;
    }

    public MyViewPageAdapter(Fragment fragment, List<Fragment> fragments) {
        super(fragment.getChildFragmentManager());
        if (fragments == null) {
            throw new IllegalArgumentException("fragmentList为空");
        }
        fragmentList = fragments;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Reference comparison: the field changes only when the pager reports a different fragment
        // as primary.
        if (getCurrentFragment() != object) {
            mCurrentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only the constructors without titles leave titleList null.
        if (titleList == null) {
            return null;
        }
        return titleList.get(position);
    }
}
