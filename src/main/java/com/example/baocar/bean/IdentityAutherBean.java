package com.example.baocar.bean;

/**
 * 实名认证信息，status 1 为已认证
 */
public class IdentityAutherBean extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String real_name;
        private String id_card;
        private int status;

        public String getReal_name() {
            return real_name;
        }

        public String getId_card() {
            return id_card;
        }

        public int getStatus() {
            return status;
        }
    }
}
