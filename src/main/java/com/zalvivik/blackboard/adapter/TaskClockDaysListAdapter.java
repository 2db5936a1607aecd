/*
 * Shows one grid cell per day of a clock-in task, with the day number and the number of people who
 * clocked in. The cell's colour is grey for status "-1" and green otherwise. Every cell, including
 * not-started ones, sends message 10 with its ClockTaskDay, and the handler decides what to show.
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

import io.swagger.client.model.ClockTaskDay;

import java.util.List;

/**
 * 打卡任务的天数列表（DakaDetailsActivity 的日期 GridView）。点击某一天时把它作为 obj、what = 10 发给 handler。
 * status 为 "-1" 的天（未开始）显示为灰色。
 */
public class TaskClockDaysListAdapter extends BaseAdapter {
    private Context context;
    private Handler handler;
    private List<ClockTaskDay> list;

    public TaskClockDaysListAdapter(Context context, Handler handler, List<ClockTaskDay> list) {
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
        TextView date;
        TextView num;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_daka_day, null);
            holder = new ViewHolder();
            holder.date = (TextView) convertView.findViewById(R.id.item_day_date);
            holder.num = (TextView) convertView.findViewById(R.id.item_day_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClockTaskDay model = list.get(position);
        // The day number comes from the position, not from the data, so the list must be in day
        // order; position 0 shows "第1天".
        holder.date.setText("第" + (position + 1) + "天");
        // Example: a clockedNum of 5 shows "5人".
        holder.num.setText(model.getClockedNum() + "人");
        // The colour is set on every bind so a reused cell does not keep the previous day's
        // colour. Status is compared as the string "-1", so a null or any other value shows green.
        holder.date.setTextColor(context.getResources().getColor("-1".equals(model.getStatus()) ? R.color.text_gray_color : R.color.green));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看这一天的打卡成果
                Message msg = new Message();
                // Not-started days are not filtered here; any check is up to the handler.
                msg.what = 10;
                msg.obj = model;
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }
}
