/*
 * Only data.balance is parsed, as a string; status_code and message come from BaseResult.
 */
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
        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
