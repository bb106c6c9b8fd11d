package com.like.cdxm.bills.bean;

public class ForeignMoneyListBean {
}
