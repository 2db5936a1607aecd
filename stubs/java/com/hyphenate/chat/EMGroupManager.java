package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate chat SDK's group manager. A group chat here is simply the
 * conversation under the group id in {@link EMChatManager}.
 */
public class EMGroupManager {

    /** 加载所有群组: the groups' conversations are kept in memory already, so there is nothing to read in. */
    public void loadAllGroups() {
    }
}
