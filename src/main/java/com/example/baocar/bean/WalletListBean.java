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
        private int pages;
        private java.util.List<ListBean> list;

        public String getBalance() {
            return balance;
        }

        public int getPages() {
            return pages;
        }

        public java.util.List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String money;
            private String remark;

            public String getMoney() {
                return money;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
