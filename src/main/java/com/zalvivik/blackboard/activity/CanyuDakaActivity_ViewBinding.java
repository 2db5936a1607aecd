/*
 * Connects CanyuDakaActivity's view fields and click handling to an inflated layout, and later
 * undoes that link. The constructor looks up each required view by id, casts it to the field's
 * type and stores it in the target; five of these views, plus the root source, get click listeners
 * that forward to target.onViewClicked. Those forwarding views are also kept in private fields so
 * unbind can detach their listeners. unbind can succeed only once, and after it the target's view
 * fields are null.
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

public class CanyuDakaActivity_ViewBinding<T extends CanyuDakaActivity> implements Unbinder {
  /**
   * The activity being filled in; it is null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Views with click listeners are held here only so that unbind can remove those listeners.
   */
  private View llBackView;

  private View postAddPicView;

  private View mCountViewView;

  private View deleteView;

  private View canyudakaBtnOkView;

  /**
   * The root view passed in, kept so that its own click listener can be cleared.
   */
  private View viewSource;

  @UiThread
  public CanyuDakaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an exception naming this field and method when the id is missing
    // from the layout, so a layout that drops an id fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView fails the same way if the view found at ll_back is not a LinearLayout.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // passing one on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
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
    // Stored as a plain View, so no type check is made.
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
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.canyudakaEtContent = Utils.findRequiredViewAsType(source, R.id.canyudaka_et_content, "field 'canyudakaEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.canyudaka_btn_ok, "field 'canyudakaBtnOk' and method 'onViewClicked'");
    target.canyudakaBtnOk = Utils.castView(view, R.id.canyudaka_btn_ok, "field 'canyudakaBtnOk'", Button.class);
    canyudakaBtnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource = source;
    // Clicks on the root call the no-argument onViewClicked overload, unlike the other five
    // listeners.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * CallSuper requires any overriding unbind to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the bound views.
    target.llBack = null;
    target.commonTitle = null;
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
    target.canyudakaEtContent = null;
    target.canyudakaBtnOk = null;

    // Each listener holds the target, so it is removed before the view reference is dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
    postAddPicView.setOnClickListener(null);
    postAddPicView = null;
    mCountViewView.setOnClickListener(null);
    mCountViewView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    canyudakaBtnOkView.setOnClickListener(null);
    canyudakaBtnOkView = null;
    viewSource.setOnClickListener(null);
    viewSource = null;

    // Cleared last, so any later unbind call throws.
    this.target = null;
  }
}
