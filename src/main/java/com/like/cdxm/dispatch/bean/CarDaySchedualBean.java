package com.like.cdxm.dispatch.bean;

import java.io.Serializable;

public class CarDaySchedualBean {

    public static class DataBean implements Serializable {
    }
}
