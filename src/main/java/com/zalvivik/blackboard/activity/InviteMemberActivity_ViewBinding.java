/*
 * Binds InviteMemberActivity's title, class name, class number and four click targets from the
 * source view: the WeChat, QQ and phone invite texts and the back area. All four clicks go through
 * a debounced listener to target.onViewClicked, and unbind nulls the seven fields, detaches the
 * four listeners and clears target.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;

/**
 * Binds InviteMemberActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class InviteMemberActivity_ViewBinding<T extends InviteMemberActivity> implements Unbinder {
  /**
   * Null after unbind, which makes any further unbind throw.
   */
  protected T target;
  /**
   * Views kept only so that unbind can detach the click listeners set in the constructor.
   */
  private View inviteTvWxView;
  private View inviteTvQqView;
  private View inviteTvPhoneView;
  private View llBackView;

  @UiThread
  public InviteMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These three are display-only: findRequiredViewAsType finds and casts each one, throwing with
    // the field name if the id is missing or the type differs.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.inviteTvClassname = Utils.findRequiredViewAsType(source, R.id.invite_tv_classname, "field 'inviteTvClassname'", TextView.class);
    target.inviteTvClassno = Utils.findRequiredViewAsType(source, R.id.invite_tv_classno, "field 'inviteTvClassno'", TextView.class);
    // Clickable views are found and cast in two steps so the same View can also be stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.invite_tv_wx, "field 'inviteTvWx' and method 'onViewClicked'");
    target.inviteTvWx = Utils.castView(view, R.id.invite_tv_wx, "field 'inviteTvWx'", TextView.class);
    inviteTvWxView = view;
    // The debouncing listener drops a click that comes in before the previous one is re-enabled on
    // the main thread, so fast repeat taps do not start two invites.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_tv_qq, "field 'inviteTvQq' and method 'onViewClicked'");
    target.inviteTvQq = Utils.castView(view, R.id.invite_tv_qq, "field 'inviteTvQq'", TextView.class);
    inviteTvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_tv_phone, "field 'inviteTvPhone' and method 'onViewClicked'");
    target.inviteTvPhone = Utils.castView(view, R.id.invite_tv_phone, "field 'inviteTvPhone'", TextView.class);
    inviteTvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.inviteTvClassname = null;
    target.inviteTvClassno = null;
    target.inviteTvWx = null;
    target.inviteTvQq = null;
    target.inviteTvPhone = null;
    target.llBack = null;

    // Listeners are removed before the kept references are dropped, since each listener captures
    // target.
    inviteTvWxView.setOnClickListener(null);
    inviteTvWxView = null;
    inviteTvQqView.setOnClickListener(null);
    inviteTvQqView = null;
    inviteTvPhoneView.setOnClickListener(null);
    inviteTvPhoneView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;

    // Clearing target here makes a second unbind throw at the check above.
    this.target = null;
  }
}
