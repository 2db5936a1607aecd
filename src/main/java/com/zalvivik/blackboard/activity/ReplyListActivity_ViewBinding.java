/*
 * Binds ReplyListActivity's view fields to views looked up by id in the source view, checking each
 * view's type. Clicks on the back and reply views go to onViewClicked. unbind clears the fields
 * and those two listeners, and it may run only once per instance.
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
import com.zalvivik.blackboard.view.CircleImageView;
import com.zalvivik.blackboard.view.EListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ReplyListActivity_ViewBinding<T extends ReplyListActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View llBackView;

  private View replyHuifuView;

  @UiThread
  public ReplyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // An absent view throws, with the description string in the message; castView throws likewise
    // when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a click that follows another too closely, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.replyAuthcimg = Utils.findRequiredViewAsType(source, R.id.reply_authcimg, "field 'replyAuthcimg'", CircleImageView.class);
    target.replyAuthname = Utils.findRequiredViewAsType(source, R.id.reply_authname, "field 'replyAuthname'", TextView.class);
    target.tvReplycontent = Utils.findRequiredViewAsType(source, R.id.tv_replycontent, "field 'tvReplycontent'", TextView.class);
    target.replyTime = Utils.findRequiredViewAsType(source, R.id.reply_time, "field 'replyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reply_huifu, "field 'replyHuifu' and method 'onViewClicked'");
    target.replyHuifu = Utils.castView(view, R.id.reply_huifu, "field 'replyHuifu'", ImageView.class);
    replyHuifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.replyMlv = Utils.findRequiredViewAsType(source, R.id.reply_mlv, "field 'replyMlv'", EListView.class);
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.commonTitle = null;
    target.replyAuthcimg = null;
    target.replyAuthname = null;
    target.tvReplycontent = null;
    target.replyTime = null;
    target.replyHuifu = null;
    target.replyMlv = null;
    target.ptrFramelayout = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // classes.
    llBackView.setOnClickListener(null);
    llBackView = null;
    replyHuifuView.setOnClickListener(null);
    replyHuifuView = null;

    this.target = null;
  }
}
