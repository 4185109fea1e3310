/*
 * Shows a video fitted inside the view with a shaded overlay and a movable crop window of a fixed
 * ratio, and converts that window back into video pixels. setVideoSize, setFixedAspectRatio and
 * onSizeChanged all funnel into layoutVideo, which sizes the texture, computes the fitted video
 * area and re-centres the window, so any of them discards a drag already made. Touch moves only
 * shift the window, clamped to the video area. dispatchDraw paints over the video, and getCropRect
 * reverses the fit scale to give ffmpeg-ready numbers.
 */
package com.ui.videocrop.vrgsoft.videcrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Video surface with a movable crop window of a fixed aspect ratio. The video is fitted into the
 * view; the window starts as the largest centred rectangle of the ratio and is dragged with a
 * finger. getCropRect() gives the window in video pixels as left, top, width (in right) and height
 * (in bottom), the order ffmpeg's crop filter takes.
 */
public class CropVideoView extends FrameLayout {
    /**
     * The player renders into this view; layoutVideo sizes it to the fitted video so it covers
     * exactly videoArea.
     */
    private final TextureView textureView;
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint();
    /**
     * Crop window in view pixels; it stays empty until layoutVideo has both sizes, and
     * dispatchDraw draws nothing while it is empty.
     */
    private final RectF window = new RectF();
    /**
     * Fitted, centred video rectangle in view pixels; the window is kept inside it.
     */
    private final RectF videoArea = new RectF();
    private int videoWidth;
    private int videoHeight;
    /**
     * A 1:1 default gives a square window when no valid ratio has been set.
     */
    private int ratioWidth = 1;
    private int ratioHeight = 1;
    /**
     * Previous touch point, so each move is applied as a delta from the last event rather than
     * from the down point.
     */
    private float lastX;
    private float lastY;

    public CropVideoView(Context context) {
        this(context, null);
    }

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        textureView = new TextureView(context);
        // Centre gravity keeps the resized texture where layoutVideo's centred videoArea expects
        // it.
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
    }

    public void setPlayer(ExoPlayer player) {
        // Frames decoded by the player are drawn on textureView from now on.
        player.setVideoTextureView(textureView);
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // Recomputing resets the window to the centre.
        layoutVideo();
    }

    public void setFixedAspectRatio(int width, int height) {
        // Zero or negative values keep the previous ratio, but the layout is still recomputed.
        if (width > 0 && height > 0) {
            ratioWidth = width;
            ratioHeight = height;
        }
        layoutVideo();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutVideo();
    }

    private void layoutVideo() {
        int w = getWidth();
        int h = getHeight();
        // Until the view is laid out and the video size is known there is nothing to fit, and the
        // window keeps its previous value.
        if (w == 0 || h == 0 || videoWidth == 0 || videoHeight == 0) {
            return;
        }
        // Uniform scale that fits the whole video, e.g. view 1080x1920 and video 1920x1080 give
        // min(0.5625, 1.78) = 0.5625, shown as 1080x607.5.
        float scale = Math.min(w / (float) videoWidth, h / (float) videoHeight);
        float shownWidth = videoWidth * scale;
        float shownHeight = videoHeight * scale;
        LayoutParams params = (LayoutParams) textureView.getLayoutParams();
        params.width = Math.round(shownWidth);
        params.height = Math.round(shownHeight);
        textureView.setLayoutParams(params);
        // Centred in the view: with the example, top = (1920 − 607.5) / 2 = 656.25.
        videoArea.set((w - shownWidth) / 2f, (h - shownHeight) / 2f, (w + shownWidth) / 2f, (h + shownHeight) / 2f);
        float windowWidth = videoArea.width();
        // Start at full width; if the ratio's height does not fit, fit the height instead. For
        // 9:16 in the example, 1080 × 16 / 9 = 1920 > 607.5, so the height becomes 607.5 and the
        // width 607.5 × 9 / 16 ≈ 341.7.
        float windowHeight = windowWidth * ratioHeight / ratioWidth;
        if (windowHeight > videoArea.height()) {
            windowHeight = videoArea.height();
            windowWidth = windowHeight * ratioWidth / ratioHeight;
        }
        window.set(videoArea.centerX() - windowWidth / 2f, videoArea.centerY() - windowHeight / 2f,
                videoArea.centerX() + windowWidth / 2f, videoArea.centerY() + windowHeight / 2f);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (window.isEmpty()) {
            return;
        }
        // Four shade bands: above and below span the full video width, left and right only the
        // window's height, so no area is darkened twice.
        canvas.drawRect(videoArea.left, videoArea.top, videoArea.right, window.top, shadePaint);
        canvas.drawRect(videoArea.left, window.bottom, videoArea.right, videoArea.bottom, shadePaint);
        canvas.drawRect(videoArea.left, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, videoArea.right, window.bottom, shadePaint);
        canvas.drawRect(window, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Returning true on down is what makes the view receive the following move events.
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                // dx is clamped between the room on the left (≤ 0) and the room on the right (≥
                // 0), so the window never leaves the video; e.g. 5 px from the right edge, a 20 px
                // move becomes 5.
                dx = Math.max(videoArea.left - window.left, Math.min(videoArea.right - window.right, dx));
                dy = Math.max(videoArea.top - window.top, Math.min(videoArea.bottom - window.bottom, dy));
                window.offset(dx, dy);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The crop window in video pixels: left, top, width (right) and height (bottom), even sizes. */
    public Rect getCropRect() {
        if (videoArea.isEmpty()) {
            // Before the first layout the whole video is returned, with odd sizes reduced by one.
            return new Rect(0, 0, videoWidth - videoWidth % 2, videoHeight - videoHeight % 2);
        }
        // One factor serves both axes because the fit keeps the aspect ratio; in the example it is
        // 1920 / 1080 ≈ 1.78, so a 341.7 px window is about 607 video pixels wide.
        float scale = videoWidth / videoArea.width();
        int left = Math.max(0, Math.round((window.left - videoArea.left) * scale));
        int top = Math.max(0, Math.round((window.top - videoArea.top) * scale));
        // The min keeps left + width within the video even after rounding.
        int width = Math.min(videoWidth - left, Math.round(window.width() * scale));
        int height = Math.min(videoHeight - top, Math.round(window.height() * scale));
        // Sizes are forced even by dropping the odd pixel, e.g. 607 becomes 606.
        return new Rect(left, top, width - width % 2, height - height % 2);
    }
}
