/*
 * Progress dialog over dialog_load_pro whose message is set on each showProDialog call, just
 * before it is shown.
 */
package com.zalvivik.blackboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalvivik.blackboard.R;

public class CustomProDialog extends Dialog {

    private Context c;
    public View view;

    public CustomProDialog(Context context, int theme) {
        super(context, theme);
        view = View.inflate(context, R.layout.dialog_load_pro, null);
        setContentView(view);
        c = context;
    }


    @Override
    public void cancel() {
        if (isShowing()) super.cancel();
    }

    @Override
    public void show() {
        if (!isShowing()) super.show();
    }

    public void setView(View view) {
        this.view = view;
        setContentView(view);
    }

    public View getView() {
        return this.view;
    }

    //显示Dialog
    public void showProDialog(String msg) {
        // The message view is looked up in the current view on every call, so any view passed to
        // setView must also contain _txtMsg.
        TextView txtMsg = (TextView) view.findViewById(R.id._txtMsg);
        // Null or empty text falls back to a default prompt. "".equals is evaluated first and does
        // not throw on null.
        if ("".equals(msg) || msg == null) msg = "温馨提示";
        txtMsg.setText(msg);
        show();
    }

}
