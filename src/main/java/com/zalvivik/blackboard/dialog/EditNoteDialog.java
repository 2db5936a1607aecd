/*
 * Note-entry dialog built from dialog_edit_note. It caches the note input and the confirm view,
 * and callers read the text and attach the confirm action through the getters. Repeated show or
 * cancel calls do nothing while the dialog is already in that state.
 */
package com.zalvivik.blackboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvivik.blackboard.R;

public class EditNoteDialog extends Dialog {
    public View view;

    private Context c;

    private EditText etNotecontent;
    private TextView tvSure;

    public EditNoteDialog( Context context,  int theme) {
        super(context, theme);
        view = View.inflate(context, R.layout.dialog_edit_note, null);
        setContentView(view);
        c = context;
        // These lookups require the content to be set first, which the constructor does just
        // above.
        etNotecontent = (EditText) findViewById(R.id.et_notecontent);
        tvSure = (TextView) findViewById(R.id.tv_sure);

    }
    @Override
    public void cancel() {
        if (isShowing()) super.cancel();
    }

    @Override
    public void show() {
        if (!isShowing()) super.show();
    }


    public View getView() {
        return view;
    }

    /**
     * The cached input and confirm views are not refreshed when the content is replaced.
     */
    public void setView(View view) {
        this.view = view;
        setContentView(view);
    }

    public EditText getEtNotecontent() {
        return etNotecontent;
    }

    public void setEtNotecontent(EditText etNotecontent) {
        this.etNotecontent = etNotecontent;
    }

    public TextView getTvSure() {
        return tvSure;
    }

    public void setTvSure(TextView tvSure) {
        this.tvSure = tvSure;
    }
}
