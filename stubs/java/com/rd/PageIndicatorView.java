// Stands in for com.rd.PageIndicatorView of the PageIndicatorView library (com.rd), which is not
// served. Draws one dot per page of the ViewPager it is given; the selected dot is shown in the
// selected colour and, for the SCALE animation type, larger (SCALE_DOWN: smaller), moving between
// dots as the pages scroll. The other animation types are drawn like COLOR.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private static final int UNSELECTED_COLOR = 0x33FFFFFF;
    private static final int SELECTED_COLOR = 0xFFFFFFFF;
    private static final float SCALE_FACTOR = 0.7f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private ViewPager viewPager;
    private AnimationType animationType = AnimationType.NONE;
    /** The selected page plus the fraction scrolled towards the next one. */
    private float position;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This constructor reads no layout attributes, so the dot radius, the spacing and both colours
     * stay at 6dp, 8dp and the two constants above. The library's PageIndicatorView instead reads
     * them from its piv_ attributes, such as piv_radius, piv_padding, piv_selectedColor and
     * piv_unselectedColor.
     */
    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 6.0f * density;
        spacing = 8.0f * density;
    }

    /** Follows the pager: its page count and its scrolling. */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            position = pager.getCurrentItem();
        }
        requestLayout();
        invalidate();
    }

    public void setAnimationType(AnimationType type) {
        animationType = type == null ? AnimationType.NONE : type;
        invalidate();
    }

    private int count() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public void onPageScrolled(int page, float offset, int offsetPixels) {
        position = page + offset;
        invalidate();
    }

    @Override
    public void onPageSelected(int page) {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && viewPager != null) {
            position = viewPager.getCurrentItem();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = count();
        int width = (int) Math.ceil(count * 2.0f * radius + Math.max(0, count - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2.0f * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2.0f;
        float total = count * 2.0f * radius + Math.max(0, count - 1) * spacing;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2.0f;
        for (int i = 0; i < count; i++) {
            // 1 for the selected dot, 0 for dots away from it, in between while scrolling.
            float selection = Math.max(0.0f, 1.0f - Math.abs(position - i));
            float dotRadius = radius;
            if (animationType == AnimationType.SCALE) {
                dotRadius = radius * (SCALE_FACTOR + (1.0f - SCALE_FACTOR) * selection);
            } else if (animationType == AnimationType.SCALE_DOWN) {
                dotRadius = radius * (1.0f - (1.0f - SCALE_FACTOR) * selection);
            }
            paint.setColor(animationType == AnimationType.NONE
                    ? (Math.round(position) == i ? SELECTED_COLOR : UNSELECTED_COLOR)
                    : blend(UNSELECTED_COLOR, SELECTED_COLOR, selection));
            canvas.drawCircle(left + radius + i * (2.0f * radius + spacing), cy, dotRadius, paint);
        }
    }

    private static int blend(int from, int to, float fraction) {
        int a = (int) (((from >>> 24) & 0xFF) + ((((to >>> 24) & 0xFF) - ((from >>> 24) & 0xFF)) * fraction));
        int r = (int) (((from >> 16) & 0xFF) + ((((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * fraction));
        int g = (int) (((from >> 8) & 0xFF) + ((((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * fraction));
        int b = (int) ((from & 0xFF) + (((to & 0xFF) - (from & 0xFF)) * fraction));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
