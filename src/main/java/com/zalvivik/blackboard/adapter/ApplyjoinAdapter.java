package com.zalvivik.blackboard.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalvivik.blackboard.R;

import io.swagger.client.model.ClazzMemberSummary;

import java.util.HashMap;
import java.util.List;

/**
 * 申请加入班级列表: one row per join request with a check box. The checked state is kept by
 * position in the static isSelected map, which ApplyJoinActivity reads and changes; a new adapter
 * starts with every row unchecked.
 */
public class ApplyjoinAdapter extends BaseAdapter {
    private List<ClazzMemberSummary> list;
    private static HashMap<Integer, Boolean> isSelected;

    public ApplyjoinAdapter(List<ClazzMemberSummary> list) {
        this.list = list;
        isSelected = new HashMap<Integer, Boolean>();
        for (int i = 0; i < list.size(); i++) {
            isSelected.put(i, false);
        }
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_applyjoin, null);
            holder = new ViewHolder();
            holder.item_cb = (CheckBox) convertView.findViewById(R.id.applyjoin_item_cb);
            holder.item_tv_name = (TextView) convertView.findViewById(R.id.applyjoin_item_name);
            holder.item_tv_info = (TextView) convertView.findViewById(R.id.applyjoin_item_info);
            // ApplyJoinActivity takes the holder from the row's tag to toggle the check box.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ClazzMemberSummary model = list.get(position);
        holder.item_tv_name.setText(model.getMemberName());
        // 家长显示与孩子的关系，老师显示任教学科
        String detail = model.getRoleName() != null ? model.getRoleName() : model.getSubjectName();
        holder.item_tv_info.setText(model.getAuthName() + (detail != null ? "  " + detail : ""));
        holder.item_cb.setChecked(isSelected.get(position));
        return convertView;
    }

    public static class ViewHolder {
        public CheckBox item_cb;
        TextView item_tv_name;
        TextView item_tv_info;
    }
}
