/*
 * Shares a web page to WeChat through Umeng's ShareAction. share copies the title, description and
 * optional thumbnail from CdShareParamsWebPage into a UMWeb and picks the WeChat target from
 * CdPlatform. It then relays Umeng's four callbacks to a CdShareListener, tagged with the
 * requested platform. The class is a singleton created eagerly, with no state of its own.
 */
package com.like.cdxm.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享入口，经友盟分享到微信好友/朋友圈
 */
public class CdShare {
    private static final CdShare INSTANCE = new CdShare();

    public static CdShare getInstance() {
        return INSTANCE;
    }

    public void share(Activity activity, final CdPlatform platform, CdShareParamsWebPage params, final CdShareListener listener) {
        UMWeb web = new UMWeb(params.targetUrl);
        web.setTitle(params.title);
        web.setDescription(params.content);
        // The thumbnail is optional; without it the page is shared with no image.
        if (params.thumb != null) {
            web.setThumb(new UMImage(activity, params.thumb.getUrl()));
        }
        new ShareAction(activity).withMedia(web)
                .setPlatform(platform == CdPlatform.WeChatFriend ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                        // The callbacks report the CdPlatform that was passed in, so the listener
                        // never sees Umeng types. listener is called without a null check, so it
                        // has to be non-null.
                        listener.onStart(platform);
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        listener.onSucceed(platform);
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable t) {
                        listener.onError(platform, t);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                        listener.onCancel(platform);
                    }
                }).share();
    }
}
