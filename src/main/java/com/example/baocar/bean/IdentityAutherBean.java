/*
 * Parses the identity verification response, reading only the id_card string from its data object.
 */
package com.example.baocar.bean;

/**
 * 实名认证信息
 */
public class IdentityAutherBean extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id_card;

        public String getId_card() {
            return id_card;
        }
    }
}
