/*
 * Connects the template-detail screen's views to DakaMobanDetailsActivity's fields and sends
 * clicks on four of them to the activity's single onViewClicked method, which tells them apart by
 * view id. The constructor looks up every view in source and throws if one is missing or has the
 * wrong type. unbind reverses that work and may run only once. Views that get a click listener are
 * also kept in private fields, so unbind can still detach their listeners after the target's
 * fields are cleared.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;

/**
 * Binds DakaMobanDetailsActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class DakaMobanDetailsActivity_ViewBinding<T extends DakaMobanDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared signal.
   */
  protected T target;
  /**
   * Kept here, apart from the activity's own field, so unbind can remove the listener from the
   * exact view it was set on.
   */
  private View llBackView;
  private View mobanBtnUseView;
  private View mobanRlPinciView;
  private View mobanRlDakazhouqiView;

  @UiThread
  public DakaMobanDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // All four listeners call the same onViewClicked with the clicked view, so the activity
    // separates the back button, the use button and the two rows by id. The debouncing base
    // ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are fetched and cast in one step and get no listener, so unbind only has
    // to null their fields.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.mobanTvTitle = Utils.findRequiredViewAsType(source, R.id.moban_tv_title, "field 'mobanTvTitle'", TextView.class);
    target.mobanTvContent = Utils.findRequiredViewAsType(source, R.id.moban_tv_content, "field 'mobanTvContent'", TextView.class);
    target.mobanTvPinci = Utils.findRequiredViewAsType(source, R.id.moban_tv_pinci, "field 'mobanTvPinci'", TextView.class);
    target.mobanTvZhouqi = Utils.findRequiredViewAsType(source, R.id.moban_tv_zhouqi, "field 'mobanTvZhouqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.moban_btn_use, "field 'mobanBtnUse' and method 'onViewClicked'");
    target.mobanBtnUse = Utils.castView(view, R.id.moban_btn_use, "field 'mobanBtnUse'", Button.class);
    mobanBtnUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moban_rl_pinci, "field 'mobanRlPinci' and method 'onViewClicked'");
    target.mobanRlPinci = Utils.castView(view, R.id.moban_rl_pinci, "field 'mobanRlPinci'", RelativeLayout.class);
    mobanRlPinciView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moban_rl_dakazhouqi, "field 'mobanRlDakazhouqi' and method 'onViewClicked'");
    target.mobanRlDakazhouqi = Utils.castView(view, R.id.moban_rl_dakazhouqi, "field 'mobanRlDakazhouqi'", RelativeLayout.class);
    mobanRlDakazhouqiView = view;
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
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.commonTitle = null;
    target.tvRight = null;
    target.mobanTvTitle = null;
    target.mobanTvContent = null;
    target.mobanTvPinci = null;
    target.mobanTvZhouqi = null;
    target.mobanBtnUse = null;
    target.mobanRlPinci = null;
    target.mobanRlDakazhouqi = null;

    // Listeners are removed before the references are dropped. Each listener captures target, so a
    // view that outlives the activity would otherwise keep it reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    mobanBtnUseView.setOnClickListener(null);
    mobanBtnUseView = null;
    mobanRlPinciView.setOnClickListener(null);
    mobanRlPinciView = null;
    mobanRlDakazhouqiView.setOnClickListener(null);
    mobanRlDakazhouqiView = null;

    this.target = null;
  }
}
