/*
 * Full-screen image viewer: a black ImageView created in code is the whole content, and a tap
 * anywhere on it finishes the activity. Glide loads the URL from the INTENT_IMAGE_URL_TAG extra
 * into it, and ImageUtil.showIMAGE opens this screen with that extra.
 */
package com.like.cdxm.feedback;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 查看大图：显示 INTENT_IMAGE_URL_TAG 给的图片，点一下关闭
 */
public class ImagesDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(imageView);
        // fitCenter keeps the whole image visible, and any space it leaves shows the black
        // background.
        Glide.with(this).load(getIntent().getStringExtra("INTENT_IMAGE_URL_TAG")).fitCenter().into(imageView);
    }
}
