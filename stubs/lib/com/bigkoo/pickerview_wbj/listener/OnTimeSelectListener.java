// Stand-in for the pickerview fork's OnTimeSelectListener (not served by any registry).
package com.bigkoo.pickerview_wbj.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the submit button. */
    void onTimeSelect(Date date, View v);
}
