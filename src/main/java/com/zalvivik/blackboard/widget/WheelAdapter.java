/*
 * Text-based wheel data source: item count, item strings, maximum length.
 */
package com.zalvivik.blackboard.widget;

public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);

    int getMaximumLength();
}
