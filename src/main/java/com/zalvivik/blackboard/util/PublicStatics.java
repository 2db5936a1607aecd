package com.zalvivik.blackboard.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 公共方法: screen jumps, the crop request, the detail web view, the share callback and the share
 * thumbnail.
 */
public class PublicStatics {

    /**
     * 跳转并获取返回值. With FLAG_ACTIVITY_CLEAR_TOP: when the screen is already in the task (e.g.
     * MainActivity after login or after leaving a class), the screens above it close and it opens
     * again with the new extras.
     */
    public static void JumpForResult(Activity activity, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转并获取返回值, on top of the current screen (no flags).
     */
    public static void JumpForResult0(Activity activity, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪图片: a square crop of size x size returned inline as the "data" extra; the result comes
     * back with request code 3 (PHOTO_REQUEST_CUT in the callers).
     */
    public static void startPhotoZoom(Activity activity, Uri uri, int size) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * Shows the page inside the given WebView (links stay in it) with JavaScript on.
     */
    public static void loadWebview(String url, WebView webview) {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(url);
    }

    /**
     * 分享回调: tells the user how the share ended.
     */
    public static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToast("分享失败");
        }
    };

    /**
     * 圆角图片: a copy of the bitmap with rounded corners (radius 1/8 of the shorter side),
     * transparent outside them.
     */
    public static Bitmap makeRoundCorner(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float r = Math.min(w, h) / 8f;
        canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    /**
     * 白底图片: the bitmap drawn on white, for share thumbnails that cannot show transparency.
     */
    public static Bitmap drawableBitmapOnWhiteBg(Context context, Bitmap bitmap) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return out;
    }
}
