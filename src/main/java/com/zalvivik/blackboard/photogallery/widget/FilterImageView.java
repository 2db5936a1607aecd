/*
 * Dims the image while it is pressed with a translucent black color filter, and clears the filter
 * when it is released.
 */
package com.zalvivik.blackboard.photogallery.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按下时变暗的ImageView (the "add picture" button of the publish screens).
 */
public class FilterImageView extends ImageView {

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            // Alpha 80 of 255 darkens by about a third; SRC_ATOP tints only the image's
            // non-transparent pixels.
            setColorFilter(Color.argb(80, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
    }
}
