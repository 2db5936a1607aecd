package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Hyphenate chat SDK's chat manager: the conversations of this device, each a
 * list of messages under its conversation id (the other user's id, or the group id).
 */
public class EMChatManager {

    private final Map<String, List<EMMessage>> conversations = new HashMap<String, List<EMMessage>>();

    /** 加载所有会话: they are kept in memory for the process's life, so there is nothing to read in. */
    public void loadAllConversations() {
    }

    /** The messages of one conversation, oldest first (an empty one is made on first use). */
    public synchronized List<EMMessage> getConversation(String conversationId) {
        List<EMMessage> messages = conversations.get(conversationId);
        if (messages == null) {
            messages = new ArrayList<EMMessage>();
            conversations.put(conversationId, messages);
        }
        return messages;
    }

    /** 发送消息: appends the message to the conversation it is addressed to. */
    public synchronized void sendMessage(EMMessage message) {
        getConversation(message.getTo()).add(message);
    }
}
