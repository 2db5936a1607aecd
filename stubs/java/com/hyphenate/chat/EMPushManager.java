package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate chat SDK's push manager: keeps the nickname that offline-message
 * notifications would show.
 */
public class EMPushManager {

    private String pushNickname;

    /** @return false for an empty nickname, which is not taken */
    public boolean updatePushNickname(String nickname) {
        if (nickname == null || nickname.length() == 0) {
            return false;
        }
        pushNickname = nickname;
        return true;
    }
}
