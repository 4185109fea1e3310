/*
 * Previews a sample that is either a still image or an mp4 video, decides whether the user may
 * pick it, and returns the chosen media to the caller. onCreate reads the intent extras and loads
 * the image, or for mp4 paths shows the thumbnail while prepareVideo reuses a cached download or
 * queues one; playVideo then loops it in ExoPlayer. A tap runs onClick, which calls processVideo
 * when the sample is free or bought and otherwise opens a purchase dialog backed by a rewarded ad.
 * processVideo measures the duration and starts the crop screen (request 200) or the trimmer
 * (request 777), and onActivityResult chains trimmer to crop and returns croppedPath.
 */
package com.ui.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arthenica.mobileffmpeg.Config;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.calnodor.animation.video.maker.R;
import com.ui.ATMApplication;
import com.ui.imageeditor.sticker.StickerActivityLandscape;
import com.ui.imageeditor.sticker.StickerActivityPortrait;
import com.ui.videocrop.vrgsoft.videcrop.VideoCropActivity;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import com.ui.view.MyCardView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

import unnamed.AppUtils;
import unnamed.RewardAdCallback;
import unnamed.ImageCallback;
import unnamed.PlaybackStateListener;
import unnamed.DialogClickListener;
import unnamed.ImageLoader;
import com.bumptech.glide.Priority;
import unnamed.StorageHelper;
import unnamed.DownloadRequest;
import unnamed.Constants;
import unnamed.ImageLoadedCallback;
import unnamed.ContentResolverHolder;
import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.FileUtils;
import unnamed.FileUtils2;
import unnamed.AdMobManager;
import unnamed.ListenerGroup;
import unnamed.DownloadRequestBuilder;
import androidx.appcompat.app.AlertDialog;
import unnamed.TypedHolder;
import unnamed.CrashReporter;
import unnamed.PrefsManager;
import unnamed.OnClickDispatcher;
import unnamed.DownloadCompleteListener;
import unnamed.DownloadFailureListener;

/**
 * Acts as the select button's click listener, the rewarded-ad callback and the ExoPlayer listener,
 * so all three kinds of event update the same fields below.
 */
public class PreviewActivity extends BaseActivity implements View.OnClickListener, RewardAdCallback, Player.Listener {

    public StyledPlayerView playerView;
    public ExoPlayer player;
    public FrameLayout videoLayout;
    public MyCardView frontCard;
    public ProgressBar errorProgress;
    public RelativeLayout errorView;
    public ImageView sampleImage;
    public TextView proLabel;
    public ImageLoader imageLoader;
    public StorageHelper fileStorage;
    public String imagePath;
    public String thumbnailPath;
    /**
     * Destination of the cropped video, fixed once in onCreate as outputDir plus a generated
     * crop_video name plus .mp4; it is passed to the crop screen and later returned to the caller
     * under img_path.
     */
    public String croppedPath = "";
    public ImageView closeButton;
    public LinearLayout selectButton;
    /**
     * Target video size taken from the intent; both must be non-zero before onCreate sets the
     * front card's aspect ratio.
     */
    public float customVideoHeight = 00;
    public float customVideoWidth = 00;
    /**
     * orientation picks the portrait or landscape sticker screen as the result target; fromSticker
     * equal to 0 selects the video measuring and cropping path in processVideo, and any other
     * value returns the path unchanged.
     */
    public int orientation, fromSticker;
    public String videoId = "";
    /**
     * Created on the first processVideo call and reused afterwards; dismissProgress does nothing
     * until it exists.
     */
    public ProgressDialog progressDialog;
    /**
     * Read from is_free; when true the sample counts as unlocked with no purchase lookup.
     */
    public boolean isFree = false;
    public ProgressBar progressBar;
    /**
     * Kept so onClick does not open a second dialog while one is showing, and so a granted reward
     * can dismiss it.
     */
    public AlertDialog purchaseDialog;
    /**
     * Spinner inside the purchase dialog; it stays null until the dialog is first built, which is
     * why every ad callback checks it before use.
     */
    public ProgressBar rewardProgress;
    /**
     * Set by onUserEarnedReward and read then cleared by onAdClicked.
     */
    public boolean rewardEarned = false;
    public TypedHolder tracker;
    /**
     * Last measured duration in milliseconds; 0 means measuring failed, and then no editor screen
     * is started.
     */
    public long videoDurationMs = 0;
    /**
     * Crop output folder ending in a slash, so a file name can be appended directly.
     */
    public String outputDir = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preview);

        ContentResolverHolder con = new ContentResolverHolder();
        con.contentResolver = getContentResolver();

        final ContentResolver resolver = getContentResolver();
        Gson gson = new Gson();

        tracker = new TypedHolder(this);

        fileStorage = new StorageHelper(getApplicationContext());

        imageLoader = new ImageLoader(getApplicationContext());

        System.gc();

        if (fileStorage != null) {

            // Builds the crop output path first, so croppedPath is ready for every later
            // processVideo and onActivityResult call; the folder is created only when it does not
            // exist yet.
            outputDir = FileUtils2.getExternalPath(this, ATMApplication.videoCropFolder) + "/";
            String outputFileName = FileUtils2.createFileName("crop_video");
            croppedPath = outputDir + outputFileName + ".mp4";

            if (!StorageHelper.isFolderExist(outputDir)) {
                StorageHelper.createFolder(outputDir);
            }
        }

        // For users without a full purchase, a rewarded ad is requested ahead of time so it may
        // already be loaded when the purchase dialog offers it; an ad that is already loaded is
        // not requested again.
        if (!PrefsManager.getInstance().isPurchased()) {
            PrefsManager.getInstance().isPurchased();
            if (AdMobManager.getInstance() != null && !AdMobManager.getInstance().isAdLoadedRewardedAd()) {
                AdMobManager.getInstance().loadRewardedVideoAd(this);
            }
        }

        sampleImage = findViewById(R.id.imageViewTest);
        proLabel = findViewById(R.id.proLabel);
        frontCard = findViewById(R.id.layoutFHostFront);
        progressBar = findViewById(R.id.progressBar);
        closeButton = findViewById(R.id.btnClose);
        playerView = findViewById(R.id.videoPlayerView);
        // REPEAT_MODE_ALL makes the single preview item loop, and registering this activity routes
        // playback errors to onPlayerError.
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.setRepeatMode(ExoPlayer.REPEAT_MODE_ALL);
        player.addListener(this);

        selectButton = findViewById(R.id.btnSelect);
        videoLayout = findViewById(R.id.layoutVideo);
        errorProgress = findViewById(R.id.errorProgressBar);
        errorView = findViewById(R.id.errorView);
        TextView errorLabel = findViewById(R.id.labelError);
        errorLabel.setText(getString(R.string.err_download_video));

        selectButton.setOnClickListener(this);

        // Every extra has a default, so a missing value leaves a zero size, orientation 1,
        // fromSticker 1 and isFree false; a missing img_path leaves imagePath null and leads to
        // the error view below.
        Intent intent = getIntent();
        if (intent != null) {

            imagePath = intent.getStringExtra("img_path");
            String jsonContent = intent.getStringExtra("json_content");
            thumbnailPath = intent.getStringExtra("img_path_thumbnail");
            // The default orientation of 1 selects the portrait sticker screen in processVideo,
            // and the default is_from_sticker of 1 skips the video path there unless the caller
            // passes 0.
            orientation = intent.getIntExtra("orientation", 1);
            fromSticker = intent.getIntExtra("is_from_sticker", 1);

            boolean selectedFromAnimatedVideoScreen = intent.getBooleanExtra("selected_from_animated_video_screen", false);

            // These floats are truncated to int and passed to the crop screen as the target height
            // and width.
            sampleWidth = intent.getFloatExtra("sample_width", 0.0f);
            sampleHeight = intent.getFloatExtra("sample_height", 0.0f);
            customVideoWidth = intent.getFloatExtra("custom_video_width", 0.0f);
            customVideoHeight = intent.getFloatExtra("custom_video_height", 0.0f);
            videoId = intent.getStringExtra("video_id");
            isFree = intent.getBooleanExtra("is_free", false);

            MyCardView myCardView = frontCard;
            // The ratio is width over height, for example 1080 by 1920 gives 0.5625; a zero in
            // either dimension skips the call, which keeps an infinite or NaN ratio away from the
            // card.
            if (myCardView != null && customVideoWidth != 0.0f && customVideoHeight != 0.0f) {
                float customVideoWidthRate = customVideoWidth / customVideoHeight;
                myCardView.setAspectRatio(customVideoWidthRate, customVideoWidth, customVideoHeight);
            }

            // The pro label is hidden when the sample is free, when this video id is in the stored
            // purchase list, or when a full purchase exists; onClick applies the same three
            // conditions.
            if (isFree || isVideoPurchased(videoId) || PrefsManager.getInstance().isPurchased()) {
                proLabel.setVisibility(View.GONE);
            } else {
                proLabel.setVisibility(View.VISIBLE);
            }
        }

        try {
            if (imagePath != null) {
                String fileExtension = FileUtils2.getExtension(imagePath);
                // Only the exact extension mp4 is treated as video; the comparison is
                // case-sensitive, so every other value goes down the still-image branch.
                if (fileExtension.equals("mp4")) {

                    errorView.setVisibility(View.GONE);
                    errorProgress.setVisibility(View.GONE);

                    videoLayout.setVisibility(View.GONE);
                    // The spinner stays visible until the video is ready, and onClick ignores taps
                    // while it shows, so processVideo never runs before a local copy exists.
                    progressBar.setVisibility(View.VISIBLE);

                    sampleImage.setVisibility(View.VISIBLE);
                    if (tracker != null) {
                        // Concatenating a Class object uses Class.toString, so the key reads as
                        // the word class, the full class name, then the method label.
                        TypedHolder.setCrashKey(PreviewActivity.class + ": setSampleCardImg");
                    }
                    // The thumbnail stands in for the video while prepareVideo fetches it;
                    // playVideo later shows the video layout.
                    imageLoader.loadImage(sampleImage, thumbnailPath, new ImageCallback(17), Priority.IMMEDIATE);

                    prepareVideo(imagePath);

                } else {
                    progressBar.setVisibility(View.GONE);
                    sampleImage.setVisibility(View.VISIBLE);

                    videoLayout.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                    errorProgress.setVisibility(View.GONE);

                    if (tracker != null) {
                        TypedHolder.setCrashKey(PreviewActivity.class + ": setSampleCardImg");
                    }
                    // A non-video path is shown as a plain image with no spinner, so it can be
                    // selected at once.
                    imageLoader.loadImage(sampleImage, imagePath, new ImageLoadedCallback(this, 19), Priority.IMMEDIATE);

                }

            } else {
                // Without a path there is nothing to preview; the visible error view also makes
                // onClick ignore taps.
                progressBar.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                errorProgress.setVisibility(View.GONE);
                sampleImage.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            // Any exception while choosing or loading the preview ends in the same error state as
            // a missing path.
            progressBar.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorProgress.setVisibility(View.GONE);
            sampleImage.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            e.printStackTrace();
        }

        // Both listeners are registered outside the try, so the close button and the error view
        // respond even when preview setup failed.
        closeButton.setOnClickListener(new DialogClickListener(this, 2));
        errorView.setOnClickListener(new DialogClickListener(this, 3));
    }

    /**
     * Makes a local copy of the remote video available and plays it. The file name comes from the
     * URL, so the same URL maps to the same cached file on a later visit; an existing file is
     * played at once, otherwise a download into the preview folder is queued and its result goes
     * to the listeners attached here.
     */
    public final void prepareVideo(String imagePath) {
        if (fileStorage != null) {
            String folderPath = FileUtils2.getExternalPath(this, ATMApplication.collectionPreviewVideoFolder);
            String fileName = AppUtils.getFileNameFromUrl(imagePath);

            // When no name can be derived, the current time in whole seconds since the epoch plus
            // .mp4 is used, so such downloads are never found in the cache again.
            if (fileName.isEmpty()) {
                Long tsLong = System.currentTimeMillis() / 1000;
                String timeStamp = tsLong.toString();
                fileName = timeStamp + ".mp4";
            }

            StorageHelper.createFolder(folderPath);

            // The cache check decides between downloading and playing straight away; a partly
            // written file with the same name would count as present.
            if (!StorageHelper.isFileExist(folderPath + "/" + fileName)) {
                DownloadRequest task = DownloadRequestBuilder.download(imagePath, folderPath, fileName).build();

                task.decoder = new ListenerGroup(17);
                task.encoder = new ListenerGroup(16);

                task.fetcher = new DownloadFailureListener(this, 11);
                task.resultHolder = new ListenerGroup(15);

                // The completion listener receives this activity, the folder and the file name, so
                // it can build the local path once the download ends.
                task.enqueue(new DownloadCompleteListener(this, folderPath, fileName, 28, false));
            } else {
                String destinationPath = folderPath + "/" + fileName;
                // imagePath now holds the resolved local path, so processVideo probes and crops
                // the downloaded file rather than the remote URL.
                String destinationPathParsed = FileUtils2.resolvePath(destinationPath);
                this.imagePath = destinationPathParsed;

                // Shows the player in place of the thumbnail; the spinner is left as is here.
                if (videoLayout != null && sampleImage != null) {
                    videoLayout.setVisibility(View.VISIBLE);
                    sampleImage.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                    errorProgress.setVisibility(View.GONE);
                }

                playVideo(this.imagePath);
            }
        }
    }

    /**
     * Loads the path as the only media item, prepares it and starts playback; the repeat mode set
     * in onCreate makes it loop. Every call also attaches a new PlaybackStateListener to the
     * player.
     */
    public final void playVideo(String videoPath) {
        if (videoLayout != null) {
            videoLayout.setVisibility(View.VISIBLE);
        }

        if (player != null) {
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoPath));
            player.setMediaItem(mediaItem);
            player.prepare();
            player.play();
            player.addListener(new PlaybackStateListener(this));
            player.addListener(this);
        }
    }

    public float sampleHeight = 0.0f;
    public float sampleWidth = 0.0f;

    @Override
    public void onClick(View view) {

        // Taps are ignored while the spinner shows (download not finished) or while the error view
        // shows (no playable preview).
        if (progressBar.getVisibility() == View.VISIBLE || errorView.getVisibility() == View.VISIBLE) {
            return;
        }

        boolean isVideoPurchased = isFree || isVideoPurchased(videoId) || PrefsManager.getInstance().isPurchased();

        if (isVideoPurchased) {
            processVideo();
        } else {

            try {
                // A new dialog is built only when none exists or the previous one is no longer
                // showing, so repeated taps do not stack dialogs.
                if (purchaseDialog == null || !purchaseDialog.isShowing()) {
                    if (AppUtils.isContextAlive(this)) {
                        LayoutInflater inflater = LayoutInflater.from(this);
                        View dialogLayout = inflater.inflate(R.layout.dialog_sticker_purchase, null);

                        RelativeLayout watchVideo = dialogLayout.findViewById(R.id.btnWatchVideo);
                        LinearLayout purchase = dialogLayout.findViewById(R.id.btnPurchase);
                        ImageView cancel = dialogLayout.findViewById(R.id.btnClose);
                        TextView txtTitle = (TextView) dialogLayout.findViewById(R.id.txtTitle);
                        ProgressBar bannerProgressBar = dialogLayout.findViewById(R.id.bannerProgressBar);
                        // The spinner reference is kept in a field so the ad callbacks can show or
                        // hide it while this dialog is open.
                        rewardProgress = dialogLayout.findViewById(R.id.progressRewardRetry);
                        ImageView imgWallpaper = dialogLayout.findViewById(R.id.imgWallpaper);
                        TextView proFeatureText = dialogLayout.findViewById(R.id.textViewTitle);
                        TextView textProTerms = dialogLayout.findViewById(R.id.txtTerms);

                        txtTitle.setText(getString(R.string.terms_n_title_background));
                        proFeatureText.setText(getString(R.string.unlimited_backgrounds));

                        String strText = getString(R.string.terms_n_con_video);
                        SpannableString spannableString = new SpannableString(strText);

                        if (spannableString.length() > 0) {
                            try {
                                ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(0xFFFF0000);
                                // If a marker text is absent from the string, indexOf returns -1
                                // and setSpan throws, and the catch below falls back to the
                                // unstyled text.
                                spannableString.setSpan(foregroundSpan, strText.indexOf("*Note:"), 6, 0);

                                foregroundSpan = new ForegroundColorSpan(ContextCompat.getColor(PreviewActivity.this, R.color.colorAccent));
                                // The accent span covers the seven characters of 1 video; for
                                // example, a match at index 20 colors characters 20 up to 27.
                                spannableString.setSpan(foregroundSpan, strText.indexOf("1 video"), strText.indexOf("1 video") + 7, 0);

                                textProTerms.setText(spannableString);
                            } catch (Exception e) {
                                textProTerms.setText(strText);
                                e.printStackTrace();
                            }
                        } else {
                            textProTerms.setText(strText);
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setView(dialogLayout);
                        purchaseDialog = builder.create();
                        purchaseDialog.show();
                        if (purchaseDialog.getWindow() != null) {
                            // The window is checked after show, and its background is replaced
                            // with a transparent color, so only the inflated layout's own
                            // background is visible.
                            purchaseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        // Touches outside do not close it, so it closes only through its own
                        // buttons or after a reward in onAdClicked.
                        purchaseDialog.setCanceledOnTouchOutside(false);

                        cancel.setOnClickListener(new DialogClickListener(this, 0));
                        purchase.setOnClickListener(new DialogClickListener(this, 1));
                        // The watch-video dispatcher is given this activity and the cancel button.
                        watchVideo.setOnClickListener(new OnClickDispatcher(28, this, cancel));
                    }
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Dismisses only while the activity is alive and after processVideo has created the dialog;
     * before that, calling it does nothing.
     */
    public final void dismissProgress() {
        if (AppUtils.isContextAlive(this) && progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Turns the unlocked preview into a result. With fromSticker 0 it shows a blocking spinner,
     * measures the video's duration, then opens the crop screen when the clip fits
     * Constants.maxVideoDuration or the trimmer when it is longer; any other fromSticker value
     * returns imagePath straight away. A null or empty imagePath does nothing.
     */
    public final void processVideo() {
        if (imagePath != null && !imagePath.isEmpty()) {
            if (fromSticker == 0) {
                try {
                    if (AppUtils.isContextAlive(this)) {
                        // The dialog cannot be cancelled, so the user waits for measuring to
                        // finish; a later call shows the same dialog again only if it is hidden.
                        if (progressDialog == null) {
                            progressDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
                            progressDialog.setMessage(getString(R.string.please_wait));
                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                        } else {
                            if (!progressDialog.isShowing()) {
                                progressDialog.show();
                            }
                        }
                    }
                } catch (Throwable e) {
                    AppUtils.logException(e);
                    e.printStackTrace();
                }

                String videoPath = imagePath;

                // ffprobe reads the resolved local file, and -hide_banner drops the build header
                // from its output; nativeFFprobeExecute returns the exit code, where 0 means
                // success.
                String cmd[] = {"-i", FileUtils2.resolvePath(videoPath), "-hide_banner"};
                int rc = Config.nativeFFprobeExecute(cmd);

                if (rc == 0) {
                    String info = Config.getLastCommandOutput();

                    if (info != null && !info.isEmpty()) {

                        // Parse the "Duration: hh:mm:ss.xx" value from the ffprobe output
                        float totalDurationInMillis;
                        // The lookbehind matches the digits, colons and dots that follow Duration:
                        // without the label itself; a value such as N/A gives an empty match and
                        // therefore a duration of 0.
                        Pattern tagPattern = Pattern.compile("(?<=Duration: )[\\d:.]*");
                        Scanner sc = new Scanner(info);
                        try {
                            // A horizon of 0 lets the scanner search the whole output, and only
                            // the first Duration match is used.
                            String matchedString = sc.findWithinHorizon(tagPattern, 0);

                            if (matchedString != null && !matchedString.isEmpty()) {

                                String[] hms = matchedString.split(":");
                                // For 01:02:03.50 the parts give 3600, 120 and 3.5 seconds, so
                                // (120 + 3600 + 3.5) * 1000 = 3723500 ms; fewer than three parts
                                // or a non-numeric part throws, and the catch below sets 0.
                                int hoursInSeconds = 3600 * Integer.parseInt(hms[0]);

                                totalDurationInMillis = (60 * Integer.parseInt(hms[1]) + hoursInSeconds + Float.parseFloat(hms[2])) * 1000;
                            } else {
                                totalDurationInMillis = 0;
                            }
                        } catch (Throwable e) {
                            totalDurationInMillis = 0;
                            e.printStackTrace();
                        }

                        // The int cast drops any fractional millisecond before the value is stored
                        // in the long field.
                        videoDurationMs = (int) totalDurationInMillis;
                        if (videoDurationMs != 0) {

                            dismissProgress();

                            // Clips up to the limit go straight to cropping; longer ones must be
                            // trimmed first, and the trimmer's result comes back in
                            // onActivityResult under request 777.
                            if (videoDurationMs <= Constants.maxVideoDuration) {

                                if (videoDurationMs != 0) {
                                    String selectedPath = FileUtils2.resolvePath(videoPath);

                                    if (AppUtils.isContextAlive(this)) {
                                        // The crop screen gets the resolved source path,
                                        // croppedPath as its output and the sample size truncated
                                        // to int; its result arrives under request 200.
                                        Intent intent = VideoCropActivity.createIntent(PreviewActivity.this, selectedPath, croppedPath, (int) sampleHeight, (int) sampleWidth);
                                        startActivityForResult(intent, 200);
                                    }
                                }

                            } else {

                                if (AppUtils.isContextAlive(this)) {

                                    // The trimmer receives the unresolved video path, the trim
                                    // output folder and the maximum trim length; both ratio extras
                                    // are 0.
                                    Intent intent = new Intent(PreviewActivity.this, VideoTrimmerActivity.class);
                                    intent.putExtra("selected_video", videoPath);

                                    intent.putExtra("image_ratio_height", 0);
                                    intent.putExtra("image_ratio_width", 0);
                                    intent.putExtra("selected_from_animation_editor_screen", true);

                                    String videoTrimPath = FileUtils2.getExternalPath(PreviewActivity.this, ATMApplication.videoTrimFolder);
                                    intent.putExtra("selected_trim_video", videoTrimPath);

                                    intent.putExtra("max_trim_video_duration", Constants.maxTrimVideoDuration);
                                    startActivityForResult(intent, 777);
                                }
                            }
                        } else {
                            // With a zero duration no screen opens; the spinner is closed and a
                            // report is built that carries the ffprobe exit code and command, with
                            // its own error code for this branch.
                            dismissProgress();
                            if (videoDurationMs == 0) {

                                String activity = "PreviewActivity";
                                String method = "getVideoDuration()";
                                String category = "calculateDuration function returns 0 duration";
                                String cmdStr = Arrays.toString(cmd);
                                String msg = "MediaMetadataRetriever & M4M  & Exoplayer getDuration() both are failed to getVideoDuration!!";
                                String extraDetails = AppUtils.buildErrorReport(activity, method, category,
                                        "rc:= " + rc +
                                                "\n" +
                                                "Command:= " + cmdStr,
                                        11101,
                                        "Animated Text Maker",
                                        msg +
                                                " || " +
                                                " videoDurationInMillis = " + videoDurationMs);

                                // The report goes to Crashlytics through CrashReporter; the user
                                // sees no message from this branch.
                                if (FirebaseCrashlytics.getInstance() != null) {
                                    String message = extraDetails;
                                    CrashReporter.report(message, FirebaseCrashlytics.getInstance());
                                }
                            }
                        }
                    } else {

                        if (AppUtils.isContextAlive(this)) {

                            // ffprobe succeeded but printed nothing, so the duration is read from
                            // the file URI by FileUtils2.getVideoDuration instead, with the same
                            // crop or trim routing as above.
                            Uri uriFromPath = Uri.fromFile(FileUtils2.getFile(videoPath));
                            videoDurationMs = FileUtils2.getVideoDuration(this, uriFromPath);
                            if (videoDurationMs != 0) {

                                dismissProgress();

                                if (videoDurationMs <= Constants.maxVideoDuration) {

                                    if (videoDurationMs != 0) {
                                        String selectedPath = FileUtils2.resolvePath(videoPath);

                                        Intent intent = VideoCropActivity.createIntent(PreviewActivity.this, selectedPath, croppedPath, (int) sampleHeight, (int) sampleWidth);
                                        startActivityForResult(intent, 200);
                                    }

                                } else {

                                    Intent intent = new Intent(PreviewActivity.this, VideoTrimmerActivity.class);
                                    intent.putExtra("selected_video", videoPath);

                                    intent.putExtra("image_ratio_height", 0);
                                    intent.putExtra("image_ratio_width", 0);
                                    intent.putExtra("selected_from_animation_editor_screen", true);

                                    String videoTrimPath = FileUtils2.getExternalPath(PreviewActivity.this, ATMApplication.videoTrimFolder);
                                    intent.putExtra("selected_trim_video", videoTrimPath);

                                    intent.putExtra("max_trim_video_duration", Constants.maxTrimVideoDuration);
                                    startActivityForResult(intent, 777);
                                }
                            } else {
                                // This fallback also found no duration, so it is reported under a
                                // separate error code that tells it apart from the parsing
                                // failure.
                                dismissProgress();
                                if (videoDurationMs == 0) {

                                    String activity = "PreviewActivity";
                                    String method = "getVideoDuration()";
                                    String category = "MediaMetadataRetriever function returns 0 duration";
                                    String cmdStr = Arrays.toString(cmd);
                                    String msg = "MediaMetadataRetriever & M4M  & Exoplayer getDuration() both are failed to getVideoDuration!!";
                                    String extraDetails = AppUtils.buildErrorReport(activity, method, category,
                                            "rc:= " + rc +
                                                    "\n" +
                                                    "Command:= " + cmdStr,
                                            11102,
                                            "Animated Text Maker",
                                            msg +
                                                    " || " +
                                                    " videoDurationInMillis = " + videoDurationMs);

                                    if (FirebaseCrashlytics.getInstance() != null) {
                                        String message = extraDetails;
                                        CrashReporter.report(message, FirebaseCrashlytics.getInstance());
                                    }
                                }
                            }
                        }
                    }
                } else {

                    // ffprobe returned a non-zero code, so the same metadata fallback and routing
                    // run, and a failure here is reported under yet another code.
                    if (AppUtils.isContextAlive(this)) {

                        Uri uriFromPath = Uri.fromFile(FileUtils2.getFile(videoPath));
                        videoDurationMs = FileUtils2.getVideoDuration(this, uriFromPath);
                        if (videoDurationMs != 0) {

                            dismissProgress();

                            if (videoDurationMs <= Constants.maxVideoDuration) {

                                if (videoDurationMs != 0) {
                                    String selectedPath = FileUtils2.resolvePath(videoPath);

                                    Intent intent = VideoCropActivity.createIntent(PreviewActivity.this, selectedPath, croppedPath, (int) sampleHeight, (int) sampleWidth);
                                    startActivityForResult(intent, 200);
                                }

                            } else {

                                Intent intent = new Intent(PreviewActivity.this, VideoTrimmerActivity.class);
                                intent.putExtra("selected_video", videoPath);

                                intent.putExtra("image_ratio_height", 0);
                                intent.putExtra("image_ratio_width", 0);
                                intent.putExtra("selected_from_animation_editor_screen", true);

                                String videoTrimPath = FileUtils2.getExternalPath(PreviewActivity.this, ATMApplication.videoTrimFolder);
                                intent.putExtra("selected_trim_video", videoTrimPath);

                                intent.putExtra("max_trim_video_duration", Constants.maxTrimVideoDuration);
                                startActivityForResult(intent, 777);
                            }
                        } else {
                            dismissProgress();
                            if (videoDurationMs == 0) {

                                String activity = "PreviewActivity";
                                String method = "getVideoDuration()";
                                String category = "MediaMetadataRetriever function returns 0 duration";
                                String cmdStr = Arrays.toString(cmd);
                                String msg = "MediaMetadataRetriever & M4M  & Exoplayer getDuration() both are failed to getVideoDuration!!";
                                String extraDetails = AppUtils.buildErrorReport(activity, method, category,
                                        "rc:= " + rc +
                                                "\n" +
                                                "Command:= " + cmdStr,
                                        11104,
                                        "Animated Text Maker",
                                        msg +
                                                " || " +
                                                " videoDurationInMillis = " + videoDurationMs);

                                if (FirebaseCrashlytics.getInstance() != null) {
                                    String message = extraDetails;
                                    CrashReporter.report(message, FirebaseCrashlytics.getInstance());
                                }
                            }
                        }
                    }
                }
            } else {
                // Outside the video path the original imagePath goes back to the caller through
                // setResult with the orientation; the component set on the intent is only carried
                // along and no sticker screen is started here.
                if (orientation == 1) {
                    Intent returnIntent = new Intent(PreviewActivity.this, StickerActivityPortrait.class);
                    returnIntent.putExtra("img_path", imagePath);
                    returnIntent.putExtra("orientation", orientation);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    Intent returnIntent = new Intent(PreviewActivity.this, StickerActivityLandscape.class);
                    returnIntent.putExtra("img_path", imagePath);
                    returnIntent.putExtra("orientation", orientation);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }
        }
    }

    /**
     * Returns true only when the stored list of purchased ids contains videoId exactly; a null or
     * empty list gives false. A null videoId matches only if the stored list holds a null entry.
     */
    public static boolean isVideoPurchased(String videoId) {
        String[] videoList = PrefsManager.getInstance().getPurchasedVideoIds();
        if (videoList != null) {
            if (videoList.length > 0) {
                List<String> purchasedIds = new ArrayList<>();
                Collections.addAll(purchasedIds, videoList);
                if (purchasedIds != null && purchasedIds.size() > 0) {
                    if (purchasedIds.contains(videoId)) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 777 (trimmer) feeds into request 200 (crop), and only a successful crop finishes
        // this activity with a result.
        switch (requestCode) {
            case 200: {
                if (resultCode == RESULT_OK) {
                    // The caller receives croppedPath under img_path, the path this activity chose
                    // in onCreate, not a path read from the crop screen's data.
                    if (croppedPath != null && !croppedPath.isEmpty()) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("img_path", croppedPath);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }

                }
                break;
            }

            case 777: {
                if (resultCode == RESULT_OK && data != null) {
                    if (AppUtils.isContextAlive(this)) {
                        // The trimmer may return a trimmed file and the original selection; the
                        // trimmed one is preferred.
                        String videoPath = data.getStringExtra("selected_trim_video");
                        String selected_video = data.getStringExtra("selected_video");

                        // A trimmed path is used only if that file exists; when the path is given
                        // but the file is missing, the original selection is not tried and nothing
                        // opens.
                        if (videoPath != null && videoPath.length() > 0) {
                            File getVideoFile = new File(videoPath);
                            if (getVideoFile.exists()) {
                                Intent intent = VideoCropActivity.createIntent(PreviewActivity.this, videoPath, croppedPath, (int) sampleHeight, (int) sampleWidth);
                                startActivityForResult(intent, 200);
                            }
                        } else if (selected_video != null && selected_video.length() > 0) {
                            Intent intent = VideoCropActivity.createIntent(PreviewActivity.this, selected_video, croppedPath, (int) sampleHeight, (int) sampleWidth);
                            startActivityForResult(intent, 200);
                        }
                    }
                } else {
                    // A cancelled or empty trimmer result only closes the spinner, leaving the
                    // user on the preview.
                    dismissProgress();
                }
                break;
            }
        }

    }

    @Override
    public final void onAdClicked() {
        // Only a reward first reported through onUserEarnedReward unlocks the video. The flag is
        // cleared before anything else, so one reward unlocks once.
        if (rewardEarned) {

            rewardEarned = false;

            PrefsManager.getInstance().addPurchasedVideoId(videoId);
            processVideo();

            if (rewardProgress != null) {
                rewardProgress.setVisibility(View.GONE);
            }
            if (purchaseDialog != null) {
                purchaseDialog.dismiss();
            }
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        rewardItem.getType();
        rewardItem.getAmount();
        // This only raises the flag. The unlock itself happens in onAdClicked.
        rewardEarned = true;
    }

    /**
     * Shows the dialog's spinner while the ad manager retries loading an ad.
     */
    @Override
    public final void onRetryStarted() {
        if (rewardProgress != null) {
            rewardProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the retry spinner and shows the ad at once with this activity as its callback, so the
     * reward events arrive back here.
     */
    @Override
    public final void onAdLoaded() {
        if (rewardProgress != null) {
            rewardProgress.setVisibility(View.GONE);
        }
        if (AppUtils.isContextAlive(this)) {
            AdMobManager.getInstance().showRewardedAd(PreviewActivity.this, this);
        }
    }

    /**
     * Hides the retry spinner and shows the given message as a toast when it is present and the
     * activity is still alive.
     */
    @Override
    public final void onAdFailed(AdError adError, String message) {

        if (adError != null) {
            adError.toString();
        }

        if (rewardProgress != null) {
            rewardProgress.setVisibility(View.GONE);
        }

        if (AppUtils.isContextAlive(this)) {
            if (message != null && message.length() > 0) {
                AppUtils.showToast(this, message);
            }
        }
    }

    @Override
    public final void onAdOpened() {
        if (rewardProgress != null) {
            rewardProgress.setVisibility(View.GONE);
        }
        if (AppUtils.isContextAlive(this)) {
            AppUtils.showToast(PreviewActivity.this, AdMobManager.getInstance().rewardedAdShowFailedMessage);
        }
    }

    /**
     * Playback failure swaps the spinner for the error view, which also makes onClick ignore
     * further taps.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pausing here keeps the looping preview from playing while the activity is hidden.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        try {

            // Hides the label when the sample became unlocked while the activity was in the
            // background, for example through a purchase; nothing here shows it again.
            if (isFree || isVideoPurchased(videoId) || PrefsManager.getInstance().isPurchased()) {
                if (proLabel != null) {
                    proLabel.setVisibility(View.GONE);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (player != null) {
                // Each resume restarts the preview from its start instead of continuing where it
                // paused.
                player.seekTo(0);
                player.play();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a status text as a snackbar anchored to the select button; a null or empty status, or
     * a missing button, shows nothing, and any exception is only printed.
     */
    public static void showStatusMessage(PreviewActivity activity, String status) {
        try {
            if (status != null) {
                if (!status.isEmpty()) {
                    LinearLayout btnSelect = activity.selectButton;
                    if (btnSelect != null) {
                        AppUtils.showAnchoredSnackbar(activity, btnSelect, btnSelect, status);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // The player is released before the superclass teardown, and the ad manager is then asked
        // to remove its callbacks.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
        AdMobManager.getInstance().removeCallbacks();
    }
}
