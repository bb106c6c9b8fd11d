/*
 * Parses a share-content response: a title, link, description text and image reference, each kept
 * as the raw string from data. It declares its own status_code and message instead of extending
 * BaseResult. Gson leaves any missing field null.
 */
package com.example.baocar.bean;

public class ShareBean {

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
        private String wechat_share_title;
        private String wechat_share_url;
        private String wechat_share_content;
        private String wechat_share_image;

        public String getWechat_share_title() {
            return wechat_share_title;
        }

        public String getWechat_share_url() {
            return wechat_share_url;
        }

        public String getWechat_share_content() {
            return wechat_share_content;
        }

        public String getWechat_share_image() {
            return wechat_share_image;
        }
    }
}
