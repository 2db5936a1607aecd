/*
 * Lists task templates of the kind named by the "mobanType" extra and lets the user pick one or
 * write their own. initData reads the launch extras and starts a background call to
 * DefaultApi.apiGetClockTaskModelListPost. The main-thread handler puts the results into a grid
 * adapter or acts on the error code. A template tapped in the grid arrives as message 2 and opens
 * DakaMobanDetailsActivity with its fields. The publish button instead opens an empty form chosen
 * by mobanType. Both paths forward from, classId, className and mobanType, and mark their route in
 * from_daka.
 */
package com.zalvivik.blackboard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.adapter.TaskMobanListAdapter;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ClockTaskModel;
import io.swagger.client.model.ClockTaskModelList;

import java.util.List;

public class DakaMobanActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.girdview)
    GridView girdview;
    @BindView(R.id.btn_fabutask)
    Button btnFabutask;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Points to this activity so the anonymous handler can use it as the Context.
     */
    DakaMobanActivity con;

    /**
     * Launch extras, kept so they can be forwarded to the next screen. from_daka is read here, but
     * "moban" or "zidingyi" is sent in its place when forwarding.
     */
    String mobanType;
    String from;
    String from_daka;
    String classId;
    String className;


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_dakamoban;
    }

    @Override
    protected void initData() {
        con = this;
        commonTitle.setText("选择模板");
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        from_daka = intent.getStringExtra("from_daka");
        mobanType = intent.getStringExtra("mobanType");
        classId = intent.getStringExtra("classId");
        className = intent.getStringExtra("className");
        apiGetClockTaskModelListPost(mobanType);
    }


    /**
     * Starts a worker only when no earlier one is alive. The progress dialog is shown either way,
     * and it is closed by whichever reply the handler receives.
     */
    private void apiGetClockTaskModelListPost(final String mobanType) {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ClockTaskModelList results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {

                        // Passes 0 and Constant.MaxNum along with the type, and nothing loads more
                        // later, so the grid holds exactly what this single call returns.
                        results = api.apiGetClockTaskModelListPost(spImp.getData(), mobanType, 0, Constant.MaxNum);
                        Log.e("打卡模版列表",results.toString());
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
                    // Sent only after a reply was read; case 0 and case -1 both dismiss the
                    // progress dialog.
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
     * Public, and built on the main thread. It is handed to the grid adapter, and case 2 expects a
     * ClockTaskModel in msg.obj.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
                case 0:
                    ClockTaskModelList sumres = (ClockTaskModelList) msg.obj;
                    Bundle sumMsg = msg.getData();
                    if (sumres != null) {
                        // Code 0 fills the grid. Code -1 opens the login screen with request code
                        // 5 and resets the stored login. Any other code shows the server's message
                        // as a toast. A null result skips all three and only closes the dialog.
                        if (sumMsg.getInt("code") == 0 || "" + sumMsg.getInt("code") == null) {
                            List<ClockTaskModel> clockTaskList = sumres.getResults();
                            if (clockTaskList != null) {
                                // A null result list leaves the grid's earlier adapter in place.
                                girdview.setAdapter(new TaskMobanListAdapter(con, handler, clockTaskList));
                            }
                        } else if (sumMsg.getInt("code") == -1) {
                            PublicStatics.JumpForResult(DakaMobanActivity.this, LoginActivity.class, 5, bundle);
                            spImp.setIs_login(false);
                            spImp.setData(Constant.KeyValue);
                        } else {
                            ToastUtil.showToast(sumMsg.getString("errors"));
                        }
                    }
                    customProDialog.dismiss();
                    break;
                case 2:
                    //选择模板后进入详情
                    ClockTaskModel model = (ClockTaskModel) msg.obj;
                    bundle.putString("id", model.getId());
                    bundle.putString("title", model.getTitle());
                    bundle.putString("content", model.getContent());
                    bundle.putString("clockFreq", model.getClockFreq());
                    bundle.putString("clockFreqName", model.getClockFreqName());
                    bundle.putString("clockCyc", model.getClockCyc());
                    bundle.putString("clockCycName", model.getClockCycName());
                    bundle.putString("from", from);
                    bundle.putString("from_daka", "moban");
                    bundle.putString("classId", classId);
                    bundle.putString("className", className);
                    bundle.putString("mobanType", mobanType);
                    PublicStatics.JumpForResult(DakaMobanActivity.this, DakaMobanDetailsActivity.class, 40, bundle);
                    break;
            }
        }
    };


    @OnClick({R.id.ll_back, R.id.tv_right, R.id.btn_fabutask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:

                break;
            // mobanType "clock" opens FabuDakaActivity, and "note" or "work" open FabuActivity.
            // Any other value opens nothing, although the bundle has already been filled.
            case R.id.btn_fabutask:
                bundle.putString("from", from);
                bundle.putString("from_daka", "zidingyi");
                bundle.putString("classId", classId);
                bundle.putString("className", className);
                bundle.putString("mobanType", mobanType);
                if (mobanType.equals("clock")) {
                    PublicStatics.JumpForResult(this, FabuDakaActivity.class, 40, bundle);
                } else if (mobanType.equals("note") || mobanType.equals("work")) {
                    PublicStatics.JumpForResult(this, FabuActivity.class, 40, bundle);
                }
                break;
        }
    }
}
