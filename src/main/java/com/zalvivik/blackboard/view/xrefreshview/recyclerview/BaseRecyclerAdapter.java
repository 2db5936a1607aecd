package com.zalvivik.blackboard.view.xrefreshview.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView adapter base whose subclasses say which position is the header row and which the
 * footer row; XSpanSizeLookup gives those rows the whole grid width.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract boolean isHeader(int position);

    public abstract boolean isFooter(int position);
}
