/*
 * Shows one note fetched from the server by the id passed in the launching intent, and lets the
 * user send a short reply to it. Each request runs on a new background thread held in the
 * inherited myNet field. That field is only replaced when no earlier request thread is still
 * alive, so overlapping calls are dropped rather than queued. Threads report back by posting
 * Messages to the handler: what -1 for a thrown exception, 0 for the detail result and 1 for the
 * reply result. The server code and message travel in the Bundle under "code" and "errors". The
 * handler runs on the thread that built the activity, so only it touches views, and it dismisses
 * the progress dialog.
 */
package com.zalvivik.blackboard.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.util.Constant;
import com.zalvivik.blackboard.util.PublicStatics;
import com.zalvivik.blackboard.util.ToastUtil;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.ApiError;
import io.swagger.client.model.Note;
import io.swagger.client.model.NoteResult;

public class SixinDetailsActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.sixininfo_tv_content)
    TextView sixininfoTvContent;
    @BindView(R.id.sixininfo_tv_faxinren)
    TextView sixininfoTvFaxinren;
    @BindView(R.id.sixininfo_tv_time)
    TextView sixininfoTvTime;
    @BindView(R.id.sixininfo_tv_huifu)
    TextView sixininfoTvHuifu;
    @BindView(R.id.sixininfo_ll_showinfo)
    LinearLayout sixininfoLlShowinfo;
    @BindView(R.id.sixininfo_et_reply)
    EditText sixininfoEtReply;
    @BindView(R.id.sixininfo_btn_reply)
    Button sixininfoBtnReply;
    @BindView(R.id.sixininfo_ll_reply)
    LinearLayout sixininfoLlReply;
    @BindView(R.id.sixininfo_tv_classname)
    TextView sixininfoTvClassname;
    @BindView(R.id.sixininfo_tv_status)
    TextView sixininfoTvStatus;
    /**
     * Holds the note from the latest successful detail response; the handler fills every view of
     * the screen from it.
     */
    private Note note;
    /**
     * Read from the launching intent's "noteid" extra, and null if that extra is absent; it is
     * sent with both the detail request and the reply request.
     */
    private String noteId;
    /**
     * Reply text captured on the UI thread before the reply thread starts, so the worker reads
     * this field rather than the EditText.
     */
    private String replyContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sixin_details;
    }

    @Override
    protected void initData() {
        commonTitle.setText("纸条详情");
        //获取跳转过来的数据
        noteId = getIntent().getStringExtra("noteid");
        // onResume fetches again as well; whichever call finds a live request thread in myNet
        // starts no new one.
        apiGetNoteDetailPost();
    }


    @OnClick({R.id.ll_back, R.id.sixininfo_btn_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.sixininfo_btn_reply:
                replyContent = sixininfoEtReply.getText().toString();
                // Accepts 1 to 40 characters as counted by String.length: an empty box or 41
                // characters shows the toast, while exactly 40 characters sends.
                if (replyContent.length() > 0 && replyContent.length() < 41) {
                    apiReplyNotePost();
                } else {
                    ToastUtil.showToast("回复的内容，字数在1-40之间");
                }
                break;
        }
    }


    private void apiGetNoteDetailPost() {
        // The dialog is shown even when the guard below starts no thread; it is then dismissed
        // once the running thread's result reaches the handler.
        customProDialog.show();
        if (myNet == null || (!myNet.isAlive())) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    NoteResult results = null;
                    Message msg = handler.obtainMessage();
                    Bundle sumMsg = new Bundle();
                    DefaultApi defaultApi = new DefaultApi();

                    try {
                        // spImp.getData() supplies the stored value sent as the first argument of
                        // each API call in this class; the handler resets it to Constant.KeyValue
                        // when the server answers with code -1.
                        results = defaultApi.apiGetNoteDetailPost(spImp.getData(), noteId);
                        Log.e("note--result", results.toString());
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


    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the activity; handleMessage runs there, where the views may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle sumMsg;
            switch (msg.what) {
                case -1:
                    ToastUtil.showLong(resource.getString(R.string.nonet));
                    customProDialog.dismiss();
                    break;
                case 0:
                    NoteResult noteResult = (NoteResult) msg.obj;
                    sumMsg = msg.getData();
                    if (noteResult != null) {
                        // Code 0 fills the views, -1 sends the user to log in, and any other code
                        // shows the server's message as a toast.
                        if (sumMsg.getInt("code") == 0 || ("" + sumMsg.getInt("code") == null)) {
                            note = noteResult.getMessageInfo();
                            sixininfoTvContent.setText(note.getContent());
                            sixininfoTvClassname.setText(note.getClazzName());
                            sixininfoTvFaxinren.setText(note.getFromMemberName());
                            sixininfoTvTime.setText(note.getTime());

                            // For note type "fa" the reply box stays hidden whatever the applied
                            // state; for other types it is shown only while applied is not "true".
                            if (note.getNoteType().equals("fa")) {
                                sixininfoLlReply.setVisibility(View.GONE);
                                if (note.getApplied().equals("true")) {
                                    sixininfoTvHuifu.setText(note.getAppliedStatus());
                                    sixininfoTvStatus.setText(note.getApply());
                                } else {
                                    sixininfoTvHuifu.setText(note.getAppliedStatus());
                                    sixininfoTvStatus.setText("");
                                }
                            } else {
                                if (note.getApplied().equals("true")) {
                                    sixininfoLlReply.setVisibility(View.GONE);
                                    // Answered notes of other types get a colon after the status
                                    // label, with the reply text in sixininfoTvStatus; unanswered
                                    // notes clear that view.
                                    sixininfoTvHuifu.setText(note.getAppliedStatus() + ":");
                                    sixininfoTvStatus.setText(note.getApply());
                                } else {
                                    sixininfoLlReply.setVisibility(View.VISIBLE);
                                    sixininfoTvHuifu.setText(note.getAppliedStatus());
                                    sixininfoTvStatus.setText("");
                                }
                            }
                        } else if (sumMsg.getInt("code") == -1) {
                            // Opens LoginActivity for a result with request code 5 and the
                            // inherited bundle, then marks the user logged out and resets the
                            // stored value passed to the API calls.
                            PublicStatics.JumpForResult(SixinDetailsActivity.this, LoginActivity.class, 5, bundle);
                            spImp.setIs_login(false);
                            spImp.setData(Constant.KeyValue);
                        } else {
                            ToastUtil.showToast(sumMsg.getString("errors"));
                        }
                    }
                    customProDialog.dismiss();
                    break;
                // On code 0 the server's message is still shown as a toast before the screen
                // closes; on any other code the screen stays open, so the text can be edited and
                // sent again.
                case 1:
                    Bundle replyMsg = msg.getData();
                    if (replyMsg.getInt("code") == 0 || ("" + replyMsg.getInt("code") == null)) {
                        ToastUtil.showToast(replyMsg.getString("errors"));
                        finish();
                    } else {
                        ToastUtil.showToast(replyMsg.getString("errors"));
                    }
                    customProDialog.dismiss();
                    break;
            }
        }
    };

    //回复纸条
    private void apiReplyNotePost() {
        // Same single-thread guard as the detail fetch: a tap while any request thread is alive
        // shows the dialog but sends nothing.
        customProDialog.show();
        if (myNet == null || (!myNet.isAlive())) {
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiError results = null;
                    // Unlike the detail fetch, a failure here posts only the -1, since an empty
                    // Bundle would read as code 0.
                    Message msg = handler.obtainMessage();
                    Bundle sumMsg = new Bundle();
                    DefaultApi defaultApi = new DefaultApi();
                    try {
                        Log.e("--noteId--replyContent", noteId + "--" + replyContent);
                        results = defaultApi.apiReplyNotePost(spImp.getData(), noteId,
                                replyContent
                        );
                        Log.e("--results-", results.toString());
                        String errors = results.getMsg();
                        Integer codes = results.getCode();
                        sumMsg.putString("errors", errors);
                        sumMsg.putInt("code", codes);

                    } catch (Exception e) {
                        Message msgNone = new Message();
                        msgNone.what = -1;
                        handler.sendMessage(msgNone);
                        e.printStackTrace();
                        return;
                    }
                    msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = results;
                    msg.setData(sumMsg);
                    handler.sendMessage(msg);
                }
            });
            myNet.start();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the views show the server's current state after returning
        // from another screen, such as the login screen opened on code -1.
        apiGetNoteDetailPost();
    }


}
