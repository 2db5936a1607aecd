/*
 * Message dialog built from dialog_error, with a confirm view and a message view exposed for
 * callers to fill and wire up.
 */
package com.zalvivik.blackboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvivik.blackboard.R;

public class ErrorDialog extends Dialog {
    private Context c;
    private TextView sure_textview,main;
    public View view;

    public ErrorDialog(Context context, int theme) {
        super(context, theme);
        view = View.inflate(context, R.layout.dialog_error, null);
        setContentView(view);
        c = context;
        sure_textview  = (TextView) findViewById(R.id.sure_textview);
        main  = (TextView) findViewById(R.id.main);



    }


    /**
     * Only show is guarded against repeat calls; cancel keeps the plain Dialog behaviour.
     */
    @Override
    public void show() {
        if (!isShowing()) super.show();
    }

    /**
     * The cached confirm and message views still refer to the inflated layout after the content is
     * swapped.
     */
    public void setView(View view) {
        this.view = view;
        setContentView(view);
    }

    public View getView() {
        return this.view;
    }

    public TextView getSure_textview() {
        return sure_textview;
    }

    public void setSure_textview(TextView sure_textview) {
        this.sure_textview = sure_textview;
    }

    /**
     * Callers set the message text on this view before showing the dialog.
     */
    public TextView getMain() {
        return main;
    }

    public void setMain(EditText main) {
        this.main = main;
    }
}
