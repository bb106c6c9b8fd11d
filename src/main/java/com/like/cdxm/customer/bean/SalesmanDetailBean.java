/*
 * Response for one salesman: a status code, a message and the detail data. The data holds name,
 * mobile and a list of custom field entries.
 */
package com.like.cdxm.customer.bean;

import com.like.cdxm.customfeild.bean.CustomFeildListBean;

import java.util.List;

public class SalesmanDetailBean {

    /**
     * The shown screens treat 200 as success for responses of this shape.
     */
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
        /**
         * Reuses the custom field entry type, so the text and image delegates can display these
         * fields.
         */
        private List<CustomFeildListBean.DataBean.ListBean> definable_fields;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public List<CustomFeildListBean.DataBean.ListBean> getDefinable_fields() {
            return definable_fields;
        }
    }
}
