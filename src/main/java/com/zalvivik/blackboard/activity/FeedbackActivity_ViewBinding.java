/*
 * Connects FeedbackActivity's fields to views found in the given source view and sends clicks on
 * the phone field, the submit button and the back area to target.onViewClicked, which must tell
 * them apart by the view it receives; unbind undoes all of it.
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
 * Binds FeedbackActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  /**
   * Null once unbind has run, and a second unbind then throws.
   */
  protected T target;
  /**
   * Only the views that carry click listeners are kept, so that unbind can detach those listeners.
   */
  private View feedbackEtPhoneView;
  private View feedbackBtnTijiaoView;
  private View llBackView;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and the cast helpers throw IllegalStateException naming the field when the
    // id is missing or the view has another type, so a layout change shows up at bind time.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_et_phone, "field 'feedbackEtPhone' and method 'onViewClicked'");
    target.feedbackEtPhone = Utils.castView(view, R.id.feedback_et_phone, "field 'feedbackEtPhone'", EditText.class);
    feedbackEtPhoneView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is re-enabled
    // on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feedbackEtContent = Utils.findRequiredViewAsType(source, R.id.feedback_et_content, "field 'feedbackEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_btn_tijiao, "field 'feedbackBtnTijiao' and method 'onViewClicked'");
    target.feedbackBtnTijiao = Utils.castView(view, R.id.feedback_btn_tijiao, "field 'feedbackBtnTijiao'", Button.class);
    feedbackBtnTijiaoView = view;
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

    // Clearing the activity's fields and the listeners below means neither side keeps the other's
    // views alive after unbind.
    target.commonTitle = null;
    target.feedbackEtPhone = null;
    target.feedbackEtContent = null;
    target.feedbackBtnTijiao = null;
    target.llBack = null;

    feedbackEtPhoneView.setOnClickListener(null);
    feedbackEtPhoneView = null;
    feedbackBtnTijiaoView.setOnClickListener(null);
    feedbackBtnTijiaoView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
