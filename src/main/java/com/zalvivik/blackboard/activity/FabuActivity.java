/*
 * Screen for publishing a notice or homework message to one class, with optional pictures handled
 * through initPics, onPicsClicked and picsBase64. initData reads the launch extras and decides
 * which parts of the form are visible. onViewClicked validates the input and starts one of two
 * background requests on the shared myNet thread. Each request posts to handler with what 1 (class
 * list) or 0 (publish), preceded by what -1 if the call threw. handler then updates the UI, opens
 * the class picker or closes the screen. classId, title and content are written on the main thread
 * before a request starts and are read by the worker thread.
 */
package com.zalvivik.blackboard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.dialog.dialogpicker.SexBean;
import com.zalvivik.blackboard.dialog.dialogpicker.SinglePicker;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;
import com.zalvivik.blackboard.view.SwitchView;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;
import io.swagger.client.model.Clazz;
import io.swagger.client.model.ClazzList;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布通知/作业页面. Extras: classId, className (empty from the home tab: the class is picked
 * here), mobanType "note" or "work", from, from_daka ("moban": title and content come from the
 * template). The pictures part is FabuPicsActivity's. "需要家长确认" is fabuSvConfirm. Publishing
 * (apiAddMessagePost) returns RESULT_OK.
 */
public class FabuActivity extends FabuPicsActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.fabu_tv_classname)
    TextView fabuTvClassname;
    @BindView(R.id.fabu_et_biaoti)
    EditText fabuEtBiaoti;
    @BindView(R.id.fabu_et_content)
    EditText fabuEtContent;
    @BindView(R.id.fabu_sv_confirm)
    SwitchView fabuSvConfirm;
    @BindView(R.id.fabu_btn_ok)
    Button fabuBtnOk;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fabu_tv_selectclassname)
    TextView fabuTvSelectclassname;
    @BindView(R.id.fabu_rl_selectclass)
    RelativeLayout fabuRlSelectclass;
    @BindView(R.id.fabu_rl_title)
    RelativeLayout fabuRlTitle;

    /**
     * classId may be empty at start and is then filled by the class picker. title and content are
     * kept in fields so the publish thread can read them.
     */
    private String classId, className, mobanType, from, title, content;
    /**
     * Holds only the classes shown in the picker, in the same order as its names, so a picked
     * index maps directly to a Clazz.
     */
    private List<Clazz> clazzList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fabu;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        className = intent.getStringExtra("className");
        mobanType = intent.getStringExtra("mobanType");
        from = intent.getStringExtra("from");
        // Any mobanType other than "work", including null, gives the notice title.
        commonTitle.setText("work".equals(mobanType) ? "发布作业" : "发布通知");
        // 来自模板: 标题和内容已填好，不再显示"模板"
        if ("moban".equals(intent.getStringExtra("from_daka"))) {
            fabuEtBiaoti.setText(intent.getStringExtra("title"));
            fabuEtContent.setText(intent.getStringExtra("content"));
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setText("模板");
        }
        // 没有班级（首页进来）时在这里选择班级
        if (TextUtils.isEmpty(classId)) {
            fabuRlTitle.setVisibility(View.GONE);
        } else {
            fabuRlSelectclass.setVisibility(View.GONE);
            fabuTvClassname.setText("发布到：" + className);
        }
        initPics();
    }

    @OnClick({R.id.ll_back, R.id.post_add_pic, R.id.fabu_btn_ok, R.id.header_bar_photo_count, R.id.header_bar_photo_delete, R.id.tv_right, R.id.fabu_rl_selectclass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.post_add_pic:
            case R.id.header_bar_photo_count:
            case R.id.header_bar_photo_delete:
                onPicsClicked(view);
                break;
            case R.id.tv_right:     //模板
                // Passes the origin, the current class and the message type on to the template
                // list, with from_daka set to "zidingyi".
                bundle.putString("from", from);
                bundle.putString("from_daka", "zidingyi");
                bundle.putString("classId", classId);
                bundle.putString("className", className);
                bundle.putString("mobanType", mobanType);
                // 不关闭: 模板详情用 CLEAR_TOP 回到这里, 发布后回到进来的页面
                PublicStatics.JumpForResult0(this, DakaMobanActivity.class, 40, bundle);
                break;
            case R.id.fabu_rl_selectclass:
                apiGetClazzListPost();
                break;
            case R.id.fabu_btn_ok:
                // The trimmed text is saved to fields because the publish thread reads them.
                // Checks run in the order class, title, content, so only the first problem is
                // reported; for example, no class plus an empty title shows only 请选择班级.
                title = fabuEtBiaoti.getText().toString().trim();
                content = fabuEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(classId)) {
                    ToastUtil.showToast("请选择班级");
                } else if (title.length() == 0) {
                    ToastUtil.showToast("请输入标题");
                } else if (content.length() == 0) {
                    ToastUtil.showToast("请输入内容");
                } else {
                    apiAddMessagePost();
                }
                break;
        }
    }

    //我的班级列表，只有能发消息的班级（权限 0、1）可选
    private void apiGetClazzListPost() {
        customProDialog.show();
        // A new request starts only when no earlier myNet thread is still alive. The progress
        // dialog is shown either way.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ClazzList results = null;
                    Bundle data = new Bundle();
                    try {
                        // If the call throws, the catch sends what -1, and the code below still
                        // sends what 1 with a null obj. handler then shows the no-network toast,
                        // and the second message only dismisses the dialog.
                        results = new DefaultApi().apiGetClazzListPost(spImp.getData(), "", "", 0, Constant.MaxNum);
                        data.putString("errors", results.getError().getMsg());
                        data.putInt("code", results.getError().getCode());
                    } catch (Exception e) {
                        handler.sendEmptyMessage(-1);
                        e.printStackTrace();
                    }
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

    //发布
    private void apiAddMessagePost() {
        customProDialog.showProDialog("正在发布");
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiError results = null;
                    Bundle data = new Bundle();
                    try {
                        results = new DefaultApi().apiAddMessagePost(spImp.getData(), classId, mobanType, title, content,
                                fabuSvConfirm.isOpened() ? 1 : 0, picsBase64());
                        Log.e("fabu--", results.toString());
                        data.putString("errors", results.getMsg());
                        data.putInt("code", results.getCode());
                    } catch (Exception e) {
                        handler.sendEmptyMessage(-1);
                        e.printStackTrace();
                    }
                    // what 0 is sent whether or not the call succeeded; a null obj tells handler
                    // that no result arrived.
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
     * what: -1 no network, 0 publish result, 1 class list for the picker
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            switch (msg.what) {
                case -1:
                    // The dialog is not dismissed here. The what 0 or 1 message that always
                    // follows a -1 takes care of that.
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    break;
                case 0:
                    if (msg.obj != null) {
                        // Code 0 is success: the server message is shown, RESULT_OK goes back to
                        // the caller and the screen closes. Code -1 opens LoginActivity with
                        // request 5, marks the user logged out and resets the stored data to
                        // Constant.KeyValue.
                        if (data.getInt("code") == 0) {
                            ToastUtil.showToast(data.getString("errors"));
                            setResult(RESULT_OK);
                            finish();
                        } else if (data.getInt("code") == -1) {
                            PublicStatics.JumpForResult(FabuActivity.this, LoginActivity.class, 5, bundle);
                            spImp.setIs_login(false);
                            spImp.setData(Constant.KeyValue);
                        } else {
                            ToastUtil.showToast(data.getString("errors"));
                        }
                    }
                    customProDialog.dismiss();
                    break;
                case 1:
                    ClazzList res = (ClazzList) msg.obj;
                    // Dismissed before the checks, so every exit from this case closes the dialog.
                    customProDialog.dismiss();
                    if (res == null) {
                        break;
                    }
                    if (data.getInt("code") != 0) {
                        ToastUtil.showToast(data.getString("errors"));
                        break;
                    }
                    // Rebuilt on every fetch so its indices match this picker. Only auth ids "0"
                    // and "1" are kept: with classes whose ids are "0", "2" and "1", the picker
                    // lists the first and third, and picking index 1 selects the third.
                    clazzList = new ArrayList<>();
                    List<SexBean> names = new ArrayList<>();
                    for (Clazz clazz : res.getResult()) {
                        if ("0".equals(clazz.getAuthId()) || "1".equals(clazz.getAuthId())) {
                            clazzList.add(clazz);
                            names.add(new SexBean(0, clazz.getClazzName()));
                        }
                    }
                    // If every class is filtered out, a toast is shown instead of the picker.
                    if (names.size() == 0) {
                        ToastUtil.showToast("没有可以发布消息的班级");
                        break;
                    }
                    SinglePicker<SexBean> picker = new SinglePicker<>(FabuActivity.this, names);
                    picker.setCanceledOnTouchOutside(true);
                    picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<SexBean>() {
                        @Override
                        public void onItemPicked(int index, SexBean item) {
                            // Only the fields and the label change. fabuRlTitle stays hidden,
                            // because this row is visible only when initData found no classId and
                            // hid it.
                            classId = clazzList.get(index).getId();
                            className = item.getName();
                            fabuTvSelectclassname.setText(className);
                        }
                    });
                    picker.show();
                    break;
            }
        }
    };
}
