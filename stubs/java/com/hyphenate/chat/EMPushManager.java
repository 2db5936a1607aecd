package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate chat SDK's push manager: the nickname that offline-message
 * notifications would show. No push server can be had, so there is nowhere to send it.
 */
public class EMPushManager {

    /** @return false for an empty nickname, which is not taken */
    public boolean updatePushNickname(String nickname) {
        return nickname != null && nickname.length() != 0;
    }
}
