/*
 * Connects LookMemberActivity's annotated fields and click handler to its layout. The constructor
 * finds each required view in source by id, casts it and assigns it to the target's field, and
 * gives the back button and the join-request banner debouncing click listeners that call
 * onViewClicked. unbind undoes this by clearing the fields and listeners and then the target, and
 * may run once per binding.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.view.EListView;

/**
 * 查看成员
 */
public class LookMemberActivity_ViewBinding<T extends LookMemberActivity> implements Unbinder {
  /**
   * Stays set until unbind; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept, along with the banner view below, so unbind can remove the click listener.
   */
  private View llBackView;

  private View memberallRlHandlermsgView;

  @UiThread
  public LookMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with this description in the error message when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Debouncing stops a quick second tap from calling onViewClicked again before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds and casts the view in one call, failing with the description when the id is absent.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.lookmemberMsg = Utils.findRequiredViewAsType(source, R.id.lookmember_msg, "field 'lookmemberMsg'", TextView.class);
    target.tvAdmincount = Utils.findRequiredViewAsType(source, R.id.tv_admincount, "field 'tvAdmincount'", TextView.class);
    target.adminLv = Utils.findRequiredViewAsType(source, R.id.admin_lv, "field 'adminLv'", EListView.class);
    target.tvMembercount = Utils.findRequiredViewAsType(source, R.id.tv_membercount, "field 'tvMembercount'", TextView.class);
    target.memberLv = Utils.findRequiredViewAsType(source, R.id.member_lv, "field 'memberLv'", EListView.class);
    view = Utils.findRequiredView(source, R.id.memberall_rl_handlermsg, "field 'memberallRlHandlermsg' and method 'onViewClicked'");
    target.memberallRlHandlermsg = Utils.castView(view, R.id.memberall_rl_handlermsg, "field 'memberallRlHandlermsg'", RelativeLayout.class);
    memberallRlHandlermsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.commonTitle = null;
    target.lookmemberMsg = null;
    target.tvAdmincount = null;
    target.adminLv = null;
    target.tvMembercount = null;
    target.memberLv = null;
    target.memberallRlHandlermsg = null;

    // Listeners are removed so the views no longer call back into the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    memberallRlHandlermsgView.setOnClickListener(null);
    memberallRlHandlermsgView = null;

    this.target = null;
  }
}
