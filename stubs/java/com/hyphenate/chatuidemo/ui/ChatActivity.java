/*
 * Reads the chat target and the group flag from the intent, then builds the title, message list
 * and input bar in code. It rebuilds the list from the chat manager's conversation on start and
 * after each send, labelling each message with the sender's stored nickname, or else the sender's
 * id. A message is sent only while a chat user is logged in and the trimmed text is not empty.
 */
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.db.DemoDBManager;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Hyphenate chat demo's ChatActivity (聊天页面), views built in code. Extras, as its
 * callers put them: "userId" (the other user's chat id, or the group id), "chatType" (2 = group
 * chat, else one-to-one), "chatNickname" (title). Shows the conversation's messages as
 * "nickname: text" (nicknames of the stored users) and sends the typed text.
 */
public class ChatActivity extends Activity {

    private static final int CHATTYPE_GROUP = 2;

    private String toChatUsername;
    private boolean group;
    private final List<String> rows = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toChatUsername = getIntent().getStringExtra("userId");
        group = getIntent().getIntExtra("chatType", 1) == CHATTYPE_GROUP;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText((group ? "[群聊] " : "") + getIntent().getStringExtra("chatNickname"));
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);

        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        etContent = new EditText(this);
        etContent.setHint("输入消息");
        bar.addView(etContent, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button btnSend = new Button(this);
        btnSend.setText("发送");
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText(etContent.getText().toString().trim());
            }
        });
        bar.addView(btnSend);
        root.addView(bar);
        setContentView(root);
        showMessages();
    }

    /** 发送文本消息: empty text is not sent, nor anything while logged out. */
    private void sendText(String text) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) {
            Toast.makeText(this, "未登录聊天服务器", Toast.LENGTH_SHORT).show();
            return;
        }
        if (text.length() == 0) {
            return;
        }
        EMClient.getInstance().chatManager().sendMessage(new EMMessage(me, toChatUsername, text, group));
        etContent.setText("");
        showMessages();
    }

    private void showMessages() {
        rows.clear();
        for (EMMessage message : EMClient.getInstance().chatManager().getConversation(toChatUsername, group)) {
            EaseUser user = DemoDBManager.getContactList().get(message.getFrom());
            String name = user != null && user.getNickname() != null ? user.getNickname() : message.getFrom();
            rows.add(name + ": " + message.getText());
        }
        adapter.notifyDataSetChanged();
    }
}
