/*
 * Shows one comment with its replies and lets the user reply to the comment, reply to a reply, or
 * delete a reply. Each server call runs on a new thread stored in the inherited myNet field. A new
 * thread starts only when no earlier myNet thread is alive; otherwise the call just shows the
 * progress dialog. Threads report back through handler with a message code: -1 for a network
 * exception, 0 for the loaded detail, 1 for a posted reply and 4 for a deletion, while 2 carries a
 * tapped CommentReply. A successful post or delete clears myNet and reloads the detail, which also
 * refreshes id, the target of later replies.
 */
package com.zalvivik.blackboard.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.adapter.ReplyListAdapter;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.fragment.CommentDialogFragment;
import com.zalvivik.blackboard.util.ToastUtil;
import com.zalvivik.blackboard.view.CircleImageView;
import com.zalvivik.blackboard.view.EListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;
import io.swagger.client.model.Comment;
import io.swagger.client.model.CommentCountResult;
import io.swagger.client.model.CommentReply;
import io.swagger.client.model.CommentResult;

import java.util.List;

/**
 * Implements CommentDialogFragment.CommentDialogSendListener so the input dialog hands its text
 * back through sendComment.
 */
public class ReplyListActivity extends BaseActivity implements CommentDialogFragment.CommentDialogSendListener {

    /**
     * Reply count as text, set in case 0 and shown in the title.
     */
    private String replySize;
    /**
     * This screen, set in initData, used as the Context inside the anonymous classes below.
     */
    private ReplyListActivity activity;
    /**
     * Id of the reply tapped last (case 2); it is the parent for type 1 replies and the target of
     * the delete option.
     */
    private String replyId;
    /**
     * Id of the loaded comment, set only in case 0; it stays null until the first detail load
     * succeeds, and every reply posts against it.
     */
    private String id;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.reply_authcimg)
    CircleImageView replyAuthcimg;
    @BindView(R.id.reply_authname)
    TextView replyAuthname;
    @BindView(R.id.tv_replycontent)
    TextView tvReplycontent;
    @BindView(R.id.reply_time)
    TextView replyTime;
    @BindView(R.id.reply_huifu)
    ImageView replyHuifu;
    @BindView(R.id.reply_mlv)
    EListView replyMlv;
    @BindView(R.id.store_house_ptr_frame)
    PtrClassicFrameLayout ptrFramelayout;
    /**
     * Read from the launching intent's "commentId" extra; it is the key for every detail fetch.
     */
    private String commentId;
    /**
     * 0 replies to the comment itself (header reply button), 1 replies to the tapped reply; it is
     * read when sendComment fires.
     */
    private int type;
    /**
     * Holds the comment author's name, not an image; it is the @ target for type 0 replies.
     */
    private String toUserhead;
    /**
     * Bound to the looper of the thread that constructs the activity, the main thread, so every
     * case below may touch views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // A result that comes back after the screen was closed is dropped: Glide throws for a
            // destroyed activity.
            if (isDestroyed()) return;
            switch (msg.what) {
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
                case 0:
                    // obj is null when the request threw; the code and errors pair comes from the
                    // result's nested error object.
                    CommentResult msgres = (CommentResult) msg.obj;
                    Bundle errorMsg = msg.getData();
                    if (msgres != null) {
                        // Any nonzero code shows the server's message instead of the comment; only
                        // code 0 fills the header and the list.
                        if (errorMsg.getInt("code") != 0 && (errorMsg.getInt("code") + "") != null) {
                            ToastUtil.showToast(errorMsg.getString("errors"));
                        } else {
                            Comment comment = msgres.getCommentInfo();
                            id = comment.getId();
                            toUserhead = comment.getAuthorName();
                            // The default head image is shown while loading and also when the load
                            // fails.
                            RequestOptions ro = new RequestOptions().placeholder(R.mipmap.headimg).error(R.mipmap.headimg);
                            Glide.with(activity).load(comment.getAuthorImg()).apply(ro).into(replyAuthcimg);
                            replyAuthname.setText(comment.getAuthorName());
                            tvReplycontent.setText(comment.getContent());
                            replyTime.setText(comment.getTime());
                            List<CommentReply> commentReplies = comment.getReplies();
                            // Example: three replies give "3" and a title of "3条回复".
                            replySize = String.valueOf(commentReplies.size());
                            commonTitle.setText(replySize + "条回复");
                            // The list is filled one second later, after the dialog has been
                            // dismissed; each load builds a new ReplyListAdapter and passes it the
                            // handler.
                            replyMlv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ReplyListAdapter adapter = new ReplyListAdapter(activity, handler, commentReplies);
                                    replyMlv.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }
                            }, 1000);
                        }
                    }
                    // Dismissed on every what 0, including one with a null result.
                    customProDialog.dismiss();
                    break;
                case 1:
                    Bundle replyMsg = msg.getData();
                    // Same rule as case 0: a nonzero code shows the server message, and 0 means
                    // the reply was posted.
                    if (replyMsg.getInt("code") != 0 && (replyMsg.getInt("code") + "") != null) {
                        ToastUtil.showToast(replyMsg.getString("errors"));
                    } else {
                        ToastUtil.showToast("成功");
                        // The thread that sent this is done, though it may still be alive.
                        myNet = null;
                        // With myNet cleared, this reload always starts a new thread, which
                        // refreshes both the list and id.
                        apiGetMessageCommentDetailPost();//获取回复列表

                    }
                    customProDialog.dismiss();
                    break;
                case 2:
                    // Nothing in this class sends what 2; obj must be a CommentReply.
                    CommentReply model = (CommentReply) msg.obj;
                    final String replyUser = model.getAuthorName(); //回复谁
                    replyId = model.getId();//回复ID
                    String canDelete = model.getCanDelete();
                    Log.e("replyId-replyUser--", replyId + "...." + replyUser);
                    // Marks the next sent text as a reply to this reply rather than to the
                    // comment.
                    type = 1;
                    choseDialog.show();
                    // The server sends canDelete as text: only the exact string "true" shows the
                    // delete option, and the value must be non-null.
                    if (canDelete.equals("true")) {
                        choseDialog.getTv_delete().setVisibility(View.VISIBLE);
                        // Listeners are set again on each tap, so a click acts on the reply tapped
                        // last; delete reads replyId when it is clicked.
                        choseDialog.getTv_delete().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choseDialog.dismiss();
                                //删除回复
                                apiDeleteReplyCommentPost(replyId);

                            }
                        });
                    } else {
                        choseDialog.getTv_delete().setVisibility(View.GONE);
                    }
                    // Opening the input from here leaves type at 1, so sendComment posts under
                    // replyId.
                    choseDialog.getTv_comment().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choseDialog.dismiss();
                            showCommentInputDialog("回复：" + "@" + replyUser);
                        }
                    });
                    choseDialog.getTv_cancel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choseDialog.dismiss();
                        }
                    });
                    break;
                // Deletion result. obj is null only if the call returned nothing, because an
                // exception ends the thread after its -1 message.
                case 4:
                    CommentCountResult commentCount = (CommentCountResult) msg.obj;
                    Bundle deleteResult = msg.getData();
                    if (commentCount != null) {
                        if (deleteResult.getInt("code") != 0 && (deleteResult.getInt("code") + "") != null) {
                            ToastUtil.showToast(deleteResult.getString("errors"));
                        } else {
                            ToastUtil.showToast("删除成功");
                            myNet = null;
                            apiGetMessageCommentDetailPost();//获取回复列表
                        }
                    }
                    customProDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_reply_list;
    }

    @Override
    protected void initData() {
        activity = this;
        commentId = getIntent().getStringExtra("commentId");
        // Starts the first load. onResume also calls the loader, and the myNet gate keeps the two
        // calls from running as parallel threads.
        apiGetMessageCommentDetailPost();//获取回复列表
    }

    /**
     * Fetches the comment and its replies for commentId and reports them as what 0.
     */
    private void apiGetMessageCommentDetailPost() {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    CommentResult results = null;
                    Message msg = handler.obtainMessage();// 获取消息
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        results = api.apiGetMessageCommentDetailPost(spImp.getData(), commentId);//评论或者回复ID
                        Log.e("回复列表--", results.toString());
                        // getError() is read without a check; a null result or a null error object
                        // lands in the catch.
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                    }
                    // Also reached after an exception, with results still null; case 0 then skips
                    // the display and only dismisses the dialog.
                    msg = handler.obtainMessage();// 获取消息
                    msg.what = 0;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    @OnClick({R.id.ll_back, R.id.reply_huifu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reply_huifu:
                // Type 0 means the reply targets the comment itself; toUserhead is null until the
                // first load finishes.
                type = 0;

                showCommentInputDialog("回复：" + "@" + toUserhead);
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void sendComment(CommentDialogFragment dialog, String message) {
        Log.e("我输入的文字是", message);
        // Uses whatever type the last opener set: 0 from the header button, 1 from a tapped reply.
        apiReplyCommentPost(message, type);

    }

    /**
     * Opens the text input dialog with toUser as its prompt.
     */
    private void showCommentInputDialog(String toUser) {
        if (TextUtils.isEmpty(toUser)) {
            toUser = "评论...";
        }
        // The remove and the new show share one transaction, so after the commit at most one
        // dialog with this tag exists.
        FragmentTransaction mFragTransaction = getFragmentManager().beginTransaction();
        Fragment fragment = getFragmentManager().findFragmentByTag("InputDialogFragment");
        if (fragment != null) {
            //为了不重复显示dialog，在显示对话框之前移除正在显示的对话框
            mFragTransaction.remove(fragment);
        }
        CommentDialogFragment commentInputDialogFragment = CommentDialogFragment.newInstance(toUser);
        commentInputDialogFragment.show(mFragTransaction, "InputDialogFragment");

    }

    /**
     * Posts replyWords under the comment id and reports the outcome as what 1.
     */
    private void apiReplyCommentPost(final String replyWords, final int type) {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiError results = null;
                    Message msg = handler.obtainMessage();// 获取消息
                    Bundle data = new Bundle();

                    DefaultApi api = new DefaultApi();
                    try {
                        // Example: for comment "c1" and tapped reply "r7", type 0 sends (c1, c1,
                        // text) and type 1 sends (c1, r7, text).
                        if (type == 0) {
                            results = api.apiReplyCommentPost(spImp.getData(), id, id, replyWords);
                        } else {
                            results = api.apiReplyCommentPost(spImp.getData(), id, replyId, replyWords);
                        }
                        Log.e("replyResult-", results.toString());

                        String errors = results.getMsg();
                        Integer code = results.getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                        e.printStackTrace();
                        // Ends the thread so the user sees only the -1 toast; case 1 is never sent
                        // with a null result.
                        return;
                    }

                    msg = handler.obtainMessage();// 获取消息
                    msg.what = 1;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }


    }

    /**
     * Deletes the reply with replyCommentId and reports the outcome as what 4.
     */
    private void apiDeleteReplyCommentPost(final String replyCommentId) {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    CommentCountResult results = null;
                    Message msg = handler.obtainMessage();// 获取消息
                    Bundle data = new Bundle();

                    DefaultApi api = new DefaultApi();
                    try {
                        results = api.apiDeleteReplyCommentPost(spImp.getData(), replyCommentId);
                        Log.e("replydeleteResult-", results.toString());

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

                    msg = handler.obtainMessage();// 获取消息
                    msg.what = 4;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }


    }


    @Override
    public void onStart() {
        super.onStart();
        // The refresh handler is installed at every start, and each call replaces the previous
        // one.
        setRefreshHandler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the screen resumes; the fetch is skipped while an earlier myNet
        // thread is still running.
        apiGetMessageCommentDetailPost();//获取回复列表
    }

    public void setRefreshHandler() {
        // Keys the header's last-update time to this activity.
        ptrFramelayout.setLastUpdateTimeRelateObject(this);
        ptrFramelayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // After one second the load starts and the header closes at once, without waiting
                // for the result.
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apiGetMessageCommentDetailPost();//获取回复列表
                        frame.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the content is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }
}
