package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.ui.savevideo.RenderEngine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * GIF renderer of the editor canvas. exportTo() steps the animations at 30 frames per second on
 * the main thread, draws each frame of the canvas view at the export size (with the background
 * video frames ffmpeg extracted into imageFiles, when there is a background video) and writes them
 * as img001.jpeg, img002.jpeg ... next to the destination. callback (CardMediaHelper
 * onVideoExported) then turns the frames into the GIF; failures go to its onExportError.
 */
public final class ExportTask extends RenderEngine {
    public static final int FRAME_RATE = 30;
    /** img%03d numbering allows at most 999 frames. */
    public static final int MAX_FRAMES = 999;

    public static int outputWidth;
    public static int outputHeight;

    public String imagePath;
    public long totalDuration;
    public long frameDuration;
    /** Export size: width then height, used when exportResolutions is null. */
    public int[] outputSize;
    public int speed;
    public ExportResolutions exportResolutions;
    public SpeedJson speedData;
    /** Frame image paths of the background video. */
    public ArrayList imageFiles;
    /** Frame image files written by this export. */
    public ArrayList videoFiles;
    public Activity activity;
    public FrameLayout layout;
    public ImageView imageView;
    public LottieAnimationView lottie;
    public LottieAnimationView animationView;
    public CardMediaHelper callback;

    /** Resizes the canvas container; -1, -1 gives it back its full size after an export. */
    public void updateSize(int w, int h) {
        resizeView(layout, w, h);
    }

    public void runOnUiThread(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    private int width() {
        return exportResolutions != null ? (int) exportResolutions.getWidth() : outputSize[0];
    }

    private int height() {
        return exportResolutions != null ? (int) exportResolutions.getHeight() : outputSize[1];
    }

    /** Renders the frames for the GIF that goes to destination; the result reaches callback. */
    public void exportTo(File destination) throws IOException {
        File parent = destination.getAbsoluteFile().getParentFile();
        if (parent == null) {
            throw new IOException("No folder for " + destination);
        }
        File frameFolder = cleanFolder(new File(parent, "gif_frames"));
        long duration = animationDuration(animationView);
        if (duration <= 0) {
            duration = Math.max(totalDuration, animationDuration(lottie));
        }
        int step = Math.max(1, speed);
        int frameCount = (int) Math.min(MAX_FRAMES, Math.max(1, duration / step * FRAME_RATE / 1000L));
        if (videoFiles == null) {
            videoFiles = new ArrayList<>();
        }
        videoFiles.clear();
        state = STATE_RENDERING;
        mainHandler.post(new FrameStep(0, frameCount, step, frameFolder, destination));
    }

    private final class FrameStep implements Runnable {
        final int index;
        final int frameCount;
        final int step;
        final File frameFolder;
        final File destination;

        FrameStep(int index, int frameCount, int step, File frameFolder, File destination) {
            this.index = index;
            this.frameCount = frameCount;
            this.step = step;
            this.frameFolder = frameFolder;
            this.destination = destination;
        }

        @Override
        public void run() {
            File file = new File(frameFolder, String.format(Locale.US, "img%03d.jpeg", index + 1));
            try {
                long timeMs = (long) index * step * 1000L / FRAME_RATE;
                // The background frames were extracted at 25 per second.
                seekCanvas(timeMs, animationView, lottie, imageView, imageFiles, FRAME_RATE, (int) (timeMs * 25 / 1000L));
                Bitmap bitmap = drawView(layout, width(), height());
                writeFrame(bitmap, file);
                videoFiles.add(file);
            } catch (Throwable t) {
                state = STATE_IDLE;
                if (callback != null) {
                    callback.onExportError(t);
                }
                return;
            }
            if (index + 1 < frameCount) {
                mainHandler.post(new FrameStep(index + 1, frameCount, step, frameFolder, destination));
            } else {
                state = STATE_IDLE;
                if (callback != null) {
                    callback.onVideoExported(destination, exportResolutions, (File) videoFiles.get(0));
                }
            }
        }
    }
}
