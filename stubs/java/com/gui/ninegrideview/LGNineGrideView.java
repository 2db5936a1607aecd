/*
 * Lays out at most nine images, each loaded from its URL with Glide, as equal squares in three
 * columns with a 4 dp gap. The view's height follows from the row count, and a tap reports the
 * image's index to the listener.
 */
package com.gui.ninegrideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Stand-in for the nine-grid picture view LGNineGrideView (no registry serves it): shows up to 9
 * pictures (URLs, loaded with Glide) as squares in 3 columns and reports a tapped picture's
 * position to its OnItemClickListener.
 */
public class LGNineGrideView extends ViewGroup {

    public interface OnItemClickListener {
        void onClickItem(int position, View view);
    }

    private static final int MAX = 9;
    private static final int COLUMNS = 3;

    private final int gap;
    private OnItemClickListener onItemClickListener;

    public LGNineGrideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setUrls(List<String> urls) {
        removeAllViews();
        for (int i = 0; i < Math.min(urls.size(), MAX); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(position, v);
                    }
                }
            });
            addView(imageView);
            Glide.with(getContext()).load(urls.get(i)).into(imageView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = Math.max(0, (width - (COLUMNS - 1) * gap) / COLUMNS);
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % COLUMNS) * (child.getMeasuredWidth() + gap);
            int top = (i / COLUMNS) * (child.getMeasuredHeight() + gap);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
