/*
 * Text-input dialog built from dialog_edit_nickname. showDialog sets the title and toggles the
 * hint line, and callers read the entered text and hook up the confirm view through the getters.
 * show and cancel act only when the dialog's state would change.
 */
package com.zalvivik.blackboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvivik.blackboard.R;

public class EditNickDialog extends Dialog {

    private Context c;

    private EditText et_content;

    private TextView tv_sure,tvTitle,tvTishi;

    public View view;

    public EditNickDialog(Context context, int theme) {
        super(context, theme);

        view = View.inflate(context, R.layout.dialog_edit_nickname, null);
        setContentView(view);
        c = context;
        // The title and hint views are cached for showDialog's use only and have no getters.
        et_content = (EditText) findViewById(R.id.et_input_content);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        tvTitle=(TextView)findViewById(R.id.title);
        tvTishi=(TextView)findViewById(R.id.tishi);

    }
    /**
     * maintext must not be null, since equals is called on it directly. The title is applied
     * exactly as given, with no default.
     */
    public void showDialog(String title,String maintext){
        tvTitle.setText(title);
        // Only the exact value "gone" hides the hint; any other value shows it again.
        if(maintext.equals("gone")){
            tvTishi.setVisibility(View.GONE);
        }else {
            tvTishi.setVisibility(View.VISIBLE);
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


    public View getView() {
        return view;
    }

    /**
     * Replacing the content leaves the cached views pointing at the original layout.
     */
    public void setView(View view) {
        this.view = view;
        setContentView(view);
    }

    public EditText getEt_content() {
        return et_content;
    }

    public void setEt_content(EditText et_content) {
        this.et_content = et_content;
    }

    public TextView getTv_sure() {
        return tv_sure;
    }

    public void setTv_sure(TextView tv_sure) {
        this.tv_sure = tv_sure;
    }
}
