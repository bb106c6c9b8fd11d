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
        private int user_bank_id;
        private String bank_name;
        private String card_no;

        public int getUser_bank_id() {
            return user_bank_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCard_no() {
            return card_no;
        }
    }
}
