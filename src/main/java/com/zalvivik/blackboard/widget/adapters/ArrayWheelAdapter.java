/*
 * Serves each array element as a centred 18 sp TextView row for the wheel, reusing a TextView
 * passed back as convertView. Item count is the array length, and observers are only held in a
 * DataSetObservable.
 */
package com.zalvivik.blackboard.widget.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 滚轮数组适配器: one centred TextView row per array item, showing the item's toString().
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final Context context;
    private final T[] items;
    private final DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes return null, which WheelView skips when drawing.
        if (index < 0 || index >= items.length) {
            return null;
        }
        // Any other kind of convertView is ignored and a new TextView is built instead.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setTextColor(0xFF333333);
        // String.valueOf lets a null element show as the text "null" instead of throwing.
        tv.setText(String.valueOf(items[index]));
        return tv;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // Gives no empty-row view at all.
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
