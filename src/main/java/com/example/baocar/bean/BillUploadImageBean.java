package com.example.baocar.bean;

import java.util.Map;

public class BillUploadImageBean {

    private int status_code;
    private Map<String, String> data;

    public int getStatus_code() {
        return status_code;
    }

    public Map<String, String> getData() {
        return data;
    }
}
