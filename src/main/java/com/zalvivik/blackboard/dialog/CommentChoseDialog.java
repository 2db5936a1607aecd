/*
 * Chooser dialog built from dialog_commentchose that exposes its reply, delete and cancel text
 * views so callers can attach actions; BaseActivity shows it at the bottom at full width. Because
 * show and cancel are guarded, a repeated call does nothing.
 */
package com.zalvivik.blackboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalvivik.blackboard.R;

public class CommentChoseDialog extends Dialog {

    private Context c;
    public View view;

    private TextView tv_comment, tv_delete, tv_cancel;


    public CommentChoseDialog(Context context, int theme) {
        super(context, theme);
      
        view = View.inflate(context, R.layout.dialog_commentchose, null);
        setContentView(view);
        c = context;

        // The reply view is found under tv_replycomment but held as tv_comment. These lookups
        // depend on setContentView having run above.
        tv_comment = (TextView) findViewById(R.id.tv_replycomment);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);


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
     * Swaps the content view only; the three cached text views keep pointing at the original
     * layout.
     */
    public void setView(View view) {
        this.view = view;
        setContentView(view);
    }

    public View getView() {
        return this.view;
    }

    public TextView getTv_comment() {
        return tv_comment;
    }

    public void setTv_comment(TextView tv_comment) {
        this.tv_comment = tv_comment;
    }

    public TextView getTv_delete() {
        return tv_delete;
    }

    public void setTv_delete(TextView tv_delete) {
        this.tv_delete = tv_delete;
    }

    public TextView getTv_cancel() {
        return tv_cancel;
    }

    public void setTv_cancel(TextView tv_cancel) {
        this.tv_cancel = tv_cancel;
    }
}
