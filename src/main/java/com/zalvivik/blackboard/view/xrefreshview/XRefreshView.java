package com.zalvivik.blackboard.view.xrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 下拉刷新/上拉加载的容器 over one content child. Only the footer callbacks of this package name it
 * (IFooterCallBack.callWhenNotAutoLoadMore); no screen of the app lays one out.
 */
public class XRefreshView extends LinearLayout {

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
