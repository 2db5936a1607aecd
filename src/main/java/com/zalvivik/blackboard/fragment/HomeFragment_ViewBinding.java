/*
 * Binds a HomeFragment's fragmentTitle text view and imgNodata image from the given root view, and
 * routes debounced clicks on the send-message image to the fragment's no-argument onViewClicked.
 * unbind clears the fields and the listener, then sets target to null, so a second call throws.
 */
package com.zalvivik.blackboard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;
    private View imgHomeSendmsgView;

    @UiThread
    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.fragmentTitle = Utils.findRequiredViewAsType(source, R.id.fragment_title, "field 'fragmentTitle'", TextView.class);
        target.imgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'imgNodata'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_home_sendmsg, "field 'imgHomeSendmsg' and method 'onViewClicked'");
        target.imgHomeSendmsg = Utils.castView(view, R.id.img_home_sendmsg, "field 'imgHomeSendmsg'", ImageView.class);
        imgHomeSendmsgView = view;
        // doClick discards its view argument, because the fragment's handler takes none.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fragmentTitle = null;
        target.imgNodata = null;
        target.imgHomeSendmsg = null;

        // imgHomeSendmsgView still holds the view after the fragment's field is nulled, so the
        // listener can be removed here.
        imgHomeSendmsgView.setOnClickListener(null);
        imgHomeSendmsgView = null;

        this.target = null;
    }
}
