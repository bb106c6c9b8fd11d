/*
 * Carries a car's id and number as two public, mutable strings.
 */
package com.like.cdxm.bills.bean;

public class CarSelectEvent {
    public  String car_id ;
    public  String car_number ;
}
