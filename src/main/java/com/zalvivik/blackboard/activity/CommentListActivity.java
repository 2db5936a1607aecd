/*
 * Shows the comments on one message in a pull-to-refresh list and lets the user reply to, or
 * delete, comments and replies. Each server call runs on a background thread held in myNet, which
 * starts only when no earlier one is alive. The thread reports back through the handler with a
 * message code plus a bundle holding the server's code and error text. Codes 8, 11 and 12 come
 * from outside the network threads; the menu they open stores the chosen ids and type in fields,
 * and the reply and delete requests read those fields later. A successful reply or delete reloads
 * the list from the first page.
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.adapter.CommentListAdapter;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.fragment.CommentDialogFragment;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;
import com.turing.pulltorefresh.PullToRefreshBase;
import com.turing.pulltorefresh.PullToRefreshListView;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;
import io.swagger.client.model.Comment;
import io.swagger.client.model.CommentCountResult;
import io.swagger.client.model.CommentList;
import io.swagger.client.model.CommentReply;

import java.util.List;

public class CommentListActivity extends BaseActivity implements CommentDialogFragment.CommentDialogSendListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.value_listview)
    PullToRefreshListView prLv;
    @BindView(R.id.img_nodata)
    ImageView imgNodata;
    /**
     * Id of the message whose comments are listed, read once from the intent extra "messageid" and
     * sent with every page request.
     */
    private String msgId;
    /**
     * Set by both the comment menu and the reply menu; for a reply it holds the id of the comment
     * the reply belongs to. Both kinds of reply request send it as their first id.
     */
    private String commentId;
    /**
     * Set only by the reply menu (code 12), and read only for a reply to a reply or a reply
     * deletion.
     */
    private String replyId;

    /**
     * The list that the handler fills and pages; the offset for a further page is its size.
     */
    private List<Comment> commentList;
    private CommentListAdapter commentListAdapter;
    /**
     * Offset of the next page request; the request thread reads this field when it calls the API,
     * not when the thread is created.
     */
    private Integer startIndex;
    /**
     * True while the running load should replace the list, false when it should append to it.
     */
    private boolean reset;
    /**
     * Holds 11 or 12, the kind of menu opened last, so a sent reply goes either to a comment or to
     * a reply.
     */
    private int type;

    /**
     * Message codes: -1 is a failed request, 0 is a list page, 1 is a reply result, 4 is a
     * delete result, 8 opens a reply list, 11 is a comment menu and 12 is a reply menu. The
     * network threads here never send 8, 11 or 12; the handler is passed to CommentListAdapter.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // When the list request throws, its thread sends this -1 and then a 0 with a null
                // result. The 0 branch then changes no list and only ends the refresh and dismisses
                // the progress dialog. A failed reply or delete sends only this -1.
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
                case 0:
                    //评论列表
                    CommentList sumres = (CommentList) msg.obj;
                    Bundle sumMsg = msg.getData();
                    if (sumres == null) {

                    } else if (sumMsg.getInt("code") == 0 || "" + sumMsg.getInt("code") == null) {
                        List<Comment> newList = sumres.getResult();
                        if (newList == null) {

                        } else if (commentListAdapter == null) {
                            commentList = newList;
                            if (commentList.size() > 0) {
                                prLv.setVisibility(View.VISIBLE);
                                imgNodata.setVisibility(View.GONE);
                                commentListAdapter = new CommentListAdapter(CommentListActivity.this, handler, commentList);
                                prLv.setAdapter(commentListAdapter);
                                commentListAdapter.notifyDataSetChanged();
                            } else {
                                prLv.setVisibility(View.GONE);
                                imgNodata.setVisibility(View.VISIBLE);
                            }
                        } else if (reset) {
                            // The adapter keeps its own copy, so the rows shown change only when
                            // it is rebuilt over the refilled list one second later.
                            commentList.clear();
                            commentList.addAll(newList);
                            prLv.postDelayed(new Runnable() {
                                public void run() {
                                    commentListAdapter = new CommentListAdapter(CommentListActivity.this, handler, commentList);
                                    prLv.setAdapter(commentListAdapter);
                                    commentListAdapter.notifyDataSetChanged();
                                    prLv.onRefreshComplete();
                                }
                            }, 1000);
                        } else {
                            // Appended page: the activity's list and adapter.save both receive the
                            // new rows, so the next offset moves on by the page's size.
                            commentList.addAll(newList);
                            commentListAdapter.save(newList);
                            // An empty page means no further rows; the list stays as it was and
                            // only the toast appears.
                            if (newList.size() <= 0)
                                ToastUtil.showToast(getResources().getString(R.string.nomoredata));
                        }
                    } else {
                        // Server code -1 logs the user out. The login flag is cleared, the stored
                        // value sent as the first argument of every request becomes
                        // Constant.KeyValue, and LoginActivity opens with request code 5.
                        if (sumMsg.getInt("code") == -1) {
                            spImp.setIs_login(false);
                            spImp.setData(Constant.KeyValue);
                            PublicStatics.JumpForResult(CommentListActivity.this, LoginActivity.class, 5, bundle);
                        } else {
                            ToastUtil.showToast(sumMsg.getString("errors"));
                        }
                    }
                    // Every outcome, failed or skipped too, ends a pull-to-refresh.
                    prLv.onRefreshComplete();
                    customProDialog.dismiss();
                    break;
                case 1:
                    //回复
                    Bundle replyMsg = msg.getData();
                    if (replyMsg.getInt("code") == 0 || "" + replyMsg.getInt("code") == null) {
                        ToastUtil.showToast("成功");
                        // The thread that sent this is done, though it may still be alive.
                        myNet = null;
                        // Reloads from offset 0 so the new reply appears in the list.
                        apiGetMessageCommentListPost(true);
                    } else {
                        ToastUtil.showToast(replyMsg.getString("errors"));
                    }
                    customProDialog.dismiss();
                    break;
                case 4:
                    //删除评论
                    CommentCountResult commentCount = (CommentCountResult) msg.obj;
                    Bundle deleteResult = msg.getData();
                    // A null result skips both toasts and only dismisses the dialog. A delete that
                    // throws never reaches this case, because its thread returns after sending -1.
                    if (commentCount == null) {

                    } else if (deleteResult.getInt("code") == 0 || "" + deleteResult.getInt("code") == null) {
                        ToastUtil.showToast("删除成功");
                        myNet = null;
                        apiGetMessageCommentListPost(true);
                    } else {
                        ToastUtil.showToast(deleteResult.getString("errors"));
                    }
                    customProDialog.dismiss();
                    break;
                case 8:
                    //查看回复列表
                    Comment itemcomment = (Comment) msg.obj;
                    Log.e("-commentid--", itemcomment.getId());
                    // The bundle carries the tapped comment's id to ReplyListActivity, which opens
                    // with request code 40.
                    bundle.putString("commentId", itemcomment.getId());
                    PublicStatics.JumpForResult(CommentListActivity.this, ReplyListActivity.class, 40, bundle);
                    break;
                case 11:
                    //评论的弹出框
                    Comment comment = (Comment) msg.obj;
                    final String commentUser=comment.getAuthorName();
                    // Kept in a field because the delete listener and the later reply request read
                    // it when they run, after this case has returned.
                    commentId = comment.getId();
                    final String canDelete=comment.getCanDelete();
                    Log.e("commentId-commentUser--", commentId+"...."+commentUser);
                    // Marks the menu as a comment menu, so a reply sent from it targets the
                    // comment itself.
                    type = 11;
                    choseDialog.show();

                    //判断是不是自己的评论，只能删除自己的评论
                    if (canDelete.equals("true"))
                    {
                        choseDialog.getTv_delete().setVisibility(View.VISIBLE);
                        choseDialog.getTv_delete().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                choseDialog.dismiss();
                                apiDeleteCommentMessagePost("comment",commentId);

                            }
                        });

                    }else
                    {
                        choseDialog.getTv_delete().setVisibility(View.GONE);
                    }

                    // Listeners are set again each time the menu opens, so they act on the row
                    // tapped last.
                    choseDialog.getTv_comment().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            choseDialog.dismiss();
                            // The hint names the comment's author; the typed text comes back
                            // through sendComment.
                            showCommentInputDialog("回复：@" + commentUser);
                        }
                    });
                    choseDialog.getTv_cancel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            choseDialog.dismiss();
                        }
                    });
                    break;
                case 12:
                    //回复的弹出框
                    CommentReply reply = (CommentReply) msg.obj;
                    final String replyUser=reply.getAuthorName();
                    // A reply keeps its parent comment's id in commentId and its own id in
                    // replyId, and a reply to it sends both.
                    commentId = reply.getCommentId();
                    replyId = reply.getId();
                    final String replyCanDelete=reply.getCanDelete();
                    Log.e("replyId-replyUser--", replyId+"...."+replyUser);
                    type = 12;
                    choseDialog.show();
                    //判断是不是自己的评论，只能删除自己的评论
                    if (replyCanDelete.equals("true"))
                    {
                        choseDialog.getTv_delete().setVisibility(View.VISIBLE);
                        choseDialog.getTv_delete().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                choseDialog.dismiss();
                                // The "reply" string makes the delete thread call the reply
                                // endpoint instead of the comment one.
                                apiDeleteCommentMessagePost("reply",replyId);

                            }
                        });

                    }else
                    {
                        choseDialog.getTv_delete().setVisibility(View.GONE);
                    }

                    choseDialog.getTv_comment().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            choseDialog.dismiss();
                            showCommentInputDialog("回复：@" + replyUser);
                        }
                    });
                    choseDialog.getTv_cancel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            choseDialog.dismiss();
                        }
                    });
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initData() {

        msgId = getIntent().getStringExtra("messageid");
        commonTitle.setText("评论列表");
        prLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull replaces the whole list, so reset is set before the request computes
                // offset 0.
                reset = true;
                apiGetMessageCommentListPost(reset);
            }
        });
        prLv.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            public void onLastItemVisible() {
                // No page is requested while the progress dialog is showing, and reset stays as
                // the running load set it, so a refresh still replaces the list.
                if (!customProDialog.isShowing()) {
                    reset = false;
                    apiGetMessageCommentListPost(reset);
                }
            }
        });
        // Requests the first page. onResume requests the same page, and if its call comes while
        // this thread is alive, it starts nothing new.
        apiGetMessageCommentListPost(true);
    }


    /**
     * Shows the loading dialog, records whether this load replaces or appends, and sets the offset
     * to 0 for a refresh or to the number of comments held otherwise; with 20 held, the next page
     * starts at 20. A thread starts only when myNet is null or finished. Otherwise no new request
     * is made, and the running thread's result dismisses the dialog.
     */
    private void apiGetMessageCommentListPost(boolean reset) {
        customProDialog.showProDialog("正在加载");
        this.reset = reset;
        startIndex = reset ? 0 : commentList.size();

        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    CommentList result = null;
                    handler.obtainMessage();
                    Bundle d = new Bundle();
                    DefaultApi apiInstance = new DefaultApi();

                    try {
                        // Asks for Constant.pageNum comments of message msgId, starting at
                        // startIndex.
                        result = apiInstance.apiGetMessageCommentListPost(spImp.getData(), msgId, startIndex, Constant.pageNum);
                        Log.e("评论列表--", result.toString());
                        // The server's code and text go into the bundle whatever they are; the
                        // handler decides success by the code.
                        String errors = result.getError().getMsg();
                        Integer code = result.getError().getCode();
                        d.putString("errors", errors);
                        d.putInt("code", code);
                    } catch (Exception e) {
                        Message msg = new Message();
                        msg.what = -1;
                        handler.sendMessage(msg);
                        e.printStackTrace();
                    }

                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = result;
                    msg.setData(d);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    /**
     * Deletes a comment or a reply by id on a background thread and reports code 4. The string
     * "comment" or "reply" picks the endpoint. When the call throws, only -1 is sent.
     */
    private void apiDeleteCommentMessagePost(final String type,final String deleteId) {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    CommentCountResult result = null;
                    handler.obtainMessage();
                    Bundle d = new Bundle();
                    DefaultApi apiInstance = new DefaultApi();

                    try {
                        if (type.equals("comment")) {
                            result = apiInstance.apiDeleteCommentMessagePost(spImp.getData(), deleteId);
                        }
                        else if (type.equals("reply"))
                        {
                            result = apiInstance.apiDeleteReplyCommentPost(spImp.getData(), deleteId);
                        }
                        Log.e("replydeleteResult-", result.toString());
                        String errors = result.getError().getMsg();
                        Integer code = result.getError().getCode();
                        d.putString("errors", errors);
                        d.putInt("code", code);
                    } catch (Exception e) {
                        Message msg = new Message();
                        msg.what = -1;
                        handler.sendMessage(msg);
                        e.printStackTrace();
                        return;
                    }

                    Message msg = handler.obtainMessage();
                    msg.what = 4;
                    msg.obj = result;
                    msg.setData(d);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen reloads from offset 0, so the list matches the server again
        // after other screens close.
        reset = true;
        apiGetMessageCommentListPost(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }


    @Override
    public void sendComment(CommentDialogFragment inputFragment, String msg) {
        Log.d("我输入的文字是", msg);
        apiCommentMessagePost(msg, type);
    }


    /**
     * Posts a reply on a background thread and reports code 1, or only -1 when the call throws.
     * The type parameter hides the field, so the request uses the value passed at call time. For
     * comment C it sends (C, C, text); for reply R under comment C it sends (C, R, text).
     */
    private void apiCommentMessagePost(final String commentWords, final int type) {
        customProDialog.show();
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiError result = null;
                    handler.obtainMessage();
                    Bundle d = new Bundle();
                    DefaultApi apiInstance = new DefaultApi();

                    try {
                        if (type == 11) {
                            Log.e("第一条回复参数", "commentId--" + commentId+ "commentWords--" + commentWords);
                            result = apiInstance.apiReplyCommentPost(spImp.getData(), commentId,commentId, commentWords);

                        } else if (type == 12) {
                            Log.e("回复的回复参数", "commentId--" + commentId+"replyId--"+replyId);
                            result = apiInstance.apiReplyCommentPost(spImp.getData(), commentId,replyId, commentWords);
                        }
                        Log.e("commentlistResult", "回复result"+ result.toString());
                        // Here the ApiError result holds the code and text itself, while the list
                        // and delete results carry them inside getError.
                        String errors = result.getMsg();
                        Integer code = result.getCode();
                        d.putString("errors", errors);
                        d.putInt("code", code);
                    } catch (Exception e) {
                        Message msg = new Message();
                        msg.what = -1;
                        handler.sendMessage(msg);
                        e.printStackTrace();
                        return;
                    }
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = result;
                    msg.setData(d);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    /**
     * Opens the reply input dialog with the given hint, or with a default hint when the given one
     * is null or empty.
     */
    private void showCommentInputDialog(String hint) {
        if (TextUtils.isEmpty(hint)) {
            hint = "评论...";
        }
        FragmentTransaction mFragTransaction = getFragmentManager().beginTransaction();
        Fragment fragment = getFragmentManager().findFragmentByTag("InputDialogFragment");
        // An input dialog still held under the same tag is removed in the same transaction, so the
        // new one takes its place.
        if (fragment != null) {
            mFragTransaction.remove(fragment);
        }
        CommentDialogFragment inputDialogFragment = CommentDialogFragment.newInstance(hint);
        inputDialogFragment.show(mFragTransaction, "InputDialogFragment");
    }
}
