/*
 * Binds JoinClassActivity1's title, class-number input, confirm button, back area and right-hand
 * title text from the source view. Only the confirm button and the back area get debounced
 * listeners to target.onViewClicked, and unbind clears the five fields and the two listeners.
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
 * Binds JoinClassActivity1's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class JoinClassActivity1_ViewBinding<T extends JoinClassActivity1> implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  protected T target;
  private View joinclassBtnConfirmView;
  private View llBackView;

  @UiThread
  public JoinClassActivity1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // Field joinclassTvClassno must be an EditText at id joinclass_tv_classno; a view of another
    // type fails the cast at bind time.
    target.joinclassTvClassno = Utils.findRequiredViewAsType(source, R.id.joinclass_tv_classno, "field 'joinclassTvClassno'", EditText.class);
    view = Utils.findRequiredView(source, R.id.joinclass_btn_confirm, "field 'joinclassBtnConfirm' and method 'onViewClicked'");
    target.joinclassBtnConfirm = Utils.castView(view, R.id.joinclass_btn_confirm, "field 'joinclassBtnConfirm'", Button.class);
    joinclassBtnConfirmView = view;
    // Debounced so that a fast double tap on confirm reaches onViewClicked once.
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
    // tvRight is bound without a listener here, so taps on it do not reach onViewClicked.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.joinclassTvClassno = null;
    target.joinclassBtnConfirm = null;
    target.llBack = null;
    target.tvRight = null;

    // Only the two views that got listeners are kept and detached.
    joinclassBtnConfirmView.setOnClickListener(null);
    joinclassBtnConfirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
