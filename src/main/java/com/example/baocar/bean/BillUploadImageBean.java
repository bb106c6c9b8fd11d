/*
 * Parses an image upload response. data is read as a flat string-to-string map, so each key the
 * server sends becomes one entry.
 */
package com.example.baocar.bean;

import java.util.Map;

public class BillUploadImageBean {

    private int status_code;
    private String message;
    private Map<String, String> data;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getData() {
        return data;
    }
}
