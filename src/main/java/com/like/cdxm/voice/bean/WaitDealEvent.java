package com.like.cdxm.voice.bean;

/**
 * 更新待办
 */
public class WaitDealEvent {
}
