/*
 * Carries a public string-to-string map named params, which stays null until a caller assigns one.
 */
package com.like.cdxm.bills.bean;

import java.util.HashMap;

public class SingleBillStatusBean {
    public HashMap<String,String> params;
}
