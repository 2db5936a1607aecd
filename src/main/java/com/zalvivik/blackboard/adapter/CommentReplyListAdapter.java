/*
 * Shows each reply as the author name, a full-width colon and the content. A tap sends a new
 * Message to the handler with the tapped reply as obj and clickWhat as what. Subclasses change
 * only clickWhat.
 */
package com.zalvivik.blackboard.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvivik.blackboard.R;

import io.swagger.client.model.CommentReply;

import java.util.List;

/**
 * 评论下面的回复列表（嵌在评论条目里）。点一条回复发 what = 12，obj 为该 CommentReply。
 */
public class CommentReplyListAdapter extends BaseAdapter {
    private Context c;
    private List<CommentReply> list;
    private Handler handler;
    /**
     * 点击条目时发的 what，子类 ReplyListAdapter 改为 2
     */
    protected int clickWhat = 12;

    public CommentReplyListAdapter(Context c, Handler handler, List<CommentReply> list) {
        this.c = c;
        this.handler = handler;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Rows are reused without a holder, so both text views are looked up again on each bind.
        if (convertView == null) {
            convertView = View.inflate(c, R.layout.listitem_reply, null);
        }
        // final so the listener below captures this row's reply; a reused row gets a new listener
        // for the reply it now shows.
        final CommentReply model = list.get(position);
        ((TextView) convertView.findViewById(R.id.listitem_reply_name)).setText(model.getAuthorName() + "：");
        ((TextView) convertView.findViewById(R.id.listitem_reply_content)).setText(model.getContent());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                // clickWhat is read at tap time, not when the listener is built, so a value set in
                // a subclass constructor applies to every row.
                msg.what = clickWhat;
                msg.obj = model;
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }
}
