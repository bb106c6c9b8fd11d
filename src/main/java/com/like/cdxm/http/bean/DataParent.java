/*
 * Reply envelope used by getSalesmanList, sureFinishOrderMoney and the driver list in
 * CDXMDriverListActivity. Its Array has no page field, so a caller tracks the current page itself,
 * as that activity does with currentPage.
 */
package com.like.cdxm.http.bean;

import java.util.List;

/**
 * 接口返回：status_code、message、data
 */
public class DataParent<T> {
    private int status_code;
    private String message;
    private T data;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * 分页列表
     */
    public static class Array<T> {
        /**
         * CDXMDriverListActivity reads pages as the upper bound for further requests and shows
         * empty_list_message when no rows came back.
         */
        private int pages;
        private List<T> list;
        private String empty_list_message;

        public int getPages() {
            return pages;
        }

        public List<T> getList() {
            return list;
        }

        public String getEmpty_list_message() {
            return empty_list_message;
        }
    }
}
