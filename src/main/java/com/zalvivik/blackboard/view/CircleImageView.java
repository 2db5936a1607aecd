/*
 * Each draw turns the drawable into a bitmap and scales and centers it through a shader matrix so
 * it covers the whole view. It then paints a circle as wide as the shorter side with that shader,
 * so only the circle shows.
 */
package com.zalvivik.blackboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像: draws its picture center-cropped into the largest circle that fits the view.
 */
public class CircleImageView extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmap(getDrawable());
        // With no drawable, or before the view has a size, nothing is drawn; super.onDraw is never
        // called here.
        if (bitmap == null) {
            return;
        }
        float w = getWidth(), h = getHeight();
        // centerCrop: 放大到铺满视图后居中
        float scale = Math.max(w / bitmap.getWidth(), h / bitmap.getHeight());
        // For example, a 200x100 bitmap in a 100x100 view gives scale = max(0.5, 1) = 1 and a
        // translate of (-50, 0), so 50 px are cut from each side.
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(w / 2, h / 2, Math.min(w, h) / 2, paint);
    }

    private Bitmap getBitmap(Drawable drawable) {
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // 其它Drawable(颜色、Glide过渡)按视图大小画成位图
        int bw = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int bh = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        // Intrinsic sizes are used when positive and the view's size otherwise; a new bitmap is
        // made on each call for such drawables.
        Bitmap bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bw, bh);
        drawable.draw(canvas);
        return bitmap;
    }
}
