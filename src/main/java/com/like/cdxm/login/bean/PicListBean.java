/*
 * Plain holder pairing one LocalMedia from the picture library with a flag marking whether this
 * entry is the last one.
 */
package com.like.cdxm.login.bean;

import com.luck.picture.lib.entity.LocalMedia;

public class PicListBean {
    private boolean isLast;
    private LocalMedia localMediaList;

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public LocalMedia getLocalMediaList() {
        return localMediaList;
    }

    public void setLocalMediaList(LocalMedia localMediaList) {
        this.localMediaList = localMediaList;
    }
}
