/*
 * Shows the driver's own posted free-ride ("tailwind") orders as a paged list, with
 * pull-to-refresh, load-more, a publish button and per-item cancel. initView wires the list,
 * adapter, footer, presenter and a shared request map. onResume, onRefresh and onLoadMore then ask
 * the presenter for the page held in mStartPage. Results come back through returnFreeRideList or
 * showError, which decide from mStartPage whether to replace or append. A cancel tap stores the
 * item and sends a "cancel" request, and returnResult then drops that stored item from the list.
 */
package com.example.baocar.ui.home.fragment.MainTab.RideTab;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.example.baocar.adapter.FreeRideListAdapter;
import com.example.baocar.base.BaseFragment;
import com.example.baocar.bean.BaseResult;
import com.example.baocar.bean.FreeRideOrderBean;
import com.example.baocar.freeride.presenter.impl.FreeRidePresenterImpl;
import com.example.baocar.freeride.view.FreeRideModelView;
import com.example.baocar.utils.CommonUtils;
import com.example.baocar.utils.ToastUtils;
import com.example.baocar.utils.UIHelperIntent;
import com.example.baocar.widget.LoadMoreFooterView;
import com.like.cdxm.R;

import java.util.HashMap;

/**
 * IRecyclerView calls onRefresh and onLoadMore, the presenter calls back through the
 * FreeRideModelView methods, and the adapter reports item button taps through OnButtonClick.
 */
public class FreeRideDriverFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, FreeRideModelView, View.OnClickListener, FreeRideListAdapter.OnButtonClickListener {

    @BindView(R.id.recyclerView)
    IRecyclerView mRecyclerView;
    @BindView(R.id.btn_publish)
    Button btn_publish;
    private FreeRideListAdapter freeRideListAdapter;
    private LoadMoreFooterView mFooterView;
    private FreeRidePresenterImpl freeRidePresenter;
    /**
     * Starts as an empty bean so the adapter has an object before any response. A page-1 response
     * replaces it, and returnResult later removes cancelled items from its list.
     */
    private FreeRideOrderBean mFreeRideOrderBean = new FreeRideOrderBean();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Page sent with the next list request: 1 for a refresh, raised by onLoadMore and lowered
     * again when a later page fails. For example, if page 3 fails it drops back to 2, so the next
     * load-more asks for 3 again.
     */
    private int mStartPage = 1;
    /**
     * One map is shared by every list request: "is_driver" stays 1, and "page" is rewritten before
     * each call.
     */
    private HashMap listParams;

    /**
     * Only one pending cancel is tracked, so a second tap before the first reply replaces it.
     */
    private FreeRideOrderBean.List currentRiderOrderBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_freeride_driver;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        linearLayoutManager.setItemPrefetchEnabled(false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setRefreshing(true);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        freeRideListAdapter = new FreeRideListAdapter(getActivity(),mFreeRideOrderBean);
        freeRideListAdapter.setClickListener(this);
        mRecyclerView.setIAdapter(freeRideListAdapter);
        // The footer is kept so load-more can check and set its status.
        mFooterView = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();

        freeRidePresenter = new FreeRidePresenterImpl();
        freeRidePresenter.attachView(this);
        btn_publish.setOnClickListener(this);

        listParams = new HashMap();
        listParams.put("is_driver",1);
        listParams.put("page",mStartPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is only requested when logged in. Going back to page 1 makes each return to
        // this screen reload from the start and replace the list.
        if(CommonUtils.isLogin(getActivity())){
            mStartPage = 1;
            listParams.put("page",mStartPage);
            freeRidePresenter.loadFreeRideListRequest("tailwind", listParams);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void showError(String msg) {
        mRecyclerView.setRefreshing(false);
        // 加载更多失败：列表留着，页码退回，下次仍请求这一页
        if(mStartPage > 1){
            mStartPage--;
            // Hiding the footer lets the visibility check in onLoadMore allow another attempt.
            mFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            ToastUtils.showMessageShort(msg);
            return;
        }
        // A first-page failure replaces the list with an error view, and its retry shows the
        // loading view and starts a fresh page-1 request.
        toggleShowError(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleShowLoading(true, null);
                onRefresh();
            }
        });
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

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_publish:
                // Opens the publish screen in "normal" mode with no extra data.
                UIHelperIntent.gotoSendFreeRideOrderActivity(getActivity(),"normal",null,null);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // 加载中或已到底（底部可见）时不再翻页
        if(mFooterView.getVisibility() == View.VISIBLE) return;
        // The page is raised before the request, so a list on page 1 asks for page 2.
        mStartPage++;
        listParams.put("page",mStartPage);
        freeRidePresenter.loadFreeRideListRequest("tailwind", listParams);
        // The footer status is set after the request is sent, and the list callbacks later change
        // it to GONE or THE_END.
        mFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
    }

    @Override
    public void onRefresh() {
        mStartPage = 1;
        listParams.put("page",mStartPage);
        // The refresh header is hidden at once rather than when the reply arrives.
        mRecyclerView.setRefreshing(false);
        freeRidePresenter.loadFreeRideListRequest("tailwind", listParams);
    }

    @Override
    public void returnFreeRideList(FreeRideOrderBean freeRideOrderBean) {
        toggleShowLoading(false,null);
        mRecyclerView.setRefreshing(false);
        if(freeRideOrderBean.getStatus_code() == 200){
            // Replace-or-append depends on mStartPage still holding the page that was requested. A
            // page-1 reply swaps the whole data set, and a later page goes to adapter.addData.
            if(mStartPage == 1){
                // An empty first page shows the empty view, but the bean is still installed below
                // so old rows are cleared.
                if(freeRideOrderBean.getData().getList().size() == 0){
                    toggleShowEmpty(true,"您还没有发布空车单",null);
                }
                this.mFreeRideOrderBean = freeRideOrderBean;
                mFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                freeRideListAdapter.setData(this.mFreeRideOrderBean);
                freeRideListAdapter.notifyDataSetChanged();
            }else {
                // An empty later page marks the end of the list; any other ends the loading state.
                if(freeRideOrderBean.getData().getList().size() == 0){
                    mFooterView.setStatus(LoadMoreFooterView.Status.THE_END);
                }else {
                    mFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
                freeRideListAdapter.addData(freeRideOrderBean.getData().getList());
            }
        }else if(freeRideOrderBean.getStatus_code() == 400){
            // A 400 reply shows its message only when it carries no data. Any other code only
            // stops the refresh.
            if(freeRideOrderBean.getData() == null){
                ToastUtils.showMessageLong(freeRideOrderBean.getMessage());
            }
        }
    }

    @Override
    public void returnResult(BaseResult baseResult) {
        if(baseResult.getStatus_code() == 200){
            // List.remove(Object) drops the first element equal to the stored item, and if none
            // matches the list is left as it was.
            mFreeRideOrderBean.getData().getList().remove(currentRiderOrderBean);
            if(mFreeRideOrderBean.getData().getList().size() == 0){
                toggleShowEmpty(true,"您还没有发布空车单",null);
            }else {
                freeRideListAdapter.setData(mFreeRideOrderBean);
            }
            freeRideListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnButtonClick(View view, int position, FreeRideOrderBean.List item) {
        currentRiderOrderBean = item;
        HashMap map = new HashMap();
        // The order to cancel is identified by the tailwind_num from the item's order info.
        map.put("tailwind_num",item.getOrder_info().getTailwind_num());
        freeRidePresenter.freeRideRequest("cancel",map);
    }
}
