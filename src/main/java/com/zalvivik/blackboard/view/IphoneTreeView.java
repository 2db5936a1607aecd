/*
 * Keeps one header view outside the list's children, measured in onMeasure with the list's specs.
 * Every layout and scroll finds the group of the first visible row, and dispatchDraw paints the
 * header over the rows when that group is expanded and has children. The adapter must implement
 * IphoneTreeHeaderAdapter, otherwise no header shows. The list's own onTouchEvent handles taps on
 * the header.
 */
package com.zalvivik.blackboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 仿iPhone通讯录的分组列表: an ExpandableListView whose header view stays pinned at the top and
 * shows the group of the first visible row; the next group's row pushes it up. The adapter fills
 * the header through IphoneTreeHeaderAdapter. Tapping the pinned header collapses its group.
 */
public class IphoneTreeView extends ExpandableListView implements AbsListView.OnScrollListener {

    /**
     * 适配器填充置顶头部. alpha runs 255 (fully shown) down to 0 while the header is pushed up.
     */
    public interface IphoneTreeHeaderAdapter {
        void configureTreeHeader(View header, int groupPosition, int childPosition, int alpha);
    }

    private View mHeaderView;
    private boolean mHeaderVisible;
    private int mHeaderWidth, mHeaderHeight;
    /**
     * The group shown in the header, or -1 when none; a tap on the header collapses this group.
     */
    private int mHeaderGroup = -1;

    public IphoneTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list listens to its own scrolling; another setOnScrollListener call replaces this
        // listener and stops the header updates.
        setOnScrollListener(this);
    }

    public void setHeaderView(View view) {
        mHeaderView = view;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderWidth = mHeaderView.getMeasuredWidth();
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        configureHeaderView();
    }

    /**
     * 根据第一条可见行决定头部的显示、内容和位置
     */
    private void configureHeaderView() {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        // Reset first, so every early return leaves the header hidden.
        mHeaderVisible = false;
        if (mHeaderView == null || !(adapter instanceof IphoneTreeHeaderAdapter) || getChildCount() == 0) {
            return;
        }
        // Packed position of the first visible row; a group row gives child -1.
        long pos = getExpandableListPosition(getFirstVisiblePosition());
        int group = getPackedPositionGroup(pos);
        int child = getPackedPositionChild(pos);
        // 组未展开或没有子项时不显示头部
        if (pos == PACKED_POSITION_VALUE_NULL || !isGroupExpanded(group) || adapter.getChildrenCount(group) == 0) {
            mHeaderGroup = -1;
            return;
        }
        int y = 0;
        int alpha = 255;
        // 本组最后一个子项被顶上去时头部跟着上移
        if (child == adapter.getChildrenCount(group) - 1) {
            // For example, a 60 px header over a last child whose bottom is at 20 gives y = -40
            // and alpha = 255 * 20 / 60 = 85, so the header slides up 40 px and fades.
            int bottom = getChildAt(0).getBottom();
            if (bottom < mHeaderHeight) {
                y = bottom - mHeaderHeight;
                alpha = 255 * (mHeaderHeight + y) / mHeaderHeight;
            }
        }
        ((IphoneTreeHeaderAdapter) adapter).configureTreeHeader(mHeaderView, group, child, alpha);
        // Measured exactly at the size found in onMeasure, since configureTreeHeader may have
        // changed its content.
        mHeaderView.measure(MeasureSpec.makeMeasureSpec(mHeaderWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        mHeaderView.layout(0, y, mHeaderWidth, y + mHeaderHeight);
        mHeaderGroup = group;
        mHeaderVisible = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderVisible) {
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 点击置顶头部: 收起该组并回到组的位置
        if (mHeaderVisible && ev.getY() <= mHeaderView.getBottom()) {
            // Every touch over the header is consumed, so the rows beneath ignore it; the collapse
            // happens only on release.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                collapseGroup(mHeaderGroup);
                setSelectedGroup(mHeaderGroup);
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        configureHeaderView();
        // Redraws so the header's new position and alpha show even when the rows need no redraw.
        invalidate();
    }
}
