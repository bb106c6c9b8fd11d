package com.like.cdxm.login.bean;

public class SelfInfoBean {
}
