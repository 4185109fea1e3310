package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * Card that keeps the aspect ratio of the design it shows (width / height). It takes the largest
 * size of that ratio that fits the space its parent offers. cardWidth and cardHeight keep the
 * design's own size in pixels.
 */
public class MyCardView extends CardView {
    public double aspectRatio = 1.0d;
    public float cardWidth;
    public float cardHeight;

    public MyCardView(Context context) {
        super(context);
    }

    public MyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A ratio that is not positive is refused. The layout is redone only when the ratio changes.
     */
    public void setAspectRatio(float ratio, float width, float height) {
        this.cardWidth = width;
        this.cardHeight = height;
        if (ratio <= 0.0f) {
            throw new IllegalArgumentException("aspect ratio must be positive");
        }
        if (this.aspectRatio != ratio) {
            this.aspectRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (this.aspectRatio > 0.0d && (width > 0 || height > 0)) {
            if (heightMode == View.MeasureSpec.UNSPECIFIED || height == 0) {
                height = (int) Math.round(width / this.aspectRatio);
            } else if (widthMode == View.MeasureSpec.UNSPECIFIED || width == 0) {
                width = (int) Math.round(height * this.aspectRatio);
            } else if ((double) width / height > this.aspectRatio) {
                width = (int) Math.round(height * this.aspectRatio);
            } else {
                height = (int) Math.round(width / this.aspectRatio);
            }
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
