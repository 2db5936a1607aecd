/*
 * Shows a class's message summaries in a pull-to-refresh list, fetching pages on a background
 * thread and handing each result to a main-thread Handler. A pull or onResume reloads from index
 * 0, while reaching the last item asks for the next page starting at the current list size. The
 * worker posts what 0 with the result plus its error code and message; the handler builds the
 * adapter on the first data, then replaces or appends. The same handler, also given to the
 * adapter, opens detail screens for what 1 and 8. The send button opens a dialog whose buttons
 * launch the publishing screens.
 */
package com.zalvivik.blackboard.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.adapter.ClassMsgListAdapter;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;
import com.turing.pulltorefresh.PullToRefreshBase;
import com.turing.pulltorefresh.PullToRefreshListView;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.MessageSummary;
import io.swagger.client.model.MessageSummaryList;

import java.util.List;

/*
* 查看消息页面，班级中的消息
* */
public class LookMessageActivity extends BaseActivity {

    private String TAG = "LookMessageActivity";

    private LookMessageActivity activity;
    private ClassMsgListAdapter classMsgAdapter;
    /**
     * Offset sent to the server: 0 for a reload, otherwise the number of messages already held.
     */
    private Integer startIndex;
    private String classid, className,classauthid;
    private List<MessageSummary> msgList;
    /**
     * Read by the handler to choose between replacing and appending;
     * apiGetMessageSummaryListPost's parameter of the same name shadows it and does not change it.
     */
    private boolean reset;

    @BindView(R.id.value_listview)
    PullToRefreshListView prLv;
    @BindView(R.id.img_nodata)
    ImageView imgNodata;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.img_sendmsg)
    ImageView imgSendmsg;


    @Override
    public int getLayoutId() {
        return R.layout.activity_look_message;
    }


    @Override
    protected void initData() {
        activity =this;

        commonTitle.setText("班级消息");
        classid = getIntent().getStringExtra("classid");
        className = getIntent().getStringExtra("className");
        classauthid=getIntent().getStringExtra("classauthid");

        Log.e("消息页面的权限id--",""+classauthid);

        // Only the authority ids "0" and "1" show the send button; any other value hides it.
        if (classauthid.equals("0")||classauthid.equals("1")) {
            imgSendmsg.setVisibility(View.VISIBLE);
        } else {
            imgSendmsg.setVisibility(View.GONE);
        }

        prLv.setOnRefreshListener(
                new PullToRefreshBase.OnRefreshListener<ListView>() {
                    @Override
                    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                        reset = true;
                        apiGetMessageSummaryListPost(reset);
                    }
                }
        );

        prLv.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // The progress dialog stays up while a request is running, so it also serves to
                // skip load-more during a load, and reset stays as that load set it.
                if (!customProDialog.isShowing()) {
                    reset = false;
                    apiGetMessageSummaryListPost(reset);
                }
            }
        });

        // This first load leaves the reset field at its default, but its result goes through the
        // classMsgAdapter == null branch, which never reads reset.
        apiGetMessageSummaryListPost(true);

    }

    /**
     * Shows the progress dialog and sets startIndex, then starts a worker only if none is running;
     * a call made while one runs starts no request.
     */
    private void apiGetMessageSummaryListPost(boolean reset) {

        customProDialog.show();

        if (reset) {
            startIndex = 0;
        } else {
            // For example, with 20 messages loaded, load-more asks for items from index 20,
            // Constant.pageNum at a time.
            startIndex = msgList.size();
        }

        // Keeps to one request at a time, so the startIndex read by the worker belongs to a single
        // load.
        if (myNet == null || !myNet.isAlive()) {

            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    MessageSummaryList results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {

                        // Page size comes from Constant.pageNum.
                        results = api.apiGetMessageSummaryListPost(spImp.getData(), classid, startIndex, Constant.pageNum);

                        // A null result throws here and lands in the catch block like any network
                        // or server exception.
                        Log.e(TAG + "消息列表--", results.toString());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);

                    } catch (Exception e) {
                        // On failure a what -1 message (no-network toast) goes out first, and the
                        // code below still posts what 0 with a null result.
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                    }

                    // Sent on every run; with null results the handler skips the list update but
                    // still ends the refresh and dismisses the dialog.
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

    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // A result that comes back after the screen was closed is dropped.
            if (isDestroyed()) return;
            switch (msg.what) {

                case 0:
                    MessageSummaryList sumres = (MessageSummaryList) msg.obj;
                    Bundle sumMsg = msg.getData();
                    if (sumres != null) {
                        // Code 0 means success; -1 sends the user to LoginActivity, and any other
                        // code shows the server's message.
                        if (sumMsg.getInt("code") == 0 || (sumMsg.getInt("code") + "") == null) {
                            List<MessageSummary> newList = sumres.getResult();

                            if (newList != null) {
                                // Until a non-empty page arrives the adapter stays null, so an
                                // empty first page shows the no-data image and the next result
                                // takes this branch again.
                                if (classMsgAdapter == null) {
                                    msgList = newList;
                                    if (msgList.size() > 0) {
                                        prLv.setVisibility(View.VISIBLE);
                                        imgNodata.setVisibility(View.GONE);
                                        classMsgAdapter = new ClassMsgListAdapter(activity, handler, msgList);
                                        prLv.setAdapter(classMsgAdapter);
                                        classMsgAdapter.notifyDataSetChanged();
                                    } else {
                                        prLv.setVisibility(View.GONE);
                                        imgNodata.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // A reload keeps the list object and swaps its contents, so
                                    // references to msgList stay valid.
                                    if (reset) {
                                        msgList.clear();
                                        msgList.addAll(newList);

                                        // The list is replaced at once, but the adapter is rebuilt
                                        // one second later.
                                        prLv.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                classMsgAdapter = new ClassMsgListAdapter(activity, handler, msgList);
                                                prLv.setAdapter(classMsgAdapter);
                                                classMsgAdapter.notifyDataSetChanged();

                                                prLv.onRefreshComplete();
                                            }
                                        }, 1000);
                                    } else {
                                        msgList.addAll(newList);
                                        // The new page is both appended to msgList and passed to
                                        // the adapter's save.
                                        classMsgAdapter.save(newList);

                                        // An empty page on load-more means the server has nothing
                                        // past startIndex, so the user is told there is no more
                                        // data.
                                        if (newList.size() <= 0) {
                                            ToastUtil.showToast(getResources().getString(R.string.nomoredata));
                                        }
                                    }
                                }
                            }

                        } else if (sumMsg.getInt("code") == -1)
                            PublicStatics.JumpForResult(activity, LoginActivity.class, 5, bundle);
                        else
                            ToastUtil.showToast(sumMsg.getString("errors"));
                    }
                    // Every outcome, failed or skipped too, ends a pull-to-refresh.
                    prLv.onRefreshComplete();
                    // Paired with the show() in apiGetMessageSummaryListPost; while the dialog is
                    // up, load-more is ignored.
                    customProDialog.dismiss();
                    break;

                // Opens the detail screen for the MessageSummary carried in obj, putting its id,
                // title, content and class image into the shared bundle under request code 40.
                case 1:
                    MessageSummary model = (MessageSummary) msg.obj;
                    bundle.putString("messageid", model.getId());
                    bundle.putString("shareTitle", model.getTitle());
                    bundle.putString("shareContent", model.getContent());
                    bundle.putString("shareimg", model.getClazzImg());
                    PublicStatics.JumpForResult0(activity, HomeDetailsActivity.class, 40, bundle);
                    break;

                //打卡页面
                case 8:
                    MessageSummary clockSummary = (MessageSummary) msg.obj;
                    // A check-in item opens its own detail screen with only its id added to the
                    // bundle.
                    bundle.putString("clockId", clockSummary.getId());
                    PublicStatics.JumpForResult(activity, DakaDetailsActivity.class, 40, bundle);
                    break;

                // Posted by the worker when the request throws; the what 0 message that follows
                // closes the dialog.
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    break;

            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from index 0 and sets reset, so a result that finds an
        // adapter replaces the list instead of appending.
        reset = true;
        apiGetMessageSummaryListPost(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @OnClick({R.id.ll_back, R.id.img_sendmsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.img_sendmsg:
                // The dialog's button labels and listeners are set again on every click; each
                // publishing choice starts its screen with request code 12 and closes the dialog.
                fabuStyleDialog.showDialog();
                fabuStyleDialog.getTongzhiBtn().setText("通知");
                fabuStyleDialog.getTongzhiBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bundle.putString("classId", classid);
                        bundle.putString("className", className);
                        // The two text choices differ only in mobanType, "note" here and "work"
                        // below.
                        bundle.putString("mobanType", "note");
                        bundle.putString("from", "message");
                        bundle.putString("from_daka","zidingyi");
                        PublicStatics.JumpForResult(activity, FabuActivity.class, 12, bundle);
                        fabuStyleDialog.dismiss();
                    }
                });

                fabuStyleDialog.getZuoyeBtn().setText("作业");
                fabuStyleDialog.getZuoyeBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bundle.putString("classId", classid);
                        bundle.putString("className", className);
                        bundle.putString("mobanType", "work");
                        bundle.putString("from", "message");
                        bundle.putString("from_daka","zidingyi");

                        PublicStatics.JumpForResult(activity, FabuActivity.class, 12, bundle);
                        fabuStyleDialog.dismiss();
                    }
                });

                // The check-in choice opens FabuDakaActivity and puts no mobanType.
                fabuStyleDialog.getDakaBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bundle.putString("from","message");
                        bundle.putString("classId", classid);
                        bundle.putString("className", className);
                        bundle.putString("from_daka","zidingyi");
                        PublicStatics.JumpForResult(activity, FabuDakaActivity.class, 12, bundle);
                        fabuStyleDialog.dismiss();
                    }
                });
                fabuStyleDialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog and launches nothing.
                        fabuStyleDialog.cancel();
                    }
                });
                break;
        }
    }
}
