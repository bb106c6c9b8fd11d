// Stand-in for PictureSelector's LocalMedia (not served by any registry): a picked picture file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    /** The compressed copy, the file itself when it was small enough, or null without compress(true). */
    public String getCompressPath() {
        return compressPath;
    }
}
