/*
 * View-based wheel data source: builds item views by index and empty views from a convertView and
 * parent, reports item count, and accepts DataSetObserver registration.
 */
package com.zalvivik.blackboard.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

    View getItem(int index, View convertView, ViewGroup parent);

    int getItemsCount();

    View getEmptyItem(View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
