/*
 * Builds its whole UI in code: a weighted video area with a play button, a range bar, and a strip
 * where the seek bar and playhead sit on top of a thumbnail list. Seek bar values are relative to
 * a window of at most maxDurationMs; scrolling the strip moves that window by scrollOffsetMs.
 * Drags, scrolls and preparation all go through one ActivityCallbackAdapter's updateTrimRange,
 * followed by syncPositions, which copies the millisecond fields into the int positions playback
 * uses. restart animates the playhead across the span while a posted runnable runs, and
 * pausePlayback and release stop both.
 */
package com.ui.videotrim.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ui.videocrop.vrgsoft.videcrop.VideoSliceSeekBar;

import java.io.File;

import unnamed.ActionHandler;
import unnamed.ActivityCallbackAdapter;
import unnamed.DispatchRunnable;
import unnamed.FrameExtractTask;
import unnamed.ThumbType;
import unnamed.ThumbnailAdapter;
import unnamed.TrimHolder;
import unnamed.TrimRangeBar;

/**
 * Trimmer of a video: the video with a play/pause button, a strip of thumbnails that scrolls over
 * the whole video, two thumbs choosing the kept span inside the visible window (at most
 * maxDurationMs long), a playhead and the chosen span in seconds. Playback runs from the start to
 * the end of the span and then rewinds (DispatchRunnable kinds 3 and 4).
 */
public class VideoTrimmerView extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    public static final int MODE = 0;
    /**
     * Number of frames requested for the strip.
     */
    private static final int THUMBNAIL_COUNT = 10;

    public VideoView videoView;
    public ImageView playPauseButton;
    public View positionIcon;
    public TrimRangeBar rangeBar;
    public RecyclerView thumbnailList;
    public ThumbnailAdapter thumbnailAdapter;
    public VideoSliceSeekBar rangeSeekBar;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so stopPositionUpdates can remove exactly what restart posted.
     */
    public final DispatchRunnable progressRunnable = new DispatchRunnable(this, 3);

    public String videoPath;
    public long durationMs;
    public long maxDurationMs;
    /** Start of the visible window of the thumbnail strip. */
    public long scrollOffsetMs;
    public long startPositionMs;
    public long endPositionMs;
    public long currentPositionMs;
    /**
     * Int copies of the millisecond positions, made by syncPositions and seekTo.
     */
    public int startPosition;
    public int endPosition;
    public int seekPosition;

    public VideoTrimmerView(Context context) {
        this(context, null);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        FrameLayout videoFrame = new FrameLayout(context);
        // Zero height with weight 1 gives the video whatever the 28 dp bar and 64 dp strip leave.
        column.addView(videoFrame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        videoView = new VideoView(context);
        videoFrame.addView(videoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playPauseButton = new ImageView(context);
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        videoFrame.addView(playPauseButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        playPauseButton.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                pausePlayback();
            } else {
                // Starting always goes back to the span start rather than resuming.
                restart(this);
            }
        });

        rangeBar = new TrimRangeBar(context);
        column.addView(rangeBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(28)));

        FrameLayout strip = new FrameLayout(context);
        column.addView(strip, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(64)));
        thumbnailList = new RecyclerView(context);
        thumbnailList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        thumbnailAdapter = new ThumbnailAdapter();
        thumbnailList.setAdapter(thumbnailAdapter);
        strip.addView(thumbnailList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rangeSeekBar = new VideoSliceSeekBar(context);
        // Added after the list, so the seek bar lies on top and gets touches first.
        strip.addView(rangeSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        positionIcon = new View(context);
        positionIcon.setBackgroundColor(Color.WHITE);
        positionIcon.setVisibility(View.GONE);
        // The 2 dp playhead is added last to draw above both and stays hidden until playback
        // starts.
        strip.addView(positionIcon, new LayoutParams(dp(2), LayoutParams.MATCH_PARENT));

        // One adapter serves all three sources; drags pass 2 with the moved thumb, while scrolls
        // and preparation pass 1.
        ActivityCallbackAdapter rangeListener = new ActivityCallbackAdapter(this, 0);
        rangeSeekBar.setOnRangeChangedListener((left, right, leftMoved) -> {
            rangeListener.updateTrimRange(left, right, 2, leftMoved ? ThumbType.MIN : ThumbType.MAX);
            syncPositions();
        });
        thumbnailList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int range = recyclerView.computeHorizontalScrollRange();
                int offset = recyclerView.computeHorizontalScrollOffset();
                // Scroll fraction times duration, e.g. duration 60000, range 3000 and offset 500
                // give 10000 ms.
                scrollOffsetMs = range == 0 ? 0L : durationMs * offset / range;
                // The thumbs have not moved, but their meaning has, so the current values are
                // re-reported against the new offset.
                rangeListener.updateTrimRange(rangeSeekBar.getLeftProgress(), rangeSeekBar.getRightProgress(), 1, ThumbType.MIN);
                syncPositions();
            }
        });
        videoView.setOnPreparedListener(mp -> {
            durationMs = mp.getDuration();
            // Window length: maxDurationMs caps it and 0 means no cap, e.g. a 30000 cap on a 60000
            // video gives 30000.
            long window = maxDurationMs > 0 ? Math.min(maxDurationMs, durationMs) : durationMs;
            rangeSeekBar.setMaxValue(window);
            rangeListener.updateTrimRange(0L, window, 1, ThumbType.MIN);
            syncPositions();
            // Thumbnails are requested only once the duration is known, since they are spread over
            // it.
            loadThumbnails();
            // Posted so it runs after this listener returns.
            handler.post(new DispatchRunnable(new TrimHolder(this), 4));
        });
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Copies the span into the int positions the playback loop reads. */
    private void syncPositions() {
        // Narrowing to int is exact for spans under about 24 days.
        startPosition = (int) startPositionMs;
        endPosition = (int) endPositionMs;
        seekPosition = (int) currentPositionMs;
        rangeBar.invalidate();
    }

    public void setVideo(String path, long maxDurationMs) {
        this.videoPath = path;
        this.maxDurationMs = maxDurationMs;
        // Preparation of this URI is what fires the prepared listener above, so no range exists
        // before this call.
        videoView.setVideoURI(Uri.fromFile(new File(path)));
    }

    /**
     * Grabs thumbnails spread over the video off the main thread: FrameExtractTask hands each frame to
     * the ActionHandler, which posts it to the strip (DispatchRunnable3 kind 7).
     */
    private void loadThumbnails() {
        // Each call starts a new thread; frames come back through the ActionHandler.
        new Thread(new FrameExtractTask(getContext(), Uri.fromFile(new File(videoPath)), new ActionHandler(this, 0),
                durationMs, THUMBNAIL_COUNT)).start();
    }

    public void seekTo(int positionMs) {
        videoView.seekTo(positionMs);
        // Keeps both position fields equal to the seek.
        currentPositionMs = positionMs;
        seekPosition = positionMs;
    }

    public void pausePlayback() {
        videoView.pause();
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        // Pausing also stops the playhead animation and the posted position updates; the position
        // is kept.
        stopProgressAnimation(this);
        stopPositionUpdates();
    }

    /** Back to the start of the span with the playhead hidden. */
    public void resetPlayback() {
        seekTo(seekPosition);
        positionIcon.setVisibility(View.GONE);
    }

    public void stopPositionUpdates() {
        handler.removeCallbacks(progressRunnable);
    }

    /** Plays the span from its start. */
    public static void restart(VideoTrimmerView view) {
        view.seekTo(view.startPosition);
        view.videoView.start();
        view.playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
        view.positionIcon.setVisibility(View.VISIBLE);
        long span = Math.max(1L, view.endPositionMs - view.startPositionMs);
        // Thumb x in seek-bar pixels, e.g. width 1000, start 12000, offset 10000 and window 30000
        // give 1000 × 2000 / 30000 ≈ 66.7.
        float startX = view.rangeSeekBar.getWidth() * (view.startPositionMs - view.scrollOffsetMs) / (float) Math.max(1L, view.rangeSeekBarMax());
        float endX = view.rangeSeekBar.getWidth() * (view.endPositionMs - view.scrollOffsetMs) / (float) Math.max(1L, view.rangeSeekBarMax());
        view.positionIcon.setTranslationX(startX);
        // A null interpolator gives linear motion over exactly span ms, so the playhead reaches
        // endX when playback reaches the span end.
        view.positionIcon.animate().translationX(endX).setDuration(span).setInterpolator(null).start();
        view.handler.post(view.progressRunnable);
    }

    private long rangeSeekBarMax() {
        // Same window formula as in the prepared listener, which the x mapping in restart relies
        // on.
        return maxDurationMs > 0 ? Math.min(maxDurationMs, durationMs) : durationMs;
    }

    public static void stopProgressAnimation(VideoTrimmerView view) {
        view.positionIcon.animate().cancel();
    }

    public void release() {
        // Posted updates and the animation are stopped before playback itself.
        stopPositionUpdates();
        stopProgressAnimation(this);
        videoView.stopPlayback();
    }
}
