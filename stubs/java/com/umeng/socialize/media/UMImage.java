package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for Umeng's UMImage: a picture to share (a thumbnail), from a bitmap or a resource.
 */
public class UMImage {

    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int resId) {
        this(context, BitmapFactory.decodeResource(context.getResources(), resId));
    }
}
