package com.zalvivik.blackboard.application;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.hyphenate.chatuidemo.DemoHelper;
import com.umeng.socialize.PlatformConfig;
import com.zalvivik.blackboard.photogallery.common.LocalImageHelper;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.UpdateApkTools;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: keeps the instance and the version name that requests send, and at start sets
 * up the image loaders (Fresco for SimpleDraweeView, Glide), the local picture helper, push, chat
 * and the WeChat/QQ app ids for share and sign-in.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    /**
     * versionName from the manifest, sent as the app version with log-in, log-out and the like.
     */
    public static String Version_Name;
    /**
     * 当前用户昵称 (the chat push nickname).
     */
    public static String currentUserNick = "";

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Version_Name = UpdateApkTools.getVersion(this);
        // SimpleDraweeView needs Fresco before any layout with it is inflated; it decodes with the
        // platform's BitmapFactory, without Fresco's native libraries
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).experiment().setNativeCodeDisabled(true).build());
        initImageLoader(this);
        LocalImageHelper.init(this);
        // 极光推送
        JPushInterface.init(this);
        // 环信
        DemoHelper.getInstance().init(this);
        // 友盟分享、第三方登录
        PlatformConfig.setWeixin(Constant.WX_AppId, Constant.WX_AppSecret);
        PlatformConfig.setQQZone(Constant.QQ_AppId, Constant.QQ_AppKey);
    }

    /**
     * 初始化图片加载: builds Glide (its caches), which loads the pictures of the album and the
     * publish screens.
     */
    public static void initImageLoader(Context context) {
        Glide.get(context);
    }
}
