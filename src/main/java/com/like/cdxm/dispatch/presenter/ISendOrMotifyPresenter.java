/*
 * Declares saving, sending or modifying, and loading orders; save and send take Object-valued
 * maps, while loads take string maps.
 */
package com.like.cdxm.dispatch.presenter;

import java.util.HashMap;

public interface ISendOrMotifyPresenter {
    void saveOrderRequest(HashMap<String, Object> map);

    void sendOrMotifyRequest(HashMap<String, Object> map);

    void loadOrderInfo(HashMap<String, String> map);

    void loadSavedOrderInfo(HashMap<String, String> map);
}
