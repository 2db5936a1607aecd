/*
 * Lets the user type a new member name and submit it for the class stored in spImp. Pressing
 * confirm copies the text into newMemberName and calls apiUpdateMemberNamePost, which shows the
 * progress dialog and runs the request on a worker thread. That thread posts the outcome to
 * handler on the main thread: what 1 carries the server's code and message, and what -1 reports an
 * exception. A code of 0 closes the screen, and any other code shows the server message.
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
import com.zalvivik.blackboard.util.ToastUtil;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;

public class ModMemberNameActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.mod_tv_name)
    EditText modTvName;
    @BindView(R.id.modname_btn_confirm)
    Button modnameBtnConfirm;
    @BindView(R.id.common_title)
    TextView commonTitle;
    /**
     * Written on the main thread when confirm is pressed, then read by the worker thread that
     * sends the request.
     */
    private String newMemberName;


    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    protected void initData() {
        commonTitle.setText("修改成员名");
        // Only a hint is set and the field is not prefilled, so an untouched field submits an
        // empty string; no length check is made here.
        modTvName.setHint("请输入成员名");
    }

    @OnClick({R.id.modname_btn_confirm, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modname_btn_confirm:
                // The text is captured before the thread starts, so edits made while the request
                // runs are not sent.
                newMemberName = modTvName.getText().toString();
                apiUpdateMemberNamePost();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Built with the no-argument constructor during activity construction, so it binds to the main
     * looper; handleMessage therefore runs on the UI thread and may touch views and dialogs.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
                case 1:
                    Bundle errorMsg = msg.getData();
                    // A code of 0 means the rename succeeded and the screen closes; any other code
                    // leaves the screen open and shows the server's message.
                    if (errorMsg.getInt("code") == 0 || "" + errorMsg.getInt("code") == null) {
                        finish();
                    } else {
                        ToastUtil.showToast(errorMsg.getString("errors"));
                    }
                    customProDialog.dismiss();
                    break;
            }
        }
    };

    private void apiUpdateMemberNamePost() {
        customProDialog.show();
        // At most one request runs at a time: while an earlier thread is still alive, no new
        // request is started.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiError results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        results = api.apiUpdateMemberNamePost(spImp.getData(), spImp.getClassid(), newMemberName);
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
