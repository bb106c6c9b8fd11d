/*
 * Carries no data; SchedualDetailActivity reloads the car's whole month each time one is delivered
 * to it.
 */
package com.like.cdxm.dispatch.bean;

public class SchedualDetailEvent {
}
