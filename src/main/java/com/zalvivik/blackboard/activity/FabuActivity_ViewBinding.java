/*
 * Connects a FabuActivity's view fields to views found under a root view, and routes clicks on
 * seven of those views to the activity's onViewClicked method. For each id, the constructor finds
 * the view and checks its type, then stores it on the target. For each clickable view it also
 * keeps the view here and attaches a debouncing listener. unbind reverses this in three steps: it
 * nulls each target field, removes the seven listeners through the kept views, and then drops the
 * target. A second unbind call throws.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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
import com.zalvivik.blackboard.view.SwitchView;

/**
 * T is bounded by FabuActivity so the constructor can write the activity's view fields directly
 * and call its onViewClicked. The binding keeps a reference to the target until unbind clears it.
 */
public class FabuActivity_ViewBinding<T extends FabuActivity> implements Unbinder {
  /**
   * This is non-null from construction until the end of unbind, and unbind uses a null here to
   * detect that it has already run.
   */
  protected T target;

  /**
   * Each of these fields keeps a clicked view so unbind can remove its listener after the matching
   * target field has already been set to null.
   */
  private View llBackView;

  private View postAddPicView;

  private View fabuBtnOkView;

  private View headerBarPhotoCountView;

  private View headerBarPhotoDeleteView;

  private View tvRightView;

  private View fabuRlSelectclassView;

  /**
   * This must run on the UI thread, and source must be the root whose subtree holds every id
   * below. A missing id or a wrong type throws during construction, and any fields set before that
   * point stay filled on the target.
   */
  @UiThread
  public FabuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message. findRequiredView throws when
    // R.id.ll_back is absent instead of returning null.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout. If the layout changes that
    // element's type, the mismatch fails here rather than at first use.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been released, so a fast double tap reaches onViewClicked once. The
    // anonymous class captures the final constructor parameter, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into the same onViewClicked, which receives the clicked
        // view so it can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Views that take no click go straight into a typed target field, and no copy is kept here,
    // because unbind only has to null that field.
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
    target.fabuSvConfirm = Utils.findRequiredViewAsType(source, R.id.fabu_sv_confirm, "field 'fabuSvConfirm'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.fabu_btn_ok, "field 'fabuBtnOk' and method 'onViewClicked'");
    target.fabuBtnOk = Utils.castView(view, R.id.fabu_btn_ok, "field 'fabuBtnOk'", Button.class);
    fabuBtnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.first_layout, "field 'firstLayout'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.albumviewpager, "field 'viewpager'", AlbumViewPager.class);
    // fillStatusBarView is bound as a plain View, so no type check is made for it.
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.header_bar_photo_back, "field 'mBackView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.header_bar_photo_count, "field 'mCountView' and method 'onViewClicked'");
    target.mCountView = Utils.castView(view, R.id.header_bar_photo_count, "field 'mCountView'", TextView.class);
    headerBarPhotoCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_bar_photo_delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.header_bar_photo_delete, "field 'delete'", ImageView.class);
    headerBarPhotoDeleteView = view;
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
  }

  /**
   * The three steps run in a fixed order: the target fields, then the listeners through the views
   * kept here, then the target reference itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check and all the nulling below use one reference.
    T target = this.target;
    // A second call finds target already null, because the last line of a previous call set it,
    // and so it throws.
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
    target.fabuSvConfirm = null;
    target.fabuBtnOk = null;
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
    target.fabuTvSelectclassname = null;
    target.fabuRlSelectclass = null;
    target.fabuRlTitle = null;

    // Setting a listener to null also drops that listener's captured reference to the target, so a
    // click after unbind reaches nothing.
    llBackView.setOnClickListener(null);
    llBackView = null;
    postAddPicView.setOnClickListener(null);
    postAddPicView = null;
    fabuBtnOkView.setOnClickListener(null);
    fabuBtnOkView = null;
    headerBarPhotoCountView.setOnClickListener(null);
    headerBarPhotoCountView = null;
    headerBarPhotoDeleteView.setOnClickListener(null);
    headerBarPhotoDeleteView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    fabuRlSelectclassView.setOnClickListener(null);
    fabuRlSelectclassView = null;

    this.target = null;
  }
}
