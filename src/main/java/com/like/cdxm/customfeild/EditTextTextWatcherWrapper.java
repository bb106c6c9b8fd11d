/*
 * Lets a subclass override one text callback, since all three methods here return without doing
 * anything.
 */
package com.like.cdxm.customfeild;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 空实现，子类只重写需要的方法
 */
public class EditTextTextWatcherWrapper implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
