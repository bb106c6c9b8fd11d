/*
 * Field-less event. Only its type carries meaning.
 */
package com.like.cdxm.customer.bean;

public class RefreshSalesmanListEvent {
}
