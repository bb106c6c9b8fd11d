/*
 * Declares the class ff with no fields, methods or constructors.
 */
package com.like.cdxm.dispatch.bean;

public class ff {
}
