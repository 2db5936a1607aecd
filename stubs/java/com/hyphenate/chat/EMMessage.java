package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate chat SDK's EMMessage, reduced to a text message: who sent it, to
 * whom (a user id, or a group id for a group chat), whether to a group, and its text.
 */
public class EMMessage {

    private final String from;
    private final String to;
    private final String text;
    private final boolean group;

    public EMMessage(String from, String to, String text, boolean group) {
        this.from = from;
        this.to = to;
        this.text = text;
        this.group = group;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getText() {
        return text;
    }

    public boolean isGroup() {
        return group;
    }
}
