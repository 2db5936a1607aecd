/*
 * Binds ClassDetailsActivity's header, class info labels, read markers and action views by id. A
 * debounced click handler is attached to the invite, share, edit, group-chat, back, right-title,
 * messages and members views. All eight handlers call the same onViewClicked(View) with the
 * clicked view. unbind nulls the nineteen target fields, detaches those eight listeners and may
 * run only once.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvivik.blackboard.R;

/**
 * Binds ClassDetailsActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class ClassDetailsActivity_ViewBinding<T extends ClassDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind's null check relies on this.
   */
  protected T target;
  /**
   * The eight clickable views are kept here so unbind can clear their listeners independently of
   * the target's fields.
   */
  private View classdetailsTvInviteView;
  private View classdetailsTvShareclassView;
  private View classdetailsImgXiugaiView;
  private View classdetailsTvGroupLiaoView;
  private View llBackView;
  private View tvRightView;
  private View classdetailsLlMsgView;
  private View classdetailsLlMemberView;

  /**
   * Must be called on the main thread after the layout holding all these ids is inflated. A
   * missing id or a view of the wrong type throws IllegalStateException with the quoted
   * description.
   */
  @UiThread
  public ClassDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // SimpleDraweeView is Fresco's image view. The binding only stores it; nothing is loaded into
    // it here.
    target.classdetailsCimgTx = Utils.findRequiredViewAsType(source, R.id.classdetails_cimg_tx, "field 'classdetailsCimgTx'", SimpleDraweeView.class);
    target.classdetailsClassname = Utils.findRequiredViewAsType(source, R.id.classdetails_classname, "field 'classdetailsClassname'", TextView.class);
    target.classdetailsTvClassno = Utils.findRequiredViewAsType(source, R.id.classdetails_tv_classno, "field 'classdetailsTvClassno'", TextView.class);
    target.classdetailsTvParents = Utils.findRequiredViewAsType(source, R.id.classdetails_tv_parents, "field 'classdetailsTvParents'", TextView.class);
    target.classdetailsTvTeacher = Utils.findRequiredViewAsType(source, R.id.classdetails_tv_teacher, "field 'classdetailsTvTeacher'", TextView.class);
    target.classdetailsTvMsg = Utils.findRequiredViewAsType(source, R.id.classdetails_tv_msg, "field 'classdetailsTvMsg'", TextView.class);
    // Bound as a plain View, so any view type in the layout satisfies this lookup.
    target.vReadMsg = Utils.findRequiredViewAsType(source, R.id.vRead_msg, "field 'vReadMsg'", View.class);
    target.classdetailsTvMemberAll = Utils.findRequiredViewAsType(source, R.id.classdetails_tv_memberall, "field 'classdetailsTvMemberAll'", TextView.class);
    target.vReadMemberall = Utils.findRequiredViewAsType(source, R.id.vRead_memberall, "field 'vReadMemberall'", View.class);
    // Clickable views use findRequiredView and then castView. The untyped view can then be both
    // stored in the target and kept in the local field for unbind.
    view = Utils.findRequiredView(source, R.id.classdetails_tv_invite, "field 'classdetailsTvInvite' and method 'onViewClicked'");
    target.classdetailsTvInvite = Utils.castView(view, R.id.classdetails_tv_invite, "field 'classdetailsTvInvite'", TextView.class);
    classdetailsTvInviteView = view;
    // Debounced: a second tap before the main thread runs the posted re-enable is ignored. The
    // debounce is shared across every debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The join-status label is display-only, so no listener is attached to it.
    target.classdetailsJoinstatusMsg = Utils.findRequiredViewAsType(source, R.id.classdetails_joinstatus_msg, "field 'classdetailsJoinstatusMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.classdetails_tv_shareclass, "field 'classdetailsTvShareclass' and method 'onViewClicked'");
    target.classdetailsTvShareclass = Utils.castView(view, R.id.classdetails_tv_shareclass, "field 'classdetailsTvShareclass'", TextView.class);
    classdetailsTvShareclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classdetails_img_xiugai, "field 'classdetailsImgXiugai' and method 'onViewClicked'");
    target.classdetailsImgXiugai = Utils.castView(view, R.id.classdetails_img_xiugai, "field 'classdetailsImgXiugai'", ImageView.class);
    classdetailsImgXiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classdetails_tv_groupLiao, "field 'classdetailsTvGroupLiao' and method 'onViewClicked'");
    target.classdetailsTvGroupLiao = Utils.castView(view, R.id.classdetails_tv_groupLiao, "field 'classdetailsTvGroupLiao'", TextView.class);
    classdetailsTvGroupLiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRight is clickable on this screen, unlike in CreateClassActivity, where it is bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The messages and members rows are whole LinearLayouts, so a tap anywhere in the row reaches
    // the handler.
    view = Utils.findRequiredView(source, R.id.classdetails_ll_msg, "field 'classdetailsLlMsg' and method 'onViewClicked'");
    target.classdetailsLlMsg = Utils.castView(view, R.id.classdetails_ll_msg, "field 'classdetailsLlMsg'", LinearLayout.class);
    classdetailsLlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classdetails_ll_member, "field 'classdetailsLlMember' and method 'onViewClicked'");
    target.classdetailsLlMember = Utils.castView(view, R.id.classdetails_ll_member, "field 'classdetailsLlMember'", LinearLayout.class);
    classdetailsLlMemberView = view;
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected once the binding is dropped. The activity
    // must not read these fields afterwards.
    target.commonTitle = null;
    target.classdetailsCimgTx = null;
    target.classdetailsClassname = null;
    target.classdetailsTvClassno = null;
    target.classdetailsTvParents = null;
    target.classdetailsTvTeacher = null;
    target.classdetailsTvMsg = null;
    target.vReadMsg = null;
    target.classdetailsTvMemberAll = null;
    target.vReadMemberall = null;
    target.classdetailsTvInvite = null;
    target.classdetailsJoinstatusMsg = null;
    target.classdetailsTvShareclass = null;
    target.classdetailsImgXiugai = null;
    target.classdetailsTvGroupLiao = null;
    target.llBack = null;
    target.tvRight = null;
    target.classdetailsLlMsg = null;
    target.classdetailsLlMember = null;

    // Each listener is detached before its reference is dropped. The anonymous listeners hold the
    // target, so this stops the views from keeping it reachable.
    classdetailsTvInviteView.setOnClickListener(null);
    classdetailsTvInviteView = null;
    classdetailsTvShareclassView.setOnClickListener(null);
    classdetailsTvShareclassView = null;
    classdetailsImgXiugaiView.setOnClickListener(null);
    classdetailsImgXiugaiView = null;
    classdetailsTvGroupLiaoView.setOnClickListener(null);
    classdetailsTvGroupLiaoView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    classdetailsLlMsgView.setOnClickListener(null);
    classdetailsLlMsgView = null;
    classdetailsLlMemberView.setOnClickListener(null);
    classdetailsLlMemberView = null;

    // Cleared last, because this null is what marks the binding as spent.
    this.target = null;
  }
}
