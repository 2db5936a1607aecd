/*
 * Looks up the list, empty-state image, title and two clickable views in the given layout, writes
 * them into the activity's fields and sends both clicks to its one onViewClicked method. The
 * constructor runs on the UI thread and must finish before the activity touches those fields.
 * unbind undoes everything once, and a second call throws.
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
 * Binds LookMessageActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class LookMessageActivity_ViewBinding<T extends LookMessageActivity> implements Unbinder {
  protected T target;
  private View llBackView;
  private View imgSendmsgView;

  @UiThread
  public LookMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view is another type, so a layout mismatch fails at bind time rather than
    // later as a null field.
    target.prLv = Utils.findRequiredViewAsType(source, R.id.value_listview, "field 'prLv'", PullToRefreshListView.class);
    target.imgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'imgNodata'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Both listeners call the same onViewClicked, so the activity tells back and send apart by the
    // id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sendmsg, "field 'imgSendmsg' and method 'onViewClicked'");
    target.imgSendmsg = Utils.castView(view, R.id.img_sendmsg, "field 'imgSendmsg'", ImageView.class);
    imgSendmsgView = view;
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

    target.prLv = null;
    target.imgNodata = null;
    target.commonTitle = null;
    target.llBack = null;
    target.imgSendmsg = null;

    // Each listener captured target, so it is detached here; otherwise a late click would reach an
    // activity whose fields are already null.
    llBackView.setOnClickListener(null);
    llBackView = null;
    imgSendmsgView.setOnClickListener(null);
    imgSendmsgView = null;

    this.target = null;
  }
}
