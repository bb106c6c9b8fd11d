/*
 * Holds the order_num that sits inside data after a fixed-price order is sent.
 */
package com.example.baocar.bean;

/**
 * 一口价发单的结果
 */
public class OnePriceSendOrderBean extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_num;

        public String getOrder_num() {
            return order_num;
        }
    }
}
