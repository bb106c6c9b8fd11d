/*
 * Shows a paged, pull-to-refresh list of operators, each with a name and mobile, for the customer
 * id passed in the intent, under the company name as title. Refresh resets currentPage to 1 and
 * reloads, while load-more advances the page up to maxPages, which each successful response
 * overwrites with the server's page count. Both paths build their parameters through
 * getRequestParams and fetch through loadNetData. Its callback replaces the list on page 1 and
 * appends on later pages. Tapping a row posts an OperatorNameMobile event on the default EventBus
 * and closes the screen.
 */
package com.like.cdxm.dispatch.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.baocar.base.BaseActivity;
import com.example.baocar.client.RetrofitClient;
import com.example.baocar.utils.GsonUtil;
import com.example.baocar.utils.LogUtil;
import com.example.baocar.widget.LoadingDialog;
import com.example.baocar.widget.StateButton;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.like.cdxm.R;
import com.like.cdxm.api.Api_XCMS;
import com.like.cdxm.dispatch.bean.OperatorNameMobile;
import com.like.cdxm.dispatch.bean.OperatorsListBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OperatorAddTaskChooseActivity extends BaseActivity {
    /**
     * Reused across requests; getRequestParams overwrites both keys on each call, so the map
     * always carries the current page and customer id.
     */
    private HashMap<String, String> mParams;

    private ClassicsFooter mFooterView;
    private MaterialHeader mMaterialHeader;
    private View llConLoading;
    private StateButton btnEmpty;
    private View llConEmptyError;
    private ImageView ivEmptyError;
    private TextView tvEmptyNote;
    private boolean is_choose;
    /**
     * Upper page bound for loadMore; it stays 3 until a successful response replaces it with the
     * server's pages value.
     */
    private int maxPages = 3;// 默认3页
    /**
     * 1-based page of the latest request; page 1 means replace the rows, and any higher page means
     * append.
     */
    int currentPage = 1;
    private static boolean isFirstEnter;
    private String keywords = "";
    private String time = "";
    private List<OperatorsListBean.DataBean.ListBean> mDataList = new ArrayList<>();
    private CommonAdapter<OperatorsListBean.DataBean.ListBean> commonAdapter;
    /**
     * Holds the value intentTo stores under operatorId from its dealerId argument, and is sent as
     * customer_id.
     */
    private String operatorId;
    private String companyName;
    /** The operator page request in flight, disposed when the screen is destroyed. */
    private Disposable mDisposable;

    /**
     * 意图跳转
     */
    public static void intentTo(Context context,String companyName,String dealerId){
        // initView reads these same two extra keys, so renaming a key on one side breaks the
        // other.
        Intent intent = new Intent(context,OperatorAddTaskChooseActivity.class);
        intent.putExtra("companyName",companyName);
        intent.putExtra("operatorId",dealerId);
        context.startActivity(intent);
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void leftImgClick() {
        finish();
    }

    @Override
    protected View getLoadingTargetView() {
        return refreshLayout;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_operator_addtask_choose;
    }

    @Override
    public void initView() {
        operatorId = getIntent().getStringExtra("operatorId");
        companyName = getIntent().getStringExtra("companyName");
        getTv_title().setText(companyName);
        isShowMSGCount(false);
        initSmartRv();
        // Starting at page 1 makes the first load replace rather than append.
        currentPage = 1;
        loadNetData(getRequestParams());
    }

    private void initSmartRv() {
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mFooterView = (ClassicsFooter) refreshLayout.getRefreshFooter();
        mMaterialHeader.setColorSchemeColors(getResources().getColor(R.color.color_theme_cdzs));
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableFooterTranslationContent(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setHeaderMaxDragRate(80.0f);
        refreshLayout.setFooterMaxDragRate(100.0f);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is bound once over mDataList; later loads change that same list and notify,
        // so the list object is never replaced.
        recyclerView.setAdapter(getWrapperAdapter(mDataList));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    private void refresh() {
        currentPage = 1;
        loadNetData(getRequestParams());
    }

    /**
     * 获取请求参数
     *
     * @return
     */
    private HashMap<String, String> getRequestParams() {
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        mParams.put("customer_id", operatorId);
        mParams.put("page", String.valueOf(currentPage));
        return mParams;
    }

    private void loadMore() {
        // The page is incremented before the check and is not rolled back past the last page (a
        // failed request rolls it back). With maxPages 3, pulling after page 3 gives 4, then 5,
        // and so on until refresh resets it to 1.
        currentPage++;
        if (currentPage > maxPages) {// 大于最大页数，不请求网络，设置此次加载为No more data
            // finishLoadMore is still called so the pulled footer is released even though no
            // request is made.
            mFooterView.setNoMoreData(true);
            refreshLayout.finishLoadMore();
        } else {
            mFooterView.setNoMoreData(false);
            loadNetData(getRequestParams());
        }
    }

    /**
     * 获取与rv绑定的适配器
     */
    private CommonAdapter getWrapperAdapter(List<OperatorsListBean.DataBean.ListBean> dataList) {
        // Created once and cached, so later calls return the same adapter over the first list
        // passed in.
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<OperatorsListBean.DataBean.ListBean>(this, R.layout.item_operatorlist_task, dataList) {
                @Override
                protected void convert(ViewHolder holder, final OperatorsListBean.DataBean.ListBean dataBean, int position) {
                    holder.setText(R.id.tv_name,String.format("计调姓名:%s", dataBean.getName()));
                    holder.setText(R.id.tv_mobile,String.format("电话:%s", dataBean.getMobile()));
                    holder.setOnClickListener(R.id.rv_con, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The chosen operator's id, name and mobile are handed back through
                            // the event before the screen closes.
                            OperatorNameMobile operatorNameMobile = new OperatorNameMobile();
                            operatorNameMobile.setId(dataBean.getId());
                            operatorNameMobile.setName(dataBean.getName());
                            operatorNameMobile.setMobile(dataBean.getMobile());
                            EventBus.getDefault().post(operatorNameMobile);
                            finish();
                        }
                    });
                }
            };
        }
        return commonAdapter;
    }

    /**
     * 获取计调数据
     */
    private void loadNetData(HashMap<String, String> params) {
        // Each call builds a new client and subscription, and mDisposable keeps only the latest
        // one, so onDestroy disposes the most recent request.
        new RetrofitClient(this, "https://api.example/", false)
                .create(Api_XCMS.class)
                .getOperators(params)
                .map(new Function<OperatorsListBean, OperatorsListBean>() {
                    @Override
                    public OperatorsListBean apply(OperatorsListBean operatorsListBean) throws Exception {
                        return operatorsListBean;
                    }
                })
                .compose(RetrofitClient.schedulersTransformer)// 线程调度
                .subscribe(new Observer<OperatorsListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(OperatorsListBean operatorsListBean) {
                        LogUtil.e(TAG, GsonUtil.GsonString(operatorsListBean));
                        // A status_code other than 200 shows the error view with the server's
                        // message rather than being treated as empty data.
                        if (operatorsListBean.getStatus_code() == 200) {
                            List<OperatorsListBean.DataBean.ListBean> listBeanList = operatorsListBean.getData().getList();
                            // maxPages is taken from every 200 response, even an empty one; for
                            // example, pages 2 makes loadMore stop requesting after page 2.
                            maxPages = operatorsListBean.getData().getPages();// 获取总页数
                            if (listBeanList != null && listBeanList.size() > 0) {
                                showContent(listBeanList);
                            } else {
                                // An empty page 1 clears the old rows, so a refresh that finds
                                // nothing shows an empty list; an empty later page leaves existing
                                // rows untouched.
                                if (currentPage == 1) {
                                    mDataList.clear();
                                }
                                // Both finish calls are made because this branch cannot tell
                                // whether a refresh or a load-more started the request.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                commonAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showErrorPage(operatorsListBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.cancelDialogForLoading();
                        // 加载更多失败时退回原页，下次仍请求这一页
                        if (currentPage > 1)
                            currentPage--;
                        showErrorPage(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shared by non-200 responses and request errors. Both refresh and load-more are finished,
     * since either may be in progress, before toggleShowError displays the message.
     */
    private void showErrorPage(String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        toggleShowError(true, message, null);
    }

    /**
     * 加载成功时设置数据，设置显示内容
     */
    private void showContent(List<OperatorsListBean.DataBean.ListBean> sList) {
        // For example, after pages 1 and 2 of ten rows each, mDataList holds twenty rows, and a
        // refresh brings it back to the ten from page 1.
        if (currentPage == 1) {
            mDataList.clear();
            mDataList.addAll(sList);
            refreshLayout.finishRefresh();// 每个请求都要调用结束刷新方法
        } else {
            mDataList.addAll(sList);
            refreshLayout.finishLoadMore();
            commonAdapter.notifyDataSetChanged();
        }
        if (commonAdapter == null) {
            recyclerView.setAdapter(getWrapperAdapter(mDataList));
        } else {
            commonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the pending callbacks from reaching refreshLayout and the adapter after
        // the screen is destroyed.
        if (mDisposable != null) mDisposable.dispose();
    }
}
