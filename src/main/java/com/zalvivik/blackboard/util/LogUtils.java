package com.zalvivik.blackboard.util;

import android.util.Log;

/**
 * Log under one fixed tag.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
