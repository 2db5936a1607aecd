/*
 * Connects a PersonActivity layout to the activity. Five tappable views (personRlTouxiang,
 * personRlXgmm, btnLogout, llBack and wodeRlNickname) get a debouncing listener that forwards to
 * onViewClicked; the title, image, name and phone texts and llFirst are only assigned. The five
 * tappable views are also held privately for unbind. unbind nulls the ten target fields, detaches
 * those five listeners and clears target, refusing to run twice.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvivik.blackboard.R;

/**
 * Binds PersonActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class PersonActivity_ViewBinding<T extends PersonActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind, and unbind's guard relies on that.
   */
  protected T target;
  private View personRlTouxiangView;
  private View personRlXgmmView;
  private View btnLogoutView;
  private View llBackView;
  private View wodeRlNicknameView;

  @UiThread
  public PersonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local holds each clickable view in turn while it is cast, stored and given its listener.
    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // SimpleDraweeView is Fresco's image view; the lookup fails unless the view at person_cirimg
    // is one.
    target.personCirimg = Utils.findRequiredViewAsType(source, R.id.person_cirimg, "field 'personCirimg'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.person_rl_touxiang, "field 'personRlTouxiang' and method 'onViewClicked'");
    target.personRlTouxiang = Utils.castView(view, R.id.person_rl_touxiang, "field 'personRlTouxiang'", RelativeLayout.class);
    personRlTouxiangView = view;
    // The debouncing listener suppresses clicks until a runnable it posts re-enables it, so a
    // quick double tap on one row triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_rl_xgmm, "field 'personRlXgmm' and method 'onViewClicked'");
    target.personRlXgmm = Utils.castView(view, R.id.person_rl_xgmm, "field 'personRlXgmm'", RelativeLayout.class);
    personRlXgmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    // btnLogout is typed TextView, so the layout view must be a TextView or a subclass; a Button,
    // which extends TextView, would also pass.
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
    btnLogoutView = view;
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
    target.personTvName = Utils.findRequiredViewAsType(source, R.id.person_tv_name, "field 'personTvName'", TextView.class);
    target.personTvPhone = Utils.findRequiredViewAsType(source, R.id.person_tv_phone, "field 'personTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wode_rl_nickname, "field 'wodeRlNickname' and method 'onViewClicked'");
    target.wodeRlNickname = Utils.castView(view, R.id.wode_rl_nickname, "field 'wodeRlNickname'", RelativeLayout.class);
    wodeRlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned last with no listener, so a failure on any earlier id leaves it unset.
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first ends by nulling this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.personCirimg = null;
    target.personRlTouxiang = null;
    target.personRlXgmm = null;
    target.btnLogout = null;
    target.llBack = null;
    target.personTvName = null;
    target.personTvPhone = null;
    target.wodeRlNickname = null;
    target.llFirst = null;

    // Each of the five listeners captured target; removing them keeps clicks after unbind from
    // reaching the activity whose fields were just nulled.
    personRlTouxiangView.setOnClickListener(null);
    personRlTouxiangView = null;
    personRlXgmmView.setOnClickListener(null);
    personRlXgmmView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    wodeRlNicknameView.setOnClickListener(null);
    wodeRlNicknameView = null;

    // Clearing this last arms the guard for any later call.
    this.target = null;
  }
}
