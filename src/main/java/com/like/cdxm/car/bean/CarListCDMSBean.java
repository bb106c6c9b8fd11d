/*
 * Empty result type for the car list request; it carries no fields.
 */
package com.like.cdxm.car.bean;

public class CarListCDMSBean {
}
