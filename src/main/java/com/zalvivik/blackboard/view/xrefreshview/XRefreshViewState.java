package com.zalvivik.blackboard.view.xrefreshview;

/**
 * Add new states at the end so existing ordinal() values stay unchanged.
 */
public enum XRefreshViewState {
    STATE_READY, //准备刷新
    STATE_REFRESHING, // 刷新中
    STATE_NORMAL, // 刷新结束，恢复正常状态
    STATE_LOADING,
    STATE_COMPLETE, // 数据加载完毕状态
    STATE_FINISHED, // 刷新结束
    STATE_RELEASE_TO_LOADMORE, // 释放进入加载更多状态
}
