/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package com.like.cdxm.bills.bean;

public class SingleCustomListRefresh {
}
