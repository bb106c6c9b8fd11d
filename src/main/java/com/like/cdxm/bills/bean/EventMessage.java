/*
 * Pairs an int code with a text message. The only constructor requires both, though the setters
 * let either change afterwards.
 */
package com.like.cdxm.bills.bean;

public class EventMessage {
    private int success_code;
    private String messgae;

    public EventMessage(int success_code, String messgae){
        this.success_code = success_code;
        this.messgae = messgae;
    }

    public int getSuccess_code() {
        return success_code;
    }

    public void setSuccess_code(int success_code) {
        this.success_code = success_code;
    }

    public String getMessgae() {
        return messgae;
    }

    public void setMessgae(String messgae) {
        this.messgae = messgae;
    }
}
