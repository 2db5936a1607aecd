/*
 * Wires ApplyJoinActivity's views by id into its fields. Clicks on the back button, the agree and
 * refuse buttons and the applyclass_rl row are routed to the activity's onViewClicked(View), which
 * receives the clicked view. The constructor must run after the layout is inflated, and unbind
 * reverses every step. Calling unbind a second time throws.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.view.EListView;

/**
 * Binds ApplyJoinActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class ApplyJoinActivity_ViewBinding<T extends ApplyJoinActivity> implements Unbinder {
  /**
   * Becomes null after unbind, and unbind uses that null to detect a second call.
   */
  protected T target;
  /**
   * The clickable views are kept apart from the target's fields so that unbind can detach their
   * listeners even after those fields are cleared.
   */
  private View llBackView;
  private View applyclassBtnAgreeView;
  private View applyclassBtnRefuseView;
  private View applyclassRlView;

  @UiThread
  public ApplyJoinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source, and the
    // message names the field and method. castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run its
    // posted re-enable. Two quick taps on any bound views therefore produce one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.applyclass_img_select, "field 'imgSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.applyclass_btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.applyclass_btn_agree, "field 'btnAgree'", Button.class);
    applyclassBtnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyclass_btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.applyclass_btn_refuse, "field 'btnRefuse'", Button.class);
    applyclassBtnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyclass_rl, "field 'applyclassRl' and method 'onViewClicked'");
    target.applyclassRl = Utils.castView(view, R.id.applyclass_rl, "field 'applyclassRl'", RelativeLayout.class);
    applyclassRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // EListView is this app's own list view class. findRequiredViewAsType finds the view and casts
    // it in one step.
    target.applyclasslv = Utils.findRequiredViewAsType(source, R.id.applyclass_lv, "field 'applyclasslv'", EListView.class);
    target.applyclassRv = Utils.findRequiredViewAsType(source, R.id.applyclass_rv, "field 'applyclassRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails immediately instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.commonTitle = null;
    target.imgSelect = null;
    target.btnAgree = null;
    target.btnRefuse = null;
    target.applyclassRl = null;
    target.applyclasslv = null;
    target.applyclassRv = null;

    // The listeners are removed through the locally kept views, so it does not matter that the
    // target fields were nulled just above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    applyclassBtnAgreeView.setOnClickListener(null);
    applyclassBtnAgreeView = null;
    applyclassBtnRefuseView.setOnClickListener(null);
    applyclassBtnRefuseView = null;
    applyclassRlView.setOnClickListener(null);
    applyclassRlView = null;

    this.target = null;
  }
}
