/*
 * Mirrors a JSON object of the shape shown in its sample comment: message, status, an int
 * status_code and a DataBean of itemised expense amounts kept as strings. Only washing_money
 * carries a Gson @SerializedName, which lets Gson accept either spelling of its key on input.
 * Under Gson's default naming, every other field binds by its own name. The getters and setters
 * only store and return values, and no total is computed anywhere in these classes.
 */
package com.like.cdxm.bills.bean;

import com.google.gson.annotations.SerializedName;

public class PayoutFormBean {
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * An int, so a status_code that is never set or is missing from input reads as 0, not null.
     */
    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
    /**
     * message :
     * status : success
     * status_code : 1
     * data : {"elect_money":"0.00","driver_salary":"0.00","wasing_money":0,"total_money":"20.00","foreign_money":0,"park_money":"10.00","toll_money":"0.00","oil_money":"8.00","meal_money":"0.00","hotel_money":"0.00","water_money":"0.00","maintain_money":"0.00","repair_money":"2.00","other_money":"0.00"}
     */

    private String message;
    private String status;
    private int status_code;
    /**
     * Stays null until it is set or filled from input; getData returns it unchanged.
     */
    private DataBean data;

    /**
     * Every field is a String. In the sample, wasing_money and foreign_money arrive as the JSON
     * number 0, which Gson's string handling turns into the text "0", while the others arrive as
     * quoted decimals such as "10.00", so callers see both forms.
     */
    public static class DataBean {
        /**
         * elect_money : 0.00   电费
         * driver_salary : 0.00     司机工资
         * wasing_money : 0    洗车/保养费
         * total_money : 20.00   总金额
         * foreign_money : 0  外请司机费用
         * park_money : 10.00    停车费
         * toll_money : 0.00     路费
         * oil_money : 8.00     油费
         * meal_money : 0.00   餐费
         * hotel_money : 0.00   住宿费
         * water_money : 0.00    洗车费
         * maintain_money : 0.00   保养费
         * repair_money : 2.00     维修费
         * other_money : 0.00      补贴费
         */

        private String elect_money;
        private String etc_money;//ETC费用
        /**
         * The field after this one is written out under the name washing_money. If input carries
         * both spellings, Gson keeps the value it reads last.
         */
        private String driver_salary;
        // The sample spells the key wasing_money; both spellings are read.
        @SerializedName(value = "washing_money", alternate = {"wasing_money"})
        private String washing_money;
        /**
         * total_money is stored as received. In the sample, 20.00 equals park 10.00 + oil 8.00 +
         * repair 2.00, but nothing here adds the items or checks that the sum matches.
         */
        private String total_money;
        /**
         * foreign_money, like each key without an annotation, binds only when the input key
         * matches the field name exactly.
         */
        private String foreign_money;
        private String park_money;
        private String toll_money;
        private String oil_money;
        private String meal_money;
        private String hotel_money;
        private String water_money;
        private String maintain_money;
        private String repair_money;
        private String other_money;
        /**
         * rebate, salesman_rebate and etc_money do not appear in the sample, so input shaped like
         * it leaves them null and their getters return null.
         */
        private String rebate;//回扣

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public String getSalesman_rebate() {
            return salesman_rebate;
        }

        public void setSalesman_rebate(String salesman_rebate) {
            this.salesman_rebate = salesman_rebate;
        }

        private String salesman_rebate;//回扣

        public String getEtc_money() {
            return etc_money;
        }

        public void setEtc_money(String etc_money) {
            this.etc_money = etc_money;
        }

        public String getElect_money() {
            return elect_money;
        }

        public void setElect_money(String elect_money) {
            this.elect_money = elect_money;
        }

        public String getDriver_salary() {
            return driver_salary;
        }

        public void setDriver_salary(String driver_salary) {
            this.driver_salary = driver_salary;
        }

        public String getWashing_money() {
            return washing_money;
        }

        public void setWashing_money(String washing_money) {
            this.washing_money = washing_money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getForeign_money() {
            return foreign_money;
        }

        public void setForeign_money(String foreign_money) {
            this.foreign_money = foreign_money;
        }

        public String getPark_money() {
            return park_money;
        }

        public void setPark_money(String park_money) {
            this.park_money = park_money;
        }

        public String getToll_money() {
            return toll_money;
        }

        public void setToll_money(String toll_money) {
            this.toll_money = toll_money;
        }

        public String getOil_money() {
            return oil_money;
        }

        public void setOil_money(String oil_money) {
            this.oil_money = oil_money;
        }

        public String getMeal_money() {
            return meal_money;
        }

        public void setMeal_money(String meal_money) {
            this.meal_money = meal_money;
        }

        public String getHotel_money() {
            return hotel_money;
        }

        public void setHotel_money(String hotel_money) {
            this.hotel_money = hotel_money;
        }

        public String getWater_money() {
            return water_money;
        }

        public void setWater_money(String water_money) {
            this.water_money = water_money;
        }

        public String getMaintain_money() {
            return maintain_money;
        }

        public void setMaintain_money(String maintain_money) {
            this.maintain_money = maintain_money;
        }

        public String getRepair_money() {
            return repair_money;
        }

        public void setRepair_money(String repair_money) {
            this.repair_money = repair_money;
        }

        public String getOther_money() {
            return other_money;
        }

        public void setOther_money(String other_money) {
            this.other_money = other_money;
        }
    }
}
