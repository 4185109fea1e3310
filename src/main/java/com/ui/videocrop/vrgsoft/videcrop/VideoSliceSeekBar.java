/*
 * Maps a millisecond range onto a horizontal track inset by the thumb radius and lets one thumb at
 * a time be dragged. On down, the thumb nearer the finger is chosen and kept for the rest of the
 * gesture. Each down and move clamps that thumb, redraws and reports both values plus which thumb
 * moved. setMaxValue resets the range without notifying the listener.
 */
package com.ui.videocrop.vrgsoft.videcrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Track with two thumbs that choose a span of the video, in milliseconds from 0 to the max value.
 * The nearer thumb follows the finger; the span never gets shorter than one second.
 */
public class VideoSliceSeekBar extends View {
    public interface OnRangeChangedListener {
        void onRangeChanged(long leftProgress, long rightProgress, boolean leftMoved);
    }

    /**
     * Minimum gap between the two thumbs.
     */
    private static final long MIN_SPAN_MS = 1000L;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The track is also inset by this radius, so a thumb at either end is drawn fully.
     */
    private final float thumbRadius;
    private long maxValue;
    private long leftProgress;
    private long rightProgress;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;

    public VideoSliceSeekBar(Context context) {
        this(context, null);
    }

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10f * density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(4f * density);
        rangePaint.setColor(0xFF2196F3);
        rangePaint.setStrokeWidth(4f * density);
        thumbPaint.setColor(0xFF2196F3);
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
        // Both thumbs reset to the full range; the listener is not called.
        this.leftProgress = 0;
        this.rightProgress = maxValue;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public long getLeftProgress() {
        return leftProgress;
    }

    public long getRightProgress() {
        return rightProgress;
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackLength() {
        // Floored at 1 px so the division in onTouchEvent never divides by zero on a tiny view.
        return Math.max(1f, getWidth() - getPaddingRight() - thumbRadius - trackStart());
    }

    private float toX(long value) {
        // Linear mapping, e.g. start 30, length 600, max 10000 and value 2500 give 30 + 150 = 180;
        // with no max both thumbs sit at the start.
        return maxValue == 0 ? trackStart() : trackStart() + trackLength() * value / maxValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(trackStart(), y, trackStart() + trackLength(), y, trackPaint);
        canvas.drawLine(toX(leftProgress), y, toX(rightProgress), y, rangePaint);
        canvas.drawCircle(toX(leftProgress), y, thumbRadius, thumbPaint);
        canvas.drawCircle(toX(rightProgress), y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no range, touches are refused and go to the parent.
        if (maxValue <= 0) {
            return false;
        }
        // Inverse of toX, clamped to 0..maxValue so touches past the ends pin to them.
        long value = (long) ((event.getX() - trackStart()) / trackLength() * maxValue);
        value = Math.max(0, Math.min(maxValue, value));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Ties pick the left thumb.
                draggingLeft = Math.abs(value - leftProgress) <= Math.abs(value - rightProgress);
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    // Left stays at least MIN_SPAN_MS before right and not below 0, e.g. right
                    // 5000 and finger at 4500 give left 4000.
                    leftProgress = Math.min(value, Math.max(0, rightProgress - MIN_SPAN_MS));
                } else {
                    // Right stays at least MIN_SPAN_MS after left and not above maxValue.
                    rightProgress = Math.max(value, Math.min(maxValue, leftProgress + MIN_SPAN_MS));
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(leftProgress, rightProgress, draggingLeft);
                }
                return true;
            default:
                // Up and cancel are consumed without changing anything.
                return true;
        }
    }
}
