/*
 * Looks up HomeDetailsActivity's 21 views in the source view and assigns them to the activity's
 * fields. Ten of them get debounced click listeners that all call target.onViewClicked, which must
 * tell them apart by the view passed in. unbind undoes this: it nulls the 21 fields, removes the
 * ten listeners and clears target, and a second call throws.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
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

/**
 * Binds HomeDetailsActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class HomeDetailsActivity_ViewBinding<T extends HomeDetailsActivity> implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null and refuses to run when it already is.
   */
  protected T target;
  /**
   * One field per clickable view, named after its layout id and not after the activity field, kept
   * only so unbind can detach its listener.
   */
  private View llBackView;
  private View tvRightView;
  private View homeLlAdminConfirmView;
  private View homeLlCommentView;
  private View homeImgAdminDeleteView;
  private View homeBtnMemberConfirmView;
  private View homeImgDianhuaView;
  private View homeImgDuanxinView;
  private View msgdetailLlShareView;
  private View msgdetailLlCommentView;

  @UiThread
  public HomeDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent;
    // castView then checks the type and reports a mismatch the same way.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores a click that comes before the previous one has been
    // re-enabled on the main thread, so fast repeat taps on any of the ten views call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one step and
    // attaches no listener.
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
    target.homeTvStatus = Utils.findRequiredViewAsType(source, R.id.home_tv_status, "field 'homeTvStatus'", TextView.class);
    // Field homeLlTip is bound to id home_ll_admin_confirm, so code that uses the id and code that
    // uses the field refer to the same LinearLayout; the kept view is named after the id.
    view = Utils.findRequiredView(source, R.id.home_ll_admin_confirm, "field 'homeLlTip' and method 'onViewClicked'");
    target.homeLlTip = Utils.castView(view, R.id.home_ll_admin_confirm, "field 'homeLlTip'", LinearLayout.class);
    homeLlAdminConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The author image must be the app's CircleImageView; any other class at this id fails the
    // cast when binding runs.
    target.homeAuthorcimg = Utils.findRequiredViewAsType(source, R.id.home_authorcimg, "field 'homeAuthorcimg'", CircleImageView.class);
    target.homeTvClassname = Utils.findRequiredViewAsType(source, R.id.home_tv_classname, "field 'homeTvClassname'", TextView.class);
    target.homeTvTime = Utils.findRequiredViewAsType(source, R.id.home_tv_time, "field 'homeTvTime'", TextView.class);
    // Field webview comes from id itemwebview.
    target.webview = Utils.findRequiredViewAsType(source, R.id.itemwebview, "field 'webview'", WebView.class);
    target.homeTvCommentnum = Utils.findRequiredViewAsType(source, R.id.home_tv_commentnum, "field 'homeTvCommentnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_ll_comment, "field 'homeLlComment' and method 'onViewClicked'");
    target.homeLlComment = Utils.castView(view, R.id.home_ll_comment, "field 'homeLlComment'", LinearLayout.class);
    homeLlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The app's EListView is cast in the same way as the platform widgets.
    target.homedetailElv = Utils.findRequiredViewAsType(source, R.id.homedetail_elv, "field 'homedetailElv'", EListView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_img_admin_delete, "field 'homeImgAdminDelete' and method 'onViewClicked'");
    target.homeImgAdminDelete = Utils.castView(view, R.id.home_img_admin_delete, "field 'homeImgAdminDelete'", ImageView.class);
    homeImgAdminDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as homeLlTip: field homeBtnConfirm is bound to id home_btn_member_confirm.
    view = Utils.findRequiredView(source, R.id.home_btn_member_confirm, "field 'homeBtnConfirm' and method 'onViewClicked'");
    target.homeBtnConfirm = Utils.castView(view, R.id.home_btn_member_confirm, "field 'homeBtnConfirm'", Button.class);
    homeBtnMemberConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pull-to-refresh frame is bound from id store_house_ptr_frame and gets no listener here.
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
    // The call and message icons go through the same onViewClicked as every other clickable view
    // here, so the action is chosen by the view received.
    view = Utils.findRequiredView(source, R.id.home_img_dianhua, "field 'homeImgDianhua' and method 'onViewClicked'");
    target.homeImgDianhua = Utils.castView(view, R.id.home_img_dianhua, "field 'homeImgDianhua'", ImageView.class);
    homeImgDianhuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_img_duanxin, "field 'homeImgDuanxin' and method 'onViewClicked'");
    target.homeImgDuanxin = Utils.castView(view, R.id.home_img_duanxin, "field 'homeImgDuanxin'", ImageView.class);
    homeImgDuanxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msgdetail_ll_share, "field 'msgdetailLlShare' and method 'onViewClicked'");
    target.msgdetailLlShare = Utils.castView(view, R.id.msgdetail_ll_share, "field 'msgdetailLlShare'", LinearLayout.class);
    msgdetailLlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // msgdetailLl has no listener; of the msgdetail views only share and comment receive clicks.
    target.msgdetailLl = Utils.findRequiredViewAsType(source, R.id.msgdetail_ll, "field 'msgdetailLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.msgdetail_ll_comment, "field 'msgdetailLlComment' and method 'onViewClicked'");
    target.msgdetailLlComment = Utils.castView(view, R.id.msgdetail_ll_comment, "field 'msgdetailLlComment'", LinearLayout.class);
    msgdetailLlCommentView = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields stops it from holding the view tree after unbind.
    target.llBack = null;
    target.commonTitle = null;
    target.tvRight = null;
    target.homeTvStatus = null;
    target.homeLlTip = null;
    target.homeAuthorcimg = null;
    target.homeTvClassname = null;
    target.homeTvTime = null;
    target.webview = null;
    target.homeTvCommentnum = null;
    target.homeLlComment = null;
    target.homedetailElv = null;
    target.ll = null;
    target.homeImgAdminDelete = null;
    target.homeBtnConfirm = null;
    target.ptrFramelayout = null;
    target.homeImgDianhua = null;
    target.homeImgDuanxin = null;
    target.msgdetailLlShare = null;
    target.msgdetailLl = null;
    target.msgdetailLlComment = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    homeLlAdminConfirmView.setOnClickListener(null);
    homeLlAdminConfirmView = null;
    homeLlCommentView.setOnClickListener(null);
    homeLlCommentView = null;
    homeImgAdminDeleteView.setOnClickListener(null);
    homeImgAdminDeleteView = null;
    homeBtnMemberConfirmView.setOnClickListener(null);
    homeBtnMemberConfirmView = null;
    homeImgDianhuaView.setOnClickListener(null);
    homeImgDianhuaView = null;
    homeImgDuanxinView.setOnClickListener(null);
    homeImgDuanxinView = null;
    msgdetailLlShareView.setOnClickListener(null);
    msgdetailLlShareView = null;
    msgdetailLlCommentView.setOnClickListener(null);
    msgdetailLlCommentView = null;

    // Clearing target last makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
