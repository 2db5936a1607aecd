/*
 * Reads the title and the page address from the launching intent's extras. It puts the title in
 * the shared header and hands the address and the layout's WebView to PublicStatics.loadWebview.
 */
package com.zalvivik.blackboard.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalvivik.blackboard.R;
import com.zalvivik.blackboard.base.BaseActivity;
import com.zalvivik.blackboard.util.PublicStatics;

/**
 * 网页: shows the page given as "weburl" under the title "webtitle" (agreement, help, about,
 * system messages).
 */
public class WebViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.common_title)).setText(getIntent().getStringExtra("webtitle"));
        // Back only finishes the activity; it does not step back through pages the WebView has
        // opened.
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        PublicStatics.loadWebview(getIntent().getStringExtra("weburl"), (WebView) findViewById(R.id.webview));
    }
}
