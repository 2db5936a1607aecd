/*
 * Shows MessageSummary items in a RecyclerView. onCreateViewHolder inflates listitem_class_message
 * and lets the ViewHolder bind its views with ButterKnife. onBindViewHolder then writes the
 * bracketed type name before the title, along with content, author, time and comment count.
 * addAllData appends items and refreshes the whole list. clearData empties the list without a
 * refresh.
 */
package com.zalvivik.blackboard.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.view.MyImageView;

import io.swagger.client.model.MessageSummary;

import java.util.ArrayList;
import java.util.List;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {

    private List<MessageSummary> mList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Overwritten by every onCreateViewHolder call, so it holds only the holder created most
     * recently.
     */
    private ViewHolder viewHolder ;

    public TestAdapter(Context context) {
        mList = new ArrayList<>();
        mContext = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so addAllData and clearData change that
     * list too. A null list starts an empty list of the adapter's own.
     */
    public TestAdapter(Context context,List<MessageSummary> list) {
        mContext = context;
        mList = list == null ? new ArrayList<MessageSummary>() : list;
    }

    public void addAllData(List<MessageSummary> msgList) {
        // Appends after any existing items. A null msgList makes addAll throw
        // NullPointerException. notifyDataSetChanged rebinds every visible row rather than only
        // the new ones.
        mList.addAll(msgList);
        notifyDataSetChanged();
    }

    public void clearData() {
        mList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving RecyclerView to add the view itself.
        viewHolder = new ViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.listitem_class_message,
                parent, false));

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MessageSummary model = mList.get(position);
        String msg_typeName = model.getTypeName();
        // For example, type name "Notice" and title "Trip" give "【Notice】Trip"; a null type name
        // shows as "null" inside the brackets.
        holder.itemClassmsgTitle.setText("【" + msg_typeName + "】" + model.getTitle());//标题
        holder.itemClassmsgContent.setText(model.getContent());
        holder.itemClassmsgRolename.setText(model.getAuthorName());//设置用户名称
        holder.itemClassmsgTime.setText(model.getTime());//设置发送时间
        holder.itemClassmsgTvCommentnum.setText(model.getCommentNum());//评论数量
    }


    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        // The null check guards the count; both constructors set mList to a list.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
