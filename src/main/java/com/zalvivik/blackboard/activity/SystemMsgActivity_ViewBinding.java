/*
 * Connects a SystemMsgActivity's layout to its fields. The back row and the right-hand title text
 * get debounced listeners that both call onViewClicked, and the message list is bound without a
 * listener. unbind reverses this once: it nulls the fields, detaches the two listeners and drops
 * the target.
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
import com.zalvivik.blackboard.view.EListView;

/**
 * Binds SystemMsgActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class SystemMsgActivity_ViewBinding<T extends SystemMsgActivity> implements Unbinder {
  protected T target;
  private View llBackView;
  private View tvRightView;

  @UiThread
  public SystemMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // Shares onViewClicked with the back row, so the handler has to branch on the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field; any item taps on this list are handled by the activity itself.
    target.elvSystemmsg = Utils.findRequiredViewAsType(source, R.id.elv_systemmsg, "field 'elvSystemmsg'", EListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call instead of failing later on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.commonTitle = null;
    target.tvRight = null;
    target.elvSystemmsg = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}
