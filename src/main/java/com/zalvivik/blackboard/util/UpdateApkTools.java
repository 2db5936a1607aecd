package com.zalvivik.blackboard.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本信息
 */
public class UpdateApkTools {

    /**
     * The app's versionName from the manifest, e.g. "1.0.2"; null when it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
