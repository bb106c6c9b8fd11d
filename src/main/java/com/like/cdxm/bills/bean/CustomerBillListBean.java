/*
 * Paged response of customer bill summaries whose rows are BillListBean rows, together with a page
 * count and a message for an empty list.
 */
package com.like.cdxm.bills.bean;

import java.util.List;

/**
 * 按客户的账单汇总，每行与 BillListBean 的行相同
 */
public class CustomerBillListBean {

    private int status_code;
    private String message;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pages;
        private String empty_list_message;
        /**
         * Typed with BillListBean's nested row class, so an adapter written for that row can bind
         * these lists unchanged.
         */
        private List<BillListBean.DataBean.ListBean> list;

        public int getPages() {
            return pages;
        }

        public String getEmpty_list_message() {
            return empty_list_message;
        }

        public List<BillListBean.DataBean.ListBean> getList() {
            return list;
        }
    }
}
