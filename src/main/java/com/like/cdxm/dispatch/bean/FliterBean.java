/*
 * Mutable set of filter criteria: a type code, free text, a start and end time, and a sort key.
 */
package com.like.cdxm.dispatch.bean;

/**
 * 筛选条件
 */
public class FliterBean {

    private int fliterType;
    private String fliterContent;
    private String startTime;
    private String endTime;
    /**
     * Defaults to "1", so a filter never given a sort order still carries one. Every other field
     * starts null, and fliterType starts at 0.
     */
    private String order_by = "1";

    public int getFliterType() {
        return fliterType;
    }

    public void setFliterType(int fliterType) {
        this.fliterType = fliterType;
    }

    public String getFliterContent() {
        return fliterContent;
    }

    public void setFliterContent(String fliterContent) {
        this.fliterContent = fliterContent;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }
}
