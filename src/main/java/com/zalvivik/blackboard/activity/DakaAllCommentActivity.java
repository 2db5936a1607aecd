/*
 * Shows one ClockTaskDayInfo entry passed in through the intent (author, time, text, like count
 * and state, image grid) with that entry's comment list below it, plus controls to like the entry
 * and to post a comment. initData fills the header from the intent object and starts the first
 * list load. The list, like and comment requests each run on a background thread and report to the
 * single handler, keyed by msg.what: 0 for the list, 1 for a posted comment, 2 for a like, and -1
 * for a failed request. A successful comment post triggers another list load, and once onStart
 * finds the user logged in, a pull-down refresh does the same. spImp, customProDialog,
 * errorDialog, myNet, bundle and resource are used here but declared in BaseActivity.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gui.ninegrideview.LGNineGrideView;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.adapter.DakaCommentListAdapter;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.fragment.CommentDialogFragment;
import com.zalvivik.blackboard.photoview.ViewPagerActivity;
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
import io.swagger.client.model.ClockTaskDayInfo;
import io.swagger.client.model.Comment;
import io.swagger.client.model.CommentList;
import io.swagger.client.model.CommentResult;
import io.swagger.client.model.ImgResult;
import io.swagger.client.model.LikeResult;

import java.util.ArrayList;
import java.util.List;

public class DakaAllCommentActivity extends BaseActivity implements CommentDialogFragment.CommentDialogSendListener {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.dakacomment_authorcimg)
    CircleImageView authorcimg;
    @BindView(R.id.dakacomment_authorname)
    TextView authorname;
    @BindView(R.id.dakacomment_time)
    TextView time;
    @BindView(R.id.dakacomment_ninegirdview)
    LGNineGrideView ninegirdview;
    @BindView(R.id.dakacomment_content)
    TextView content;
    @BindView(R.id.dakacomment_zanNum)
    TextView zanNum;
    @BindView(R.id.dakacomment_ll_zan)
    LinearLayout LlZan;
    @BindView(R.id.dakacomment_ll_comment)
    LinearLayout LlComment;
    @BindView(R.id.dakacomment_elv)
    EListView elv;
    @BindView(R.id.dakacomment_zanimg)
    ImageView zanimg;
    @BindView(R.id.store_house_ptr_frame)
    PtrClassicFrameLayout ptrFramelayout;
    /**
     * Alias of this activity, used as the Context inside the anonymous classes below; it is set at
     * the start of initData and is null before that.
     */
    private DakaAllCommentActivity con;
    /** The like and the comment post each run on their own thread; the list loads on myNet. */
    Thread likeNet, commentNet;

    /**
     * The entry this screen shows, read from the intent in initData; the header and every request
     * read it, so nothing that touches it may run before initData.
     */
    ClockTaskDayInfo bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dakacomment_info;
    }


    @Override
    protected void initData() {
        con = this;
        commonTitle.setText("打卡成果");
        tvRight.setText("");

        // The caller must put a ClockTaskDayInfo under the key "ClockTaskDayInfo";
        // getSerializableExtra returns null otherwise and the header lines below would throw.
        bean = (ClockTaskDayInfo) getIntent().getSerializableExtra("ClockTaskDayInfo");

        // Placeholder and error both use the default head image, so a missing or failing avatar
        // URL still shows it.
        RequestOptions ro = new RequestOptions()
                .placeholder(R.mipmap.headimg)
                .error(R.mipmap.headimg);
        Glide.with(con).load(bean.getAuthorImg())
                .apply(ro)
                .into(authorcimg);
        authorname.setText(bean.getAuthorName());
        time.setText(bean.getTime());
        content.setText(bean.getContent());
        zanNum.setText(bean.getLikeNum());

        // The like state arrives as text, and only the exact string "true" selects the filled
        // icon; any other value, e.g. "TRUE" or "1", shows the empty one.
        if (bean.getIsLike().equals("true")) {
            zanimg.setBackgroundResource(R.drawable.zan_daka_yes);
        } else {
            zanimg.setBackgroundResource(R.drawable.zan_daka_no);
        }

         /*设置图片*/
        final ArrayList<String> lists = new ArrayList<String>();
        ArrayList<String> lists_thumb = new ArrayList<String>();
        final List<ImgResult> imgs = bean.getImgs();
        // Full-size and thumbnail URLs are filled in the same loop, so index i is the same image
        // in both lists; the grid shows thumbnails and a tap passes its position into the
        // full-size list. Example: with three images, tapping the second opens ViewPagerActivity
        // at position 1 with all three full URLs. With no images the grid gets neither URLs nor a
        // click listener.
        if (imgs.size() > 0) {
            for (int j = 0; j < imgs.size(); j++) {
                lists.add(imgs.get(j).getImg());
                lists_thumb.add(imgs.get(j).getImgThumb());
            }
            ninegirdview.setUrls(lists_thumb);
            ninegirdview.setOnItemClickListener(new LGNineGrideView.OnItemClickListener() {
                @Override
                public void onClickItem(int position, View v) {
                    final Intent intent = new Intent(con, ViewPagerActivity.class);
                    intent.putExtra("position", position);
                    intent.putStringArrayListExtra("imageUrls", lists);
                    startActivity(intent);
                }
            });
        }
        // First load of the comment list; it shows the progress dialog, which the handler
        // dismisses once the result or failure arrives.
        apiGetClockTaskDayInfoCommentListPost();
    }

    /**
     * Like sends the entry id, comment opens the input dialog, and back finishes the screen.
     */
    @OnClick({R.id.ll_back,R.id.tv_right, R.id.dakacomment_ll_zan, R.id.dakacomment_ll_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.dakacomment_ll_zan:
                apiLikeClockTaskDayInfoPost(bean.getId());
                break;
            case R.id.dakacomment_ll_comment:
                showCommentInputDialog("评论...");
                break;
            case R.id.ll_back:
                DakaAllCommentActivity.this.finish();
                break;
        }
    }

    //评论返回内容
    @Override
    public void sendComment(CommentDialogFragment dialog, String content) {
        apiCommentClockTaskDayInfoPost(content);
    }

    /**
     * toUser is the hint text handed to the dialog, and null or empty falls back to a fixed reply
     * label. Any dialog already under the tag is removed in the same transaction that shows the
     * new one, so a second tap replaces the earlier dialog instead of stacking another.
     */
    private void showCommentInputDialog(String toUser) {
        if (TextUtils.isEmpty(toUser)) {
            toUser = "回复楼主";
        }
        // 弹起输入框
        FragmentTransaction mFragTransaction = getFragmentManager()
                .beginTransaction();
        Fragment fragment = getFragmentManager().findFragmentByTag("InputDialogFragment");
        if (fragment != null) {
            mFragTransaction.remove(fragment);
        }
        CommentDialogFragment mDialogFragment = CommentDialogFragment
                .newInstance(toUser);
        mDialogFragment.show(mFragTransaction, "InputDialogFragment");
    }

    /**
     * Built on the main thread with the no-argument constructor, so it is bound to the main Looper
     * and handleMessage runs on the UI thread; the worker threads change views only through it.
     * The comment adapter is also given this handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    CommentList msgres = (CommentList) msg.obj;
                    Bundle errorMsg = msg.getData();
                    // Code 0 builds a new adapter from the returned list, but an empty list leaves
                    // the previous adapter in place; e.g. a reload that returns 0 comments keeps
                    // showing the old ones. Code -1 opens LoginActivity with request code 5 and
                    // clears the stored login state; any other code shows errorDialog.
                    if (msgres != null)
                        if (errorMsg.getInt("code") == 0 || ("" + errorMsg.getInt("code")) == null) {
                            List<Comment> commentList = msgres.getResult();
                            if (commentList.size() > 0) {
                                DakaCommentListAdapter adapter = new DakaCommentListAdapter(con, handler, commentList);
                                elv.setAdapter(adapter);
                            }
                        } else if (errorMsg.getInt("code") == -1) {
                            PublicStatics.JumpForResult(con, LoginActivity.class, 5, bundle);
                            spImp.setIs_login(false);
                            spImp.setData(Constant.KeyValue);
                        } else {
                            errorDialog.show();
                            errorDialog.getSure_textview().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    errorDialog.dismiss();
                                }
                            });
                            // Only the first back press (repeat count 0) closes the error dialog
                            // and finishes the activity; returning false lets the key event
                            // continue to default handling.
                            errorDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                                        errorDialog.dismiss();
                                        DakaAllCommentActivity.this.finish();
                                    }
                                    return false;
                                }
                            });
                        }
                    // Runs after every branch, including a null result, and pairs with the show in
                    // apiGetClockTaskDayInfoCommentListPost.
                    customProDialog.dismiss();
                    break;
                case 1:
                    // Comment post result: success reloads the list, -1 sends the user to login as
                    // in case 0, and any other code shows the server's error text as a toast.
                    Bundle errorMsg3 = msg.getData();
                    if (errorMsg3.getInt("code") == 0 || ("" + errorMsg3.getInt("code")) == null) {
                        apiGetClockTaskDayInfoCommentListPost();
                    } else if (errorMsg3.getInt("code") == -1) {
                        PublicStatics.JumpForResult(con, LoginActivity.class, 5, bundle);
                        spImp.setIs_login(false);
                        spImp.setData(Constant.KeyValue);
                    } else {
                        ToastUtil.showToast(errorMsg3.getString("errors"));
                    }
                    customProDialog.dismiss();
                    break;
                case 2:
                    // The like reply carries the new count and state, so the view takes both from
                    // the server instead of toggling locally. Codes other than 0 and -1 leave the
                    // view unchanged; no progress dialog is dismissed because the like request
                    // never shows one.
                    LikeResult result = (LikeResult) msg.obj;
                    Bundle errorMsg2 = msg.getData();
                    if (result != null) {
                        if (errorMsg2.getInt("code") == 0 || ("" + errorMsg2.getInt("code")) == null) {
                            String isLike = result.getIsLike();
                            zanNum.setText(result.getNum());
                            if (isLike.equals("true")) {
                                zanimg.setBackgroundResource(R.drawable.zan_daka_yes);
                            } else {
                                zanimg.setBackgroundResource(R.drawable.zan_daka_no);
                            }
                        } else if (errorMsg2.getInt("code") == -1) {
                            PublicStatics.JumpForResult(con, LoginActivity.class, 5, bundle);
                            spImp.setIs_login(false);
                            spImp.setData(Constant.KeyValue);
                        }
                    }
                    break;
                // Sent from the catch block of whichever request failed, so every failure gives
                // the same no-network toast.
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
            }
        }
    };


    /**
     * Sends the value from spImp.getData(), bean's id, 0 and Constant.MaxNum. The progress dialog
     * is shown before the thread check, so when a load is dropped, the reply of the load still
     * running dismisses it.
     */
    private void apiGetClockTaskDayInfoCommentListPost() {//获取打卡消息的评论内容列表
        customProDialog.show();
        // A load made while another load is still running is dropped, not queued.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    CommentList results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // Any exception here, including a response whose error object is null,
                        // goes to the catch and becomes what = -1; the code and message go into
                        // the bundle only on this path.
                        results = api.apiGetClockTaskDayInfoCommentListPost(spImp.getData(), bean.getId(), 0, Constant.MaxNum);
                        Log.e("打卡消息的评论内容列表--", results.toString());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        msg = new Message();
                        msg.what = -1;
                        handler.sendMessage(msg);
                        e.printStackTrace();
                        return;
                    }
                    // On success the result message is sent with what = 0. The handler reads the
                    // code from the data bundle and the list from obj.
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
     * Posts commentWords against bean's id. As with the list, the dialog is shown before the
     * guard, so a post dropped because an earlier one is still running relies on that earlier
     * reply to dismiss it.
     */
    private void apiCommentClockTaskDayInfoPost(final String commentWords) {//打卡消息详情——对打卡进行评论
        customProDialog.show();
        if (commentNet == null || !commentNet.isAlive()) {
            commentNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    CommentResult results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        results = api.apiCommentClockTaskDayInfoPost(spImp.getData(), bean.getId(), commentWords);
                        Log.e("打卡结果", results.toString());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        msg = new Message();
                        msg.what = -1;
                        handler.sendMessage(msg);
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
            commentNet.start();
        }
    }


    /**
     * A tap while the previous like request is still running is dropped. No progress dialog is
     * shown, which matches case 2, which dismisses none.
     */
    private void apiLikeClockTaskDayInfoPost(final String id) { //打卡详情点赞打卡
        if (likeNet == null || !likeNet.isAlive()) {
            likeNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    LikeResult results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        results = api.apiLikeClockTaskDayInfoPost(spImp.getData(), id);
                        Log.e("打卡详情点赞打卡--", results.toString());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        msg = new Message();
                        msg.what = -1;
                        handler.sendMessage(msg);
                        e.printStackTrace();
                        return;
                    }
                    msg = handler.obtainMessage();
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
     * The pull-to-refresh handler is installed only when spImp reports a logged-in user; each
     * onStart sets it again, replacing the previous one.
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
    }

    /**
     * Ties the header's last-update time to this activity. A pull waits 1000 ms, starts a list
     * load and calls refreshComplete at once, so the header closes before the new list arrives
     * through case 0. checkCanDoRefresh allows a pull only when the content cannot scroll further
     * up.
     */
    public void setRefreshHandler() {
        ptrFramelayout.setLastUpdateTimeRelateObject(this);
        ptrFramelayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apiGetClockTaskDayInfoCommentListPost();
                        frame.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }
}
