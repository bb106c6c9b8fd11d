/*
 * Share targets that CdShare accepts; WeChatFriend selects a WeChat chat and WeChatCircle selects
 * Moments.
 */
package com.like.cdxm.share;

/**
 * 分享平台
 */
public enum CdPlatform {
    WeChatFriend, WeChatCircle
}
