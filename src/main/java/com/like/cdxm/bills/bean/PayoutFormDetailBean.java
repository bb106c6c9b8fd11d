package com.like.cdxm.bills.bean;

import java.util.List;

/**
 * 支出明细：一种费用在某月的每一笔
 */
public class PayoutFormDetailBean {
    private int status_code;
    private String message;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total_money;
        private int page;
        private int pages;
        private String empty_list_message;
        private List<ListBean> list;

        public String getTotal_money() {
            return total_money;
        }

        public int getPage() {
            return page;
        }

        public int getPages() {
            return pages;
        }

        public String getEmpty_list_message() {
            return empty_list_message;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * money 为该种费用的金额
         */
        public static class ListBean {
            private int fee_id;
            private String car_number;
            private String order_num;
            private String begin_at;
            private String money;

            public int getFee_id() {
                return fee_id;
            }

            public String getCar_number() {
                return car_number;
            }

            public String getOrder_num() {
                return order_num;
            }

            public String getBegin_at() {
                return begin_at;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
