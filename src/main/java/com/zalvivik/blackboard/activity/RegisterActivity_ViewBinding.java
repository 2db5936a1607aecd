/*
 * Binds a RegisterActivity layout. The title, two EditTexts and xieyiLayout are only stored.
 * llBack, clearBtn, tvGetcode, loginButton and xieyiBtn are stored and given debouncing listeners
 * that all call onViewClicked. Each of those five is also kept in a private field, which unbind
 * uses to remove its listener after nulling the nine target fields. unbind then nulls target, so a
 * second call throws.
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
 * Binds RegisterActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Held from construction to unbind and null afterwards, which is what the guard in unbind
   * checks.
   */
  protected T target;
  private View llBackView;
  private View clearBtnView;
  private View tvGetcodeView;
  private View loginButtonView;
  private View xieyiBtnView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userEdittext = Utils.findRequiredViewAsType(source, R.id.user_edittext, "field 'userEdittext'", EditText.class);
    // clearBtn is an ImageView, not a Button; any view type works here because only
    // setOnClickListener is used on it.
    view = Utils.findRequiredView(source, R.id.clear_btn, "field 'clearBtn' and method 'onViewClicked'");
    target.clearBtn = Utils.castView(view, R.id.clear_btn, "field 'clearBtn'", ImageView.class);
    clearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passEdittext = Utils.findRequiredViewAsType(source, R.id.pass_edittext, "field 'passEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    // tvGetcode is a TextView made clickable by the listener set below.
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A failure at this id aborts the constructor after three listeners are already attached, and
    // with no binding returned they are never detached.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout and its button have separate ids, and only the button gets a listener.
    target.xieyiLayout = Utils.findRequiredViewAsType(source, R.id.xieyi_layout, "field 'xieyiLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xieyi_btn, "field 'xieyiBtn' and method 'onViewClicked'");
    target.xieyiBtn = Utils.castView(view, R.id.xieyi_btn, "field 'xieyiBtn'", TextView.class);
    xieyiBtnView = view;
    // Five listeners route to one onViewClicked, so the activity must branch on the view it
    // receives.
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
    // Catches a repeated unbind, since this.target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.llBack = null;
    target.userEdittext = null;
    target.clearBtn = null;
    target.passEdittext = null;
    target.tvGetcode = null;
    target.loginButton = null;
    target.xieyiLayout = null;
    target.xieyiBtn = null;

    // Listeners are detached here because each one captured target and would otherwise call
    // onViewClicked after the fields above were nulled.
    llBackView.setOnClickListener(null);
    llBackView = null;
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    xieyiBtnView.setOnClickListener(null);
    xieyiBtnView = null;

    this.target = null;
  }
}
