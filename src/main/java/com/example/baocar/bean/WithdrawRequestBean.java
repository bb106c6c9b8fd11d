package com.example.baocar.bean;

public class WithdrawRequestBean {
}
