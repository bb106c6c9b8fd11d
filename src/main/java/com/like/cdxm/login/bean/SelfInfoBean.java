/*
 * Current user's profile reply, read by HomeManagerActivity2.returnSelfInfo. It carries status,
 * message, and data with name, mobile, company name and the user's page. page reuses
 * CreatePageBean.DataBean, so an existing page and a newly created one have the same shape.
 */
package com.like.cdxm.login.bean;

public class SelfInfoBean {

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
        private String name;
        private String mobile;
        private String company_name;
        /**
         * Shares its type with the create-page reply so one url getter serves both cases.
         */
        private CreatePageBean.DataBean page;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCompany_name() {
            return company_name;
        }

        /**
         * 还没有专页时为 null
         */
        public CreatePageBean.DataBean getPage() {
            return page;
        }
    }
}
