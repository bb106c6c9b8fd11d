package com.example.baocar.bean;

/**
 * 银行列表
 */
public class SearchBankListBean extends BaseResult {
    private java.util.List<DataBean> data;

    public java.util.List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int bank_id;
        private String bank_name;

        public int getBank_id() {
            return bank_id;
        }

        public String getBank_name() {
            return bank_name;
        }
    }
}
