/*
 * Holds the customer bean as nested types. ObjBean is one customer row. ListChar wraps a chosen
 * row so it can be posted as its own event type.
 */
package com.like.cdxm.customer.bean;

public class CustomerList {

    public static class DataBean {

        /**
         * 选择客户后回传
         */
        public static class ListChar {
            /**
             * Set by CustomerListActivity with the tapped row before the ListChar is posted.
             */
            private ObjBean objBean;

            public ObjBean getObjBean() {
                return objBean;
            }

            public void setObjBean(ObjBean objBean) {
                this.objBean = objBean;
            }

            public static class ObjBean {
                /**
                 * Numeric id. The other fields, including customer_yardman_id, are kept as
                 * strings.
                 */
                private int customer_id;
                private String company;
                private String customer_name;
                private String customer_mobile;
                /**
                 * ObjBean has no setters, so the shown code only ever reads these fields.
                 */
                private String customer_yardman_id;

                public int getCustomer_id() {
                    return customer_id;
                }

                public String getCompany() {
                    return company;
                }

                public String getCustomer_name() {
                    return customer_name;
                }

                public String getCustomer_mobile() {
                    return customer_mobile;
                }

                public String getCustomer_yardman_id() {
                    return customer_yardman_id;
                }
            }
        }
    }
}
