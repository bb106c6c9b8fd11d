/*
 * Declares the class fffff with no fields, methods or constructors.
 */
package com.like.cdxm.dispatch.bean;

public class fffff {
}
