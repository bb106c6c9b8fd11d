/*
 * Image helpers: showIMAGE opens ImagesDetailActivity with the URL under the extra key the viewer
 * reads, and showImgCenterCrop loads a URL into an ImageView through Glide.
 */
package com.like.cdxm.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.like.cdxm.feedback.ImagesDetailActivity;

/**
 * 图片显示
 */
public class ImageUtil {

    /** 全屏查看图片 */
    public static void showIMAGE(Context context, String url) {
        Intent intent = new Intent(context, ImagesDetailActivity.class);
        // This key has to match the one ImagesDetailActivity reads.
        intent.putExtra("INTENT_IMAGE_URL_TAG", url);
        context.startActivity(intent);
    }

    public static void showImgCenterCrop(ImageView imageView, String url) {
        // centerCrop fills the view and crops whatever overflows, unlike the viewer's fitCenter.
        Glide.with(imageView.getContext()).load(url).centerCrop().into(imageView);
    }
}
