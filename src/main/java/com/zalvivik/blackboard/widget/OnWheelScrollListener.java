/*
 * Callbacks marking when a wheel's scrolling starts and when it finishes.
 */
package com.zalvivik.blackboard.widget;

public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
