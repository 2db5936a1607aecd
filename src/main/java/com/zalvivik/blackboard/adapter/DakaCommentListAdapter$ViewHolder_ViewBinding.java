/*
 * Connects the three view fields of a DakaCommentListAdapter.ViewHolder to their views in a
 * comment row and clears them again on unbind.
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

public class DakaCommentListAdapter$ViewHolder_ViewBinding<T extends DakaCommentListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread; a missing id or a view of the wrong class throws, with the field named
   * in the message.
   */
  @UiThread
  public DakaCommentListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemDakacommentAuthorcimg = Utils.findRequiredViewAsType(source, R.id.item_dakacomment_authorcimg, "field 'itemDakacommentAuthorcimg'", CircleImageView.class);
    target.itemDakacommentName = Utils.findRequiredViewAsType(source, R.id.item_dakacomment_name, "field 'itemDakacommentName'", TextView.class);
    target.itemDakacommentContent = Utils.findRequiredViewAsType(source, R.id.item_dakacomment_content, "field 'itemDakacommentContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding is used once: after the first unbind target is null, and a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemDakacommentAuthorcimg = null;
    target.itemDakacommentName = null;
    target.itemDakacommentContent = null;

    this.target = null;
  }
}
