/*
 * Shows a class's name, school and number, and builds a share invite for joining that class.
 * initData reads the class details from the intent extras, starts a Glide load of the class
 * thumbnail into shareLogo, and starts a background request for the join link. The request thread
 * hands its reply to the main-thread handler, which stores joinUrl. The QQ and WeChat buttons call
 * inviteMethod, which shares joinUrl as a web link and refuses while it is still unset.
 */
package com.zalvivik.blackboard.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.application.MyApplication;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.JoinInviteResult;

public class InviteMemberActivity extends BaseActivity {
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.invite_tv_classname)
    TextView inviteTvClassname;
    @BindView(R.id.invite_tv_classno)
    TextView inviteTvClassno;
    @BindView(R.id.invite_tv_wx)
    TextView inviteTvWx;
    @BindView(R.id.invite_tv_qq)
    TextView inviteTvQq;
    @BindView(R.id.invite_tv_phone)
    TextView inviteTvPhone;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * These fields are filled once in initData from intent extras of the same names. A missing
     * extra stays null.
     */
    private String className;
    private String schoolName;
    private String classNo;
    private String classid;
    private String classImgThumb;
    /**
     * Stays null until a reply with code 0 arrives. Until then inviteMethod only shows a toast.
     */
    private String joinUrl;
    private InviteMemberActivity con;
    /**
     * Null until Glide delivers the bitmap. inviteMethod reads it at click time, so a share made
     * before the load finishes has no thumbnail.
     */
    private Bitmap shareLogo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitemember;
    }

    @Override
    protected void initData() {
        commonTitle.setText("成员邀请");
        con = this;
        className = getIntent().getStringExtra("className");
        schoolName = getIntent().getStringExtra("schoolName");
        classNo = getIntent().getStringExtra("classNo");
        classid = getIntent().getStringExtra("classid");
        classImgThumb = getIntent().getStringExtra("classImgThumb");
        // String concatenation turns a missing extra into the text "null", for example
        // "null(null)" when both extras are absent.
        inviteTvClassname.setText(className + "(" + schoolName + ")");
        inviteTvClassno.setText("班号：" + classNo);
        // The invite link does not wait for the class thumbnail, which may be missing or fail to
        // load; the share then goes without a thumbnail.
        Glide.with(this).asBitmap().load(classImgThumb).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // This callback runs on the main thread, so the rounded bitmap is visible to later
                // clicks without extra synchronisation.
                shareLogo = PublicStatics.makeRoundCorner(resource);
                Log.i("shareLogo",shareLogo.toString());
            }
        });
        apiJoinClazzInvitePost();
    }

    /**
     * Shows the progress dialog, then runs one worker thread that calls apiJoinClazzInvitePost for
     * classid. The worker posts the result back as message 1, with the server's error message and
     * code in the message's Bundle.
     */
    private void apiJoinClazzInvitePost() {
        customProDialog.show();
        // Only one request thread runs at a time. A call made while myNet is alive still shows the
        // dialog but starts nothing; the running thread's message 1 dismisses it.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    JoinInviteResult results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi mapi = new DefaultApi();
                    try {
                        results = mapi.apiJoinClazzInvitePost(spImp.getData(), classid, 1, MyApplication.Version_Name, "");
                        // A reply without an error object throws here and is handled like a
                        // network failure, with no code put in the Bundle.
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);

                    } catch (Exception e) {
                        // After a failure the thread still goes on to send message 1. For a failed
                        // request the handler receives -1 (no-network toast) and then 1 with a
                        // null result, which only dismisses the dialog.
                        Message msg1 = new Message();
                        msg1.what = -1;
                        handler.sendMessage(msg1);
                        e.printStackTrace();
                    }
                    // A fresh message is taken here, replacing the one obtained at the start of
                    // run.
                    msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    /**
     * Created on the main thread with no explicit looper, so handleMessage runs on the UI thread
     * and may touch views and fields.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    JoinInviteResult model = (JoinInviteResult) msg.obj;
                    Bundle repoMsg = msg.getData();
                    if (model != null) {
                        // joinUrl is set only when the code is 0. Any other code with a result
                        // leaves joinUrl as it was and shows the server's message.
                        if (repoMsg.getInt("code") == 0 || "" + repoMsg.getInt("code") == null) {
                            joinUrl = model.getJoinUrl();
                        } else if (repoMsg.get("errors") != null) {
                            ToastUtil.showToast(repoMsg.get("errors").toString());
                        }
                    }
                    // Case -1 leaves the dialog up; it is closed by the message 1 that always
                    // follows.
                    customProDialog.dismiss();
                    break;
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.invite_tv_qq, R.id.invite_tv_wx, R.id.invite_tv_phone, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_tv_qq:
                inviteMethod(SHARE_MEDIA.QQ);
                break;
            case R.id.invite_tv_wx:
                inviteMethod(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }
    /**
     * Needs a non-empty joinUrl. With joinUrl "" or null it only shows a toast and never starts a
     * share.
     */
    public void inviteMethod(SHARE_MEDIA type) {
        if (joinUrl==null||joinUrl.equals("")){
            ToastUtil.showToast("分享链接网址为空");
        }else {
            UMWeb share_web = new UMWeb(joinUrl);//分享的链接
            share_web.setTitle("班级加入邀请");//标题
            // The rounded bitmap is drawn onto a white background before it is wrapped, and no
            // thumbnail is set if the image never loaded.
            UMImage thumb = shareLogo == null ? null : new UMImage(this, PublicStatics.drawableBitmapOnWhiteBg(con,shareLogo));//缩略图
            share_web.setThumb(thumb);  //分享的图标
            share_web.setDescription("老师邀请你加入班级啦，加入班级后重要通知不在遗漏");//描述

            // Results of the share on the chosen platform go to the shared listener in
            // PublicStatics.
            new ShareAction(this)
                    .setPlatform(type)
                    .withMedia(share_web)
                    .setCallback(PublicStatics.shareListener)
                    .share();
        }

    }
}
