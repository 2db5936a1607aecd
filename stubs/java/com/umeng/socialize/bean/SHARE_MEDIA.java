package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share's SHARE_MEDIA: the platforms the app shares to and signs in with.
 */
public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE;

    /** The platform's name as the app sends it to its server: "qq", "weixin", "weixin_circle". */
    public String getName() {
        return name().toLowerCase();
    }
}
