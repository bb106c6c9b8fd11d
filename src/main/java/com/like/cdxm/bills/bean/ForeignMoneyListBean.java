/*
 * Holds one page of outsourced-car fee totals per outside company, with all money amounts kept as
 * strings. Of each company row, only the unsettled amount has a getter.
 */
package com.like.cdxm.bills.bean;

import java.util.List;

/**
 * 外调车费用：按外调公司汇总
 */
public class ForeignMoneyListBean {
    private int status_code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int page;
        private int pages;
        private String empty_list_message;
        /**
         * Rows for the current page. page, pages and empty_list_message have no getters, so a
         * caller here can only read the list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * balance_money 已结，un_balance_money 未结
         */
        public static class ListBean {
            private String out_company;
            private int car_count;
            private String total_money;
            private String balance_money;
            private String un_balance_money;

            public String getUn_balance_money() {
                return un_balance_money;
            }
        }
    }
}
