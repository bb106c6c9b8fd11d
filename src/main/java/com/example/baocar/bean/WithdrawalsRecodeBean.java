/*
 * Parses one page of withdrawal records, requested by the page field of getWithdrawRecodeListBean;
 * each entry exposes only its money amount, as a string.
 */
package com.example.baocar.bean;

/**
 * 提现记录（分页）
 */
public class WithdrawalsRecodeBean extends BaseResult {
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
            private String money;

            public String getMoney() {
                return money;
            }
        }
    }
}
