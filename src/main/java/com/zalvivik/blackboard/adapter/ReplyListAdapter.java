/*
 * Reuses CommentReplyListAdapter's rows unchanged and only swaps the tap code, which works because
 * taps read clickWhat when they happen.
 */
package com.zalvivik.blackboard.adapter;

import android.content.Context;
import android.os.Handler;

import io.swagger.client.model.CommentReply;

import java.util.List;

/**
 * 回复列表页面（ReplyListActivity）的回复条目，与 CommentReplyListAdapter 相同，点一条回复发 what = 2。
 */
public class ReplyListAdapter extends CommentReplyListAdapter {

    public ReplyListAdapter(Context c, Handler handler, List<CommentReply> list) {
        super(c, handler, list);
        clickWhat = 2;
    }
}
