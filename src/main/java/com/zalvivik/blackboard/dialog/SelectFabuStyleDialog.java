/*
 * Choice dialog built from dialog_fabu_styles, with three choice buttons plus a cancel button that
 * callers wire up through the getters. showDialog simply calls the guarded show.
 */
package com.zalvivik.blackboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.zalvivik.blackboard.R;

public class SelectFabuStyleDialog extends Dialog {
    private Context c;
    public View view;
    private Button tongzhiBtn, zuoyeBtn, dakaBtn, cancelBtn;

    public SelectFabuStyleDialog(Context context, int theme) {
        super(context, theme);
        view = View.inflate(context, R.layout.dialog_fabu_styles, null);
        setContentView(view);
        c = context;
        // Buttons are found on the inflated view rather than on the dialog. Both lookups reach the
        // same tree here, because that view was just set as content.
        tongzhiBtn = (Button) view.findViewById(R.id.tongzhiBtn);
        zuoyeBtn = (Button) view.findViewById(R.id.zuoyeBtn);
        dakaBtn = (Button) view.findViewById(R.id.dakaBtn);
        cancelBtn = (Button) view.findViewById(R.id.cancelBtn);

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
     * After a swap the cached buttons still belong to the old view, so listeners set on them no
     * longer reach what the dialog displays.
     */
    public void setView(View view) {
        this.view = view;
        setContentView(view);
    }

    public View getView() {
        return this.view;
    }
    //显示Dialog
    public void showDialog() {
        show();
    }

    /**
     * The context passed to the constructor, which callers can read or replace.
     */
    public Context getC() {
        return c;
    }

    public void setC(Context c) {
        this.c = c;
    }

    public Button getTongzhiBtn() {
        return tongzhiBtn;
    }

    public void setTongzhiBtn(Button tongzhiBtn) {
        this.tongzhiBtn = tongzhiBtn;
    }

    public Button getZuoyeBtn() {
        return zuoyeBtn;
    }

    public void setZuoyeBtn(Button zuoyeBtn) {
        this.zuoyeBtn = zuoyeBtn;
    }

    public Button getDakaBtn() {
        return dakaBtn;
    }

    public void setDakaBtn(Button dakaBtn) {
        this.dakaBtn = dakaBtn;
    }

    public Button getCancelBtn() {
        return cancelBtn;
    }

    public void setCancelBtn(Button cancelBtn) {
        this.cancelBtn = cancelBtn;
    }
}
