/*
 * Wires a ModifyClassdetailActivity layout into the activity's fields: the back control, three
 * tappable rows with their value views, three action texts and the title. The seven tappable views
 * get debouncing listeners that all call onViewClicked, and each is also kept in its own View
 * field. unbind clears the eleven target fields, removes the seven listeners and finally nulls
 * target, so bind and unbind pair one to one.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.view.CircleImageView;

/**
 * Binds ModifyClassdetailActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class ModifyClassdetailActivity_ViewBinding<T extends ModifyClassdetailActivity> implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; a non-null value means the bindings are
   * live.
   */
  protected T target;
  private View llBackView;
  private View modclassinfoRlSchoolnameView;
  private View modclassinfoRlClassnameView;
  private View modclassinfoRlTxView;
  private View modclassinfoTvQuitView;
  private View modclassinfoTvDeleteView;
  private View modclassinfoTvChangeView;

  @UiThread
  public ModifyClassdetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns the plain View so it can be kept for unbind; castView then checks
    // the type before the typed field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id here throws after back is already bound with its listener set. The half-built
    // binding is not returned, so nothing will detach that listener.
    target.modclassinfoTvSchoolname = Utils.findRequiredViewAsType(source, R.id.modclassinfo_tv_schoolname, "field 'modclassinfoTvSchoolname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modclassinfo_rl_schoolname, "field 'modclassinfoRlSchoolname' and method 'onViewClicked'");
    target.modclassinfoRlSchoolname = Utils.castView(view, R.id.modclassinfo_rl_schoolname, "field 'modclassinfoRlSchoolname'", RelativeLayout.class);
    modclassinfoRlSchoolnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.modclassinfoTvClassname = Utils.findRequiredViewAsType(source, R.id.modclassinfo_tv_classname, "field 'modclassinfoTvClassname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modclassinfo_rl_classname, "field 'modclassinfoRlClassname' and method 'onViewClicked'");
    target.modclassinfoRlClassname = Utils.castView(view, R.id.modclassinfo_rl_classname, "field 'modclassinfoRlClassname'", RelativeLayout.class);
    modclassinfoRlClassnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // CircleImageView is the app's own class; the cast fails unless the layout uses it or a
    // subclass at this id.
    target.modclassinfoCimg = Utils.findRequiredViewAsType(source, R.id.modclassinfo_cimg, "field 'modclassinfoCimg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.modclassinfo_rl_tx, "field 'modclassinfoRlTx' and method 'onViewClicked'");
    target.modclassinfoRlTx = Utils.castView(view, R.id.modclassinfo_rl_tx, "field 'modclassinfoRlTx'", RelativeLayout.class);
    modclassinfoRlTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Quit, delete and change are clickable TextViews themselves, cast to TextView before their
    // listeners are set.
    view = Utils.findRequiredView(source, R.id.modclassinfo_tv_quit, "field 'modclassinfoTvQuit' and method 'onViewClicked'");
    target.modclassinfoTvQuit = Utils.castView(view, R.id.modclassinfo_tv_quit, "field 'modclassinfoTvQuit'", TextView.class);
    modclassinfoTvQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modclassinfo_tv_delete, "field 'modclassinfoTvDelete' and method 'onViewClicked'");
    target.modclassinfoTvDelete = Utils.castView(view, R.id.modclassinfo_tv_delete, "field 'modclassinfoTvDelete'", TextView.class);
    modclassinfoTvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modclassinfo_tv_change, "field 'modclassinfoTvChange' and method 'onViewClicked'");
    target.modclassinfoTvChange = Utils.castView(view, R.id.modclassinfo_tv_change, "field 'modclassinfoTvChange'", TextView.class);
    modclassinfoTvChangeView = view;
    // All seven listeners share onViewClicked, so the activity can distinguish them only by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is looked up last, so any earlier failure leaves it unset.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since the first call ends by nulling this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these are cleared the activity can no longer reach the views; code reading them after
    // unbind gets null.
    target.llBack = null;
    target.modclassinfoTvSchoolname = null;
    target.modclassinfoRlSchoolname = null;
    target.modclassinfoTvClassname = null;
    target.modclassinfoRlClassname = null;
    target.modclassinfoCimg = null;
    target.modclassinfoRlTx = null;
    target.modclassinfoTvQuit = null;
    target.modclassinfoTvDelete = null;
    target.modclassinfoTvChange = null;
    target.commonTitle = null;

    // Listeners come off after the fields are cleared but before these references are dropped,
    // since these fields are the binding's only handle on those views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    modclassinfoRlSchoolnameView.setOnClickListener(null);
    modclassinfoRlSchoolnameView = null;
    modclassinfoRlClassnameView.setOnClickListener(null);
    modclassinfoRlClassnameView = null;
    modclassinfoRlTxView.setOnClickListener(null);
    modclassinfoRlTxView = null;
    modclassinfoTvQuitView.setOnClickListener(null);
    modclassinfoTvQuitView = null;
    modclassinfoTvDeleteView.setOnClickListener(null);
    modclassinfoTvDeleteView = null;
    modclassinfoTvChangeView.setOnClickListener(null);
    modclassinfoTvChangeView = null;

    this.target = null;
  }
}
