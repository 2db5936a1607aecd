package com.hyphenate.chatuidemo;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.db.DemoDBManager;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Hyphenate chat demo's DemoHelper, written from the app's calls: the logged-in
 * chat user, the in-memory contact list (read from {@link DemoDBManager}), the contact-sync flag
 * and the current user's profile; log-out through {@link EMClient}.
 */
public class DemoHelper {

    private static final DemoHelper instance = new DemoHelper();
    private static final DemoModel model = new DemoModel();
    private static final UserProfileManager userProfileManager = new UserProfileManager();

    /** 内存中的联系人 (chat id -> user); null until {@link #getContactList()} reads it in. */
    public static Map<String, EaseUser> contactList;

    private String currentUserName;

    public static DemoHelper getInstance() {
        return instance;
    }

    /** 初始化 at the app's start: the chat client starts afresh, no user and no contacts are known. */
    public void init(Context context) {
        EMClient.getInstance().init(context);
        currentUserName = null;
        contactList = null;
        model.setContactSynced(false);
        DemoDBManager.getContactList().clear();
    }

    public void setCurrentUserName(String username) {
        currentUserName = username;
    }

    public static DemoModel getModel() {
        return model;
    }

    public static UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /** 获取联系人列表: read from the store on first use. */
    public static Map<String, EaseUser> getContactList() {
        if (contactList == null) {
            contactList = new Hashtable<String, EaseUser>(DemoDBManager.getContactList());
        }
        return contactList;
    }

    /** 更新内存中的联系人 */
    public static void updateContactList(List<EaseUser> users) {
        for (EaseUser user : users) {
            getContactList().put(user.getUsername(), user);
        }
    }

    /** 联系人同步完成: once the sync is marked done, the in-memory list is read again from the store. */
    public static void notifyContactsSyncListener(boolean success) {
        if (success && model.contactSynced) {
            contactList = new Hashtable<String, EaseUser>(DemoDBManager.getContactList());
        }
    }

    /** 退出登录: forgets the user and the in-memory contacts, then logs the chat client out. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        currentUserName = null;
        contactList = null;
        model.setContactSynced(false);
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }

    /** The demo's model: whether the contacts have been synced. */
    public static class DemoModel {
        private boolean contactSynced;

        public void setContactSynced(boolean synced) {
            contactSynced = synced;
        }
    }

    /** The current user's profile: nickname and avatar, kept with the stored users. */
    public static class UserProfileManager {

        public boolean updateCurrentUserNickName(String nickname) {
            currentUser().setNickname(nickname);
            return true;
        }

        public void setCurrentUserAvatar(String avatar) {
            currentUser().setAvatar(avatar);
        }

        /** 获取当前用户信息: the profile is kept on this device already, so there is nothing to fetch. */
        public void asyncGetCurrentUserInfo() {
        }

        /** 联系人信息同步完成: the contact list is read again with the new nicknames and avatars. */
        public void notifyContactInfosSyncListener(boolean success) {
            notifyContactsSyncListener(success);
        }

        private EaseUser currentUser() {
            String name = instance.currentUserName;
            EaseUser user = DemoDBManager.getContactList().get(name);
            if (user == null) {
                user = new EaseUser(name);
                DemoDBManager.getContactList().put(name, user);
            }
            return user;
        }
    }
}
