package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate (环信) chat SDK's client, whose server cannot be had. It keeps
 * everything on this device, in memory: the chat accounts (an account is made on its first
 * log-in, later log-ins must give the same password), who is logged in, the connection
 * listeners and, through {@link #chatManager()}, the conversations. Like the memory of a
 * process, {@link #init(Context)} (the app's start) begins with none of it.
 * Callbacks are answered at once, on the caller's thread.
 */
public class EMClient {

    private static final EMClient instance = new EMClient();

    private final Map<String, String> accounts = new HashMap<String, String>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager();
    private String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    /** 初始化 at the app's start: nobody logged in, no listeners, accounts or conversations yet. */
    public void init(Context context) {
        accounts.clear();
        connectionListeners.clear();
        chatManager = new EMChatManager();
        currentUser = null;
    }

    /**
     * 登录: an empty user name is refused; a known user must give its password.
     * On success the connection listeners hear onConnected.
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.length() == 0) {
            callback.onError(EMError.INVALID_USER_NAME, "user name is empty");
            return;
        }
        String known = accounts.get(userName);
        if (known != null && !known.equals(password)) {
            callback.onError(EMError.USER_AUTHENTICATION_FAILED, "wrong password");
            return;
        }
        accounts.put(userName, password);
        currentUser = userName;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    /** 退出登录: the listeners hear onDisconnected(USER_NOT_LOGIN). */
    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(EMError.USER_NOT_LOGIN);
        }
        callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** A listener added while logged in hears onConnected at once, as the connection is up. */
    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
        if (currentUser != null) {
            listener.onConnected();
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }
}
