/*
 * Runs the login screen for both phone/password and third-party authorization, and the sign-in
 * chain that follows a successful login. Each server call runs on its own background thread stored
 * in myNet and reports back to the handler with a message code: 0 for phone login, 12 for
 * authorized login, 2 for account details, -1 for any exception. A successful login stores the
 * returned key in spImp, then fetches the account details, which are saved to preferences and used
 * to set push alias and tags. If the account has a chat username, the handler then logs into the
 * chat client, and on success that callback opens MainActivity.
 */
package com.zalvivik.blackboard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.cache.UserCacheManager;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.zalvivik.blackboard.MainActivity;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.application.MyApplication;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.ConvertUtils;
import com.zalvivik.blackboard.util.LogUtils;
import com.zalvivik.blackboard.util.Loger;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.LoginResult;
import io.swagger.client.model.User;
import io.swagger.client.model.UserResult;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {


    @BindView(R.id.common_title)
    TextView commonTitle;

    /**
     * Read from the input fields only when the login button is pressed, then read by the
     * background login thread.
     */
    private String mobile;//电话号码
    private String password;//密码
    /**
     * Key returned by a successful login; it is saved with spImp.setData and read back by
     * apiMyAccountInfoPost as the request argument.
     */
    private String keys;//用户key登录名
    /**
     * Third-party account uid from the authorization callback, sent with type to
     * apiAuthorizedLoginPost and passed to RegisterActivity when binding.
     */
    private String id;//用户id
    /**
     * Platform name from SHARE_MEDIA.getName(), set in the click handler for the weixin and qq
     * buttons.
     */
    private String type;//qq,微信标识
    /**
     * Profile from the account-info response; it is set only when that response has code 0.
     */
    private User user;
    @BindView(R.id.user_edittext)
    EditText userEdittext;
    @BindView(R.id.pass_edittext)
    EditText passEdittext;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.zhuce_btn)
    TextView zhuceBtn;
    @BindView(R.id.forget_pass)
    TextView forgetPass;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.qq)
    ImageView qq;
    /**
     * Display name and avatar URL from the authorization callback, forwarded to RegisterActivity
     * when the server asks for account binding.
     */
    private String nickname;
    private String pic;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        commonTitle.setText("登录");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One click handler for the back, login, register, forgot-password and two third-party login
     * views, branching on the view id.
     */
    @OnClick({R.id.login_button, R.id.zhuce_btn, R.id.forget_pass, R.id.weixin, R.id.qq ,R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.login_button:
                // Input is trimmed, so a value made only of spaces counts as empty and no request
                // is sent.
                mobile = userEdittext.getText().toString().trim();
                password = passEdittext.getText().toString().trim();
                if (mobile.isEmpty() || password.isEmpty()) {
                    ToastUtil.showToast("用户名或密码不能为空!");
                } else {
                    apiLoginPost();
                }
                break;
            case R.id.zhuce_btn:
                // Register and forgot-password both open RegisterActivity; only the "from" extra
                // ("zhuce" or "forget") tells it which mode to use.
                bundle.putString("from", "zhuce");
                PublicStatics.JumpForResult(LoginActivity.this, RegisterActivity.class, 0, bundle);
                break;
            case R.id.forget_pass:
                bundle.putString("from", "forget");
                PublicStatics.JumpForResult(LoginActivity.this, RegisterActivity.class, 0, bundle);
                break;
            case R.id.weixin:
                // Earlier authorization data for the platform is deleted before a new
                // authorization request, so the user info is requested again for this login.
                umengDeleteOauth(SHARE_MEDIA.WEIXIN);
                shareLoginUmeng(this, SHARE_MEDIA.WEIXIN);
                // The authorization listener fills id, nickname and pic; the platform name is kept
                // here in type for apiAuthorizedLoginPost and the binding bundle.
                type = SHARE_MEDIA.WEIXIN.getName();
                break;
            case R.id.qq:
                umengDeleteOauth(SHARE_MEDIA.QQ);
                shareLoginUmeng(this, SHARE_MEDIA.QQ);
                type = SHARE_MEDIA.QQ.getName();
                break;
            default:
                break;
        }
    }

    /**
     * 登录 api
     */
    private void apiLoginPost() {
        // The dialog is shown before the thread check, so if a previous request thread is still
        // alive no new request starts but the dialog still appears.
        customProDialog.showProDialog("登录中...");
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    LoginResult results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        Log.e("登录", mobile + MyApplication.Version_Name);
                        // The literal 1 and the app version name are sent with the phone and
                        // password; the same pair is sent by apiAuthorizedLoginPost.
                        results = api.apiLoginPost(mobile, password, 1, MyApplication.Version_Name);
                        Log.e("登录", results.toString());
                        // The error object carries the result code and message; any exception
                        // here, including a response without it, falls into the catch and is
                        // reported as message -1.
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        // The failure is sent as a separate message with what = -1 and the thread
                        // returns, so the success message below is never sent for this request.
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                        return;
                    }
                    // The response object travels in msg.obj and the code and message in its data
                    // bundle; the handler reads both under case 0.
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
     * 获取用户信息
     */
    private void apiMyAccountInfoPost() {
        // Called from the handler after a successful login, once myNet has been set to null there,
        // so the guard below starts a fresh thread.
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    UserResult results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // The login key saved by the handler is the only argument; its result
                        // arrives at the handler as message 2.
                        results = api.apiMyAccountInfoPost(spImp.getData());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                        return;
                    }
                    msg = handler.obtainMessage();
                    msg.what = 2;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    /**
     * All network results are handled here on the thread that owns this handler, which is where
     * the views, dialog and preferences are touched.
     */
    private Handler handler = new Handler() {
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                // Sent after account details are saved and a chat username exists; it starts the
                // chat login in GoChatdemoMain.
                case 14:
                    GoChatdemoMain();

                    break;
            // Posted by each of the three request threads when their call throws; the message
            // shown is the no-network string resource.
            case -1:// 失败
                ToastUtil.showLong(resource.getString(R.string.nonet));
                customProDialog.dismiss();

                break;
            case 0:// 请求
                LoginResult logres = (LoginResult) msg.obj;
                Bundle logMsg = msg.getData();

                if (logres != null) {
                    // Code 0 means success; any other code shows the server's error message
                    // instead.
                    if (logMsg.getInt("code") == 0 || ("" + logMsg.getInt("code")) == null) {
                        keys = logres.getKey();
                        // The key must be stored before apiMyAccountInfoPost runs, since that
                        // request reads it back from spImp.
                        spImp.setData(keys);
                        Log.e("手机号登录的用户key", "saved");
                        spImp.setIs_firstlogin(true);
                        customProDialog.dismiss();
                        // The login thread may still count as alive just after sending this
                        // message, so clearing myNet lets the account-info request pass the
                        // isAlive guard.
                        myNet = null;
                        apiMyAccountInfoPost();
                    } else {
                        customProDialog.dismiss();
                        ToastUtil.showToast(logMsg.getString("errors"));
                    }
                } else {
                    customProDialog.dismiss();
                    ToastUtil.showToast("登录失败");
                }

                break;
            case 2:
                UserResult personres = (UserResult) msg.obj;
                Bundle errorMsg = msg.getData();
                if (personres != null) {
                    if (errorMsg.getInt("code") == 0 || ("" + errorMsg.getInt("code")) == null) {
                        // Every profile field below is copied into spImp, and the chat username is
                        // also stored under "adminhxid" via SharedPreferencesUtil.
                        user = personres.getResult();
                        //标记当前登录状态为true
                        spImp.setIs_login(true);
                        spImp.setUid(user.getId());
                        spImp.setPhone(user.getPhone());
                        spImp.setnickName(user.getNickname());
                        spImp.settime(user.getTime());
                        spImp.setheadImgThumb(user.getHeadImgThumb());
                        spImp.setstatus(user.getStatus());
                        spImp.setHxUsername(user.getHuanxinUsername());
                        SharedPreferencesUtil.setParam(LoginActivity.this,"adminhxid",user.getHuanxinUsername());
                        //设置极光推别名
                        String alias = user.getJiguangAlias();
                        // Tags arrive as one comma-separated string; for example "a,b" becomes the
                        // list [a, b] and then a set for the push call.
                        List<String> list = Arrays.asList(user.getJiguangTags().split(","));
                        // Push is resumed first if it was stopped, so the alias and tags can be
                        // applied.
                        if (JPushInterface.isPushStopped(LoginActivity.this)) {
                            JPushInterface.resumePush(LoginActivity.this);
                        }
                        JPushInterface.setAliasAndTags(LoginActivity.this, alias, ConvertUtils.listToSet(list), new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                // Result code 0 is success and 6002 a timeout; all codes are only
                                // logged and nothing is retried here.
                                switch (i) {
                                    case 0: //设置成功
                                        LogUtils.e("Set tag and alias success极光推送别名设置成功");
                                        break;
                                    case 6002: //设置超时
                                        LogUtils.e("Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试");
                                        break;
                                    default:
                                        LogUtils.e("极光推送设置失败，Failed with errorCode = " + i);
                                }
                            }
                        });
                        // The chat login is triggered only when a non-empty chat username was
                        // saved; message 14 is posted from a new thread to this handler.
                        if (null != spImp.getHxUsername() && spImp.getHxUsername().length() != 0) {
                            new Thread(new Runnable() {
                                public void run() {
                                    handler.sendEmptyMessage(14);
                                }
                            }).start();
                        }
                        customProDialog.dismiss();
                        // finish() runs straight after message 14 is posted; the chat login
                        // callback later opens MainActivity.
                        finish();
                    } else {
                        customProDialog.dismiss();
                        ToastUtil.showToast(errorMsg.getString("errors"));
                    }
                }
                break;

            case 12://第三方登录返回值
                LoginResult res = (LoginResult) msg.obj;
                Bundle lmsg = msg.getData();

                if (res != null) {
                    // Same success path as phone login: store the key, then fetch account details.
                    if (lmsg.getInt("code") == 0 || ("" + lmsg.getInt("code")) == null) {
                        keys = res.getKey();
                        spImp.setData(keys);
                        Log.e("qq或者微信登录的用户key", "saved");
                        spImp.setIs_firstlogin(true);
                        customProDialog.dismiss();
                        myNet = null;
                        apiMyAccountInfoPost();
                    } else {
                        //跳转到注册页面
                        if (lmsg.getInt("code") == 2) {
                            bundle.putString("from", "bangding");
                            bundle.putString("type", type);
                            bundle.putString("id", id);
                            bundle.putString("nickname", nickname);
                            bundle.putString("pic", pic);
                            PublicStatics.JumpForResult(LoginActivity.this, RegisterActivity.class, 0, bundle);
                        } else {
                            //toast提示错误信息
                            ToastUtil.showToast(lmsg.getString("errors"));
                        }
                        customProDialog.dismiss();
                    }
                } else {
                    customProDialog.dismiss();
                    ToastUtil.showToast("登录失败");
                }

                break;
            }
        }
    };


    /**
     * umeng 授权回调
     *
     * @param requestCode 请求码
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The authorization result is forwarded to UMShareAPI so that the listener registered in
        // shareLoginUmeng receives its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult", "onActivityResult: " + requestCode + "\n" + resultCode + "\n" + data);
    }

    /**
     * 第三方登录
     */
    private void apiAuthorizedLoginPost() {
        customProDialog.showProDialog("登录中...");
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    LoginResult results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // Logs in with the platform name and platform uid instead of a password;
                        // the result arrives at the handler as message 12.
                        results = api.apiAuthorizedLoginPost(type, id, 1, MyApplication.Version_Name);
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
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
     * 第三方登录
     *
     * @param activity
     * @param share_media_type
     */
    public void shareLoginUmeng(final Activity activity, SHARE_MEDIA share_media_type) {
        // Requests the user's profile from the chosen platform; only onComplete continues the
        // login, while error and cancel just show a toast.
        UMShareAPI.get(activity).getPlatformInfo(activity, share_media_type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                //拿到用户信息
                id = map.get("uid");
                nickname = map.get("name");
                pic = map.get("iconurl");
                Loger.e("map", pic + map.toString() + "--");
                apiAuthorizedLoginPost();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Toast.makeText(activity, "授权失败,请检查是否正确安装第三方应用", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Toast.makeText(activity, "授权取消", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 注销授权数据
     *
     * @param share_media_type
     */
    private void umengDeleteOauth(SHARE_MEDIA share_media_type) {
        // Clears stored authorization for the platform; every callback is empty, so the result of
        // the deletion is ignored.
        UMShareAPI.get(LoginActivity.this).deleteOauth(LoginActivity.this, share_media_type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * 登陆环信
     */
    public void GoChatdemoMain() {
        // Signs in with the saved chat username and the fixed password from
        // Constant.hxUserpassword.
        EMClient.getInstance().login(spImp.getHxUsername(), Constant.hxUserpassword, new EMCallBack() {

            @Override
            public void onSuccess() {
                //保存登录用户的nick和头像URL
                UserCacheManager.save(spImp.getHxUsername(), spImp.getnickName(), spImp.getheadImgThumb());
                Log.d("main", "登录聊天服务器成功！");
                Log.d("保存用户昵称与头像UR", spImp.getHxUsername() + "--" + spImp.getnickName() + spImp.getheadImgThumb());
                spImp.setValueHxname(spImp.getnickName());
                spImp.setValueHxhead(spImp.getheadImgThumb());
                // 加载所有本地群和会话
                DemoHelper.getInstance().setCurrentUserName(spImp.getHxUsername());
                DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(spImp.getnickName());
                DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(spImp.getheadImgThumb());
                // Local groups and conversations are loaded right after login, before MainActivity
                // opens.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                // A failed push-nickname update is only logged and does not stop navigation to
                // MainActivity.
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(MyApplication.currentUserNick.trim());
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                // 获取用户个人信息
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                // MainActivity is opened only from this success callback, so it is never reached
                // when the chat username is empty or the chat login fails.
                PublicStatics.JumpForResult(LoginActivity.this, MainActivity.class, 0, bundle);
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d("", "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                // A chat login failure is only logged; the user gets no message and MainActivity
                // is not opened.
                Log.d("", "login: onError: " + code);
            }
        });
    }

}
