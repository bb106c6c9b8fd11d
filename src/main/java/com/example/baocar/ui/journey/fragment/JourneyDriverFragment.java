/*
 * Hosts four order-list child fragments as tabs of a ViewPager driven by a SmartTabLayout, with
 * titles from a string array. initFragment reuses child fragments restored from saved state where
 * it can and creates the rest. onSaveInstanceState stores whichever of them are currently added
 * under fixed keys. onPageSelected refreshes a field with the instance the adapter returns for
 * that position. When the fragment stops being visible, the Rx request tagged "newsDetail" is
 * cancelled.
 */
package com.example.baocar.ui.journey.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.example.baocar.adapter.MyFragmentPagerAdapter;
import com.example.baocar.base.BaseFragment;
import com.example.baocar.client.RxDisposeManager;
import com.example.baocar.ui.journey.getOrder.CompleteOrderFragment;
import com.example.baocar.ui.journey.getOrder.GettingOrderFragment;
import com.example.baocar.ui.journey.getOrder.HasGrabOrdersFragment;
import com.example.baocar.ui.journey.getOrder.NotEvaluatedOrderFragment;
import com.example.baocar.widget.XViewPager;
import com.like.cdxm.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class JourneyDriverFragment extends BaseFragment {

    @BindView(R.id.fragment_images_pager)
    XViewPager mViewPager;
    @BindView(R.id.fragment_images_tab_smart)
    SmartTabLayout mSmartTabLayout;
    /**
     * List order is tab order, and onPageSelected's cases 0 to 3 cast each position to the
     * matching fragment type.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private NotEvaluatedOrderFragment notEvaluatedOrderFragment;
    private CompleteOrderFragment completeOrderFragment;
    private GettingOrderFragment gettingOrderFragment;
    private HasGrabOrdersFragment hasGrabOrdersFragment;

    /**
     * FragmentManager.putFragment throws for a fragment that is not in the manager, hence the
     * isAdded checks. The fields must already be set by initView.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentManager fm = getChildFragmentManager();
        if(hasGrabOrdersFragment.isAdded()){
            // This key must match the one read back in initFragment.
            fm.putFragment(outState,"grobOrdersFragement",hasGrabOrdersFragment);
        }

        if(gettingOrderFragment.isAdded()){
            fm.putFragment(outState,"gettingOrderFragment",gettingOrderFragment);
        }

        if(notEvaluatedOrderFragment.isAdded()){
            fm.putFragment(outState,"notEvaluatedOrderFragment",notEvaluatedOrderFragment);
        }

        if(completeOrderFragment.isAdded()){
            fm.putFragment(outState,"completeOrderFragment",completeOrderFragment);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_journeydriver;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initFragment(savedInstanceState);
        String[] titles = this.getResources().getStringArray(R.array.journey_driver_types);
        // The offscreen limit equals the tab count, so with four tabs every page stays loaded once
        // created.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        // Titles and fragments are paired by index, so the string array must list them in the same
        // order as mFragmentList.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(),Arrays.asList(titles),mFragmentList));
        mSmartTabLayout.setViewPager(mViewPager);
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        // The field takes whatever instance the adapter holds for this position,
                        // so the next save stores the fragment the pager actually shows.
                        hasGrabOrdersFragment = (HasGrabOrdersFragment) mViewPager.getAdapter().instantiateItem(mViewPager, position);
                        break;
                    case 1:
                        gettingOrderFragment = (GettingOrderFragment) mViewPager.getAdapter().instantiateItem(mViewPager, position);
                        break;
                    case 2:
                        notEvaluatedOrderFragment = (NotEvaluatedOrderFragment) mViewPager.getAdapter().instantiateItem(mViewPager, position);
                        break;
                    case 3:
                        completeOrderFragment = (CompleteOrderFragment) mViewPager.getAdapter().instantiateItem(mViewPager, position);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initFragment(Bundle savedInstanceState){
        // Restore path: a key missing from the bundle gives null for that field, made anew below.
        if(savedInstanceState != null){
               hasGrabOrdersFragment = (HasGrabOrdersFragment)getChildFragmentManager().getFragment(savedInstanceState,"grobOrdersFragement");
               gettingOrderFragment = (GettingOrderFragment)getChildFragmentManager().getFragment(savedInstanceState,"gettingOrderFragment");
               completeOrderFragment = (CompleteOrderFragment)getChildFragmentManager().getFragment(savedInstanceState,"completeOrderFragment");
               notEvaluatedOrderFragment = (NotEvaluatedOrderFragment)getChildFragmentManager().getFragment(savedInstanceState,"notEvaluatedOrderFragment");
        }
        // New fragments are made only for fields still null after the restore attempt, or on a
        // first start.
        if(hasGrabOrdersFragment == null) hasGrabOrdersFragment = new HasGrabOrdersFragment();
        if(gettingOrderFragment == null) gettingOrderFragment = new GettingOrderFragment();
        if(notEvaluatedOrderFragment == null) notEvaluatedOrderFragment = new NotEvaluatedOrderFragment();
        if(completeOrderFragment == null) completeOrderFragment = new CompleteOrderFragment();
        // mFragmentList outlives the view, so the guard keeps a second initView from adding the
        // four fragments again.
        if(mFragmentList.size() == 0){
            mFragmentList.add(hasGrabOrdersFragment);
            mFragmentList.add(gettingOrderFragment);
            mFragmentList.add(notEvaluatedOrderFragment);
            mFragmentList.add(completeOrderFragment);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mViewPager;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Only hiding cancels the request, and becoming visible does nothing.
        if(!isVisible){
            RxDisposeManager.get().cancel("newsDetail");
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showException(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }
}
