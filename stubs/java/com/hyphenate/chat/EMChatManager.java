package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Hyphenate chat SDK's chat manager: the conversations of this device, each a
 * list of messages, oldest first. A group has one conversation, under the group id; two users share
 * one conversation, each user's conversation with the other.
 */
public class EMChatManager {

    private final Map<String, List<EMMessage>> conversations = new HashMap<String, List<EMMessage>>();

    /** 加载所有会话: they are kept in memory for the process's life, so there is nothing to read in. */
    public void loadAllConversations() {
    }

    /**
     * The logged-in user's conversation with conversationId (another user's id), or the group
     * conversationId's conversation.
     */
    public synchronized List<EMMessage> getConversation(String conversationId, boolean group) {
        return conversation(group ? conversationId : pair(EMClient.getInstance().getCurrentUser(), conversationId));
    }

    /** 发送消息: appends the message to the group's conversation, or to the sender's with the receiver. */
    public synchronized void sendMessage(EMMessage message) {
        conversation(message.isGroup() ? message.getTo() : pair(message.getFrom(), message.getTo())).add(message);
    }

    /** The conversation under key (an empty one is made on first use). */
    private List<EMMessage> conversation(String key) {
        List<EMMessage> messages = conversations.get(key);
        if (messages == null) {
            messages = new ArrayList<EMMessage>();
            conversations.put(key, messages);
        }
        return messages;
    }

    /** The one key of both users' conversation with each other, whichever of them asks. */
    private static String pair(String user, String other) {
        return String.valueOf(user).compareTo(other) < 0 ? user + "/" + other : other + "/" + user;
    }
}
