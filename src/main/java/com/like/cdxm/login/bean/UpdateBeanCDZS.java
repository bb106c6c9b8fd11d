/*
 * Update-check reply holding only a version string and an is_update integer inside data.
 */
package com.like.cdxm.login.bean;

public class UpdateBeanCDZS {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;
        /**
         * An int rather than a boolean, so callers compare it with a number.
         */
        private int is_update;

        public String getVersion() {
            return version;
        }

        public int getIs_update() {
            return is_update;
        }
    }
}
