/*
 * Binds LoginActivity's title, account and password inputs and six click targets from the source
 * view: login, register, forgotten password, WeChat, QQ and the back area. Each click goes through
 * a debounced listener to target.onViewClicked, which must tell the six apart by the view it
 * receives. unbind nulls all nine fields, detaches the six listeners and clears target, so it can
 * run only once.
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
 * Binds LoginActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Null once unbound; unbind checks it before doing anything.
   */
  protected T target;
  /**
   * References kept solely so unbind can remove the six listeners.
   */
  private View loginButtonView;
  private View zhuceBtnView;
  private View forgetPassView;
  private View weixinView;
  private View qqView;
  private View llBackView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title and the two input fields are display or entry views with no listener; each lookup
    // throws with the field name if the id is missing or the type is wrong.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.userEdittext = Utils.findRequiredViewAsType(source, R.id.user_edittext, "field 'userEdittext'", EditText.class);
    target.passEdittext = Utils.findRequiredViewAsType(source, R.id.pass_edittext, "field 'passEdittext'", EditText.class);
    // A clickable view is found first, then cast, so the same View can be stored for unbind and
    // given its listener.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one is re-enabled
    // on the main thread, so a fast double tap on login calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuce_btn, "field 'zhuceBtn' and method 'onViewClicked'");
    target.zhuceBtn = Utils.castView(view, R.id.zhuce_btn, "field 'zhuceBtn'", TextView.class);
    zhuceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pass, "field 'forgetPass' and method 'onViewClicked'");
    target.forgetPass = Utils.castView(view, R.id.forget_pass, "field 'forgetPass'", TextView.class);
    forgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WeChat and QQ entries are ImageViews, while register and forgotten password are
    // TextViews; a different widget at these ids fails the cast.
    view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onViewClicked'");
    target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", ImageView.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onViewClicked'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", ImageView.class);
    qqView = view;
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

    // Nulling the activity's fields keeps it from referencing the views after unbind.
    target.commonTitle = null;
    target.userEdittext = null;
    target.passEdittext = null;
    target.loginButton = null;
    target.zhuceBtn = null;
    target.forgetPass = null;
    target.weixin = null;
    target.qq = null;
    target.llBack = null;

    // Removing each listener before dropping the reference stops the views from keeping the
    // listeners, and through them target, alive.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    zhuceBtnView.setOnClickListener(null);
    zhuceBtnView = null;
    forgetPassView.setOnClickListener(null);
    forgetPassView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;

    // Set last so that a second unbind throws IllegalStateException.
    this.target = null;
  }
}
