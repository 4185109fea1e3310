package unnamed;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import com.ui.view.MyCardViewNew;
import java.util.HashMap;

/**
 * Editor screen fragment: hosts the video preview players, the Lottie previews
 * and the editing controls.
 */
public class EditorFragment extends BaseFragment implements
        View.OnClickListener,
        ExportListener,
        BackgroundListener,
        Player.Listener,
        RewardAdCallback,
        ResultListener {
    public LinearLayoutCompat exportButton;
    public MyCardViewNew cardView;
    public RecyclerView layerRecyclerView;
    public FrameLayout backgroundContainer;
    public View contentView;
    public LinearLayout adContainer;
    public ImageView playButton;
    public AlertDialog exitDialog;
    public AlertDialog errorDialog;
    public ProgressBar progressBar;
    public TextView percentText;
    public TextView statusText;
    public TextView hintText;
    public String videoPath;
    public String videoName;
    public AdManager adManager;
    public LottieAnimationView lottieView;
    public FrameLayout backgroundColorView;
    public LottieAnimationView backgroundAnimationView;
    public ImageView backgroundImage;
    public ExoPlayer player;
    public ImagePicker colorsSource;
    public ImagePicker backgroundSource;
    public ColorPickerStore colorPickerStore;
    public AlertDialog colorDialog;
    public ExoPlayer exoPlayer;
    public ImageView playButton2;
    public ImageView musicButton;
    public ImageView rotateButton;
    public TextView currentTimeText;
    public ImageView flipButton;
    public TextView durationText;
    public ImageView cropButton;
    public SeekBar seekBar;
    public ImageView addTextImage;
    public LinearLayout seekBarLayout;
    public ImageView addStickerImage;
    public LinearLayoutCompat bottomBar;
    public ImageView adImageView;
    public LinearLayoutCompat audioToolLayout;
    public ImageView deleteImage;
    public LinearLayoutCompat panelContainer;
    public ImageView duplicateImage;
    public int selectedIndex = -1;
    public ExportResolutions mediaInfo;
    public boolean isLoading;
    /**
     * Consumed in onResume, which clears it once an export can be attempted.
     */
    public boolean pendingRestore;
    public boolean isExporting;
    public BackgroundConfig backgroundConfig;
    public HashMap extraArgs;
    /**
     * animatedVideoLoadCount and dialogShownCount are only compared in onResume, where the first
     * catches up to the second one step per resume.
     */
    public int animatedVideoLoadCount;
    public int dialogShownCount;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Each block checks for null first, so fields that were never set or are already cleared
        // are skipped. A second call only repeats super.onDestroyView.
        if (this.lottieView != null) {
            this.lottieView.f();
            this.lottieView.m();
            this.lottieView.l();
            this.lottieView.clearAnimation();
            this.lottieView = null;
        }
        if (this.backgroundAnimationView != null) {
            this.backgroundAnimationView.f();
            this.backgroundAnimationView.clearAnimation();
            this.backgroundAnimationView.m();
            this.backgroundAnimationView.l();
            this.backgroundAnimationView = null;
        }
        // A released ExoPlayer cannot be used again. Setting the field to null right after release
        // keeps later code from reaching it. This player is stopped before release, while
        // exoPlayer below is only released.
        if (this.player != null) {
            this.player.stop();
            this.player.release();
            this.player = null;
        }
        if (this.backgroundColorView != null) {
            this.backgroundColorView = null;
        }
        if (this.backgroundImage != null) {
            this.backgroundImage = null;
        }
        if (this.exoPlayer != null) {
            this.exoPlayer.release();
            this.exoPlayer = null;
        }
        // Dialogs are dismissed before their references are dropped, so no dialog window stays
        // attached after the fragment's view is gone.
        if (this.colorDialog != null) {
            this.colorDialog.dismiss();
            this.colorDialog = null;
        }
        if (this.exitDialog != null) {
            this.exitDialog.dismiss();
            this.exitDialog = null;
        }
        if (this.errorDialog != null) {
            this.errorDialog.dismiss();
            this.errorDialog = null;
        }

        if (this.progressBar != null) {
            this.progressBar = null;
        }
        if (this.percentText != null) {
            this.percentText = null;
        }
        if (this.statusText != null) {
            this.statusText = null;
        }
        if (this.hintText != null) {
            this.hintText = null;
        }

        if (this.playButton2 != null) {
            // Clearing the listener drops the view's link to its click handler before the field is
            // nulled. The same pattern is used for the other clickable views below.
            this.playButton2.setOnClickListener(null);
            this.playButton2 = null;
        }
        if (this.musicButton != null) {
            this.musicButton.setOnClickListener(null);
            this.musicButton = null;
        }
        if (this.currentTimeText != null) {
            this.currentTimeText = null;
        }
        if (this.durationText != null) {
            this.durationText = null;
        }
        if (this.seekBar != null) {
            // The seek bar's change listener is removed for the same reason, so no callback
            // arrives after the view is torn down.
            this.seekBar.setOnSeekBarChangeListener(null);
            this.seekBar = null;
        }

        if (this.seekBarLayout != null) {
            this.seekBarLayout = null;
        }
        if (this.bottomBar != null) {
            this.bottomBar.setOnClickListener(null);
            this.bottomBar = null;
        }
        if (this.audioToolLayout != null) {
            this.audioToolLayout.setOnClickListener(null);
            this.audioToolLayout = null;
        }
        if (this.panelContainer != null) {
            this.panelContainer.setOnClickListener(null);
            this.panelContainer = null;
        }
        if (this.exportButton != null) {
            this.exportButton.setOnClickListener(null);
            this.exportButton = null;
        }

        if (this.layerRecyclerView != null) {
            this.layerRecyclerView = null;
        }
        if (this.contentView != null) {
            this.contentView = null;
        }
        if (this.colorsSource != null) {
            // Removing the listener first means these pickers no longer call back after the view
            // is destroyed, even if something else still holds them.
            this.colorsSource.listener = null;
            this.colorsSource = null;
        }
        if (this.backgroundSource != null) {
            this.backgroundSource.listener = null;
            this.backgroundSource = null;
        }
        if (this.colorPickerStore != null) {
            this.colorPickerStore.listener = null;
            this.colorPickerStore = null;
        }

        if (this.rotateButton != null) {
            this.rotateButton.setOnClickListener(null);
            this.rotateButton = null;
        }
        if (this.flipButton != null) {
            this.flipButton.setOnClickListener(null);
            this.flipButton = null;
        }
        if (this.cropButton != null) {
            this.cropButton.setOnClickListener(null);
            this.cropButton = null;
        }
        if (this.addTextImage != null) {
            this.addTextImage.setOnClickListener(null);
            this.addTextImage = null;
        }
        if (this.addStickerImage != null) {
            this.addStickerImage.setOnClickListener(null);
            this.addStickerImage = null;
        }
        if (this.adImageView != null) {
            this.adImageView.setOnClickListener(null);
            this.adImageView = null;
        }
        if (this.deleteImage != null) {
            this.deleteImage.setOnClickListener(null);
            this.deleteImage = null;
        }
        if (this.duplicateImage != null) {
            this.duplicateImage.setOnClickListener(null);
            this.duplicateImage = null;
        }

        if (this.cardView != null) {
            this.cardView.setRestartActivity(null);
            this.cardView = null;
        }
        if (this.backgroundContainer != null) {
            this.backgroundContainer = null;
        }
        if (this.adContainer != null) {
            this.adContainer = null;
        }
        if (this.playButton != null) {
            this.playButton = null;
        }

    }

        @Override
            public final void onDetach() {
                super.onDetach();
                // In the fragment lifecycle this runs after onDestroyView, so the view fields have
                // normally been cleared by then.
                releaseResources();
            }

            /**
             * This override and the other one-line Player.Listener overrides only forward to the
             * interface defaults. onPlayerError is the only player callback here with its own
             * behavior.
             */
            @Override
            public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
                Player.Listener.super.onDeviceInfoChanged(deviceInfo);
            }

            @Override
            public final void onDeviceVolumeChanged(int i, boolean z) {
                Player.Listener.super.onDeviceVolumeChanged(i, z);
            }

            @Override
            public final void onEvents(Player player2, Player.Events events) {
                Player.Listener.super.onEvents(player2, events);
            }

            @Override
            public final void onIsLoadingChanged(boolean z) {
                Player.Listener.super.onIsLoadingChanged(z);
            }

            @Override
            public final void onIsPlayingChanged(boolean z) {
                Player.Listener.super.onIsPlayingChanged(z);
            }

            @Override
            public final void onLoadingChanged(boolean z) {
                Player.Listener.super.onLoadingChanged(z);
            }

            @Override
            public final void onMaxSeekToPreviousPositionChanged(long j) {
                Player.Listener.super.onMaxSeekToPreviousPositionChanged(j);
            }

            @Override
            public final void onMediaItemTransition(MediaItem mediaItem, int i) {
                Player.Listener.super.onMediaItemTransition(mediaItem, i);
            }

            @Override
            public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
            }

            @Override
            public final void onMetadata(Metadata metadata) {
                Player.Listener.super.onMetadata(metadata);
            }

            @Override
            public final void onPause() {
                super.onPause();
                // pausePlayback runs after super.onPause on every pause, not only when the
                // fragment is removed.
                pausePlayback();
            }

            @Override
            public final void onPlayWhenReadyChanged(boolean z, int i) {
                Player.Listener.super.onPlayWhenReadyChanged(z, i);
            }

            @Override
            public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
            }

            @Override
            public final void onPlaybackStateChanged(int i) {
                Player.Listener.super.onPlaybackStateChanged(i);
            }

            @Override
            public final void onPlaybackSuppressionReasonChanged(int i) {
                Player.Listener.super.onPlaybackSuppressionReasonChanged(i);
            }

            /**
             * A playback error both reports the failure and replaces the video background, so the
             * editor keeps a background to draw on.
             */
            @Override
            public final void onPlayerError(PlaybackException playbackException) {
                showPreviewImage(getString(com.calnodor.animation.video.maker.R.string.err_failed_to_pick_video));
                // Fall back to a gray solid background
                applySolidBackground(-7829368, 6, false);
            }

            @Override
            public final void onPlayerErrorChanged(PlaybackException playbackException) {
                Player.Listener.super.onPlayerErrorChanged(playbackException);
            }

            @Override
            public final void onPlayerStateChanged(boolean z, int i) {
                Player.Listener.super.onPlayerStateChanged(z, i);
            }

            @Override
            public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
                Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
            }

            @Override
            public final void onPositionDiscontinuity(int i) {
                Player.Listener.super.onPositionDiscontinuity(i);
            }

            @Override
            public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
                Player.Listener.super.onPositionDiscontinuity(positionInfo, positionInfo2, i);
            }

            @Override
            public final void onRenderedFirstFrame() {
                Player.Listener.super.onRenderedFirstFrame();
            }

            @Override
            public final void onRepeatModeChanged(int i) {
                Player.Listener.super.onRepeatModeChanged(i);
            }

            @Override
            public final void onResume() {
                super.onResume();

                // The loading dialog is dismissed here only for purchased sessions. Otherwise it
                // stays as the ad manager left it.
                if (adManager != null && SessionManager.getInstance().isPurchased()) {
                    ProgressDialog2 progressDialog2 = (LoadingDialog) adManager.loadingDialog;
                    if (progressDialog2 != null) {
                        progressDialog2.dismiss();
                    }
                }
                // While isLoading is true, none of the restore, playback or background steps below
                // run on resume.
                if (!isLoading) {
                    // The flag is cleared before exporting so a later resume does not start the
                    // same export again. If Constants.isProcessing is true, the flag stays set and
                    // the next resume tries again. With a null or empty videoPath the flag is
                    // still cleared and nothing is exported.
                    if (pendingRestore && !Constants.isProcessing) {
                        pendingRestore = false;
                        if (videoPath != null && !videoPath.isEmpty()) {
                            exportVideo(videoPath, videoName, mediaInfo, isExporting);
                        }
                    }
                    // Each resume raises animatedVideoLoadCount by at most one toward
                    // dialogShownCount. For example, with counts 1 and 3, playback restarts on
                    // this resume and the next, then stops once both are 3.
                    if (animatedVideoLoadCount < dialogShownCount) {
                        restartPlayback();
                        animatedVideoLoadCount++;
                    }
                    updateLayoutGravity();
                    updateAdViewVisibility(false);
                    enableSoftwareRendering();
                    if (backgroundImage != null) {
                        BackgroundConfig backgroundConfig2 = this.backgroundConfig;
                        // The drawable is swapped in only when a config exists and its type is
                        // neither 2 nor 5. With no config, the image is left as it was.
                        if (!(backgroundConfig2 == null || backgroundConfig2.getBackgroundType().intValue() == 2 || this.backgroundConfig.getBackgroundType().intValue() == 5)) {
                            backgroundImage.setImageDrawable(getResources().getDrawable(com.calnodor.animation.video.maker.R.drawable.tras));
                            backgroundImage.setVisibility(0);
                        }
                    }
                }
            }

            @Override
            public final void onSaveInstanceState(Bundle bundle) {
                super.onSaveInstanceState(bundle);
                // This value lives in a static field, not in the fragment. Code that restores it
                // must read the same "video_anim_duration" key.
                bundle.putLong("video_anim_duration", Constants.videoAnimDuration);
            }

            @Override
            public final void onSeekBackIncrementChanged(long j) {
                Player.Listener.super.onSeekBackIncrementChanged(j);
            }

            @Override
            public final void onSeekForwardIncrementChanged(long j) {
                Player.Listener.super.onSeekForwardIncrementChanged(j);
            }

            @Override
            public final void onSeekProcessed() {
                Player.Listener.super.onSeekProcessed();
            }

            @Override
            public final void onShuffleModeEnabledChanged(boolean z) {
                Player.Listener.super.onShuffleModeEnabledChanged(z);
            }

            @Override
            public final void onSkipSilenceEnabledChanged(boolean z) {
                Player.Listener.super.onSkipSilenceEnabledChanged(z);
            }

            @Override
            public final void onSurfaceSizeChanged(int i, int i2) {
                Player.Listener.super.onSurfaceSizeChanged(i, i2);
            }

            @Override
            public final void onTimelineChanged(Timeline timeline, int i) {
                Player.Listener.super.onTimelineChanged(timeline, i);
            }

            @Override
            public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
                Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
            }

            @Override
            public final void onTracksChanged(Tracks tracks) {
                Player.Listener.super.onTracksChanged(tracks);
            }

            @Override
            public final void onVideoSizeChanged(VideoSize videoSize) {
                Player.Listener.super.onVideoSizeChanged(videoSize);
            }

}
