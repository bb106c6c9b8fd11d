/*
 * A TextView subclass whose bindTarget() leaves the given view untouched and returns this badge
 * for chaining.
 */
package com.like.cdxm.dispatch.view.badge;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * 标签上的未读角标
 */
public class QBadgeView extends TextView {

    public QBadgeView(Context context) {
        super(context);
    }

    public QBadgeView bindTarget(View targetView) {
        return this;
    }
}
