/*
 * Shows a preview of one animated background, either as a still image or as a looping mp4 that is
 * first downloaded to local storage, and returns that background's JSON description to the caller.
 * onCreate reads the intent extras, chooses the image, video or error display, and starts any
 * video download. onClick either starts the JSON download at once for free, unlocked or purchased
 * items, or opens a purchase dialog that offers a rewarded ad. The rewarded-ad callbacks share the
 * isRewardEarned flag, and an earned reward records the video id as unlocked and starts the same
 * JSON download. Downloads go into the app's animated-video folder and reuse any file already
 * there, and finishWithResult reads the JSON and, for orientation 1, returns it with RESULT_OK and
 * finishes the screen.
 */
package com.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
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

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.gson.Gson;
import com.calnodor.animation.video.maker.R;
import com.ui.ATMApplication;
import com.ui.imageeditor.animatedvideo.new_ui.AnimatedVideoBackgroundActivityPortrait;
import com.ui.view.MyCardView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppUtils;
import unnamed.TypedHolder;
import unnamed.AdMobManager;
import unnamed.BaseActivity;
import unnamed.AnimatedVideoPreviewClickListener;
import androidx.core.content.ContextCompat;
import unnamed.ContentResolverHolder;
import unnamed.ContextRetryPolicy;
import androidx.appcompat.app.AlertDialog;
import unnamed.PreviewTask;
import unnamed.DownloadRequestBuilder;
import unnamed.DownloadRequest;
import unnamed.FileUtils;
import unnamed.FileUtils2;
import unnamed.ImageCallback;
import unnamed.ImageLoadedCallback;
import unnamed.ImageLoader;
import com.bumptech.glide.Priority;
import unnamed.PlayerEventListener;
import unnamed.PrefsManager;
import unnamed.RewardAdCallback;
import unnamed.RetryPolicy;
import unnamed.StorageHelper;
import unnamed.OnClickDispatcher;

/**
 * The activity is its own click listener for btnSelect, its own reward-ad callback and its own
 * ExoPlayer listener, so all three event sources read and update the same fields.
 */
public class AnimatedVideoPreviewActivity extends BaseActivity implements View.OnClickListener, RewardAdCallback, Player.Listener {
    public static final int DEFAULT_VALUE = 0;
    public ProgressDialog progressDialog;
    public com.ui.view.MyCardView sampleCardView;
    public ProgressBar rewardProgressBar;
    public TypedHolder analyticsHelper;
    public ProgressBar progressBar;
    public ImageView previewImage;
    public ExoPlayer player;
    public StyledPlayerView playerView;
    /**
     * Read from the "orientation" extra, which defaults to 1; only the value 1 lets
     * finishWithResult hand the JSON back.
     */
    public int orientation;
    /**
     * Defaults to 1 when the extra is absent, and retryJsonDownload only proceeds when this is 0,
     * so callers must pass 0 explicitly.
     */
    public int isFromSticker;
    /**
     * Starts as the remote or local path from the intent; once the mp4 is stored locally it is
     * replaced by that file's URL, which is the path finishWithResult returns.
     */
    public String imagePath;
    public String thumbnailPath;
    public ImageLoader imageLoader;
    public ImageView btnClose;
    public LinearLayout btnSelect;
    public FrameLayout layoutVideo;
    public StorageHelper storageHelper;
    public RelativeLayout errorView;
    public ProgressBar errorProgressBar;
    public float sampleHeight = 0.0f;
    public float sampleWidth = 0.0f;
    public String jsonFileUrl = "";
    public String videoId = "";
    public boolean isFree = false;
    /**
     * Set by onUserEarnedReward and consumed by onAdClicked, so the unlock happens once per earned
     * reward.
     */
    public boolean isRewardEarned = false;
    /**
     * Holds this activity for the ad callbacks, which check it with isContextAlive before showing
     * UI.
     */
    public AnimatedVideoPreviewActivity self = null;
    public AlertDialog purchaseDialog;
    public TextView proLabel;

    @Override
    public final void onAdClicked() {
        // Without an earned reward this callback does nothing; the flag is cleared first, so a
        // repeated call cannot unlock or download twice.
        if (this.isRewardEarned) {
            this.isRewardEarned = false;
            // Persisting the id means isVideoUnlocked and onResume treat this item as free from
            // now on, and onResume then hides the pro label.
            PrefsManager.getInstance().addUnlockedVideoId(this.videoId);
            // Starts the JSON download directly, with the same checks onClick uses for items that
            // are already unlocked.
            retryJsonDownload();
            if (this.rewardProgressBar != null) {
                this.rewardProgressBar.setVisibility(View.GONE);
            }
            if (this.purchaseDialog != null) {
                this.purchaseDialog.dismiss();
            }
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Only the flag matters here; the reward type and amount are read but not used.
        rewardItem.getType();
        rewardItem.getAmount();
        this.isRewardEarned = true;
    }

    @Override
    public final void onAdOpened() {
        // Hides the retry spinner from the purchase dialog and shows the manager's
        // rewardedAdShowFailedMessage as a toast.
        if (this.rewardProgressBar != null) {
            this.rewardProgressBar.setVisibility(View.GONE);
        }
        if (AppUtils.isContextAlive(this.self)) {
            AppUtils.showToast(this.self, AdMobManager.getInstance().rewardedAdShowFailedMessage);
        }
    }

    @Override
    public final void onAdLoaded() {
        if (this.rewardProgressBar != null) {
            this.rewardProgressBar.setVisibility(View.GONE);
        }
        if (AppUtils.isContextAlive(this.self)) {
            // Shows the ad as soon as it has loaded, with this activity as the callback receiver,
            // so the reward callbacks above fire on this instance.
            AdMobManager.getInstance().showRewardedAd(this, this.self);
        }
    }

    @Override
    public final void onAdFailed(AdError adError, String str) {
        if (adError != null) {
            adError.toString();
        }
        if (this.rewardProgressBar != null) {
            this.rewardProgressBar.setVisibility(View.GONE);
        }
        // A toast is shown only when the failure message is non-null and non-empty.
        if (AppUtils.isContextAlive(this) && str != null && str.length() > 0) {
            AppUtils.showToast(this, str);
        }
    }

    @Override
    public final void onRetryStarted() {
        // rewardProgressBar exists only after the purchase dialog has been built in onClick, hence
        // the null check.
        if (this.rewardProgressBar != null) {
            this.rewardProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static helper that shows a snackbar anchored to btnSelect; a null or empty message, or a
     * missing button, shows nothing, and any error while showing it is only logged.
     */
    public static void showSnackbar(AnimatedVideoPreviewActivity animatedVideoPreviewActivity, String str) {
        if (str != null) {
            try {
                if (!str.isEmpty() && animatedVideoPreviewActivity.btnSelect != null) {
                    AppUtils.showAnchoredSnackbar(animatedVideoPreviewActivity, animatedVideoPreviewActivity.btnSelect, animatedVideoPreviewActivity.btnSelect, str);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    // True when the video id is among the ids already unlocked by the user.
    public static boolean isVideoUnlocked(String str) {
        // A null or empty stored list means nothing is unlocked, so the method returns false;
        // otherwise the result is an exact string match against the stored ids.
        String[] unlockedIds = PrefsManager.getInstance().getUnlockedVideoIds();
        if (unlockedIds != null && unlockedIds.length > 0) {
            ArrayList<String> arrayList = new ArrayList<>();
            Collections.addAll(arrayList, unlockedIds);
            if (arrayList.size() > 0) {
                return arrayList.contains(str);
            }
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview);
        this.self = this;
        // Stores the content resolver in a new ContentResolverHolder, but that holder is not kept
        // in any field.
        new ContentResolverHolder().contentResolver = getContentResolver();
        getContentResolver();
        new Gson();
        this.analyticsHelper = new TypedHolder(this);
        this.storageHelper = new StorageHelper(getApplicationContext());
        this.imageLoader = new ImageLoader(getApplicationContext());
        System.gc();
        // Rewarded ads are preloaded only for users who have not purchased, so the ad can be shown
        // quickly from the purchase dialog.
        if (!PrefsManager.getInstance().isPurchased()) {
            PrefsManager.getInstance().isPurchased();
            if (AdMobManager.getInstance() != null) {
                AdMobManager.getInstance().loadRewardedVideoAd(this);
            }
        }
        this.previewImage = (ImageView) findViewById(R.id.imageViewTest);
        this.proLabel = (TextView) findViewById(R.id.proLabel);
        this.sampleCardView = (com.ui.view.MyCardView) findViewById(R.id.layoutFHostFront);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.btnClose = (ImageView) findViewById(R.id.btnClose);
        this.btnSelect = (LinearLayout) findViewById(R.id.btnSelect);
        this.layoutVideo = (FrameLayout) findViewById(R.id.layoutVideo);
        this.errorView = (RelativeLayout) findViewById(R.id.errorView);
        this.errorProgressBar = (ProgressBar) findViewById(R.id.errorProgressBar);
        ((TextView) findViewById(R.id.labelError)).setText(getString(R.string.err_download_video));
        this.btnSelect.setOnClickListener(this);
        this.playerView = (StyledPlayerView) findViewById(R.id.videoPlayerView);
        this.player = new ExoPlayer.Builder(this).build();
        if (!(this.player == null || this.playerView == null)) {
            this.playerView.setPlayer(this.player);
            // Repeat mode 2 is ExoPlayer's repeat-all, so the preview loops; registering this
            // activity as a listener routes playback errors to onPlayerError.
            this.player.setRepeatMode(2);
            this.player.addListener((Player.Listener) this);
        }
        Intent intent = getIntent();
        if (intent != null) {
            this.imagePath = intent.getStringExtra("img_path");
            this.jsonFileUrl = intent.getStringExtra("json_file");
            this.thumbnailPath = intent.getStringExtra("img_path_thumbnail");
            // Missing extras give orientation 1 and is_from_sticker 1, and the sample size falls
            // back to 0, which skips the aspect-ratio step below.
            this.orientation = intent.getIntExtra("orientation", 1);
            this.isFromSticker = intent.getIntExtra("is_from_sticker", 1);
            intent.getBooleanExtra("selected_from_animated_video_screen", false);
            this.sampleHeight = intent.getFloatExtra("sample_height", 0.0f);
            this.sampleWidth = intent.getFloatExtra("sample_width", 0.0f);
            this.videoId = intent.getStringExtra("video_id");
            this.isFree = intent.getBooleanExtra("is_free", false);
            float height = this.sampleHeight;
            float width = this.sampleWidth;
            // The card's ratio is applied only when both sizes are non-zero, which also avoids
            // dividing by zero; for example, width 1080 and height 1920 give a ratio of 0.5625.
            if (this.sampleCardView != null && width != 0.0f && height != 0.0f) {
                this.sampleCardView.setAspectRatio(width / height, width, height);
            }
            // The same free, unlocked or purchased test is repeated in onClick and onResume, so
            // the label and the select button stay consistent.
            if (this.isFree || isVideoUnlocked(this.videoId) || PrefsManager.getInstance().isPurchased()) {
                this.proLabel.setVisibility(View.GONE);
            } else {
                this.proLabel.setVisibility(View.VISIBLE);
            }
        }
        try {
            if (this.imagePath != null) {
                String extension = FileUtils2.getExtension(this.imagePath);
                // Only an extension equal to mp4, with a matching hash, takes the video branch;
                // every other extension is shown as a still image straight from imagePath.
                if (extension.hashCode() != 108273 || !extension.equals("mp4")) {
                    this.progressBar.setVisibility(View.GONE);
                    this.previewImage.setVisibility(View.VISIBLE);
                    this.layoutVideo.setVisibility(View.GONE);
                    this.errorView.setVisibility(View.GONE);
                    this.errorProgressBar.setVisibility(View.GONE);
                    if (this.analyticsHelper != null) {
                        TypedHolder.setCrashKey(AnimatedVideoPreviewActivity.class + ": setSampleCardImg");
                    }
                    // An image preview needs no download, so the spinner is hidden at once and
                    // onClick can proceed as soon as the loader is done.
                    this.imageLoader.loadImage(this.previewImage, this.imagePath, new ImageLoadedCallback(this, 2), Priority.IMMEDIATE);
                } else {
                    this.errorView.setVisibility(View.GONE);
                    this.errorProgressBar.setVisibility(View.GONE);
                    this.layoutVideo.setVisibility(View.GONE);
                    // For video, the thumbnail is shown with the spinner on top while the mp4
                    // downloads; because the spinner is visible, onClick ignores taps until it is
                    // hidden.
                    this.progressBar.setVisibility(View.VISIBLE);
                    this.previewImage.setVisibility(View.VISIBLE);
                    if (this.analyticsHelper != null) {
                        TypedHolder.setCrashKey(AnimatedVideoPreviewActivity.class + ": setSampleCardImg");
                    }
                    this.imageLoader.loadImage(this.previewImage, this.thumbnailPath, new ImageCallback(0), Priority.IMMEDIATE);
                    startVideoDownload(this.imagePath);
                }
            } else {
                // With no path in the intent, only the error view is shown, so onClick stays
                // blocked.
                this.progressBar.setVisibility(View.GONE);
                this.errorView.setVisibility(View.VISIBLE);
                this.errorProgressBar.setVisibility(View.GONE);
                this.previewImage.setVisibility(View.GONE);
                this.layoutVideo.setVisibility(View.GONE);
            }
        } catch (Throwable th) {
            // Any failure during setup falls back to the same error-only state as a missing path.
            th.printStackTrace();
            this.progressBar.setVisibility(View.GONE);
            this.errorView.setVisibility(View.VISIBLE);
            this.errorProgressBar.setVisibility(View.GONE);
            this.previewImage.setVisibility(View.GONE);
            this.layoutVideo.setVisibility(View.GONE);
        }
        this.btnClose.setOnClickListener(new AnimatedVideoPreviewClickListener(this, 2));
        this.errorView.setOnClickListener(new AnimatedVideoPreviewClickListener(this, 3));
    }

    public final void startJsonDownload(String str) {
        // Hides the error view first, so an earlier failure does not block onClick after a retry.
        this.errorView.setVisibility(View.GONE);
        this.errorProgressBar.setVisibility(View.GONE);
        try {
            if (AppUtils.isContextAlive(this)) {
                // The dialog is built only once and then reused; if it already exists but is
                // hidden, only its message is reset before it is shown again.
                if (this.progressDialog == null) {
                    this.progressDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
                    this.progressDialog.setMessage(getString(R.string.please_wait));
                    // Style 0 is the spinner style, and the dialog cannot be cancelled, so the
                    // user waits until finishWithResult dismisses it.
                    this.progressDialog.setProgressStyle(0);
                    this.progressDialog.setIndeterminate(true);
                    this.progressDialog.setCancelable(false);
                    this.progressDialog.show();
                } else if (!this.progressDialog.isShowing()) {
                    this.progressDialog.setMessage(getString(R.string.please_wait));
                    this.progressDialog.show();
                }
            }
        } catch (Throwable th) {
            AppUtils.logException(th);
            th.printStackTrace();
        }
        if (this.storageHelper == null) {
            this.storageHelper = new StorageHelper(getApplicationContext());
        }
        String folderPath = FileUtils2.getExternalPath(this, ATMApplication.collectionAnimatedVideoFolder);
        String fileName = AppUtils.getFileNameFromUrl(str);
        // The timestamp is in seconds and is used only when the URL yields no file name; for
        // example, a value of 1234 gives 1234.json.
        Long timestamp = Long.valueOf(System.currentTimeMillis() / 1000);
        if (fileName.isEmpty()) {
            fileName = timestamp + ".json";
        }
        this.storageHelper.createFolder(folderPath);
        // An existing file is reused without a network request and goes straight to
        // finishWithResult as a file URL.
        if (!this.storageHelper.isFileExist(folderPath + File.separator + fileName)) {
            // The request's four hook fields are filled before enqueue, and completion is handed
            // to PreviewTask with mode 0 for this JSON download.
            DownloadRequest downloadTask = DownloadRequestBuilder.download(str, folderPath, fileName).build();
            downloadTask.decoder = new RetryPolicy(2);
            downloadTask.encoder = new RetryPolicy(1);
            downloadTask.resultHolder = new RetryPolicy(0);
            downloadTask.fetcher = new RetryPolicy(3);
            downloadTask.enqueue(new PreviewTask(this, folderPath, fileName, 0));
            return;
        }
        finishWithResult(FileUtils2.toFileUrl(folderPath + File.separator + fileName));
    }

    public final void startVideoDownload(String str) {
        // If storageHelper is null, nothing happens, so the spinner set in onCreate stays visible.
        if (this.storageHelper != null) {
            String folderPath = FileUtils2.getExternalPath(this, ATMApplication.collectionAnimatedVideoFolder);
            String fileName = AppUtils.getFileNameFromUrl(str);
            Long timestamp = Long.valueOf(System.currentTimeMillis() / 1000);
            // This follows the same naming rule as the JSON download, except the fallback name
            // ends in .mp4.
            if (fileName.isEmpty()) {
                fileName = timestamp + ".mp4";
            }
            this.storageHelper.createFolder(folderPath);
            if (!this.storageHelper.isFileExist(folderPath + File.separator + fileName)) {
                DownloadRequest downloadTask = DownloadRequestBuilder.download(str, folderPath, fileName).build();
                downloadTask.decoder = new RetryPolicy(5);
                downloadTask.encoder = new RetryPolicy(4);
                // Unlike the JSON request, one hook gets a ContextRetryPolicy bound to this
                // activity, and PreviewTask is given mode 1 for video.
                downloadTask.resultHolder = new ContextRetryPolicy(this, 4);
                downloadTask.fetcher = new RetryPolicy(3);
                downloadTask.enqueue(new PreviewTask(this, folderPath, fileName, 1));
                return;
            }
            // The local file URL replaces the remote path, so setupPlayer and any later result use
            // the stored copy.
            this.imagePath = FileUtils2.toFileUrl(folderPath + "/" + fileName);
            if (!(this.layoutVideo == null || this.previewImage == null)) {
                this.layoutVideo.setVisibility(View.VISIBLE);
                this.previewImage.setVisibility(View.GONE);
                this.errorView.setVisibility(View.GONE);
                this.errorProgressBar.setVisibility(View.GONE);
            }
            setupPlayer(this.imagePath);
        }
    }

    public final void finishWithResult(String str) {
        // Nothing happens for a null or empty path, or when the file does not exist; in that case
        // the progress dialog stays as it is.
        if (str != null && !str.isEmpty()) {
            if (this.storageHelper == null) {
                this.storageHelper = new StorageHelper(getApplicationContext());
            }
            if (this.storageHelper.isFileExist(FileUtils2.getFile(str).getAbsolutePath())) {
                // The dialog is dismissed once the file is found, even if the content later turns
                // out empty or the orientation is not 1.
                String jsonContent = FileUtils.readFileContent(str);
                if (AppUtils.isContextAlive(this) && this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                // The result is returned only for non-empty JSON, orientation 1 and a live
                // activity; otherwise the screen stays open.
                if (jsonContent != null && !jsonContent.isEmpty() && this.orientation == 1 && AppUtils.isContextAlive(this)) {
                    if (this.player != null && this.player.isPlaying()) {
                        // Playback is stopped before finishing, so the looping video does not keep
                        // running while the activity closes.
                        this.player.pause();
                        this.player.stop();
                    }
                    if (AppUtils.isContextAlive(this) && this.progressDialog != null && this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                    }
                    Intent intent = new Intent(this, AnimatedVideoBackgroundActivityPortrait.class);
                    intent.putExtra("img_path", this.imagePath);
                    intent.putExtra("json_content", jsonContent);
                    intent.putExtra("orientation", this.orientation);
                    // A result code of -1 is RESULT_OK; the intent names the portrait background
                    // activity, but setResult only passes the extras back to the caller.
                    setResult(-1, intent);
                    finish();
                }
            }
        }
    }

    public final void retryJsonDownload() {
        // Requires a non-empty imagePath and isFromSticker equal to 0; otherwise the call is
        // silently ignored.
        if (this.imagePath != null && !this.imagePath.isEmpty() && this.isFromSticker == 0) {
            // Both orientation branches run the same check and start the same download, and only
            // URLs starting with http are fetched.
            if (this.orientation == 1) {
                if (this.jsonFileUrl != null && !this.jsonFileUrl.isEmpty() && this.jsonFileUrl.startsWith("http")) {
                    startJsonDownload(this.jsonFileUrl);
                }
            } else if (this.jsonFileUrl != null && !this.jsonFileUrl.isEmpty() && this.jsonFileUrl.startsWith("http")) {
                startJsonDownload(this.jsonFileUrl);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored while the spinner or the error view is showing, that is, until the
        // preview has loaded.
        if (this.progressBar.getVisibility() != View.VISIBLE && this.errorView.getVisibility() != View.VISIBLE) {
            String id = this.videoId;
            if (this.isFree || isVideoUnlocked(id) || PrefsManager.getInstance().isPurchased()) {
                retryJsonDownload();
                return;
            }
            try {
                // A second tap while the dialog is open does nothing; once the dialog is closed, a
                // new one is built and replaces the field.
                if (this.purchaseDialog == null || !this.purchaseDialog.isShowing()) {
                    if (AppUtils.isContextAlive(this)) {
                        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_sticker_purchase, null);
                        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.btnWatchVideo);
                        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.btnPurchase);
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.btnClose);
                        TextView textView = (TextView) inflate.findViewById(R.id.txtTitle);
                        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.bannerProgressBar);
                        // Stored in a field so the reward-ad callbacks can show and hide this
                        // dialog's spinner.
                        this.rewardProgressBar = (ProgressBar) inflate.findViewById(R.id.progressRewardRetry);
                        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.imgWallpaper);
                        TextView textView2 = (TextView) inflate.findViewById(R.id.textViewTitle);
                        TextView textView3 = (TextView) inflate.findViewById(R.id.txtTerms);
                        textView.setText(getString(R.string.terms_n_title_background));
                        textView2.setText(getString(R.string.unlimited_animated_backgrounds));
                        String string = getString(R.string.terms_n_cond_animation);
                        SpannableString spannableString = new SpannableString(string);
                        if (spannableString.length() > 0) {
                            try {
                                // If "*Note:" is absent, indexOf returns -1 and setSpan throws, so
                                // the catch shows the plain text; the second span covers the 11
                                // characters of "1 animation".
                                spannableString.setSpan(new ForegroundColorSpan(-65536), string.indexOf("*Note:"), 6, 0);
                                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), string.indexOf("1 animation"), string.indexOf("1 animation") + 11, 0);
                                textView3.setText(spannableString);
                            } catch (Exception e) {
                                textView3.setText(string);
                                e.printStackTrace();
                            }
                        } else {
                            textView3.setText(string);
                        }
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                        dialogBuilder.setView(inflate);
                        this.purchaseDialog = dialogBuilder.create();
                        this.purchaseDialog.show();
                        if (this.purchaseDialog.getWindow() != null) {
                            // The transparent background lets the rounded layout of the dialog
                            // show without the default frame.
                            this.purchaseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        }
                        this.purchaseDialog.setCanceledOnTouchOutside(false);
                        imageView.setOnClickListener(new AnimatedVideoPreviewClickListener(this, 0));
                        linearLayout.setOnClickListener(new AnimatedVideoPreviewClickListener(this, 1));
                        // The three buttons use separate dispatch objects; watching the video goes
                        // through OnClickDispatcher, which receives this activity and the close
                        // button.
                        relativeLayout.setOnClickListener(new OnClickDispatcher(1, this, imageView));
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public final void setupPlayer(String str) {
        if (this.layoutVideo != null) {
            // Shows the video container and the spinner; the spinner is left for a playback
            // listener or onPlayerError to hide.
            this.layoutVideo.setVisibility(View.VISIBLE);
        }
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
        if (this.player != null) {
            this.player.setMediaItem(MediaItem.fromUri(Uri.parse(str)));
            this.player.prepare();
            // Adds a PlayerEventListener next to the activity listener registered in onCreate, and
            // each call adds one more.
            this.player.addListener((Player.Listener) new PlayerEventListener(this));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.player != null) {
            this.player.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Rechecks the unlock state because a purchase or reward may have happened while the
            // screen was paused; the label is only hidden here, never shown again.
            if (this.isFree || isVideoUnlocked(this.videoId) || PrefsManager.getInstance().isPurchased()) {
                if (this.proLabel != null) {
                    this.proLabel.setVisibility(View.GONE);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        try {
            if (this.player != null) {
                // Each resume restarts the preview from the beginning; before any media item is
                // set, play has nothing to play.
                this.player.seekTo(0L);
                this.player.play();
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // The player is released and set to null, so later calls such as onPause and
        // finishWithResult skip it through their null checks.
        if (this.player != null) {
            if (this.player.isPlaying()) {
                this.player.stop();
            }
            this.player.release();
            this.player = null;
        }
        if (this.playerView != null) {
            this.playerView.setPlayer(null);
            this.playerView = null;
        }
        super.onDestroy();
        // Removes the ad manager's callbacks after teardown, so no later ad event reaches this
        // destroyed activity.
        AdMobManager.getInstance().removeCallbacks();
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        // A playback error switches to the error view and hides the spinner, which also blocks
        // onClick until the error view is dismissed.
        this.progressBar.setVisibility(View.GONE);
        this.errorView.setVisibility(View.VISIBLE);
        this.errorProgressBar.setVisibility(View.GONE);
    }
}
