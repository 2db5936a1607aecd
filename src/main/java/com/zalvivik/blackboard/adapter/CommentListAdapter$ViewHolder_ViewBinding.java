/*
 * Connects each ViewHolder field of CommentListAdapter to the matching view in one comment row,
 * and nulls them again on unbind. It runs when the holder's constructor calls ButterKnife.bind,
 * and each required lookup fails at once on a missing id or a wrong view type. unbind can be
 * called only once, because it also clears the stored target.
 */
package com.zalvivik.blackboard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.view.CircleImageView;
import com.zalvivik.blackboard.view.EListView;

public class CommentListAdapter$ViewHolder_ViewBinding<T extends CommentListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommentListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.commentAuthcimg = Utils.findRequiredViewAsType(source, R.id.listitem_comment_authcimg, "field 'commentAuthcimg'", CircleImageView.class);
    target.commentAuthname = Utils.findRequiredViewAsType(source, R.id.listitem_comment_authname, "field 'commentAuthname'", TextView.class);
    target.commentAuthcontent = Utils.findRequiredViewAsType(source, R.id.listitem_comment_authcontent, "field 'commentAuthcontent'", TextView.class);
    // Resolved as EListView, so the layout must declare that class at this id.
    target.commentLv = Utils.findRequiredViewAsType(source, R.id.listitem_comment_lv, "field 'commentLv'", EListView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.listitem_comment_time, "field 'commentTime'", TextView.class);
    target.lookreplys = Utils.findRequiredViewAsType(source, R.id.listitem_comment_lookreplys, "field 'lookreplys'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind call, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentAuthcimg = null;
    target.commentAuthname = null;
    target.commentAuthcontent = null;
    target.commentLv = null;
    target.commentTime = null;
    target.lookreplys = null;

    this.target = null;
  }
}
