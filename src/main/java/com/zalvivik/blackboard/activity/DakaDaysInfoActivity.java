/*
 * Shows one check-in day's header, counts and list of results, and lets the user like a result,
 * comment on it or open all its comments. Each request runs on a background thread built with
 * DefaultApi and never touches views. It packs the response, its error code and its message into a
 * Message, and handler does all UI work on the main thread. handler is also given to
 * DakaChengguoAdapter, and messages with what 10 to 13 carry a ClockTaskDayInfo that leads to
 * navigation, the comment dialog or a like. The day is reloaded on every onResume and, for a
 * logged-in user, on pull-to-refresh.
 */
package com.zalvivik.blackboard.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.adapter.DakaChengguoAdapter;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.fragment.CommentDialogFragment;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;
import com.zalvivik.blackboard.view.CircleImageView;
import com.zalvivik.blackboard.view.EListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ClockDayResult;
import io.swagger.client.model.ClockTaskDay;
import io.swagger.client.model.ClockTaskDayInfo;
import io.swagger.client.model.Comment;
import io.swagger.client.model.CommentResult;
import io.swagger.client.model.LikeResult;

import java.util.List;

/**
 * Screen showing one check-in day's results. The day info loads on myNet, likes and comments run
 * on likeNet and commentNet, and each reports back through handler with what 0 (day info), 1
 * (comment), 2 (like) or -1 (no network).
 */
public class DakaDaysInfoActivity extends BaseActivity implements CommentDialogFragment.CommentDialogSendListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Resource id of the layout that holds every view bound with BindView in this class.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_dakadays_info;
    }

    @BindView(R.id.dakadaysinfo_authorcimg)
    CircleImageView dakadaysinfoAuthorcimg;
    @BindView(R.id.dakadaysinfo_tv_name)
    TextView dakadaysinfoTvName;
    @BindView(R.id.dakadaysinfo_tv_title)
    TextView dakadaysinfoTvTitle;
    @BindView(R.id.dakadaysinfo_tv_canyunum)
    TextView dakadaysinfoTvCanyunum;
    @BindView(R.id.dakadaysinfo_tv_dakanum)
    TextView dakadaysinfoTvDakanum;
    @BindView(R.id.store_house_ptr_frame)
    PtrClassicFrameLayout ptrFramelayout;
    @BindView(R.id.dakadaysinfo_btn_rdaka)
    Button dakadaysinfoBtnRdaka;
    @BindView(R.id.dakadaysinfo_elv)
    EListView dakadaysinfoElv;

    /**
     * Day id read from the launching intent and sent with every day-info request.
     */
    private String clockTaskDayId;
    /**
     * Same object as this, kept for anonymous classes where this means the inner object.
     */
    private DakaDaysInfoActivity con;
    /**
     * The image, author name and title come only from the intent; no response overwrites them.
     */
    private String classimg;
    private String authorname;
    private String title;
    /**
     * Counts from the last day-info response, kept as strings and shown after their labels.
     */
    String clockNum;
    String clockedInfoNum;
    /**
     * Day status from the last response. Only "-1" greys out and disables the join button.
     */
    private String status;
    /**
     * Worker threads for like and comment calls. A new one starts only when the previous one has
     * finished, so a tap made while one is alive sends nothing.
     */
    Thread likeNet, commentNet;

    /**
     * Reads the day id and header data from the intent extras and starts a load. A missing extra
     * comes back null, so the request carries a null id or the header shows blank text.
     */
    @Override
    protected void initData() {
        con = this;
        commonTitle.setText("打卡成果");
        tvRight.setText("");
        Intent intent = getIntent();
        clockTaskDayId = intent.getStringExtra("clockTaskDayId");
        classimg = intent.getStringExtra("classimg");
        authorname = intent.getStringExtra("authorname");
        title = intent.getStringExtra("title");
        apiGetClockTaskDayInfoListPost();
    }


    private void apiGetClockTaskDayInfoListPost() {
        // The progress dialog is shown before the busy check. A call dropped because myNet is
        // alive relies on the running load's message to dismiss it.
        customProDialog.show();
        // Only one load runs at a time. A call made while myNet is still alive starts nothing.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {

                    ClockDayResult results = null;
                    // A pooled message is taken up front but sent only on success. The failure
                    // path builds a fresh Message instead.
                    final Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // A null result or a null error object throws here, so it ends in the
                        // catch, which sends only what -1.
                        results = api.apiGetClockTaskDayInfoListPost(spImp.getData(), clockTaskDayId, 0, 0);
                        Log.e("打卡日期信息详情--", results.toString());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        // putInt unboxes code, so a null code also throws into the catch.
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception ex) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        ex.printStackTrace();
                        return;
                    }
                    // Reached only when the request and both error fields were read. The raw
                    // result goes in obj for handler to cast.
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
     * 打卡成果点赞
     *
     * @param dakaId
     */
    private void apiLikeClockTaskDayInfoPost(final String dakaId) {
        // Sends a like for one result. Unlike the load and comment calls it shows no progress
        // dialog, so case 2 dismisses none.
        if (likeNet == null || !likeNet.isAlive()) {
            likeNet = new Thread(new Runnable() {
                @Override
                public void run() {

                    LikeResult results = null;
                    final Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        results = api.apiLikeClockTaskDayInfoPost(spImp.getData(), dakaId);
                        Log.e("点赞打卡--", results.toString());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception ex) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        ex.printStackTrace();
                        return;
                    }
                    msg.what = 2;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            likeNet.start();
        }
    }


    /**
     * Posts commentWords for the field dakaId, which case 12 sets from the tapped row before the
     * dialog opens. The field is read when the thread runs, so the value used is whatever dakaId
     * holds at that moment.
     */
    private void apiCommentClockTaskDayInfoPost(final String commentWords) {
        // As in the load, the dialog shows even when a live commentNet makes this call start
        // nothing. The running call's message then dismisses it.
        customProDialog.show();
        if (commentNet == null || !commentNet.isAlive()) {
            commentNet = new Thread(new Runnable() {
                @Override
                public void run() {

                    CommentResult results = null;
                    final Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        results = api.apiCommentClockTaskDayInfoPost(spImp.getData(), dakaId, commentWords);
                        Log.e("打卡结果", results.toString());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception ex) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        ex.printStackTrace();
                        return;
                    }
                    msg.what = 1;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            commentNet.start();
        }
    }

    /**
     * Called by CommentDialogFragment with the typed text. The fragment argument is not used.
     */
    @Override
    public void sendComment(CommentDialogFragment fragment, String message) {
        apiCommentClockTaskDayInfoPost(message);
    }

    /**
     * An empty or null hint falls back to the default text. Any fragment already under the tag is
     * removed in the same transaction that shows the new one, so a second call replaces the dialog
     * rather than stacking it.
     */
    private void showCommentInputDialog(String s) {
        if (TextUtils.isEmpty(s))
            s = "回复楼主";
        FragmentTransaction mFragTransaction = getFragmentManager().beginTransaction();
        Fragment fragment = getFragmentManager().findFragmentByTag("InputDialogFragment");
        if (fragment != null) {
            mFragTransaction.remove(fragment);
        }
        CommentDialogFragment dialogFragment = CommentDialogFragment.newInstance(s);
        dialogFragment.show(mFragTransaction, "InputDialogFragment");

    }


    /**
     * 适配器
     */
    DakaChengguoAdapter adapter;
    String dakaId;//评论打卡的id

    /**
     * handler信息
     */
    private Handler handler = new Handler() {
        // The Handler is created with the activity on the main thread and uses that looper, so
        // every view update in this switch runs there.
        public void handleMessage(Message msg) {
            // A result that comes back after the screen was closed is dropped: Glide throws for a
            // destroyed activity.
            if (isDestroyed()) return;
            switch (msg.what) {
                case 0:
                    ClockDayResult msgres = (ClockDayResult) msg.obj;
                    Bundle errorMsg = msg.getData();
                    if (msgres != null) {
                        // Code 0 is success. The other codes lead either to the session reset
                        // below or to an error display.
                        if (errorMsg.getInt("code") == 0 || "" + errorMsg.getInt("code") == null) {
                            ClockTaskDay clockTaskDay=msgres.getMessageInfo();
                            RequestOptions ro = new RequestOptions().placeholder(R.mipmap.headimg).error(R.mipmap.headimg);
                            // Shows headimg while the image loads and again if the load fails.
                            Glide.with(con).load(classimg).apply(ro).into(dakadaysinfoAuthorcimg);
                            dakadaysinfoTvName.setText(authorname);
                            dakadaysinfoTvTitle.setText(title);
                            clockNum = clockTaskDay.getClockedNum();
                            clockedInfoNum = clockTaskDay.getClockedInfoNum();
                            // For example, clockNum "12" is shown as the label followed by 12.
                            dakadaysinfoTvCanyunum.setText("已参与打卡：" + clockNum);
                            dakadaysinfoTvDakanum.setText("打卡成果：" + clockedInfoNum);
                            status=clockTaskDay.getStatus();
                            final String id=clockTaskDay.getId();
                            // Status "-1" leaves the button grey and clears the listener of an
                            // earlier load. Any other status opens CanyuDakaActivity with request
                            // code 40 and the day id as "dayCurrentId".
                            if (status.equals("-1")){
                                dakadaysinfoBtnRdaka.setBackgroundColor(getResources().getColor(R.color.text_gray_color));
                                dakadaysinfoBtnRdaka.setOnClickListener(null);
                            }else {
                                dakadaysinfoBtnRdaka.setBackgroundColor(getResources().getColor(R.color.green));
                                dakadaysinfoBtnRdaka.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // bundle is one shared object, so this key is overwritten
                                        // on each tap. Keys put earlier, such as
                                        // "ClockTaskDayInfo" from cases 10 and 11, travel along
                                        // with it.
                                        bundle.putString("dayCurrentId",id);
                                        PublicStatics.JumpForResult(con,CanyuDakaActivity.class,40,bundle);
                                    }
                                });
                            }

                            // A null list leaves the previous adapter and rows in place. A
                            // non-null list replaces the adapter on each reload.
                            final List<ClockTaskDayInfo> clockTaskDayInfoList = msgres.getClockedInfo();
                            if (clockTaskDayInfoList != null) {
                                adapter = new DakaChengguoAdapter(con, handler, clockTaskDayInfoList);
                                dakadaysinfoElv.setAdapter(adapter);
                            }
                        } else {
                            // Code -1 ends the session. It opens the login screen with request
                            // code 5, marks the user logged out and resets the stored data to
                            // Constant.KeyValue. Cases 1 and 2 do the same.
                            if (errorMsg.getInt("code") == -1) {
                                PublicStatics.JumpForResult(con, LoginActivity.class, 5, bundle);
                                spImp.setIs_login(false);
                                spImp.setData(Constant.KeyValue);
                            } else {
                                // Any other code shows errorDialog. Its confirm button only
                                // dismisses it, while a first back press also closes this screen.
                                errorDialog.show();
                                errorDialog.getSure_textview().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        errorDialog.dismiss();
                                    }
                                });
                                errorDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                                    @Override
                                    public boolean onKey(DialogInterface dialog, int keyCode,
                                                         KeyEvent event) {
                                        if (keyCode == KeyEvent.KEYCODE_BACK
                                                && event.getRepeatCount() == 0) {
                                            errorDialog.dismiss();
                                            finish();
                                        }
                                        // Returning false lets the dialog's own back handling run
                                        // as well.
                                        return false;
                                    }
                                });
                            }
                        }
                    }
                    // Dismissed after every what 0 message, whichever branch ran.
                    customProDialog.dismiss();
                    break;
                case 1:
                    CommentResult result1 = (CommentResult) msg.obj;
                    Bundle errorMsg3 = msg.getData();
                    if (result1 != null) {
                        if (errorMsg3.getInt("code") == 0 || "" + errorMsg3.getInt("code") == null) {
                            Comment bean = result1.getCommentInfo();
                            // The new comment goes to the existing adapter instead of triggering a
                            // reload. It relies on case 0 having set adapter.
                            adapter.refreshComment(bean);
                        } else {
                            if (errorMsg3.getInt("code") == -1) {
                                PublicStatics.JumpForResult(con, LoginActivity.class, 5, bundle);
                                spImp.setIs_login(false);
                                spImp.setData(Constant.KeyValue);
                            } else {
                                // For any code other than -1, the server's message is shown as a
                                // toast.
                                ToastUtil.showToast(errorMsg3.getString("errors"));
                            }
                        }
                    }
                    customProDialog.dismiss();
                    break;
                case 2:
                    LikeResult result = (LikeResult) msg.obj;
                    Bundle errorMsg2 = msg.getData();
                    if (result != null) {
                        if (errorMsg2.getInt("code") == 0 || "" + errorMsg2.getInt("code") == null) {
                            // The new like count and like state go to the adapter as they are. No
                            // row id is passed with them.
                            String zanNum = result.getNum();
                            String isLike = result.getIsLike();
                            adapter.refreshCur(zanNum, isLike);
                        } else {
                            if (errorMsg2.getInt("code") == -1) {
                                PublicStatics.JumpForResult(con, LoginActivity.class, 5, bundle);
                                spImp.setIs_login(false);
                                spImp.setData(Constant.KeyValue);
                            }
                        }
                    }
                    // No progress dialog was shown for a like, so none is dismissed here.
                    break;
                case 10://评论的查看全部
                    // Cases 10 and 11 both open the same all-comments screen with request code 30
                    // and pass the row as a Serializable.
                    bundle.putSerializable("ClockTaskDayInfo",(ClockTaskDayInfo)msg.obj);
                    PublicStatics.JumpForResult(con, DakaAllCommentActivity.class, 30, bundle);
                    break;
                case 11://子评论的查看全部
                    bundle.putSerializable("ClockTaskDayInfo",(ClockTaskDayInfo)msg.obj);
                    PublicStatics.JumpForResult(con, DakaAllCommentActivity.class, 30, bundle);
                    break;
                case 12://评论打卡
                    // Stores the row id first, because apiCommentClockTaskDayInfoPost reads dakaId
                    // only later, when the user sends.
                    dakaId=((ClockTaskDayInfo)msg.obj).getId();
                    showCommentInputDialog("评论...");
                    break;
                case 13://打卡的点赞
                    apiLikeClockTaskDayInfoPost(((ClockTaskDayInfo)msg.obj).getId());
                    break;
                case -1://没有网
                    // Any request that threw ends here. It shows the no-network text and dismisses
                    // the progress dialog.
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * tv_right is also wired to this method but has no case, and initData clears its text, so a
     * tap on it does nothing.
     */
    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Pull-to-refresh is attached only for a logged-in user, and a new handler is set on each
     * start.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (spImp.getIs_login()) {
            setRefreshHandler();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the front, including after the join,
        // all-comments or login screens return, so changes made there show here.
        apiGetClockTaskDayInfoListPost();
    }

    public void setRefreshHandler(){
        ptrFramelayout.setLastUpdateTimeRelateObject(this);
        ptrFramelayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // 加载数据操作
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apiGetClockTaskDayInfoListPost();
                        frame.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }
}
