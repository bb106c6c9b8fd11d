/*
 * Parses the personal center response. The phone number and balance arrive as strings and the bank
 * card count as an int, which stays 0 when its key is absent.
 */
package com.example.baocar.bean;

/**
 * 个人中心
 */
public class SelfCenterBean extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mobile;
        private String balance;
        private int bank_card_count;

        public String getMobile() {
            return mobile;
        }

        public String getBalance() {
            return balance;
        }

        public int getBank_card_count() {
            return bank_card_count;
        }
    }
}
