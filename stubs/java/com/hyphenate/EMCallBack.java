package com.hyphenate;

/**
 * Stand-in for the Hyphenate (环信) chat SDK's EMCallBack: the answer to an asynchronous call
 * such as log-in or log-out. Written from the app's callers (LoginActivity, PersonActivity).
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
