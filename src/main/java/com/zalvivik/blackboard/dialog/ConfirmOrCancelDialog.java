/*
 * Inflates the confirm-or-cancel layout once in the constructor and keeps its three text views,
 * which callers reach through the getters to set texts and click listeners.
 */
package com.zalvivik.blackboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalvivik.blackboard.R;

/**
 * Question with cancel and confirm; callers set the question and wire both through the getters.
 */
public class ConfirmOrCancelDialog extends Dialog {
    private TextView tv_title, tv_confirm, tv_cancel;

    /**
     * The layout is inflated once here, so the title text and any listeners set by callers stay on
     * the same views when the dialog is shown again.
     */
    public ConfirmOrCancelDialog(Context context, int theme) {
        super(context, theme);
        View view = View.inflate(context, R.layout.dialog_confirm_or_cancel, null);
        setContentView(view);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
    }

    //显示Dialog
    public void showDialog(String title) {
        // The title is set before show, so it is already in place when the dialog appears.
        tv_title.setText(title);
        show();
    }

    @Override
    public void cancel() {
        // Cancelling is guarded by isShowing, so calling it on a dialog that is already closed
        // does nothing.
        if (isShowing()) super.cancel();
    }

    @Override
    public void show() {
        // Showing is guarded the same way, so repeated showDialog calls only swap the title on the
        // open dialog.
        if (!isShowing()) super.show();
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public TextView getTv_confirm() {
        return tv_confirm;
    }

    public TextView getTv_cancel() {
        return tv_cancel;
    }
}
