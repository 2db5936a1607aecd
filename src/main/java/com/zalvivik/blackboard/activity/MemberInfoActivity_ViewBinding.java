/*
 * Fills a MemberInfoActivity's view fields from its layout. The title, image and text views get
 * plain lookups. Each tappable row or text gets a lookup, a cast and a debouncing click listener
 * that forwards to onViewClicked. Seven views get listeners, and each is also held in a private
 * View field so unbind can detach it later. unbind nulls every target field, then removes the
 * seven listeners, then drops the target, and refuses to run twice.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvivik.blackboard.R;

/**
 * Binds MemberInfoActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class MemberInfoActivity_ViewBinding<T extends MemberInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the sign that the bindings
   * were already cleared.
   */
  protected T target;
  private View llBackView;
  private View memberRlTouxiangView;
  private View memberRlMembernameView;
  private View memberRlAuthView;
  private View memberTvCallView;
  private View memberRlRoleView;
  private View memberTvYichuView;

  @UiThread
  public MemberInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView returns it untyped, so the same reference
    // can be cast into the target field and also stored for unbind.
    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // The description string goes into the exception message if the id is missing, naming both the
    // field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts re-enables it, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; since all seven listeners call this one method, the activity
        // must branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.memberCirimg = Utils.findRequiredViewAsType(source, R.id.member_cirimg, "field 'memberCirimg'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.member_rl_touxiang, "field 'memberRlTouxiang' and method 'onViewClicked'");
    target.memberRlTouxiang = Utils.castView(view, R.id.member_rl_touxiang, "field 'memberRlTouxiang'", RelativeLayout.class);
    memberRlTouxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memberTvMembername = Utils.findRequiredViewAsType(source, R.id.member_tv_membername, "field 'memberTvMembername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_rl_membername, "field 'memberRlMembername' and method 'onViewClicked'");
    target.memberRlMembername = Utils.castView(view, R.id.member_rl_membername, "field 'memberRlMembername'", RelativeLayout.class);
    memberRlMembernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memberTvAuthname = Utils.findRequiredViewAsType(source, R.id.member_tv_authname, "field 'memberTvAuthname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_rl_auth, "field 'memberRlAuth' and method 'onViewClicked'");
    target.memberRlAuth = Utils.castView(view, R.id.member_rl_auth, "field 'memberRlAuth'", RelativeLayout.class);
    memberRlAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the text view itself receives the click, so castView checks that it is a TextView
    // before the listener is set.
    view = Utils.findRequiredView(source, R.id.member_tv_call, "field 'memberTvCall' and method 'onViewClicked'");
    target.memberTvCall = Utils.castView(view, R.id.member_tv_call, "field 'memberTvCall'", TextView.class);
    memberTvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.memberTvRolename = Utils.findRequiredViewAsType(source, R.id.member_tv_rolename, "field 'memberTvRolename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_rl_role, "field 'memberRlRole' and method 'onViewClicked'");
    target.memberRlRole = Utils.castView(view, R.id.member_rl_role, "field 'memberRlRole'", RelativeLayout.class);
    memberRlRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_tv_yichu, "field 'memberTvYichu' and method 'onViewClicked'");
    target.memberTvYichu = Utils.castView(view, R.id.member_tv_yichu, "field 'memberTvYichu'", TextView.class);
    memberTvYichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four lookups attach no listener, so unbind only nulls their target fields.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the nulling below work on one reference.
    T target = this.target;
    // A second unbind lands here because this.target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments any activity code that reads a view field gets null, so such reads
    // must not happen after unbind.
    target.commonTitle = null;
    target.llBack = null;
    target.memberCirimg = null;
    target.memberRlTouxiang = null;
    target.memberTvMembername = null;
    target.memberRlMembername = null;
    target.memberTvAuthname = null;
    target.memberRlAuth = null;
    target.memberTvCall = null;
    target.memberTvRolename = null;
    target.memberRlRole = null;
    target.memberTvYichu = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv4 = null;
    target.tv4 = null;

    // Listeners are removed before the View references are dropped, because each listener captured
    // target and the views could no longer be reached afterwards.
    llBackView.setOnClickListener(null);
    llBackView = null;
    memberRlTouxiangView.setOnClickListener(null);
    memberRlTouxiangView = null;
    memberRlMembernameView.setOnClickListener(null);
    memberRlMembernameView = null;
    memberRlAuthView.setOnClickListener(null);
    memberRlAuthView = null;
    memberTvCallView.setOnClickListener(null);
    memberTvCallView = null;
    memberRlRoleView.setOnClickListener(null);
    memberRlRoleView = null;
    memberTvYichuView.setOnClickListener(null);
    memberTvYichuView = null;

    // Marks the binding as cleared for the guard above.
    this.target = null;
  }
}
