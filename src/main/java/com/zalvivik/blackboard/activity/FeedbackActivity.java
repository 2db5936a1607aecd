/*
 * Shows a form with two text fields and sends its contents to one of three report endpoints,
 * chosen by the intent's "type" extra; on success the activity closes. initData reads the title,
 * type and canshu extras. onViewClicked checks the trimmed lengths of the contact and the content,
 * then calls apiReportFeedbackPost, which runs the request on a background thread. That thread
 * posts its outcome to handler. On the main thread, handler shows the server's message, dismisses
 * the progress dialog and finishes the activity when the code is 0.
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

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.feedback_et_phone)
    EditText feedbackEtPhone;
    @BindView(R.id.feedback_et_content)
    EditText feedbackEtContent;
    @BindView(R.id.feedback_btn_tijiao)
    Button feedbackBtnTijiao;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * type selects the endpoint, and canshu is passed as the first argument to the two clazz
     * endpoints. Both are read once, in initData.
     */
    private String type;
    private String canshu;
    /**
     * These are set on the UI thread just before the worker thread starts, and the worker reads
     * them, so the request carries the values that were validated at the click.
     */
    private String emailPhone;
    private String content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        commonTitle.setText(getIntent().getStringExtra("title"));
        type = getIntent().getStringExtra("type");
        canshu = getIntent().getStringExtra("canshu");
    }

    /**
     * feedback_et_phone is listed here but has no case below, so a click on that field matches
     * nothing in the switch.
     */
    @OnClick({R.id.feedback_btn_tijiao, R.id.ll_back, R.id.feedback_et_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_btn_tijiao:
                emailPhone = feedbackEtPhone.getText().toString().trim();
                content = feedbackEtContent.getText().toString().trim();
                // The bounds are 1 to 20 characters inclusive after trimming. For example, "  abc
                // " trims to length 3 and passes, while an empty or 21-character entry shows the
                // toast instead.
                if (emailPhone.length() > 0 && emailPhone.length() < 21) {
                    // Content is checked only once the contact has passed, and it must be 1 to 50
                    // characters. A 51-character entry shows the content length toast.
                    if (content.length() > 0 && content.length() < 51) {
                        apiReportFeedbackPost();
                    } else {
                        ToastUtil.showToast("内容字数在1-50之间!");
                    }
                } else {
                    ToastUtil.showToast("联系方式字数在1-20之间!");
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    private void apiReportFeedbackPost() {
        customProDialog.showProDialog("提交中...");
        // A new request thread starts only when there is none or the previous one has ended. A tap
        // while a request is running sends nothing, although the dialog above has already been
        // shown.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {

                @Override
                public void run() {
                    ApiError results = null;
                    handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    DefaultApi defaultApi = new DefaultApi();
                    try {

                        // If type is none of the three values, results stays null. The getMsg call
                        // below then throws into the catch, and the failure is reported the same
                        // way as a network failure.
                        if (type.equals("fankui")) {
                            results = defaultApi.apiReportFeedbackPost(emailPhone, content, spImp.getData());
                        } else if (type.equals("banji")) {
                            results = defaultApi.apiReportClazzPost(canshu, emailPhone, content, spImp.getData());
                        } else if (type.equals("banjimsg")) {
                            results = defaultApi.apiReportClazzMessagePost(canshu, emailPhone, content, spImp.getData());
                        }
                        String errors = results.getMsg();
                        Integer code = results.getCode();
                        bundle.putString("errors", errors);
                        bundle.putInt("code", code);
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                        return;
                    }

                    // 获取消息对象
                    Message msg = handler.obtainMessage();
                    // 设置消息标识
                    msg.what = 1;
                    // results travels in obj, but the handler reads only the bundle's code and
                    // errors.
                    msg.obj = results;
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    /**
     * The handler is created on the thread that constructs the activity, so handleMessage runs on
     * the main looper, where it may touch views, the dialog and finish().
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
                case 1:

                    Bundle bundle = msg.getData();
                    // A code of 0 counts as success: the server's message is shown, both fields
                    // are cleared and the activity finishes. Any other code only shows the message
                    // and leaves the input in place for another try.
                    if (bundle.getInt("code") == 0 || "" + bundle.getInt("code") == null) {
                        ToastUtil.showToast(bundle.getString("errors"));
                        feedbackEtPhone.setText("");
                        feedbackEtContent.setText("");
                        finish();
                    } else {
                        ToastUtil.showToast(bundle.getString("errors"));
                    }
                    // The dialog is dismissed on both branches, including after finish() has been
                    // requested.
                    customProDialog.dismiss();

                    break;
            }
        }


    };

}
