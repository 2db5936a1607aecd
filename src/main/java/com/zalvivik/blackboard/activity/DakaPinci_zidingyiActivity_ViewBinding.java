/*
 * Connects the custom weekday screen's fields to the views in its layout and clears them again.
 * The constructor looks up each id in source, casts it to the field's type and assigns it into
 * target. ButterKnife's findRequiredViewAsType throws if a view is missing or has another type. No
 * listeners are set here, because the activity registers its own in initData. unbind nulls every
 * field and target, and a second call throws IllegalStateException.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;

public class DakaPinci_zidingyiActivity_ViewBinding<T extends DakaPinci_zidingyiActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. The ids and view types must match the layout, or binding fails at
   * this point.
   */
  @UiThread
  public DakaPinci_zidingyiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.chbMonday = Utils.findRequiredViewAsType(source, R.id.chb_monday, "field 'chbMonday'", CheckBox.class);
    target.chbTuesday = Utils.findRequiredViewAsType(source, R.id.chb_tuesday, "field 'chbTuesday'", CheckBox.class);
    target.chbWednesday = Utils.findRequiredViewAsType(source, R.id.chb_wednesday, "field 'chbWednesday'", CheckBox.class);
    target.chbThursday = Utils.findRequiredViewAsType(source, R.id.chb_thursday, "field 'chbThursday'", CheckBox.class);
    target.chbFriday = Utils.findRequiredViewAsType(source, R.id.chb_friday, "field 'chbFriday'", CheckBox.class);
    target.chbSaturday = Utils.findRequiredViewAsType(source, R.id.chb_saturday, "field 'chbSaturday'", CheckBox.class);
    target.chbSunday = Utils.findRequiredViewAsType(source, R.id.chb_sunday, "field 'chbSunday'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.commonTitle = null;
    target.tvRight = null;
    target.chbMonday = null;
    target.chbTuesday = null;
    target.chbWednesday = null;
    target.chbThursday = null;
    target.chbFriday = null;
    target.chbSaturday = null;
    target.chbSunday = null;

    this.target = null;
  }
}
