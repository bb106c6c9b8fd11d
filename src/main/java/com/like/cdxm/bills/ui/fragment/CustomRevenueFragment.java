/*
 * Shows a paged list of per-customer revenue rows, filtered by a keyword and by a year or
 * year-month string, and keeps that list in step with results posted on EventBus. Searches and
 * date changes set the page back to 1 and rebuild the request map in loadNetData before handing it
 * to the presenter. A date change arrives as a CustomRevenueSearchBean posted by
 * CustomRevenueSearchDialog. A CustomPaymentResultBean carrying a row position patches that one
 * row in place. initData registers the fragment on EventBus and onDestroy unregisters it, so
 * events are handled only between those two calls.
 */
package com.like.cdxm.bills.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.MultiItemTypeAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.base.fragment.BaseMvpListFragment;
import com.like.cdxm.bills.bean.CustomPaymentResultBean;
import com.like.cdxm.bills.bean.CustomRevenueBean;
import com.like.cdxm.bills.bean.CustomRevenueSearchBean;
import com.like.cdxm.bills.mvp.CustomRevenueContract;
import com.like.cdxm.bills.mvp.CustomRevenuePresenter;
import com.like.cdxm.bills.ui.act.CustomPaymentAct;
import com.like.cdxm.bills.ui.act.SingleCustomRevenueAct;
import com.like.cdxm.utils.DateUtils;
import com.like.cdxm.widget.CustomSearchView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomRevenueFragment extends BaseMvpListFragment<CustomRevenueBean, CustomRevenuePresenter> implements CustomRevenueContract.View<CustomRevenueBean> {
    public static CustomRevenueFragment instance() {
        return new CustomRevenueFragment();
    }

    @BindView(R.id.searchView)
    CustomSearchView searchView;

    /**
     * Shared request map; each loadNetData call refills it from scratch.
     */
    private HashMap<String, String> params = new HashMap<>();
    private String keywords;
    /**
     * Current filter: either a year-month string, which timeclick splits on '-', or a bare year.
     * It starts as DateUtils.getCurrentYM() in initData and is also passed on to
     * SingleCustomRevenueAct.
     */
    private String date;
    private CommonAdapter<CustomRevenueBean> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_revenue;
    }

    @Override
    protected MultiItemTypeAdapter<CustomRevenueBean> getAdapter() {
        // Built once and kept, because onMessageEvent calls notifyDataSetChanged on this same
        // instance. It renders dataList, the list the base class fills.
        if (mAdapter == null) {
            mAdapter = new CommonAdapter<CustomRevenueBean>(getContext(), R.layout.item_custom_revenue, dataList) {
                @Override
                protected void convert(ViewHolder holder, CustomRevenueBean bean, int position) {
                    holder.setText(R.id.tvCustomName, bean.company);
                    // Counts get a 单 suffix and amounts a ¥ prefix. Bean values are inserted as
                    // given, so a total_money of 120.5 shows as ¥120.5.
                    holder.setText(R.id.tvOrderCount, String.format("%s单", bean.order_count));
                    holder.setText(R.id.tvRevenue, String.format("¥%s", bean.total_money));
                    holder.setText(R.id.tvShouldTake, String.format("¥%s", bean.bill_money));
                    holder.setText(R.id.tvAlerdayTake, String.format("¥%s", bean.receivable));
                    holder.setText(R.id.tvUnTake, String.format("¥%s", bean.un_receivable));
                    holder.setText(R.id.tvFinancialDiscount, String.format("¥%s", bean.discount));
                    holder.setText(R.id.tvDiscountCount, String.format("%s单", bean.dis_count));
                    holder.setText(R.id.tvUnBalance, String.format("¥%s", bean.un_bill_money));
                    holder.setText(R.id.tvUnBalanceCount, String.format("%s单", bean.un_bill_count));

                    holder.setOnClickListener(R.id.callCustom, v -> {
                        // ACTION_DIAL only opens the dialer with the customer's mobile filled in;
                        // no call is placed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.mobile));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    });
                    holder.setOnClickListener(R.id.tv_motify_task, v -> {
                        // The row position is handed on so that a later CustomPaymentResultBean
                        // can name the row to update.
                        CustomPaymentAct.intentTo(mContext, bean.bill_id, bean.customer_id, bean.bill_money, bean.receivable, bean.un_receivable, bean.discount, bean.company, position);
                    });
                    holder.setOnClickListener(R.id.ll_root, v -> {
                        SingleCustomRevenueAct.intentTo(mContext, bean.customer_id, bean.company,date);
                    });
                }
            };
        }
        return mAdapter;
    }

    @Override
    protected CustomRevenuePresenter createPresenter() {
        return new CustomRevenuePresenter();
    }

    @Override
    protected View getLoadingParentView() {
        return refreshLayout;
    }

    @Override
    protected void loadNetData() {
        // Null filters become empty strings, so every request carries keywords, date and page. The
        // page comes from currentPage, which every new search or date change resets to 1 first.
        params.clear();
        if (keywords == null) keywords = "";
        if (date == null) date = "";
        params.put("keywords", keywords);
        params.put("date", date);
        params.put("page", String.valueOf(currentPage));
        getPresenter().getRevenueList(params);
    }

    @Override
    protected void initData() {
        // Registered here so that CustomRevenueSearchBean and CustomPaymentResultBean posts reach
        // this fragment; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        date = DateUtils.getCurrentYM();
        searchView.setTime(date);
        searchView.setIsClearTime(false);
        searchView.setClickListener(new CustomSearchView.IClickListener() {
            @Override
            public void searchKeyWords(String keyWords) {
                keywords = keyWords;
                // Reset to page 1 so the new keyword's results start from the first page.
                currentPage = 1;
                loadNetData();
            }

            @Override
            public void searchTime(String time) {
            }

            @Override
            public void clearSearch() {
                keywords = "";
                currentPage = 1;
                loadNetData();
            }

            @Override
            public void clearTime() {
            }

            @Override
            public void timeclick() {
                // A year-month date opens the dialog with that year and month. A bare year passes
                // "-1", which the dialog reads as no month chosen. A date in any other format
                // opens no dialog.
                if (DateUtils.isYM(date)) {
                    String[] ym = date.split("-");
                    CustomRevenueSearchDialog.newInstance(ym[0], ym[1]).show(getFragmentManager(), CustomRevenueFragment.class.getSimpleName());
                } else if (DateUtils.isYear(date)) {
                    CustomRevenueSearchDialog.newInstance(date, "-1").show(getFragmentManager(), CustomRevenueFragment.class.getSimpleName());
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomPaymentResultBean bean) {
        // Position -1 means no row. The bill_id check makes sure the row now at that position
        // still holds the same bill before it is overwritten.
        if (bean != null && bean.position != -1) {
            CustomRevenueBean item = dataList.get(bean.position);
            if (bean.bill_id.equals(item.bill_id)) {
                item.order_count = bean.order_count;
                item.total_money = bean.total_money;
                item.bill_money = bean.bill_money;
                item.receivable = bean.receivable;
                item.un_receivable = bean.un_receivable;
                item.discount = bean.discount;
                item.dis_count = bean.dis_count;
                item.un_bill_money = bean.un_bill_money;
                item.un_bill_count = bean.un_bill_count;
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);//反注册EventBus
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomRevenueSearchBean bean) {
        // Type 1 applies the chosen year and month: an empty month gives the bare year, otherwise
        // year-month, for example year-3. Type 2 resets the filter to the current year-month. Any
        // other type keeps the date but still reloads from page 1.
        if (bean.type == 1) {
            if (TextUtils.isEmpty(bean.month)) date = bean.year;
            else date = String.format("%s-%s", bean.year, bean.month);
        } else if (bean.type == 2) {
            date = DateUtils.getCurrentYM();
        }
        searchView.setTimeNoSearch(date);
        currentPage = 1;
        loadNetData();
    }
}
