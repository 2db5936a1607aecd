package com.hyphenate.chatuidemo.db;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

/**
 * Stand-in for the Hyphenate chat demo's UserDao: saves chat users (nickname, avatar) into
 * {@link DemoDBManager}.
 */
public class UserDao {

    public UserDao(Context context) {
    }

    public void saveContactList(List<EaseUser> contactList) {
        DemoDBManager.saveContactList(contactList);
    }
}
