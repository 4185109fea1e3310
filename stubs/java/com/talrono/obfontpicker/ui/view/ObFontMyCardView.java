// Stands in for a view of the maker's font picker library (com.talrono obfontpicker), which is not
// available: a card that keeps a width:height ratio.
package com.talrono.obfontpicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * CardView whose height follows its measured width and aspectRatio (width / height; 0 leaves the
 * normal measure). cardWidth and cardHeight are the design size the ratio came from.
 */
public class ObFontMyCardView extends CardView {
    public double aspectRatio;
    public float cardWidth;
    public float cardHeight;

    public ObFontMyCardView(Context context) {
        super(context);
    }

    public ObFontMyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) Math.round(width / aspectRatio);
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
