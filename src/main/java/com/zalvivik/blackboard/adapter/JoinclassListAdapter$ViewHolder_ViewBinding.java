/*
 * Fills the view fields of a JoinclassListAdapter.ViewHolder from a row layout, and later clears
 * them. The constructor looks up each view by resource id through ButterKnife's Utils and casts it
 * to the field's type. unbind sets those same fields back to null and drops the target. Once that
 * is done, a second unbind throws IllegalStateException.
 */
package com.zalvivik.blackboard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;

public class JoinclassListAdapter$ViewHolder_ViewBinding<T extends JoinclassListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public JoinclassListAdapter$ViewHolder_ViewBinding(T target, View source) {
    // Kept so that unbind can reach the same holder; a null value here marks the bindings as
    // already cleared.
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.joinclassTvSchoolname = Utils.findRequiredViewAsType(source, R.id.joinclass_tv_schoolname, "field 'joinclassTvSchoolname'", TextView.class);
    target.joinclassTvClassname = Utils.findRequiredViewAsType(source, R.id.joinclass_tv_classname, "field 'joinclassTvClassname'", TextView.class);
    target.joinclassTvBanrenname = Utils.findRequiredViewAsType(source, R.id.joinclass_tv_banrenname, "field 'joinclassTvBanrenname'", TextView.class);
    target.joinclassTvClassno = Utils.findRequiredViewAsType(source, R.id.joinclass_tv_classno, "field 'joinclassTvClassno'", TextView.class);
    target.joinclassTvParents = Utils.findRequiredViewAsType(source, R.id.joinclass_tv_parents, "field 'joinclassTvParents'", TextView.class);
    target.joinclassTvTeacher = Utils.findRequiredViewAsType(source, R.id.joinclass_tv_teacher, "field 'joinclassTvTeacher'", TextView.class);
    // The two LinearLayout fields hold whole groups of views, so showing or hiding one of them
    // switches all of its children at once.
    target.joinclassLlButton = Utils.findRequiredViewAsType(source, R.id.joinclass_ll_button, "field 'joinclassLlButton'", LinearLayout.class);
    target.joinclassTvStatusOrange = Utils.findRequiredViewAsType(source, R.id.joinclass_tv_status_orange, "field 'joinclassTvStatusOrange'", TextView.class);
    target.joinclassLlStatus = Utils.findRequiredViewAsType(source, R.id.joinclass_ll_status, "field 'joinclassLlStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.joinclassTvSchoolname = null;
    target.joinclassTvClassname = null;
    target.joinclassTvBanrenname = null;
    target.joinclassTvClassno = null;
    target.joinclassTvParents = null;
    target.joinclassTvTeacher = null;
    target.joinclassLlButton = null;
    target.joinclassTvStatusOrange = null;
    target.joinclassLlStatus = null;

    // Clearing the target last lets a repeated call fail at the null check above instead of
    // walking the fields again.
    this.target = null;
  }
}
