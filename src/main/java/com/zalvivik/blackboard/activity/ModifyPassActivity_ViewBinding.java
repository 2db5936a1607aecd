/*
 * Binds a ModifyPassActivity layout. The save button and back control get debouncing listeners
 * that call onViewClicked. The title and three password EditTexts are only looked up and stored.
 * unbind reverses this in three steps: null the six fields, detach the two listeners, clear
 * target. It rejects a second call.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;

/**
 * Binds ModifyPassActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class ModifyPassActivity_ViewBinding<T extends ModifyPassActivity> implements Unbinder {
  protected T target;
  private View btnSaveView;
  private View llBackView;

  @UiThread
  public ModifyPassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Save is bound before back, so a missing btn_save id fails first and nothing else is bound.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // Save and back share onViewClicked, so the activity must tell them apart by the view it
    // receives.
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
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // The three password fields are plain lookups; each must be an EditText at its id or binding
    // throws.
    target.passoneEdittext = Utils.findRequiredViewAsType(source, R.id.passone_edittext, "field 'passoneEdittext'", EditText.class);
    target.passtwoEdittext = Utils.findRequiredViewAsType(source, R.id.passtwo_edittext, "field 'passtwoEdittext'", EditText.class);
    target.edittextOld = Utils.findRequiredViewAsType(source, R.id.edittext_old, "field 'edittextOld'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSave = null;
    target.llBack = null;
    target.commonTitle = null;
    target.passoneEdittext = null;
    target.passtwoEdittext = null;
    target.edittextOld = null;

    // Both listeners captured target and are removed so that no click after unbind reaches the
    // cleared activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
