/*
 * Shows one customer's revenue bills in four tabs, each backed by a SingleCustomRevenueFragment
 * for the same customer with its own status code. The activity holds the shared filter: a keyword
 * and a date string in year or year-month form. It broadcasts the filter as a
 * SingleCustomListSerachBean on the EventBus whenever either value changes. Date changes arrive as
 * SingleCustomSerachBean events, and tapping the time area opens a SingleCustomRevenueSearchDialog
 * prefilled from the current date. The activity registers on the EventBus in initView and
 * unregisters in onDestroy.
 */
package com.like.cdxm.bills.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.like.cdxm.R;
import com.like.cdxm.base.activity.MyActivity;
import com.like.cdxm.base.adapter.MyViewPageAdapter;
import com.like.cdxm.bills.bean.SingleCustomListSerachBean;
import com.like.cdxm.bills.bean.SingleCustomSerachBean;
import com.like.cdxm.bills.ui.fragment.SingleCustomRevenueFragment;
import com.like.cdxm.bills.ui.fragment.SingleCustomRevenueSearchDialog;
import com.like.cdxm.utils.DateUtils;
import com.like.cdxm.widget.CustomSearchView;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单客户的 营收账单 界面
 */

public class SingleCustomRevenueAct extends MyActivity {

    @BindView(R.id.searchView)
    CustomSearchView searchView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String mKeywords;//搜索条件
    private String mDate;//查询时间，格式为 2018-01 或者 2018

    /**
     * Order must match the fragments array in initFragments, because the adapter pairs titles and
     * fragments by position.
     */
    private String[] tabTitles = {"全部", "未对账", "已对账", "未结算"};

    public static void intentTo(Context context, String customer_id, String customer, String month) {
        Intent intent = new Intent(context, SingleCustomRevenueAct.class);
        intent.putExtra("customer_id", customer_id);
        intent.putExtra("customer", customer);
        intent.putExtra("date", month);
        context.startActivity(intent);
    }

    /**
     * Never returns null: both getters map an empty or unset value to "".
     */
    public String getKeywords() {
        if (TextUtils.isEmpty(mKeywords)) {
            return "";
        }
        return mKeywords;
    }

    public String getDate() {
        if (TextUtils.isEmpty(mDate)) {
            return "";
        }
        return mDate;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_single_customer_payment;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before the fragments are set up, so date events are received from the start.
        EventBus.getDefault().register(this);
        setCustomTitle(getIntent().getStringExtra("customer"));

        initFragments();

        initSearch();
    }

    /**
     * 接收 月份
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SingleCustomSerachBean bean) {
        //类型：2020 或则 2020-01
        if (bean.type == 1) {
            // Example: type 1 with year "2020" and an empty month gives "2020"; with month "01" it
            // gives "2020-01". Type 2 gives the current year-month. Any other type leaves mDate
            // unchanged but still refreshes the view and fragments.
            if (TextUtils.isEmpty(bean.month)) {
                mDate = bean.year;
            } else {
                //2020-01
                mDate = String.format("%s-%s", bean.year, bean.month);
            }
        } else if (bean.type == 2) {
            //当前月份
            mDate = DateUtils.getCurrentYM();
        }
        // Shows the new date in the search view, then pushes the updated filter to the fragments.
        searchView.setTimeNoSearch(mDate);

        updateFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadNetData() {

    }

    private void initFragments() {
        String customer_id = getIntent().getStringExtra("customer_id");
        String month = getIntent().getStringExtra("date");

        searchView.setTimeNoSearch(month);
        searchView.setIsClearTime(false);

        // Seeds the filter with the launch month, so the first tap on the time area can prefill
        // the dialog.
        mDate = month;
        // Status codes per tab: "0", "5", "6", "1", aligned with tabTitles by index.
        Fragment[] fragments = new Fragment[]{
                SingleCustomRevenueFragment.instance(customer_id, "0"),
                SingleCustomRevenueFragment.instance(customer_id, "5"),
                SingleCustomRevenueFragment.instance(customer_id, "6"),
                SingleCustomRevenueFragment.instance(customer_id, "1")
        };

        MyViewPageAdapter myViewPageAdapter = new MyViewPageAdapter(this, Arrays.asList(tabTitles), Arrays.asList(fragments));
        viewPager.setAdapter(myViewPageAdapter);

        tabLayout.setupWithViewPager(viewPager);
    }

    private void initSearch() {
        searchView.setClickListener(new CustomSearchView.IClickListener() {
            @Override
            public void searchKeyWords(String keyWords) {
                mKeywords = keyWords;
                updateFragment();
            }

            @Override
            public void searchTime(String time) {

            }

            @Override
            public void timeclick() {
                // Example: "2020-03" splits into year "2020" and month "03". A year-only date
                // passes "-1" as the month. A date matching neither format makes the tap do
                // nothing.
                if (DateUtils.isYM(mDate)) {
                    //如果是月份
                    String[] ym = mDate.split("-");
                    SingleCustomRevenueSearchDialog fragment = SingleCustomRevenueSearchDialog.newInstance(ym[0], ym[1]);
                    fragment.show(getSupportFragmentManager(), SingleCustomRevenueSearchDialog.class.getSimpleName());
                } else if (DateUtils.isYear(mDate)) {
                    //如果是年份
                    SingleCustomRevenueSearchDialog fragment = SingleCustomRevenueSearchDialog.newInstance(mDate, "-1");
                    fragment.show(getSupportFragmentManager(), SingleCustomRevenueSearchDialog.class.getSimpleName());
                }
            }

            @Override
            public void clearSearch() {
                // Clearing sets the keyword to "" and refreshes all tabs with the date unchanged.
                mKeywords = "";
                updateFragment();
            }

            @Override
            public void clearTime() {
            }
        });
    }

    public void updateFragment() {
        //更新 fragment
        SingleCustomListSerachBean bean = new SingleCustomListSerachBean();
        // Copies the fields as they are, so keywords is null until a search or clear has set it,
        // unlike getKeywords.
        bean.keywords = mKeywords;
        bean.date = mDate;
        // A new bean is posted on each change, carrying both current filter values.
        EventBus.getDefault().post(bean);
    }

}
