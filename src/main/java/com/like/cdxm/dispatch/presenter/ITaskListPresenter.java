/*
 * Declares loading a schedule list by request type, loading a second list, and finishing a task.
 */
package com.like.cdxm.dispatch.presenter;

import java.util.HashMap;

public interface ITaskListPresenter {
    void loadCarSchedualListRequest(int requestType, HashMap<String, String> map);

    void loadCarCDMSList(HashMap<String, String> map);

    void finishTask(HashMap<String, String> map);
}
