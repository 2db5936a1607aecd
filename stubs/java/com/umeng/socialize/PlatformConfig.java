package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng's PlatformConfig: the app ids given for WeChat and QQ at the app's start
 * (MyApplication). Sign-in and share refuse a platform that has none.
 */
public class PlatformConfig {

    private static String weixinAppId;
    private static String qqAppId;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static void setQQZone(String appId, String appKey) {
        qqAppId = appId;
    }

    static boolean isConfigured(SHARE_MEDIA platform) {
        String appId = platform == SHARE_MEDIA.QQ ? qqAppId : weixinAppId;
        return appId != null && appId.length() != 0;
    }
}
