/*
 * Paged customer picker. initView sets up the adapter and a scroll listener, then loads page 1.
 * Reaching the bottom loads the next page until maxPages. currentPage, maxPages and loading are
 * shared between the scroll listener and the response handler. Tapping a row posts the chosen
 * customer and closes.
 */
package com.like.cdxm.customer.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.baocar.base.BaseActivity;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.customer.bean.CustomerList;
import com.like.cdxm.http.bean.DataParent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 客户列表（type 1：选择客户），点一行回传 CustomerList.DataBean.ListChar 并关闭；滑到底加载下一页
 */
public class CustomerListActivity extends BaseActivity {
    private RecyclerView rvList;
    private List<CustomerList.DataBean.ListChar.ObjBean> mDataList = new ArrayList<>();
    private CommonAdapter<CustomerList.DataBean.ListChar.ObjBean> mAdapter;
    /**
     * currentPage is the last page requested. maxPages starts at 1 and is replaced by the server's
     * page count after every response.
     */
    private int currentPage = 1, maxPages = 1;
    /**
     * True while a request is in flight. It stops repeated scroll callbacks at the bottom from
     * firing duplicate page loads.
     */
    private boolean loading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        getTv_title().setText("选择客户");
        isShowMSGCount(false);
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonAdapter<CustomerList.DataBean.ListChar.ObjBean>(this, R.layout.item_operatorlist_task, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final CustomerList.DataBean.ListChar.ObjBean customer, int position) {
                holder.setText(R.id.tv_name, customer.getCompany());
                holder.setText(R.id.tv_mobile, String.format("%s %s", customer.getCustomer_name(), customer.getCustomer_mobile()));
                // The click is on the row container, so tapping anywhere on the row selects it.
                holder.setOnClickListener(R.id.rv_con, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomerList.DataBean.ListChar listChar = new CustomerList.DataBean.ListChar();
                        listChar.setObjBean(customer);
                        EventBus.getDefault().post(listChar);
                        finish();
                    }
                });
            }
        };
        rvList.setAdapter(mAdapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom. For example, with maxPages 3,
                // reaching the bottom after page 1 loads page 2, and after page 3 the condition 3
                // < 3 stops paging.
                if (!loading && currentPage < maxPages && !recyclerView.canScrollVertically(1)) {
                    // Incremented before loadData, which reads currentPage to build the page
                    // parameter.
                    currentPage++;
                    loadData();
                }
            }
        });
        loadData();
    }

    private void loadData() {
        // Set before the request starts, so the scroll listener ignores the bottom until a
        // response or error arrives.
        loading = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(currentPage));
        new RetrofitClient(this, "https://api.example/", false)
                .create(Api_XCMS.class)
                .getCustomerList(params)
                .compose(RetrofitClient.schedulersTransformer)
                .subscribe(new Observer<DataParent<DataParent.Array<CustomerList.DataBean.ListChar.ObjBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DataParent<DataParent.Array<CustomerList.DataBean.ListChar.ObjBean>> result) {
                        // Cleared for any response, success or not, so paging can be tried again.
                        loading = false;
                        if (result.getStatus_code() == 200) {
                            // Updated on every page, so a changed total on the server changes
                            // where paging stops.
                            maxPages = result.getData().getPages();
                            // New pages are appended. The list is never cleared, so earlier pages
                            // stay on screen.
                            mDataList.addAll(result.getData().getList());
                            mAdapter.notifyDataSetChanged();
                            // The error view shows only when no rows have loaded at all, using the
                            // list's own empty message.
                            if (mDataList.isEmpty()) toggleShowError(true, result.getData().getEmpty_list_message(), null);
                        } else {
                            toggleShowError(true, result.getMessage(), null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Cleared here too; otherwise one failure would block all further paging.
                        loading = false;
                        ToastUtils.showMessageShort(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void leftImgClick() {
        finish();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
