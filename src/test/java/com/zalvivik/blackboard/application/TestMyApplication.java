package com.zalvivik.blackboard.application;

import com.facebook.soloader.SoLoader;

/**
 * The app as Robolectric starts it (found by the Test- prefix): the host has no native library
 * folder, so Fresco's SoLoader is told to load nothing before MyApplication sets Fresco up.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
