/*
 * Shows system message titles in reused rows. Only messages with a content URL get a listener,
 * which sends message 1 with the SysMsgContent as obj. Rows without a URL are made unclickable so
 * that a reused row cannot keep another message's action.
 */
package com.zalvivik.blackboard.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvivik.blackboard.R;

import io.swagger.client.model.SysMsgContent;

import java.util.List;

/**
 * 系统消息列表适配器。只有带链接的消息可以点，点了发 what = 1，obj 为该 SysMsgContent。
 */
public class SystemMsgListAdapter extends BaseAdapter {
    private Context c;
    private List<SysMsgContent> list;
    private Handler handler;

    public SystemMsgListAdapter(Context c, Handler handler, List<SysMsgContent> list) {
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
        if (convertView == null) {
            convertView = View.inflate(c, R.layout.listitem_systemmsg, null);
        }
        final SysMsgContent model = list.get(position);
        ((TextView) convertView.findViewById(R.id.itemsysmsg_tv_title)).setText(model.getTitle());
        // TextUtils.isEmpty is true for both null and "", so either gives a plain row.
        if (TextUtils.isEmpty(model.getContentUrl())) {
            // setOnClickListener makes the view clickable even when passed null, so
            // setClickable(false) must come after it to stop the press effect.
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        } else {
            // Setting a listener makes the row clickable again after it was disabled as a row
            // without a URL.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = model;
                    handler.sendMessage(msg);
                }
            });
        }
        return convertView;
    }
}
