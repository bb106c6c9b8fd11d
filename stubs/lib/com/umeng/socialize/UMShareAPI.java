// Stand-in for Umeng's UMShareAPI (not served by any registry): holds nothing, so release() has
// nothing to free.
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void release() {
    }
}
