package com.ui.savevideo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Base of the export renderers. Holds the size and bitrate of the current export (static, set by
 * the editor before a render starts) and the render state, and does the work every export shares:
 * stepping the canvas' Lottie animations to a frame, drawing the canvas view (background colour
 * or image, background video frame, animations, and the watermark over them) into a bitmap of the output size, and
 * writing the numbered frame images that ffmpeg encodes.
 */
public class RenderEngine {
    public static final int STATE_IDLE = 0;
    public static final int STATE_RENDERING = 1;
    public static final int STATE_ENCODING = 2;

    public static int bitrate;
    public static int width;
    public static int height;
    public static volatile int state = STATE_IDLE;

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Length of one pass of the animation in ms (0 without a composition). */
    public static long animationDuration(LottieAnimationView view) {
        if (view == null) {
            return 0L;
        }
        LottieComposition composition = view.getComposition();
        return composition == null ? 0L : (long) composition.getDuration();
    }

    /**
     * Puts the canvas at time timeMs: each animation at its own (looping) progress, and the
     * background image to the matching extracted video frame when there are any.
     */
    public static void seekCanvas(long timeMs, LottieAnimationView overlay, LottieAnimationView background,
                                  ImageView backgroundImage, List backgroundFrames, int frameRate, int frameIndex) {
        setProgress(overlay, timeMs);
        setProgress(background, timeMs);
        if (backgroundImage != null && backgroundFrames != null && !backgroundFrames.isEmpty()) {
            Object frame = backgroundFrames.get(frameIndex % backgroundFrames.size());
            Bitmap bitmap = BitmapFactory.decodeFile(frame.toString());
            if (bitmap != null) {
                backgroundImage.setImageBitmap(bitmap);
            }
        }
    }

    private static void setProgress(LottieAnimationView view, long timeMs) {
        long duration = animationDuration(view);
        if (duration > 0) {
            view.setProgress((timeMs % duration) / (float) duration);
        }
    }

    /** Draws the view scaled to outWidth x outHeight on a white bitmap. */
    public static Bitmap drawView(View view, int outWidth, int outHeight) {
        Bitmap bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        if (viewWidth > 0 && viewHeight > 0) {
            canvas.scale(outWidth / (float) viewWidth, outHeight / (float) viewHeight);
        }
        view.draw(canvas);
        // The views above the canvas in its card (the watermark) are drawn over it, placed in the
        // canvas by their gravity.
        if (view.getParent() instanceof ViewGroup) {
            ViewGroup card = (ViewGroup) view.getParent();
            for (int i = card.indexOfChild(view) + 1; i < card.getChildCount(); i++) {
                View overlay = card.getChildAt(i);
                if (overlay.getVisibility() != View.VISIBLE || overlay.getWidth() <= 0 || overlay.getHeight() <= 0) {
                    continue;
                }
                int gravity = overlay.getLayoutParams() instanceof FrameLayout.LayoutParams
                        ? ((FrameLayout.LayoutParams) overlay.getLayoutParams()).gravity : Gravity.NO_GRAVITY;
                Rect place = new Rect();
                Gravity.apply(gravity == -1 ? Gravity.TOP | Gravity.START : gravity, overlay.getWidth(), overlay.getHeight(),
                        new Rect(0, 0, viewWidth, viewHeight), place, view.getLayoutDirection());
                canvas.save();
                canvas.translate(place.left, place.top);
                overlay.draw(canvas);
                canvas.restore();
            }
        }
        return bitmap;
    }

    /** Writes the bitmap as a JPEG and recycles it. */
    public static File writeFrame(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 92, out);
        } finally {
            bitmap.recycle();
        }
        return file;
    }

    /** Sets the view's layout size (-1 is match parent) and lays it out again. */
    public static void resizeView(View view, int w, int h) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = w;
            params.height = h;
            view.setLayoutParams(params);
        }
        view.requestLayout();
    }

    /** Empties (or creates) the folder that takes the frames of one render. */
    public static File cleanFolder(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        folder.mkdirs();
        return folder;
    }

    /** ffmpeg command that encodes the numbered frames into an H.264 MP4 of the given size. */
    public static String[] encodeCommand(String framePattern, int frameRate, int outWidth, int outHeight, int videoBitrate, File output) {
        return new String[]{"-y", "-framerate", String.valueOf(frameRate), "-i", framePattern,
                "-b:v", String.valueOf(videoBitrate > 0 ? videoBitrate : 8000000),
                "-s", even(outWidth) + "x" + even(outHeight), "-pix_fmt", "yuv420p", output.getAbsolutePath()};
    }

    private static int even(int value) {
        return value - value % 2;
    }
}
