// Stand-in for PictureSelector's PictureConfig (not served by any registry).
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** selectionMode for picking several pictures; any other mode picks one. */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
