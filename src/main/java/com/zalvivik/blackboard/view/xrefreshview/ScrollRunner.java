/*
 * Runnable base carrying a public flag that marks load-more as stopped.
 */
package com.zalvivik.blackboard.view.xrefreshview;

public abstract class ScrollRunner implements Runnable {
    public boolean isStopLoadMore = false;

}
