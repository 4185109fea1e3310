// Stands in for com.jaygoo.widget.RangeSeekBar of the jaygoo RangeSeekBar library, which is not
// served. A horizontal bar with one thumb (rsb_mode single) or two (range, the library default)
// between rsb_min and rsb_max (0 and 100 by default); with rsb_steps and rsb_step_auto_bonding the
// thumbs snap to the steps. Dragging reports the left value to the OnRangeChangedListener, and
// lifting the finger hands it the bar. Other layout attributes are ignored.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    public static final int MODE_SINGLE = 1;
    public static final int MODE_RANGE = 2;

    private int mode = MODE_RANGE;
    private float minValue = 0.0f;
    private float maxValue = 100.0f;
    private int steps = 0;
    private boolean stepAutoBonding = false;
    /** Left and right thumb values. */
    private final float[] values = new float[2];
    private int touchedThumb = -1;
    private OnRangeChangedListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;
    private final int progressColor;
    private final int trackColor = 0xFFD7D7D7;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10.0f * density;
        trackHeight = 3.0f * density;
        TypedValue accent = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            progressColor = accent.data;
        } else {
            progressColor = 0xFF2196F3;
        }
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("rsb_mode".equals(name)) {
                    mode = attrs.getAttributeIntValue(i, MODE_RANGE);
                } else if ("rsb_min".equals(name)) {
                    minValue = attrs.getAttributeFloatValue(i, minValue);
                } else if ("rsb_max".equals(name)) {
                    maxValue = attrs.getAttributeFloatValue(i, maxValue);
                } else if ("rsb_steps".equals(name)) {
                    steps = attrs.getAttributeIntValue(i, 0);
                } else if ("rsb_step_auto_bonding".equals(name)) {
                    stepAutoBonding = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }
        values[0] = minValue;
        values[1] = maxValue;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Moves the left thumb to the value, kept within the range; the listener is told of it. */
    public void setProgress(float leftValue) {
        values[0] = bound(0, leftValue);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(values[0]);
        }
    }

    /** The states of the left and the right thumb. */
    public SeekBarState[] getRangeSeekBarState() {
        SeekBarState left = new SeekBarState();
        left.value = values[0];
        SeekBarState right = new SeekBarState();
        right.value = values[1];
        return new SeekBarState[]{left, right};
    }

    /** Keeps a thumb's value within the range and on the right side of the other thumb. */
    private float bound(int thumb, float value) {
        float low = minValue;
        float high = maxValue;
        if (mode == MODE_RANGE) {
            if (thumb == 0) {
                high = values[1];
            } else {
                low = values[0];
            }
        }
        return Math.max(low, Math.min(high, value));
    }

    private float snap(float value) {
        if (steps > 0 && stepAutoBonding) {
            float stepSize = (maxValue - minValue) / steps;
            return minValue + Math.round((value - minValue) / stepSize) * stepSize;
        }
        return value;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float value) {
        float span = maxValue - minValue;
        float fraction = span == 0.0f ? 0.0f : (value - minValue) / span;
        return trackLeft() + fraction * (trackRight() - trackLeft());
    }

    private float valueAt(float x) {
        float width = trackRight() - trackLeft();
        float fraction = width <= 0.0f ? 0.0f : (x - trackLeft()) / width;
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(thumbRadius * 2.0f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2.0f;
        float half = trackHeight / 2.0f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(trackColor);
        canvas.drawRoundRect(trackLeft(), cy - half, trackRight(), cy + half, half, half, paint);
        if (steps > 0) {
            for (int i = 0; i <= steps; i++) {
                canvas.drawCircle(xOf(minValue + i * (maxValue - minValue) / steps), cy, trackHeight, paint);
            }
        }
        float start = mode == MODE_RANGE ? xOf(values[0]) : trackLeft();
        float end = mode == MODE_RANGE ? xOf(values[1]) : xOf(values[0]);
        paint.setColor(progressColor);
        canvas.drawRoundRect(start, cy - half, end, cy + half, half, half, paint);
        int thumbs = mode == MODE_RANGE ? 2 : 1;
        for (int i = 0; i < thumbs; i++) {
            float cx = xOf(values[i]);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(cx, cy, thumbRadius - 1.0f, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(trackHeight);
            paint.setColor(progressColor);
            canvas.drawCircle(cx, cy, thumbRadius - trackHeight / 2.0f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedThumb = 0;
                if (mode == MODE_RANGE) {
                    float leftDistance = Math.abs(x - xOf(values[0]));
                    float rightDistance = Math.abs(x - xOf(values[1]));
                    if (rightDistance < leftDistance || (rightDistance == leftDistance && x > xOf(values[1]))) {
                        touchedThumb = 1;
                    }
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTouchedThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchedThumb >= 0) {
                    moveTouchedThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedThumb >= 0) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        moveTouchedThumb(x);
                    }
                    touchedThumb = -1;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    if (listener != null) {
                        listener.onSeekBarAttached(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTouchedThumb(float x) {
        float value = bound(touchedThumb, snap(valueAt(x)));
        if (value != values[touchedThumb]) {
            values[touchedThumb] = value;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(values[0]);
            }
        }
    }
}
