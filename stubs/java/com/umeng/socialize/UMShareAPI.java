package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's UMShareAPI (WeChat/QQ sign-in), whose platform apps and servers cannot be
 * had. Sign-in answers with the identity given by the system properties {@code umeng.auth.uid},
 * {@code umeng.auth.name} (default: the uid) and {@code umeng.auth.iconurl} (default: empty),
 * as the map keys "uid", "name", "iconurl"; with no uid set (or no app id given to
 * {@link PlatformConfig}) it answers onError, as when the platform's app is not installed. Sign-in answers on the main thread after the call returns; log-out answers at once.
 */
public class UMShareAPI {

    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /** 第三方登录: the signed-in user's info from the platform. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        // the platform app answers later, after the caller has returned: so does this
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String uid = System.getProperty("umeng.auth.uid");
                if (uid == null || uid.length() == 0 || !PlatformConfig.isConfigured(platform)) {
                    listener.onError(platform, ACTION_GET_PROFILE,
                            new IllegalStateException("no " + platform.getName() + " account on this device"));
                    return;
                }
                Map<String, String> data = new HashMap<String, String>();
                data.put("uid", uid);
                data.put("name", System.getProperty("umeng.auth.name", uid));
                data.put("iconurl", System.getProperty("umeng.auth.iconurl", ""));
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    /** 注销授权: no sign-in is kept here (each asks the setting afresh), so this always succeeds. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
    }

    /** The platform app's answer would come back here; nothing is awaited here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
