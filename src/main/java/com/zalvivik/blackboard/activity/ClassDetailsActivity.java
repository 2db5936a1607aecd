/*
 * Shows one class's details, lets the user act on the class only when their join status allows it,
 * and opens the class group chat. Network calls run on a background thread kept in the shared
 * myNet field and report back through handler messages: what 1 carries the class record, 12 the
 * chat group's member list, and -1 a network failure. Case 1 fills the views and also the fields
 * that later clicks read (classinfo, joinStatus, hxGroupid, shareUrl, shareLogo), so most buttons
 * only act after a detail load has succeeded. A chat connection listener keeps isConnect current
 * for the group chat button; it is registered in initData and removed in onDestroy.
 */
package com.zalvivik.blackboard.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.DemoDBManager;
import com.hyphenate.chatuidemo.db.UserDao;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Clazz;
import io.swagger.client.model.ClazzResult;
import io.swagger.client.model.HuanxinUser;
import io.swagger.client.model.HuanxinUserResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClassDetailsActivity extends BaseActivity {
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.classdetails_cimg_tx)
    SimpleDraweeView classdetailsCimgTx;
    @BindView(R.id.classdetails_classname)
    TextView classdetailsClassname;
    @BindView(R.id.classdetails_tv_classno)
    TextView classdetailsTvClassno;
    @BindView(R.id.classdetails_tv_parents)
    TextView classdetailsTvParents;
    @BindView(R.id.classdetails_tv_teacher)
    TextView classdetailsTvTeacher;
    @BindView(R.id.classdetails_tv_msg)
    TextView classdetailsTvMsg;
    @BindView(R.id.vRead_msg)
    View vReadMsg;
    @BindView(R.id.classdetails_tv_memberall)
    TextView classdetailsTvMemberAll;
    @BindView(R.id.vRead_memberall)
    View vReadMemberall;
    @BindView(R.id.classdetails_tv_invite)
    TextView classdetailsTvInvite;
    @BindView(R.id.classdetails_joinstatus_msg)
    TextView classdetailsJoinstatusMsg;
    @BindView(R.id.classdetails_tv_shareclass)
    TextView classdetailsTvShareclass;
    @BindView(R.id.classdetails_img_xiugai)
    ImageView classdetailsImgXiugai;
    @BindView(R.id.classdetails_tv_groupLiao)
    TextView classdetailsTvGroupLiao;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.classdetails_ll_msg)
    LinearLayout classdetailsLlMsg;
    @BindView(R.id.classdetails_ll_member)
    LinearLayout classdetailsLlMember;
    private String TAG = "ClassDetailsActivity";
    private ClassDetailsActivity con;
    /**
     * Set from the loaded record and sent as the report parameter, so it is null until the first
     * detail load succeeds.
     */
    private String classid;
    private Clazz classinfo;
    public String shareUrl;
    /**
     * Rounded copy of the class thumbnail, filled asynchronously by the Glide callback in case 1;
     * the share button ignores taps while it is null.
     */
    private Bitmap shareLogo;
    private String clazzImgThumb;
    /**
     * Server join status; only the exact string "1" unlocks the edit, message, member and invite
     * actions.
     */
    private String joinStatus;
    public String clazzName;
    public String schoolName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classdetails;
    }

    /**
     * Sets the title and right-button texts, loads details only when a token or class id is
     * stored, then registers the listener that keeps isConnect current.
     */
    @Override
    protected void initData() {
        con = this;
        commonTitle.setText("\u73ed\u7ea7\u8be6\u60c5");
        tvRight.setText("\u4e3e\u62a5");
        Log.e(TAG, "--\u73ed\u7ea7ID--" + spImp.getClassid());
        // Either value being non-null is enough; both are passed to the server as they are.
        if ((spImp.getData() != null) || (spImp.getClassid() != null)) {
            apiGetMessageDetailPost();
        }
        // Removed again in onDestroy, otherwise the listener would stay registered after this
        // screen closes.
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    /**
     * 环信登录监听
     */
    protected EMConnectionListener connectionListener = new EMConnectionListener() {
        // Five account-level errors set isConflict and leave isConnect unchanged; any other code
        // counts as a plain disconnect and clears isConnect, so the group chat button then asks
        // the user to log in again.
        @Override
        public void onDisconnected(int error) {
            switch (error) {
                case EMError.USER_REMOVED:
                    isConflict = true;
                    break;
                case EMError.USER_LOGIN_ANOTHER_DEVICE:
                    isConflict = true;
                    break;
                case EMError.SERVER_SERVICE_RESTRICTED:
                    isConflict = true;
                    break;
                case EMError.USER_KICKED_BY_CHANGE_PASSWORD:
                    isConflict = true;
                    break;
                case EMError.USER_KICKED_BY_OTHER_DEVICE:
                    isConflict = true;
                    break;
                default:
                    isConnect = false;
                    break;
            }

        }

        @Override
        public void onConnected() {
            isConnect = true;
        }
    };
    protected boolean isConflict;
    /**
     * Starts false, so group chat is refused until onConnected has run at least once.
     */
    public boolean isConnect;
    private String hxGroupid;

    /**
     * Fetches the class record for the stored token and class id on a background thread and posts
     * the outcome to handler.
     */
    private void apiGetMessageDetailPost() {
        // Shown before the thread check; if a request is already running none starts, and that
        // running request's reply closes the dialog, because every handled case ends with dismiss.
        customProDialog.show();
        // myNet is shared with the group member request, so at most one of the two requests runs
        // at a time.
        if ((myNet == null) || (!myNet.isAlive())) {
            myNet = new Thread(new Runnable() {

                @Override
                public void run() {
                    ClazzResult results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    // The server's error code and message travel in the Bundle, while the record
                    // itself goes in msg.obj.
                    try {
                        results = api.apiGetOneClazzPost(spImp.getData(), spImp.getClassid());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message msgTemp1 = new Message();
                        msgTemp1.what = -1; // NET ERROR
                        handler.sendMessage(msgTemp1);
                        e.printStackTrace();
                    }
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
     * Created without a Looper on the activity's thread, so handleMessage runs on the main thread
     * and may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Network failure from either request: shows a toast and closes the dialog.
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
                case 1: {
                    ClazzResult result = (ClazzResult) msg.obj;
                    Bundle errorMsg = msg.getData();
                    // A null result means the request threw, so only the dialog is touched.
                    if (result != null) {
                        // A nonzero code is a server-side error; code -1 sends the user to the
                        // login screen and resets the stored login state, and any other code shows
                        // the server's message.
                        if ((errorMsg.getInt("code") != 0)
                                && ("" + errorMsg.getInt("code") != null)) {
                            if (errorMsg.getInt("code") == -1) {
                                PublicStatics.JumpForResult(con, LoginActivity.class, 5, bundle);
                                spImp.setIs_login(false);
                                spImp.setData(Constant.KeyValue);
                            } else {
                                ToastUtil.showToast(errorMsg.getString("errors"));
                            }
                        } else {
                            // Success path: the record is kept in fields for later clicks, copied
                            // to preferences, then shown in the views.
                            classinfo = result.getResult();
                            classid = classinfo.getId();
                            clazzImgThumb = classinfo.getClazzImgThumb();
                            // Skipped while the activity is finishing, so no image load is tied to
                            // a closing screen.
                            if (!isFinishing()) {
                                Glide.with(ClassDetailsActivity.this)
                                        .asBitmap()
                                        .load(clazzImgThumb)
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                // Runs later on Glide's callback, so shareLogo can
                                                // still be null right after this case returns.
                                                shareLogo = PublicStatics.makeRoundCorner(resource);
                                                Log.i("shareLogo", shareLogo.toString());
                                            }
                                        });
                            }
                            spImp.setSchoolname(classinfo.getSchoolName());
                            spImp.setClassname(classinfo.getClazzName());
                            spImp.setClassimg(classinfo.getClazzImgThumb());
                            spImp.setAuthId(classinfo.getAuthId());
                            shareUrl = classinfo.getShareUrl();
                            clazzName = classinfo.getClazzName();
                            schoolName = classinfo.getSchoolName();
                            classdetailsCimgTx.setImageURI(classinfo.getClazzImgThumb());
                            classdetailsClassname.setText(classinfo.getClazzName() + "(" + classinfo.getSchoolName() + ")");
                            classdetailsTvClassno.setText("\u73ed\u53f7\uff1a" + classinfo.getClazzNo());
                            classdetailsTvParents.setText("\u5bb6\u957f\uff1a" + classinfo.getMembersCount());
                            classdetailsTvTeacher.setText("\u8001\u5e08\uff1a" + classinfo.getTeachersCount());
                            classdetailsJoinstatusMsg.setText(classinfo.getJoinStatusMsg());
                            // Both counts arrive as strings; for example members "12" and teachers
                            // "3" give 15 in the member total.
                            int allmember = Integer.parseInt(classinfo.getMembersCount()) + Integer.parseInt(classinfo.getTeachersCount());
                            classdetailsTvMsg.setText("\u6d88\u606f\uff08\u5171" + classinfo.getMessageCount() + "\u6761\uff09");
                            classdetailsTvMemberAll.setText("\u6210\u5458\uff08\u5171" + allmember + "\u4eba\uff09");
                            // Any value other than the exact string "false" shows the unread
                            // marker; the member marker below follows the same rule.
                            if (classinfo.getHasNewMsg().equals("false")) {
                                vReadMsg.setVisibility(View.GONE);
                            } else {
                                vReadMsg.setVisibility(View.VISIBLE);
                            }
                            if (classinfo.getHasNewMember().equals("false")) {
                                vReadMemberall.setVisibility(View.GONE);
                            } else {
                                vReadMemberall.setVisibility(View.VISIBLE);
                            }
                            joinStatus = classinfo.getJoinStatus();
                            // Group id used both by the member list request and as the chat
                            // target.
                            hxGroupid = classinfo.getHuanxinGroupid();
                            Log.e("\u73ed\u7ea7\u8be6\u60c5--hxGroupid", hxGroupid);
                        }
                    }
                    customProDialog.dismiss();
                }
                break;
                // Member list for the chat group, answered by apiGethuanxinGroupUserListPost;
                // error codes are handled the same way as in case 1.
                case 12: {
                    HuanxinUserResult sumres = (HuanxinUserResult) msg.obj;
                    Bundle sumMsg = msg.getData();
                    if (sumres != null) {
                        if ((sumMsg.getInt("code") != 0)
                                && ("" + sumMsg.getInt("code") != null)) {
                            if (sumMsg.getInt("code") == -1) {
                                PublicStatics.JumpForResult0(ClassDetailsActivity.this, LoginActivity.class, 5, bundle);
                                spImp.setIs_login(false);
                                spImp.setData(Constant.KeyValue);
                            } else {
                                ToastUtil.showToast(sumMsg.getString("errors"));
                            }
                        } else {
                            List<HuanxinUser> userlt = sumres.getHuanxinGroups();
                            if ( userlt != null && userlt.size()>0 ) {
                                // Keyed by member id, so a repeated id keeps only its last
                                // nickname and image, and iteration order is not the server's
                                // order.
                                Map<String, String> map = new HashMap<String, String>();
                                for (int i = 0; i < userlt.size(); i++) {
                                    map.put(userlt.get(i).getUsernameGroupid(), userlt.get(i).getNickName() + "#" + userlt.get(i).getImgUrl());
                                }
                                Set<Map.Entry<String, String>> entries = map.entrySet();
                                // groupMembersJson is a field, built again from this list on each result.
                                groupMembersJson = "";
                                // Each entry becomes id*nickname#imgUrl followed by a comma; for
                                // example id u1, nickname Amy and image a.png give
                                // "u1*Amy#a.png,", and entries are concatenated with the trailing
                                // comma kept.
                                for (Map.Entry<String, String> entry : entries) {
                                    memberJson = entry.getKey() + "*" + entry.getValue() + ",";
                                    groupMembersJson += memberJson;
                                }
                                Log.d("ceshi-memberJson", groupMembersJson);
                                SharedPreferencesUtil.setParam(con, "memberJson", groupMembersJson);
                                //--------------------------存储分组群的成员----------------------
                                for (int i = 0; i < userlt.size(); i++) {
                                    EaseUser easeUser = new EaseUser(userlt.get(i).getUsernameGroupid());
                                    easeUser.setAvatar(userlt.get(i).getImgUrl());
                                    easeUser.setNickname(userlt.get(i).getNickName());
                                    DemoDBManager.getContactList();
                                    UserDao dao = new UserDao(getApplicationContext());
                                    List<EaseUser> users = new ArrayList<EaseUser>();
                                    users.add(easeUser);
                                    dao.saveContactList(users);
                                    DemoHelper.getModel().setContactSynced(true);
                                    DemoHelper.notifyContactsSyncListener(true);
                                    DemoHelper.getUserProfileManager().notifyContactInfosSyncListener(true);
                                }
                            }
                        }
                    }
                    customProDialog.dismiss();
                }
                break;
                default:
                    break;
            }
        }
    };


    String groupMembersJson = "";
    /**
     * After case 12 it holds only the last entry that was built.
     */
    public String memberJson;

    /**
     * Single handler for all the listed ids; actions that need the loaded record check joinStatus
     * first, which is null before a load, so those taps only show a toast.
     */
    @OnClick({R.id.classdetails_ll_msg, R.id.classdetails_ll_member, R.id.classdetails_tv_invite, R.id.classdetails_tv_shareclass, R.id.classdetails_img_xiugai, R.id.classdetails_tv_groupLiao, R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.classdetails_img_xiugai://修改班级资料
                if ("1".equals(joinStatus)) {
                    PublicStatics.JumpForResult(ClassDetailsActivity.this, ModifyClassdetailActivity.class, 30, bundle);
                } else {
                    ToastUtil.showToast("\u60a8\u6682\u65f6\u4e0d\u80fd\u4fee\u6539");
                }
                break;
            case R.id.classdetails_ll_msg://查看消息列表
                // classinfo is non-null here because joinStatus can only hold "1" after case 1 has
                // set classinfo from the same record.
                if ("1".equals(joinStatus)) {
                    bundle.putString("classid", classinfo.getId());
                    bundle.putString("className", classinfo.getClazzName());
                    bundle.putString("classauthid", classinfo.getAuthId());
                    PublicStatics.JumpForResult(con, LookMessageActivity.class, 30, bundle);
                } else {
                    ToastUtil.showToast("\u60a8\u6682\u65f6\u4e0d\u80fd\u67e5\u770b");
                }
                break;
            case R.id.classdetails_ll_member://查看班级成员
                if ("1".equals(joinStatus)) {
                    bundle.putString("classid", classinfo.getId());
                    bundle.putString("authid", classinfo.getAuthId());
                    bundle.putString("classname", classinfo.getClazzName());
                    PublicStatics.JumpForResult(con, LookMemberActivity.class, 30, bundle);
                } else {
                    ToastUtil.showToast("\u60a8\u6682\u65f6\u4e0d\u80fd\u67e5\u770b");
                }
                break;
            case R.id.classdetails_tv_invite://邀请成员
                if ("1".equals(joinStatus)) {
                    bundle.putString("classid", classinfo.getId());
                    bundle.putString("className", classinfo.getClazzName());
                    bundle.putString("schoolName", classinfo.getSchoolName());
                    bundle.putString("classNo", classinfo.getClazzNo());
                    bundle.putString("classImgThumb", classinfo.getClazzImgThumb());
                    PublicStatics.JumpForResult(con, InviteMemberActivity.class, 30, bundle);
                } else {
                    ToastUtil.showToast("\u60a8\u6682\u65f6\u4e0d\u80fd\u9080\u8bf7");
                }
                break;
            case R.id.classdetails_tv_shareclass://分享
                // Taps are ignored until Glide has delivered the rounded thumbnail; link, title
                // and description come from the last successful load.
                if (shareLogo != null) {
                    UMWeb web = new UMWeb(shareUrl);
                    web.setTitle(clazzName);
                    web.setThumb(new UMImage(con, PublicStatics.drawableBitmapOnWhiteBg(con, shareLogo)));
                    web.setDescription(schoolName);
                    new ShareAction(con).withMedia(web).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(PublicStatics.shareListener).open();
                }
                break;
            case R.id.classdetails_tv_groupLiao://群聊
                // The member list request runs in the background while the chat screen opens at
                // once. The contacts saved by case 12 may arrive after ChatActivity starts. Before
                // the class details have loaded there is no group yet, so a tap does nothing.
                if (classinfo == null) break;
                // isConnect reflects the most recent connection callback; a disconnect with a
                // conflict code leaves its earlier value.
                if (isConnect) {
                    // Starts the member refresh without waiting for it; if the detail request
                    // still holds myNet, no refresh starts for this tap.
                    apiGethuanxinGroupUserListPost();
                    Intent intent = new Intent(ClassDetailsActivity.this, ChatActivity.class);
                    intent.putExtra("chatType", 2);
                    Log.i("\u73ed\u7ea7\u8be6\u60c5--", spImp.getGroupimgs());
                    intent.putExtra("groupimgs", spImp.getGroupimgs());
                    intent.putExtra("userId", hxGroupid);
                    intent.putExtra("chatNickname", classinfo.getClazzName());
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getResources().getString(R.string.loginagain));
                }
                break;
            case R.id.ll_back://返回
                finish();
                break;
            // Opens the feedback screen with this class's id as its parameter; before any load
            // that id is null.
            case R.id.tv_right:
                bundle.putString("title", "\u4e3e\u62a5\u73ed\u7ea7");
                bundle.putString("type", "banji");
                bundle.putString("canshu", classid);
                PublicStatics.JumpForResult(con, FeedbackActivity.class, 3, bundle);
                break;
        }
    }


    //获取环信群组成员列表
    public void apiGethuanxinGroupUserListPost() {
        // Uses the same myNet guard as the detail request, so a tap while that thread is alive
        // shows the dialog but starts nothing new.
        customProDialog.show();
        if ((myNet == null) || (!myNet.isAlive())) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    HuanxinUserResult results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // hxGroupid comes from the last successful detail load.
                        results = api.apiGethuanxinGroupUserListPost(hxGroupid);
                        Log.d(TAG + "ceshi\u73af\u4fe1\u7fa4\u7ec4\u6210\u5458", results.toString());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message msgTemp1 = new Message();
                        msgTemp1.what = -1; // NET ERROR
                        handler.sendMessage(msgTemp1);
                        e.printStackTrace();
                        // Unlike the detail request, a failure returns here, so no case 12 message
                        // follows the -1.
                        return;
                    }
                    msg = handler.obtainMessage();
                    msg.what = 12;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    /**
     * Reloads details each time the screen returns to the foreground, for example after a screen
     * started for result, so changes made there show up; the stored-value check used in initData
     * is not applied here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        apiGetMessageDetailPost();
    }

    /**
     * Pauses Glide requests in the application context and unregisters the connection listener
     * added in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.with(getApplicationContext()).pauseRequests();
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }
}
