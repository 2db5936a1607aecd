package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate (环信) chat SDK's client, whose server cannot be had. It keeps
 * everything on this device, in memory: who is logged in, the connection listeners and, through
 * {@link #chatManager()}, the conversations. Like the memory of a process,
 * {@link #init(Context)} (the app's start) begins with none of it.
 * Callbacks are answered at once, on the caller's thread.
 */
public class EMClient {

    private static final EMClient instance = new EMClient();

    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager();
    private String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    /** 初始化 at the app's start: nobody logged in, no listeners or conversations yet. */
    public void init(Context context) {
        connectionListeners.clear();
        chatManager = new EMChatManager();
        currentUser = null;
    }

    /** 登录: the connection listeners hear onConnected. */
    public void login(String userName, String password, EMCallBack callback) {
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
