/*
 * Connects DakaAllCommentActivity's view fields and its click method to the views inside source,
 * and undoes that on unbind. The constructor looks up each field's view by id and fails with a
 * message naming the field if the view is absent or has another type. The four clickable views
 * (back, right text, like and comment) each get a listener that forwards to onViewClicked, and
 * they are kept in fields so unbind can detach those listeners. unbind nulls every view field on
 * the target, clears the listeners and drops target, so a second call throws.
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

import com.gui.ninegrideview.LGNineGrideView;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.view.CircleImageView;
import com.zalvivik.blackboard.view.EListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DakaAllCommentActivity_ViewBinding<T extends DakaAllCommentActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and it serves as the bound flag checked at the start
   * of unbind.
   */
  protected T target;

  /**
   * These four views are kept only so unbind can remove their click listeners; the other bound
   * views need no such handle.
   */
  private View viewLlBack;
  private View viewTvRight;
  private View viewLlZan;
  private View viewLlComment;

  @UiThread
  public DakaAllCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap on back or like reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // tv_right gets the same forwarding listener; onViewClicked decides what, if anything, a tap
    // on it does.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.authorcimg = Utils.findRequiredViewAsType(source, R.id.dakacomment_authorcimg, "field 'authorcimg'", CircleImageView.class);
    target.authorname = Utils.findRequiredViewAsType(source, R.id.dakacomment_authorname, "field 'authorname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.dakacomment_time, "field 'time'", TextView.class);
    target.ninegirdview = Utils.findRequiredViewAsType(source, R.id.dakacomment_ninegirdview, "field 'ninegirdview'", LGNineGrideView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.dakacomment_content, "field 'content'", TextView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.dakacomment_zanNum, "field 'zanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dakacomment_ll_zan, "field 'LlZan' and method 'onViewClicked'");
    target.LlZan = Utils.castView(view, R.id.dakacomment_ll_zan, "field 'LlZan'", LinearLayout.class);
    viewLlZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dakacomment_ll_comment, "field 'LlComment' and method 'onViewClicked'");
    target.LlComment = Utils.castView(view, R.id.dakacomment_ll_comment, "field 'LlComment'", LinearLayout.class);
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.elv = Utils.findRequiredViewAsType(source, R.id.dakacomment_elv, "field 'elv'", EListView.class);
    target.zanimg = Utils.findRequiredViewAsType(source, R.id.dakacomment_zanimg, "field 'zanimg'", ImageView.class);
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling unbind twice throws here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.commonTitle = null;
    target.tvRight = null;
    target.authorcimg = null;
    target.authorname = null;
    target.time = null;
    target.ninegirdview = null;
    target.content = null;
    target.zanNum = null;
    target.LlZan = null;
    target.LlComment = null;
    target.elv = null;
    target.zanimg = null;
    target.ptrFramelayout = null;

    // Listeners are removed from the kept views so that after unbind these views no longer hold
    // the listeners that reference the target.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlZan.setOnClickListener(null);
    viewLlZan = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;

    this.target = null;
  }
}
