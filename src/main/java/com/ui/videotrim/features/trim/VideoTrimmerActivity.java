/*
 * Lets the user pick a span in the trimmer view and cuts it out with ffmpeg. onCreate reads the
 * input, the output folder and the optional length limit and hands the video to the trimmer view.
 * trim builds the command from the view's chosen positions, shows a blocking dialog and waits for
 * the ffmpeg result; success returns both paths, and failure deletes the output and stays. The
 * trimming flag blocks repeat saves and tells onBackPressed to cancel the job.
 */
package com.ui.videotrim.features.trim;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calnodor.animation.video.maker.R;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.io.File;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.ExportListener;
import unnamed.FFmpegRunner;

/**
 * Trims a picked video to at most "max_trim_video_duration" ms. Extras: "selected_video" (input),
 * "selected_trim_video" (folder for the result), "image_ratio_width/height" and
 * "selected_from_animation_editor_screen" are passed through. Save cuts the chosen span with
 * ffmpeg and returns RESULT_OK with "selected_trim_video" set to the trimmed file.
 * (The layout is inflated directly; its data binding, ActivityVideoTrimBinding, comes later.)
 */
public class VideoTrimmerActivity extends BaseActivity {
    public VideoTrimmerView trimmerView;
    public ProgressDialog progressDialog;
    public String inputPath;
    public String outputFolder;
    public boolean trimming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trim);
        Intent intent = getIntent();
        inputPath = intent.getStringExtra("selected_video");
        outputFolder = intent.getStringExtra("selected_trim_video");
        // Read as any Number, so an int or long extra both work; absent means 0, which the trimmer
        // view treats as no limit.
        Object max = intent.getExtras() != null ? intent.getExtras().get("max_trim_video_duration") : null;
        long maxDurationMs = max instanceof Number ? ((Number) max).longValue() : 0L;

        trimmerView = findViewById(R.id.trimmerView);
        findViewById(R.id.trimBack).setOnClickListener(v -> finish());
        findViewById(R.id.trimSave).setOnClickListener(v -> trim());
        if (inputPath != null) {
            trimmerView.setVideo(inputPath, maxDurationMs);
        }
    }

    /** Cuts startPositionMs..endPositionMs of the input into a new file in the output folder. */
    private void trim() {
        // Blocks repeated taps; the flag is cleared only in the result callback.
        if (trimming || inputPath == null) {
            return;
        }
        trimming = true;
        trimmerView.pausePlayback();
        // An absent or empty folder falls back to the cache directory.
        File folder = outputFolder != null && !outputFolder.isEmpty() ? new File(outputFolder) : getCacheDir();
        folder.mkdirs();
        // Timestamped name, so earlier results are not overwritten.
        File output = new File(folder, "trim_" + System.currentTimeMillis() + ".mp4");
        long start = trimmerView.startPositionMs;
        // At least 1 ms, so the length passed to -t is never zero or negative.
        long length = Math.max(1L, trimmerView.endPositionMs - start);
        // -ss before -i seeks the input; e.g. start 1500 and end 4000 give "-ss 1.500 -t 2.500";
        // -y overwrites an existing file.
        String[] command = {"-y", "-ss", seconds(start), "-i", inputPath, "-t", seconds(length),
                "-preset", "ultrafast", output.getAbsolutePath()};
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.media_trimming_video));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        FFmpegRunner.execute(command, new ExportListener() {
            @Override
            public void onExportResult(int returnCode) {
                trimming = false;
                // The flag is cleared first, but dialog and result handling are skipped once the
                // activity is closing.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                if (returnCode == 0) {
                    Intent data = new Intent();
                    data.putExtra("selected_trim_video", output.getAbsolutePath());
                    data.putExtra("selected_video", inputPath);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    // On failure the partial file is removed and the screen stays open for another
                    // try.
                    output.delete();
                }
            }
        });
    }

    private static String seconds(long ms) {
        // Locale.US keeps '.' as the decimal separator in the time arguments.
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }

    @Override
    public void onBackPressed() {
        if (trimming) {
            FFmpegRunner.cancel();
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // trimmerView is set in onCreate; the null check covers an early pause.
        if (trimmerView != null && trimmerView.videoView.isPlaying()) {
            trimmerView.pausePlayback();
        }
    }

    @Override
    protected void onDestroy() {
        if (trimmerView != null) {
            // Stops the posted updates, the playhead animation and playback.
            trimmerView.release();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
