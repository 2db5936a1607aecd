package com.zalvivik.blackboard.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 转换工具
 */
public class ConvertUtils {

    /**
     * 图片转成base64字符串: the bitmap as JPEG (quality 100), Base64 on one line, as the upload calls
     * send it.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Keeps the list's order; repeated items appear once (push tags).
     */
    public static <T> Set<T> listToSet(List<T> list) {
        return new LinkedHashSet<>(list);
    }
}
