/*
 * Shows one media file full-screen, choosing how by the extension of the path passed in the
 * "img_path" extra: GIFs go through Glide, MP4 through a looping video ExoPlayer bound to
 * styledPlayerView, audio formats through a second looping ExoPlayer bound to playerView, and
 * other files through ImageLoader. Both players are built in onCreate before the path is read, so
 * a player exists even when the file is an image. onPause pauses both players, onResume restarts
 * only the video from its start, and onDestroy releases the players and detaches them from their
 * views. A banner ad is loaded at the top unless the ad-free preference is set.
 */
package com.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.calnodor.animation.video.maker.R;
import com.ui.view.MyCardView;

import java.io.FileNotFoundException;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AppUtils;
import unnamed.AdMobManager;
import unnamed.VerticalPosition;
import unnamed.TypedHolder;
import unnamed.BaseActivity;
import unnamed.ViewClickHandler;
import unnamed.FileUtils;
import unnamed.FileUtils2;
import unnamed.ImageCallback;
import unnamed.ImageLoader;
import unnamed.PrefsManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FullScreenActivity extends BaseActivity implements Player.Listener {

    /**
     * Read from the "video_to_mp3_screen" extra; when true, the GIF view is hidden and playerView
     * shown before the extension switch runs, and the switch may then change visibility again.
     */
    public boolean videoToMp3Mode = false;
    public ImageView imageViewGif;
    public ImageView closeButton;
    public GifImageView gifImageView;
    public ImageLoader imageLoader;
    public String imagePath;
    public MyCardView frontCard;
    public FrameLayout bannerAdView;
    /**
     * Holds only MP4 media and is shown through styledPlayerView; set to null after release in
     * onDestroy, which is why every other use checks for null.
     */
    public ExoPlayer videoPlayer;
    /**
     * Plays the audio extensions through playUri and is shown through playerView; also set to null
     * once released in onDestroy.
     */
    public ExoPlayer audioPlayer;
    public PlayerView playerView;
    public StyledPlayerView styledPlayerView;
    public TypedHolder analyticsHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.gc();

        // Initialize the content view
        setContentView(R.layout.activity_full_screen_image);

        // Get references to views from the layout
        gifImageView = findViewById(R.id.imageViewTest); // Reference for GIF view
        bannerAdView = findViewById(R.id.bannerAdView); // Ad view
        frontCard = findViewById(R.id.layoutFHostFront); // Card view

        imageViewGif = findViewById(R.id.imageViewGif); // Regular image view
        closeButton = findViewById(R.id.btnClose); // Close button
        styledPlayerView = findViewById(R.id.videoPlayerView); // Video player view

        // Initialize the video player
        videoPlayer = new ExoPlayer.Builder(this).build();
        // ExoPlayer.Builder.build does not return null, so this check only matters when the layout
        // lacks the video view; without it no listener or repeat mode is set on the video player.
        if (videoPlayer != null && styledPlayerView != null) {
            styledPlayerView.setPlayer(videoPlayer);
            // With one media item, REPEAT_MODE_ALL makes the video loop until paused.
            videoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL); // Set repeat mode
            videoPlayer.addListener(this); // Add listener for ExoPlayer events
        }

        analyticsHelper = new TypedHolder(FullScreenActivity.this);
        playerView = new PlayerView(this);
        // The layout's view replaces the instance created on the line above, so playerView is
        // whatever R.id.player_view resolves to, or null if it is absent.
        playerView = findViewById(R.id.player_view);

        if (audioPlayer != null) {
            audioPlayer.clearMediaItems();
            audioPlayer.stop(); // Stop the audio
            audioPlayer = null; // Clear the audio player reference
        }
        audioPlayer = new ExoPlayer.Builder(this).build();// Initialize the audio player

        // If playerView is null the audio player gets no listener, loop mode or view, but playUri
        // can still play through it.
        if (audioPlayer != null && playerView != null) {
            audioPlayer.addListener(this); // Add listener for ExoPlayer events
            audioPlayer.setRepeatMode(Player.REPEAT_MODE_ALL); // Set repeat mode
            playerView.setUseController(true); // Enable player controller
            playerView.requestFocus(); // Request focus for the player view
            playerView.setPlayer(audioPlayer); // Set player to playerView
        }

        // Initialize image loader
        imageLoader = new ImageLoader(getApplicationContext());

        // Get intent data
        Intent intent = getIntent();
        if (intent != null) {
            // May be null when the extra is missing, which leads to the placeholder image below.
            imagePath = intent.getStringExtra("img_path");
            videoToMp3Mode = intent.getBooleanExtra("video_to_mp3_screen", false);
        }

        // Adjust view visibility based on screen type
        if (videoToMp3Mode) {
            gifImageView.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
        }

        // Set the image or video based on file type
        try {
            if (imagePath == null) {
                gifImageView.setImageResource(R.drawable.app_img_loader); // Default image if path is null
            } else {
                // A switch on a String throws NullPointerException if the extension comes back
                // null; the Throwable catch below absorbs it.
                String ext = FileUtils2.getExtension(imagePath);
                switch (ext) {
                    case "gif":
                        // Set GIF image using Glide
                        styledPlayerView.setVisibility(View.GONE);
                        frontCard.setVisibility(View.GONE);
                        // Disk and memory caching are turned off, so the GIF is decoded from the
                        // file each time rather than from a cached copy of an earlier file at the
                        // same path.
                        Glide.with(this).load(FileUtils2.toFileUrl(imagePath)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageViewGif);
                        break;
                    case "mp4":
                        // Play MP4 video
                        gifImageView.setVisibility(View.GONE);
                        styledPlayerView.setVisibility(View.VISIBLE); // Set video player visible
                        // The MP4 is only prepared here, not started; playback begins in onResume,
                        // which runs after onCreate and calls seekTo(0) then play().
                        String mediaSource = FileUtils2.toFileUrl(imagePath);
                        if(videoPlayer != null) {
                            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(mediaSource));
                            videoPlayer.setMediaItem(mediaItem);
                            videoPlayer.prepare();
                        }
                        break;
                    case "mp3":
                        // Set MP3 audio
                        styledPlayerView.setVisibility(View.GONE);
                        gifImageView.setVisibility(View.GONE);
                        playerView.setVisibility(View.VISIBLE);
                        // Unlike the MP4 branch, the raw path is parsed as the Uri without going
                        // through toFileUrl; playUri starts playback as soon as the item is ready.
                        playUri(Uri.parse(imagePath));
                        break;
                    case "wav":
                        // Set WAV audio
                        styledPlayerView.setVisibility(View.GONE);
                        gifImageView.setVisibility(View.GONE);
                        playerView.setVisibility(View.VISIBLE);
                        playUri(Uri.parse(imagePath));
                        break;
                    case "aac":
                        // Set AAC audio
                        styledPlayerView.setVisibility(View.GONE);
                        gifImageView.setVisibility(View.GONE);
                        playerView.setVisibility(View.VISIBLE);
                        playUri(Uri.parse(imagePath));
                        break;
                    case "m4a":
                        // Set M4A audio
                        styledPlayerView.setVisibility(View.GONE);
                        gifImageView.setVisibility(View.GONE);
                        playerView.setVisibility(View.VISIBLE); // Show player view
                        playUri(Uri.parse(imagePath));
                        break;
                    case "flac":
                        // Set FLAC audio
                        styledPlayerView.setVisibility(View.GONE);
                        gifImageView.setVisibility(View.GONE);
                        playerView.setVisibility(View.VISIBLE); // Show player view
                        playUri(Uri.parse(imagePath));
                        break;
                    case "ogg":
                        // Set OGG audio
                        styledPlayerView.setVisibility(View.GONE);
                        gifImageView.setVisibility(View.GONE);
                        playerView.setVisibility(View.VISIBLE); // Show player view
                        playUri(Uri.parse(imagePath));
                        break;
                    case "jpg":
                    case "png":
                    case "jpeg":
                        // Set JPG, PNG, or JPEG image using the image loader
                        styledPlayerView.setVisibility(View.GONE);
                        frontCard.setVisibility(View.GONE);
                        if (analyticsHelper != null) {
                            // Records a crash key naming this class and step, so a crash during
                            // image loading can be traced to this screen; the call is static and
                            // does not use the helper instance.
                            TypedHolder.setCrashKey(FullScreenActivity.class + ": setSampleCardImg" );
                        }
                        String imagePathNew = FileUtils2.toFileUrl(imagePath);
                        imageLoader.loadImage(imageViewGif, imagePathNew, new ImageCallback(7));
                        break;
                    // Any other extension, including an empty one, is treated as an image and
                    // loaded into gifImageView, which is made visible.
                    default:
                        // Default image handling
                        gifImageView.setVisibility(View.VISIBLE);
                        styledPlayerView.setVisibility(View.GONE);
                        if (analyticsHelper != null) {
                            TypedHolder.setCrashKey(FullScreenActivity.class + ": setSampleCardImg" );
                        }
                        String defaultImagePath = FileUtils2.toFileUrl(imagePath);
                        imageLoader.loadImage(gifImageView, defaultImagePath, new ImageCallback(8));
                        break;
                }
            }
        } catch (Throwable e) {
            // A failure here is only printed; views keep whatever visibility the switch had set
            // before the exception.
            e.printStackTrace();
        }

        // Set close button listener
        closeButton.setOnClickListener(new ViewClickHandler(FullScreenActivity.this, 7));

        // Show ads if necessary
        boolean disableAds = PrefsManager.getInstance().isAdFree();
        // The ad-free preference is checked once here; onPause and onResume can only hide the
        // banner, never load it.
        if (!disableAds) {
            AdMobManager.getInstance().loadAdaptiveBannerAd(bannerAdView, FullScreenActivity.this, VerticalPosition.TOP);
        } else {
            if (bannerAdView != null) {
                bannerAdView.setVisibility(View.GONE); // Hide ad view if ads are disabled
            }
        }
    }

    /**
     * Clears the queue first so the player holds exactly one item; setPlayWhenReady(true) makes it
     * start as soon as buffering ends. Does nothing once onDestroy has nulled audioPlayer.
     */
    public final void playUri(Uri uri) {
        if (audioPlayer != null) {
            audioPlayer.clearMediaItems();
            MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
            audioPlayer.setMediaItem(mediaItem);
            audioPlayer.prepare();
            audioPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public final void onDestroy() {
        // Stop and release media players
        try {
            // Players are released before their views are detached, and each reference is nulled
            // so later lifecycle calls and playUri skip them.
            if (videoPlayer != null) {
                if (videoPlayer.isPlaying()) videoPlayer.stop();
                videoPlayer.release();
                videoPlayer = null;
            }
            if (audioPlayer != null) {
                if (audioPlayer.isPlaying()) audioPlayer.stop();
                audioPlayer.release();
                audioPlayer = null;
            }
            if (playerView != null) {
                playerView.setPlayer(null); // Remove player from view to prevent leaks
                playerView = null;
            }
            if (styledPlayerView != null) {
                styledPlayerView.setPlayer(null);
                styledPlayerView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Release the audio player if it is still held
        if (audioPlayer != null) {
            audioPlayer.release();
        }

        // Nullify ImageView and other heavy resources
        if (imageViewGif != null) {
            imageViewGif.setOnClickListener(null);
            imageViewGif = null;
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pause media players when activity is paused
        super.onPause();
        try {
            if (videoPlayer != null) {
                // pause() keeps the position, but onResume seeks back to 0, so the video restarts
                // from the beginning every time the screen returns.
                videoPlayer.pause();
            }

            if (audioPlayer != null) {
                // Audio keeps its position and is not restarted in onResume; the user resumes it
                // through the player controls.
                audioPlayer.setPlayWhenReady(false);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            boolean disableAds = PrefsManager.getInstance().isAdFree();
            if (disableAds && bannerAdView != null) {
                bannerAdView.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        // Resume media player when activity is resumed
        super.onResume();
        try {
            if (videoPlayer != null) {
                // Runs on the first resume too, which is what starts the initially prepared MP4;
                // for non-video files the player has no item, so there is nothing to play.
                videoPlayer.seekTo(0); // Reset playback to the start
                videoPlayer.play();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Only a FileNotFoundException shows a toast; any other error is just printed.
            if (e instanceof FileNotFoundException) {
                AppUtils.showToast(FullScreenActivity.this, "File not found.");
            }
        }

        try {
            boolean disableAds = PrefsManager.getInstance().isAdFree();
            // Repeats the onPause check so the banner stays hidden if the ad-free state is set
            // while the screen is away.
            if (disableAds && bannerAdView != null) {
                bannerAdView.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
