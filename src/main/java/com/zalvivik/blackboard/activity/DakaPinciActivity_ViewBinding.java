/*
 * Binds the check-in frequency screen to DakaPinciActivity. The back button, the right-hand title
 * text and the five option rows meitian, getian, gongzuori, zhoumo and zidingyi all report clicks
 * to the activity's one onViewClicked method. Each option row has a matching ImageView that is
 * bound without a listener. The constructor throws if any id is absent from source. unbind clears
 * all thirteen target fields, detaches all seven listeners, and throws if it is called a second
 * time.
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

import com.zalvivik.blackboard.R;

/**
 * Binds DakaPinciActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class DakaPinciActivity_ViewBinding<T extends DakaPinciActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; null marks the binding as already
   * cleared.
   */
  protected T target;
  /**
   * These seven View fields mirror the seven views that get a listener, so unbind can still reach
   * them after it has nulled the target's own fields.
   */
  private View llBackView;
  private View tvRightView;
  private View pinciLlMeitianView;
  private View pinciLlGetianView;
  private View pinciLlGongzuoriView;
  private View pinciLlZhoumoView;
  private View pinciLlZidingyiView;

  @UiThread
  public DakaPinciActivity_ViewBinding(final T target, View source) {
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
    // tv_right is clickable here, so it goes through findRequiredView plus castView, and its view
    // is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each option's image is bound as a plain field with no listener, just before the row it
    // belongs to.
    target.pinciImgMeitian = Utils.findRequiredViewAsType(source, R.id.pinci_img_meitian, "field 'pinciImgMeitian'", ImageView.class);
    // Every row passes its own view to onViewClicked, so the activity can switch on view.getId()
    // to learn which of the five frequencies was tapped.
    view = Utils.findRequiredView(source, R.id.pinci_ll_meitian, "field 'pinciLlMeitian' and method 'onViewClicked'");
    target.pinciLlMeitian = Utils.castView(view, R.id.pinci_ll_meitian, "field 'pinciLlMeitian'", LinearLayout.class);
    pinciLlMeitianView = view;
    // A debouncing listener, so a quick double tap on a row reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinciImgGetian = Utils.findRequiredViewAsType(source, R.id.pinci_img_getian, "field 'pinciImgGetian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pinci_ll_getian, "field 'pinciLlGetian' and method 'onViewClicked'");
    target.pinciLlGetian = Utils.castView(view, R.id.pinci_ll_getian, "field 'pinciLlGetian'", LinearLayout.class);
    pinciLlGetianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinciImgGongzuori = Utils.findRequiredViewAsType(source, R.id.pinci_img_gongzuori, "field 'pinciImgGongzuori'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pinci_ll_gongzuori, "field 'pinciLlGongzuori' and method 'onViewClicked'");
    target.pinciLlGongzuori = Utils.castView(view, R.id.pinci_ll_gongzuori, "field 'pinciLlGongzuori'", LinearLayout.class);
    pinciLlGongzuoriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinciImgZhoumo = Utils.findRequiredViewAsType(source, R.id.pinci_img_zhoumo, "field 'pinciImgZhoumo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pinci_ll_zhoumo, "field 'pinciLlZhoumo' and method 'onViewClicked'");
    target.pinciLlZhoumo = Utils.castView(view, R.id.pinci_ll_zhoumo, "field 'pinciLlZhoumo'", LinearLayout.class);
    pinciLlZhoumoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinciImgZidingyi = Utils.findRequiredViewAsType(source, R.id.pinci_img_zidingyi, "field 'pinciImgZidingyi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pinci_ll_zidingyi, "field 'pinciLlZidingyi' and method 'onViewClicked'");
    target.pinciLlZidingyi = Utils.castView(view, R.id.pinci_ll_zidingyi, "field 'pinciLlZidingyi'", LinearLayout.class);
    pinciLlZidingyiView = view;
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
    // Guard against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's fields are nulled first, so activity code that touches these views after unbind
    // sees null rather than a detached view.
    target.llBack = null;
    target.commonTitle = null;
    target.tvRight = null;
    target.pinciImgMeitian = null;
    target.pinciLlMeitian = null;
    target.pinciImgGetian = null;
    target.pinciLlGetian = null;
    target.pinciImgGongzuori = null;
    target.pinciLlGongzuori = null;
    target.pinciImgZhoumo = null;
    target.pinciLlZhoumo = null;
    target.pinciImgZidingyi = null;
    target.pinciLlZidingyi = null;

    // Only the seven clickable views had listeners set, so only they are reset here. The image
    // views need nothing beyond the field nulling above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    pinciLlMeitianView.setOnClickListener(null);
    pinciLlMeitianView = null;
    pinciLlGetianView.setOnClickListener(null);
    pinciLlGetianView = null;
    pinciLlGongzuoriView.setOnClickListener(null);
    pinciLlGongzuoriView = null;
    pinciLlZhoumoView.setOnClickListener(null);
    pinciLlZhoumoView = null;
    pinciLlZidingyiView.setOnClickListener(null);
    pinciLlZidingyiView = null;

    // Cleared last, so if anything above throws, the binding is still treated as bound.
    this.target = null;
  }
}
