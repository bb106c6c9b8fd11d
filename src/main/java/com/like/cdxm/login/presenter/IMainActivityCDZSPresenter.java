/*
 * Presenter contract for update data and timeout count, each taken from a parameter map.
 */
package com.like.cdxm.login.presenter;

import java.util.HashMap;

public interface IMainActivityCDZSPresenter {
    void loadUpdateData(HashMap<String, String> map);
    void getTimeOutCount(HashMap<String, String> map);
}
