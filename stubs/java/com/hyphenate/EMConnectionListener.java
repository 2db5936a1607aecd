package com.hyphenate;

/**
 * Stand-in for the Hyphenate chat SDK's EMConnectionListener: told when the chat client is
 * connected (logged in) and when it is disconnected, with an {@link EMError} code.
 */
public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
