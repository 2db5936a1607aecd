package com.hyphenate.chatuidemo.db;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Hyphenate chat demo's DemoDBManager: the store of the chat users known on
 * this device (contacts, group members and the logged-in user), by chat id, kept in memory
 * instead of the demo's SQLite database.
 */
public class DemoDBManager {

    private static final Map<String, EaseUser> contacts = new Hashtable<String, EaseUser>();

    /** 获取联系人: every stored user by chat id. */
    public static Map<String, EaseUser> getContactList() {
        return contacts;
    }

    /** 保存联系人: a user already stored under the same id is replaced. */
    public static void saveContactList(List<EaseUser> users) {
        for (EaseUser user : users) {
            contacts.put(user.getUsername(), user);
        }
    }
}
