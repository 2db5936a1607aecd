/*
 * Builds a bottom-anchored, full-width list dialog from the items' names, in the items' order.
 * Because of that order, a tapped row position is also the index into items, and that index is
 * handed back to the listener with the item.
 */
package com.zalvivik.blackboard.dialog.dialogpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单项选择: a bottom list of the items' names with the selected one checked; tapping an item hands
 * it to the listener and closes the picker.
 */
public class SinglePicker<T extends SexBean> extends Dialog {
    private final List<T> items;
    private final ListView listView;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        // The style is looked up by name at runtime, so it must exist in this app's package
        // resources.
        super(activity, activity.getResources().getIdentifier("SMyDialog", "style", activity.getPackageName()));
        this.items = items;
        // Names are collected in the same order as items, which is what lets position index both
        // lists.
        List<String> names = new ArrayList<>();
        for (T item : items) {
            names.add(item.getName());
        }
        listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemPickListener != null) {
                    // position comes straight from the adapter built on names, so
                    // items.get(position) is the same entry the user tapped.
                    onItemPickListener.onItemPicked(position, SinglePicker.this.items.get(position));
                }
                // The picker closes on every tap, even when no listener is set.
                dismiss();
            }
        });
        setContentView(listView);
        // The window is sized after setContentView, so the list spans the full width and is placed
        // at the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Checks the item at index and scrolls to it; an index past the list is ignored.
     */
    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            listView.setItemChecked(index, true);
            listView.setSelection(index);
        }
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
