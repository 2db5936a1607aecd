/*
 * Loads, for the message id passed in the intent, which class members have and have not confirmed
 * it, and shows them in an expandable tree of two groups. Network calls run on a background thread
 * stored in myNet. Their results come back to the main-thread Handler as Message objects whose
 * `what` value picks the case. The same handler is handed to ConstactAdapter and also serves
 * reminder, phone and chat requests. An IM connection listener, added in initData and removed in
 * onDestroy, keeps isConnect, which gates opening a chat.
 */
package com.zalvivik.blackboard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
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
import com.zalvivik.blackboard.adapter.ConstactAdapter;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.bean.Child;
import com.zalvivik.blackboard.bean.Group;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;
import com.zalvivik.blackboard.view.IphoneTreeView;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;
import io.swagger.client.model.ClazzMemberSummary;
import io.swagger.client.model.MessageConfirmResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认、未确认人员清单
 */
public class ConfirmGroupActivity extends BaseActivity {
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.iphone_tree_view)
    IphoneTreeView iphoneTreeView;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    private String TAG = "ConfirmGroupActivity";

    /**
     * Starts false and becomes true only in onConnected, so chat stays blocked until a connect
     * callback arrives after the listener is registered.
     */
    public boolean isConnect;
    /**
     * 判断是否是冲突
     */
    protected boolean isConflict;

    private List<Group> listGroup;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // When the detail fetch throws, its thread still posts a what-0 message with a
                // null obj after this one, and case 0 then only dismisses the dialog again.
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
                case 0:
                    MessageConfirmResult sumres = (MessageConfirmResult) msg.obj;
                    Bundle sumMsg = msg.getData();
                    if (sumres != null) {
                        // Code 0 from the bundle filled by apiGetMessageConfirmDetailPost means
                        // success, and the list is rebuilt from scratch into two groups.
                        if (sumMsg.getInt("code") == 0 || "" + sumMsg.getInt("code") == null) {
                            String confirmstatus = sumres.getConfirmed();
                            String unconfirmstatus = sumres.getNotConfirmed();
                            List<ClazzMemberSummary> confirmList = sumres.getConfirmedList();
                            List<ClazzMemberSummary> unconfirmList = sumres.getNotConfirmedList();
                            listGroup = new ArrayList<>();

                            Group group = new Group();
                            // The count string from the result is used as is, so a getNotConfirmed
                            // value of "3" gives the title "3人未确认".
                            group.setGroupName(unconfirmstatus + "人未确认");
                            // The unconfirmed group is tagged "unconfirm" only when the readtips
                            // extra is exactly "true", and "confirm" otherwise. The confirmed
                            // group below is always tagged "confirm".
                            if (readtips.equals("true")) {
                                group.setIftixing("unconfirm");
                            } else {
                                group.setIftixing("confirm");
                            }

                            //展示未确认
                            List<Child> listChild = new ArrayList<>();
                            // Each member keeps its server order, with name, image, phone and IM
                            // username copied into a Child. An empty list gives a group with no
                            // children.
                            for (int i = 0; i < unconfirmList.size(); i++) {
                                Child child = new Child();
                                child.setUsername(unconfirmList.get(i).getMemberName());
                                child.setHeadphoto(unconfirmList.get(i).getImg());
                                child.setPhonenum(unconfirmList.get(i).getPhone());
                                child.setHxid(unconfirmList.get(i).getHuanxinUsername());
                                listChild.add(child);
                            }
                            group.setChildList(listChild);
                            // Unconfirmed is added first and confirmed second, so they are group
                            // positions 0 and 1 in the adapter.
                            listGroup.add(group);

                            //展示已确认
                            Group confirmedGroup = new Group();
                            confirmedGroup.setGroupName(confirmstatus + "人已确认");
                            confirmedGroup.setIftixing("confirm");
                            listChild = new ArrayList<>();
                            for (int i = 0; i < confirmList.size(); i++) {
                                Child child = new Child();
                                child.setUsername(confirmList.get(i).getMemberName());
                                child.setHeadphoto(confirmList.get(i).getImg());
                                child.setPhonenum(confirmList.get(i).getPhone());
                                child.setHxid(confirmList.get(i).getHuanxinUsername());
                                listChild.add(child);
                            }
                            confirmedGroup.setChildList(listChild);
                            listGroup.add(confirmedGroup);


                            // A new adapter replaces any earlier one on every successful load.
                            iphoneTreeView.setAdapter(new ConstactAdapter(ConfirmGroupActivity.this, handler, listGroup, iphoneTreeView));

                        } else if (sumMsg.getInt("code") == -1) {
                            PublicStatics.JumpForResult(ConfirmGroupActivity.this, LoginActivity.class, 5, bundle);
                            spImp.setIs_login(false);
                            spImp.setData(Constant.KeyValue);
                        } else {
                            ToastUtil.showToast(sumMsg.getString("errors"));
                        }
                    }
                    customProDialog.dismiss();
                    break;
                // Result of apiTipMemberConfirmPost. A nonzero code only shows the server message.
                // Code 0 shows it and closes the screen.
                case 3:
                    Bundle errorMsg = msg.getData();
                    if (errorMsg.getInt("code") != 0 && "" + errorMsg.getInt("code") != null) {
                        ToastUtil.showToast(errorMsg.getString("errors"));
                    } else {
                        ToastUtil.showToast(errorMsg.getString("errors"));
                        finish();
                    }
                    customProDialog.dismiss();
                    break;
                case 10://提示操作
                    // The confirm and cancel listeners are set again each time the prompt opens.
                    // Confirming sends a reminder for this screen's msgid.
                    confirmOrCancelDialog.show();
                    confirmOrCancelDialog.getTv_title().setText("是否确认提醒");

                    confirmOrCancelDialog.getTv_cancel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmOrCancelDialog.cancel();
                        }
                    });
                    confirmOrCancelDialog.getTv_confirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            apiTipMemberConfirmPost(msgid);
                            confirmOrCancelDialog.dismiss();
                        }
                    });


                    break;
                case 66://打电话
                    final String phonenumber = (String) msg.obj;
                    // A null or empty number shows a toast instead of the call dialog.
                    if (phonenumber != null && phonenumber.length() != 0) {
                        callPhoneDialog.show();
                        callPhoneDialog.getTvPhonename().setText(phonenumber);

                        callPhoneDialog.getCancelTextview().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callPhoneDialog.cancel();
                            }
                        });
                        callPhoneDialog.getSureTextview().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The number is stored in telPhone before calling, so later code
                                // that reads telPhone sees the last number chosen.
                                telPhone = phonenumber;
                                callPhone(telPhone);
                            }
                        });
                    } else {
                        ToastUtil.showToast(getResources().getString(R.string.phoneisnull));
                    }
                    break;
                case 77://点击跳转IM
                    Child model = (Child) msg.obj;
                    String hxid = model.getHxid();
                    String headImg = model.getHeadphoto();
                    String nickName = model.getUsername();

                    // Opening a chat needs isConnect. A member without an IM username is ignored
                    // silently.
                    if (isConnect) {//IMHX是否登录成功
                        if (hxid == null || hxid.length() == 0) {
                        } else {
                            // The member is turned into an EaseUser and put into the in-memory
                            // contact list and the local database. Contacts are marked synced and
                            // listeners notified before ChatActivity opens with extras userId and
                            // chatNickname.
                            EaseUser easeUser = new EaseUser(hxid);
                            easeUser.setAvatar(headImg);
                            easeUser.setNickname(nickName);

                            DemoHelper.getContactList();
                            DemoHelper.contactList.put(hxid, easeUser);

                            UserDao dao = new UserDao(getApplicationContext());
                            List<EaseUser> users = new ArrayList<>();
                            users.add(easeUser);
                            dao.saveContactList(users);

                            DemoHelper.getModel().setContactSynced(true);
                            DemoHelper.updateContactList(users);

                            DemoHelper.notifyContactsSyncListener(true);
                            DemoHelper.getUserProfileManager().notifyContactInfosSyncListener(true);
                            startActivity(new Intent(ConfirmGroupActivity.this, ChatActivity.class).putExtra("userId", hxid).putExtra("chatNickname", nickName));
                        }
                    } else {
                        ToastUtil.showToast(getResources().getString(R.string.loginagain));
                    }
                default:
                    break;
            }
        }
    };
    /**
     * Both fields are read from intent extras in initData before the first request is started.
     */
    private String msgid;
    private String readtips;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_group;
    }

    @Override
    protected void initData() {
        commonTitle.setText("确认、未确认人员");

        msgid = getIntent().getStringExtra("messageid");
        readtips = getIntent().getStringExtra("readtips");
        // The listener is registered before the fetch starts so that connection changes during
        // loading update isConnect.
        EMClient.getInstance().addConnectionListener(connectionListener);
        apiGetMessageConfirmDetailPost();
        // The header is inflated with the tree as parent but not attached (false), and
        // IphoneTreeView places it itself.
        View headView = LayoutInflater.from(this).inflate(R.layout.member_confirm_head_view, iphoneTreeView, false);
        iphoneTreeView.setHeaderView(headView);
        iphoneTreeView.setGroupIndicator(null);

        // Returning true marks child clicks as handled, so the list view takes no action of its
        // own on them.
        iphoneTreeView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override//屏蔽子条目的点击事件
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }
        });
    }

    /**
     * The progress dialog is shown first. A request thread starts only when myNet is null or no
     * longer alive, so a call made while another request runs starts nothing.
     */
    private void apiGetMessageConfirmDetailPost() {
        customProDialog.showProDialog("正在加载");
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                public void run() {
                    MessageConfirmResult results = null;
                    Message errorMessage;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // Success and failure both come in results.getError(). Its msg and code go
                        // into the bundle under "errors" and "code", the keys case 0 reads.
                        results = api.apiGetMessageConfirmDetailPost(spImp.getData(), msgid);
                        Log.e(TAG, results.toString());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        errorMessage = new Message();
                        errorMessage.what = -1;
                        handler.sendMessage(errorMessage);
                        e.printStackTrace();
                    }
                    // A fresh Message is taken from the pool right before sending, replacing the
                    // one obtained at the start of run.
                    msg = handler.obtainMessage();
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
     * Same single-thread pattern as the detail fetch, with results sent as what 3.
     */
    private void apiTipMemberConfirmPost(final String msgid) {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                public void run() {
                    ApiError results = null;
                    Message errorMessage;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    //初始化
                    DefaultApi api = new DefaultApi();
                    try {
                        // This endpoint returns the ApiError directly, so msg and code are read
                        // from results itself.
                        results = api.apiTipMemberConfirmPost(spImp.getData(), msgid);
                        Log.e("提醒结果", results.toString());
                        String errors = results.getMsg();
                        Integer code = results.getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        errorMessage = new Message();
                        errorMessage.what = -1;
                        handler.sendMessage(errorMessage);
                        e.printStackTrace();
                        // Returning after a failure means only the -1 message is posted for this
                        // request.
                        return;
                    }
                    msg = handler.obtainMessage();
                    msg.what = 3;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }


    /**
     * 连接监听listener
     */
    protected EMConnectionListener connectionListener = new EMConnectionListener() {

        // These five error codes count as a conflict and set isConflict while leaving isConnect
        // unchanged. Any other disconnect sets isConnect to false.
        @Override
        public void onDisconnected(int error) {
            // 账号被移除、异地登录、服务受限、改密码或被其他设备踢下线时视为冲突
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

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initData so the IM client does not keep calling into a
        // destroyed activity.
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }
}
