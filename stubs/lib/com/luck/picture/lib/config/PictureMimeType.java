// Stand-in for PictureSelector's PictureMimeType (not served by any registry).
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** The gallery here only shows pictures. */
    public static int ofImage() {
        return 1;
    }
}
