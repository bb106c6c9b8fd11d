/*
 * Presents one customer's revenue list along with two bill actions: a price change and a bill
 * status change. getRevenueList follows the same page rule as the custom revenue presenter. Page 1
 * sets the page count and shows content or the empty message, and later pages only hand over
 * non-empty lists. motifyPrice and billStatus both use the default transformer. Only a status_code
 * of 200 reaches their view callbacks; every other outcome ends in a toast.
 */
package com.like.cdxm.bills.mvp;

import android.text.TextUtils;

import com.like.cdxm.base.mvp.MvpListPresenter;
import com.like.cdxm.bills.bean.SingleCustomRevenueBean;
import com.like.cdxm.http.BaseObserver;
import com.like.cdxm.http.Client;
import com.like.cdxm.http.bean.BaseResult;
import com.like.cdxm.http.bean.CustomRevenueListResult;

import java.util.HashMap;

public class SingleCustomRevenuePresenter extends MvpListPresenter<SingleCustomRevenueContract.View<SingleCustomRevenueBean>> implements SingleCustomRevenueContract.Presenter {

    @Override
    public void getRevenueList(HashMap<String, String> map) {
        // The list load uses the no-loading transformer, while the two actions below use
        // getDefaultTransformer.
        Client.getService().getSingleCustomRevenueList(map)
                .compose(getNoLoadingTransformer())
                .subscribe(new BaseObserver<CustomRevenueListResult<CustomRevenueListResult.Array<SingleCustomRevenueBean>>>() {

                    @Override
                    public void onNext(CustomRevenueListResult<CustomRevenueListResult.Array<SingleCustomRevenueBean>> revenueListResult) {
                        if (revenueListResult != null && revenueListResult.getData() != null) {
                            // A page number of 1 resets the page count from the response. For
                            // example, a response with pages 3 and 10 items calls setMaxPages(3)
                            // and then hands over the list.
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
                                // Later pages skip empty or null lists without any view call.
                                if (revenueListResult.getData().getList() != null && revenueListResult.getData().getList().size() > 0) {
                                    getView().returnList(revenueListResult.getData().getList());
                                }
                            }
                        } else {
                            // If the response exists but has no data, its message is shown as an
                            // error. A null response shows a fixed retry text as the empty state.
                            if (revenueListResult != null) {
                                getView().showError(revenueListResult.getMessage(), true, "");
                            } else {
                                getView().showEmpty("请求失败!请重试", true, "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This uses the same string match on the exception as the other list
                        // presenter. For example, an UnknownHostException thrown when the host
                        // cannot be resolved gets the network message.
                        if (e.toString().contains("UnknownHostException")) {
                            getView().showError("网络出错，请检查网络后重试", true, "");
                        } else {
                            getView().showError(e.toString(), true, "");
                        }
                    }
                });
    }

    //修改账单金额接口
    @Override
    public void motifyPrice(HashMap<String, String> map) {
        // This sends the caller's map to motifyPrice unchanged.
        Client
                .getService()
                .motifyPrice(map)
                .compose(getDefaultTransformer())
                .subscribe(new BaseObserver<BaseResult>() {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (baseResult != null) {
                            // 200 is the only status treated as success. For example, a result
                            // with status 500 and a message shows that message as a toast and
                            // never calls returnMotifyPriceResult.
                            if (baseResult.getStatus_code() == 200) {
                                getView().returnMotifyPriceResult(baseResult);
                            } else {
                                // TextUtils.isEmpty covers both null and empty messages, and
                                // either one falls back to the generic failure toast.
                                if (!TextUtils.isEmpty(baseResult.getMessage())) {
                                    getView().showToast(baseResult.getMessage());
                                } else {
                                    getView().showToast("操作失败");
                                }
                            }
                        } else {
                            // A null result gets the same generic failure toast as an empty
                            // message.
                            getView().showToast("操作失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures show the throwable's toString as a toast. Unlike the list load,
                        // there is no special case for network errors.
                        getView().showToast(e.toString());
                    }
                });
    }

    @Override
    public void billStatus(HashMap<String, String> map) {
        // billStatus calls the billPayment endpoint and handles its result the same way as
        // motifyPrice.
        Client
                .getService()
                .billPayment(map)
                .compose(getDefaultTransformer())
                .subscribe(new BaseObserver<BaseResult>() {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        if (baseResult != null) {
                            if (baseResult.getStatus_code() == 200) {
                                // Only status_code 200 reaches returnBillStatusResult; any other
                                // code shows the server message or the generic failure toast.
                                getView().returnBillStatusResult(baseResult);
                            } else {
                                if (!TextUtils.isEmpty(baseResult.getMessage())) {
                                    getView().showToast(baseResult.getMessage());
                                } else {
                                    getView().showToast("操作失败");
                                }
                            }
                        } else {
                            getView().showToast("操作失败");
                        }
                    }

                    // As in motifyPrice, the raw toString of the error is shown as a toast.
                    @Override
                    public void onError(Throwable e) {
                        getView().showToast(e.toString());
                    }
                });
    }

    /**
     * Nothing happens on start; every request begins from one of the three methods above.
     */
    @Override
    public void start() {

    }
}
