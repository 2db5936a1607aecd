package com.zalvivik.blackboard.view.xrefreshview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView adapter base with an optional header row (position 0) and footer row (the last
 * position); subclasses set the two views and count them in getItemCount. XSpanSizeLookup gives
 * those rows the whole grid width.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected View customHeaderView;
    protected View customLoadMoreView;

    public boolean isHeader(int position) {
        return customHeaderView != null && position == 0;
    }

    public boolean isFooter(int position) {
        return customLoadMoreView != null && position == getItemCount() - 1;
    }
}
