package com.example.baocar.bean;

public class LoginCode {
}
