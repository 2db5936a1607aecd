/*
 * Finds the back control, name input, confirm button and title of a ModifyNameActivity layout and
 * assigns them to the activity. Back and confirm get debouncing click listeners that both call
 * onViewClicked. The binding keeps those two views so unbind can remove their listeners after
 * nulling the fields; unbind then clears target and throws if called again.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;

/**
 * Binds ModifyNameActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class ModifyNameActivity_ViewBinding<T extends ModifyNameActivity> implements Unbinder {
  protected T target;
  /**
   * Kept only for unbind, which needs the View to remove the listener it set.
   */
  private View llBackView;
  private View modnameBtnConfirmView;

  @UiThread
  public ModifyNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The listener holds the final target parameter, not this.target, so it keeps calling the
    // activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.modTvName = Utils.findRequiredViewAsType(source, R.id.mod_tv_name, "field 'modTvName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modname_btn_confirm, "field 'modnameBtnConfirm' and method 'onViewClicked'");
    target.modnameBtnConfirm = Utils.castView(view, R.id.modname_btn_confirm, "field 'modnameBtnConfirm'", Button.class);
    modnameBtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached only by a second unbind, because the first ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.modTvName = null;
    target.modnameBtnConfirm = null;
    target.commonTitle = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    modnameBtnConfirmView.setOnClickListener(null);
    modnameBtnConfirmView = null;

    this.target = null;
  }
}
