/*
 * Binds each ClazzMemberSummary to a reused row through a tagged ViewHolder. It fills the image,
 * name and role line, then sets three listeners that capture the row's model. All three listeners
 * go through send, so each tap becomes one Handler message with what set to the action code. Rows
 * do no work themselves; the Handler's owner must handle codes 2, 3 and 4.
 */
package com.zalvivik.blackboard.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvivik.blackboard.R;

import io.swagger.client.model.ClazzMemberSummary;

import java.util.List;

/**
 * 班级成员列表. Taps go to the Handler as a Message with the row's ClazzMemberSummary as obj:
 * 2 calls the member, 3 starts a chat, 4 opens the member's profile.
 */
public class MemberListAdapter extends BaseAdapter {
    private Context context;
    private Handler handler;
    private List<ClazzMemberSummary> list;

    public MemberListAdapter(Context context, Handler handler, List<ClazzMemberSummary> list) {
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

    /**
     * Stored in the row's tag so reused rows skip the five findViewById calls.
     */
    static class ViewHolder {
        SimpleDraweeView memberImg;
        TextView memberName;
        TextView memberRole;
        TextView memberCall;
        TextView memberChat;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_member_list, null);
            holder = new ViewHolder();
            holder.memberImg = (SimpleDraweeView) convertView.findViewById(R.id.memberitem_img);
            holder.memberName = (TextView) convertView.findViewById(R.id.memberitem_tv_name);
            holder.memberRole = (TextView) convertView.findViewById(R.id.memberitem_tv_role);
            holder.memberCall = (TextView) convertView.findViewById(R.id.memberitem_tv_call);
            holder.memberChat = (TextView) convertView.findViewById(R.id.memberitem_tv_chat);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClazzMemberSummary model = list.get(position);
        // SimpleDraweeView needs Fresco to be initialised first, which MyApplication.onCreate does
        // before any layout is inflated.
        holder.memberImg.setImageURI(model.getImgThumb());
        holder.memberName.setText(model.getMemberName());
        // roleName wins over subjectName. Example: authName "Teacher", roleName null, subjectName
        // "Math" gives "Teacher  Math"; if both are null, authName stands alone with no trailing
        // spaces.
        String detail = model.getRoleName() != null ? model.getRoleName() : model.getSubjectName();
        holder.memberRole.setText(model.getAuthName() + (detail != null ? "  " + detail : ""));
        // The listeners capture this row's model, so a recycled row reports the member it shows now.
        holder.memberCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(2, model);
            }
        });
        holder.memberChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(3, model);
            }
        });
        // The call and chat views take their own taps, so only taps elsewhere on the row open the
        // profile.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(4, model);
            }
        });
        return convertView;
    }

    /**
     * A new Message is built for each tap, so no queued message is reused; handler must be
     * non-null.
     */
    private void send(int what, ClazzMemberSummary model) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = model;
        handler.sendMessage(msg);
    }
}
