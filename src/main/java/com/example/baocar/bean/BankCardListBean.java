/*
 * Parses the card list response, where data is a JSON array of cards and only bank_name is read
 * from each.
 */
package com.example.baocar.bean;

/**
 * 我的银行卡
 */
public class BankCardListBean extends BaseResult {
    private java.util.List<DataBean> data;

    public java.util.List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String bank_name;

        public String getBank_name() {
            return bank_name;
        }
    }
}
