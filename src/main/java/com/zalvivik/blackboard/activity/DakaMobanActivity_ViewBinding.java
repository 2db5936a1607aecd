/*
 * Binds DakaMobanActivity's title bar, a GridView, a label and a publish-task button. The back
 * view, the right-hand title and the button each get a debounced click that calls
 * onViewClicked(View) with the clicked view. unbind nulls the six fields, detaches the three
 * listeners and throws if repeated.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;

/**
 * Binds DakaMobanActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class DakaMobanActivity_ViewBinding<T extends DakaMobanActivity> implements Unbinder {
  /**
   * Becomes null after unbind, and that null is what the second-call check sees.
   */
  protected T target;
  private View llBackView;
  private View tvRightView;
  private View btnFabutaskView;

  @UiThread
  public DakaMobanActivity_ViewBinding(final T target, View source) {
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
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the id are both spelled girdview, so they match. No item listener is
    // bound to the grid here.
    target.girdview = Utils.findRequiredViewAsType(source, R.id.girdview, "field 'girdview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btn_fabutask, "field 'btnFabutask' and method 'onViewClicked'");
    target.btnFabutask = Utils.castView(view, R.id.btn_fabutask, "field 'btnFabutask'", Button.class);
    btnFabutaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label with id tv is display-only here.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.commonTitle = null;
    target.tvRight = null;
    target.girdview = null;
    target.btnFabutask = null;
    target.tv = null;

    // Listeners are removed through the kept views because the target fields were already nulled
    // above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnFabutaskView.setOnClickListener(null);
    btnFabutaskView = null;

    this.target = null;
  }
}
