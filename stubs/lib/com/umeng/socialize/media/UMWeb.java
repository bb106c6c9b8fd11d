// Stand-in for Umeng's UMWeb (not served by any registry): a web page to share. Nothing is shared
// (ShareAction), so nothing is kept.
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
