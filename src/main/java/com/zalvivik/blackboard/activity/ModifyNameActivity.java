/*
 * Edits either the class name or the school name, chosen by the "title" extra, with the "oldname"
 * extra prefilled in the text field. Confirm accepts 1 to 20 characters, then apiUpdateNamePost
 * sends the matching request on a worker thread and records in nameType which name it changed. The
 * handler on the main thread receives what 1 with the server's code and message, or -1 on an
 * exception. On code 0 it writes the new name into spImp, which ModifyClassdetailActivity reloads
 * in onResume, and closes the screen.
 */
package com.zalvivik.blackboard.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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

public class ModifyNameActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.mod_tv_name)
    EditText modTvName;
    @BindView(R.id.modname_btn_confirm)
    Button modnameBtnConfirm;
    @BindView(R.id.common_title)
    TextView commonTitle;

    /**
     * Only "classname" and "schoolname" are handled; any other value leaves the default title and
     * hint, and confirm then sends nothing.
     */
    private String title;
    private String oldname;
    private String newName;
    /**
     * Holds the current worker thread; while it is alive, further confirm presses start no new
     * request.
     */
    private Thread myNet;
    //记录类型
    private int nameType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    protected void initData() {
        // The "title" extra must be present, because the equals calls below dereference it.
        title = getIntent().getStringExtra("title");
        oldname = getIntent().getStringExtra("oldname");
        if (title.equals("classname")) {
            commonTitle.setText("修改班级名");
            modTvName.setHint("请输入班级名");
        } else if (title.equals("schoolname")) {
            commonTitle.setText("修改学校名");
            modTvName.setHint("请输入学校名");
        }
        modTvName.setText(oldname);
    }

    @OnClick({R.id.modname_btn_confirm, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modname_btn_confirm:
                newName = modTvName.getText().toString();
                // length() counts UTF-16 units: a 20-character name passes, while an empty name or
                // a 21-character name is rejected with the range toast.
                if (newName.length() > 0 && newName.length() < 21) {
                    // A class rename uses type 2 and a school rename uses type 1; the handler
                    // relies on this same mapping through nameType.
                    if (title.equals("classname")) {
//                        开始请求数据
                        apiUpdateNamePost(2);
                    } else if (title.equals("schoolname")) {
                        apiUpdateNamePost(1);
                    }
                } else {
                    ToastUtil.showToast("字数请保持在1-20之间");
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    private void apiUpdateNamePost(final int type) {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiError results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // type 2 renames the class and type 1 renames the school. nameType records
                        // which one ran so the handler updates the matching cached name.
                        if (type == 2) {
                            nameType = 2;
                            results = api.apiUpdateClazzNamePost(spImp.getData(), spImp.getClassid(), newName);
                        } else if (type == 1) {
                            nameType = 1;
                            Log.e("--", "classid--"+spImp.getClassid()+"newname--"+newName);
                            results = api.apiUpdateSchoolNamePost(spImp.getData(), spImp.getClassid(), newName);
                        }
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

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle errorMsg = msg.getData();
                    // On success the server's message is still shown. The new name is saved to the
                    // spImp field that matches nameType before finish, so the details screen shows
                    // it when it resumes. On failure the screen stays open with the typed text, so
                    // the user can retry.
                    if (errorMsg.getInt("code") == 0 || "" + errorMsg.getInt("code") == null) {
                        ToastUtil.showToast(errorMsg.getString("errors"));
                        if (nameType == 1) {
                            spImp.setSchoolname(newName);
                        } else if (nameType == 2) {
                            spImp.setClassname(newName);
                        }
                        finish();
                    } else {
                        ToastUtil.showToast(errorMsg.getString("errors"));
                    }
                    customProDialog.dismiss();
                    break;
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
            }
        }
    };
}
