/*
 * Draws one line of text centred in the view and keeps no other state. Changing the two fields
 * does not redraw by itself; new values show at the next draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Locale;

/**
 * Shows the trimmer's kept span in whole seconds ("3 s - 18 s  (15 s)"), read from startSeconds
 * and endSeconds at each draw.
 */
public final class TrimRangeBar extends View {
    public long startSeconds;
    public long endSeconds;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TrimRangeBar(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);
        // 14 scaled pixels converted to pixels, e.g. a scaledDensity of 3 gives 42 px.
        textPaint.setTextSize(14f * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = String.format(Locale.US, "%d s - %d s  (%d s)", startSeconds, endSeconds, endSeconds - startSeconds);
        // Centres the text vertically around its baseline, e.g. height 100, ascent -30, descent 8
        // gives y = 50 + 11 = 61.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, y, textPaint);
    }
}
