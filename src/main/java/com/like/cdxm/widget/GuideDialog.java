/*
 * Shows a sequence of images in one view. Each tap advances index, and the tap past the last image
 * stores a flag in ACache under cacheKey and closes the dialog. The arguments go in through
 * instanceGuideDialog and are read back in onCreateView.
 */
package com.like.cdxm.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.like.cdxm.dispatch.tools.ACache;

import java.util.ArrayList;

/**
 * 引导图：点一下换下一张，最后一张点完关闭，并在 ACache 里记下 key，之后不再显示
 */
public class GuideDialog extends DialogFragment {
    private ArrayList<Integer> drawableIds;
    private String cacheKey;
    private int index;

    public static GuideDialog instanceGuideDialog(ArrayList<Integer> drawableIds, String cacheKey) {
        GuideDialog dialog = new GuideDialog();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("drawableIds", drawableIds);
        bundle.putString("cacheKey", cacheKey);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        drawableIds = getArguments().getIntegerArrayList("drawableIds");
        cacheKey = getArguments().getString("cacheKey");
        final ImageView imageView = new ImageView(getContext());
        // The list must hold at least one id, because an empty list makes get(0) throw.
        imageView.setImageResource(drawableIds.get(0));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-increment compares the next position. With three images, taps one and two
                // show images 1 and 2. Tap three reaches 3, which equals the size, so the flag is
                // written.
                if (++index < drawableIds.size()) {
                    imageView.setImageResource(drawableIds.get(index));
                } else {
                    ACache.get(getContext()).put(cacheKey, "1");
                    dismiss();
                }
            }
        });
        return imageView;
    }
}
