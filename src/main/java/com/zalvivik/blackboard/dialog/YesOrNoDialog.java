/*
 * Confirmation dialog built from dialog_yes_or_no_withtitle. showDialog fills the title and
 * message, falling back to defaults, and then shows the dialog. Callers attach actions to the
 * confirm and cancel views through the getters.
 */
package com.zalvivik.blackboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalvivik.blackboard.R;

public class YesOrNoDialog extends Dialog {


    private Context c;

    public View view;

    private TextView sure_textview, cancel_textview,title,main;

    public YesOrNoDialog( Context context,  int theme) {
        super(context, theme);
        view = View.inflate(context, R.layout.dialog_yes_or_no_withtitle, null);
        setContentView(view);
        c = context;
        title  = (TextView) findViewById(R.id.title);
        main  = (TextView) findViewById(R.id.main);
        sure_textview  = (TextView) findViewById(R.id.sure_textview);
        cancel_textview = (TextView) findViewById(R.id.cancel_textview);

    }
    public void showDialog(String titles,String maintext) {
        //显示Dialog
        if ("".equals(titles )||titles == null) {
            title.setText("信息确认");
        }else {
            title.setText(titles);
        }
        // The message is handled the same way, so both arguments may be null.
        if ("".equals(maintext)||maintext == null) {
            main.setText("请确认相关信息。");
        }else {
            main.setText(maintext);
        }
        show();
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
     * The title and message views stay bound to the original layout after this, so showDialog
     * keeps writing to those views.
     */
    public void setView(View view) {
        this.view = view;
        setContentView(view);
    }

    public View getView() {
        return view;
    }

    public TextView getSure_textview() {
        return sure_textview;
    }

    public void setSure_textview(TextView sure_textview) {
        this.sure_textview = sure_textview;
    }

    public TextView getCancel_textview() {
        return cancel_textview;
    }

    public void setCancel_textview(TextView cancel_textview) {
        this.cancel_textview = cancel_textview;
    }
}
