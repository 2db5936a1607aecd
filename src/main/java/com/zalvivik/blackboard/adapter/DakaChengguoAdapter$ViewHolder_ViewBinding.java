/*
 * Connects each view field of a DakaChengguoAdapter.ViewHolder to its child view in an inflated
 * item layout, and later clears those fields again. The constructor looks each view up by id in
 * the source view and casts it to the field's type. unbind nulls every field and drops the holder
 * reference, so it may run only once per binding.
 */
package com.zalvivik.blackboard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gui.ninegrideview.LGNineGrideView;
import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.view.CircleImageView;
import com.zalvivik.blackboard.view.EListView;

/**
 * Typed on the holder, so the same binding serves any subclass of the holder.
 */
public class DakaChengguoAdapter$ViewHolder_ViewBinding<T extends DakaChengguoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. Utils.findRequiredViewAsType throws if an id is missing from source
   * or the view is of another class, and names the field in the message.
   */
  @UiThread
  public DakaChengguoAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.authorcimg = Utils.findRequiredViewAsType(source, R.id.dakachengguo_authorcimg, "field 'authorcimg'", CircleImageView.class);
    target.authorname = Utils.findRequiredViewAsType(source, R.id.dakachengguo_authorname, "field 'authorname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.dakachengguo_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.dakachengguo_content, "field 'content'", TextView.class);
    target.zannum = Utils.findRequiredViewAsType(source, R.id.dakachengguo_zannum, "field 'zannum'", TextView.class);
    target.LlDianzan = Utils.findRequiredViewAsType(source, R.id.dakachengguo_ll_dianzan, "field 'LlDianzan'", LinearLayout.class);
    target.LlComment = Utils.findRequiredViewAsType(source, R.id.dakachengguo_ll_comment, "field 'LlComment'", LinearLayout.class);
    target.elv = Utils.findRequiredViewAsType(source, R.id.dakachengguo_elv, "field 'elv'", EListView.class);
    target.lookallcomment = Utils.findRequiredViewAsType(source, R.id.dakachengguo_lookallcomment, "field 'lookallcomment'", TextView.class);
    target.grideView = Utils.findRequiredViewAsType(source, R.id.dakachengguo_nine_gride, "field 'grideView'", LGNineGrideView.class);
    target.zanimg = Utils.findRequiredViewAsType(source, R.id.dakachengguo_zanimg, "field 'zanimg'", ImageView.class);
    target.clockDelete = Utils.findRequiredViewAsType(source, R.id.dakachengguo_delete, "field 'clockDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.authorcimg = null;
    target.authorname = null;
    target.time = null;
    target.content = null;
    target.zannum = null;
    target.LlDianzan = null;
    target.LlComment = null;
    target.elv = null;
    target.lookallcomment = null;
    target.grideView = null;
    target.zanimg = null;
    target.clockDelete = null;

    // Clearing target marks this binding as spent and lets the holder be collected.
    this.target = null;
  }
}
