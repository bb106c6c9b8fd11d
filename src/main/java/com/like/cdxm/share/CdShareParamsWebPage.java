/*
 * Web-page share parameters, filled through the nested Builder and read by CdShare.
 */
package com.like.cdxm.share;

/**
 * 网页分享的参数：标题、链接、描述、缩略图
 */
public class CdShareParamsWebPage {
    /**
     * Package-private so CdShare, in the same package, reads them directly without getters.
     */
    String title, targetUrl, content;
    CdShareImage thumb;

    public static class Builder {
        /**
         * build returns this same object, so setters called on the Builder after build still
         * change the built parameters.
         */
        private final CdShareParamsWebPage params = new CdShareParamsWebPage();

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setTargetUrl(String targetUrl) {
            params.targetUrl = targetUrl;
            return this;
        }

        public Builder setContent(String content) {
            params.content = content;
            return this;
        }

        public Builder setThumb(CdShareImage thumb) {
            params.thumb = thumb;
            return this;
        }

        public CdShareParamsWebPage build() {
            return params;
        }
    }
}
