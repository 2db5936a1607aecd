/*
 * Lets the user choose a password either to finish registration or to reset a forgotten one,
 * chosen by the intent's "from" extra. A click checks the two fields, then a worker thread calls
 * the matching API and posts the outcome to handler: what 0 for registration, 1 for a reset, -1
 * for an exception. On success the screen opens LoginActivity and finishes, and a registration
 * also saves the returned key through spImp.setRegKey. As on other screens, a new thread starts
 * only when no myNet thread is alive.
 */
package com.zalvivik.blackboard.activity;

import android.os.Bundle;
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

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.StringUtils;
import com.zalvivik.blackboard.util.ToastUtil;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;
import io.swagger.client.model.RegisterResult;

public class SetPassActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.passone_edittext)
    EditText passoneEdittext;
    @BindView(R.id.open_close)
    ImageView openClose;
    @BindView(R.id.passtwo_edittext)
    EditText passtwoEdittext;
    @BindView(R.id.openup_close)
    ImageView openupClose;
    @BindView(R.id.login_button)
    Button loginButton;
    /**
     * Decides the flow: "forget" resets the password, and any other value registers.
     */
    private String from;
    private SetPassActivity activity;
    /**
     * phonenum and trueCode come from the intent and are sent unchanged with both calls.
     */
    private String phonenum;
    /**
     * passone and passtwo are set on the UI thread before the worker starts, so the worker reads
     * the values from the latest click.
     */
    private String passone;
    private String passtwo;
    private String trueCode;
    private String regKey;

    /**
     * Runs on the thread that built the activity, so it can update views and navigate.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
                case 0:
                    RegisterResult regres = (RegisterResult) msg.obj;
                    Bundle cregMsg = msg.getData();
                    // A null result means the call returned nothing; exceptions never reach here,
                    // because the worker returns after its -1 message.
                    if (regres != null) {
                        // Any nonzero code shows the server's message and keeps the user here;
                        // code 0 stores the key and leaves.
                        if (cregMsg.getInt("code") != 0 && (cregMsg.getInt("code") + "") != null) {
                            ToastUtil.showToast(cregMsg.getString("errors"));
                        } else {
                            regKey = regres.getKey();
                            spImp.setRegKey(regKey);
                            ToastUtil.showToast("恭喜！注册成功！");
                            PublicStatics.JumpForResult(activity, LoginActivity.class, 0, bundle);
                            finish();
                        }
                    } else {
                        ToastUtil.showToast("注册失败");
                    }
                    customProDialog.dismiss();
                    break;
                case 1:
                    Bundle errorMsg = msg.getData();
                    // A nonzero code shows the server's message; code 0 means the reset succeeded.
                    if (errorMsg.getInt("code") != 0 && (errorMsg.getInt("code") + "") != null) {
                        ToastUtil.showToast(errorMsg.getString("errors"));
                    } else {
                        ToastUtil.showToast("恭喜！密码重置成功！");
                        PublicStatics.JumpForResult(activity, LoginActivity.class, 0, bundle);
                        finish();
                    }
                    customProDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_setpassword;
    }

    @Override
    protected void initData() {
        activity = this;
        from = getIntent().getStringExtra("from");
        phonenum = getIntent().getStringExtra("phone");
        trueCode = getIntent().getStringExtra("trueCode");
        // from must be present, because a missing extra throws here. A value other than "forget"
        // or "zhuce" keeps the layout's title and button text but still registers on click.
        if (from.equals("forget")) {
            commonTitle.setText("重置密码");
            loginButton.setText("确定");
        } else if (from.equals("zhuce")) {
            commonTitle.setText("设置密码");
            loginButton.setText("注册");
        }
    }

    @OnClick({R.id.ll_back, R.id.login_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.login_button:
                // Both fields are trimmed, so " abc123 " counts as the six characters "abc123".
                passone = passoneEdittext.getText().toString().trim();
                passtwo = passtwoEdittext.getText().toString().trim();
                if (StringUtils.isEmpty(passone)) {//判断密码输入为空
                    ToastUtil.showToast("请输入密码");
                    return;
                } else if (passone.length() < 6 || passone.length() > 18) {
                    ToastUtil.showToast("密码6-18位");
                    return;
                }
                if (StringUtils.isEmpty(passtwo)) {//判断确认密码输入为空
                    ToastUtil.showToast("请确认密码");
                    return;
                } else if (!passtwo.equals(passone)) {
                    ToastUtil.showToast("请确认密码");
                    return;
                }
                // Same test as in initData: only "forget" resets the password.
                if (from.equals("forget")) {
                    apiForgetPasswordPost();

                } else {
                    apiRegisterByPhoneNumPost();

                }
                break;
        }
    }


    /**
     * Registers phonenum with trueCode and both passwords, and reports the outcome as what 0.
     */
    private void apiRegisterByPhoneNumPost() {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    RegisterResult results = null;
                    Message msg = handler.obtainMessage();// 获取消息
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                       results = api.apiRegisterByPhoneNumPost(phonenum, trueCode, passone, passtwo);
                        // getError() is read without a check; a null result or a null error object
                        // falls into the catch and produces the network toast.
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        // After an exception only the -1 message is sent: the network toast.
                        Message message = new Message();
                        message.what =  -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                        return;
                    }
                    msg = handler.obtainMessage();// 获取消息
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
     * Resets the password for phonenum and reports the outcome as what 1, with the ApiError itself
     * as the result.
     */
    private void apiForgetPasswordPost() {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiError results = null;
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        results = api.apiForgetPasswordPost(phonenum,  trueCode, passone, passtwo);
                        String errors = results.getMsg();
                        Integer code = results.getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what =  -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                        return;
                    }
                    // Sent for every server answer. Case 1 decides from the code stored in data.
                    Message msg = handler.obtainMessage();// 获取消息
                    msg.what = 1;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }


}
