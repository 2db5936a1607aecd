/*
 * Binds CommentListActivity's title, pull-to-refresh list and empty-data image. Back-button clicks
 * go to the activity's no-argument onViewClicked(). unbind clears all four fields and the one
 * listener, and throws if it is called again.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.turing.pulltorefresh.PullToRefreshListView;
import com.zalvivik.blackboard.R;

/**
 * Binds CommentListActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class CommentListActivity_ViewBinding<T extends CommentListActivity> implements Unbinder {
  protected T target;
  private View llBackView;

  @UiThread
  public CommentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the target's handler takes no argument. The
        // back button is the only bound click.
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // The field prLv is bound to the layout id value_listview. Because the names differ, renaming
    // either one means checking the other.
    target.prLv = Utils.findRequiredViewAsType(source, R.id.value_listview, "field 'prLv'", PullToRefreshListView.class);
    target.imgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'imgNodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.commonTitle = null;
    target.prLv = null;
    target.imgNodata = null;

    // The listener is removed through the stored view because target.llBack was just set to null.
    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
