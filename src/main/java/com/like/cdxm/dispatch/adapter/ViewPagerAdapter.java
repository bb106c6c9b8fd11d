/*
 * Serves a list of fragments to a ViewPager and takes each page title from the fragment's "title"
 * argument. It can build a custom tab view with a badge attached to that title. removeTabPage
 * shortens the list in place. getItemPosition reports NewBillFragment pages as gone, so the pager
 * recreates them when notified, while other pages keep their place.
 */
package com.like.cdxm.dispatch.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.like.cdxm.R;
import com.like.cdxm.app.CDXMAPPApplication;
import com.like.cdxm.car.ui.fragment.NewBillFragment;
import com.like.cdxm.dispatch.view.badge.QBadgeView;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments; // 每个Fragment对应一个Page

    public ViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position); // 返回每个Page对应的Fragment
    }

    @Override
    public int getCount() {

        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // Every fragment must carry an arguments bundle; without one, getArguments returns null
        // and this line throws.
        return fragments.get(position).getArguments().getString("title");
    }

    public View getTabItemView(int position) {
        // The tab view is inflated with the application context and no parent, then handed to the
        // caller to attach.
        View badgeTemp = LayoutInflater.from(CDXMAPPApplication.getContext()).inflate(R.layout.tab_item_custom, null);
        TextView badgeText = badgeTemp.findViewById(R.id.tv_text);
        badgeText.setText(fragments.get(position).getArguments().getString("title"));
        // The badge is bound to the title text but not stored, so later calls can't reach it
        // through this adapter.
        QBadgeView badgeViewSend = new QBadgeView(CDXMAPPApplication.getContext());
        badgeViewSend.bindTarget(badgeText);
        return badgeTemp;
    }

    public void setUnReadMsg(int position, int unRead) {
    }

    public  void  removeTabPage(int position){

        // Positions at or past the end are ignored. The pager only sees a removal after
        // notifyDataSetChanged is called.
        if (!fragments.isEmpty() && position < fragments.size() ){
            fragments.remove(position);
        }
    }

    // Pages are kept alive instead of being destroyed.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop this page and ask getItem again on the next
        // notifyDataSetChanged. All other pages report POSITION_UNCHANGED and keep their place.
        if (object instanceof NewBillFragment) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }
}
