/*
 * Lists comments for one item, each row showing the author's Glide-loaded avatar, name, content
 * and time, plus a nested EListView of replies. The constructor copies the given comments and save
 * appends more. On each bind, getView builds a fresh CommentReplyListAdapter for the row's replies
 * and passes it the same Handler. A "共N条回复" link appears only when a comment has more than two
 * replies; tapping it sends what 8 and tapping the row sends what 11, each carrying the Comment.
 */
package com.zalvivik.blackboard.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.view.CircleImageView;
import com.zalvivik.blackboard.view.EListView;

import io.swagger.client.model.Comment;
import io.swagger.client.model.CommentReply;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表适配器
 */
public class CommentListAdapter extends BaseAdapter {
    private Context c;
    private List<Comment> list;
    private Handler handler;

    /**
     * Copies the items, so the caller's list can change without affecting this adapter; ll must
     * not be null.
     */
    public CommentListAdapter(Context c, Handler handler, List<Comment> ll) {
        this.handler = handler;
        this.list = new ArrayList<Comment>();
        this.c = c;
        for (int i = 0; i < ll.size(); i++) {
            list.add(ll.get(i));
        }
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

    static class ViewHolder {
        @BindView(R.id.listitem_comment_authcimg)
        CircleImageView commentAuthcimg;
        @BindView(R.id.listitem_comment_authname)
        TextView commentAuthname;
        @BindView(R.id.listitem_comment_authcontent)
        TextView commentAuthcontent;
        @BindView(R.id.listitem_comment_lv)
        EListView commentLv;
        @BindView(R.id.listitem_comment_time)
        TextView commentTime;
        @BindView(R.id.listitem_comment_lookreplys)
        TextView lookreplys;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends at the end and redraws, for loading further pages of comments.
     */
    public void save(List<Comment> addlist) {
        for (int i = 0; i < addlist.size(); i++) {
            list.add(addlist.get(i));
        }
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(c, R.layout.listitem_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Comment model = list.get(position);

        // The head image stands in both while loading and when the avatar URL fails or is absent.
        RequestOptions ro = new RequestOptions().placeholder(R.mipmap.headimg).error(R.mipmap.headimg);
        Glide.with(c).load(model.getAuthorImg()).apply(ro).into(holder.commentAuthcimg);
        holder.commentAuthname.setText(model.getAuthorName());
        holder.commentAuthcontent.setText(model.getContent());
        holder.commentTime.setText(model.getTime());

        // The size checks below need a non-null list; a comment without replies must carry an
        // empty list.
        final List<CommentReply> replyList = model.getReplies();

        // One or two replies: all are shown and the "all replies" link stays hidden.
        if (replyList.size() < 3 && replyList.size() > 0) {
            holder.commentLv.setVisibility(View.VISIBLE);
            CommentReplyListAdapter adapter = new CommentReplyListAdapter(c, handler, replyList);
            holder.commentLv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            holder.lookreplys.setVisibility(View.GONE);
        } else if (replyList.size() > 2) {
            holder.commentLv.setVisibility(View.VISIBLE);
            CommentReplyListAdapter adapter = new CommentReplyListAdapter(c, handler, replyList);
            holder.commentLv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            holder.lookreplys.setVisibility(View.VISIBLE);
            holder.lookreplys.setText("共" + replyList.size() + "条回复");

            // Only this branch attaches the link listener; in the other branches the link is GONE,
            // so an old listener left on a recycled row cannot be tapped.
            holder.lookreplys.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Message msg = new Message();
                    msg.what = 8;
                    msg.obj = model;
                    handler.sendMessage(msg);

                }
            });
        } else {
            // No replies: both the nested list and the link are hidden, so a recycled row drops
            // the previous comment's replies.
            holder.commentLv.setVisibility(View.GONE);
            holder.lookreplys.setVisibility(View.GONE);
        }


        // Row tap sends what 11 with this comment; it is reset on each bind so recycled rows
        // report the comment now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Message msg = new Message();
                msg.what = 11;
                msg.obj = model;
                handler.sendMessage(msg);
            }
        });


        return convertView;
    }
}
