/*
 * Customer bill screen with three tabs backed by a ViewPager and a TabLayout. Each tab is a
 * separate bills fragment hosted by the child fragment manager. The tab labels come from the
 * adapter's page titles.
 */
package com.like.cdxm.car.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.like.cdxm.R;
import com.like.cdxm.bills.ui.CHasCompleteBillsFragment;
import com.like.cdxm.bills.ui.CNotCompleteBillsFragment;
import com.like.cdxm.bills.ui.CustomerAllBillsFragment;

/**
 * 客户账单页：全部 / 已结 / 未结
 */
public class NewBillFragment extends Fragment {
    /**
     * Indexed by page position. Order and length must match the fragments array built in
     * onCreateView.
     */
    private static final String[] TITLES = {"全部", "已结", "未结"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newbill, container, false);
        // Built on every onCreateView. FragmentPagerAdapter calls getItem only for pages the child
        // manager does not already hold.
        final Fragment[] fragments = {new CustomerAllBillsFragment(), new CHasCompleteBillsFragment(), new CNotCompleteBillsFragment()};
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        // A limit of 3 with only 3 pages keeps every tab created, so switching tabs does not
        // destroy and rebuild the others.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // A position outside 0–2 would throw, which is why TITLES must stay the same
                // length as fragments.
                return TITLES[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.tablayout)).setupWithViewPager(viewPager);
        return view;
    }
}
