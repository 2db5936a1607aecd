/*
 * Binds WodeFragment's twelve view fields from the given root view and wires seven of them to the
 * fragment's onViewClicked. The constructor finds each required view by id and assigns it into the
 * fragment's fields. The clickable rows also get a DebouncingOnClickListener that forwards the
 * click. unbind must be called once, after the view is no longer used: it nulls the fields and
 * detaches the listeners.
 */
package com.zalvivik.blackboard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvivik.blackboard.R;

/**
 * Binds WodeFragment's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class WodeFragment_ViewBinding<T extends WodeFragment> implements Unbinder {
  protected T target;
  /**
   * The clickable views are also kept here, so unbind can remove their listeners after the
   * fragment's fields have been nulled.
   */
  private View wodeRlXtxxView;
  private View wodeRlBzzxView;
  private View wodeRlYjfkView;
  private View wodeRlRjgxView;
  private View wodeRlGywmView;
  private View wodeRlFxappView;
  private View llWodeUserView;

  @UiThread
  public WodeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable view: it is found, cast into the field, remembered,
    // then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout,
    // and the quoted text names the field in that error.
    target.fragmentTitle = Utils.findRequiredViewAsType(source, R.id.fragment_title, "field 'fragmentTitle'", TextView.class);
    target.wodeTvNickname = Utils.findRequiredViewAsType(source, R.id.wode_tv_nickname, "field 'wodeTvNickname'", TextView.class);
    target.wodeTvPhonenum = Utils.findRequiredViewAsType(source, R.id.wode_tv_phonenum, "field 'wodeTvPhonenum'", TextView.class);
    target.wodeCirimgTx = Utils.findRequiredViewAsType(source, R.id.wode_cirimg_tx, "field 'wodeCirimgTx'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.wode_rl_xtxx, "field 'wodeRlXtxx' and method 'onViewClicked'");
    target.wodeRlXtxx = Utils.castView(view, R.id.wode_rl_xtxx, "field 'wodeRlXtxx'", RelativeLayout.class);
    wodeRlXtxxView = view;
    // The debouncing listener drops a second click that arrives before the main thread runs the
    // re-enable it posts after a click, and this holds across all debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven rows call the same onViewClicked, so the fragment tells them apart by the view
        // it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_rl_bzzx, "field 'wodeRlBzzx' and method 'onViewClicked'");
    target.wodeRlBzzx = Utils.castView(view, R.id.wode_rl_bzzx, "field 'wodeRlBzzx'", RelativeLayout.class);
    wodeRlBzzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_rl_yjfk, "field 'wodeRlYjfk' and method 'onViewClicked'");
    target.wodeRlYjfk = Utils.castView(view, R.id.wode_rl_yjfk, "field 'wodeRlYjfk'", RelativeLayout.class);
    wodeRlYjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_rl_rjgx, "field 'wodeRlRjgx' and method 'onViewClicked'");
    target.wodeRlRjgx = Utils.castView(view, R.id.wode_rl_rjgx, "field 'wodeRlRjgx'", RelativeLayout.class);
    wodeRlRjgxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_rl_gywm, "field 'wodeRlGywm' and method 'onViewClicked'");
    target.wodeRlGywm = Utils.castView(view, R.id.wode_rl_gywm, "field 'wodeRlGywm'", RelativeLayout.class);
    wodeRlGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_rl_fxapp, "field 'wodeRlFxapp' and method 'onViewClicked'");
    target.wodeRlFxapp = Utils.castView(view, R.id.wode_rl_fxapp, "field 'wodeRlFxapp'", RelativeLayout.class);
    wodeRlFxappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wode_user, "field 'llWodeUser' and method 'onViewClicked'");
    // The user header is a LinearLayout, unlike the RelativeLayout rows, and the cast checks that
    // type.
    target.llWodeUser = Utils.castView(view, R.id.ll_wode_user, "field 'llWodeUser'", LinearLayout.class);
    llWodeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // updateIcon is bound without a click listener, so unbind only nulls its field.
    target.updateIcon = Utils.findRequiredViewAsType(source, R.id.tvupdate_icon, "field 'updateIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the fragment from holding the views after they are unbound.
    target.fragmentTitle = null;
    target.wodeTvNickname = null;
    target.wodeTvPhonenum = null;
    target.wodeCirimgTx = null;
    target.wodeRlXtxx = null;
    target.wodeRlBzzx = null;
    target.wodeRlYjfk = null;
    target.wodeRlRjgx = null;
    target.wodeRlGywm = null;
    target.wodeRlFxapp = null;
    target.llWodeUser = null;
    target.updateIcon = null;

    // Listeners are cleared because each one holds the target fragment and would keep it reachable
    // through the views.
    wodeRlXtxxView.setOnClickListener(null);
    wodeRlXtxxView = null;
    wodeRlBzzxView.setOnClickListener(null);
    wodeRlBzzxView = null;
    wodeRlYjfkView.setOnClickListener(null);
    wodeRlYjfkView = null;
    wodeRlRjgxView.setOnClickListener(null);
    wodeRlRjgxView = null;
    wodeRlGywmView.setOnClickListener(null);
    wodeRlGywmView = null;
    wodeRlFxappView.setOnClickListener(null);
    wodeRlFxappView = null;
    llWodeUserView.setOnClickListener(null);
    llWodeUserView = null;

    // Clearing target is what makes a later unbind call throw at the check above.
    this.target = null;
  }
}
