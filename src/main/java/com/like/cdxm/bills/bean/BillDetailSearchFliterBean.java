/*
 * Holds a time filter as a mode plus start and end strings, which are set and read through plain
 * accessors.
 */
package com.like.cdxm.bills.bean;

/**
 * 时间筛选条件
 */
public class BillDetailSearchFliterBean {

    private int searchType;//1全部 2按时间
    /**
     * Nothing checks this against searchType or against the end, so a start later than the end is
     * kept as given.
     */
    private String start_time;
    private String end_time;

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
