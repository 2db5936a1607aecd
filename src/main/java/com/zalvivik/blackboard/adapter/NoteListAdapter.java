/*
 * Keeps its own growing copy of the notes so that pages can be appended. Each row shows the sender
 * with the class, the content, the time and the reply status. A tap sends message 1 with the Note
 * as obj, and save adds the next page and redraws.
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

import io.swagger.client.model.Note;

import java.util.ArrayList;
import java.util.List;

/**
 * 纸条列表适配器。点一条纸条发 what = 1，obj 为该 Note；save 追加下一页。
 */
public class NoteListAdapter extends BaseAdapter {
    private Context c;
    private List<Note> list;
    private Handler handler;

    /**
     * Copies l into its own list, so the caller's list is not kept.
     */
    public NoteListAdapter(Context c, Handler handler, List<Note> l) {
        this.c = c;
        this.handler = handler;
        // A null l fails here, so after construction list is never null and save can always
        // append.
        this.list = new ArrayList<>(l);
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

    /**
     * Appends without checking for duplicates. Example: 20 shown plus a page of 20 gives getCount
     * 40, with the new notes at positions 20–39.
     */
    public void save(List<Note> addlist) {
        list.addAll(addlist);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView from;//发信人（班级）
        TextView content;
        TextView time;
        TextView status;//回复状态
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(c, R.layout.listitem_note, null);
            holder = new ViewHolder();
            holder.from = (TextView) convertView.findViewById(R.id.itemnote_tv_from);
            holder.content = (TextView) convertView.findViewById(R.id.itemnote_tv_content);
            holder.time = (TextView) convertView.findViewById(R.id.itemnote_tv_time);
            holder.status = (TextView) convertView.findViewById(R.id.itemnote_tv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Note model = list.get(position);
        // Example: fromMemberName "Teacher" and clazzName "Class 2" show as "Teacher(Class 2)".
        holder.from.setText(model.getFromMemberName() + "(" + model.getClazzName() + ")");
        holder.content.setText(model.getContent());
        holder.time.setText(model.getTime());
        // The status text is shown as the server sends it, with no mapping here.
        holder.status.setText(model.getAppliedStatus());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = model;
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }
}
