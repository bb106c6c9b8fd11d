/*
 * A list screen of one customer's revenue orders, filtered by bill status, keywords, date and
 * page. Arguments from instance() are read in initView, which also wires a bulk-select checkbox
 * and a button that totals the checked rows into CustomBillDialog. loadNetData sends the filters
 * to the presenter. EventBus events from search and from this class's own result callbacks reset
 * to page 1 and reload. Registration happens in initData and is undone in onDestroy, so events
 * reach the fragment only between those calls.
 */
package com.like.cdxm.bills.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.baocar.utils.StringUtils;
import com.example.baocar.widget.recyclerview.MultiItemTypeAdapter;
import com.like.cdxm.R;
import com.like.cdxm.base.fragment.BaseMvpListFragment;
import com.like.cdxm.bills.adapter.SingleCustomAlerdayBillAdapter;
import com.like.cdxm.bills.adapter.SingleCustomUnBillAdapter;
import com.like.cdxm.bills.bean.SingleBillStatusBean;
import com.like.cdxm.bills.bean.SingleCustomListRefresh;
import com.like.cdxm.bills.bean.SingleCustomListSerachBean;
import com.like.cdxm.bills.bean.SingleCustomRevenueBean;
import com.like.cdxm.bills.mvp.SingleCustomRevenueContract;
import com.like.cdxm.bills.mvp.SingleCustomRevenuePresenter;
import com.like.cdxm.bills.ui.act.SingleCustomRevenueAct;
import com.like.cdxm.http.bean.BaseResult;
import com.like.cdxm.utils.DateUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleCustomRevenueFragment extends BaseMvpListFragment<SingleCustomRevenueBean, SingleCustomRevenuePresenter> implements SingleCustomRevenueContract.View<SingleCustomRevenueBean>, SingleCustomUnBillAdapter.ICallBackListener {

    @BindView(R.id.cb_select_all)
    AppCompatCheckBox cbSelectAll;
    Unbinder unbinder;
    @BindView(R.id.tvAlerdayBill)
    TextView tvAlerdayBill;
    @BindView(R.id.llBottomCon)
    LinearLayout llBottomCon;

    /**
     * Reused for every request and cleared in loadNetData, so no key from an earlier request
     * carries over.
     */
    private HashMap<String, String> params = new HashMap<>();
    private MultiItemTypeAdapter<SingleCustomRevenueBean> mAdapter;
    private SingleCustomRevenueAct singleCustomRevenueAct;
    private String keywords;
    private String date = "";

    //客户id
    private String customer_id = "";
    //账单状态
    private String bill_status = "0";

    /**
     * The two argument keys written here are the ones initView reads back, so they must stay in
     * step.
     */
    public static SingleCustomRevenueFragment instance(String customer_id, String status) {
        SingleCustomRevenueFragment fragment = new SingleCustomRevenueFragment();
        Bundle args = new Bundle();
        args.putString("customer_id", customer_id);
        args.putString("bill_status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_custom_revenue;
    }

    @Override
    protected void initView() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity;
        // keywords and date are copied from that activity only when arguments exist.
        singleCustomRevenueAct = (SingleCustomRevenueAct) getActivity();
        if (getArguments() != null) {
            customer_id = getArguments().getString("customer_id");
            bill_status = getArguments().getString("bill_status");
            keywords = singleCustomRevenueAct.getKeywords();
            date = singleCustomRevenueAct.getDate();
            // The bottom bar with select-all and the bill button is shown only when bill_status is
            // "5" and hidden for every other status.
            if("5".equals(bill_status)){
                llBottomCon.setVisibility(View.VISIBLE);
            }else{
                llBottomCon.setVisibility(View.GONE);
            }
        }
        // bill_status is assigned above, before anything can call getAdapter, because both row
        // delegates are built with it.
        super.initView();
        // Sets every row to the checkbox's new state, then refreshList recomputes the checkbox
        // label and the adapter redraws the rows.
        cbSelectAll.setOnClickListener(view -> {
            if (cbSelectAll.isChecked()) {
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setChecked(true);
                }
            } else {
                for (int j = 0; j < dataList.size(); j++) {
                    dataList.get(j).setChecked(false);
                }
            }
            refreshList();
            mAdapter.notifyDataSetChanged();
        });

        // Sums only the checked rows, each amount parsed with StringUtils.toInt; for checked rows
        // with order ids 12 and 15 and money "100" and "50", orderIds becomes "12,15" and
        // total_money 150. The comma is added only once the builder is non-empty, so there is no
        // leading separator.
        tvAlerdayBill.setOnClickListener(view -> {
            int selectCount = 0;
            int total_money = 0;
            int deposit_money = 0;
            int receivable_money = 0;
            int discount_money = 0;
            StringBuilder orderIds = new StringBuilder();
            if (null != dataList && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isChecked()) {
                        selectCount++;
                        if (orderIds.length() > 0) {
                            orderIds.append(",");
                        }
                        orderIds.append(dataList.get(i).getOrder_id());
                        total_money += StringUtils.toInt(dataList.get(i).getMoney());
                        deposit_money += StringUtils.toInt(dataList.get(i).getDeposit());
                        receivable_money += StringUtils.toInt(dataList.get(i).getReceivable());
                        discount_money += StringUtils.toInt(dataList.get(i).getDiscount());
                    }
                }
            }
            // With nothing checked the user gets a toast and no dialog opens.
            if (selectCount == 0) {
                toast("您还未选择");
            } else {
                //弹窗 订单ID拼接好
                CustomBillDialog.instance(getContext(), orderIds.toString(), customer_id, String.valueOf(total_money), String.valueOf(deposit_money), String.valueOf(receivable_money), String.valueOf(discount_money), date).show(getFragmentManager(), "sing");
            }
        });
    }

    public String getDate() {
        return date;
    }

    @Override
    protected MultiItemTypeAdapter<SingleCustomRevenueBean> getAdapter() {
        // Built once and then reused; the fragment is passed to the unbilled-row delegate both as
        // constructor argument and as callback listener, so row actions come back through
        // motifyPrice, motifyBillStatus and refreshList.
        if (mAdapter == null) {
            mAdapter = new MultiItemTypeAdapter<>(getContext(), dataList);
            SingleCustomUnBillAdapter billAdapter = new SingleCustomUnBillAdapter(getContext(), this, bill_status);
            billAdapter.setCallBackListener(this);
            SingleCustomAlerdayBillAdapter alerdayBillAdapter = new SingleCustomAlerdayBillAdapter(getContext(), bill_status);
            mAdapter.addItemViewDelegate(billAdapter);
            mAdapter.addItemViewDelegate(alerdayBillAdapter);
        }
        return mAdapter;
    }

    @Override
    protected SingleCustomRevenuePresenter createPresenter() {
        return new SingleCustomRevenuePresenter();
    }

    @Override
    protected View getLoadingParentView() {
        return refreshLayout;
    }

    @Override
    protected void loadNetData() {
        params.clear();
        // Null keywords or date become empty strings so the request map never holds null values.
        if (null == keywords) {
            keywords = "";
        }
        if (null == date) {
            date = "";
        }
        params.put("bill_status", bill_status);
        params.put("customer_id", customer_id);
        params.put("keywords", keywords);
        params.put("date", date);
        // currentPage is the base list's page counter; the event handlers set it to 1 before
        // calling here.
        params.put("page", String.valueOf(currentPage));
        getPresenter().getRevenueList(params);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SingleCustomListSerachBean event) {
        // An empty search date falls back to the current year-month from DateUtils.getCurrentYM
        // rather than to no date filter.
        if (TextUtils.isEmpty(event.keywords)) {
            keywords = "";
        } else {
            keywords = event.keywords;
        }
        if (TextUtils.isEmpty(event.date)) {
            date = DateUtils.getCurrentYM();
        } else {
            date = event.date;
        }
        currentPage = 1;
        loadNetData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SingleCustomListRefresh fresh) {
        if (null != fresh) {
            currentPage = 1;
            loadNetData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SingleBillStatusBean refresh) {
        // Every registered list receives this event and reloads itself once from page 1.
        if (null != refresh) {
            //刷新
            currentPage = 1;
            loadNetData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void motifyPrice(HashMap<String, String> params) {
        getPresenter().motifyPrice(params);
    }

    @Override
    public void motifyBillStatus(HashMap<String, String> params) {
        // Adds the current date filter into the caller's own map before passing it on.
        params.put("date", date);
        getPresenter().billStatus(params);
    }

    @Override
    public void refreshList() {
        // Three cases: none checked unchecks the box; all checked checks it; otherwise it is
        // unchecked and shows the count, e.g. 3 of 5 checked gives the formatted text with 3. An
        // empty list only resets the text and leaves the checked state as it was.
        if (null != dataList && dataList.size() > 0) {
            int count = 0;
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isChecked()) {
                    count++;
                }
            }
            if (count == 0) {
                cbSelectAll.setText("全选");
                cbSelectAll.setChecked(false);
            } else if (count == dataList.size()) {
                cbSelectAll.setChecked(true);
                cbSelectAll.setText("全选");
            } else {
                cbSelectAll.setChecked(false);
                cbSelectAll.setText(String.format("已选%s", count));
            }
        } else {
            cbSelectAll.setText("全选");
        }
    }

    @Override
    public void returnBillStatusResult(BaseResult result) {
        toast(result.getMessage());
        // The message is toasted whatever the outcome, but a reload is broadcast only for status
        // code 200.
        if (result.getStatus_code() == 200) {
            EventBus.getDefault().post(new SingleCustomListRefresh());
        }
    }

    @Override
    public void returnMotifyPriceResult(BaseResult result) {
        toast(result.getMessage());
        if (result.getStatus_code() == 200) {
            EventBus.getDefault().post(new SingleCustomListRefresh());
        }
    }
}
