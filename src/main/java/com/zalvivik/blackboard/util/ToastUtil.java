package com.zalvivik.blackboard.util;

import android.widget.Toast;

import com.zalvivik.blackboard.application.MyApplication;

/**
 * Toasts shown with the application context, so they can be called from any screen's handler.
 * Call on the UI thread. A null message (a server reply without message text) shows nothing, since
 * a toast without text throws when shown.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        if (msg == null) return;
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
