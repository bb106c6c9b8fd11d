/*
 * Callbacks that CdShare relays from Umeng, each carrying the CdPlatform the share was started
 * with.
 */
package com.like.cdxm.share;

public interface CdShareListener {
    void onStart(CdPlatform platform);

    void onSucceed(CdPlatform platform);

    void onError(CdPlatform platform, Throwable t);

    void onCancel(CdPlatform platform);
}
