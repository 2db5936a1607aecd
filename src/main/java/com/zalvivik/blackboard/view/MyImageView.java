/*
 * An ImageView that works out one side from the other using a ratio read from XML or set in code.
 * When only the width is exact, the height is width times ratio; when only the height is exact,
 * the width is height divided by ratio. Any other case throws during measurement.
 */
package com.zalvivik.blackboard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalvivik.blackboard.R;

public class MyImageView extends ImageView {

    private float ratio;

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取宽高比属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.MyImageView);
        // Reads index 0 of the MyImageView styleable with a default of 0; a ratio of 0 makes
        // onMeasure throw unless setRatio is called first.
        ratio = typedArray.getFloat(0, 0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth, measureHeight;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Example: width 301 and ratio 0.5 give 150.5, plus 0.5 is 151, so the height is fixed at
        // 151 pixels.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && ratio != 0) {
            measureWidth = widthSize;
            // 根据宽度和比例设置高度
            measureHeight = (int) (measureWidth * ratio + 0.5f);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY);
        } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY & ratio != 0) {
            measureHeight = heightSize;
            // 根据高度和比例设置宽度
            measureWidth = (int) (measureHeight / ratio + 0.5f);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.EXACTLY);
        } else {
            // Reached when both sides are exact, when neither is (for example wrap_content on
            // both), or when the ratio is 0.
            throw new RuntimeException("无法设定宽高比");
        }
        // 设置View的大小
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The new ratio is used at the next measure pass.
     */
    public void setRatio(float ratio){
        this.ratio = ratio;
    }
}
