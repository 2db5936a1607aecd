/*
 * Callbacks through which the refresh container drives a load-more footer across its states,
 * toggles its visibility and reads its height.
 */
package com.zalvivik.blackboard.view.xrefreshview;

public interface IFooterCallBack {


    //未开启加载更多
    void callWhenNotAutoLoadMore(XRefreshView xRefreshView);

    void onStateReady();

    void onStateRefreshing();

    void onReleaseToLoadMore();

    void onStateFinish(boolean hideFooter);

    void onStateComplete();

    void show(boolean show);

    boolean isShowing();

    int getFooterHeight() ;


}
