/*
 * Form for publishing a check-in task to a class. It collects a title, content, pictures, a
 * frequency chosen on DakaPinciActivity and a length of 7 to 90 days chosen in an in-place picker.
 * clockFreq and clockCyc hold the values sent to the server, while fabuTvDakapinci and
 * fabuTvDakazhouqi show their labels, and the two must be updated together whenever either
 * changes. The class-list and publish requests run on the shared myNet thread and post to handler.
 * handler either shows the class picker, closes the screen with RESULT_OK, or passes the failure
 * to showError. The frequency comes back through onActivityResult under request code 15.
 */
package com.zalvivik.blackboard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;
import io.swagger.client.model.Clazz;
import io.swagger.client.model.ClazzList;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布打卡任务：班级、标题、内容、图片、打卡频次和周期。没有带 classId 进来时（从首页）先选择班级；
 * 右上角"模板"转到 DakaMobanActivity，from_daka 为 "moban" 时带入模板的标题、内容、频次和周期。
 * 发布成功后以 RESULT_OK 返回。
 */
public class FabuDakaActivity extends FabuPicsActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fabu_tv_classname)
    TextView fabuTvClassname;
    @BindView(R.id.fabu_et_biaoti)
    EditText fabuEtBiaoti;
    @BindView(R.id.fabu_et_content)
    EditText fabuEtContent;
    @BindView(R.id.fabu_tv_dakapinci)
    TextView fabuTvDakapinci;
    @BindView(R.id.fabu_tv_dakazhouqi)
    TextView fabuTvDakazhouqi;
    @BindView(R.id.fabudaka_btn_ok)
    TextView fabuBtnOk;
    @BindView(R.id.fabu_tv_selectclassname)
    TextView fabuTvSelectclassname;
    @BindView(R.id.fabu_rl_selectclass)
    RelativeLayout fabuRlSelectclass;
    @BindView(R.id.fabu_rl_title)
    RelativeLayout fabuRlTitle;

    /**
     * classId is empty when no class was passed in, until the class picker sets it.
     */
    String classId, className, from_daka;
    /**
     * 默认每天、共21天；clockFreq 为 "everyday"/"otherday"/"weekday"/"weekend" 或自定义的星期，如 "周一,周三"
     */
    String clockFreq = "everyday", clockCyc = "21";

    @Override
    public int getLayoutId() {
        return R.layout.activity_fabudaka;
    }

    @Override
    protected void initData() {
        commonTitle.setText("发布打卡");
        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        className = intent.getStringExtra("className");
        from_daka = intent.getStringExtra("from_daka");
        // With no class yet, the fixed class label is hidden and the selection row stays.
        // Otherwise the row is hidden and the class is shown read-only.
        if (TextUtils.isEmpty(classId)) {
            fabuTvClassname.setVisibility(View.GONE);
        } else {
            fabuRlSelectclass.setVisibility(View.GONE);
            fabuTvClassname.setText("发布到：" + className);
        }
        // These labels match the field defaults. The template branch below replaces both the
        // values and the labels.
        fabuTvDakapinci.setText("每天");
        fabuTvDakazhouqi.setText("共21天");
        //使用模板
        if ("moban".equals(from_daka)) {
            fabuEtBiaoti.setText(intent.getStringExtra("title"));
            fabuEtContent.setText(intent.getStringExtra("content"));
            // Template values are copied as given: the codes come from clockFreq and clockCyc, and
            // the display text comes from the separate clockFreqName and clockCycName extras.
            clockFreq = intent.getStringExtra("clockFreq");
            clockCyc = intent.getStringExtra("clockCyc");
            fabuTvDakapinci.setText(intent.getStringExtra("clockFreqName"));
            fabuTvDakazhouqi.setText(intent.getStringExtra("clockCycName"));
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setText("模板");
        }
        initPics();
    }

    @OnClick({R.id.ll_back, R.id.tv_right, R.id.fabudaka_btn_ok, R.id.fabu_rl_selectclass, R.id.fabu_rl_dakapinci, R.id.fabu_rl_dakazhouqi,
            R.id.post_add_pic, R.id.header_bar_photo_count, R.id.header_bar_photo_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:     //打卡模板
                // The origin is read from the intent on each click, and mobanType is fixed to
                // "clock", unlike FabuActivity, which passes its own stored values.
                bundle.putString("from", getIntent().getStringExtra("from"));
                bundle.putString("from_daka", "zidingyi");
                bundle.putString("classId", classId);
                bundle.putString("className", className);
                bundle.putString("mobanType", "clock");
                // 不关闭: 模板详情用 CLEAR_TOP 回到这里, 发布后回到进来的页面
                PublicStatics.JumpForResult0(this, DakaMobanActivity.class, 40, bundle);
                break;
            case R.id.fabudaka_btn_ok:
                // Title and content stay local and are passed as arguments. TextUtils.isEmpty
                // after trim treats input made only of whitespace as empty.
                String title = fabuEtBiaoti.getText().toString().trim();
                String content = fabuEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(classId)) {
                    ToastUtil.showToast("请选择班级");
                } else if (TextUtils.isEmpty(title)) {
                    ToastUtil.showToast("请输入标题");
                } else if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("请输入内容");
                } else {
                    apiAddClockTaskPost(title, content);
                }
                break;
            case R.id.fabu_rl_selectclass:
                apiGetClazzListPost();
                break;
            case R.id.fabu_rl_dakapinci:
                // The chosen frequency comes back in onActivityResult under request code 15.
                PublicStatics.JumpForResult0(this, DakaPinciActivity.class, 15, bundle);
                break;
            case R.id.fabu_rl_dakazhouqi:
                selectDakaZhouqiList();
                break;
            default:
                // The only other ids in @OnClick are the three picture controls, so they all end
                // up here.
                onPicsClicked(view);
                break;
        }
    }

    /**
     * 选择打卡周期：7到90天，默认21天
     */
    public void selectDakaZhouqiList() {
        // Builds 84 entries, one per day from 7 to 90, so a list index is always the day count
        // minus 7.
        List<SexBean> data = new ArrayList<SexBean>();
        for (int day = 7; day <= 90; day++) {
            data.add(new SexBean(day, day + "天"));
        }
        SinglePicker<SexBean> picker = new SinglePicker<>(this, data);
        picker.setCanceledOnTouchOutside(true);
        // Preselects the current length: the default "21" gives index 14.
        picker.setSelectedIndex(Integer.parseInt(clockCyc) - 7);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<SexBean>() {
            @Override
            public void onItemPicked(int index, SexBean item) {
                // Reverses the offset: index 23 stores "30" and shows 共30天.
                clockCyc = "" + (index + 7);
                fabuTvDakazhouqi.setText("共" + item.getName());
            }
        });
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择的打卡频次
        if (requestCode == 15 && data != null) {
            clockFreq = data.getStringExtra("pinci");
            if (clockFreq.equals("everyday")) {
                fabuTvDakapinci.setText("每天");
            } else if (clockFreq.equals("otherday")) {
                fabuTvDakapinci.setText("隔天");
            } else if (clockFreq.equals("weekday")) {
                fabuTvDakapinci.setText("工作日");
            } else if (clockFreq.equals("weekend")) {
                fabuTvDakapinci.setText("周末");
            } else {
                // Any value that is not one of the four codes is treated as a custom weekday list
                // and shown as-is, for example "周一,周三".
                fabuTvDakapinci.setText(clockFreq);
            }
        }
    }

    /**
     * 选择班级：我的班级列表
     */
    private void apiGetClazzListPost() {
        customProDialog.show();
        // A new request starts only if no earlier myNet thread is alive; the dialog is shown
        // regardless.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ClazzList results = null;
                    // The message is obtained before the call so it can still be sent if the call
                    // throws. In that case handler receives what -1 first and then what 1 with a
                    // null obj, which only dismisses the dialog.
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        results = api.apiGetClazzListPost(spImp.getData(), "", "", 0, Constant.MaxNum);
                        Log.e("班级列表--", results.toString());
                        data.putString("errors", results.getError().getMsg());
                        data.putInt("code", results.getError().getCode());
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                    }
                    msg.what = 1;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    private void apiAddClockTaskPost(final String title, final String content) {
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
                        // clockFreq and clockCyc are read when the thread runs, so they carry the
                        // last values picked before the publish tap.
                        results = api.apiAddClockTaskPost(spImp.getData(), classId, title, content, clockFreq, clockCyc, picsBase64());
                        Log.e("发布打卡--", results.toString());
                        data.putString("errors", results.getMsg());
                        data.putInt("code", results.getCode());
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                    }
                    // Sent on both success and failure; a null obj marks the failure.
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
     * what = -1 网络失败，0 发布结果，1 班级列表
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle errorMsg = msg.getData();
            switch (msg.what) {
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    break;
                case 0:
                    if (msg.obj != null) {
                        if (errorMsg.getInt("code") == 0) {
                            // Success shows a fixed text rather than the server's message, then
                            // returns RESULT_OK to the caller.
                            ToastUtil.showToast("发布成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showError(errorMsg);
                        }
                    }
                    // Dismissed for what 0 whether or not obj is null, so a failed call still
                    // closes the dialog.
                    customProDialog.dismiss();
                    break;
                case 1:
                    if (msg.obj != null) {
                        if (errorMsg.getInt("code") == 0) {
                            showClassPicker(((ClazzList) msg.obj).getResult());
                        } else {
                            showError(errorMsg);
                        }
                    }
                    customProDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Shared by both requests. Code -1 opens LoginActivity with request 5, marks the user logged
     * out and resets the stored data to Constant.KeyValue. Any other code shows the server's
     * message.
     */
    private void showError(Bundle errorMsg) {
        if (errorMsg.getInt("code") == -1) {
            PublicStatics.JumpForResult(this, LoginActivity.class, 5, bundle);
            spImp.setIs_login(false);
            spImp.setData(Constant.KeyValue);
        } else {
            ToastUtil.showToast(errorMsg.getString("errors"));
        }
    }

    /**
     * 只有班主任、老师（权限 0、1）的班级可以发布
     */
    private void showClassPicker(List<Clazz> results) {
        // A new list on every call, captured by the listener, keeps picker indices aligned with
        // the filtered classes even if the list is fetched again later.
        final List<Clazz> clazzList = new ArrayList<>();
        List<SexBean> data = new ArrayList<SexBean>();
        for (Clazz clazz : results) {
            if ("0".equals(clazz.getAuthId()) || "1".equals(clazz.getAuthId())) {
                clazzList.add(clazz);
                data.add(new SexBean(0, clazz.getClazzName()));
            }
        }
        // When every class is filtered out, a toast replaces the picker.
        if (data.isEmpty()) {
            ToastUtil.showToast("没有可以发布打卡的班级");
            return;
        }
        SinglePicker<SexBean> picker = new SinglePicker<>(this, data);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<SexBean>() {
            @Override
            public void onItemPicked(int index, SexBean item) {
                classId = clazzList.get(index).getId();
                className = item.getName();
                fabuTvSelectclassname.setText(className);
            }
        });
        picker.show();
    }
}
