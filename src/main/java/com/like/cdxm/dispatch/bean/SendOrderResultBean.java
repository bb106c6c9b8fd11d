/*
 * Holds the reply to sending or modifying an order, handed to the view as is; its fields are only
 * read through getters and nothing in this class sets them.
 */
package com.like.cdxm.dispatch.bean;

public class SendOrderResultBean {

    private int status_code;
    private String message;
    private String error_type;//busy_time 时间冲突
    private Object debug;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public String getError_type() {
        return error_type;
    }

    public Object getDebug() {
        return debug;
    }
}
