package com.ui.savevideo;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import unnamed.ActionHandler2;
import unnamed.Constants;
import unnamed.ExportListener;
import unnamed.ExportResolutions;
import unnamed.FFmpegRunner;
import unnamed.SpeedJson;

/**
 * MP4 renderer of the editor canvas. export() steps the animations through the video at 25 frames
 * per second on the main thread, draws each frame of the canvas view at the export size (with the
 * background video frames ffmpeg extracted into pendingFrames, when there is a background video),
 * writes them as JPEG files, encodes them with ffmpeg and hands the video to callback
 * (exportVideo, which adds the music), or reports onExportError.
 */
public class Renderer extends RenderEngine {
    public static final int FRAME_RATE = 25;

    public final int kind;
    public String inputPath;
    public long clipDuration;
    public long totalDuration;
    public int speedFactor = 1;
    /** Export size: width then height, used when exportSettings is null. */
    public int[] videoSize = {1080, 1920};
    public int bitrate;
    public ExportResolutions exportSettings;
    public SpeedJson speedData;
    /** Frame image paths of the background video, at 25 frames per second. */
    public ArrayList pendingFrames;
    /** Frame image files written by this render. */
    public ArrayList renderedFrames;
    public FrameLayout containerLayout;
    public ImageView backgroundImage;
    public LottieAnimationView backgroundAnimation;
    public LottieAnimationView overlayAnimation;
    public ActionHandler2 callback;
    /** First frame write error of the current render, if any. */
    private volatile IOException writeError;

    public Renderer(int kind) {
        this.kind = kind;
    }

    /** Resizes the canvas container; -1, -1 gives it back its full size after an export. */
    public void setSize(int w, int h) {
        resizeView(containerLayout, w, h);
    }

    public int outputWidth() {
        return exportSettings != null ? (int) exportSettings.getWidth() : videoSize[0];
    }

    public int outputHeight() {
        return exportSettings != null ? (int) exportSettings.getHeight() : videoSize[1];
    }

    /** Renders and encodes the canvas into outputFile; the result reaches callback. */
    public void export(File outputFile) throws IOException {
        File parent = outputFile.getAbsoluteFile().getParentFile();
        if (parent == null) {
            throw new IOException("No folder for " + outputFile);
        }
        parent.mkdirs();
        File frameFolder = cleanFolder(new File(parent, "render_frames"));
        long duration = animationDuration(overlayAnimation);
        if (duration <= 0) {
            duration = Math.max(totalDuration, animationDuration(backgroundAnimation));
        }
        int speed = Math.max(1, speedFactor);
        int frameCount = (int) Math.max(1, duration / speed * FRAME_RATE / 1000L);
        // The video's length: the music list covers it and the progress of the last pass counts against it.
        Constants.totalDuration = duration / speed;
        Constants.totalDurationMs = duration / speed;
        if (renderedFrames == null) {
            renderedFrames = new ArrayList<>();
        }
        renderedFrames.clear();
        writeError = null;
        state = STATE_RENDERING;
        ExecutorService writer = Executors.newSingleThreadExecutor();
        mainHandler.post(new FrameStep(0, frameCount, speed, frameFolder, outputFile, writer));
    }

    private final class FrameStep implements Runnable {
        final int index;
        final int frameCount;
        final int speed;
        final File frameFolder;
        final File outputFile;
        final ExecutorService writer;

        FrameStep(int index, int frameCount, int speed, File frameFolder, File outputFile, ExecutorService writer) {
            this.index = index;
            this.frameCount = frameCount;
            this.speed = speed;
            this.frameFolder = frameFolder;
            this.outputFile = outputFile;
            this.writer = writer;
        }

        @Override
        public void run() {
            try {
                long timeMs = (long) index * speed * 1000L / FRAME_RATE;
                seekCanvas(timeMs, overlayAnimation, backgroundAnimation, backgroundImage, pendingFrames, FRAME_RATE, index * speed);
                Bitmap bitmap = drawView(containerLayout, outputWidth(), outputHeight());
                File file = new File(frameFolder, String.format(Locale.US, "frame%05d.jpg", index + 1));
                renderedFrames.add(file);
                writer.execute(() -> {
                    try {
                        writeFrame(bitmap, file);
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (writeError == null) {
                            writeError = e;
                        }
                    }
                });
            } catch (Throwable t) {
                writer.shutdownNow();
                fail(t);
                return;
            }
            if (index + 1 < frameCount) {
                mainHandler.post(new FrameStep(index + 1, frameCount, speed, frameFolder, outputFile, writer));
            } else {
                writer.shutdown();
                new Thread(() -> {
                    try {
                        writer.awaitTermination(10, TimeUnit.MINUTES);
                    } catch (InterruptedException ignored) {
                    }
                    IOException error = writeError;
                    if (error != null) {
                        mainHandler.post(() -> fail(error));
                    } else {
                        mainHandler.post(() -> encode(frameFolder, outputFile));
                    }
                }).start();
            }
        }
    }

    private void encode(File frameFolder, File outputFile) {
        state = STATE_ENCODING;
        String pattern = new File(frameFolder, "frame%05d.jpg").getAbsolutePath();
        String[] command = encodeCommand(pattern, FRAME_RATE, outputWidth(), outputHeight(), bitrate, outputFile);
        FFmpegRunner.execute(command, new ExportListener() {
            @Override
            public void onExportResult(int returnCode) {
                state = STATE_IDLE;
                cleanFolder(frameFolder).delete();
                if (callback == null) {
                    return;
                }
                if (returnCode == 0) {
                    callback.exportVideo(outputFile, exportSettings);
                } else {
                    callback.onExportError(new IOException("ffmpeg returned " + returnCode));
                }
            }
        });
    }

    private void fail(Throwable t) {
        state = STATE_IDLE;
        if (callback != null) {
            callback.onExportError(t);
        }
    }
}
