/*
 * Connects SixinDetailsActivity's annotated fields and its click method to the views of an
 * inflated layout. The constructor looks up each view by id in source, checks its type, and stores
 * it in the target's fields. The back area and the reply button also get click listeners that
 * forward to onViewClicked. unbind reverses all of this by clearing the fields and the two
 * listeners, and it may run once per binding.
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

public class SixinDetailsActivity_ViewBinding<T extends SixinDetailsActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * The two click targets are kept so that unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View llBackView;

  private View sixininfoBtnReplyView;

  @UiThread
  public SixinDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description, naming the field and the method, when the id
    // is absent from source, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener suppresses a second click that arrives right after the first, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step, for views that need
    // no listener.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.sixininfoTvContent = Utils.findRequiredViewAsType(source, R.id.sixininfo_tv_content, "field 'sixininfoTvContent'", TextView.class);
    target.sixininfoTvFaxinren = Utils.findRequiredViewAsType(source, R.id.sixininfo_tv_faxinren, "field 'sixininfoTvFaxinren'", TextView.class);
    target.sixininfoTvTime = Utils.findRequiredViewAsType(source, R.id.sixininfo_tv_time, "field 'sixininfoTvTime'", TextView.class);
    target.sixininfoTvHuifu = Utils.findRequiredViewAsType(source, R.id.sixininfo_tv_huifu, "field 'sixininfoTvHuifu'", TextView.class);
    target.sixininfoLlShowinfo = Utils.findRequiredViewAsType(source, R.id.sixininfo_ll_showinfo, "field 'sixininfoLlShowinfo'", LinearLayout.class);
    target.sixininfoEtReply = Utils.findRequiredViewAsType(source, R.id.sixininfo_et_reply, "field 'sixininfoEtReply'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sixininfo_btn_reply, "field 'sixininfoBtnReply' and method 'onViewClicked'");
    target.sixininfoBtnReply = Utils.castView(view, R.id.sixininfo_btn_reply, "field 'sixininfoBtnReply'", Button.class);
    sixininfoBtnReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sixininfoLlReply = Utils.findRequiredViewAsType(source, R.id.sixininfo_ll_reply, "field 'sixininfoLlReply'", LinearLayout.class);
    target.sixininfoTvClassname = Utils.findRequiredViewAsType(source, R.id.sixininfo_tv_classname, "field 'sixininfoTvClassname'", TextView.class);
    target.sixininfoTvStatus = Utils.findRequiredViewAsType(source, R.id.sixininfo_tv_status, "field 'sixininfoTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.commonTitle = null;
    target.sixininfoTvContent = null;
    target.sixininfoTvFaxinren = null;
    target.sixininfoTvTime = null;
    target.sixininfoTvHuifu = null;
    target.sixininfoLlShowinfo = null;
    target.sixininfoEtReply = null;
    target.sixininfoBtnReply = null;
    target.sixininfoLlReply = null;
    target.sixininfoTvClassname = null;
    target.sixininfoTvStatus = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    sixininfoBtnReplyView.setOnClickListener(null);
    sixininfoBtnReplyView = null;

    this.target = null;
  }
}
