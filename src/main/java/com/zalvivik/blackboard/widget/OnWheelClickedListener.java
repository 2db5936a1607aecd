/*
 * Callback reporting which item index of a wheel was clicked.
 */
package com.zalvivik.blackboard.widget;

public interface OnWheelClickedListener {

    void onItemClicked(WheelView wheel, int itemIndex);
}
