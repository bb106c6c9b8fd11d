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
        private int pages;
        private java.util.List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public java.util.List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String money;
            private String status;

            public String getMoney() {
                return money;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
