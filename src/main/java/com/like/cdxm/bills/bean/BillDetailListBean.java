/*
 * Models a paged bill-detail response: a status code and message, then totals, a page count, an
 * empty-list message and order rows, with each row listing its cars and drivers. Rows and cars
 * implement Serializable, so a whole row can travel in an Intent or Bundle. Only money,
 * bill_status and checked have setters, so those are the only values local code can change.
 */
package com.like.cdxm.bills.bean;

import java.io.Serializable;
import java.util.List;

public class BillDetailListBean {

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

        /**
         * Holds the paid and unpaid totals for the whole result, both kept as strings.
         */
        private InfoBean info;
        private int pages;
        /**
         * Holds the text to show when the list is empty; it comes with the response rather than
         * being fixed in the app.
         */
        private String empty_list_message;
        private List<ListBean> list;

        public InfoBean getInfo() {
            return info;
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

        public static class InfoBean {

            private String has_pay_money;
            private String not_pay_money;

            public String getHas_pay_money() {
                return has_pay_money;
            }

            public String getNot_pay_money() {
                return not_pay_money;
            }
        }

        /**
         * Serializable requires every non-transient field to be serializable as well, which is why
         * CarInfoBean also implements it.
         */
        public static class ListBean implements Serializable {

            private String order_id;
            private String order_num;
            private String customer_yardman_name;
            private String customer_mobile;
            private String company;
            private String travel_time;
            private String travel_begin;
            private String travel_end;
            /**
             * Amounts are strings, so any sum or comparison needs parsing first; setMoney lets a
             * row's shown amount be replaced locally.
             */
            private String money;
            private String receivable;
            private String deposit;
            private int bill_status;//1待结款 2已结款
            private List<CarInfoBean> car_info;
            /**
             * The field is not transient, so it is carried along whenever the row is serialized.
             */
            private boolean checked;//是否选中，本地使用

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_num() {
                return order_num;
            }

            public String getCustomer_yardman_name() {
                return customer_yardman_name;
            }

            public String getCustomer_mobile() {
                return customer_mobile;
            }

            public String getCompany() {
                return company;
            }

            public String getTravel_time() {
                return travel_time;
            }

            public String getTravel_begin() {
                return travel_begin;
            }

            public String getTravel_end() {
                return travel_end;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getReceivable() {
                return receivable;
            }

            public String getDeposit() {
                return deposit;
            }

            public int getBill_status() {
                return bill_status;
            }

            /**
             * Lets a row's status be changed locally, for example from 1 to 2, without reloading
             * the list.
             */
            public void setBill_status(int bill_status) {
                this.bill_status = bill_status;
            }

            public List<CarInfoBean> getCar_info() {
                return car_info;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            /**
             * Represents one car and its driver on an order; DriverCarItemDelagate uses car_source
             * to choose the car icon.
             */
            public static class CarInfoBean implements Serializable {

                private String car_number;
                private int car_source;//2外调车辆
                private String driver_name;
                private String driver_mobile;

                public String getCar_number() {
                    return car_number;
                }

                public int getCar_source() {
                    return car_source;
                }

                public String getDriver_mobile() {
                    return driver_mobile;
                }

                public String getDriver_name() {
                    return driver_name;
                }
            }
        }
    }
}
