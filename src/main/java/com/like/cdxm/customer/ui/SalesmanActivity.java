/*
 * Shows a paged, searchable list of salesmen loaded from the server. A row tap either opens that
 * salesman's detail screen or, when the screen was started with is_choose, posts the picked
 * salesman over EventBus and closes. Keyword search, a month filter, pull-to-refresh, load-more
 * and a posted RefreshSalesmanListEvent all set currentPage and call loadNetData with the shared
 * map from getListParams. Each response goes to showContent, showEmptyPage or showErrorPage, which
 * update mDataList and notify the EmptyWrapper; its empty view doubles as the loading, empty and
 * error panel. initView must run first, because it registers with EventBus, wires the search
 * callbacks and builds the refresh layout and adapter before the first request.
 */
package com.like.cdxm.customer.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview_wbj.builder.TimePickerBuilder;
import com.bigkoo.pickerview_wbj.listener.OnTimeSelectListener;
import com.example.baocar.base.MyActivity;
import com.example.baocar.utils.GsonUtil;
import com.example.baocar.utils.LogUtil;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.widget.LoadingDialog;
import com.example.baocar.widget.StateButton;
import com.example.baocar.widget.recyclerview.CommonAdapter;
import com.example.baocar.widget.recyclerview.base.ViewHolder;
import com.example.baocar.widget.recyclerview.wrapper.EmptyWrapper;
import com.like.cdxm.R;
import com.like.cdxm.customer.bean.RefreshSalesmanListEvent;
import com.like.cdxm.customer.bean.SalesmanBeanEvent;
import com.like.cdxm.customer.bean.SalesmanItemBean;
import com.like.cdxm.http.BaseObserver;
import com.like.cdxm.http.bean.DataParent;
import com.like.cdxm.widget.CustomSearchView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalesmanActivity extends MyActivity {

    @BindView(R.id.search_view)
    CustomSearchView searchView;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private MaterialHeader mMaterialHeader;
    CommonAdapter commonAdapter;
    EmptyWrapper emptyWrapper;

    private ClassicsFooter mFooterView;

    private View llConLoading;
    private View llConEmptyError;
    private ImageView ivEmptyError;
    private TextView tvEmptyNote;
    private StateButton btnEmpty;

    /**
     * One map reused for every request; getListParams overwrites page, time and keywords each
     * time, so a request always carries the latest filter state.
     */
    private HashMap<String, String> mParams;

    /**
     * Upper bound used by loadMore. It starts at 3 and is replaced by the server's page count on
     * every status-200 response, including empty ones.
     */
    private int maxPages = 3;

    /**
     * An empty keywords or time means no filter, but the key is still sent with an empty value.
     */
    private String keywords = "";
    private String time = "";

    /**
     * Read from the "is_choose" extra; it stays false when the intent has no extras. When true, a
     * row tap returns the salesman instead of opening details.
     */
    private boolean is_choose;

    /**
     * Backing list handed to the adapter once. Pages are appended to it and it is cleared only
     * when a page-1 response arrives, so the adapter only ever needs a notify.
     */
    private List<SalesmanItemBean> mDataList = new ArrayList<SalesmanItemBean>();
    /**
     * Page number sent by the next request. Every fresh query resets it to 1, loadMore increments
     * it, and showErrorPage steps it back after a failed later page.
     */
    int currentPage = 1;
    private static boolean isFirstEnter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; without it, onMessageEvent would not receive
        // refreshes posted by the add, edit or delete screens.
        EventBus.getDefault().register(this);
        getTv_title().setText("业务员");
        isShowMSGCount(false);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            is_choose = extras.getBoolean("is_choose");
        }

        TextView rightTextView = getRightTextView();
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setTextColor(getResources().getColor(R.color.color_theme_cdzs));
        rightTextView.setText("新增");
        // Opens the shared add/edit screen in add mode by passing is_add true.
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_add", true);
                startActivity(AddMotifySalesmanActivity.class, bundle);
            }
        });

        mRefreshLayout = findViewById(R.id.refreshLayout);


        searchView.setIsClearTime(true);
        // Each callback that changes a filter resets to page 1 before loading, so the list starts
        // over under the new filter instead of appending to old results.
        searchView.setClickListener(new CustomSearchView.IClickListener() {
            @Override
            public void clearSearch() {
                keywords = "";
                currentPage = 1;
                loadNetData(getListParams());
            }

            @Override
            public void searchKeyWords(String keywords) {
                SalesmanActivity.this.keywords = keywords;
                currentPage = 1;
                loadNetData(getListParams());
            }

            @Override
            public void clearTime() {
                time = "";
                currentPage = 1;
                loadNetData(getListParams());
            }

            @Override
            public void timeclick() {
                // The page is left as it is: a closed picker sends nothing, and searchTime resets
                // the page when it sends the request.
                selectedDate();
            }

            @Override
            public void searchTime(String time) {
                // Converts the widget's text into the request form. "YYYY年MM月DD日" becomes
                // "YYYY-MM-DD", and "YYYY年MM月" becomes "YYYY-MM". The picker here only emits year
                // and month, so it produces the second form.
                if (time.contains("日")) {
                    SalesmanActivity.this.time = time.replace("年", "-").replace("月", "-").replace("日", "");
                } else {
                    SalesmanActivity.this.time = time.replace("年", "-").replace("月", "");
                }
                currentPage = 1;
                loadNetData(getListParams());
            }
        });

        // Must come before the first load, because the response handlers use emptyWrapper and the
        // empty-view fields that initSmartRv creates.
        initSmartRv();
        currentPage = 1;
        loadNetData(getListParams());
    }

    /**
     * Reads the header and footer that the layout declares, casting them to MaterialHeader and
     * ClassicsFooter, so the layout must supply those types. It also attaches the wrapped adapter
     * and routes the refresh and load-more gestures to refresh() and loadMore().
     */
    private void initSmartRv() {
        mMaterialHeader = (MaterialHeader) mRefreshLayout.getRefreshHeader();
        mFooterView = (ClassicsFooter) mRefreshLayout.getRefreshFooter();
        mMaterialHeader.setColorSchemeColors(getResources().getColor(R.color.color_theme_cdzs));

        // The pull header floats over the list without moving it, while the load-more footer
        // pushes the list up.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setEnableFooterTranslationContent(true);

        mRefreshLayout.setEnableAutoLoadMore(true);//滚动到底部时自动加载更多

        mRefreshLayout.setHeaderMaxDragRate(80f);
        mRefreshLayout.setFooterMaxDragRate(100f);
        // Load-more cannot trigger while the rows do not fill the screen, so a short first page
        // never requests page 2 by itself.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The first call to getWrapperAdapter creates the wrapper and puts it into the loading
        // state shown until the first response.
        mRecyclerView.setAdapter(getWrapperAdapter(mDataList));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Opens a year-and-month wheel picker preset to now. The wheels run from a fixed start set in
     * code up to twenty years after the current date, and the chosen month is written back into
     * the search view.
     */
    private void selectedDate() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        format.format(new Date());
        int year = startDate.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, but the value goes straight back into set(), so no
        // adjustment is needed.
        int month = startDate.get(Calendar.MONTH);
        int day = startDate.get(Calendar.DAY_OF_MONTH);
        int hour = startDate.get(Calendar.HOUR_OF_DAY);
        int minute = startDate.get(Calendar.MINUTE);
        int second = startDate.get(Calendar.SECOND);
        LogUtil.e(TAG, "year:" + year + "|month:" + month + "|day:" + day);
        // Month index 0 is January under Calendar, so the range starts on the first day of that
        // year.
        startDate.set(2017, 0, 1, 0, 0);
        selectedDate.set(year, month, day, hour, minute);
        endDate.set(year + 20, month, day, hour, minute);
        LogUtil.e(TAG, "selectedDate:" + format.format(selectedDate.getTime()));
        LogUtil.e(TAG, "startDate:" + format.format(startDate.getTime()));
        LogUtil.e(TAG, "endDate:" + format.format(endDate.getTime()));

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A confirmed date is written as "yyyy年MM月", the form that searchTime converts to
                // "yyyy-MM".
                SimpleDateFormat outFormat = new SimpleDateFormat("yyyy年MM月");
                searchView.setTime(outFormat.format(date));

            }
        });
        // Only the first two flags are true, so only the year and month wheels appear; the
        // day-to-second labels go unused.
        pickerBuilder.setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小

                .setCancelColor(0xff999999)//取消按钮颜色
                .setSubmitColor(0xFF0DB592)//确定按钮文字颜色
                .setSubCalSize(16)

                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示

                .isCyclic(false)

                .setTitleColor(0xff333333)//标题文字颜色
                .setTitleBgColor(0xfff5f5f5)

                .setDividerColor(0xffcccccc)
                .setTextColorCenter(0xff555555)
                .setLineSpacingMultiplier(2.2f)

                .setTextColorOut(0xff888888)//滚轮文字颜色

                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false);

        pickerBuilder.build().show();
    }

    /**
     * Runs on the main thread whenever another screen posts RefreshSalesmanListEvent, and reloads
     * from page 1 with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshSalesmanListEvent event) {
        currentPage = 1;
        loadNetData(getListParams());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void refresh() {
        currentPage = 1;
        loadNetData(getListParams());
    }

    /**
     * Increments before checking. For example, with maxPages 3 and currentPage 3 the page becomes
     * 4, which exceeds 3, so the footer shows no more data and load-more ends without a request. A
     * refresh later resets the page to 1.
     */
    private void loadMore() {
        currentPage++;
        if (currentPage > maxPages) {
            mFooterView.setNoMoreData(true);
            mRefreshLayout.finishLoadMore();
        } else {
            // Clears the no-more-data flag set by an earlier overshoot, so the footer can load
            // again.
            mFooterView.setNoMoreData(false);
            loadNetData(getListParams());
        }
    }

    /**
     * Status 200 with rows goes to showContent. Status 200 with no rows clears the list on page 1
     * and goes to showEmptyPage with the server's empty message. Any other status, or a request
     * error, goes to showErrorPage.
     */
    private void loadNetData(HashMap<String, String> params) {
        getClient().getSalesmanList(params)
                .compose(getNoLoadingTransformer())
                .subscribe(new BaseObserver<DataParent<DataParent.Array<SalesmanItemBean>>>() {


                    @Override
                    public void onNext(DataParent<DataParent.Array<SalesmanItemBean>> result) {

                        LogUtil.e(TAG, GsonUtil.GsonString(result));

                        if (result.getStatus_code() == 200) {
                            List<SalesmanItemBean> salesmen = result.getData().getList();
                            maxPages = result.getData().getPages();

                            if (salesmen != null && salesmen.size() > 0) {
                                showContent(salesmen);
                            } else {
                                // Clearing on page 1 drops rows from the previous filter, so
                                // showEmptyPage sees an empty list and shows the full empty panel
                                // rather than a toast.
                                if (currentPage == 1) {
                                    mDataList.clear();
                                }
                                showEmptyPage(result.getData().getEmpty_list_message());
                            }
                        } else {//除了200 就是错误
                            showErrorPage(result.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.cancelDialogForLoading();
                        showErrorPage(e.toString());
                    }

                });
    }

    /**
     * Page 1 replaces all rows and ends the refresh animation. Later pages append their rows and
     * end the load-more animation.
     */
    private void showContent(List<SalesmanItemBean> salesmen) {
        if (currentPage == 1) {
            mDataList.clear();
            mDataList.addAll(salesmen);
            mRefreshLayout.finishRefresh();
        } else {
            mDataList.addAll(salesmen);
            mRefreshLayout.finishLoadMore();
            emptyWrapper.notifyDataSetChanged();
        }
        // The adapter is attached only if the wrapper was never built; otherwise the list change
        // is shown by a notify.
        if (emptyWrapper == null) {
            mRecyclerView.setAdapter(getWrapperAdapter(mDataList));
        } else {
            emptyWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Stops both animations, since either gesture may have started the load. The full empty panel
     * shows only when page 1 left no rows; otherwise a toast leaves the loaded rows visible.
     */
    private void showEmptyPage(String message) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (currentPage == 1 && mDataList.size() == 0) {
            showEmptyOrError(R.mipmap.empty_car, message);
        } else {
            ToastUtils.showMessageShort(message);
        }
        emptyWrapper.notifyDataSetChanged();
    }

    /**
     * Uses the same panel-or-toast rule as showEmptyPage, but with the error image and the server
     * message or exception text.
     */
    private void showErrorPage(String message) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (currentPage == 1 && mDataList.size() == 0) {
            showEmptyOrError(R.drawable.load_error, message);
        } else {
            ToastUtils.showMessageShort(message);
        }
        // 加载更多失败：页码退回，下次仍请求这一页
        if (currentPage > 1) {
            currentPage--;
        }
        emptyWrapper.notifyDataSetChanged();
    }

    // 构造参数
    private HashMap<String, String> getListParams() {
        // Created on first use and reused afterwards.
        if (mParams == null) {
            mParams = new HashMap<String, String>();
        }
        // The page is sent as a string, for example currentPage 2 becomes "2".
        mParams.put("page", currentPage + "");
        mParams.put("time", time);
        mParams.put("keywords", keywords);
        return mParams;
    }

    /**
     * Builds the row adapter and the EmptyWrapper only once; later calls return the same wrapper,
     * so the dataList argument matters only on the first call.
     */
    private EmptyWrapper getWrapperAdapter(List<SalesmanItemBean> dataList) {
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<SalesmanItemBean>(this, R.layout.item_saleslist, dataList) {
                @Override
                protected void convert(ViewHolder holder, final SalesmanItemBean dataBean, int position) {
                    holder.setText(R.id.tv_name, dataBean.getName());
                    holder.setText(R.id.tv_orders, String.format("订单数　%s单", dataBean.getOrder_count()));
                    holder.setOnClickListener(R.id.rv_con, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In choose mode, posts the salesman's id and name and closes this
                            // screen. Otherwise it opens the detail screen for that id.
                            if (is_choose) {
                                SalesmanBeanEvent event = new SalesmanBeanEvent();
                                event.setSalesman_id(dataBean.getSalesman_id());
                                event.setSalesname(dataBean.getName());
                                EventBus.getDefault().post(event);
                                finish();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("salesman_id", dataBean.getSalesman_id());
                                startActivity(SalesmanDetailActivity.class, bundle);
                            }
                        }
                    });
                    holder.setOnClickListener(R.id.iv_call, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataBean.getMobile()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                }
            };
        }
        if (emptyWrapper == null) {
            emptyWrapper = new EmptyWrapper(commonAdapter);
            // Inflated without a parent, so match-parent layout params are set by hand to make the
            // panel fill the list area.
            View emptyView = LayoutInflater.from(this).inflate(R.layout.loading_empty_error_view, null, false);
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            llConLoading = emptyView.findViewById(R.id.ll_con_loading);
            llConEmptyError = emptyView.findViewById(R.id.ll_con_empty_error);
            ivEmptyError = emptyView.findViewById(R.id.tv_empty_img);
            tvEmptyNote = emptyView.findViewById(R.id.tv_empty_note);
            btnEmpty = emptyView.findViewById(R.id.btn_empty);
            emptyWrapper.setEmptyView(emptyView);
            // The panel's button is hidden, so the empty and error states offer no retry here;
            // pull-to-refresh is the way to reload.
            btnEmpty.setVisibility(View.GONE);

            showLoading();

        }
        return emptyWrapper;
    }

    /**
     * Shows the spinner part of the empty view and hides the empty/error part; getWrapperAdapter
     * uses it as the state before the first response.
     */
    public void showLoading() {
        llConLoading.setVisibility(View.VISIBLE);
        llConEmptyError.setVisibility(View.GONE);
    }

    /*显示空页面或错误页面*/
    public void showEmptyOrError(int img, String msg) {
        ivEmptyError.setImageResource(img);
        tvEmptyNote.setText(msg);
        llConEmptyError.setVisibility(View.VISIBLE);
        llConLoading.setVisibility(View.GONE);
    }


    /**
     * Sets colorId as the refresh layout's primary colour with white as the accent. The status bar
     * is tinted only on API 21 and above, where Window.setStatusBarColor exists.
     */
    private void setThemeColor(int colorId, int colorDarkId) {
        mRefreshLayout.setPrimaryColorsId(colorId, android.R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorDarkId));
        }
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
