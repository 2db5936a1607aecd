package com.hyphenate.easeui.utils;

import android.content.Context;

/**
 * Stand-in for EaseUI's SharedPreferencesUtil: stores a value for the chat screens in the app's
 * SharedPreferences (LoginActivity: "adminhxid", ClassDetailsActivity: "memberJson").
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "easeui_data";

    public static void setParam(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
