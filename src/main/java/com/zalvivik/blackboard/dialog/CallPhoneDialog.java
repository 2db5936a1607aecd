/*
 * Call confirmation dialog: the constructor inflates dialog_callphone, sets it as content and
 * caches the phone-name, confirm and cancel text views, which callers fill and wire up through the
 * getters. show and cancel do nothing when the dialog is already in that state.
 */
package com.zalvivik.blackboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalvivik.blackboard.R;

public class CallPhoneDialog extends Dialog {

    private  View view;
    private Context c;

    private TextView tvPhonename, sureTextview, cancelTextview;

    public CallPhoneDialog(Context context, int theme) {
        super(context, theme);
        view = View.inflate(context, R.layout.dialog_callphone, null);
        setContentView(view);
        c = context;
        // These lookups need setContentView to have run first, or findViewById returns null.
        tvPhonename = (TextView) findViewById(R.id.tv_phonename);
        sureTextview = (TextView) findViewById(R.id.sure_textview);
        cancelTextview = (TextView) findViewById(R.id.cancel_textview);

    }


    @Override
    public void cancel() {
        if (isShowing()) super.cancel();
    }

    @Override
    public void show() {
        if (!isShowing()) super.show();
    }

    /**
     * Replaces the content, but the cached text views are not looked up again and still refer to
     * the inflated layout.
     */
    public void setView(View view) {
        this.view = view;
        setContentView(view);
    }

    public View getView() {
        return this.view;
    }

    public TextView getTvPhonename() {
        return tvPhonename;
    }

    public void setTvPhonename(TextView tvPhonename) {
        this.tvPhonename = tvPhonename;
    }

    public TextView getSureTextview() {
        return sureTextview;
    }

    public void setSureTextview(TextView sureTextview) {
        this.sureTextview = sureTextview;
    }

    public TextView getCancelTextview() {
        return cancelTextview;
    }

    public void setCancelTextview(TextView cancelTextview) {
        this.cancelTextview = cancelTextview;
    }
}
