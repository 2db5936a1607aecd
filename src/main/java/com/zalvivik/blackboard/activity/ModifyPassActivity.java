/*
 * Lets the user change their password. The save click trims the three fields and validates them,
 * then apiResetPasswordPost runs the request on a worker thread. That thread packs the server's
 * code and message into a Bundle and posts what 1 to the handler, or posts what -1 if anything in
 * the call throws. The handler runs on the UI thread: it toasts the result, finishes the screen on
 * code 0, and dismisses the progress dialog on every path.
 */
package com.zalvivik.blackboard.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.util.StringUtils;
import com.zalvivik.blackboard.util.ToastUtil;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;

/**
 * 修改密码
 */
public class ModifyPassActivity extends BaseActivity {

    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    /**
     * The new password, its confirmation and the current password, in that order; only the save
     * click reads them.
     */
    @BindView(R.id.passone_edittext)
    EditText passoneEdittext;
    @BindView(R.id.passtwo_edittext)
    EditText passtwoEdittext;
    @BindView(R.id.edittext_old)
    EditText edittextOld;

    /**
     * Trimmed copies of the three inputs, set by the save click just before the worker starts. The
     * worker reads these fields rather than the EditTexts, so it never touches views off the UI
     * thread.
     */
    private String passone,passtwo,oldPassword;

    /**
     * The handler is built while the activity is constructed, with no Looper argument, so it binds
     * to that thread's looper and handleMessage may update views. Message what -1 means the
     * request threw; what 1 carries the server reply.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage (Message msg){
            switch (msg.what) {
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
                case 1:
                    Bundle data_login = msg.getData();
                    // A request that threw sends only -1, so this message always carries the reply
                    if (msg.obj != null) {
                        // Code 0 is success: the toast shows and the screen finishes. Any other
                        // code shows the server's errors string and leaves the form open for
                        // another try.
                        if (data_login.getInt("code")==0 || ""+data_login.getInt("code")==null) {
                            ToastUtil.showToast("恭喜！密码修改成功！");
                            finish();
                        } else {
                            ToastUtil.showToast(data_login.getString("errors"));
                        }
                    }
                    // Runs on both paths of the reply.
                    customProDialog.dismiss();
                    break;
            }

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_modifypass;
    }

    @Override
    protected void initData() {
        commonTitle.setText("修改密码");
    }

    @OnClick({R.id.btn_save, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                passone = passoneEdittext.getText().toString().trim();
                passtwo = passtwoEdittext.getText().toString().trim();
                oldPassword = edittextOld.getText().toString().trim();
                // The checks stop at the first failure, each with its own toast, in this order:
                // old password, new password, length, confirmation, match. The length bounds are
                // inclusive, so 6 or 18 characters pass, while "abc12" (5 characters) fails the
                // range check.
                if (StringUtils.isEmpty(oldPassword)) {
                    ToastUtil.showToast("请输入旧密码");
                    break;
                }
                if (StringUtils.isEmpty(passone)) {
                    ToastUtil.showToast("请输入新密码");
                    break;
                }
                if (passone.length() < 6 || passone.length() > 18) {
                    ToastUtil.showToast("新密码6-18位");
                    break;
                }
                if (StringUtils.isEmpty(passtwo)) {
                    ToastUtil.showToast("请输入新密码");
                    break;
                }
                // Both values were trimmed, so "abcdef" and " abcdef " count as the same password
                // here.
                if (!passtwo.equals(passone)) {
                    ToastUtil.showToast("请确认两次密码一致");
                    break;
                }
                apiResetPasswordPost();

                break;
            case R.id.ll_back:
                ModifyPassActivity.this.finish();
                break;
        }
    }

    /**
     * The progress dialog shows first. If an earlier request thread is still alive, no new thread
     * starts and this call sends nothing.
     */
    private void apiResetPasswordPost() {
        customProDialog.show();
        if (myNet==null||!myNet.isAlive()){

            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiError results = null;
                    Message msg = null;
                    handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // Sends spImp.getData() followed by the old, new and confirmation
                        // passwords. A null reply, or a null code being unboxed by putInt, throws
                        // inside the try and takes the -1 path.
                        results = api.apiResetPasswordPost(spImp.getData(), oldPassword,passone, passtwo);
                        String errors = results.getMsg();
                        Integer code = results.getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                        return;
                    }
                    // Reached only when the call and both reads succeeded. The reply goes in obj,
                    // so the handler's null check passes and it reads code and errors from the
                    // Bundle.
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
}
