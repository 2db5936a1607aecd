/*
 * Connects DakaDetailsActivity's view fields and its click handler to the layout. The constructor
 * looks up each id in source, checks the view against the field's type and stores it in the
 * target. ll_back and tv_right also get listeners that forward to onViewClicked. unbind reverses
 * this: it nulls every field, detaches both listeners and drops the target, so each binding can be
 * released only once.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gui.ninegrideview.LGNineGrideView;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.view.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DakaDetailsActivity_ViewBinding<T extends DakaDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View llBackView;

  private View tvRightView;

  @UiThread
  public DakaDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout. The description text names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's debouncing listener drops a click that comes before its pending re-enable has
    // run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds and casts in one step, so a view of the wrong type fails here at bind time.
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
    target.dakainfoAuthorcimg = Utils.findRequiredViewAsType(source, R.id.dakainfo_authorcimg, "field 'dakainfoAuthorcimg'", CircleImageView.class);
    target.dakainfoTvAuthorname = Utils.findRequiredViewAsType(source, R.id.dakainfo_tv_authorname, "field 'dakainfoTvAuthorname'", TextView.class);
    target.dakainfoTvStarttime = Utils.findRequiredViewAsType(source, R.id.dakainfo_tv_starttime, "field 'dakainfoTvStarttime'", TextView.class);
    target.dakainfoTvTitle = Utils.findRequiredViewAsType(source, R.id.dakainfo_tv_title, "field 'dakainfoTvTitle'", TextView.class);
    target.dakainfoTvContent = Utils.findRequiredViewAsType(source, R.id.dakainfo_tv_content, "field 'dakainfoTvContent'", TextView.class);
    target.dakainfoGvImgs = Utils.findRequiredViewAsType(source, R.id.dakainfo_gv_imgs, "field 'dakainfoGvImgs'", GridView.class);
    target.dakainfoTvEndtime = Utils.findRequiredViewAsType(source, R.id.dakainfo_tv_endtime, "field 'dakainfoTvEndtime'", TextView.class);
    target.dakainfoGvDate = Utils.findRequiredViewAsType(source, R.id.dakainfo_gv_date, "field 'dakainfoGvDate'", GridView.class);
    target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
    target.dakainfoCanyu = Utils.findRequiredViewAsType(source, R.id.dakainfo_canyu, "field 'dakainfoCanyu'", Button.class);
    target.dakainfoNineGride = Utils.findRequiredViewAsType(source, R.id.dakainfo_nine_gride, "field 'dakainfoNineGride'", LGNineGrideView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.commonTitle = null;
    target.tvRight = null;
    target.dakainfoAuthorcimg = null;
    target.dakainfoTvAuthorname = null;
    target.dakainfoTvStarttime = null;
    target.dakainfoTvTitle = null;
    target.dakainfoTvContent = null;
    target.dakainfoGvImgs = null;
    target.dakainfoTvEndtime = null;
    target.dakainfoGvDate = null;
    target.ptrFramelayout = null;
    target.dakainfoCanyu = null;
    target.dakainfoNineGride = null;

    // The listeners are removed before the references are dropped, so these views no longer reach
    // the activity through them.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}
