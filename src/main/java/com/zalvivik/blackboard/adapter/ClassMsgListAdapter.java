/*
 * Shows class message summaries in a ListView, starting from a copy of the constructor's list and
 * growing through save. getView reuses a ButterKnife-bound holder, loads the optional picture with
 * FinalBitmap, and fills the title, body, author, time and comment count. It then uses readTips to
 * choose between the reminder layout and the plain status line. Taps go to the shared Handler as
 * Messages carrying the MessageSummary: what 3 for the comment area, 2 for the reminder icon, and
 * 1 or 8 for the row, depending on the message type.
 */
package com.zalvivik.blackboard.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.util.ToastUtil;
import com.zalvivik.blackboard.view.MyImageView;

import io.swagger.client.model.MessageSummary;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class ClassMsgListAdapter extends BaseAdapter {

    private Context c;
    private List<MessageSummary> list;
    private FinalBitmap fb;
    private Handler handler;


    /**
     * Copies the items into a new list, so later changes to the caller's list do not reach this
     * adapter; l must not be null.
     */
    public ClassMsgListAdapter(Context c, Handler handler,List<MessageSummary> l) {
        this.handler = handler;
        this.list = new ArrayList<>();
        this.c = c;
        // Created once and reused for every row's image load.
        fb = FinalBitmap.create(c);//AFinal框架的图片加载

        for (int i = 0; i < l.size(); i++) {
            list.add(l.get(i));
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

        @BindView(R.id.item_classmsg_title)
        TextView itemClassmsgTitle;
        @BindView(R.id.item_classmsg_content)
        TextView itemClassmsgContent;
        @BindView(R.id.item_classmsg_img)
        MyImageView itemClassmsgImg;
        @BindView(R.id.item_classmsg_rolename)
        TextView itemClassmsgRolename;
        @BindView(R.id.item_classmsg_time)
        TextView itemClassmsgTime;
        @BindView(R.id.item_classmsg_statumsg)
        TextView itemClassmsgStatumsg;
        @BindView(R.id.ll_readstatus)
        LinearLayout llReadstatus;
        @BindView(R.id.item_classmsg_tixing)
        ImageView itemClassmsgTixing;
        @BindView(R.id.ll_tixing)
        LinearLayout llTixing;
        @BindView(R.id.item_only_status)
        TextView itemOnlyStatus;
        @BindView(R.id.ll_only_status)
        LinearLayout llOnlyStatus;
        @BindView(R.id.item_classmsg_tv_commentnum)
        TextView itemClassmsgTvCommentnum;
        @BindView(R.id.item_classmsg_ll_comment)
        LinearLayout itemClassmsgLlComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends after the existing items, so the next page of messages goes to the end, then
     * redraws.
     */
    public void save(List<MessageSummary> addlist) {
        for (int i = 0; i < addlist.size(); i++) {
            list.add(addlist.get(i));
        }
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(c, R.layout.listitem_class_message, null);

            // The holder's constructor binds its fields through the generated ViewBinding class;
            // it is built once per inflated row and then kept as the tag.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MessageSummary model = list.get(position);//数据

        // A null or empty image hides the view, so a recycled row does not keep showing the
        // previous message's picture.
        if (model.getImg() == null || model.getImg().equals("")) {
            holder.itemClassmsgImg.setVisibility(View.GONE);
        } else {
            holder.itemClassmsgImg.setVisibility(View.VISIBLE);
            fb.display(holder.itemClassmsgImg, model.getImg(), R.drawable.classimg, R.drawable.classimg);
        }

        final String msg_type = model.getType(); // 消息类型
        String msg_typeName = model.getTypeName();// 消息类型名称
        // The type name goes in corner brackets before the title: type name "Notice" and title
        // "Trip" give "【Notice】Trip".
        holder.itemClassmsgTitle.setText("【" + msg_typeName + "】" + model.getTitle());
        holder.itemClassmsgContent.setText(model.getContent());
        holder.itemClassmsgRolename.setText(model.getAuthorName());

        holder.itemClassmsgTime.setText(model.getTime());
        holder.itemClassmsgTvCommentnum.setText(model.getCommentNum());

        // Compared as the string "true"; a null value would throw. Both branches set all three
        // status containers, so a recycled row never shows both layouts.
        if (model.getReadTips().equals("true")) {//是否显示提醒
            holder.llTixing.setVisibility(View.VISIBLE);
            holder.llReadstatus.setVisibility(View.VISIBLE);
            holder.llOnlyStatus.setVisibility(View.GONE);
            holder.itemClassmsgStatumsg.setText(model.getReadStatus());
        } else {
            holder.llTixing.setVisibility(View.GONE);
            holder.llReadstatus.setVisibility(View.GONE);
            holder.llOnlyStatus.setVisibility(View.VISIBLE);
            holder.itemOnlyStatus.setText(model.getReadStatus());
        }


        // Comment area tap sends what 3 with this message; rebound on each bind so recycled rows
        // point at the current item.
        holder.itemClassmsgLlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Message msg = new Message();
                msg.what = 3;
                msg.obj = model;
                handler.sendMessage(msg);

            }
        });
        // Reminder icon tap sends what 2; the icon's container is only visible when readTips is
        // "true".
        holder.itemClassmsgTixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Message msg = new Message();
                msg.what = 2;
                msg.obj = model;
                handler.sendMessage(msg);

            }
        });

        // Only "note", "work" and "clock" get a row click listener. Any other type clears the one a
        // recycled row had and shows the toast each time the row is bound.
        if (msg_type.equals("note") || msg_type.equals("work")) {
            // Note and work messages share what 1 on the row, so the receiver tells them apart by
            // the MessageSummary's type.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = model;
                    handler.sendMessage(msg);
                }
            });
        } else if (msg_type.equals("clock")) {
            // Clock messages send what 8 on a row tap.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = 8;
                    msg.obj = model;
                    handler.sendMessage(msg);
                }
            });
        } else {
            convertView.setOnClickListener(null);
            ToastUtil.showToast("当前不是最新版本，该数据无法查看，请联系管理员更新到最新版本");
        }


        return convertView;
    }
}
