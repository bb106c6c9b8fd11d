package com.example.baocar.bean;

/**
 * 提现申请的结果，balance 为提现后的余额
 */
public class WithdrawRequestBean extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int withdraw_id;
        private String balance;

        public int getWithdraw_id() {
            return withdraw_id;
        }

        public String getBalance() {
            return balance;
        }
    }
}
