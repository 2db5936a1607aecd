/*
 * Wires a ClassFragment to its inflated layout. The constructor looks up six views by id, stores
 * them in the fragment's fields, and attaches click listeners to the create and join buttons; both
 * listeners forward to the fragment's onViewClicked. unbind reverses this and works only once,
 * because it sets target to null and a second call then throws.
 */
package com.zalvivik.blackboard.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvivik.blackboard.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ClassFragment_ViewBinding<T extends ClassFragment> implements Unbinder {
    protected T target;
    /**
     * Keeping the button views here lets unbind detach their listeners after it has nulled the
     * fragment's own references.
     */
    private View btnCreateClassView;
    private View btnJoinClassView;

    @UiThread
    public ClassFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If the layout lacks this id, findRequiredView fails at bind time with an exception
        // naming this description.
        view = Utils.findRequiredView(source, R.id.btn_create_class, "field 'btnCreateClass' and method 'onViewClicked'");
        target.btnCreateClass = Utils.castView(view, R.id.btn_create_class, "field 'btnCreateClass'", Button.class);
        btnCreateClassView = view;
        // The listener drops a click that follows another too quickly, and it passes the clicked
        // view so the fragment can tell the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_join_class, "field 'btnJoinClass' and method 'onViewClicked'");
        target.btnJoinClass = Utils.castView(view, R.id.btn_join_class, "field 'btnJoinClass'", Button.class);
        btnJoinClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each lookup finds the view and casts it in one step, so a view of the wrong class fails
        // here with the field name in the message.
        target.frgClassLv = Utils.findRequiredViewAsType(source, R.id.frg_class_lv, "field 'frgClassLv'", ListView.class);
        target.ptrFramelayout = Utils.findRequiredViewAsType(source, R.id.ptr_framelayout, "field 'ptrFramelayout'", PtrClassicFrameLayout.class);
        target.fragmentTitle = Utils.findRequiredViewAsType(source, R.id.fragment_title, "field 'fragmentTitle'", TextView.class);
        target.imgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'imgNodata'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnCreateClass = null;
        target.btnJoinClass = null;
        target.frgClassLv = null;
        target.ptrFramelayout = null;
        target.fragmentTitle = null;
        target.imgNodata = null;

        // Clearing the listeners releases the anonymous classes' reference to target.
        btnCreateClassView.setOnClickListener(null);
        btnCreateClassView = null;
        btnJoinClassView.setOnClickListener(null);
        btnJoinClassView = null;

        this.target = null;
    }
}
