/*
 * Backs a ListView of classes (Clazz items) whose rows report every tap to a Handler instead of
 * acting themselves. Callers fill the list with addAllData, which also supplies that Handler, so
 * it is set before any row exists. getView reuses a cached ViewHolder, fills the name, number,
 * teacher and parent counts, and a Glide thumbnail, then shows one button or two depending on the
 * join status. Each tap sends a Message whose obj is the row's Clazz and whose what is 1 (not
 * joined, right button), 2 or 3 (joined, left or right button) or 10 (anywhere else on the row).
 */
package com.zalvivik.blackboard.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.view.CircleImageView;

import io.swagger.client.model.Clazz;

import java.util.ArrayList;
import java.util.List;

public class ClassListAdapter extends BaseAdapter {
    private Context context;
    private List<Clazz> list;
    /**
     * Target of every click Message; replaced on each addAllData call.
     */
    private Handler handler;


    public ClassListAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
    }

    /**
     * Appends rather than replaces, so callers wanting a fresh list call clearData first;
     * notifyDataSetChanged then redraws the rows from the combined list.
     */
    public void addAllData(List<Clazz> dataList, Handler handler) {
        list.addAll(dataList);
        this.handler = handler;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the ListView itself; the rows refresh on the next addAllData, whose
     * notifyDataSetChanged covers both the clear and the new items.
     */
    public void clearData() {
        list.clear();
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
        // The position doubles as the id, so ids only stay tied to a class while the list order is
        // unchanged.
        return position;
    }

    /**
     * Caches the row's child views once per inflated row, so recycled rows skip the findViewById
     * lookups below.
     */
    static class ViewHolder {
        CircleImageView itemclassTx;
        TextView itemclassTvName;//名称
        TextView itemclassTvNo;//班号
        TextView itemclassTvMembernum;//家长个数
        TextView itemclassTvTeachernum;//老师人数
        TextView itemclassJoinstatusMsg;//状态内容
        ImageView itemclassButtonRight;
        ImageView itemclassButtonLeft;
        RelativeLayout rl_right;
        RelativeLayout rl_left;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_class_list, null);
            holder = new ViewHolder();
            holder.itemclassTx = (CircleImageView) convertView.findViewById(R.id.itemclass_tx);
            holder.itemclassTvName = (TextView) convertView.findViewById(R.id.itemclass_tv_name);
            holder.itemclassTvNo = (TextView) convertView.findViewById(R.id.itemclass_tv_no);
            holder.itemclassTvMembernum = (TextView) convertView.findViewById(R.id.itemclass_tv_membernum);
            holder.itemclassTvTeachernum = (TextView) convertView.findViewById(R.id.itemclass_tv_teachernum);
            holder.itemclassJoinstatusMsg = (TextView) convertView.findViewById(R.id.itemclass_joinstatus_msg);
            holder.itemclassButtonRight = (ImageView) convertView.findViewById(R.id.itemclass_button_right);
            holder.itemclassButtonLeft = (ImageView) convertView.findViewById(R.id.itemclass_button_left);
            holder.rl_left = (RelativeLayout) convertView.findViewById(R.id.rl_left);
            holder.rl_right = (RelativeLayout) convertView.findViewById(R.id.rl_right);
            // The holder is stored as the row's tag, and the else branch reads it back when
            // ListView hands this row in again as convertView.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Clazz model = list.get(position);
        holder.itemclassTvName.setText(model.getClazzName() +"("+ model.getSchoolName() +")");
        holder.itemclassTvNo.setText("班号："+ model.getClazzNo());
        holder.itemclassTvTeachernum.setText("老师："+ model.getTeachersCount());
        holder.itemclassTvMembernum.setText("家长："+ model.getMembersCount());
        // Placeholder and error use the same drawable, so a missing or failed thumbnail still
        // shows the default class image.
        RequestOptions ro = new RequestOptions().placeholder(R.drawable.classimg).error(R.drawable.classimg);
        Glide.with(context).load(model.getClazzImgThumb()).apply(ro).into(holder.itemclassTx);

        final String joinstatus = model.getJoinStatus();//加入班级状态，"0"：未加入
        holder.itemclassJoinstatusMsg.setText(model.getJoinStatusMsg());
        final String hasNewMember = model.getHasNewMember();//是否有新成员加入

        // A null join status would throw here. Both branches set the visibility of both button
        // areas and reattach listeners, so a recycled row keeps nothing from its previous class;
        // rl_left keeps an old listener but is GONE.
        if (joinstatus.equals("0")) {
            holder.rl_left.setVisibility(View.GONE);
            holder.rl_right.setVisibility(View.VISIBLE);
            holder.itemclassButtonRight.setBackgroundResource(R.mipmap.bj_tixing);

            // Not joined: only the right button shows, and its tap sends what 1.
            holder.rl_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = model;
                    handler.sendMessage(msg);
                }
            });

        } else {
            holder.rl_left.setVisibility(View.VISIBLE);
            holder.rl_right.setVisibility(View.VISIBLE);
            holder.itemclassButtonLeft.setBackgroundResource(R.mipmap.bj_lookmsg);
            // Compared as the string "true", so any other value, including "TRUE", shows the plain
            // member icon.
            if (hasNewMember.equals("true")) {
                holder.itemclassButtonRight.setBackgroundResource(R.mipmap.bj_lookmember_new);
            } else {
                holder.itemclassButtonRight.setBackgroundResource(R.mipmap.bj_lookmember);
            }

            // Joined: the left button sends what 2 and the right button sends what 3, each
            // carrying this row's Clazz.
            holder.rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = model;
                    handler.sendMessage(msg);
                }
            });
            holder.rl_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = model;
                    handler.sendMessage(msg);
                }
            });

        }


        // Reattached on every bind so a recycled row reports the class now shown, not the one it
        // was first inflated for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 10;
                msg.obj = model;
                handler.sendMessage(msg);
            }
        });

        return convertView;
    }
}
