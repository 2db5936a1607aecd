package com.zalvivik.blackboard.photogallery.common;

import android.app.Application;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片助手: holds the pictures checked for the post being written (local file paths, shared by
 * the publish screen, its thumbnails and its AlbumViewPager) and turns a gallery or camera result
 * into such a path. init may be called again; the first instance is kept.
 */
public class LocalImageHelper {

    private static LocalImageHelper instance;
    private final Application context;
    // 已选中的图片路径
    private final List<String> checkedItems = new ArrayList<>();

    private LocalImageHelper(Application context) {
        this.context = context;
    }

    public static void init(Application context) {
        if (instance == null) {
            instance = new LocalImageHelper(context);
        }
    }

    public static LocalImageHelper getInstance() {
        return instance;
    }

    public List<String> getCheckedItems() {
        return checkedItems;
    }

    /**
     * file:// gives its path; content:// (相册) is copied to the cache folder, whose file path is
     * returned. Returns null when the picture cannot be read. Call it off the main thread for
     * large pictures.
     */
    public String getPath(Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
