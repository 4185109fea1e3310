/*
 * Caps the height by rewriting the height measure spec before the normal LinearLayout measuring
 * runs; the width spec passes through unchanged.
 */
package com.ui.view.tooltip;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * LinearLayout that never grows taller than maxHeight pixels (0 means no limit).
 */
public class MaxHeightLinearLayout extends LinearLayout {
    public int maxHeight;
    public Activity activity;

    public MaxHeightLinearLayout(Context context) {
        super(context);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.maxHeight > 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int mode = View.MeasureSpec.getMode(heightMeasureSpec);
            // An unbounded parent, or one offering more than maxHeight, is replaced by AT_MOST
            // maxHeight. With maxHeight 400, EXACTLY 900 becomes AT_MOST 400, so content of 250
            // measures 250. A smaller offer, such as EXACTLY 300, is kept.
            if (mode == View.MeasureSpec.UNSPECIFIED || size > this.maxHeight) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.maxHeight, View.MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
