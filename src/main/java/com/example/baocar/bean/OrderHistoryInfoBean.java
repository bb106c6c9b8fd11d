/*
 * Parses one page of order records, where data.list holds entries and only order_num is read from
 * each. Gson leaves data or list null when its key is absent.
 */
package com.example.baocar.bean;

/**
 * 一口价订单记录（分页）
 */
public class OrderHistoryInfoBean extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private java.util.List<ListBean> list;

        public java.util.List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String order_num;

            public String getOrder_num() {
                return order_num;
            }
        }
    }
}
