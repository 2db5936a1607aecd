/*
 * Shows Clazz records in a BaseAdapter-backed list and sends the user's join choice for a class
 * back to a caller's Handler. addAllData appends records, stores the Handler and refreshes the
 * list. getView reuses rows through a ViewHolder kept in each row's tag and writes four labelled
 * text fields. It then shows either two join buttons or a status message. Tapping a button posts a
 * Message whose obj is that row's Clazz, so a Handler must already be set through addAllData
 * before a button row is tapped.
 */
package com.zalvivik.blackboard.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvivik.blackboard.R;

import io.swagger.client.model.Clazz;

import java.util.ArrayList;
import java.util.List;

public class JoinclassListAdapter extends BaseAdapter{

	private List<Clazz> list;
	/**
	 * Replaced on every addAllData call; the click listeners read this field at click time, so
	 * they use the most recent Handler.
	 */
	private Handler handler;

	public JoinclassListAdapter(Context context) {
		this.context = context;
		list = new ArrayList<Clazz>();
	}

	private Context context;

	/**
	 * Does not call notifyDataSetChanged, so the rows on screen change only when a later
	 * addAllData or another refresh happens.
	 */
	public void clearData() {
		list.clear();
	}

	public void addAllData(List<Clazz> dataList, Handler handler) {
		list.addAll(dataList);
		this.handler = handler;
		notifyDataSetChanged();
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
		// The position doubles as the id, so an id follows the slot in the list rather than the
		// Clazz shown there.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		final ViewHolder holder;
		// A null convertView means there is no recycled row: inflate one and store its new holder
		// in the tag. Otherwise the tag already holds the holder made when that row was first
		// inflated.
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.item_main_joinclass, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Clazz model = list.get(position);

		holder.joinclassTvSchoolname.setText("学校：" + model.getSchoolName());
		holder.joinclassTvClassname.setText("班级："+model.getClazzName());
		holder.joinclassTvBanrenname.setText("班主任：" + model.getHolderName());
		holder.joinclassTvClassno.setText("班号："+model.getClazzNo());
		// "-1" shows the join buttons, any other status shows the status message
		final String joinstatus=model.getJoinStatus();
		final String joinstatusMsg=model.getJoinStatusMsg();
		if(joinstatus.equals("-1")){
			holder.joinclassLlStatus.setVisibility(View.GONE);
			holder.joinclassLlButton.setVisibility(View.VISIBLE);
			// Listeners are set again on every bind because a recycled row may still hold
			// listeners that capture another row's model. joinclassTvParents posts what 2 and
			// joinclassTvTeacher posts what 3.
			holder.joinclassTvParents.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Message msg = new Message();
					msg.what = 2;
					msg.obj = model;
					handler.sendMessage(msg);
				}
			});
			holder.joinclassTvTeacher.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Message msg = new Message();
					msg.what = 3;
					msg.obj = model;
					handler.sendMessage(msg);
				}
			});
		}else{
			// Both layouts get their visibility set in each branch, because a recycled row may
			// come from the other branch with the opposite layout showing.
			holder.joinclassLlStatus.setVisibility(View.VISIBLE);
			holder.joinclassLlButton.setVisibility(View.GONE);
			holder.joinclassTvStatusOrange.setText(joinstatusMsg);
		}
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.joinclass_tv_schoolname)
		TextView joinclassTvSchoolname;
		@BindView(R.id.joinclass_tv_classname)
		TextView joinclassTvClassname;
		@BindView(R.id.joinclass_tv_banrenname)
		TextView joinclassTvBanrenname;
		@BindView(R.id.joinclass_tv_classno)
		TextView joinclassTvClassno;
		@BindView(R.id.joinclass_tv_parents)
		TextView joinclassTvParents;
		@BindView(R.id.joinclass_tv_teacher)
		TextView joinclassTvTeacher;
		@BindView(R.id.joinclass_ll_button)
		LinearLayout joinclassLlButton;
		@BindView(R.id.joinclass_tv_status_orange)
		TextView joinclassTvStatusOrange;
		@BindView(R.id.joinclass_ll_status)
		LinearLayout joinclassLlStatus;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
