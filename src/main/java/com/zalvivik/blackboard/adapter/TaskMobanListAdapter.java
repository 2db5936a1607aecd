/*
 * Shows clock-in templates in reused grid cells, each with its title and frequency name. A tap
 * sends message 2 with the chosen ClockTaskModel as obj, and the activity that owns the handler
 * applies the template.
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

import io.swagger.client.model.ClockTaskModel;

import java.util.List;

/**
 * 打卡模板列表（DakaMobanActivity 的 GridView）。点击一个模板时把它作为 obj、what = 2 发给 handler。
 */
public class TaskMobanListAdapter extends BaseAdapter {
    private Context context;
    private Handler handler;
    private List<ClockTaskModel> list;

    public TaskMobanListAdapter(Context context, Handler handler, List<ClockTaskModel> list) {
        this.context = context;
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

    static class ViewHolder {
        TextView title;
        TextView pinci;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The holder is stored in the tag so reused cells skip the lookups.
            convertView = View.inflate(context, R.layout.item_dakamoban, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.item_moban_title);
            holder.pinci = (TextView) convertView.findViewById(R.id.item_moban_pinci);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClockTaskModel model = list.get(position);
        holder.title.setText(model.getTitle());
        // Shows the frequency name as given by the model, not a code mapped here.
        holder.pinci.setText(model.getClockFreqName());
        // The listener is replaced on each bind, so a reused cell sends the template it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择模板
                Message msg = new Message();
                msg.what = 2;
                msg.obj = model;
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }
}
