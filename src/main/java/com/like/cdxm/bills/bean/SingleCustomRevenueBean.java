/*
 * Holds one customer revenue record and its list of vehicle entries as plain mutable fields, read
 * and written through getters and setters. No method computes or checks anything: each getter
 * returns the field as stored and each setter overwrites it, so the values are exactly what
 * whoever filled the object put there. Money amounts, dates and identifiers are kept as text, and
 * counts and flags are kept as int. One boolean carries a checked flag alongside the record data,
 * and the nested vehicle type follows the same pattern, held as a list on the outer object.
 */
package com.like.cdxm.bills.bean;

import java.util.List;

/**
 * No constructor sets anything, so every field starts at the Java default until a setter runs:
 * null for each String and for the list, 0 for each int, and false for the boolean.
 */
public class SingleCustomRevenueBean {

    /**
     * Text fields that are never set read as null, not as an empty string, so callers that display
     * or compare them need a null check first.
     */
    private String company;
    private String customer_id;
    private String customer_mobile;
    private String customer_name;
    private String customer_yardman_mobile;
    private String customer_yardman_name;
    /**
     * deposit, discount and the other amounts in this class are Strings, so no parsing happens
     * here; a caller that does arithmetic with them must handle null as well as text that is not a
     * number.
     */
    private String deposit;
    private String discount;
    private String finished;
    private String order_id;
    private String order_num;
    /**
     * order_type and pay_type are ints, so a value that was never set reads as 0, the same as an
     * explicit 0; 0 therefore cannot be told apart from "absent" using this class alone.
     */
    private int order_type;
    private int pay_type;
    private String remark;
    private String salesman_mobile;
    private String salesman_name;
    private String team_num;
    private String travel_begin;
    private String travel_begin_at;
    private String travel_begin_pc;
    private String travel_content;
    private String travel_end;
    private String travel_end_pc;
    private String travel_time;
    private String other_receive;
    /**
     * Also an int defaulting to 0, and nothing here ties it to finished or deleted_at: setting one
     * never changes the others.
     */
    private int order_status;
    private String receive_date;
    /**
     * is_bill and is_bill_at are stored separately and no method keeps them consistent; setting
     * is_bill leaves is_bill_at as it was, and the reverse also holds.
     */
    private int is_bill;
    private String invoice_money;
    private String is_bill_at;
    private String money;
    /**
     * need_invoice and invoice_money are likewise independent: a caller can set one without the
     * other, and this class will not reject the pair.
     */
    private int need_invoice;
    private String receivable;
    /**
     * Kept as text like the other date values; a null here only means it was never set, and this
     * class draws no meaning from it.
     */
    private String deleted_at;

    /**
     * Named isChecked and setChecked rather than getChecked, so JavaBeans-style introspection
     * exposes this as a boolean property called "checked".
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Declared after its accessors but behaves like any other field: it starts false, so a new
     * bean reads as unchecked until setChecked(true) is called.
     */
    private boolean isChecked;

    /**
     * Null until setCar_info runs. The setter stores the caller's list itself and the getter
     * returns that same list, so adding or removing entries through either reference changes what
     * this bean holds.
     */
    private List<CarInfoBean> car_info;

    /**
     * can_edit, bill_status and can_cancel are int flags that default to 0; like the other ints,
     * an unset value cannot be told apart from an explicit 0.
     */
    private int can_edit;

    private int bill_status;
    private int can_cancel;

    public int getBill_status() {
        return bill_status;
    }

    public void setBill_status(int bill_status) {
        this.bill_status = bill_status;
    }

    public int getCan_cancel() {
        return can_cancel;
    }

    public void setCan_cancel(int can_cancel) {
        this.can_cancel = can_cancel;
    }

    public int getCan_edit() {
        return can_edit;
    }

    public void setCan_edit(int can_edit) {
        this.can_edit = can_edit;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_mobile() {
        return customer_mobile;
    }

    public void setCustomer_mobile(String customer_mobile) {
        this.customer_mobile = customer_mobile;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_yardman_mobile() {
        return customer_yardman_mobile;
    }

    public void setCustomer_yardman_mobile(String customer_yardman_mobile) {
        this.customer_yardman_mobile = customer_yardman_mobile;
    }

    public String getCustomer_yardman_name() {
        return customer_yardman_name;
    }

    public void setCustomer_yardman_name(String customer_yardman_name) {
        this.customer_yardman_name = customer_yardman_name;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getFinished() {
        return finished;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public String getInvoice_money() {
        return invoice_money;
    }

    public void setInvoice_money(String invoice_money) {
        this.invoice_money = invoice_money;
    }

    public int getIs_bill() {
        return is_bill;
    }

    public void setIs_bill(int is_bill) {
        this.is_bill = is_bill;
    }

    public String getIs_bill_at() {
        return is_bill_at;
    }

    public void setIs_bill_at(String is_bill_at) {
        this.is_bill_at = is_bill_at;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getNeed_invoice() {
        return need_invoice;
    }

    public void setNeed_invoice(int need_invoice) {
        this.need_invoice = need_invoice;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getOther_receive() {
        return other_receive;
    }

    public void setOther_receive(String other_receive) {
        this.other_receive = other_receive;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getReceivable() {
        return receivable;
    }

    public void setReceivable(String receivable) {
        this.receivable = receivable;
    }

    public String getReceive_date() {
        return receive_date;
    }

    public void setReceive_date(String receive_date) {
        this.receive_date = receive_date;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSalesman_mobile() {
        return salesman_mobile;
    }

    public void setSalesman_mobile(String salesman_mobile) {
        this.salesman_mobile = salesman_mobile;
    }

    public String getSalesman_name() {
        return salesman_name;
    }

    public void setSalesman_name(String salesman_name) {
        this.salesman_name = salesman_name;
    }

    public String getTeam_num() {
        return team_num;
    }

    public void setTeam_num(String team_num) {
        this.team_num = team_num;
    }

    public String getTravel_begin() {
        return travel_begin;
    }

    public void setTravel_begin(String travel_begin) {
        this.travel_begin = travel_begin;
    }

    public String getTravel_begin_at() {
        return travel_begin_at;
    }

    public void setTravel_begin_at(String travel_begin_at) {
        this.travel_begin_at = travel_begin_at;
    }

    public String getTravel_begin_pc() {
        return travel_begin_pc;
    }

    public void setTravel_begin_pc(String travel_begin_pc) {
        this.travel_begin_pc = travel_begin_pc;
    }

    public String getTravel_content() {
        return travel_content;
    }

    public void setTravel_content(String travel_content) {
        this.travel_content = travel_content;
    }

    public String getTravel_end() {
        return travel_end;
    }

    public void setTravel_end(String travel_end) {
        this.travel_end = travel_end;
    }

    public String getTravel_end_pc() {
        return travel_end_pc;
    }

    public void setTravel_end_pc(String travel_end_pc) {
        this.travel_end_pc = travel_end_pc;
    }

    public String getTravel_time() {
        return travel_time;
    }

    public void setTravel_time(String travel_time) {
        this.travel_time = travel_time;
    }

    /**
     * Returns null if setCar_info was never called, so check for null before iterating.
     */
    public List<CarInfoBean> getCar_info() {
        return car_info;
    }

    /**
     * No copy is made; later changes to the passed list show up through getCar_info.
     */
    public void setCar_info(List<CarInfoBean> car_info) {
        this.car_info = car_info;
    }


    /**
     * A static nested class, so entries can be created without an outer instance. As in the outer
     * class, every accessor is a plain read or write with no checks.
     */
    public static class CarInfoBean {

        private String car_number;
        private String car_type;
        /**
         * A String like the outer amounts; summing several entries means parsing each one, and a
         * null or non-numeric entry has to be handled by the caller.
         */
        private String car_revenue_money;
        /**
         * The only int in this type, so it reads 0 when unset, while every other field here reads
         * null.
         */
        private int car_source;
        private String driver_mobile;
        private String driver_name;
        private String seat_num;
        private String order_car_id;
        private String shuttle_type;
        /**
         * Held separately from the outer record's travel_begin_at; setting one does not affect the
         * other.
         */
        private String travel_begin_at;
        private String travel_end_at;
        private String user_car_id;
        /**
         * driver_status and driver_status_text are set independently, and nothing here derives the
         * text from the status, so the two can disagree if only one is updated.
         */
        private String driver_status;
        private String driver_status_text;
        private String collection_money_status;
        private String out_company;

        /**
         * foreign_bill_status, foreign_money, foreign_money_get and my_collection_money are
         * separate Strings with no relation enforced among them; each is null until its own setter
         * runs.
         */
        private String foreign_bill_status;
        private String foreign_money;
        private String foreign_money_get;
        private String my_collection_money;

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getCar_type() {
            return car_type;
        }

        public String getCar_revenue_money() {
            return car_revenue_money;
        }

        public void setCar_revenue_money(String car_revenue_money) {
            this.car_revenue_money = car_revenue_money;
        }

        public int getCar_source() {
            return car_source;
        }

        public void setCar_source(int car_source) {
            this.car_source = car_source;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public String getDriver_mobile() {
            return driver_mobile;
        }

        public void setDriver_mobile(String driver_mobile) {
            this.driver_mobile = driver_mobile;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public String getSeat_num() {
            return seat_num;
        }

        public void setSeat_num(String seat_num) {
            this.seat_num = seat_num;
        }

        public String getOrder_car_id() {
            return order_car_id;
        }

        public void setOrder_car_id(String order_car_id) {
            this.order_car_id = order_car_id;
        }

        public String getShuttle_type() {
            return shuttle_type;
        }

        public void setShuttle_type(String shuttle_type) {
            this.shuttle_type = shuttle_type;
        }

        public String getTravel_begin_at() {
            return travel_begin_at;
        }

        public void setTravel_begin_at(String travel_begin_at) {
            this.travel_begin_at = travel_begin_at;
        }

        public String getTravel_end_at() {
            return travel_end_at;
        }

        public void setTravel_end_at(String travel_end_at) {
            this.travel_end_at = travel_end_at;
        }

        public String getUser_car_id() {
            return user_car_id;
        }

        public void setUser_car_id(String user_car_id) {
            this.user_car_id = user_car_id;
        }

        public String getDriver_status() {
            return driver_status;
        }

        public void setDriver_status(String driver_status) {
            this.driver_status = driver_status;
        }

        public String getDriver_status_text() {
            return driver_status_text;
        }

        public void setDriver_status_text(String driver_status_text) {
            this.driver_status_text = driver_status_text;
        }

        public String getCollection_money_status() {
            return collection_money_status;
        }

        public void setCollection_money_status(String collection_money_status) {
            this.collection_money_status = collection_money_status;
        }

        public String getOut_company() {
            return out_company;
        }

        public void setOut_company(String out_company) {
            this.out_company = out_company;
        }

        public String getForeign_bill_status() {
            return foreign_bill_status;
        }

        public void setForeign_bill_status(String foreign_bill_status) {
            this.foreign_bill_status = foreign_bill_status;
        }

        public String getForeign_money() {
            return foreign_money;
        }

        public void setForeign_money(String foreign_money) {
            this.foreign_money = foreign_money;
        }

        public String getForeign_money_get() {
            return foreign_money_get;
        }

        public void setForeign_money_get(String foreign_money_get) {
            this.foreign_money_get = foreign_money_get;
        }

        public String getMy_collection_money() {
            return my_collection_money;
        }

        public void setMy_collection_money(String my_collection_money) {
            this.my_collection_money = my_collection_money;
        }
    }
}
