/*
 * Lists system messages fetched from the server and lets the user clear them all with the
 * right-hand title button. Fetching and clearing each run on a background thread held in the
 * inherited myNet field. A thread is started only when no earlier request thread is alive. Each
 * reports to the handler with what -1 for an exception, 0 for the list and 3 for the clear result.
 * A successful clear resets myNet and fetches again, so the list is rebuilt from the server. The
 * handler is also passed to the list adapter, and its what 1 case opens a message's content page
 * in WebViewActivity.
 */
package com.zalvivik.blackboard.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.adapter.SystemMsgListAdapter;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;
import com.zalvivik.blackboard.view.EListView;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;
import io.swagger.client.model.SysMsgContent;
import io.swagger.client.model.SysMsgResult;

import java.util.List;

public class SystemMsgActivity extends BaseActivity {
    /**
     * Set to this in initData; the handler passes it as the context for the adapter and for each
     * screen jump.
     */
    private SystemMsgActivity con;
    /**
     * Replaced by a new adapter on every successful fetch.
     */
    private SystemMsgListAdapter msgListAdapter;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.elv_systemmsg)
    EListView elvSystemmsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_systemmsg;
    }

    @Override
    protected void initData() {
        con = this;
        commonTitle.setText("系统消息");
        tvRight.setText("清空");
        // This is the first load; there is no onResume refetch, so the list changes only after a
        // successful clear.
        apiSystemMessagePost();

    }

    //获取系统消息列表
    private void apiSystemMessagePost() {
        customProDialog.showProDialog("正在加载");
        if (myNet == null || (!myNet.isAlive())) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    SysMsgResult results = null;
                    Message msg = handler.obtainMessage();
                    Bundle sumMsg = new Bundle();
                    DefaultApi defaultApi = new DefaultApi();
                    try {
                        // Only one request is made, with the fixed values 0 and Constant.MaxNum;
                        // no further pages are requested.
                        results = defaultApi.apiSystemMessagePost(
                                spImp.getData(),
                                0,
                                Constant.MaxNum
                        );
                        Log.e("systemmsg", results.toString());
                        String errors = results.getError().getMsg();
                        Integer codes = results.getError().getCode();
                        sumMsg.putString("errors", errors);
                        sumMsg.putInt("code", codes);

                    } catch (Exception e1) {
                        Message msgNone = new Message();
                        msgNone.what = -1;
                        handler.sendMessage(msgNone);
                        e1.printStackTrace();
                    }
                    msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = results;
                    msg.setData(sumMsg);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                // Clears with no confirmation step; a tap while a request thread is alive shows
                // the dialog but sends nothing.
                apiDeleteSystemMessagePost();
                break;
        }
    }


    //清空系统消息
    private void apiDeleteSystemMessagePost() {
        customProDialog.showProDialog("加载中...");
        if (myNet == null || (!myNet.isAlive())) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiError results = null;
                    Message msg = handler.obtainMessage();
                    Bundle sumMsg = new Bundle();
                    DefaultApi defaultApi = new DefaultApi();
                    try {
                        results = defaultApi.apiDeleteSystemMessagePost(
                                spImp.getData()
                        );
                        Log.e("systeclear", results.toString());
                        String errors = results.getMsg();
                        Integer codes = results.getCode();
                        sumMsg.putString("errors", errors);
                        sumMsg.putInt("code", codes);

                    } catch (Exception e1) {
                        Message msgNone = new Message();
                        msgNone.what = -1;
                        handler.sendMessage(msgNone);
                        e1.printStackTrace();
                        // Returns so that only the -1 message is posted; an empty Bundle under
                        // what 3 would read as code 0 and be treated as a successful clear.
                        return;
                    }
                    msg = handler.obtainMessage();
                    msg.what = 3;
                    msg.obj = results;
                    msg.setData(sumMsg);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }


    /**
     * Bound to the thread that constructs the activity, and also handed to each adapter built in
     * case 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            SysMsgResult sumres;
            Bundle sumMsg;
            switch (msg.what) {
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;

                case 0:
                    sumres = (SysMsgResult) msg.obj;
                    sumMsg = msg.getData();
                    if (sumres != null) {
                        // Code 0 rebuilds the adapter from the returned messages. Code -1 opens
                        // LoginActivity with request code 5 but, unlike the note screen, does not
                        // reset the login state. Other codes show the server message.
                        if (sumMsg.getInt("code") == 0 || ("" + sumMsg.getInt("code") == null)) {
                            List<SysMsgContent> newList = sumres.getMessages();
                            msgListAdapter = new SystemMsgListAdapter(con, handler, newList);
                            elvSystemmsg.setAdapter(msgListAdapter);
                            msgListAdapter.notifyDataSetChanged();
                        } else if (sumMsg.getInt("code") == -1) {
                            PublicStatics.JumpForResult(con, LoginActivity.class, 5, bundle);
                        } else {
                            ToastUtil.showToast(sumMsg.getString("errors"));
                        }
                    }
                    customProDialog.dismiss();

                    break;
                case 1:
                    // No thread in this class posts what 1; this case expects a SysMsgContent in
                    // obj, and the handler is given to SystemMsgListAdapter. The url and title are
                    // written into the inherited bundle before WebViewActivity opens with request
                    // code 40, and this case leaves the dialog alone.
                    SysMsgContent model = (SysMsgContent) msg.obj;
                    bundle.putString("weburl", model.getContentUrl());
                    bundle.putString("webtitle", model.getTitle());
                    Log.e("contentUrl--", model.getContentUrl());
                    PublicStatics.JumpForResult(con, WebViewActivity.class, 40, bundle);
                    break;
                case 3:
                    Bundle errMsg = msg.getData();
                    if (errMsg.getInt("code") == 0 || ("" + errMsg.getInt("code") == null)) {
                        ToastUtil.showToast("成功！");
                        // The thread that sent this is done, though it may still be alive.
                        myNet = null;
                        // Refetch so the list is rebuilt from the server after the clear.
                        apiSystemMessagePost();
                    } else {
                        ToastUtil.showToast(errMsg.getString("errors"));
                    }
                    customProDialog.dismiss();
                    break;
            }
        }
    };

}
