/*
 * Connects an ExoPlayer and a time bar to a video crop screen. Moving or releasing the scrubber
 * seeks the player, and those events, along with one-argument position discontinuities and
 * timeline changes, call updateProgressTracking. That method sends the duration to the
 * VideoCropActivity behind scrubCallback and tells it when playback is paused. It also reschedules
 * a DispatchRunnable on handler while the player is neither idle nor ended. Reaching the ended
 * state seeks back to the start, and the other Player.Listener callbacks do nothing or defer to
 * the interface defaults.
 */
package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.video.VideoSize;
import com.ui.videocrop.vrgsoft.videcrop.VideoCropActivity;

import java.util.List;

public final class PlayerListener implements Player.Listener, TimeBar.OnScrubListener {
  /**
   * Must be set before any scrub or player callback arrives, because every path here dereferences
   * it.
   */
  public ExoPlayer player;
  /**
   * Only a VideoCropActivity works here: updateProgressTracking casts to it, so any other
   * implementation fails with ClassCastException.
   */
  public ScrubCallback scrubCallback;
  /**
   * Runs progressRunnable and is needed whenever the player is neither idle nor ended.
   */
  public Handler handler;
  /**
   * At most one progress update stays queued, because the previous runnable is removed before a
   * new one is posted.
   */
  public DispatchRunnable progressRunnable;

  @Override // com.google.android.exoplayer2.ui.TimeBar.OnScrubListener
  public final void onScrubMove(TimeBar timeBar, long position) {
        // Seeks on every drag move, not only on release, so the position follows the thumb.
        this.player.seekTo(position);
    updateProgressTracking();
  }

  @Override // com.google.android.exoplayer2.ui.TimeBar.OnScrubListener
  public final void onScrubStart(TimeBar timeBar, long position) {

  }

  @Override // com.google.android.exoplayer2.ui.TimeBar.OnScrubListener
  public final void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        this.player.seekTo(position);
    updateProgressTracking();
  }

  public final void updateProgressTracking() {
    long duration;
    if (this.scrubCallback != null) {
      this.player.getCurrentPosition();
      // -9223372036854775807L marks an unset time
      if (this.player.getDuration() == -9223372036854775807L) {
        // An unset duration reaches the activity as 0 rather than as a huge negative number.
        duration = 0;
      } else {
        duration = this.player.getDuration();
      }
      this.player.getBufferedPosition();
      VideoCropActivity videoCropActivity = (VideoCropActivity)this.scrubCallback;
      videoCropActivity.videoDuration = duration;
      PlayerListener playerListener = videoCropActivity.playerListener;
      // Paused here means the player held by the activity's listener has playWhenReady false,
      // whatever its playback state.
      if (playerListener != null && !playerListener.player.getPlayWhenReady()) {
        videoCropActivity.onPlayerPaused();
      }
    }
    long currentPosition = this.player.getCurrentPosition();
    int playbackState = this.player.getPlaybackState();
    // In ExoPlayer's constants, 1 is idle and 4 is ended, so polling stops in those states;
    // buffering (2) and ready (3) keep it going.
    if (playbackState != 1 && playbackState != 4) {
      // Paused or buffering players get one update per second.
      long delayMs = 1000;
      // While playing, the next update lines up with the next whole second of position, and a gap
      // under 200 ms is pushed one second further. Example: position 5850 gives remainder 850 and
      // delay 150, which is under 200, so the delay becomes 1150. Position 5300 gives 700.
      if (this.player.getPlayWhenReady() && playbackState == 3) {
        long remainder = currentPosition % delayMs;
        delayMs = delayMs - remainder;
        if (delayMs < 200) {
          delayMs = 2000 - remainder;
        }
      }
      DispatchRunnable dispatchRunnable = this.progressRunnable;
      if (dispatchRunnable != null) {
        this.handler.removeCallbacks(dispatchRunnable);
      }
      // A new runnable is built each time; the old one was cancelled above, so only one is
      // pending.
      DispatchRunnable dispatchRunnable2 = new DispatchRunnable(this, 1);
      this.progressRunnable = dispatchRunnable2;
      this.handler.postDelayed(dispatchRunnable2, delayMs);
    }
  }

  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onPositionDiscontinuity(int reason) {
        updateProgressTracking();
  }


  @Override // com.google.android.exoplayer2.Player.Listener
  public final void onTimelineChanged(Timeline timeline, int reason) {
        updateProgressTracking();
  }

  @Override
  public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    // Only the ended state (4) changes playback: it rewinds to 0.
    if (playbackState != 3) {
      if (playbackState == 4) {
        this.player.seekTo(0);
      }
    } else {
            this.player.getCurrentPosition();
    }
  }

  /**
   * The repeat, shuffle, loading, parameter, error and seek-processed callbacks do nothing.
   */
  @Override public final void onRepeatModeChanged(int repeatMode) {
  }
  @Override public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
  }
  @Override public final void onLoadingChanged(boolean isLoading) {
  }
  @Override public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
  }
  @Override public final void onPlayerError(PlaybackException playbackException) {
  }
  public final void onSeekProcessed() {
  }

  /**
   * From here to the end, each override only calls the interface's default method.
   */
  @Override public final void onIsLoadingChanged(boolean isLoading) {
    Player.Listener.super.onIsLoadingChanged(isLoading);
  }

  @Override public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    Player.Listener.super.onAudioAttributesChanged(audioAttributes);
  }

  @Override public final void onAudioSessionIdChanged(int audioSessionId) {
    Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
  }

  @Override public final void onAvailableCommandsChanged(Player.Commands commands) {
    Player.Listener.super.onAvailableCommandsChanged(commands);
  }

  @Override public final void onCues(CueGroup cueGroup) {
    Player.Listener.super.onCues(cueGroup);
  }

  @Override public final void onCues(List list) {
    Player.Listener.super.onCues(list);
  }

  @Override public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    Player.Listener.super.onDeviceInfoChanged(deviceInfo);
  }

  @Override public final void onDeviceVolumeChanged(int volume, boolean muted) {
    Player.Listener.super.onDeviceVolumeChanged(volume, muted);
  }

  @Override public final void onEvents(Player player, Player.Events events) {
    Player.Listener.super.onEvents(player, events);
  }

  @Override
  public final void onIsPlayingChanged(boolean isPlaying) {
    Player.Listener.super.onIsPlayingChanged(isPlaying);
  }

  @Override
  public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
    Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
  }

  @Override
  public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    Player.Listener.super.onMediaItemTransition(mediaItem, reason);
  }

  @Override
  public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
  }

  @Override
  public final void onMetadata(Metadata metadata) {
    Player.Listener.super.onMetadata(metadata);
  }

  @Override public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
  }

  @Override public final void onPlaybackStateChanged(int playbackState) {
    Player.Listener.super.onPlaybackStateChanged(playbackState);
  }

  @Override public final void onPlaybackSuppressionReasonChanged(int reason) {
    Player.Listener.super.onPlaybackSuppressionReasonChanged(reason);
  }

  @Override public final void onPlayerErrorChanged(PlaybackException playbackException) {
    Player.Listener.super.onPlayerErrorChanged(playbackException);
  }

  @Override public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
  }

  /**
   * Delegates to the default, so only the one-argument form above triggers updateProgressTracking.
   */
  @Override public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int reason) {
    Player.Listener.super.onPositionDiscontinuity(positionInfo, positionInfo2, reason);
  }
  @Override public final void onRenderedFirstFrame() {
    Player.Listener.super.onRenderedFirstFrame();
  }

  @Override public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
    Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
  }

  @Override public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
    Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
  }

  @Override public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
  }

  @Override public final void onSurfaceSizeChanged(int width, int height) {
    Player.Listener.super.onSurfaceSizeChanged(width, height);
  }

  @Override public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
    Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
  }

  @Override public final void onTracksChanged(Tracks tracks) {
    Player.Listener.super.onTracksChanged(tracks);
  }

  @Override public final void onVideoSizeChanged(VideoSize videoSize) {
    Player.Listener.super.onVideoSizeChanged(videoSize);
  }

  @Override public final void onVolumeChanged(float volume) {
    Player.Listener.super.onVolumeChanged(volume);
  }
}
