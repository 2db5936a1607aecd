/*
 * Drives a phone verification screen used for sign-up, phone binding and password reset, with the
 * mode chosen by the "from" extra. Tapping the code button starts a countdown and requests a code
 * on a background thread. The handler then records which number the code was sent to, and the
 * confirm button proceeds only when a code is typed and that number still matches. Without a
 * "type" extra, the phone and code are passed on to SetPassActivity. With one, a binding request
 * returns a key, which is saved before a second request loads the account and opens MainActivity.
 * All three requests share the myNet thread slot and report back through one handler keyed by
 * msg.what.
 */
package com.zalvivik.blackboard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvivik.blackboard.MainActivity;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.application.MyApplication;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.StringUtils;
import com.zalvivik.blackboard.util.ToastUtil;
import com.zalvivik.blackboard.util.Loger;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CaptchaResult;
import io.swagger.client.model.LoginResult;
import io.swagger.client.model.User;
import io.swagger.client.model.UserResult;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.user_edittext)
    EditText userEdittext;
    @BindView(R.id.clear_btn)
    ImageView clearBtn;
    @BindView(R.id.pass_edittext)
    EditText passEdittext;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;//获取验证码
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.xieyi_layout)
    LinearLayout xieyiLayout;
    @BindView(R.id.xieyi_btn)
    TextView xieyiBtn;
    private String phonenum;//输入的手机号码
    private String inputCode;//输入的验证码
    /**
     * Stays empty until a code request succeeds, so the confirm button cannot pass its match check
     * before then.
     */
    private String codePhone = "";//已发送验证码的手机号，验证码由服务器核对
    private User user;
    /**
     * Key returned by the binding call; it is saved via spImp and later read back with
     * spImp.getData() for the account request.
     */
    private String keys;
    private RegisterActivity con; //本类实例
    private String from;
    /**
     * When non-null, confirm sends the binding request instead of jumping to SetPassActivity, and
     * JumpForResult adds FLAG_ACTIVITY_CLEAR_TOP.
     */
    private String type;
    /**
     * The id, nickname and pic values are forwarded unchanged from the intent extras to the
     * binding request.
     */
    private String id;
    private String nickname;//用户名称
    private String pic;//图片

    /**
     * Created without a Looper argument, so it attaches to the thread that constructs the
     * activity, which lets the cases touch views. Worker threads post with what 0 (code), 1
     * (binding) or 2 (account info); obj holds the result, or null when the API call itself threw,
     * and data holds "code" and "errors".
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0://获得验证码的接口
                    CaptchaResult capres = (CaptchaResult) msg.obj;
                    Bundle capMsg = msg.getData();
                    if (capres != null) {
                        if (capMsg.getInt("code") == 0 || "" + capMsg.getInt("code") == null) {
                            // The number is remembered only once the request succeeds, so a failed
                            // request leaves the confirm step blocked.
                            codePhone = phonenum;

                        } else {
                            ToastUtil.showToast(capMsg.getString("errors"));
                        }

                    } else {
                        ToastUtil.showToast("获取验证码失败");
                    }
                    break;
                case 1://绑定接口,返回用户key
                    LoginResult logres = (LoginResult) msg.obj;
                    Bundle logMsg = msg.getData();
                    if (logres != null) {
                        if (logMsg.getInt("code") == 0 || "" + logMsg.getInt("code") == null) {
                            keys = logres.getKey();
                            // Must be saved before apiMyAccountInfoPost runs, because that request
                            // reads the key back through spImp.getData().
                            spImp.setData(keys);
                            spImp.setIs_firstlogin(true);
                            customProDialog.dismiss();
                            // The binding thread may still count as alive while this message is
                            // handled; clearing the slot keeps the isAlive guard from dropping the
                            // account request.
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
                case 2: //用户信息
                    UserResult userres = (UserResult) msg.obj;
                    Bundle errorMsg = msg.getData();
                    if (userres != null) {
                        if (errorMsg.getInt("code") == 0 || "" + errorMsg.getInt("code") == null) {
                            // Copies the account fields into spImp, then opens MainActivity with
                            // the shared bundle as extras and finishes this screen.
                            user = userres.getResult();
                            spImp.setIs_login(true);
                            spImp.setUid(user.getId() + "");
                            spImp.setPhone(user.getPhone());
                            spImp.setnickName(user.getNickname());
                            spImp.settime(user.getTime());
                            spImp.setheadImgThumb(user.getHeadImgThumb());
                            spImp.setstatus(user.getStatus());
                            Loger.e("user.getHeadImg()", user.getHeadImgThumb());
                            PublicStatics.JumpForResult(con, MainActivity.class, 0, bundle);
                            customProDialog.dismiss();
                            finish();

                        } else {
                            customProDialog.dismiss();
                            ToastUtil.showToast(errorMsg.getString("errors"));
                        }
                    } else {
                        ToastUtil.showToast("登录失败");
                    }
                    break;

            }
        }

        ;
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuce;
    }

    @Override
    protected void initData() {
        // Kept so the handler's anonymous class and the click code can pass this activity to
        // PublicStatics.JumpForResult.
        con = this;
        from = getIntent().getStringExtra("from");
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        nickname = getIntent().getStringExtra("nickname");
        pic = getIntent().getStringExtra("pic");
        // A missing or unrecognised value leaves the layout's own title, agreement row and button
        // text.
        if (from != null && from.length() != 0) {
            if (from.equals("zhuce")) {
                commonTitle.setText("注册");

            } else if (from.equals("bangding")) {
                commonTitle.setText("绑定手机");
                xieyiLayout.setVisibility(View.INVISIBLE);
                loginButton.setText("确定");

            } else if (from.equals("forget")) {
                commonTitle.setText("忘记密码");
                xieyiLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick({R.id.login_button, R.id.ll_back, R.id.clear_btn, R.id.tv_getcode, R.id.xieyi_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_button:
                inputCode = passEdittext.getText().toString().trim();
                if (!StringUtils.isEmpty(inputCode)) {
                    // phonenum changes only on a code-button tap, so editing the number field
                    // afterwards does not affect this match; the number sent on is the one the
                    // code went to.
                    if (codePhone.equals(phonenum)) {
                        // These extras go into the shared bundle, which case 2 later also hands to
                        // MainActivity.
                        bundle.putString("phone", phonenum);
                        bundle.putString("trueCode", inputCode);
                        bundle.putString("from", from);
                        if (type != null) {
                            apiCellPhoneBindingPost();

                        } else {
                            PublicStatics.JumpForResult(con, SetPassActivity.class, 0, bundle);
                        }

                    } else {
                        ToastUtil.showToast("验证码不正确");
                    }
                } else {
                    ToastUtil.showToast("请输入验证码");
                }

                break;
            case R.id.clear_btn:
                userEdittext.setText("");
                break;
            case R.id.tv_getcode:
                phonenum = userEdittext.getText().toString().trim();
                // Only the length is checked, so any 11-character entry passes. The countdown
                // below starts before the request and runs whatever its outcome.
                if (!StringUtils.isEmpty(phonenum) && phonenum.length() == 11) {
                    // Constant.CodeTime is the countdown length in milliseconds. With a 1000 ms
                    // interval the label shows whole seconds, e.g. 59500 ms left gives 59.
                    new CountDownTimer(Constant.CodeTime, 1000) {    // 每1秒一次回调
                        public void onTick(long millisUntilFinished) {
                            // The button stays disabled on every tick, so no repeat request can be
                            // made until onFinish re-enables it.
                            tvGetcode.setEnabled(false);
                            tvGetcode.setTextColor(0xffc5c4c4);
                            tvGetcode.setText("已发送(" + millisUntilFinished / 1000 + "S)");
                        }

                        public void onFinish() {
                            tvGetcode.setEnabled(true);
                            tvGetcode.setTextColor(0xff82716c);
                            tvGetcode.setText("重新获取验证码");
                            // Clears the typed code when the countdown ends, so confirm then
                            // reports that a code is needed.
                            passEdittext.setText("");
                        }
                    }.start();

                    apiGetVerificationCodePost();
                    break;

                } else {
                    ToastUtil.showToast("手机号码格式不正确");
                    break;
                }
            case R.id.xieyi_btn:
                bundle.putString("webtitle", "用户协议");
                bundle.putString("weburl", spImp.getAgreementUrl());
                // Uses the private JumpForResult below with request code 3, so the CLEAR_TOP rule
                // there applies.
                JumpForResult(WebViewActivity.class, 3, bundle);
                break;
            case R.id.ll_back:  //返回
                finish();
                break;
        }
    }

    /**
     * method desc：获取手机验证码
     */
    private void apiGetVerificationCodePost() {
        // If another request thread is still running, this call does nothing: no request is sent
        // and no message arrives, although the countdown has already started.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    CaptchaResult results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // phonenum is read here on the worker thread, at the moment the call runs.
                        results = api.apiGetVerificationCodePost(phonenum);
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A fresh message replaces the one obtained above before it is filled and
                    // sent.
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
     * method desc：未绑定手机号的用户，输入手机号并验证成功之后，绑定手机
     */
    private void apiCellPhoneBindingPost() {
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    LoginResult results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // Sends the number and typed code together with the third-party values
                        // taken from the intent, the literal 1 and the app version name.
                        results = api.apiCellPhoneBindingPost(phonenum, inputCode, type, id, nickname, 1, MyApplication.Version_Name, pic);
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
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
     * method desc：获取个人信息
     */
    private void apiMyAccountInfoPost() {
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    UserResult results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // Uses the key that case 1 stored just before starting this call.
                        results = api.apiMyAccountInfoPost(spImp.getData());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Extras are attached only when bundle is non-null, and FLAG_ACTIVITY_CLEAR_TOP is added only
     * in the binding flow where type is set. A null bundle starts the target with neither.
     */
    private void JumpForResult(Class clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            if (type != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
