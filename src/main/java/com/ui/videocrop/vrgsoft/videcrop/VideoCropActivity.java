/*
 * Screen that lets the user choose the crop position over the playing video and start the crop.
 * onCreate reads the extras, measures the input twice (metadata retriever for the length, ffprobe
 * for the frame size and a fallback length), then sets up the crop view, the range bar and an
 * ExoPlayer that renders into the crop view. exportState guards the crop from being started twice
 * and tells onBackPressed whether a running ffmpeg job must be cancelled. All three ad outcomes
 * end in the same RESULT_OK finish, and onDestroy tears down the dialog, the pending progress
 * updates and the player.
 */
package com.ui.videocrop.vrgsoft.videcrop;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnodor.animation.video.maker.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.ads.LoadAdError;

import java.io.File;
import java.util.Formatter;
import java.util.Locale;

import unnamed.AdListener2;
import unnamed.BaseActivity;
import unnamed.CropClickListener;
import unnamed.FFmpegRunner;
import unnamed.PlayerListener;
import unnamed.ScrubCallback;

/**
 * Crops a video to the canvas' aspect ratio. The user moves the crop window over the playing
 * video; Save runs ffmpeg's crop filter (DispatchRunnable kind 0) from inputPath to outputPath with
 * the progress in a dialog, and the result comes back through ActivityCallbackAdapter kind 25:
 * RESULT_OK once done (after an interstitial for non-premium users).
 */
public class VideoCropActivity extends BaseActivity implements ScrubCallback, AdListener2 {
    /**
     * Intent extra keys; createIntent fills all four.
     */
    public static final String EXTRA_INPUT_PATH = "VIDEO_CROP_INPUT_PATH";
    public static final String EXTRA_OUTPUT_PATH = "VIDEO_CROP_OUTPUT_PATH";
    public static final String EXTRA_ASPECT_HEIGHT = "VIDEO_CROP_ASPECT_HEIGHT";
    public static final String EXTRA_ASPECT_WIDTH = "VIDEO_CROP_ASPECT_WIDTH";

    public String inputPath;
    public String outputPath;
    public int aspectWidth;
    public int aspectHeight;
    public ExoPlayer player;
    public PlayerListener playerListener;
    public CropVideoView cropVideoView;
    public VideoSliceSeekBar rangeSeekBar;
    public DefaultTimeBar timeBar;
    public ImageView playPauseButton;
    public TextView progressText;
    public TextView startTimeText;
    public TextView endTimeText;
    public View saveButton;
    public View cancelButton;
    public ProgressDialog progressDialog;
    public StringBuilder formatBuilder;
    public Formatter formatter;
    /** 0 idle, 1 while the crop runs. */
    public int exportState;
    public int lastProgress;
    public int progress;
    /** Duration reported by the player. */
    public long videoDuration;
    /** Duration of the input file, used for the crop progress. */
    public long videoDurationMs;

    /**
     * Note the parameter order: height comes before width, matching the extras order below.
     */
    public static Intent createIntent(Context context, String inputPath, String outputPath, int aspectHeight, int aspectWidth) {
        Intent intent = new Intent(context, VideoCropActivity.class);
        intent.putExtra(EXTRA_INPUT_PATH, inputPath);
        intent.putExtra(EXTRA_OUTPUT_PATH, outputPath);
        intent.putExtra(EXTRA_ASPECT_HEIGHT, aspectHeight);
        intent.putExtra(EXTRA_ASPECT_WIDTH, aspectWidth);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_crop);
        Intent intent = getIntent();
        inputPath = intent.getStringExtra(EXTRA_INPUT_PATH);
        outputPath = intent.getStringExtra(EXTRA_OUTPUT_PATH);
        // Both default to 1, so a missing ratio gives a square window.
        aspectHeight = intent.getIntExtra(EXTRA_ASPECT_HEIGHT, 1);
        aspectWidth = intent.getIntExtra(EXTRA_ASPECT_WIDTH, 1);

        cropVideoView = findViewById(R.id.cropVideoView);
        rangeSeekBar = findViewById(R.id.cropRangeSeekBar);
        timeBar = findViewById(R.id.cropTimeBar);
        playPauseButton = findViewById(R.id.cropPlayPause);
        progressText = findViewById(R.id.cropProgressText);
        startTimeText = findViewById(R.id.cropStartTime);
        endTimeText = findViewById(R.id.cropEndTime);
        saveButton = findViewById(R.id.cropSave);
        cancelButton = findViewById(R.id.cropCancel);
        formatBuilder = new StringBuilder();
        // One builder and formatter are shared by every showRange call.
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        // The length is read before probeInput, which fills it only when this returns 0, and
        // before the range bar's max is set so that fallback reaches the bar.
        videoDurationMs = readDuration(inputPath);
        cropVideoView.setFixedAspectRatio(aspectWidth, aspectHeight);
        probeInput();
        rangeSeekBar.setMaxValue(videoDurationMs);
        // The preview seeks to the thumb that moved, so the frame shown is the one at that edge;
        // the player is built further down, hence the null check.
        rangeSeekBar.setOnRangeChangedListener((left, right, leftMoved) -> {
            if (player != null) {
                player.seekTo(leftMoved ? left : right);
            }
            showRange(left, right);
        });
        // Initial labels cover the whole video.
        showRange(0, videoDurationMs);

        player = new ExoPlayer.Builder(this).build();
        cropVideoView.setPlayer(player);
        // Each size the player reports replaces the ffprobe size and re-centres the crop window.
        player.addListener(new Player.Listener() {
            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                cropVideoView.setVideoSize(videoSize.width, videoSize.height);
            }
        });
        // PlayerListener is wired by direct field assignment and then registered on both the
        // player and the time bar.
        playerListener = new PlayerListener();
        playerListener.player = player;
        playerListener.scrubCallback = this;
        playerListener.handler = new Handler();
        player.addListener(playerListener);
        timeBar.addListener(playerListener);
        // With no input path no media is set and the player stays idle.
        if (inputPath != null) {
            player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(inputPath))));
            player.prepare();
        }

        playPauseButton.setOnClickListener(v -> {
            // playWhenReady, not isPlaying, decides the toggle, so a player that is buffering
            // counts as playing.
            if (player.getPlayWhenReady()) {
                pausePlayer();
            } else {
                player.setPlayWhenReady(true);
                playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
                playerListener.updateProgressTracking();
            }
        });
        saveButton.setOnClickListener(new CropClickListener(this, 0));
        cancelButton.setOnClickListener(new CropClickListener(this, 1));
        findViewById(R.id.cropBack).setOnClickListener(new CropClickListener(this, 2));
    }

    /**
     * Returns 0 for a null path, for missing duration metadata, or when setDataSource or the
     * number parse throws a RuntimeException.
     */
    private static long readDuration(String path) {
        if (path == null) {
            return 0L;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0L : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0L;
        } finally {
            // release is wrapped so a failure there cannot replace the value already being
            // returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Measures the input with ffprobe, as the preview does: the stream's size sets the crop
     * window at once (the player reports it again once it decodes), and its length stands in
     * when the metadata retriever gave none.
     */
    private void probeInput() {
        // ffprobe runs synchronously inside onCreate; a non-zero return code skips both the size
        // and the length.
        if (inputPath == null || com.arthenica.mobileffmpeg.Config.nativeFFprobeExecute(new String[]{"-i", inputPath, "-hide_banner"}) != 0) {
            return;
        }
        String info = com.arthenica.mobileffmpeg.Config.getLastCommandOutput();
        // Takes the first "Video:" line up to its first ", WxH" with 2–5 digits each, e.g. "Video:
        // h264 (High), yuv420p, 1920x1080 [SAR 1:1]" gives 1920 and 1080.
        java.util.regex.Matcher size = java.util.regex.Pattern.compile("Video:.*?, (\\d{2,5})x(\\d{2,5})").matcher(info);
        if (size.find()) {
            cropVideoView.setVideoSize(Integer.parseInt(size.group(1)), Integer.parseInt(size.group(2)));
        }
        java.util.regex.Matcher length = java.util.regex.Pattern.compile("Duration: (\\d+):(\\d+):([\\d.]+)").matcher(info);
        // Used only when the retriever gave 0; "Duration: 00:01:05.50" gives (0 × 3600 + 1 × 60 +
        // 5.5) × 1000 = 65500 ms.
        if (videoDurationMs == 0 && length.find()) {
            videoDurationMs = (long) ((Integer.parseInt(length.group(1)) * 3600 + Integer.parseInt(length.group(2)) * 60
                    + Float.parseFloat(length.group(3))) * 1000);
        }
    }

    private void showRange(long left, long right) {
        startTimeText.setText(Util.getStringForTime(formatBuilder, formatter, left));
        endTimeText.setText(Util.getStringForTime(formatBuilder, formatter, right));
    }

    /** Starts the crop once; repeated taps while it runs are ignored. */
    public void handleCropClick() {
        // Only the idle state may start a crop.
        if (exportState != 0) {
            return;
        }
        exportState = 1;
        lastProgress = 0;
        // Save and Cancel are disabled before the work starts, so no second request can be queued
        // from them.
        saveButton.setEnabled(false);
        cancelButton.setEnabled(false);
        progressText.setVisibility(View.VISIBLE);
        new CropClickListener(this, 3).onClick(saveButton);
    }

    public void pausePlayer() {
        // player is null after onDestroy released it.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        onPlayerPaused();
    }

    public void onPlayerPaused() {
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
    }

    public void hideProgress() {
        // Safe to call repeatedly and before any dialog exists, as onDestroy does.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Leaves with RESULT_OK once the cropped file is written. */
    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void hideProgressDialog() {
        hideProgress();
    }

    /**
     * Each ad outcome (not loaded, closed, failed) finishes the same way, so the result never
     * depends on the ad.
     */
    @Override
    public void notLoadedYetGoAhead() {
        finishWithResult();
    }

    @Override
    public void onAdClosed() {
        finishWithResult();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        finishWithResult();
    }

    @Override
    public void showProgressDialog() {
        // The dialog is created once and reused; it is not cancelable, so Back does not dismiss it
        // while work is running.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    @Override
    public void onBackPressed() {
        // A running crop is cancelled before the screen closes.
        if (exportState != 0) {
            FFmpegRunner.cancel();
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here also resets the button icon.
        pausePlayer();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, pending progress updates are
        // removed, and the player is released and nulled so later pausePlayer calls skip it.
        hideProgress();
        if (playerListener != null && playerListener.progressRunnable != null) {
            playerListener.handler.removeCallbacks(playerListener.progressRunnable);
        }
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
