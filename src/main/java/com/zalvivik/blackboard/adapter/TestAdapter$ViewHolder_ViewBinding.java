/*
 * Fills the view fields of a TestAdapter.ViewHolder from a message row layout, and later clears
 * them. The constructor looks up thirteen views by resource id through ButterKnife's Utils and
 * casts each one to the type of its field. unbind sets the same thirteen fields back to null and
 * then drops the target. After that, any further unbind throws IllegalStateException. The field
 * list here must match the @BindView fields in TestAdapter.ViewHolder.
 */
package com.zalvivik.blackboard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.view.MyImageView;

public class TestAdapter$ViewHolder_ViewBinding<T extends TestAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TestAdapter$ViewHolder_ViewBinding(T target, View source) {
    // Stored so that unbind clears the same holder; null afterwards marks the bindings as cleared.
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the stated class, so every
    // one of these views must exist in the row layout; the quoted text only names the field in
    // that error.
    target.itemClassmsgTitle = Utils.findRequiredViewAsType(source, R.id.item_classmsg_title, "field 'itemClassmsgTitle'", TextView.class);
    target.itemClassmsgContent = Utils.findRequiredViewAsType(source, R.id.item_classmsg_content, "field 'itemClassmsgContent'", TextView.class);
    // Cast to MyImageView, so the view with this id in the layout must be that class or a subclass
    // of it.
    target.itemClassmsgImg = Utils.findRequiredViewAsType(source, R.id.item_classmsg_img, "field 'itemClassmsgImg'", MyImageView.class);
    target.itemClassmsgRolename = Utils.findRequiredViewAsType(source, R.id.item_classmsg_rolename, "field 'itemClassmsgRolename'", TextView.class);
    target.itemClassmsgTime = Utils.findRequiredViewAsType(source, R.id.item_classmsg_time, "field 'itemClassmsgTime'", TextView.class);
    target.itemClassmsgStatumsg = Utils.findRequiredViewAsType(source, R.id.item_classmsg_statumsg, "field 'itemClassmsgStatumsg'", TextView.class);
    target.llReadstatus = Utils.findRequiredViewAsType(source, R.id.ll_readstatus, "field 'llReadstatus'", LinearLayout.class);
    // Only the plain ImageView type is required here, unlike itemClassmsgImg above.
    target.itemClassmsgTixing = Utils.findRequiredViewAsType(source, R.id.item_classmsg_tixing, "field 'itemClassmsgTixing'", ImageView.class);
    target.llTixing = Utils.findRequiredViewAsType(source, R.id.ll_tixing, "field 'llTixing'", LinearLayout.class);
    target.itemOnlyStatus = Utils.findRequiredViewAsType(source, R.id.item_only_status, "field 'itemOnlyStatus'", TextView.class);
    target.llOnlyStatus = Utils.findRequiredViewAsType(source, R.id.ll_only_status, "field 'llOnlyStatus'", LinearLayout.class);
    target.itemClassmsgTvCommentnum = Utils.findRequiredViewAsType(source, R.id.item_classmsg_tv_commentnum, "field 'itemClassmsgTvCommentnum'", TextView.class);
    target.itemClassmsgLlComment = Utils.findRequiredViewAsType(source, R.id.item_classmsg_ll_comment, "field 'itemClassmsgLlComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in the same order they were bound, and all of them before target is
    // dropped.
    target.itemClassmsgTitle = null;
    target.itemClassmsgContent = null;
    target.itemClassmsgImg = null;
    target.itemClassmsgRolename = null;
    target.itemClassmsgTime = null;
    target.itemClassmsgStatumsg = null;
    target.llReadstatus = null;
    target.itemClassmsgTixing = null;
    target.llTixing = null;
    target.itemOnlyStatus = null;
    target.llOnlyStatus = null;
    target.itemClassmsgTvCommentnum = null;
    target.itemClassmsgLlComment = null;

    // With target null, a repeat call stops at the check above instead of touching the holder
    // again.
    this.target = null;
  }
}
