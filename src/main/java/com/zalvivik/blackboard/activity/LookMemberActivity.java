/*
 * Shows a class's members in two lists, head teachers and teachers apart from ordinary members,
 * and for a head teacher shows a banner for pending join requests. Each load starts on a
 * background thread that asks for the join-request count; its result comes back to the handler as
 * what 1, which updates the banner, clears myNet and starts the member-list request, whose result
 * returns as what 0. The single handler also receives the row actions posted by MemberListAdapter:
 * 2 to call, 3 to chat and 4 to open a member's details. The shared myNet field lets only one
 * request thread run at a time, and the connection listener keeps isConnect, which gates chat.
 */
package com.zalvivik.blackboard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.UserDao;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.easeui.domain.EaseUser;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.adapter.MemberListAdapter;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;
import com.zalvivik.blackboard.view.EListView;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ClazzMemberSummary;
import io.swagger.client.model.ClazzMemberSummaryList;
import io.swagger.client.model.JoinCountResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看成员
 */
public class LookMemberActivity extends BaseActivity {
    private String TAG = "LookMemberActivity";

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.lookmember_msg)
    TextView lookmemberMsg;
    @BindView(R.id.tv_admincount)
    TextView tvAdmincount;
    @BindView(R.id.admin_lv)
    EListView adminLv;//班主任.老师列表
    @BindView(R.id.tv_membercount)
    TextView tvMembercount;
    @BindView(R.id.member_lv)
    EListView memberLv;//普通成员列表
    @BindView(R.id.memberall_rl_handlermsg)
    RelativeLayout memberallRlHandlermsg;
    /**
     * Holds this activity so the anonymous handler and thread can pass it where an Activity is
     * needed, since `this` there is the inner object.
     */
    private LookMemberActivity con;
    private String authid, classid, classname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lookmember;
    }

    @Override
    protected void initData() {
        con = this;
        // The id is also stored through spImp; only the string "0" turns on the join-request
        // banner in the handler's case 1.
        authid = getIntent().getStringExtra("authid");//通过authid判断是否是班主任进入的界面，0为班主任。
        spImp.setAuthId(authid);
        classid = getIntent().getStringExtra("classid");
        classname = getIntent().getStringExtra("classname");
        commonTitle.setText(classname);
        apiGetClazzJoinCountPost();
        // Registered here and removed in onDestroy; isConnect starts false and only onConnected
        // sets it true, so until then chat shows the login-again toast.
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    /**
     * 查询申请加入的总数
     */
    private void apiGetClazzJoinCountPost() {
        // The dialog is shown even when the alive check below skips the request; the handler's
        // cases 0 and 1 dismiss it.
        customProDialog.show();
        // myNet is shared with the member-list request, so a call while either thread is alive
        // starts nothing.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    JoinCountResult results = null;
                    Bundle data = new Bundle();
                    DefaultApi defaultApi = new DefaultApi();
                    try {
                        // Uses the classid intent extra, while the member-list request below reads
                        // the class id from spImp.getClassid().
                        results = defaultApi.apiGetClazzJoinCountPost(spImp.getData(), classid);
                        Log.e(TAG + "是否有申请--", results.toString());
                        // Error message and code are copied into the Bundle so the handler can
                        // branch on them without the response object.
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        // On failure this posts -1, and the message below is still sent with null
                        // results, so the handler shows the no-network toast and then case 1 only
                        // dismisses the dialog without loading members.
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                    }
                    // obtainMessage gives a pooled Message already aimed at this handler.
                    Message msg = handler.obtainMessage();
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
     * 获取班级成员列表接口
     */
    private void apiGetClazzMemberListPost() {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ClazzMemberSummaryList results = null;
                    Bundle data = new Bundle();
                    DefaultApi defaultApi = new DefaultApi();
                    try {
                        // Passes 0 and Constant.MaxNum as the last two arguments; the full result
                        // is split into admins and members in the handler's case 0.
                        results = defaultApi.apiGetClazzMemberListPost(spImp.getData(), spImp.getClassid(), 0, Constant.MaxNum);
                        Log.e(TAG + "成员接口数据", results.toString());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                    }
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    /**
     * 网络数据返回刷新
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // 0 is the member list, 1 the join count, 2 to 4 row actions from the adapters, and -1
            // a request failure.
            switch (msg.what) {
                case 0:
                    ClazzMemberSummaryList sumres = (ClazzMemberSummaryList) msg.obj;
                    Bundle sumMsg = msg.getData();
                    if (sumres != null) {
                        // Code 0 is the success case.
                        if (sumMsg.getInt("code") == 0 || ("" + sumMsg.getInt("code") == null)) {
                            List<ClazzMemberSummary> adminList = sumres.getAdmins();
                            List<ClazzMemberSummary> memberList = sumres.getMembers();
                            // A null list counts as zero, e.g. three admins and a null member list
                            // give "（3人）" and "（0人）".
                            tvAdmincount.setText("班主任、老师（" + (adminList == null ? 0 : adminList.size()) + "人）");
                            tvMembercount.setText("普通成员（" + (memberList == null ? 0 : memberList.size()) + "人）");
                            if (memberList != null) {
                                // Each adapter gets this handler, so taps in its rows come back
                                // here as what 2, 3 or 4.
                                memberLv.setAdapter(new MemberListAdapter(con, handler, memberList));
                            }
                            if (adminList != null) {
                                adminLv.setAdapter(new MemberListAdapter(con, handler, adminList));
                            }
                        } else {
                            // Code -1 opens LoginActivity with request code 5, marks the user
                            // logged out and resets the stored data to Constant.KeyValue.
                            if (sumMsg.getInt("code") == -1) {
                                PublicStatics.JumpForResult(con, LoginActivity.class, 5, bundle);
                                spImp.setIs_login(false);
                                spImp.setData(Constant.KeyValue);
                            } else {
                                ToastUtil.showToast(sumMsg.getString("errors"));
                            }
                        }
                    }
                    // Runs whether or not a result arrived.
                    customProDialog.dismiss();
                    break;
                case 1:
                    JoinCountResult countResult = (JoinCountResult) msg.obj;
                    Bundle errorMsg = msg.getData();
                    if (countResult != null) {
                        if (errorMsg.getInt("code") == 0 || ("" + errorMsg.getInt("code") == null)) {
                            String haveJoin = countResult.getHaveJoin();
                            String joinCount = countResult.getJoinCount();
                            // Only an authid of "0" can show the banner; any other id keeps it
                            // hidden.
                            if (authid.equals("0")) {//若是班主任进入，需要查询申请信息
                                // Any haveJoin other than the string "false" shows the banner with
                                // joinCount, e.g. "有3个加入班级申请待处理".
                                if (haveJoin.equals("false")) {
                                    memberallRlHandlermsg.setVisibility(View.GONE);
                                } else {
                                    memberallRlHandlermsg.setVisibility(View.VISIBLE);
                                    lookmemberMsg.setText("有" + joinCount + "个加入班级申请待处理");
                                }
                            } else {
                                memberallRlHandlermsg.setVisibility(View.GONE);
                            }
                        }
                        // Chained here so the member list request starts after the count request.
                        // The count thread has finished its work but may still be alive while it
                        // posts, so it no longer holds back the member list request.
                        myNet = null;
                        // Reached only with a non-null count result, even when its code was an
                        // error, so a failed count request never loads members.
                        apiGetClazzMemberListPost();
                    }
                    customProDialog.dismiss();
                    break;
                case 2://拨打电话
                    ClazzMemberSummary callMember = (ClazzMemberSummary) msg.obj;
                    final String phonenumber = callMember.getPhone();
                    // A null or empty phone number shows a toast instead of the dialog.
                    if (phonenumber != null && phonenumber.length() != 0) {
                        callPhoneDialog.show();
                        callPhoneDialog.getTvPhonename().setText(phonenumber);
                        // Both listeners are set again on each tap, so the confirm button always
                        // dials the number of the last member tapped.
                        callPhoneDialog.getCancelTextview().setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                callPhoneDialog.cancel();
                            }
                        });
                        callPhoneDialog.getSureTextview().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                telPhone = phonenumber;
                                callPhone(telPhone);
                            }
                        });
                    } else {
                        ToastUtil.showToast(getResources().getString(R.string.phoneisnull));
                    }
                    break;
                case 3://发起聊天
                    ClazzMemberSummary chatMember = (ClazzMemberSummary) msg.obj;
                    final String authorhxname = chatMember.getHuanxinUsername();
                    // isConnect is kept by connectionListener below.
                    if (isConnect) {
                        if (authorhxname != null && authorhxname.length() != 0) {
                            // The member is saved as a one-entry list into the local contact store
                            // through UserDao, and the sync flags and listeners are notified
                            // before ChatActivity opens with the member's chat username and name.
                            EaseUser easeUser = new EaseUser(authorhxname);
                            easeUser.setAvatar(chatMember.getImgThumb());
                            easeUser.setNickname(chatMember.getMemberName());
                            DemoHelper.getContactList();
                            UserDao userDao = new UserDao(getApplicationContext());
                            List<EaseUser> userlist = new ArrayList<EaseUser>();
                            userlist.add(easeUser);
                            userDao.saveContactList(userlist);
                            DemoHelper.getModel().setContactSynced(true);
                            DemoHelper.notifyContactsSyncListener(true);

                            DemoHelper.getUserProfileManager().notifyContactInfosSyncListener(true);
                            startActivity(new Intent(LookMemberActivity.this, ChatActivity.class).putExtra("userId", authorhxname).putExtra("chatNickname", chatMember.getMemberName()));
                        } else {
                            ToastUtil.showToast(getResources().getString(R.string.hxusernameisnull));
                        }
                    } else {
                        ToastUtil.showToast(getResources().getString(R.string.loginagain));
                    }
                    break;
                case 4://进入成员属性
                    ClazzMemberSummary model = (ClazzMemberSummary) msg.obj;
                    // bundle is the same field passed to LoginActivity and ApplyJoinActivity, so
                    // these keys stay in it for later jumps until overwritten.
                    bundle.putString("memberId", model.getId());
                    bundle.putString("member_img", model.getImg());
                    bundle.putString("member_name", model.getMemberName());
                    bundle.putString("role_name", model.getRoleName());
                    bundle.putString("subject_name", model.getSubjectName());
                    bundle.putString("phonenum", model.getPhone());
                    bundle.putString("authname", model.getAuthName());
                    bundle.putString("is_self", model.getIsSelf());
                    bundle.putString("authid", model.getAuthId());
                    // Request code 50 distinguishes this jump from those for login (5) and join
                    // requests (30).
                    PublicStatics.JumpForResult(con, MemberInfoActivity.class, 50, bundle);
                    break;
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    break;

            }
        }
    };

    @OnClick({R.id.ll_back, R.id.memberall_rl_handlermsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.memberall_rl_handlermsg:
                // Opens the pending join requests with request code 30 and the shared bundle.
                PublicStatics.JumpForResult(this, ApplyJoinActivity.class, 30, bundle);
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * 处理onResume状态
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Each resume repeats the count request, which in turn reloads the member list, so changes
        // made in the opened screens show up on return; if a request thread is still alive this
        // only shows the dialog.
        apiGetClazzJoinCountPost();
    }

    /***************
     * 环信 *********** *************************
     */
    protected EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onDisconnected(int error) {
            // These codes mark an account-level logout such as removal, a login on another device
            // or a password change, and set isConflict without touching isConnect; any other code
            // marks the connection lost.
            if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE || error == EMError.SERVER_SERVICE_RESTRICTED
                    || error == EMError.USER_KICKED_BY_CHANGE_PASSWORD || error == EMError.USER_KICKED_BY_OTHER_DEVICE) {
                isConflict = true;
            } else {
                isConnect = false;
            }
        }

        @Override
        public void onConnected() {
            isConnect = true;
        }
    };
    /**
     * Set to true only by the disconnect branch above.
     */
    protected boolean isConflict;
    public boolean isConnect;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addConnectionListener call in initData.
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }
}
