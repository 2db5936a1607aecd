/*
 * Collects check-in text and pictures, using the pickers inherited from FabuPicsActivity, and
 * posts them for the day id passed in the intent. The server's answer comes back through a
 * main-thread Handler. The button click validates the input, shows the progress dialog and starts
 * one worker thread. That worker always ends by sending a message with what 0, which is where the
 * dialog is dismissed. A server code of -1 clears the stored login and opens LoginActivity.
 */
package com.zalvivik.blackboard.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;

/**
 * 参与打卡：为 dayCurrentId 这一天提交打卡内容和图片（DakaDetailsActivity、DakaDaysInfoActivity 以请求码40打开），
 * 成功后以 RESULT_OK 返回。
 */
public class CanyuDakaActivity extends FabuPicsActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.canyudaka_et_content)
    EditText canyudakaEtContent;
    @BindView(R.id.canyudaka_btn_ok)
    Button canyudakaBtnOk;
    /**
     * Taken from the "dayCurrentId" intent extra. It is null if the caller left the extra out, and
     * it is sent as-is.
     */
    private String dayCurrentId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_canyudaka;
    }

    @Override
    protected void initData() {
        commonTitle.setText("参与打卡");
        // Clears the right-hand title text, which this screen does not use.
        tvRight.setText("");
        dayCurrentId = getIntent().getStringExtra("dayCurrentId");
        initPics();
    }

    /**
     * Picture-related ids fall through to the default branch and are handled by the parent's
     * onPicsClicked.
     */
    @OnClick({R.id.ll_back, R.id.canyudaka_btn_ok, R.id.post_add_pic, R.id.header_bar_photo_count, R.id.header_bar_photo_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.canyudaka_btn_ok:
                String content = canyudakaEtContent.getText().toString().trim();
                // Either text or at least one picture is enough. The request is skipped only when
                // both are empty.
                if (TextUtils.isEmpty(content) && pics().isEmpty()) {
                    ToastUtil.showToast("请输入打卡内容");
                } else {
                    apiJoinClockTaskPost(content);
                }
                break;
            default:
                onPicsClicked(view);
                break;
        }
    }

    /**
     * 点击空白处收起键盘
     */
    public void onViewClicked() {
        imm.hideSoftInputFromWindow(canyudakaEtContent.getWindowToken(), 0);
    }

    private void apiJoinClockTaskPost(final String content) {
        customProDialog.show();
        // A new thread starts only when none is running. If an earlier request is still alive,
        // this call only shows the dialog, and the earlier request's reply then dismisses it.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiError results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // picsBase64 sends the chosen pictures as Base64 text. The call blocks,
                        // which is why it runs here, off the main thread.
                        results = api.apiJoinClockTaskPost(spImp.getData(), dayCurrentId, content, picsBase64());
                        Log.e("参与打卡--", results.toString());
                        data.putString("errors", results.getMsg());
                        data.putInt("code", results.getCode());
                    } catch (Exception e) {
                        // On failure two messages go out. This -1 message shows the no-network
                        // toast. The what 0 message below follows with a null obj, which skips the
                        // code checks but still dismisses the dialog.
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                    }
                    // Reached on success and on failure alike, so the dialog is always closed.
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
     * Created on the main thread, so handleMessage runs there and may update views and finish the
     * activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    break;
                case 0:
                    Bundle errorMsg = msg.getData();
                    if (msg.obj != null) {
                        if (errorMsg.getInt("code") == 0) {
                            ToastUtil.showToast("打卡成功");
                            // RESULT_OK tells the caller that opened this screen for a result that
                            // the check-in was accepted.
                            setResult(RESULT_OK);
                            finish();
                        } else if (errorMsg.getInt("code") == -1) {
                            // Code -1 is treated as a lost login. The handler opens LoginActivity
                            // with request code 5, marks the user as logged out and resets the
                            // stored data to Constant.KeyValue.
                            PublicStatics.JumpForResult(CanyuDakaActivity.this, LoginActivity.class, 5, bundle);
                            spImp.setIs_login(false);
                            spImp.setData(Constant.KeyValue);
                        } else {
                            ToastUtil.showToast(errorMsg.getString("errors"));
                        }
                    }
                    customProDialog.dismiss();
                    break;
            }
        }
    };
}
