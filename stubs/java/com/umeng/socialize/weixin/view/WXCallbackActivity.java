package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Umeng's WXCallbackActivity, the base of the app's wxapi.WXEntryActivity that the
 * WeChat app opens with its answer. No WeChat app can be had and sign-in/share are answered by
 * the stand-in UMShareAPI/ShareAction at once, so there is nothing to hand on: it closes.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
