/*
 * Mutable holder for a chosen operator's id, name and mobile. It has the same three fields as
 * OperatorsListBean.ListBean, plus setters so it can be filled by hand.
 */
package com.like.cdxm.dispatch.bean;

/**
 * 选择计调后回传
 */
public class OperatorNameMobile {

    private String id;
    private String name;
    private String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
