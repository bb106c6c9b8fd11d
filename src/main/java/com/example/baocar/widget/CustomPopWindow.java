package com.example.baocar.widget;

/**
 * 弹出菜单（目前只作为字段类型使用）
 */
public class CustomPopWindow {
}
