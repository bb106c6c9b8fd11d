/*
 * Contract for a single customer's revenue list. On top of the load-more callbacks, the view
 * receives the BaseResult of a price change and of a bill status change, each started by its own
 * presenter method.
 */
package com.like.cdxm.bills.mvp;

import com.like.cdxm.base.mvp.IMvpLoadMoreView;
import com.like.cdxm.http.bean.BaseResult;

import java.util.HashMap;

public class SingleCustomRevenueContract {
    public interface View<T> extends IMvpLoadMoreView<T> {
        void returnMotifyPriceResult(BaseResult baseResult);
        void returnBillStatusResult(BaseResult baseResult);
    }

    public interface Presenter {
        void getRevenueList(HashMap<String, String> map);
        //修改运单金额
        void motifyPrice(HashMap<String, String> map);

        //账单状态变更
        void billStatus(HashMap<String, String> map);


    }
}
