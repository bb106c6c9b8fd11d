/*
 * Parses the bank list response as a JSON array under data, reading only each bank's bank_name.
 */
package com.example.baocar.bean;

/**
 * 可添加的银行
 */
public class SearchBankListBean extends BaseResult {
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
