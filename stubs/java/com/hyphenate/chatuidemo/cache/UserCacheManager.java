package com.hyphenate.chatuidemo.cache;

import com.hyphenate.chatuidemo.db.DemoDBManager;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Collections;

/**
 * Stand-in for the chat demo's UserCacheManager: caches a user's nickname and avatar (LoginActivity
 * saves the logged-in user's) so that chat screens can show them; kept in {@link DemoDBManager}.
 */
public class UserCacheManager {

    public static void save(String userId, String nickName, String avatarUrl) {
        EaseUser user = new EaseUser(userId);
        user.setNickname(nickName);
        user.setAvatar(avatarUrl);
        DemoDBManager.saveContactList(Collections.singletonList(user));
    }
}
