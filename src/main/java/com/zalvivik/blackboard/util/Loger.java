package com.zalvivik.blackboard.util;

import android.util.Log;

/**
 * Log with a tag; a null message is logged as "null".
 */
public class Loger {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
