package com.example.baocar.bean.rongim;

public class RongIMTokenBean {
}
