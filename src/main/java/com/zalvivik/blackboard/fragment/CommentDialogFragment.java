/*
 * Builds the comment input as a plain Dialog on the SMyDialog style. The hint is carried in the
 * fragment arguments, so a fragment recreated by the framework still has it.
 */
package com.zalvivik.blackboard.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.util.ToastUtil;

/**
 * 评论/回复输入框：底部弹出，提示文字由 newInstance 传入；点发送后把文字交给宿主 Activity
 * 的 CommentDialogSendListener.sendComment，再关闭自己。
 */
public class CommentDialogFragment extends DialogFragment {

    /**
     * 宿主 Activity 实现它来接收输入的文字
     */
    public interface CommentDialogSendListener {
        void sendComment(CommentDialogFragment dialog, String message);
    }

    /**
     * The hint goes into the arguments, not a constructor, because the framework recreates
     * fragments through the no-argument constructor and restores only the arguments.
     */
    public static CommentDialogFragment newInstance(String hint) {
        CommentDialogFragment f = new CommentDialogFragment();
        Bundle args = new Bundle();
        args.putString("hint", hint);
        f.setArguments(args);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getResources().getIdentifier("SMyDialog", "style", getActivity().getPackageName()));
        View view = View.inflate(getActivity(), R.layout.dialog_comment_input, null);
        final EditText etComment = (EditText) view.findViewById(R.id.comment_dialog_et);
        etComment.setHint(getArguments().getString("hint"));
        view.findViewById(R.id.comment_dialog_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed first, so input of only spaces counts as empty: it shows the
                // toast and leaves the dialog open.
                String content = etComment.getText().toString().trim();
                if (content.length() == 0) {
                    ToastUtil.showToast("请输入内容");
                    return;
                }
                ((CommentDialogSendListener) getActivity()).sendComment(CommentDialogFragment.this, content);
                // The dialog closes only after the text has been handed to the host.
                dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Full width and bottom gravity are set after setContentView, so the input sits along the
        // bottom edge of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }
}
