/*
 * Binds ConfirmGroupActivity's title, its IphoneTreeView and the back button. The back button's
 * debounced click calls the activity's no-argument onViewClicked(). unbind nulls the three fields,
 * detaches that listener and may run only once.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.view.IphoneTreeView;

/**
 * Binds ConfirmGroupActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class ConfirmGroupActivity_ViewBinding<T extends ConfirmGroupActivity> implements Unbinder {
  protected T target;
  private View llBackView;

  @UiThread
  public ConfirmGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // IphoneTreeView is this app's own view class, looked up and cast in one step.
    target.iphoneTreeView = Utils.findRequiredViewAsType(source, R.id.iphone_tree_view, "field 'iphoneTreeView'", IphoneTreeView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only click bound on this screen, so no view is passed to the handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.iphoneTreeView = null;
    target.llBack = null;

    // Uses llBackView rather than target.llBack, which was nulled just above.
    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
