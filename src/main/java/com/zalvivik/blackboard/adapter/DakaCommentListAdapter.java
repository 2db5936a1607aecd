/*
 * Shows the comments of one check-in entry as rows with avatar, author and text, inside a row of
 * DakaChengguoAdapter. Tapping a comment the server marks deletable opens a shared confirm dialog.
 * Confirming starts a worker thread that sends the delete. deleteHandler, back on the adapter's
 * thread, then removes the row at pos_delete when the reply carries code 0, or shows the server's
 * message otherwise.
 */
package com.zalvivik.blackboard.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.dialog.ConfirmOrCancelDialog;
import com.zalvivik.blackboard.util.SpImp;
import com.zalvivik.blackboard.util.ToastUtil;
import com.zalvivik.blackboard.view.CircleImageView;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Comment;
import io.swagger.client.model.CommentCountResult;

import java.util.ArrayList;
import java.util.List;

public class DakaCommentListAdapter extends BaseAdapter {

    /**
     * The adapter's own copy of the comments; removing a comment changes only this list, not the
     * list it was copied from.
     */
    private List<Comment> list = new ArrayList<>();
    private Context context;
    private Handler parentHandler;
    /**
     * Index of the comment whose delete request is running. It is removed after a successful
     * response.
     */
    int pos_delete;
    ConfirmOrCancelDialog confirmOrCancelDialog;
    /**
     * Delete worker; a new request starts only when none is running.
     */
    Thread myNet;

    /**
     * Runs on the looper of the thread that created the adapter. what 1 with a non-null result
     * is acted on, and -1 is a failed delete.
     */
    private Handler deleteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // obj holds the parsed reply, and the Bundle holds its error code and message,
                    // which the worker copied out.
                    CommentCountResult result = (CommentCountResult) msg.obj;
                    Bundle data = msg.getData();
                    if (result != null) {
                      // Code 0 is success and removes the row at pos_delete if any rows remain;
                      // any other code shows the server's message as a toast.
                      if(data.getInt("code")==0 || ("" + data.getInt("code")) == null){
                        result.getCommentCount();
                        if (list.size() > 0) {
                          list.remove(pos_delete);
                            notifyDataSetChanged();
                        }
                      }else {
                        ToastUtil.showToast(data.getString("errors"));
                      }

                    }
                    break;
                case -1:
                    // -1 comes from the worker's catch block, for example after a failed
                    // connection or a reply without an error part.
                    ToastUtil.showLong(context.getString(R.string.nonet));
                    break;
            }
        }
    };

    /**
     * Copies the given comments, so the caller's list must be non-null. The dialog theme is found
     * by the style name MyDialog.
     */
    public DakaCommentListAdapter(Context context, Handler handler, List<Comment> list) {
        this.context = context;
        this.parentHandler = handler;

        for (int i = 0; i < list.size(); i++) {
            this.list.add(list.get(i));
        }
        //删除评论弹出框
        confirmOrCancelDialog = new ConfirmOrCancelDialog(context, context.getResources().getIdentifier("MyDialog", "style", context.getPackageName()));
    }

    @Override
    public int getCount() {
        // list is set at its declaration and never reassigned, so it needs no null check.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new row gets a holder stored in its tag; a recycled row reuses that holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_dakacomment, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Guards the position read when the list is empty.
        if (list.size() > 0) {
            final Comment model = list.get(position);
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.headimg).error(R.mipmap.headimg);
            // The default head image shows while the avatar loads and if loading fails.
            Glide.with(context).load(model.getAuthorImg()).apply(options).into(vh.itemDakacommentAuthorcimg);
            vh.itemDakacommentContent.setText(model.getContent());
            vh.itemDakacommentName.setText(model.getAuthorName());


            // Only comments whose can-delete flag equals the string "true" get the row click; a
            // recycled row's click is cleared for the others. That flag must be non-null.
            if (model.getCanDelete().equals("true")) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmOrCancelDialog.show();
                        confirmOrCancelDialog.getTv_title().setText("是否删除该条评论！");
                        // The listeners are replaced on each open because one dialog serves all
                        // rows; confirm sends this comment's id and row position.
                        confirmOrCancelDialog.getTv_confirm().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                              confirmOrCancelDialog.dismiss();
                                apiDeleteCommentClockTaskDayInfoPost(model.getId(), position);
                            }
                        });
                        confirmOrCancelDialog.getTv_cancel().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmOrCancelDialog.dismiss();
                            }
                        });
                    }
                });
            } else {
                convertView.setOnClickListener(null);
            }
        }
        return convertView;
    }

    /**
     * Sends the delete on a worker thread. A call made while an earlier delete is running is
     * ignored, so pos_delete matches the request in flight.
     */
    private void apiDeleteCommentClockTaskDayInfoPost(final String commentId, int position) {
        if (myNet == null || !myNet.isAlive()) {
            pos_delete = position;
            //线程建立
            myNet = new Thread(new Runnable() {
                @Override
                public void run() {
                    CommentCountResult results = null;
                    Message msg = deleteHandler.obtainMessage();
                    Bundle data = new Bundle();
                    DefaultApi defaultApi = new DefaultApi();
                    try {
                        results = defaultApi.apiDeleteCommentClockTaskDayInfoPost(new SpImp(context).getData(), commentId);
                        Log.e("删除打卡评论", results.toString());
                        // The code and message sit in the reply's error part. If that part or its
                        // code is null, the exception lands in the catch and becomes what -1.
                        String errors = results.getError().getMsg();
                        Integer code = results.getError().getCode();
                        data.putString("errors", errors);
                        data.putInt("code", code);
                    } catch (Exception e) {
                        Message msg2 = new Message();
                        msg2.what = -1;
                        deleteHandler.sendMessage(msg2);
                        e.printStackTrace();
                        return;
                    }
                    // what 1 is sent only after a reply was read; a failure sends only what -1.
                    msg = deleteHandler.obtainMessage();
                    msg.what = 1;
                    msg.obj = results;
                    msg.setData(data);
                    deleteHandler.sendMessage(msg);
                }
            });
            //开启线程
            myNet.start();
        }
    }

    static class ViewHolder {
        @BindView(R.id.item_dakacomment_authorcimg)
        CircleImageView itemDakacommentAuthorcimg;
        @BindView(R.id.item_dakacomment_name)
        TextView itemDakacommentName;
        @BindView(R.id.item_dakacomment_content)
        TextView itemDakacommentContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
