/*
 * Holds a thumbnail URL that cannot change; CdShare turns it into a UMImage.
 */
package com.like.cdxm.share;

/**
 * 分享的缩略图(网络图片地址)
 */
public class CdShareImage {
    private final String url;

    public CdShareImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
