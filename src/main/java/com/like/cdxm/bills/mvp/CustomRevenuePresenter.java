/*
 * Loads the custom revenue list page by page and sends each response to the load-more view.
 * getRevenueList passes the caller's map to the service without the loading transformer. It then
 * branches on the page number in the response. Page 1 sets the page count and shows either content
 * or the server's empty message. Later pages only pass non-empty lists to returnList. A missing
 * response or missing data becomes an error or empty state.
 */
package com.like.cdxm.bills.mvp;

import com.like.cdxm.base.mvp.MvpListPresenter;
import com.like.cdxm.bills.bean.CustomRevenueBean;
import com.like.cdxm.http.BaseObserver;
import com.like.cdxm.http.Client;
import com.like.cdxm.http.bean.CustomRevenueListResult;

import java.util.HashMap;

public class CustomRevenuePresenter extends MvpListPresenter<CustomRevenueContract.View<CustomRevenueBean>> implements CustomRevenueContract.Presenter {

    @Override
    public void getRevenueList(HashMap<String, String> map) {
        Client.getService().getCustomRevenueList(map)
                .compose(getNoLoadingTransformer())
                .subscribe(new BaseObserver<CustomRevenueListResult<CustomRevenueListResult.Array<CustomRevenueBean>>>() {

                    @Override
                    public void onNext(CustomRevenueListResult<CustomRevenueListResult.Array<CustomRevenueBean>> revenueListResult) {
                        if (revenueListResult != null && revenueListResult.getData() != null) {
                            // Only page 1 sets the page count, so the view's max-pages value comes
                            // from the first response. For example, page 1 of 5 with 20 items
                            // calls setMaxPages(5), returnList, showContent and hideDialogLoading,
                            // in that order.
                            if (revenueListResult.getData().getPage() == 1) {
                                getView().setMaxPages(revenueListResult.getData().getPages());
                                if (revenueListResult.getData().getList() != null && revenueListResult.getData().getList().size() > 0) {
                                    getView().returnList(revenueListResult.getData().getList());
                                    getView().showContent();
                                    getView().hideDialogLoading();
                                } else {
                                    getView().showEmpty(revenueListResult.getData().getEmpty_list_message(), true, "");
                                }
                            } else {
                                // On page 2 and later, an empty or null list makes no view call,
                                // so the view is left as it is.
                                if (revenueListResult.getData().getList() != null && revenueListResult.getData().getList().size() > 0) {
                                    getView().returnList(revenueListResult.getData().getList());
                                }
                            }
                        } else {
                            // A response without data shows the server message as an error. A null
                            // response instead shows a fixed retry prompt as the empty state.
                            if (revenueListResult != null) {
                                getView().showError(revenueListResult.getMessage(), true, "");
                            } else {
                                getView().showEmpty("请求失败!请重试", true, "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This matches on the exception's string form. Any error whose toString
                        // contains UnknownHostException, such as a failed host lookup, gets the
                        // network message. All other errors show their raw toString.
                        if (e.toString().contains("UnknownHostException")) {
                            getView().showError("网络出错，请检查网络后重试", true, "");
                        } else {
                            getView().showError(e.toString(), true, "");
                        }
                    }
                });
    }

    /**
     * Nothing happens on start; loading happens only when getRevenueList is called.
     */
    @Override
    public void start() {

    }
}
