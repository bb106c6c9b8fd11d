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

    /** The file itself with compress(true) (the stand-in does not compress), else null. */
    public String getCompressPath() {
        return compressPath;
    }
}
