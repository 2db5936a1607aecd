/*
 * Binds DakaDaysInfoActivity's views and click handlers from an inflated view tree, and releases
 * them again. The constructor looks up each required view by id and assigns it to the target's
 * field. It also puts debounced listeners on ll_back and tv_right that call onViewClicked. unbind
 * clears those fields and listeners and may run only once.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.view.CircleImageView;
import com.zalvivik.blackboard.view.EListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DakaDaysInfoActivity_ViewBinding<T extends DakaDaysInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View viewLlBack;

  private View viewTvRight;

  @UiThread
  public DakaDaysInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id. The message names the field and the method
    // that need the view.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step and throws, naming the field, if the
    // id is missing or the view has the wrong type.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dakadaysinfoAuthorcimg = Utils.findRequiredViewAsType(source, R.id.dakadaysinfo_authorcimg, "field 'dakadaysinfoAuthorcimg'", CircleImageView.class);
    target.dakadaysinfoTvName = Utils.findRequiredViewAsType(source, R.id.dakadaysinfo_tv_name, "field 'dakadaysinfoTvName'", TextView.class);
    target.dakadaysinfoTvTitle = Utils.findRequiredViewAsType(source, R.id.dakadaysinfo_tv_title, "field 'dakadaysinfoTvTitle'", TextView.class);
    target.dakadaysinfoTvCanyunum = Utils.findRequiredViewAsType(source, R.id.dakadaysinfo_tv_canyunum, "field 'dakadaysinfoTvCanyunum'", TextView.class);
    target.dakadaysinfoTvDakanum = Utils.findRequiredViewAsType(source, R.id.dakadaysinfo_tv_dakanum, "field 'dakadaysinfoTvDakanum'", TextView.class);
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
    target.dakadaysinfoBtnRdaka = Utils.findRequiredViewAsType(source, R.id.dakadaysinfo_btn_rdaka, "field 'dakadaysinfoBtnRdaka'", Button.class);
    target.dakadaysinfoElv = Utils.findRequiredViewAsType(source, R.id.dakadaysinfo_elv, "field 'dakadaysinfoElv'", EListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.commonTitle = null;
    target.tvRight = null;
    target.dakadaysinfoAuthorcimg = null;
    target.dakadaysinfoTvName = null;
    target.dakadaysinfoTvTitle = null;
    target.dakadaysinfoTvCanyunum = null;
    target.dakadaysinfoTvDakanum = null;
    target.ptrFramelayout = null;
    target.dakadaysinfoBtnRdaka = null;
    target.dakadaysinfoElv = null;

    // Removes the listeners so these views no longer call into the target after unbind.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    this.target = null;
  }
}
