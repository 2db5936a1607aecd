/*
 * Feeds the grouped member list of an IphoneTreeView. Group rows and the pinned header are drawn
 * by the same configureTreeHeader, so both show the same name, expand marker and reminder link.
 * Taps never act here: each one becomes a Handler message (10, 66 or 77). The activity therefore
 * has to handle all three codes, and treeView must be the view this adapter is set on, because the
 * expand marker is read from it.
 */
package com.zalvivik.blackboard.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.bean.Child;
import com.zalvivik.blackboard.bean.Group;
import com.zalvivik.blackboard.view.CircleImageView;
import com.zalvivik.blackboard.view.IphoneTreeView;

import java.util.List;

/**
 * 确认/未确认人员的分组列表适配器（IphoneTreeView）。组上的"提醒"发 what = 10（仅 iftixing 为
 * "unconfirm" 的组显示），成员的电话发 what = 66（obj 为号码），聊天发 what = 77（obj 为 Child）。
 */
public class ConstactAdapter extends BaseExpandableListAdapter implements IphoneTreeView.IphoneTreeHeaderAdapter {
    private Context context;
    private Handler handler;
    private List<Group> groups;
    private IphoneTreeView treeView;

    public ConstactAdapter(Context context, Handler handler, List<Group> groups, IphoneTreeView treeView) {
        this.context = context;
        this.handler = handler;
        this.groups = groups;
        this.treeView = treeView;
    }

    @Override
    public int getGroupCount() {
        // Unlike the other adapters there is no null check here, so groups must be non-null.
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's child list must also be non-null; an empty list gives a group with no rows.
        return groups.get(groupPosition).getChildList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are only positions inside a group, so two groups have children with the same id;
        // hasStableIds reports false to match.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.member_confirm_head_view, null);
        }
        // A list row is fully opaque (alpha 255); -1 marks that no child is involved, and the
        // method does not use it.
        configureTreeHeader(convertView, groupPosition, -1, 255);
        return convertView;
    }

    /**
     * 组条目和置顶头部共用 member_confirm_head_view：组名、展开状态和"提醒"
     */
    @Override
    public void configureTreeHeader(View header, int groupPosition, int childPosition, int alpha) {
        // Expanded groups show ▲ after the name and collapsed ones show ▼, read from treeView at
        // draw time.
        Group group = groups.get(groupPosition);
        ((TextView) header.findViewById(R.id.confirm_group_name)).setText(group.getGroupName()
                + (treeView.isGroupExpanded(groupPosition) ? "  ▲" : "  ▼"));
        TextView tixing = (TextView) header.findViewById(R.id.confirm_group_tixing);
        // Example: iftixing "unconfirm" with 3 children shows the link; the same group with 0
        // children, or any other iftixing, hides it. Comparing from the literal side also handles
        // a null iftixing.
        tixing.setVisibility("unconfirm".equals(group.getIftixing()) && getChildrenCount(groupPosition) > 0 ? View.VISIBLE : View.GONE);
        tixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message 10 carries no group, so the handler cannot tell which group's reminder
                // was tapped.
                handler.sendEmptyMessage(10);
            }
        });
        // Maps the 0–255 alpha to View's 0–1 range; 255 gives 1.0 and 128 gives about 0.5 as the
        // header fades.
        header.setAlpha(alpha / 255f);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listitem_confirm_member, null);
        }
        final Child child = groups.get(groupPosition).getChildList().get(childPosition);
        // headimg is both placeholder and error image, so a missing or failed photo still shows
        // the default head.
        RequestOptions ro = new RequestOptions().placeholder(R.mipmap.headimg).error(R.mipmap.headimg);
        // Loading into a reused image view replaces the load started for the member it showed
        // before.
        Glide.with(context).load(child.getHeadphoto()).apply(ro).into((CircleImageView) convertView.findViewById(R.id.confirm_member_img));
        ((TextView) convertView.findViewById(R.id.confirm_member_name)).setText(child.getUsername());
        convertView.findViewById(R.id.confirm_member_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 66;
                // obj is the phone number string, not the Child, so handlers of 66 receive only
                // the number.
                msg.obj = child.getPhonenum();
                handler.sendMessage(msg);
            }
        });
        convertView.findViewById(R.id.confirm_member_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 77;
                // Chat gets the whole Child, so the handler has access to every field of the
                // tapped member.
                msg.obj = child;
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }
}
