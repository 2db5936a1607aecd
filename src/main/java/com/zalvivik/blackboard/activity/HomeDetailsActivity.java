/*
 * Shows one class message: its author, time, web content, read-confirm state, comment count and a
 * short comment list, and handles comments, replies, deletes, read confirmation, reporting, calls,
 * chat and sharing. Each server call runs on a new worker thread kept in myNet and posts a Message
 * to handler, which updates the views on the main thread. A request starts only when no earlier
 * myNet thread is still alive. Fields set in one step are read by a later one: type, commentId and
 * replyId feed the comment request, and style feeds the delete/confirm result.
 */
package com.zalvivik.blackboard.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.UserDao;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.easeui.domain.EaseUser;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.adapter.CommentListAdapter;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.fragment.CommentDialogFragment;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;
import com.zalvivik.blackboard.view.CircleImageView;
import com.zalvivik.blackboard.view.EListView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;
import io.swagger.client.model.Comment;
import io.swagger.client.model.CommentCountResult;
import io.swagger.client.model.CommentList;
import io.swagger.client.model.CommentReply;
import io.swagger.client.model.MessageResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页详情页面
 */
public class HomeDetailsActivity extends BaseActivity implements CommentDialogFragment.CommentDialogSendListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.home_tv_status)
    TextView homeTvStatus;
    /**
     * The read-status strip. It is shown when readTips is "true" or "false", and a click on it
     * opens ConfirmGroupActivity.
     */
    @BindView(R.id.home_ll_admin_confirm)
    LinearLayout homeLlTip;
    @BindView(R.id.home_authorcimg)
    CircleImageView homeAuthorcimg;
    @BindView(R.id.home_tv_classname)
    TextView homeTvClassname;
    @BindView(R.id.home_tv_time)
    TextView homeTvTime;
    @BindView(R.id.itemwebview)
    WebView webview;
    @BindView(R.id.home_tv_commentnum)
    TextView homeTvCommentnum;
    @BindView(R.id.home_ll_comment)
    LinearLayout homeLlComment;
    @BindView(R.id.homedetail_elv)
    EListView homedetailElv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.home_img_admin_delete)
    ImageView homeImgAdminDelete;
    /**
     * The manual read-confirm button. It is shown only when readTips is "confirm", and it turns
     * gray and unclickable once the message is confirmed.
     */
    @BindView(R.id.home_btn_member_confirm)
    Button homeBtnConfirm;
    /**
     * The pull-to-refresh container. Its handler is installed in setRefreshHandler, and only for a
     * logged-in user.
     */
    @BindView(R.id.store_house_ptr_frame)
    PtrClassicFrameLayout ptrFramelayout;
    @BindView(R.id.home_img_dianhua)
    ImageView homeImgDianhua;
    @BindView(R.id.home_img_duanxin)
    ImageView homeImgDuanxin;
    @BindView(R.id.msgdetail_ll_share)
    LinearLayout msgdetailLlShare;
    /**
     * The action bar for a message someone else wrote. It is hidden when the detail reports isSelf
     * "true" and shown when it reports "false".
     */
    @BindView(R.id.msgdetail_ll)
    LinearLayout msgdetailLl;
    @BindView(R.id.msgdetail_ll_comment)
    LinearLayout msgdetailLlComment;

    /**
     * The comment count shown in homeTvCommentnum. It is set from the detail, raised by one after
     * a posted comment, and replaced by the server count after a delete.
     */
    private int commentNum;
    /**
     * msgId comes from the "messageid" intent extra. Every request thread reads it, and it never
     * changes afterwards.
     */
    private String shareimg, msgId;
    /**
     * For a reply request this is the second id. Case 11 sets it to the comment's message id, and
     * case 12 sets it to the reply's own id.
     */
    private String replyId;
    /**
     * commentId is the parent comment of a reply or delete. The other three hold the author's chat
     * username, avatar URL and name, filled from the detail for the chat button.
     */
    private String commentId, authorhxname, chatNameUrl, chatNameTitle;
    /**
     * sendComment reads this when the input dialog sends text. It must therefore be set before the
     * dialog opens: 0 by the comment button, 1 by cases 11 and 12.
     */
    private int type;    //0：评论，1：回复
    private HomeDetailsActivity activity;
    /**
     * Records which delete/confirm action is in flight. Case 111 reads it to decide how to react
     * to the server reply.
     */
    private String style;
    /**
     * The readTips value from the last detail. It chooses which confirm view to show and is passed
     * on to ConfirmGroupActivity.
     */
    private String readTips;
    /**
     * phonenumber is the author's phone from the detail. The call button needs it to be non-null
     * and non-empty.
     */
    private String toUserhead, phonenumber;
    /**
     * Compared against the strings "true" and "false". Any other value leaves msgdetailLl as it
     * was.
     */
    private String isSelf;
    /**
     * shareUrl comes from the detail, while shareTitle and shareContent come from intent extras.
     * Sharing needs a non-empty URL and a non-null title and description.
     */
    private String shareUrl, shareTitle, shareContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_details;
    }

    /**
     * The share image with its corners rounded, set once Glide delivers the bitmap. It becomes the
     * share card thumbnail after being drawn on a white background.
     */
    private Bitmap shareLogo;
    private String contentUrl;
    /**
     * Reads the intent extras and sets the title bar. It starts the detail request only after the
     * share image has loaded, so shareLogo is already set when the detail arrives. onResume also
     * requests the detail, so the page still loads if this image never arrives.
     */
    @Override
    protected void initData() {
        activity = HomeDetailsActivity.this;
        msgId = getIntent().getStringExtra("messageid");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareContent = getIntent().getStringExtra("shareContent");
        shareimg = getIntent().getStringExtra("shareimg");
        commonTitle.setText("详情");
        tvRight.setText("举报");
        // Loads the image as a Bitmap, not a Drawable, because makeRoundCorner takes a Bitmap.
        Glide.with(this).asBitmap().load(shareimg).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                shareLogo = PublicStatics.makeRoundCorner(resource);
                Log.i("shareLogo", shareLogo.toString());
                apiGetMessageDetailPost();
            }
        });
        //注册连接监听
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    //环信连接监听
    protected EMConnectionListener connectionListener = new EMConnectionListener() {

        // Session-ending codes set isConflict and leave isConnect unchanged. Any other code marks
        // the link as down.
        @Override
        public void onDisconnected(int error) {
            // These codes are the cases where the account was removed, restricted, had its
            // password changed or logged in elsewhere.
            if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE || error == EMError.SERVER_SERVICE_RESTRICTED || error == EMError.USER_KICKED_BY_CHANGE_PASSWORD || error == EMError.USER_KICKED_BY_OTHER_DEVICE) {
                isConflict = true;
            } else {
                isConnect = false;
            }
        }

        @Override
        public void onConnected() {
            // Only this callback makes isConnect true. It starts false, so the chat button refuses
            // to open until a connect event has been seen.
            isConnect = true;
        }
    };
    /**
     * Read by the chat button to decide between opening ChatActivity and showing the loginagain
     * toast.
     */
    public boolean isConnect;
    protected boolean isConflict;

    //详情
    private void apiGetMessageDetailPost() {
        // Fetches the message detail and posts it as what 0. On success the handler then chains
        // the comment-list request. Callers are initData, onResume and pull-to-refresh, and a call
        // made while myNet is still running starts nothing.
        customProDialog.show();    // 显示进度条
        // This shared-thread guard lets only one request of any kind run at a time. That is why
        // the handler nulls myNet before it chains the next request.
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    MessageResult results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        results = api.apiGetMessageDetailPost(spImp.getData(), msgId);
                        Log.e("首页详情--", results.toString());
                        // The server's error code and message travel in the Bundle, because the
                        // handler checks "code" (0 means success) apart from the result object.
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message errorMessage = new Message();
                        errorMessage.what = -1;
                        handler.sendMessage(errorMessage);
                        e.printStackTrace();
                    }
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
     * Loads the comment list shown on this page and posts it as what 5. It runs after a successful
     * detail, comment or delete, each of which clears myNet first so the guard lets it start.
     */
    private void apiGetMessageCommentListPost() {
        customProDialog.show();    // 显示进度条
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    CommentList results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // Passes msgId with the arguments 0 and 5. The full list opens in
                        // CommentListActivity from home_ll_comment.
                        results = api.apiGetMessageCommentListPost(spImp.getData(), msgId, 0, 5);
                        Log.e("评论列表--", results.toString());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message errorMessage = new Message();
                        errorMessage.what = -1;
                        handler.sendMessage(errorMessage);
                        e.printStackTrace();
                    }
                    msg = handler.obtainMessage();
                    msg.what = 5;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }


    /**
     * Created as a field of the activity, so it is bound to the main thread. The request threads
     * post their results here, and the what value selects the case.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A result that comes back after the page was closed is dropped: Glide throws for a
            // destroyed activity.
            if (isDestroyed()) return;
            switch (msg.what) {
                // Any exception in a request thread ends here as a no-network toast, and the
                // progress dialog is closed.
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
                case 0:     //详情
                    // A null result, which follows an exception, skips straight to dismissing the
                    // progress dialog.
                    MessageResult msgres = (MessageResult) msg.obj;
                    Bundle errorMsg = msg.getData();
                    if (msgres != null) {
                        // A code of 0 means success. The second test compares a freshly built
                        // string to null, so it never holds.
                        if (errorMsg.getInt("code") == 0 || "" + errorMsg.getInt("code") == null) {
                            io.swagger.client.model.Message message = msgres.getMessageInfo();
                            RequestOptions ro = new RequestOptions()
                                    .placeholder(R.mipmap.headimg)
                                    .error(R.mipmap.headimg);
                            // The default head image covers both the loading time and a failed
                            // load of the author avatar.
                            Glide.with(activity).load(message.getAuthorImg()).apply(ro).into(homeAuthorcimg);
                            // These three fields are kept for the chat button, which builds an
                            // EaseUser from them.
                            chatNameTitle = message.getAuthorName();
                            chatNameUrl = message.getAuthorImg();
                            toUserhead = message.getAuthorName();
                            authorhxname = message.getHuanxinUsername();
                            isSelf = message.getIsSelf();
                            if (isSelf.equals("true")) {
                                msgdetailLl.setVisibility(View.GONE);
                            } else if (isSelf.equals("false")) {
                                msgdetailLl.setVisibility(View.VISIBLE);
                            }
                            homeTvClassname.setText(message.getAuthorName() + "(" + message.getClazzName() + ")");
                            homeTvTime.setText(message.getTime());
                            contentUrl = message.getContentUrl();
                            shareUrl = message.getShareUrl();
                            // getCommentNum must be a decimal integer string, because
                            // Integer.parseInt throws on anything else.
                            commentNum = Integer.parseInt(message.getCommentNum());
                            // The message body is a web page loaded from contentUrl into the
                            // WebView, not text set directly.
                            PublicStatics.loadWebview(contentUrl, webview);
                            homeTvCommentnum.setText(commentNum + "");
                            // Only the exact string "true" shows the delete icon. Any other value
                            // hides it.
                            if (message.getAllowDel().equals("true")) {    //true,false    显示,不显示
                                homeImgAdminDelete.setVisibility(View.VISIBLE);
                            } else {
                                homeImgAdminDelete.setVisibility(View.GONE);
                            }
                            readTips = message.getReadTips();
                            //阅读tip能规则        true,已读确认     false,未读确认     "confirm",手动确认    ""无
                            if (readTips.equals("confirm")) {
                                homeLlTip.setVisibility(View.GONE);
                                homeBtnConfirm.setVisibility(View.VISIBLE);
                                // "true" means already confirmed, so the button is gray and cannot
                                // be clicked. Otherwise it stays orange and clickable and sends
                                // the confirm request.
                                if (message.getConfirmed().equals("true")) {
                                    homeBtnConfirm.setBackgroundResource(R.drawable.confirm_btn_gray);
                                    homeBtnConfirm.setText("已确认");
                                    homeBtnConfirm.setClickable(false);
                                } else {
                                    homeBtnConfirm.setBackgroundResource(R.drawable.confirm_btn_orange);
                                    homeBtnConfirm.setText("手动确认");
                                    homeBtnConfirm.setClickable(true);
                                }
                            } else if (readTips.equals("true") || readTips.equals("false")) {
                                // The status text comes from getReadStatus. Clicking the strip
                                // opens ConfirmGroupActivity with msgId and readTips.
                                homeLlTip.setVisibility(View.VISIBLE);
                                homeBtnConfirm.setVisibility(View.GONE);
                                homeTvStatus.setText(message.getReadStatus());
                            } else if (readTips.equals("")) {
                                // Any readTips value other than "confirm", "true", "false" or ""
                                // leaves both views as they were.
                                homeLlTip.setVisibility(View.GONE);
                                homeBtnConfirm.setVisibility(View.GONE);
                            }
                            phonenumber = message.getAuthorPhone();
                            // The comment list loads only after the detail succeeds, so both
                            // requests use the same msgId. The detail thread is done, though it
                            // may still be alive.
                            myNet = null;
                            apiGetMessageCommentListPost();
                        } else {
                            // Code -1 sends the user to LoginActivity with request code 5. It also
                            // clears the login flag and resets spImp's stored data to
                            // Constant.KeyValue.
                            if (errorMsg.getInt("code") == -1) {
                                PublicStatics.JumpForResult(HomeDetailsActivity.this, LoginActivity.class, 5, bundle);
                                spImp.setIs_login(false);
                                spImp.setData(Constant.KeyValue);
                            } else {
                                // Other error codes open errorDialog. Its OK button only closes
                                // the dialog, but the first back-key press also finishes the page.
                                // The listeners are set again on every error.
                                errorDialog.show();
                                errorDialog.getSure_textview().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        errorDialog.dismiss();
                                    }
                                });
                                errorDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                                        // getRepeatCount() == 0 reacts only to the first key
                                        // event, not to auto-repeats while Back is held. Returning
                                        // false leaves the event to the dialog's own handling.
                                        if ((keyCode == KeyEvent.KEYCODE_BACK) && (keyEvent.getRepeatCount() == 0)) {
                                            errorDialog.dismiss();
                                            finish();
                                        }
                                        return false;
                                    }
                                });
                            }
                        }
                    }
                    customProDialog.dismiss();
                    break;
                // The result of a comment or reply post. The count is raised locally here, not
                // read from the server, and the list is then reloaded.
                case 3:     //评论接口
                    Bundle errorMsgs = msg.getData();
                    if (errorMsgs.getInt("code") == 0 || "" + errorMsgs.getInt("code") == null) {
                        // One post adds exactly one entry. For example, a count of 4 shows 5
                        // before the reloaded list arrives.
                        commentNum++;
                        homeTvCommentnum.setText(commentNum + "");
                        myNet = null;
                        apiGetMessageCommentListPost();
                    } else {
                        // An expired login, code -1, is handled the same way as in the detail
                        // case. Other errors show the server message as a toast.
                        if (errorMsgs.getInt("code") == -1) {
                            PublicStatics.JumpForResult(HomeDetailsActivity.this.activity, LoginActivity.class, 5, bundle);
                            spImp.setIs_login(false);
                            spImp.setData(Constant.KeyValue);
                        } else {
                            ToastUtil.showToast(errorMsgs.getString("errors"));
                        }
                    }
                    customProDialog.dismiss();
                    break;
                // The result of deleting a comment or reply. On success the server's new count
                // replaces commentNum, then the list reloads.
                case 4:     //删除评论
                    CommentCountResult commentCount = (CommentCountResult) msg.obj;
                    Bundle deleteData = msg.getData();
                    if (commentCount != null) {
                        if (deleteData.getInt("code") == 0 || "" + deleteData.getInt("code") == null) {
                            ToastUtil.showToast("删除成功");
                            // Here the server count is used instead of decrementing locally, so a
                            // delete that also removes replies still shows the right total.
                            commentNum = Integer.valueOf(commentCount.getCommentCount());
                            homeTvCommentnum.setText(commentNum + "");
                            myNet = null;
                            apiGetMessageCommentListPost();
                        } else {
                            ToastUtil.showToast(deleteData.getString("errors"));
                        }
                    }
                    customProDialog.dismiss();
                    break;
                // A comment list result. Each arrival replaces the adapter with a new one holding
                // only the returned items.
                case 5:     //评论列表
                    CommentList commentListResult = (CommentList) msg.obj;
                    Bundle commentListData = msg.getData();
                    if (commentListResult != null) {
                        if (commentListData.getInt("code") == 0 || "" + commentListData.getInt("code") == null) {
                            final List<Comment> newList = commentListResult.getResult();
                            // The adapter is set one second later, and on the list view's own
                            // queue instead of inside this handler call.
                            homedetailElv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The adapter is given this handler. Cases 8, 11 and 12 carry
                                    // Comment or CommentReply objects in msg.obj, and no thread in
                                    // this class sends them.
                                    CommentListAdapter adapter = new CommentListAdapter(HomeDetailsActivity.this.activity, handler, newList);
                                    homedetailElv.setAdapter(adapter);
                                    // 动态刷新ListView
                                    adapter.notifyDataSetChanged();
                                }
                            }, 1000);
                        } else {
                            ToastUtil.showToast(commentListData.getString("errors"));
                        }
                    }
                    customProDialog.dismiss();
                    break;
                // A tap on a comment opens ReplyListActivity with request code 40. The comment id
                // goes into the shared bundle under "commentId".
                case 8:     //评论条目点击跳转到回复列表
                    final Comment comment = (Comment) msg.obj;
                    Log.e("-commentid--", comment.getId());
                    bundle.putString("commentId", comment.getId());
                    PublicStatics.JumpForResult(HomeDetailsActivity.this, ReplyListActivity.class, 40, bundle);
                    break;
                // A long press on a comment offers reply or delete. It sets commentId and replyId
                // and sets type to 1 before any choice is made.
                case 11:     //评论长按回复
                    Comment comments = (Comment) msg.obj;
                    final String commentUser = comments.getAuthorName();
                    commentId = comments.getId();
                    replyId = comments.getMessageId();
                    String canDelete = comments.getCanDelete();
                    Log.e("commentId-commentUser--", commentId + "...." + commentUser);
                    type = 1;
                    choseDialog.show();
                    // The delete row is shown only when the server allows it for this comment. It
                    // deletes through the "comment" endpoint with the current commentId.
                    if (canDelete.equals("true")) {
                        choseDialog.getTv_delete().setVisibility(View.VISIBLE);
                        choseDialog.getTv_delete().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choseDialog.dismiss();
                                apiDeleteCommentMessagePost("comment",commentId);
                            }
                        });
                    } else {
                        choseDialog.getTv_delete().setVisibility(View.GONE);
                    }
                    // The listeners are bound again on every message, so each one uses the names
                    // and ids of the item that was just pressed.
                    choseDialog.getTv_comment().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choseDialog.dismiss();
                            showCommentInputDialog("回复：@" + commentUser);
                        }
                    });
                    choseDialog.getTv_cancel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choseDialog.dismiss();
                        }
                    });
                    break;
                // A tap on a reply offers reply or delete. Here replyId is the reply's own id and
                // commentId is its parent comment.
                case 12:     //回复列表点击
                    final CommentReply reply = (CommentReply) msg.obj;
                    replyId = reply.getId();
                    commentId = reply.getCommentId();
                    final String commentUserName = reply.getAuthorName();
                    String canDel = reply.getCanDelete();
                    type = 1;
                    choseDialog.show();
                    if (canDel.equals("true")) {
                        choseDialog.getTv_delete().setVisibility(View.VISIBLE);
                        choseDialog.getTv_delete().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choseDialog.dismiss();
                                // Deletes through the "reply" endpoint using the reply's id. The
                                // result comes back as case 4, like a comment delete.
                                apiDeleteCommentMessagePost("reply",replyId);
                            }
                        });
                    } else {
                        choseDialog.getTv_delete().setVisibility(View.GONE);
                    }
                    choseDialog.getTv_comment().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choseDialog.dismiss();
                            showCommentInputDialog("回复：@" + commentUserName);
                        }
                    });
                    choseDialog.getTv_cancel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choseDialog.dismiss();
                        }
                    });
                    break;
                // The result of a message delete or read confirm. The field style, set before the
                // request, decides the reaction.
                case 111:   //删除和确认
                    Bundle delData = msg.getData();
                    if (delData.getInt("code") == 0 || "" + delData.getInt("code") == null) {
                        // A successful delete closes both the dialog and this page. A successful
                        // confirm turns the button gray and unclickable, matching a detail that
                        // reports confirmed "true".
                        if (style.equals("delete")) {
                            confirmOrCancelDialog.cancel();
                            finish();
                        } else if (style.equals("confirm")) {
                            homeBtnConfirm.setBackgroundResource(R.drawable.confirm_btn_gray);
                            homeBtnConfirm.setText("已确认");
                            homeBtnConfirm.setClickable(false);
                        }else if(style.equals("sixin")){
                            ToastUtil.showToast(delData.getString("errors"));
                        }
                    } else {
                        ToastUtil.showToast(delData.getString("errors"));
                    }
                    customProDialog.dismiss();
                    break;
            }
        }
    };

    //评论长按删除
    private void apiDeleteCommentMessagePost(final String type, final String deleteId) {
        // Deletes a comment or a reply and posts the result as what 4. The parameter type is
        // "comment" or "reply" and hides the field of the same name. deleteId is the id of the
        // item to remove.
        customProDialog.show();    // 显示进度条
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    CommentCountResult results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // The string chooses which server endpoint is called. Both endpoints
                        // return a CommentCountResult carrying the new total.
                        if(type.equals("comment")){
                            results = api.apiDeleteCommentMessagePost(spImp.getData(), deleteId);
                        }else if(type.equals("reply")){
                            results = api.apiDeleteReplyCommentPost(spImp.getData(), deleteId);
                        }
                        Log.e("replydeleteResult-", results.toString());
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message errorMessage = new Message();
                        errorMessage.what = -1;
                        handler.sendMessage(errorMessage);
                        e.printStackTrace();
                    }
                    msg = handler.obtainMessage();
                    msg.what = 4;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    /**
     * 评论/回复接口操作
     *
     * @param commentWords
     * @param type         0：评论 1：回复
     */
    private void apiCommentMessagePost(final String commentWords, final int type) {
        // Posts a new comment on msgId when type is 0, or a reply when type is 1. A reply uses the
        // commentId and replyId fields set by case 11 or 12. The result arrives as what 3.
        customProDialog.show();    // 显示进度条
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiError results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // The parameter type comes from the field at the moment sendComment runs.
                        if (type == 0) {      //评论
                            results = api.apiCommentMessagePost(spImp.getData(), msgId, commentWords);
                        } else if (type == 1) {      //回复
                            Log.e("回复评论参数", "commentId--" + commentId + "replyId--" + replyId + "commentWords--" + commentWords);
                            // The reply request takes both the parent comment id and the id being
                            // replied to.
                            results = api.apiReplyCommentPost(spImp.getData(), commentId, replyId, commentWords);
                        }
                        Log.e("homedetails。。。", "评论回复result" + results.toString());
                        String errors = results.getMsg();
                        Integer code = results.getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message errorMessage = new Message();
                        errorMessage.what = -1;
                        handler.sendMessage(errorMessage);
                        e.printStackTrace();
                        // Unlike the detail, list and comment-delete threads, this one stops after
                        // the -1 message, so no what 3 message follows a failure.
                        return;
                    }
                    msg = handler.obtainMessage();
                    msg.what = 3;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }

    /**
     * 删除消息确认消息接口
     *
     * @param style
     */
    private void apiDeleteAndConfirmAndPost(final String style) {
        // Deletes or confirms the current message and posts the result as what 111. The handler
        // reads the field style, not this parameter, so callers set the field first, as
        // onViewClicked does.
        customProDialog.show();    // 显示进度条
        if (myNet == null || !myNet.isAlive()) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiError results = null;
                    Message msg = handler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi api = new DefaultApi();
                    try {
                        // "delete" removes the whole message and "confirm" marks it as read.
                        if (style.equals("delete")) {      //删除消息
                            results = api.apiDeleteMessagePost(spImp.getData(), msgId);
                        } else if (style.equals("confirm")) {      //阅读确认
                            results = api.apiConfirmMessagePost(spImp.getData(), msgId);
                        }else if(style.equals("sixin")){
                        }
                        // On success the server message goes into the Bundle as "errors" as well.
                        // The handler shows it as a toast in its "sixin" branch.
                        String errors = results.getMsg();
                        Integer code = results.getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message errorMessage = new Message();
                        errorMessage.what = -1;
                        handler.sendMessage(errorMessage);
                        e.printStackTrace();
                        return;
                    }
                    msg = handler.obtainMessage();
                    msg.what = 111;
                    msg.obj = results;
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }


    /**
     * Handles every click on this page. Several branches put extras into the shared bundle and
     * open another screen with a request code.
     */
    @OnClick({R.id.home_ll_admin_confirm, R.id.ll_back, R.id.tv_right, R.id.home_img_admin_delete, R.id.home_btn_member_confirm, R.id.home_ll_comment, R.id.home_img_dianhua, R.id.home_img_duanxin, R.id.msgdetail_ll_share, R.id.msgdetail_ll_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The read-status strip opens the confirm-group screen with request code 20, the same
            // code the full comment list uses.
            case R.id.home_ll_admin_confirm://未读状态
                bundle.putString("messageid", msgId);
                Log.e("readtips--", readTips);
                bundle.putString("readtips", readTips);
                PublicStatics.JumpForResult(activity, ConfirmGroupActivity.class, 20, bundle);
                break;
            case R.id.ll_back:  //返回
                finish();
                break;
            // Opens the report form. The keys "title", "type" and "canshu" carry the report title,
            // report kind and target message id.
            case R.id.tv_right:  //举报
                bundle.putString("title", "举报班级消息");     //标题
                bundle.putString("type", "banjimsg");  //    类型
                bundle.putString("canshu", msgId);  //    参数
                PublicStatics.JumpForResult(activity, FeedbackActivity.class, 3, bundle);
                break;
            case R.id.home_ll_comment:      //所有评论列表
                bundle.putString("messageid", msgId);
                PublicStatics.JumpForResult(activity, CommentListActivity.class, 20, bundle);
                break;
            // Delete asks for confirmation first. Only the confirm button sends the request, and
            // case 111 then closes the page on success.
            case R.id.home_img_admin_delete:      //删除
                confirmOrCancelDialog.show();
                confirmOrCancelDialog.getTv_title().setText("确认删除这条信息？");
                confirmOrCancelDialog.getTv_cancel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmOrCancelDialog.dismiss();
                    }
                });
                confirmOrCancelDialog.getTv_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before the request starts so that case 111 knows this was a delete.
                        style="delete";
                        apiDeleteAndConfirmAndPost("delete");
                    }
                });
                break;
            case R.id.home_btn_member_confirm:        //阅读确认
                // After a successful confirm the handler makes this button unclickable, so it
                // cannot be sent twice.
                style="confirm";
                apiDeleteAndConfirmAndPost("confirm");
                break;
            case R.id.home_img_dianhua:     //打电话
                // The dialog appears only when the detail supplied a phone number. Otherwise a
                // toast says it is empty.
                if (phonenumber != null && phonenumber.length() != 0) {
                    callPhoneDialog.show();
                    callPhoneDialog.getTvPhonename().setText(phonenumber);
                    callPhoneDialog.getCancelTextview().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callPhoneDialog.cancel();
                        }
                    });
                    callPhoneDialog.getSureTextview().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The number is copied into telPhone before callPhone is run with it.
                            telPhone = phonenumber;
                            callPhone(telPhone);
                        }
                    });
                } else {
                    ToastUtil.showToast(getResources().getString(R.string.phoneisnull));
                }
                break;
            case R.id.home_img_duanxin:     //发起单聊
                // When connected, the author is saved as an EaseUser in DemoHelper's contact list
                // and in UserDao, and the sync listeners are notified. Then ChatActivity opens
                // with the userId and chatNickname extras.
                if (isConnect) {
                    EaseUser easeUser = new EaseUser(authorhxname);
                    easeUser.setAvatar(chatNameUrl);
                    easeUser.setNickname(chatNameTitle);
                    DemoHelper.getContactList();
                    // The key is the author's chat username, the same value passed to ChatActivity
                    // as "userId".
                    DemoHelper.contactList.put(authorhxname, easeUser);//userId为环信的ID
                    UserDao dao = new UserDao(getApplicationContext());
                    List<EaseUser> users = new ArrayList<EaseUser>();
                    users.add(easeUser);
                    dao.saveContactList(users);
                    DemoHelper.getModel().setContactSynced(true);
                    DemoHelper.updateContactList(users);
                    DemoHelper.notifyContactsSyncListener(true);
                    DemoHelper.getUserProfileManager().notifyContactInfosSyncListener(true);
                    Log.e("单聊存储好友信息---", authorhxname + "***" + chatNameUrl + "---" + chatNameTitle);
                    startActivity(new Intent(this, ChatActivity.class).putExtra("userId", authorhxname).
                            putExtra("chatNickname", chatNameTitle));
                } else {
                    ToastUtil.showToast(getResources().getString(R.string.loginagain));
                }
                break;
            case R.id.msgdetail_ll_share:       //分享
                // The share URL must be non-null and non-empty. The title and description only
                // need to be non-null.
                if (shareUrl == null || shareUrl.equals("")) {
                    ToastUtil.showToast("分享链接网址为空");
                } else {
                    if (shareTitle == null || shareContent == null) {
                        ToastUtil.showToast("分享链接的标题或描述为空");
                    } else {
                        // Builds a web share card with a title prefix, the rounded logo on white
                        // and the description. It offers QQ, WeChat and WeChat Moments.
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle("【班级消息】"+shareTitle);
                        web.setThumb(new UMImage(activity, PublicStatics.drawableBitmapOnWhiteBg(activity, shareLogo)));
                        web.setDescription(shareContent);
                        new ShareAction(activity).withMedia(web)
                                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(PublicStatics.shareListener).open();
                    }
                }
                break;
            case R.id.msgdetail_ll_comment:       //评论
                // Marks the next input as a new comment, not a reply, before the dialog opens.
                type = 0;
                showCommentInputDialog("评论...");
                break;
        }
    }

    /**
     * Shows the text input dialog with toUser as its hint. An empty or null hint falls back to
     * "回复楼主".
     */
    private void showCommentInputDialog(String toUser) {
        if (TextUtils.isEmpty(toUser)) {
            toUser = "回复楼主";
        }
        FragmentTransaction mFragTransaction = getFragmentManager().beginTransaction();
        //通过tag找到DialogFragment，每个Fragment都有默认的tag，也可以在show的时候设置tag
        Fragment fragment = getFragmentManager().findFragmentByTag("InputDialogFragment");
        // The old dialog is removed in the same transaction that shows the new one. This leaves at
        // most one input dialog under the "InputDialogFragment" tag.
        if (fragment != null) {
            //为了不重复显示dialog,在显示对话框之前移除正在显示的对话框
            mFragTransaction.remove(fragment);
        }
        CommentDialogFragment f = CommentDialogFragment.newInstance(toUser);
        f.show(mFragTransaction, "InputDialogFragment");
    }

    @Override
    public void sendComment(CommentDialogFragment dialog, String message) {
        Log.e("我输入的文字是--type", message + type);
        apiCommentMessagePost(message, type);
    }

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
        apiGetMessageDetailPost();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }

    /**
     * Installs the pull-to-refresh handler. A pull waits one second and then reloads the detail,
     * which in turn reloads the comment list.
     */
    public void setRefreshHandler() {
        // 下拉刷新
        ptrFramelayout.setLastUpdateTimeRelateObject(this);
        ptrFramelayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apiGetMessageDetailPost();//下拉刷新后要执行的代码
                        // The header closes as soon as the request has started, not when its
                        // result arrives.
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
