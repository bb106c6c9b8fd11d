/*
 * Holds the new card's user_bank_id after an add-card request; Gson fills the private fields by
 * JSON key name.
 */
package com.example.baocar.bean;

/**
 * 添加银行卡的结果
 */
public class AddBankBean extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int user_bank_id;

        public int getUser_bank_id() {
            return user_bank_id;
        }
    }
}
