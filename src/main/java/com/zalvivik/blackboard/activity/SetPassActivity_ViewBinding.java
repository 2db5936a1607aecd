/*
 * Connects a SetPassActivity's layout to its fields: the constructor finds each id in the source
 * view, stores the typed view on the target and puts debounced click listeners on the back row and
 * the login button. Both listeners call the same onViewClicked. unbind clears the target's fields,
 * detaches both listeners and drops the target, so it can run only once.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;

/**
 * Binds SetPassActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class SetPassActivity_ViewBinding<T extends SetPassActivity> implements Unbinder {
  protected T target;
  /**
   * Kept only so unbind can still detach the back-row listener after target.llBack has been set to
   * null.
   */
  private View llBackView;
  private View loginButtonView;

  @UiThread
  public SetPassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and the method when the layout has no
    // ll_back; the same view is then cast and kept for its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores taps that follow each other too quickly. onViewClicked gets
    // the tapped view, so it must tell the back row from the login button by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.passoneEdittext = Utils.findRequiredViewAsType(source, R.id.passone_edittext, "field 'passoneEdittext'", EditText.class);
    target.openClose = Utils.findRequiredViewAsType(source, R.id.open_close, "field 'openClose'", ImageView.class);
    target.passtwoEdittext = Utils.findRequiredViewAsType(source, R.id.passtwo_edittext, "field 'passtwoEdittext'", EditText.class);
    target.openupClose = Utils.findRequiredViewAsType(source, R.id.openup_close, "field 'openupClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    loginButtonView = view;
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
    // A second unbind fails here before it reaches the view references, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.commonTitle = null;
    target.passoneEdittext = null;
    target.openClose = null;
    target.passtwoEdittext = null;
    target.openupClose = null;
    target.loginButton = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;

    this.target = null;
  }
}
