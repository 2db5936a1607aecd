package com.zalvivik.blackboard.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class ImageTools {

    /**
     * 保存图片到SD卡: writes the bitmap as JPEG to Constant.SD_PATH + Constant.IMAGE_PATH + fileName
     * and returns that path, or null when it cannot be written.
     */
    public static String storeInSD(Context context, Bitmap bitmap, String fileName) {
        File dir = new File(Constant.SD_PATH + Constant.IMAGE_PATH);
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
