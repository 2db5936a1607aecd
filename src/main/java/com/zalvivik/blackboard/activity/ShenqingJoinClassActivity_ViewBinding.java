/*
 * Binds the views of ShenqingJoinClassActivity to its fields and routes clicks on the back row,
 * the relation row and the join button to onViewClicked. The constructor looks up each view by id
 * in the source view, casts it and assigns it to the target. unbind reverses that, so it must run
 * once after construction and not again.
 */
package com.zalvivik.blackboard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;

public class ShenqingJoinClassActivity_ViewBinding<T extends ShenqingJoinClassActivity> implements Unbinder {
  /**
   * Held until unbind, which uses it to tell a first unbind from a repeated one.
   */
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View llBackView;

  private View joinclassRlRelationView;

  private View joinclassBtnJoinView;

  @UiThread
  public ShenqingJoinClassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and this text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled, then passes the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.etStudentname = Utils.findRequiredViewAsType(source, R.id.et_studentname, "field 'etStudentname'", EditText.class);
    target.etShowrelation = Utils.findRequiredViewAsType(source, R.id.et_showrelation, "field 'etShowrelation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.joinclass_rl_relation, "field 'joinclassRlRelation' and method 'onViewClicked'");
    target.joinclassRlRelation = Utils.castView(view, R.id.joinclass_rl_relation, "field 'joinclassRlRelation'", RelativeLayout.class);
    joinclassRlRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.joinclass_btn_join, "field 'joinclassBtnJoin' and method 'onViewClicked'");
    target.joinclassBtnJoin = Utils.castView(view, R.id.joinclass_btn_join, "field 'joinclassBtnJoin'", Button.class);
    joinclassBtnJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTishi = Utils.findRequiredViewAsType(source, R.id.name_tishi, "field 'nameTishi'", TextView.class);
    target.selectTishi = Utils.findRequiredViewAsType(source, R.id.select_tishi, "field 'selectTishi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.commonTitle = null;
    target.etStudentname = null;
    target.etShowrelation = null;
    target.joinclassRlRelation = null;
    target.joinclassBtnJoin = null;
    target.nameTishi = null;
    target.selectTishi = null;

    // Clearing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    joinclassRlRelationView.setOnClickListener(null);
    joinclassRlRelationView = null;
    joinclassBtnJoinView.setOnClickListener(null);
    joinclassBtnJoinView = null;

    this.target = null;
  }
}
