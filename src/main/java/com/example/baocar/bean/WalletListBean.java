/*
 * Parses one wallet page: data carries the current balance as a string, plus a list of entries
 * whose money amount is also a string. A caller must parse these strings before doing any
 * arithmetic on them.
 */
package com.example.baocar.bean;

/**
 * 钱包余额与明细（分页）
 */
public class WalletListBean extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String balance;
        private java.util.List<ListBean> list;

        public String getBalance() {
            return balance;
        }

        public java.util.List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String money;

            public String getMoney() {
                return money;
            }
        }
    }
}
