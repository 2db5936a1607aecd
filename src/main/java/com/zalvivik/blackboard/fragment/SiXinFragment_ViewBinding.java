/*
 * Binds only the imgNodata image and fragmentTitle text view of a SiXinFragment, with no click
 * handlers; the pull-to-refresh list is looked up by the fragment itself. unbind nulls both fields
 * and clears target, so a second call throws.
 */
package com.zalvivik.blackboard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;

public class SiXinFragment_ViewBinding<T extends SiXinFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SiXinFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the layout lacks the id or the view has another class.
        target.imgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'imgNodata'", ImageView.class);
        target.fragmentTitle = Utils.findRequiredViewAsType(source, R.id.fragment_title, "field 'fragmentTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgNodata = null;
        target.fragmentTitle = null;

        this.target = null;
    }
}
