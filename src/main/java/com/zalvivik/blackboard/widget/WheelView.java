/*
 * Draws the adapter's rows straight onto the canvas instead of holding child views. onDraw asks
 * the adapter for each row near currentItem, reusing one row view, and shifts every row by offset.
 * onTouchEvent adds finger movement to offset, and moveItems turns each whole row of it into a
 * setCurrentItem call, so listeners already fire during the drag. On release the wheel snaps to
 * the nearest row and offset goes back to zero. The measured height asks for visibleItems rows.
 */
package com.zalvivik.blackboard.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalvivik.blackboard.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: a vertical wheel showing visibleItems rows of the adapter with the current item in the
 * marked middle row. Dragging moves it a row per row height, snapping on release; each change of
 * the current item (drag or setCurrentItem) goes to the changing listeners.
 */
public class WheelView extends View {

    /**
     * When this is null nothing but the marker lines is drawn, and touches are declined.
     */
    private WheelViewAdapter viewAdapter;
    /**
     * Starts at 0, and only setCurrentItem changes it, always to a value in 0..count-1.
     */
    private int currentItem;
    private int visibleItems = 5;
    /**
     * Row height in pixels, fixed at construction and shared by drawing, measuring and drag maths.
     */
    private final int itemHeight;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint();
    // 拖动中的偏移(像素), 向下为正
    private float offset;
    /**
     * Y of the previous touch event, so each move adds only the new distance.
     */
    private float lastY;
    // 复用的行视图
    private View itemView;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 40 dp turned into pixels: at density 3 this gives 120 px per row.
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFCCCCCC);
        paint.setStrokeWidth(2);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        // Dropping the cached row keeps a view built by the previous adapter from being handed to
        // the new one as convertView.
        itemView = null;
        offset = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // The measured height depends on this count, so a new layout pass is needed and a redraw
        // alone would not do.
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * index is clamped to the adapter's items; listeners hear of it only when it differs.
     */
    public void setCurrentItem(int index) {
        // With no adapter or no items the call does nothing, and currentItem keeps its value.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Listeners run synchronously with the old and new index, before the redraw is
            // requested.
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 5 rows of 120 px ask for 600 px; resolveSize lets an EXACTLY or AT_MOST parent
        // fix or shrink that.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        // Top of the middle row: a 600 px view with 120 px rows gives 240, and the two marker
        // lines are drawn from the same value.
        float centerTop = (getHeight() - itemHeight) / 2f;
        if (viewAdapter != null) {
            // For 5 visible rows half is 3, so rows current-3..current+3 are drawn; the extra row
            // on each side fills gaps while offset slides content in.
            int half = visibleItems / 2 + 1;
            for (int i = currentItem - half; i <= currentItem + half; i++) {
                if (i < 0 || i >= viewAdapter.getItemsCount()) continue;
                // The same view is rebound for every row, so each one is measured, laid out and
                // drawn before the next bind replaces its content.
                itemView = viewAdapter.getItem(i, itemView, null);
                if (itemView == null) continue;
                itemView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
                itemView.layout(0, 0, w, itemHeight);
                canvas.save();
                // Row top = centerTop + (i - currentItem) * itemHeight + offset; the row after the
                // current one with offset 30 lands at 240 + 120 + 30 = 390.
                canvas.translate(0, centerTop + (i - currentItem) * itemHeight + offset);
                itemView.draw(canvas);
                canvas.restore();
            }
        }
        // 选中行上下两条线
        canvas.drawLine(0, centerTop, w, centerTop, paint);
        canvas.drawLine(0, centerTop + itemHeight, w, centerTop + itemHeight, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to other views when the wheel is disabled or has
        // nothing to scroll.
        if (!isEnabled() || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag once it has started
                // here.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // The int cast truncates toward zero: offset 130 with 120 px rows moves 1 row and
                // leaves 10, while -130 moves -1 row.
                moveItems((int) (offset / itemHeight));
                // 到头时最多拖出三分之一行
                int max = itemHeight / 3;
                // At the first item setCurrentItem cannot go lower, so offset 130 stays after
                // moveItems and is cut to 40 here, the third of a 120 px row.
                if (currentItem == 0) offset = Math.min(offset, max);
                if (currentItem == viewAdapter.getItemsCount() - 1) offset = Math.max(offset, -max);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 松手后对齐到最近的一行
                moveItems(Math.round(offset / itemHeight));
                offset = 0;
                invalidate();
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Moves the current item steps rows back (content dragged down) and keeps the rest of the
     * offset.
     */
    private void moveItems(int steps) {
        // Zero steps would change nothing, so it returns before calling setCurrentItem.
        if (steps == 0) return;
        int before = currentItem;
        setCurrentItem(currentItem - steps);
        // Subtracts the rows actually moved rather than steps, so a move clamped at an end leaves
        // the whole offset for the caller's cap.
        offset -= (before - currentItem) * itemHeight;
    }
}
