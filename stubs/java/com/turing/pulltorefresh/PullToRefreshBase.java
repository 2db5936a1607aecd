package com.turing.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the pull-to-refresh library's PullToRefreshBase (no registry serves it): a vertical
 * layout holding the scrolling view {@code T} under a "正在刷新..." header. A pull down while the
 * content is at its top, released farther than {@link #PULL_DISTANCE_DP}, calls {@link #pullDown()},
 * which shows the header and asks the OnRefreshListener to refresh; {@link #onRefreshComplete()}
 * hides the header again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private static final int PULL_DISTANCE_DP = 60;

    private final T refreshableView;
    private final TextView header;
    private final int touchSlop;
    private OnRefreshListener<T> onRefreshListener;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setText("正在刷新...");
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, 16, 0, 16);
        header.setVisibility(GONE);
        addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the content is scrolled to its top, where a pull down starts a refresh. */
    protected abstract boolean isReadyForPullDown();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    /** 下拉刷新: what a released pull down does; ignored while a refresh is running. */
    public final void pullDown() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    /** 刷新完成 */
    public final void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && isReadyForPullDown();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP
                && ev.getY() - downY > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
            pullDown();
        }
        return true;
    }
}
