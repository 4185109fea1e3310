package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.arthenica.mobileffmpeg.Config;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.karumi.dexter.Dexter;
import com.ui.ATMApplication;
import com.ui.imageeditor.animatedvideo.new_ui.AnimatedVideoBackgroundActivityPortrait;
import com.ui.videocrop.vrgsoft.videcrop.VideoCropActivity;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Scanner;
import java.util.regex.Pattern;

/**
 * Editor screen that hosts the canvas, the layers, playback and export. Helper listeners are built
 * with this fragment and read its public fields.
 */
public class EditorFragment extends BaseFragment implements View.OnClickListener, ExportListener, BackgroundListener, Player.Listener, RewardAdCallback, ResultListener {
    public Activity activity;
    public LinearLayout adContainer;
    public ImageView deleteImage;
    public ProgressBar progressBar;
    public TextView percentText;
    public TextView statusText;
    public TextView hintText;
    public BottomSheetBehavior bottomSheetBehavior;
    public EditorHelper editorHelper;
    public LottieAnimationView lottieView;
    public CanvasView canvasView;
    public FrameLayout backgroundColorView;
    public LottieAnimationView backgroundAnimationView;
    public ExoPlayer player;
    public ImagePicker backgroundSource;
    public LayerListAdapter layerAdapter;
    public ImagePicker colorsSource;
    public String selectedFilePath;
    public MediaChooser mediaChooser;
    public AlertDialog progressDialog;
    public ClipboardManager clipboardManager;
    public ClipData clipData;
    public ExoPlayer exoPlayer;
    public LayerManager layerManager;
    public ImageView playButton2;
    public ImageView rotateButton;
    public LinearLayout toolsPanel;
    public ImageView adImageView;
    public ImageView previewImage;
    public int selectedIndex = -1;
    public final int logoStickerType;
    public boolean toolsPanelOpen;
    public int exportStatus;
    public final int orientation;
    public boolean isExporting;
    public int exportProgress;
    public PointSetting gestureTask;
    public int frameRate;
    public float canvasWidth;
    public float canvasHeight;
    public String projectId;
    public Float aspectRatioWidth;
    public Float aspectRatioHeight;
    public long videoDurationInMillis;
    public ArrayList layers;
    public boolean isVideoBackground;
    public StickerJson scaleLayer;
    public ImageJson imageLayer;
    public LogoJson logoLayer;
    public TextJson selectedLayer;
    public AudioJson audioData;
    public float stickerYOffset;
    public float stickerXOffset;
    public float stickerScaleValue;
    public float logoYOffset;
    public float logoXOffset;
    public float logoScaleValue;
    public float logoRotation;
    public float stickerRotation;
    public float imageXOffset;
    public float imageYOffset;
    public int opacityValue;
    public int imageOpacity;
    public int logoOpacity;
    public float maxPosX;
    public float maxPosY;
    public String fontPath;
    public boolean mediaOrItemSelected;
    public String lastBackgroundPath;
    public boolean isSaved;
    public float previewZoom;
    public String backgroundPath;
    public boolean needExportPermission;
    public Bitmap previewBitmap;
    public Bitmap overlayBitmap;
    public String exportPath;
    public HashMap extraArgs;
    public Bitmap pendingExportBitmap;
    public int pickerStyle;
    public final EditorCallback pickerCallback;
    public final PickerResultCallback layerBinder;
    public final ChooserResultCallback fontHelper;

    public final void showExportProgressDialog() {
        // Does nothing when the activity is gone or the fragment is detached. Any failure while
        // inflating is only logged.
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            try {
                View dialogView = activity.getLayoutInflater()
                        .inflate(com.calnodor.animation.video.maker.R.layout.dialog_exporting, null);
                ProgressBar progressBar = (ProgressBar) dialogView.findViewById(com.calnodor.animation.video.maker.R.id.progressBar);
                TextView percentText = (TextView) dialogView.findViewById(com.calnodor.animation.video.maker.R.id.txtProgress);
                TextView statusText = (TextView) dialogView.findViewById(com.calnodor.animation.video.maker.R.id.txtTitle);
                TextView hintText = (TextView) dialogView.findViewById(com.calnodor.animation.video.maker.R.id.txtForVideoExport);

                // The views are kept in fields so export progress callbacks can update them after
                // this method returns. They are only replaced when the dialog was actually
                // inflated.
                this.progressBar = progressBar;
                this.percentText = percentText;
                this.statusText = statusText;
                this.hintText = hintText;

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                // The dialog cannot be dismissed by back or an outside tap. It stays until the
                // export code closes it.
                dialogBuilder.setCancelable(false);
                dialogBuilder.setView(dialogView);
                progressDialog = dialogBuilder.show();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onStickerScaleChanged(float scale) {
        if (scale > 0.1F && scale < 4.5F) {
            setStickerScale(scale, true);
        }
    }

    public final void toggleToolsPanel(boolean open) {
        // The adapter is refreshed first, and the open flag is set before the 500 ms animation
        // starts. A back press during the slide therefore already sees the new state.
        try {
            LayerListAdapter adapter = this.layerAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            this.toolsPanelOpen = open;
            if (open) {
                // The listener's second argument is 0 for opening and 1 for closing.
                YoYo.with(Techniques.SlideInUp).duration(500L).repeat(0).withListener(new PanelAnimatorListener(this, 0)).playOn(toolsPanel);
            } else {
                YoYo.with(Techniques.SlideOutDown).duration(500L).repeat(0).withListener(new PanelAnimatorListener(this, 1)).playOn(toolsPanel);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void showOptionsSheet() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            ArrayList arrayList = new ArrayList<>();
            // The item order sets the positions the dialog listener receives: GIF first, Video
            // second.
            arrayList.add("Export as GIF");
            arrayList.add("Export as Video");
            OptionsDialog optionsDialog = OptionsDialog.newInstance(
                    arrayList,
                    "Select Exporting Options:");
            optionsDialog.listener = new ExportDialogListener(this, 0);
            Dialog dialog = optionsDialog.createDialog(activity);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public final void onFontSelected(int index, String fontName) {
        // A null or empty font name is ignored. Otherwise the font is applied to the currently
        // selected text layer.
        if (fontName != null && !fontName.isEmpty()) {
            applyFont(fontName, index, selectedLayer, true);
        }
    }

    @Override
    public final void onShowMessage() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            AppUtils.showToast(activity, MessageStore.getInstance().message);
        }
    }

    public final void handleBackPress(Activity act) {
        if (toolsPanelOpen) {
            // State 5 is BottomSheetBehavior.STATE_HIDDEN. With the tools panel open, back hides
            // the sheet, closes the panel and is consumed there. It never reaches the back stack
            // or the confirm dialog.
            if (bottomSheetBehavior.getState() != 5) {
                bottomSheetBehavior.setState(5);
            }
            toggleToolsPanel(!toolsPanelOpen);
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        try {
            // A back-stack entry is popped before the editor offers to quit. The stop-editing
            // confirmation only appears when nothing was popped, or when popping threw.
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.M();
                onBackStackPopped();
                return;
            }
            getChildFragmentManager().getBackStackEntryCount();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            if (AppUtils.isContextAlive(act) && isAdded()) {
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance(getString(com.calnodor.animation.video.maker.R.string.dialog_confirm),
                        getString(com.calnodor.animation.video.maker.R.string.stop_editing_dialog),
                        getString(com.calnodor.animation.video.maker.R.string.yes),
                        getString(com.calnodor.animation.video.maker.R.string.no));
                confirmDialog.listener = new EditorActionListener(this, 24, act, false);
                Dialog dialog = confirmDialog.createDialog(act);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void loadPreviewImage(String imagePath) {
        try {
            // Any missing input, or a dead activity, skips loading without notice. Load failures
            // are only logged.
            if (imagePath != null && !imagePath.isEmpty() && previewImage != null && AppUtils.isContextAlive(activity)) {
                AppUtils.loadImage(activity, imagePath, previewImage);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onOpenBackgroundScreen() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            Intent intent = new Intent(activity, AnimatedVideoBackgroundActivityPortrait.class);
            Bundle bundle = new Bundle();
            bundle.putInt("orientation", orientation);
            bundle.putInt("logo_sticker_type", logoStickerType);
            bundle.putBoolean("selected_from_animated_video_screen", true);
            intent.putExtra("bundle", bundle);
            // The request goes through the hosting activity, so result 1102 arrives in the
            // activity's onActivityResult, not this fragment's.
            activity.startActivityForResult(intent, 1102);
        }
    }

    @Override
    public final void onLogoOpacityChanged(int opacity) {
        logoOpacity = opacity;
        LogoJson logo = logoLayer;
        if (logo != null && logo.getOpacity() != null) {
            int value = logoOpacity;
            if (value > 10) {
                setLogoOpacity(value, true);
            }
        }
    }

    public final void loadAd() {
        if (AppUtils.isContextAlive(context) && isAdded()) {
            AdManager.getInstance().loadAd(context);
        }
    }

    public final void updateProViews(boolean hide) {
        // Premium users always get both ad views hidden, whatever hide says. For others, hide
        // picks GONE (8) or VISIBLE (0).
        if (!PurchaseManager.getInstance().isPremium()) {
            String appTag = Constants.appTag;
            if (hide) {
                ImageView adImage = this.adImageView;
                if (adImage != null) {
                    adImage.setVisibility(8);
                }
                View view = adContainer;
                if (view != null) {
                    view.setVisibility(8);
                }
            } else {
                ImageView adImage = this.adImageView;
                if (adImage != null) {
                    adImage.setVisibility(0);
                }
                View view = adContainer;
                if (view != null) {
                    view.setVisibility(0);
                }
            }
        } else {
            ImageView adImage = this.adImageView;
            if (adImage != null) {
                adImage.setVisibility(8);
            }
            View view = adContainer;
            if (view != null) {
                view.setVisibility(8);
            }
        }
    }

    @Override
    public final void onLogoMoveDown() {
        if (logoYOffset < maxPosY) {
            logoYOffset = logoYOffset + 5;
            if (logoLayer != null) {
                logoLayer.setY(scaleYPosition(logoYOffset, aspectRatioHeight));
                applyStickerPositionVertical(logoXOffset, logoYOffset, true);
            }
        }
    }

    @Override
    public final void onLogoScaleChanged(float scale) {
        if (scale > 0.1F && scale < 4.5F) {
            setLogoScale(scale, true);
        }
    }

    public final void openScreenWithBundle(BaseActivity act, String screenType) {
        // The caller's screen type goes into the purchase sheet under "come_from".
        Bundle bundle = StringUtils.createBundle("come_from", screenType);
        ActionHandler.getInstance().showPurchaseSheet(act, bundle, new MultiCallbacks(29));
    }

    /**
     * videoPath must not be null, because isEmpty() is called on it once the context check passes.
     * Only an "mp4" extension (any case) is accepted. Every other extension gets a toast and never
     * starts the progress indicator.
     */
    public final void processSelectedVideo(int ratioWidth, int ratioHeight, String videoPath) {
        if (AppUtils.isContextAlive(activity) && isAdded() && !videoPath.isEmpty()) {
            String extension = FileUtils2.getExtension(videoPath);
            boolean isMp4 = !videoPath.isEmpty() && extension.equalsIgnoreCase("mp4");
            if (!isMp4) {
                AppUtils.showToast(activity, "Please select mp4 video.");
                return;
            }
            if (!videoPath.isEmpty()) {
                startProgress();
                // Result 0 means ffprobe succeeded. A nonzero result skips parsing and uses
                // FileUtils2.getVideoDuration instead. Either way the same duration rules apply
                // afterwards.
                int result = Config.nativeFFprobeExecute(new String[]{"-i", FileUtils2.resolvePath(videoPath), "-hide_banner"});
                if (result == 0) {
                    String ffmpegOutput = Config.b();
                    if (ffmpegOutput != null && !ffmpegOutput.isEmpty()) {
                        // The lookbehind keeps only the digits, colons and dots after "Duration:
                        // ". If ffprobe prints "Duration: N/A", the match is empty and the
                        // duration falls back to 0.
                        Pattern durationPattern = Pattern.compile("(?<=Duration: )[\\d:.]*");
                        Scanner scanner = new Scanner(ffmpegOutput);
                        int durationMillis;
                        try {
                            // A horizon of 0 makes the Scanner search the whole output, not just a
                            // window at its start.
                            String durationString = scanner.findWithinHorizon(durationPattern, 0);
                            if (durationString != null && !durationString.isEmpty()) {
                                // "hh:mm:ss.xx" to milliseconds
                                String[] timeComponents = durationString.split(":");
                                // Worked example: "01:02:03.50" gives 3600 + 120 + 3.5 = 3723.5 s,
                                // which is 3723500 ms. A string with fewer than three
                                // colon-separated parts throws inside the try, so the duration
                                // becomes 0.
                                int hoursInSeconds = Integer.parseInt(timeComponents[0]) * 3600;
                                durationMillis = (int) ((Integer.parseInt(timeComponents[1]) * 60 + hoursInSeconds
                                        + Float.parseFloat(timeComponents[2])) * 1000.0F);
                            } else {
                                durationMillis = 0;
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            durationMillis = 0;
                        }
                        videoDurationInMillis = durationMillis;
                        if (videoDurationInMillis != 0L) {
                            stopProgress();
                            long duration = videoDurationInMillis;
                            // Durations are in milliseconds and the limit is inclusive. Anything
                            // longer goes to the trimmer under request code 777 with
                            // Constants.maxTrimVideoDuration as the cap.
                            if (duration <= Constants.maxVideoDuration) {
                                if (duration != 0L) {
                                    String path = FileUtils2.resolvePath(videoPath);
                                    // Files already under the app directory become the background
                                    // directly. Any other file is sent to cropping first under
                                    // request code 200. Note that setVideoBackground takes height
                                    // before width.
                                    if (path.contains(ATMApplication.appDirectory)) {
                                        setVideoBackground(ratioHeight, ratioWidth, videoPath);
                                    } else if (AppUtils.isContextAlive(activity) && isAdded()) {
                                        Intent intent = VideoCropActivity.createIntent(
                                                activity,
                                                path,
                                                lastBackgroundPath,
                                                canvasHeight, canvasWidth);
                                        activity.startActivityForResult(intent, 200);
                                    }
                                }
                            } else if (AppUtils.isContextAlive(activity) && isAdded()) {
                                Intent intent = new Intent(activity, VideoTrimmerActivity.class);
                                intent.putExtra("selected_video", videoPath);
                                intent.putExtra("image_ratio_height", ratioHeight);
                                intent.putExtra("image_ratio_width", ratioWidth);
                                intent.putExtra("selected_from_animation_editor_screen", true);
                                intent.putExtra("selected_trim_video", FileUtils2.getOutputPath(activity, ATMApplication.trimDirectory));
                                intent.putExtra("max_trim_video_duration", Constants.maxTrimVideoDuration);
                                activity.startActivityForResult(intent, 777);
                            }
                        } else {
                            stopProgress();
                            if (videoDurationInMillis == 0L) {
                                // The error codes tell the three routes apart in the crash report:
                                // 11101 when ffprobe output was parsed, 11102 when ffprobe
                                // succeeded but printed nothing, 11104 when ffprobe itself failed.
                                // Keep them distinct if routes are added.
                                String errorMessage = AppUtils.buildErrorReport("NEWEditorFragment", "getVideoDuration()",
                                        "calculateDuration function returns 0 duration",
                                        CommonHelper.buildMessage(result, "rc:= ", "\nCommand:= ")
                                                .append(Arrays.toString(new String[]{"-i", FileUtils2.resolvePath(videoPath), "-hide_banner"})).toString(),
                                        11101, "Animated Text Maker",
                                        "MediaMetadataRetriever & M4M  & Exoplayer getDuration() both are failed to getVideoDuration!! ||  videoDurationInMillis = "
                                                + videoDurationInMillis);
                                if (FirebaseCrashlytics.getInstance() != null) {
                                    StringUtils.recordError(errorMessage, FirebaseCrashlytics.getInstance());
                                }
                            }
                        }
                    } else if (AppUtils.isContextAlive(activity) && isAdded()) {
                        // Fallback when ffprobe printed nothing: the duration is read from the
                        // file itself. The accept, crop and trim rules below are the same as for
                        // parsed output.
                        Uri uri = Uri.fromFile(FileUtils2.getFile(videoPath));
                        videoDurationInMillis = FileUtils2.getVideoDuration(activity, uri);
                        if (videoDurationInMillis != 0L) {
                            stopProgress();
                            long duration = videoDurationInMillis;
                            if (duration <= Constants.maxVideoDuration) {
                                if (duration != 0L) {
                                    String path = FileUtils2.resolvePath(videoPath);
                                    if (path.contains(ATMApplication.appDirectory)) {
                                        setVideoBackground(ratioHeight, ratioWidth, videoPath);
                                    } else {
                                        Intent intent = VideoCropActivity.createIntent(
                                                activity,
                                                path,
                                                lastBackgroundPath,
                                                canvasHeight, canvasWidth);
                                        activity.startActivityForResult(intent, 200);
                                    }
                                }
                            } else {
                                Intent intent = new Intent(activity, VideoTrimmerActivity.class);
                                intent.putExtra("selected_video", videoPath);
                                intent.putExtra("image_ratio_height", ratioHeight);
                                intent.putExtra("image_ratio_width", ratioWidth);
                                intent.putExtra("selected_from_animation_editor_screen", true);
                                intent.putExtra("selected_trim_video", FileUtils2.getOutputPath(activity, ATMApplication.trimDirectory));
                                intent.putExtra("max_trim_video_duration", Constants.maxTrimVideoDuration);
                                activity.startActivityForResult(intent, 777);
                            }
                        } else {
                            stopProgress();
                            if (videoDurationInMillis == 0L) {
                                String errorMessage = AppUtils.buildErrorReport("NEWEditorFragment", "getVideoDuration()",
                                        "calculateDuration function returns 0 duration",
                                        CommonHelper.buildMessage(result, "rc:= ", "\nCommand:= ")
                                                .append(Arrays.toString(new String[]{"-i", FileUtils2.resolvePath(videoPath), "-hide_banner"})).toString(),
                                        11102, "Animated Text Maker",
                                        "MediaMetadataRetriever & M4M  & Exoplayer getDuration() both are failed to getVideoDuration!! ||  videoDurationInMillis = "
                                                + videoDurationInMillis);
                                if (FirebaseCrashlytics.getInstance() != null) {
                                    StringUtils.recordError(errorMessage, FirebaseCrashlytics.getInstance());
                                }
                            }
                        }
                    }
                } else if (AppUtils.isContextAlive(activity) && isAdded()) {
                    Uri uri = Uri.fromFile(FileUtils2.getFile(videoPath));
                    videoDurationInMillis = FileUtils2.getVideoDuration(activity, uri);
                    if (videoDurationInMillis != 0L) {
                        stopProgress();
                        long duration = videoDurationInMillis;
                        if (duration <= Constants.maxVideoDuration) {
                            if (duration != 0L) {
                                String path = FileUtils2.resolvePath(videoPath);
                                if (path.contains(ATMApplication.appDirectory)) {
                                    setVideoBackground(ratioHeight, ratioWidth, videoPath);
                                } else {
                                    Intent intent = VideoCropActivity.createIntent(
                                            activity,
                                            path,
                                            lastBackgroundPath,
                                            canvasHeight, canvasWidth);
                                    activity.startActivityForResult(intent, 200);
                                }
                            }
                        } else {
                            Intent intent = new Intent(activity, VideoTrimmerActivity.class);
                            intent.putExtra("selected_video", videoPath);
                            intent.putExtra("image_ratio_height", ratioHeight);
                            intent.putExtra("image_ratio_width", ratioWidth);
                            intent.putExtra("selected_from_animation_editor_screen", true);
                            intent.putExtra("selected_trim_video", FileUtils2.getOutputPath(activity, ATMApplication.trimDirectory));
                            intent.putExtra("max_trim_video_duration", Constants.maxTrimVideoDuration);
                            activity.startActivityForResult(intent, 777);
                        }
                    } else {
                        stopProgress();
                        if (videoDurationInMillis == 0L) {
                            String errorMessage = AppUtils.buildErrorReport("NEWEditorFragment", "getVideoDuration()",
                                    "calculateDuration function returns 0 duration",
                                    CommonHelper.buildMessage(result, "rc:= ", "\nCommand:= ")
                                            .append(Arrays.toString(new String[]{"-i", FileUtils2.resolvePath(videoPath), "-hide_banner"})).toString(),
                                    11104, "Animated Text Maker",
                                    "MediaMetadataRetriever & M4M  & Exoplayer getDuration() both are failed to getVideoDuration!! ||  videoDurationInMillis = "
                                            + videoDurationInMillis);
                            if (FirebaseCrashlytics.getInstance() != null) {
                                StringUtils.recordError(errorMessage, FirebaseCrashlytics.getInstance());
                            }
                        }
                    }
                }
            } else {
                stopProgress();
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    AppUtils.showToast(activity, getString(com.calnodor.animation.video.maker.R.string.toast_cannot_retrieve_selected_video));
                }
            }
        }
    }

    @Override
    public final void onImageOpacityChanged(int opacity) {
        imageOpacity = opacity;
        ImageJson image = imageLayer;
        if (image != null && image.getOpacity() != null) {
            int value = imageOpacity;
            if (value < 100) {
                setImageOpacity(value, true);
            }
        }
    }

    public final void pausePlayback() {
        if (isVideoBackground) {
            Player videoPlayer = player;
            if (videoPlayer != null) {
                videoPlayer.pause();
            }
        }

        // The audio player is stopped through play-when-ready rather than released, so it can
        // resume later. The video player is only paused when the background is a video.
        Player audioPlayer = exoPlayer;
        if (audioPlayer != null) {
            audioPlayer.isLoading();
            exoPlayer.setPlayWhenReady(false);
        }
        if (backgroundAnimationView != null && backgroundAnimationView.getComposition() != null) {
            backgroundAnimationView.j();
        }
        if (lottieView != null) {
            lottieView.j();
        }
        if (playButton2 != null) {
            playButton2.setImageResource(com.calnodor.animation.video.maker.R.drawable.ic_pause_new_blue);
        }
    }

    /**
     * An empty command does nothing: no progress reset, no status change, no callback.
     */
    public final void executeExportCommand(String[] command, String outputPath, String exportType, FfmpegCompletionListener completionListener) {
        if (command.length != 0) {
            try {
                Config.c();
                exportProgress = 0;
                Config.a = new EditorCallback(this);
                // The exporting flag is raised before the async call, so progress callbacks see it
                // from their first update.
                isExporting = true;
                exportProgress = 0;
                System.currentTimeMillis();
                FfmpegExecutor.executeAsync(command, new ExportResultCallback(this, exportType, outputPath, completionListener, 14));
            } catch (Throwable e) {
                // If starting the export throws, status 3 is set and the progress dialog is hidden
                // before the error is shown.
                exportStatus = 3;
                hideExportProgress();
                showExportError();
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onLayerOpacityChanged(float value) {
        setLayerOpacity(opacityValue = (int) value, true);
    }

    @Override
    public final void requestStoragePermission() {
        if (!AppUtils.isContextAlive(context) || !isAdded()) {
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 33 no storage permission is requested and the task starts at once. Below 29
        // write access is also requested; 29 to 32 ask for read only.
        if (sdkInt >= 33) {
            startExportTask();
        } else {
            ArrayList arrayList = CommonHelper.listOf("android.permission.READ_EXTERNAL_STORAGE");
            if (sdkInt < 29) {
                arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            // onSameThread delivers the Dexter callbacks on the calling thread.
            Dexter.withContext(context).withPermissions(arrayList).withListener(new StoragePermissionListener(this)).withErrorListener(new MultiCallbacks(27)).onSameThread().check();
        }
    }

    public final void openBackgroundPicker() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            // The picker is kept in a field while it runs, and results go to pickerCallback. Only
            // one item can be chosen, with thumbnails generated.
            startProgress();
            ImagePicker picker = new ImagePicker(activity, 1);
            backgroundSource = picker;
            picker.callback = pickerCallback;
            picker.generateThumbnails = true;
            picker.allowMultiple = false;
            picker.pick();
        }
    }

    /**
     * Audio is only updated when the name is non-empty, the duration is nonzero and audioData
     * exists. restart still restarts playback when those inputs are rejected.
     */
    public final void setAudio(String audioName, long durationMillis, boolean repeat, boolean restart) {
        if (audioName != null && audioName.length() > 0 && durationMillis != 0L) {
            AudioJson audio = audioData;
            if (audio != null) {
                audio.setAudioName(audioName);
                audioData.setAudioDurationMilliSec(durationMillis);
                audioData.setAudioRepeat(repeat);
                if (restart) {
                    // On restart the audio label is cleared before the new track starts.
                    updateAudioLabel("");
                }
                startAudio(audioName);
                FragmentActivity fragmentActivity = getActivity();
                if (AppUtils.isContextAlive(fragmentActivity) && isAdded()) {
                    // An open audio options fragment, found by its class-name tag, is sent the
                    // updated audioData so its controls match.
                    AudioOptionsFragment audioFragment = (AudioOptionsFragment) fragmentActivity.getSupportFragmentManager()
                            .findFragmentByTag(AudioOptionsFragment.class.getName());
                    if (audioFragment != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("audiojson", audioData);
                        audioFragment.onDataChanged(0, bundle);
                    }
                }
            }
        }
        if (restart) {
            restartPlayback();
        }
    }

    @Override
    public final void onSliderValueChanged(float value) {}

    @Override
    public final void onStickerMoveUp() {
        if (stickerYOffset > 0) {
            stickerYOffset = stickerYOffset - 5;
            if (scaleLayer != null) {
                scaleLayer.setY(scaleYPosition(stickerYOffset, aspectRatioHeight));
                setStickerPosition(stickerXOffset, stickerYOffset, true);
            }
        }
    }

    public final void openColorsPicker() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            // Same as the background picker, but results go to layerBinder and the picker is kept
            // in colorsSource.
            startProgress();
            ImagePicker picker = new ImagePicker(activity, 1);
            colorsSource = picker;
            picker.callback = layerBinder;
            picker.generateThumbnails = true;
            picker.allowMultiple = false;
            picker.pick();
        }
    }

    @Override
    public final void onLogoMoveLeft() {
        if (logoXOffset > 0) {
            logoXOffset = logoXOffset - 5;
            if (logoLayer != null) {
                logoLayer.setX(scaleXPosition(logoXOffset, aspectRatioWidth));
                applyStickerPosition(logoXOffset, logoYOffset, true);
            }
        }
    }

    @Override
    public final void onStickerMoveDown() {
        if (stickerYOffset < maxPosY) {
            stickerYOffset = stickerYOffset + 5;
            if (scaleLayer != null) {
                scaleLayer.setY(scaleYPosition(stickerYOffset, aspectRatioHeight));
                setStickerPosition(stickerXOffset, stickerYOffset, true);
            }
        }
    }

    public final void startExportTask() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            startProgress();
            MediaChooser chooser = new MediaChooser(this);
            mediaChooser = chooser;
            chooser.callback = fontHelper;
            chooser.generateThumbnails = true;
            chooser.allowMultiple = false;
            // A PickerException thrown while opening the chooser goes to the same callback's
            // onError. Synchronous and later failures then take one path.
            try {
                chooser.pick();
            } catch (PickerException e) {
                e.printStackTrace();
                if (chooser.callback != null) {
                    chooser.callback.onError(e.getMessage());
                }
            }
        }
    }

    @Override
    public final void onStickerMoveRight() {
        if (logoXOffset < maxPosX) {
            logoXOffset = logoXOffset + 5;
            if (logoLayer != null) {
                logoLayer.setX(scaleXPosition(logoXOffset, aspectRatioWidth));
                applyStickerPosition(logoXOffset, logoYOffset, true);
            }
        }
    }
}
