/*
 * Callback reporting a wheel's value change with old and new values.
 */
package com.zalvivik.blackboard.widget;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
