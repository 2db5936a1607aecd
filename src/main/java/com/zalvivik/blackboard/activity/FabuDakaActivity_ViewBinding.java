/*
 * Connects a FabuDakaActivity's view fields to views under a root view, and forwards clicks on
 * nine views to the activity's onViewClicked. Most clickable views are stored both on the target
 * and here. The two rows for dakapinci and dakazhouqi exist only here, because the activity has no
 * field for them. The constructor looks up and type-checks each id before it writes the field or
 * attaches a debouncing listener. unbind nulls the target fields, detaches all nine listeners, and
 * clears the target, so it can run only once.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.photogallery.widget.AlbumViewPager;
import com.zalvivik.blackboard.photogallery.widget.FilterImageView;

/**
 * The bound on T lets this class assign the activity's view fields and call its onViewClicked
 * without casts.
 */
public class FabuDakaActivity_ViewBinding<T extends FabuDakaActivity> implements Unbinder {
  /**
   * This stays non-null until unbind finishes, and a null here means the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * llBackView, postAddPicView, mCountViewView, deleteView and tvRightView each keep the same view
   * object that is also stored on the target, so listener removal does not depend on target fields
   * that unbind has just nulled.
   */
  private View llBackView;

  private View postAddPicView;

  private View mCountViewView;

  private View deleteView;

  private View tvRightView;

  /**
   * Together with fabuRlDakapinciView and fabuRlDakazhouqiView, these hold every click target so unbind can
   * detach each one.
   */
  private View fabuBtnOkView;

  private View fabuRlSelectclassView;

  private View fabuRlDakapinciView;

  private View fabuRlDakazhouqiView;

  /**
   * Call this on the UI thread with the root view that contains every id listed. The first missing
   * or mistyped view throws, and the target keeps whatever fields were assigned before that point.
   */
  @UiThread
  public FabuDakaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // When the id is not found, findRequiredView throws an exception whose message includes the
    // quoted description. It never returns null.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // released, so a double tap produces one onViewClicked call. It captures the final target
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.fabuTvClassname = Utils.findRequiredViewAsType(source, R.id.fabu_tv_classname, "field 'fabuTvClassname'", TextView.class);
    target.fabuEtBiaoti = Utils.findRequiredViewAsType(source, R.id.fabu_et_biaoti, "field 'fabuEtBiaoti'", EditText.class);
    target.fabuEtContent = Utils.findRequiredViewAsType(source, R.id.fabu_et_content, "field 'fabuEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.post_add_pic, "field 'postAddPic' and method 'onViewClicked'");
    target.postAddPic = Utils.castView(view, R.id.post_add_pic, "field 'postAddPic'", FilterImageView.class);
    postAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.picContainer = Utils.findRequiredViewAsType(source, R.id.post_pic_container, "field 'picContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.post_scrollview, "field 'scrollView'", HorizontalScrollView.class);
    target.picRemain = Utils.findRequiredViewAsType(source, R.id.post_pic_remain, "field 'picRemain'", TextView.class);
    target.editContainer = Utils.findRequiredViewAsType(source, R.id.post_edit_container, "field 'editContainer'", LinearLayout.class);
    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.first_layout, "field 'firstLayout'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.albumviewpager, "field 'viewpager'", AlbumViewPager.class);
    // This is bound as a bare View with no type check, unlike the typed lookups around it.
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.header_bar_photo_back, "field 'mBackView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.header_bar_photo_count, "field 'mCountView' and method 'onViewClicked'");
    target.mCountView = Utils.castView(view, R.id.header_bar_photo_count, "field 'mCountView'", TextView.class);
    mCountViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_bar_photo_delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.header_bar_photo_delete, "field 'delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerSave = Utils.findRequiredViewAsType(source, R.id.header_save, "field 'headerSave'", TextView.class);
    target.headerBarPhotoBrowse = Utils.findRequiredViewAsType(source, R.id.header_bar_photo_browse, "field 'headerBarPhotoBrowse'", RelativeLayout.class);
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pagerview, "field 'pagerContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two text views are bound for display only, and their rows are wired separately near
    // the end of the constructor.
    target.fabuTvDakapinci = Utils.findRequiredViewAsType(source, R.id.fabu_tv_dakapinci, "field 'fabuTvDakapinci'", TextView.class);
    target.fabuTvDakazhouqi = Utils.findRequiredViewAsType(source, R.id.fabu_tv_dakazhouqi, "field 'fabuTvDakazhouqi'", TextView.class);
    // The id is fabudaka_btn_ok while the field is fabuBtnOk. The cast is to TextView, so the
    // target field must accept a TextView.
    view = Utils.findRequiredView(source, R.id.fabudaka_btn_ok, "field 'fabuBtnOk' and method 'onViewClicked'");
    target.fabuBtnOk = Utils.castView(view, R.id.fabudaka_btn_ok, "field 'fabuBtnOk'", TextView.class);
    fabuBtnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fabuTvSelectclassname = Utils.findRequiredViewAsType(source, R.id.fabu_tv_selectclassname, "field 'fabuTvSelectclassname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabu_rl_selectclass, "field 'fabuRlSelectclass' and method 'onViewClicked'");
    target.fabuRlSelectclass = Utils.castView(view, R.id.fabu_rl_selectclass, "field 'fabuRlSelectclass'", RelativeLayout.class);
    fabuRlSelectclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fabuRlTitle = Utils.findRequiredViewAsType(source, R.id.fabu_rl_title, "field 'fabuRlTitle'", RelativeLayout.class);
    // The description names only a method, so no target field is written. The view is reachable
    // only through fabuRlDakapinciView, and a click on it still goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.fabu_rl_dakapinci, "method 'onViewClicked'");
    fabuRlDakapinciView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the dakapinci row, this view gets a click handler but no target field, and it is kept
    // here solely so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.fabu_rl_dakazhouqi, "method 'onViewClicked'");
    fabuRlDakazhouqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind first clears the 26 target fields, then removes the nine listeners, and sets
   * this.target to null last.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the final line of a completed unbind sets target to null, calling unbind again
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.commonTitle = null;
    target.fabuTvClassname = null;
    target.fabuEtBiaoti = null;
    target.fabuEtContent = null;
    target.postAddPic = null;
    target.picContainer = null;
    target.scrollView = null;
    target.picRemain = null;
    target.editContainer = null;
    target.firstLayout = null;
    target.viewpager = null;
    target.fillStatusBarView = null;
    target.mBackView = null;
    target.mCountView = null;
    target.delete = null;
    target.headerSave = null;
    target.headerBarPhotoBrowse = null;
    target.pagerContainer = null;
    target.tvRight = null;
    target.fabuTvDakapinci = null;
    target.fabuTvDakazhouqi = null;
    target.fabuBtnOk = null;
    target.fabuTvSelectclassname = null;
    target.fabuRlSelectclass = null;
    target.fabuRlTitle = null;

    // Each removed listener releases its captured target, so clicks that arrive after unbind do
    // nothing. The views themselves stay in the hierarchy.
    llBackView.setOnClickListener(null);
    llBackView = null;
    postAddPicView.setOnClickListener(null);
    postAddPicView = null;
    mCountViewView.setOnClickListener(null);
    mCountViewView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    fabuBtnOkView.setOnClickListener(null);
    fabuBtnOkView = null;
    fabuRlSelectclassView.setOnClickListener(null);
    fabuRlSelectclassView = null;
    // These two views have no target field, so these lines are the only place their listeners are
    // removed.
    fabuRlDakapinciView.setOnClickListener(null);
    fabuRlDakapinciView = null;
    fabuRlDakazhouqiView.setOnClickListener(null);
    fabuRlDakazhouqiView = null;

    this.target = null;
  }
}
