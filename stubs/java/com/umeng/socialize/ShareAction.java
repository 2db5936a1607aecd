package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for Umeng's ShareAction: shares a web link to QQ/WeChat. No platform app can be had,
 * so a share is reported to the callback as done (onResult; onError when the
 * platform has no app id in {@link PlatformConfig}). {@link #open()} shows the share board: a dialog listing the display list.
 */
public class ShareAction {

    private static final String[] LABELS = {"QQ", "微信", "微信朋友圈"};

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = {};
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    /** 打开分享面板: the platform picked is shared to. */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = LABELS[displayList[i].ordinal()];
        }
        new AlertDialog.Builder(activity).setTitle("分享到").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setPlatform(displayList[which]).share();
            }
        }).show();
    }

    /** 分享 */
    public void share() {
        if (!PlatformConfig.isConfigured(platform)) {
            callback.onError(platform, new IllegalStateException("no app id for " + platform.getName()));
        } else {
            callback.onResult(platform);
        }
    }
}
