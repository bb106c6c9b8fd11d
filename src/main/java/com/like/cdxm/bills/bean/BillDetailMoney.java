/*
 * Wraps a single DataBean of three money strings under BaseResult, which is parameterized with
 * this class itself; the getter and setter only store and return it. The amounts stay as text, so
 * the sample's total 1072.00 equals unpaid 1072.00 plus paid 0.00 only once a caller parses and
 * adds them.
 */
package com.like.cdxm.bills.bean;

import com.example.baocar.bean.BaseResult;

public class BillDetailMoney extends BaseResult<BillDetailMoney>{
    /**
     * data : {"total_order_money":"1072.00","not_pay_money":"1072.00","has_pay_money":"0.00"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * total_order_money : 1072.00   总计
         * not_pay_money : 1072.00    未收
         * has_pay_money : 0.00       已收
         */

        private String total_order_money;
        private String not_pay_money;
        private String has_pay_money;

        public String getTotal_order_money() {
            return total_order_money;
        }

        public void setTotal_order_money(String total_order_money) {
            this.total_order_money = total_order_money;
        }

        public String getNot_pay_money() {
            return not_pay_money;
        }

        public void setNot_pay_money(String not_pay_money) {
            this.not_pay_money = not_pay_money;
        }

        public String getHas_pay_money() {
            return has_pay_money;
        }

        public void setHas_pay_money(String has_pay_money) {
            this.has_pay_money = has_pay_money;
        }
    }
}
