/*
 * Contract for the paged custom revenue list: the view reuses the load-more callbacks, and the
 * presenter loads pages from a string map.
 */
package com.like.cdxm.bills.mvp;

import com.like.cdxm.base.mvp.IMvpLoadMoreView;

import java.util.HashMap;

public class CustomRevenueContract {
    public interface View<T> extends IMvpLoadMoreView<T> {

    }

    public interface Presenter {
        void getRevenueList(HashMap<String, String> map);
    }
}
