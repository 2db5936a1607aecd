/*
 * Callbacks through which the refresh container drives a pull-down header across its states,
 * reports drag progress, sets refresh time and reads height.
 */
package com.zalvivik.blackboard.view.xrefreshview;

public interface IHeaderCallBack {


    void onStateNormal();

    void onStateReady();

    void onStateRefreshing();

    void onStateFinish(boolean success);

    void onHeaderMove(double headerMovePercent, int offsetY, int deltaY);

    // 设置最后刷新时间
    void setRefreshTime(long lastRefreshTime);

    int getHeaderHeight();

    // 隐藏header
    void hide();

    // 显示header
    void show();
}
