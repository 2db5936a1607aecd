/*
 * Binds CreateClassActivity's form: the avatar image, the class and school name inputs, the class
 * label and the clickable rows and buttons. Clicks on the avatar row, class-type row, subject-type
 * row, confirm button and back button all go to onViewClicked(View) with the clicked view. unbind
 * nulls the eleven fields, detaches those five listeners and may run only once.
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
import com.zalvivik.blackboard.view.CircleImageView;

/**
 * Binds CreateClassActivity's views and click handlers from source (ButterKnife runtime, no annotation processor).
 */
public class CreateClassActivity_ViewBinding<T extends CreateClassActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind. A null value means the binding is
   * spent.
   */
  protected T target;
  /**
   * Kept apart from the target fields so that unbind can remove listeners after those fields are
   * cleared.
   */
  private View cjclassRlTouxiangView;
  private View cjclassRlClassstyleView;
  private View cjclassRlSubjectstyleView;
  private View cjclassBtnConfirmView;
  private View llBackView;

  /**
   * Must run on the main thread once the layout is inflated. A missing id or a view of the wrong
   * type throws IllegalStateException naming the field.
   */
  @UiThread
  public CreateClassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // CircleImageView is this app's own view. It is only found and cast here.
    target.cjclassCimg = Utils.findRequiredViewAsType(source, R.id.cjclass_cimg, "field 'cjclassCimg'", CircleImageView.class);
    // The whole avatar row, not only the image, receives the click.
    view = Utils.findRequiredView(source, R.id.cjclass_rl_touxiang, "field 'cjclassRlTouxiang' and method 'onViewClicked'");
    target.cjclassRlTouxiang = Utils.castView(view, R.id.cjclass_rl_touxiang, "field 'cjclassRlTouxiang'", RelativeLayout.class);
    cjclassRlTouxiangView = view;
    // All debounced listeners share one enabled flag, so a double tap on any of these views calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two name inputs are plain EditTexts with no listeners attached.
    target.cjclassEtBanjiname = Utils.findRequiredViewAsType(source, R.id.cjclass_et_banjiname, "field 'cjclassEtBanjiname'", EditText.class);
    target.cjclassTvClass = Utils.findRequiredViewAsType(source, R.id.cjclass_tv_class, "field 'cjclassTvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cjclass_rl_classstyle, "field 'cjclassRlClassstyle' and method 'onViewClicked'");
    target.cjclassRlClassstyle = Utils.castView(view, R.id.cjclass_rl_classstyle, "field 'cjclassRlClassstyle'", RelativeLayout.class);
    cjclassRlClassstyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cjclass_rl_subjectstyle, "field 'cjclassRlSubjectstyle' and method 'onViewClicked'");
    target.cjclassRlSubjectstyle = Utils.castView(view, R.id.cjclass_rl_subjectstyle, "field 'cjclassRlSubjectstyle'", RelativeLayout.class);
    cjclassRlSubjectstyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cjclass_btn_confirm, "field 'cjclassBtnConfirm' and method 'onViewClicked'");
    target.cjclassBtnConfirm = Utils.castView(view, R.id.cjclass_btn_confirm, "field 'cjclassBtnConfirm'", Button.class);
    cjclassBtnConfirmView = view;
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
    target.cjclassEtSchoolname = Utils.findRequiredViewAsType(source, R.id.cjclass_et_schoolname, "field 'cjclassEtSchoolname'", EditText.class);
    // tvRight gets no click listener here, unlike on the class details screen.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.cjclassCimg = null;
    target.cjclassRlTouxiang = null;
    target.cjclassEtBanjiname = null;
    target.cjclassTvClass = null;
    target.cjclassRlClassstyle = null;
    target.cjclassRlSubjectstyle = null;
    target.cjclassBtnConfirm = null;
    target.llBack = null;
    target.cjclassEtSchoolname = null;
    target.tvRight = null;

    // Each listener is cleared before the stored view is dropped. The anonymous listeners hold the
    // target, so this breaks that reference from the views.
    cjclassRlTouxiangView.setOnClickListener(null);
    cjclassRlTouxiangView = null;
    cjclassRlClassstyleView.setOnClickListener(null);
    cjclassRlClassstyleView = null;
    cjclassRlSubjectstyleView.setOnClickListener(null);
    cjclassRlSubjectstyleView = null;
    cjclassBtnConfirmView.setOnClickListener(null);
    cjclassBtnConfirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
