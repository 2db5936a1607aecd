package com.zalvivik.blackboard.util;

import android.widget.Toast;

import com.zalvivik.blackboard.application.MyApplication;

/**
 * Toasts shown with the application context, so they can be called from any screen's handler.
 * Call on the UI thread.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
