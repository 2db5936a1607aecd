/*
 * Connects JoinClassResultActivity's annotated fields to the views in its layout and routes
 * back-button clicks to onViewClicked. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it. unbind then clears those fields and the click listener.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class JoinClassResultActivity_ViewBinding<T extends JoinClassResultActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View llBackView;

  @UiThread
  public JoinClassResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores a click that comes straight after another, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.searchclass_lv, "field 'lv'", ListView.class);
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
    target.imgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'imgNodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.commonTitle = null;
    target.lv = null;
    target.ptrFramelayout = null;
    target.imgNodata = null;

    // Removing the listener lets the view stop holding the activity through the click callback.
    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
