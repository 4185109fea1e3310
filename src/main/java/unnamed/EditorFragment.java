package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.Gravity;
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
import com.airbnb.lottie.value.LottieValueCallback;
import com.arthenica.mobileffmpeg.Config;
import com.google.android.exoplayer2.ExoPlayer;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.ui.ATMApplication;
import com.ui.savevideo.RenderEngine;
import com.ui.savevideo.Renderer;
import com.ui.view.MyCardViewNew;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import com.karumi.dexter.Dexter;
import com.ui.imageeditor.background.BackgroundActivityPortrait;
import com.yalantis.ucrop.UCrop;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.opengl.EGL14;
import android.os.Handler;
import android.os.HandlerThread;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.ads.AdError;
import com.google.gson.GsonBuilder;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;
import com.ui.activity.ShareImgActivity;
import java.util.Collections;
import java.util.Objects;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.LottieProperty;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.imageeditor.animatedvideo.new_ui.AnimatedVideoBackgroundActivityPortrait;
import com.ui.videocrop.vrgsoft.videcrop.VideoCropActivity;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;
import java.util.Scanner;
import java.util.regex.Pattern;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;
import com.calnodor.animation.video.maker.R;
import com.ui.imageeditor.videobackground.new_ui.VideoBackgroundActivityPortrait;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.ui.imageeditor.sticker.StickerActivityPortrait;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import com.airbnb.lottie.RenderMode;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import java.util.UUID;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.exoplayer2.text.CueGroup;
import com.ui.activity.BaseFragmentTutorialVideoActivity;
import com.ui.user_guide.UserGuideActivity;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.Button;
import androidx.recyclerview.widget.LinearLayoutManager;
import java.io.ByteArrayInputStream;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import androidx.core.content.ContextCompat;

/**
 * Holds the editor's view references and editing state; the static helpers take the fragment as an
 * argument and read and write its fields directly.
 */
public class EditorFragment extends BaseFragment implements View.OnClickListener, ClickHandler, Player.Listener, ActivityResultHandler, ExportListener, BackgroundListener, RewardAdCallback, ResultListener, EditorOptionListener, PresentationListener, AnimationListener, ColorPickerListener {
    public final WatermarkDialogListener eventBus = new WatermarkDialogListener(this);
    public final LayerBinder layerBinder = new LayerBinder(this);
    public final FontHelper fontHelper = new FontHelper(this);
    public final int defaultScale = 1;
    public Activity activity;
    public FrameLayout backgroundColorView;
    public FrameLayout loadGifLayer;
    public ImageView backgroundImage;
    public LottieAnimationView backgroundAnimationView;
    public RecyclerView layerRecyclerView;
    public ImageView playButton;
    public View contentView;
    public LottieAnimationView lottieView;
    public int selectedIndex = -1;
    public LinearLayoutCompat panelContainer;
    public LinearLayoutCompat toolbarLayout;
    public MyCardViewNew cardView;
    public boolean areFragmentsLoaded = false;
    public boolean appearingFragmentsLoaded = false;
    public int lastFrame = 0;
    public int frameIndex = 0;
    public int layerIndex = 0;
    public int frameCount = 0;
    public int frameRate = 3;
    public final int orientation = EditorSettings.defaultOrientation;
    public boolean isFirstTime = false;
    public ExportResolutions mediaInfo = null;
    public boolean isLoading = false;
    public int retryCount = 0;
    public boolean pendingRestore = false;
    public boolean isExporting = true;
    public TemplateJson animationTask = new TemplateJson();
    public PointSetting gestureTask = new PointSetting();
    public int pageIndex = -1;
    public float canvasWidth = 0.0F;
    public float canvasHeight = 0.0F;
    public String projectId = "";
    public Runnable initTask = null;
    public String lottieJsonText = "";
    public CardMediaHelper helperRef;
    public Float aspectRatioWidth = 1.0f;
    public Float aspectRatioHeight = 1.0f;
    public FFmpegExecution ffmpegTask;
    public ExoPlayer exoPlayer;
    public long videoDurationMillis = 0;
    public int orientationType = 0;
    public long startTimeMillis = 0;
    public ArrayList assetList = new ArrayList<>();
    public ArrayList allLayerList = new ArrayList<>();
    public ArrayList gradientColorItems = new ArrayList<>();
    public ArrayList effectViews = new ArrayList<>();
    public ArrayList gifLayers = new ArrayList<>();
    public ArrayList backgroundVideoList = new ArrayList<>();
    public final HashMap fontTypefaceMap = new HashMap<>();
    public LinearLayout imageBackgroundLayout;
    public TimeUtils projectRepository;
    public boolean hasSavedState = false;
    public String backgroundPath = "";
    public ImageView image;
    public ImageView previewImage;
    public TextJson selectedLayer = null;
    public ShapeLayerJson colorSetting = null;
    public StickerJson scaleLayer = null;
    public BackgroundConfig backgroundConfig = null;
    public AudioJson audioData = null;
    public SpeedJson speedConfig = null;
    public List animationLayers = null;
    public int permissionType = 1;
    public float posY = 0.0F;
    public float posX = 0.0F;
    public float shapeYOffset = 0.0F;
    public float shapeXOffset = 0.0F;
    public float stickerYOffset = 0.0F;
    public float stickerXOffset = 0.0F;
    public float textScale = 1.0F;
    public float rotationInput = 0.0F;
    public float stickerScaleValue = (float) 1;
    public float rotationAngle = 0.0F;
    public float scaleInput = (float) 1;
    public float opacityInput = 0.0F;
    public int opacityValue = 0;
    public int pickerStyle = 0;
    public int pendingIndex = 0;
    public float maxXOffset = 0.0F;
    public float maxYOffset = 0.0F;
    public double audioDurationSec = 0;
    public String audioNameTag = "";
    public String audioName = "";
    public long audioDurationMilliSec = 0;
    public boolean isLayoutReady = false;
    public OverlayHandler overlayHandler = null;
    public String backgroundTag = "";
    public String pickerTitle;
    public LinearLayoutCompat bottomBar;
    public LinearLayoutCompat panelLayout;
    public LinearLayout bottomSheetView;
    public BottomSheetBehavior bottomSheetBehavior;
    public String defaultColorText = "";
    public boolean isSampleVisible = false;
    public boolean hasToolOpened = false;
    public boolean audioEnabled = true;
    public String audioTmpPath;
    public float rotationOffset = -0.3f;
    public String lastBackgroundPath = "";
    public boolean hasChanges = true;
    public Bitmap previewBitmap = null;
    public Bitmap cropBitmap = null;
    public String tempName = "12M";
    public HashMap extraArgs = new HashMap<>();
    public Bitmap loadedBitmap = null;
    public ImagePicker backgroundSource;
    public ImagePicker colorsSource;
    public AlertDialog exitDialog, colorDialog;
    public AlertDialog errorDialog;
    public ProgressBar progressBar;
    public TextView percentText;
    public TextView statusText;
    public TextView hintText;
    public ImageView closeButtonImage;
    public Gson gson;
    public String videoName;
    public String videoPath;
    public FileUtils cardData;
    public AnimationData animationData;
    public int animatedVideoLoadCount = 0;
    public ColorPickerStore colorPickerStore;
    public ImageLoader2 imageLoader;
    public AdManager2 adManager;
    public int dialogShownCount = 1;
    public ImageView adImageView;
    public ImageView flipHorizontalButton;
    public ImageView flipVerticalButton;
    public ImageView lockButton;
    public ImageView duplicateButton;
    public ImageView deleteButton;
    public ImageView layerUpButton;
    public ImageView layerDownButton;
    public ImageView visibilityButton;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public SeekBar seekBar;
    public ClipData clip;
    public ClipboardManager clipboardManager;
    public ExoPlayer player;
    public StyledPlayerView playerView;
    /**
     * Scales the target down by width / device only when device exceeds width and rounds an odd
     * result up: width 1, device 2, target 1002 gives 501, returned as 502. Otherwise the target
     * is returned as is, even if odd.
     */
    public static int fitEvenWidth(float width, float device, int orientation) {
        if (device > width) {
            int scaledWidth = (int) ((width / device) * orientation);
            if (scaledWidth % 2 != 0) {
                scaledWidth++;

            }
            return scaledWidth;
        }
        return orientation;
    }
    /**
     * Uses the system display density and truncates toward zero, so 3 dp at density 1.5 gives 4,
     * not 5.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
    /**
     * Mirror of fitEvenWidth with the condition reversed: it scales by device / width only when
     * width exceeds device, rounding an odd result up to even.
     */
    public static int fitEvenHeight(float width, float device, int orientation) {
        if (width > device) {
            int scaledHeight = (int) ((device / width) * orientation);
            if (scaledHeight % 2 != 0) {
                scaledHeight++;

            }
            return scaledHeight;
        }
        return orientation;
    }
    public static void exportVideo(EditorFragment fragment, ExportResolutions videoSize, String outputPath) {
        String[] stringArray;
        // Does nothing once the activity has gone or the fragment is detached.
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            fragment.isExporting = true;

            fragment.enableHardwareRendering();

            if (fragment.exitDialog != null) {
                fragment.exitDialog.dismiss();
            }
            fragment.showExportProgressDialog();

            // Without saved state the background path is cleared, so the export takes the direct
            // renderer.export branch below.
            if (!fragment.hasSavedState) {
                fragment.backgroundPath = "";
            }

            // Types 2 and 5 keep their current background image; every other type gets the
            // drawable swapped in and shown.
            if (fragment.backgroundImage != null && fragment.backgroundConfig != null && fragment.backgroundConfig.getBackgroundType().intValue() != 2 && fragment.backgroundConfig.getBackgroundType().intValue() != 5) {
                fragment.backgroundImage.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(fragment.getResources(), com.calnodor.animation.video.maker.R.drawable.tras, null));
                fragment.backgroundImage.setVisibility(View.VISIBLE);
            }

            ExportResolutions exportSettings = fragment.getExportSettings(0);
            float exportWidth = 0.0f;
            float exportHeight = 0.0f;
            if (exportSettings != null) {
                exportWidth = exportSettings.getWidth();
                exportHeight = exportSettings.getHeight();
            }
            Activity activity = fragment.activity;

            String backgroundPath = fragment.backgroundPath;
            SpeedJson speedData = fragment.speedConfig;
            long videoDuration = EditorSettings.videoDuration;
            long startTime = fragment.startTimeMillis;
            Renderer renderer = new Renderer(0);
            // Used when videoSize is null; the bitrate below is likewise kept only in that case.
            renderer.videoSize = new int[]{1080, 1920};
            renderer.bitrate = 50000000;
            renderer.speedFactor = 1;
            renderer.exportSettings = null;
            renderer.speedData = null;
            renderer.pendingFrames = new ArrayList<>();
            renderer.renderedFrames = new ArrayList<>();
            renderer.containerLayout = fragment.backgroundColorView;
            renderer.backgroundImage = fragment.backgroundImage;
            renderer.backgroundAnimation = fragment.backgroundAnimationView;
            renderer.overlayAnimation = fragment.lottieView;
            renderer.speedData = speedData;
            renderer.exportSettings = videoSize;
            if (renderer.backgroundAnimation != null) {
                // Mode 1 is Lottie's restart mode: the animation plays once and then repeats five
                // more times from the start.
                renderer.backgroundAnimation.setRepeatCount(5);
                renderer.backgroundAnimation.setRepeatMode(LottieDrawable.RESTART);
            }
            if (speedData != null) {
                // The speed is truncated to an int; anything under 1, such as 0.5, truncates to 0
                // and falls back to 1.
                renderer.speedFactor = (int) speedData.getSpeedFastValue();
                if (renderer.speedFactor == 0) {
                    renderer.speedFactor = 1;
                }
            }
            if (videoSize != null) {
                // With a non-null size, dimensions come from getExportSettings(0), not from
                // videoSize; if that returned null both stay 0. Width goes in the first slot.
                renderer.videoSize = new int[]{(int) exportWidth, (int) exportHeight};
                renderer.bitrate = videoSize.getBitrate();
            }
            renderer.callback = new ActionHandler2(fragment, 23, renderer, false);
            File outputFile = new File(outputPath);
            // These are static fields, so they apply to the next render wherever it starts, not
            // just this renderer.
            RenderEngine.bitrate = renderer.bitrate;
            int[] size = renderer.videoSize;
            RenderEngine.width = size[0];
            RenderEngine.height = size[1];
            if (backgroundPath != null && !backgroundPath.isEmpty()) {
                renderer.inputPath = FileUtils2.getFile(backgroundPath).getAbsolutePath();
                renderer.totalDuration = videoDuration;
                renderer.clipDuration = startTime;
                String frameFolder = FileUtils2.getDirectoryPath(activity, ATMApplication.tempFolder + File.separator + ATMApplication.tempImagesFolder);
                // The folder is emptied and recreated so that only frames from this export sit
                // among the numbered images.
                if (FileUtils.fileExists(frameFolder)) {
                    FileUtils.deleteRecursively(frameFolder);
                }
                FileUtils.makeDirectories(frameFolder);
                String imageOutputPath = frameFolder.concat(File.separator).concat("temp_img%001d.jpg");
                // Concat list that repeats the background clip until it covers the whole video
                try {
                    File videoInputList = new File(FileUtils2.getDirectoryPath(activity, ATMApplication.tempFolder), "video-input-list.txt");
                    if (videoInputList.exists()) {
                        FileUtils2.deleteFile(videoInputList.getAbsolutePath());
                    }
                    if (!videoInputList.exists()) {
                        videoInputList.createNewFile();
                    }
                    // The writer appends, so deleting the list first is what keeps lines from an
                    // earlier export out of it.
                    FileWriter fileWriter = new FileWriter(videoInputList, true);
                    BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                    if (renderer.clipDuration != 0L) {
                        // Writes the path until the copies reach totalDuration: 10000 against 3000
                        // writes lines for i = 0..3, four copies covering 12000.
                        for (int i = 0; renderer.totalDuration > renderer.clipDuration * i; i++) {
                            String line = "file '" + renderer.inputPath + "'";
                            try {
                                bufferedWriter.append(line);
                                bufferedWriter.newLine();
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                        bufferedWriter.close();
                    } else {
                        // A zero clip length would make the loop below run forever, so it becomes
                        // 1 and the list gets one line per unit of totalDuration (10000 gives
                        // 10000 lines).
                        renderer.clipDuration = 1L;
                        for (int i = 0; renderer.totalDuration > renderer.clipDuration * i; i++) {
                            String line = "file '" + FileUtils2.resolvePath(renderer.inputPath) + "'";
                            try {
                                bufferedWriter.append(line);
                                bufferedWriter.newLine();
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                        bufferedWriter.close();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                if (videoDuration > startTime) {
                    // Frames are extracted at 25 per second as JPEG with a fixed qscale of 5.
                    stringArray = ("-y -i " + FileUtils2.resolvePath(renderer.inputPath) + " -r 25 -qscale:v 5 " + imageOutputPath).split(" ");
                } else if (videoDuration < startTime) {
                    // A shorter video trims the extraction with -t in whole seconds; integer
                    // division turns 7500 ms into 7. Longer or equal durations extract the whole
                    // input.
                    long duration = videoDuration / 1000L;
                    stringArray = ("-y -i " + FileUtils2.resolvePath(renderer.inputPath) + " -ss 0 -t " + duration + " -r 25 -qscale:v 5 " + imageOutputPath).split(" ");
                } else {
                    stringArray = ("-y -i " + FileUtils2.resolvePath(renderer.inputPath) + " -r 25 -qscale:v 5 " + imageOutputPath).split(" ");
                }
                Arrays.toString(stringArray);
                Config.resetStatistics();
                Config.a = new LogCallback(4, renderer, renderer);
                FFmpegRunner.execute(stringArray, new AnimationData(renderer, renderer, outputFile, frameFolder, 20));
            } else {
                try {
                    // Renders straight from the views when there is no background path; a
                    // failure here goes to the renderer's error callback, as a failed frame pass
                    // does.
                    renderer.export(outputFile);
                } catch (Throwable error) {
                    renderer.callback.onExportError(error);
                }
            }
        }
    }
    /**
     * Does nothing unless all four progress views exist. Zero shows an indeterminate bar with the
     * hint; any other value shows a determinate bar and text such as "42%".
     */
    public static void updateProgress(EditorFragment fragment, int progress) {
        if (fragment.progressBar != null && fragment.percentText != null && fragment.statusText != null && fragment.hintText != null) {
            if (progress == 0) {
                fragment.statusText.setText("Processing... ");
                fragment.progressBar.setIndeterminate(true);
                fragment.hintText.setVisibility(View.VISIBLE);
            } else {
                fragment.statusText.setText("Exporting... ");
                fragment.progressBar.setIndeterminate(false);
                fragment.hintText.setVisibility(View.GONE);
            }
            fragment.progressBar.setProgress(progress);
            fragment.percentText.setText(progress + "%");
        }
    }
    /**
     * Only type 1 backgrounds with gradient data are drawn here; mediaInfo must be set and the
     * color list non-empty. Gradient types other than 0, 1 and 2 leave the view unchanged.
     */
    public static void applyBackgroundGradient(EditorFragment fragment) {
        if (fragment.backgroundConfig == null || fragment.backgroundConfig.getBackgroundType() == null || fragment.backgroundConfig.getBackgroundType().intValue() != 1 || fragment.backgroundConfig.getBackgroundGradient() == null) {
            return;
        }
        GradientColor gradient = fragment.backgroundConfig.getBackgroundGradient();
        if (fragment.mediaInfo != null && gradient != null && gradient.getColorList() != null && gradient.getColorList().length > 0 && gradient.getGradientType() != null) {
            if (gradient.getGradientType().intValue() == 0) {
                ViewBackgroundHolder builder = ViewBackgroundHolder.create();
                builder.setAngle(gradient.getAngle());
                builder.setColors(AppUtils.colorStringsToInts(gradient.getColorList()));
                builder.attachTo(fragment.backgroundColorView);
            } else if (gradient.getGradientType().intValue() == 1) {
                // A missing or non-positive radius becomes 100 and is written back into the
                // gradient data, so the change persists in backgroundConfig.
                if (gradient.getGradientRadius() <= 0.0f) {
                    gradient.setGradientRadius(100.0f);
                }
                if (gradient.getGradientRadius() != 0.0f && gradient.getGradientRadius() > 0.0f) {
                    float minDimension = fragment.canvasWidth > fragment.canvasHeight ? fragment.canvasHeight : fragment.canvasWidth;
                    float radius = gradient.getGradientRadius();
                    // The radius is a percentage of the shorter canvas side: 50 on a 1080 x 1920
                    // canvas gives 540.
                    float gradientRadius = (radius * minDimension) / 100.0f;
                    ViewBackgroundHolder builder = ViewBackgroundHolder.createRadial(gradientRadius);
                    builder.setColors(AppUtils.colorStringsToInts(gradient.getColorList()));
                    builder.attachTo(fragment.backgroundColorView);
                }
            } else if (gradient.getGradientType().intValue() == 2) {
                ViewBackgroundHolder builder = ViewBackgroundHolder.createLinear();
                builder.setAngle(gradient.getAngle());
                builder.setColors(AppUtils.colorStringsToInts(gradient.getColorList()));
                builder.attachTo(fragment.backgroundColorView);
            }
        }
    }
    public LinearLayoutCompat exportButton;
    public FrameLayout backgroundContainer;
    public LinearLayout adContainer;
    public TypedHolder debugLogger;
    public String backgroundImagePath;
    public ClipData newItem;
    public ImageView rotateButton;
    public ImageView flipButton;
    public ImageView cropButton;
    public ImageView addTextImage;
    public ImageView addStickerImage;
    public FileUtils fileUtils;
    public int gestureVersion;
    public boolean hasRewardEarned;
    public DraftData draftData;
    public float currentScale;
    public ArrayList colorList;
    public boolean isNewBackground;
    /**
     * Runs only while the activity is alive and the fragment is attached. A non-empty background
     * path sends the export through an ffmpeg frame pass; otherwise the task exports straight to
     * the destination file.
     */
    public static void exportVideo2(EditorFragment editorFragment, ExportResolutions exportResolutions, String outputPath) {
        if (AppUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded()) {
            editorFragment.isExporting = false;
            editorFragment.enableHardwareRendering();
            Dialog dialog = editorFragment.errorDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            editorFragment.showExportProgressDialog();
            // Without saved state the background path is cleared, which forces the direct exportTo
            // branch further down.
            if (!editorFragment.hasSavedState) {
                editorFragment.backgroundPath = "";
            }
            if (editorFragment.backgroundImage != null) {
                BackgroundConfig config = editorFragment.backgroundConfig;
                // Background types 2 and 5 keep their current image; any other configured type
                // gets the tras drawable and is made visible.
                if (config != null && config.getBackgroundType().intValue() != 2
                        && editorFragment.backgroundConfig.getBackgroundType().intValue() != 5) {
                    editorFragment.backgroundImage.setImageDrawable(editorFragment.getResources()
                            .getDrawable(com.calnodor.animation.video.maker.R.drawable.tras));
                    editorFragment.backgroundImage.setVisibility(View.VISIBLE);
                }
            }
            // Width and height come from getExportSettings(0), not from the exportResolutions
            // argument, and fall back to 0 when no settings are returned.
            ExportResolutions mediaSize = editorFragment.getExportSettings(0);
            float height;
            float width;
            if (mediaSize != null) {
                width = mediaSize.getWidth();
                height = mediaSize.getHeight();
            } else {
                width = 0.0F;
                height = 0.0F;
            }
            Activity activity = editorFragment.activity;
            FrameLayout relativeLayout = editorFragment.backgroundColorView;
            ImageView imageView2 = editorFragment.backgroundImage;
            LottieAnimationView defaultLoader = editorFragment.backgroundAnimationView;
            LottieAnimationView playerView = editorFragment.lottieView;
            String backgroundPath = editorFragment.backgroundPath;
            SpeedJson lottieLoader = editorFragment.speedConfig;
            long total = Constants.DEFAULT_DURATION;
            long framerate = editorFragment.startTimeMillis;
            ExportTask exportTask = new ExportTask();
            exportTask.imagePath = "";
            exportTask.totalDuration = 0L;
            exportTask.frameDuration = 0L;
            // Default output size, used unchanged when exportResolutions is null.
            exportTask.outputSize = new int[]{1080, 1920};
            exportTask.speed = 1;
            exportTask.exportResolutions = null;
            exportTask.speedData = null;
            exportTask.imageFiles = new ArrayList<>();
            exportTask.videoFiles = new ArrayList<>();
            exportTask.activity = activity;
            exportTask.layout = relativeLayout;
            exportTask.imageView = imageView2;
            exportTask.lottie = defaultLoader;
            exportTask.animationView = playerView;
            exportTask.speedData = lottieLoader;
            exportTask.exportResolutions = exportResolutions;
            if (defaultLoader != null) {
                defaultLoader.setRepeatCount(5);
                defaultLoader.setRepeatMode(LottieDrawable.RESTART);
                defaultLoader.setSpeed(1.0F);
            }
            // The speed is truncated to int, and a result of 0 becomes 1. For example, a speed of
            // 0.5 casts to 0 and is then stored as 1.
            if (lottieLoader != null && (exportTask.speed = (int) lottieLoader.getSpeedFastValue()) == 0) {
                exportTask.speed = 1;
            }
            if (exportResolutions != null) {
                exportTask.outputSize = new int[]{(int) width, (int) height};
                exportResolutions.getBitrate();
            }
            int index = 0;
            exportTask.callback = new CardMediaHelper(editorFragment, 22, exportTask, false);
            File destinationVideoFile = new File(outputPath);
            int[] outputSize = exportTask.outputSize;
            // These are static fields, so they hold the size of the most recent export for every
            // ExportTask instance.
            ExportTask.outputWidth = outputSize[0];
            ExportTask.outputHeight = outputSize[1];
            if (backgroundPath != null && !backgroundPath.isEmpty()) {
                File file2 = new File(backgroundPath);
                if (backgroundPath.startsWith("file://")) {
                    String path = backgroundPath.replace("file://", "");
                    file2 = new File(path);
                }
                exportTask.imagePath = file2.getAbsolutePath();
                exportTask.totalDuration = total;
                exportTask.frameDuration = framerate;
                String tempRoot = ATMApplication.tempFolder;
                String separator = File.separator;
                String tempDir = FileUtils2.getExternalPath(activity, tempRoot + separator + ATMApplication.tempImagesFolder);
                // The project temp folder is wiped and recreated so frames left from an earlier
                // export cannot mix into this one.
                if (FileUtils.fileExists(tempDir)) {
                    FileUtils.deleteRecursively(tempDir);
                }
                FileUtils.makeDirectories(tempDir);
                // ffmpeg replaces the %d placeholder with each frame number when it writes the
                // extracted JPEGs.
                String framePattern = tempDir.concat(separator).concat("temp_img%001d.jpg");
                try {
                    String tempPath = FileUtils2.getExternalPath(activity, ATMApplication.tempFolder);
                    File file = new File(tempPath, "video-input-list.txt");
                    // The list file is deleted and recreated because the writer below opens it in
                    // append mode. Reusing an old file would keep earlier entries.
                    if (file.exists()) {
                        FileUtils2.delete(file.getAbsolutePath());
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    FileWriter fileWriter = new FileWriter(file, true);
                    BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                    // A frame duration of 0 would never end the loop, so it is forced to 1. That
                    // writes one line per millisecond of total duration, for example 5000 lines
                    // for 5000.
                    if (exportTask.frameDuration == 0L) {
                        exportTask.frameDuration = 1L;
                        int totalFrames = 0;
                        while (exportTask.totalDuration > exportTask.frameDuration * totalFrames) {
                            String line = "file '" + PathUtils.escape(exportTask.imagePath) + "'";
                            try {
                                bufferedWriter.append(line);
                                bufferedWriter.newLine();
                            } catch (Throwable e2) {
                                e2.printStackTrace();
                            }
                            totalFrames++;
                        }
                        bufferedWriter.close();
                    } else {
                        // One line is written for each step below the total duration, which gives
                        // ceil(total / frameDuration) lines. For example, 5000 and 2000 give three
                        // lines, at 0, 2000 and 4000.
                        while (exportTask.totalDuration > exportTask.frameDuration * index) {
                            String line = "file '" + exportTask.imagePath + "'";
                            try {
                                bufferedWriter.append(line);
                                bufferedWriter.newLine();
                            } catch (Throwable e2) {
                                e2.printStackTrace();
                            }
                            index++;
                        }
                        bufferedWriter.close();
                    }
                } catch (Throwable e3) {
                    e3.printStackTrace();
                }
                // The command is split on single spaces, so no token, including the escaped image
                // path, may contain a space. Only when the default duration is shorter than
                // startTimeMillis is the input cut with -t. That value uses integer seconds, so
                // 4500 ms becomes 4. Frames are always written at 25 per second.
                String[] command = total > framerate
                        ? ("-y -i " + PathUtils.escape(exportTask.imagePath) + " -r 25 -qscale:v 5 " + framePattern).split(" ")
                        : total < framerate
                        ? ("-y -i " + PathUtils.escape(exportTask.imagePath) + " -ss 0 -t " + total / 1000L + " -r 25 -qscale:v 5 " + framePattern).split(" ")
                        : ("-y -i " + PathUtils.escape(exportTask.imagePath) + " -r 25 -qscale:v 5 " + framePattern).split(" ");
                Config.resetStatistics();
                Config.a = new FfmpegCallback(exportTask, exportTask);
                FFmpegRunner.execute(command, new AnimationData(exportTask, exportTask, destinationVideoFile, tempDir, 21));
            } else {
                try {
                    // exportTo failures are caught here and go to the task's error callback, as a
                    // failed frame pass does.
                    exportTask.exportTo(destinationVideoFile);
                } catch (Throwable e5) {
                    e5.toString();
                    exportTask.callback.onExportError(e5);
                }
            }
        }
    }
    /**
     * Returns null for a null or recycled bitmap or a non-positive target size. A bitmap that
     * already fits is centred on a new transparent ARGB canvas of the target size. A bitmap that
     * is larger, or exactly the target size, is returned as it is, without scaling.
     */
    public static Bitmap fitBitmapToSize(EditorFragment editorFragment, Bitmap croppedBitmap, int targetWidth, int targetHeight) {
        if (croppedBitmap != null && !croppedBitmap.isRecycled() && targetWidth > 0 && targetHeight > 0) {
            if (croppedBitmap.getWidth() <= targetWidth && croppedBitmap.getHeight() <= targetHeight
                    && (croppedBitmap.getWidth() != targetWidth || croppedBitmap.getHeight() != targetHeight)) {
                Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // The offsets use integer division. For example, 800x600 in 1080x1920 is drawn at
                // (140, 660), and an odd difference leaves the extra pixel on the right or bottom.
                canvas.drawBitmap(croppedBitmap, (targetWidth - croppedBitmap.getWidth()) / 2, (targetHeight - croppedBitmap.getHeight()) / 2, null);
                croppedBitmap = bitmap;
            }
        } else {
            croppedBitmap = null;
        }
        return croppedBitmap;
    }
    /**
     * Accepts only lowercase jpg, png or jpeg extensions and sizes up to 5242880 bytes (5 MiB).
     * The loading indicator is dismissed on every path.
     */
    public static void onStickerImagePicked(EditorFragment editorFragment, String imagePath, long fileSize) {
        String extension = FileUtils2.getExtension(imagePath);
        if (!extension.equals("jpg") && !extension.equals("png") && !extension.equals("jpeg")) {
            editorFragment.dismissLoading();
            editorFragment.showPreviewImage("Please select valid file");
        } else if (imagePath != null) {
            // When the file is too large, the newly picked file is deleted and the path already
            // stored in pickerTitle is kept.
            if (fileSize > 5242880L) {
                editorFragment.dismissLoading();
                editorFragment.showPreviewImage(editorFragment.getString(com.calnodor.animation.video.maker.R.string.err_img_too_large_sticker));
                FileUtils2.delete(imagePath);
            } else {
                editorFragment.dismissLoading();
                editorFragment.pickerTitle = imagePath;
                editorFragment.setSampleCardImage(imagePath);
            }
        } else {
            editorFragment.dismissLoading();
            if (AppUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded()) {
                editorFragment.showPreviewImage(editorFragment.getString(com.calnodor.animation.video.maker.R.string.err_failed_to_pick_img));
            }
        }
    }
    /**
     * Extensions are compared without regard to case here, and the size limit is 10485760 bytes
     * (10 MiB).
     */
    public static void onBackgroundImagePicked(EditorFragment editorFragment, String imagePath, long fileSize) {
        String extension = FileUtils2.getExtension(imagePath);
        if (!extension.equalsIgnoreCase("jpg") && !extension.equalsIgnoreCase("png") && !extension.equalsIgnoreCase("jpeg")) {
            editorFragment.dismissLoading();
            editorFragment.showPreviewImage("Please select valid file");
        } else if (imagePath != null) {
            if (fileSize > 10485760L) {
                editorFragment.dismissLoading();
                editorFragment.showPreviewImage(editorFragment.getString(com.calnodor.animation.video.maker.R.string.err_img_too_large_background));
                FileUtils2.delete(imagePath);
            } else {
                // The path is stored before cropping starts. On the crop path the loading
                // indicator is not dismissed here.
                editorFragment.backgroundImagePath = imagePath;
                if (AppUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded()) {
                    try {
                        if (ActivityValidator.isOnline()) {
                            // The timestamp in the crop output name keeps each crop result in a
                            // separate file under CROP_DIR.
                            UCrop uCrop = UCrop.of(Uri.parse("file://".concat(imagePath)),
                                    Uri.fromFile(new File(FileUtils2.getExternalPath(editorFragment.activity, ATMApplication.imageUCropFolder),
                                    "U_Crop_Image_" + System.currentTimeMillis() + ".png")));
                            // The crop uses the editor's aspect ratio and limits the result to
                            // 1024x1024.
                            uCrop.withAspectRatio(editorFragment.aspectRatioWidth, editorFragment.aspectRatioHeight);
                            editorFragment.configureCrop(uCrop.withMaxResultSize(1024, 1024)).start((BaseActivity) editorFragment.activity);
                        } else {
                            editorFragment.dismissLoading();
                            editorFragment.showPreviewImage("Application is unable to connect with internet.");
                        }
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                }
            }
        } else {
            editorFragment.dismissLoading();
            if (AppUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded()) {
                editorFragment.showPreviewImage(editorFragment.getString(com.calnodor.animation.video.maker.R.string.err_failed_to_pick_img));
            }
        }
    }
    public static void showPermissionDialog(EditorFragment editorFragment) {
        if (AppUtils.isContextAlive(editorFragment.activity)) {
            MessageDialog builder = MessageDialog.newInstance("Permission Required",
                    "This app needs permission for you to give access to app features. You can grant them in app settings.",
                    "GOTO SETTINGS", "Cancel");
            builder.listener = new ExportDialogListener(editorFragment, 2);
            Dialog settingsDialog = builder.createDialog(editorFragment.activity);
            if (settingsDialog != null) {
                settingsDialog.show();
            }
        }
    }
    /**
     * The selected index is passed on as the stroke color of the selected layer. Nothing happens
     * when no layer is selected.
     */
    @Override
    public final void onSelectionChanged(int i) {
        TextJson sticker = selectedLayer;
        if (sticker != null) {
            setStrokeColor(i, sticker, true);
        }
    }
    @Override
    public final void openBackgroundEditor() {
        if (AppUtils.isContextAlive(this.activity) && isAdded()) {
            Intent intent = new Intent(this.activity, BackgroundActivityPortrait.class);
            Bundle bundle = new Bundle();
            bundle.putInt("orientation", this.orientation);
            bundle.putFloat("image_ratio_height", this.aspectRatioHeight);
            bundle.putFloat("image_ratio_width", this.aspectRatioWidth);
            intent.putExtra("bundle", bundle);
            // The activity starts this screen, so result code 3112 arrives in the activity's
            // onActivityResult, not the fragment's. The handler there must use the same number.
            this.activity.startActivityForResult(intent, 3112);
        }
    }
    /**
     * The image is loaded only when scaleLayer has a non-empty asset id, a width, a height and an
     * image loader. Otherwise the call does nothing.
     */
    public final void setSampleCardImage(String imagePath) {
        if (imagePath != null && !imagePath.isEmpty()) {
            try {
                String extension = FileUtils2.getExtension(imagePath);
                if (!extension.equalsIgnoreCase("JPEG") && !extension.equalsIgnoreCase("PNG") && !extension.equalsIgnoreCase("JPG")) {
                    showPreviewImage("Please select Valid Image !");
                } else {
                    StickerJson sticker = this.scaleLayer;
                    if (sticker != null && sticker.getAssetId() != null && this.scaleLayer.getAssetId().length() > 0
                            && this.scaleLayer.getWidth() != null && this.scaleLayer.getHeight() != null && this.imageLoader != null) {
                        if (this.debugLogger != null) {
                            TypedHolder.setCrashKey(String.valueOf(EditorFragment.class) + ": setSampleCardImg");
                        }
                        this.imageLoader.load(Uri.parse(FileUtils2.toUri(imagePath)), new com.bumptech.glide.request.RequestOptions(), new ImageResultHandler(this, imagePath, 2), com.bumptech.glide.Priority.IMMEDIATE);
                    }
                }
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }
    /**
     * The parent index takes precedence over the sticker index, and the chosen index must lie in
     * [0, layer count). An x of 0 is replaced by aspectRatioWidth, so 0 itself can never be
     * applied.
     */
    public final void setStickerPosition(float x, float y, boolean save) {
        List layers = this.animationLayers;
        if (layers != null && layers.size() > 0) {
            StickerJson sticker = this.scaleLayer;
            if (sticker != null) {
                if (sticker.getParentIndex() != null) {
                    int paramStringId = this.scaleLayer.getParentIndex();
                    if (paramStringId >= 0) {
                        try {
                            if (paramStringId < this.animationLayers.size()) {
                                LottieAnimationView lottieAnimationView = this.lottieView;
                                if (lottieAnimationView != null) {
                                    lottieAnimationView.addValueCallback((com.airbnb.lottie.model.KeyPath) this.animationLayers.get(paramStringId), com.airbnb.lottie.LottieProperty.TRANSFORM_POSITION,
                                            new com.airbnb.lottie.value.LottieValueCallback(new PointF(x == 0.0F ? this.aspectRatioWidth.floatValue() : x, y)));
                                }
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (this.scaleLayer.getStickerIndex() != null) {
                    int paramStringId = this.scaleLayer.getStickerIndex();
                    if (paramStringId >= 0) {
                        try {
                            if (paramStringId < this.animationLayers.size()) {
                                LottieAnimationView lottieAnimationView = this.lottieView;
                                if (lottieAnimationView != null) {
                                    lottieAnimationView.addValueCallback((com.airbnb.lottie.model.KeyPath) this.animationLayers.get(paramStringId), com.airbnb.lottie.LottieProperty.TRANSFORM_POSITION,
                                            new com.airbnb.lottie.value.LottieValueCallback(new PointF(x == 0.0F ? this.aspectRatioWidth.floatValue() : x, y)));
                                }
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The project is saved whenever layers exist, even when no sticker was moved.
            if (save) {
                saveProject("");
            }
        }
    }
    @Override
    public final void onProgressChanged(float scale) {
    }
    @Override
    public final void moveLeft() {
        // Each step moves 5 units. The only check is posX > 0, so a position of 3 moves to -2.
        float currentX = this.posX;
        if (currentX > 0.0F) {
            float newX = this.posX = currentX - 5.0F;
            TextJson sticker = selectedLayer;
            if (sticker != null) {
                sticker.setX(scaleXPosition(newX, this.aspectRatioWidth));
                setLayerPositionWithDefaultY(this.posX, this.posY, true);
            }
        }
    }
    /**
     * The type is stored before any work so later callbacks can tell which action asked for
     * permission.
     */
    public final void requestPermissionsFor(int type) {
        if (!AppUtils.isContextAlive(baseActivity) || !isAdded()) {
            return;
        }
        permissionType = type;
        // From API 33 the matching action runs at once without a storage request. Types other than
        // 0 to 3 are ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            switch (type) {
                case 0:
                    startFirstVideoTask();
                    return;
                case 1:
                    startSecondVideoTask();
                    return;
                case 2:
                    startExportTask();
                    return;
                case 3:
                    showExportOptionsDialog();
                    return;
                default:
                    return;
            }
        }
        ArrayList permissions = CommonUtils.singletonList(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Write access is requested only below API 29.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        Dexter.withContext(baseActivity)
                .withPermissions(permissions)
                .withListener(new StoragePermissionListener(this, type))
                .withErrorListener(new PermissionErrorListener(26))
                .onSameThread()
                .check();
    }
    /**
     * The rotation is written to the model before the animation, so it is kept even when no layer
     * can be updated. Parent index is tried before sticker index, and each uses its own
     * RotateUpdate mode, 2 or 3.
     */
    public final void setRotation(float rotate, boolean needSave) {
        if (scaleLayer != null) {
            scaleLayer.setRotate(rotate);
        }

        if (animationLayers != null && animationLayers.size() > 0) {
            if (scaleLayer != null) {
                int stickerIndex;
                if (scaleLayer.getParentIndex() != null) {
                    stickerIndex = scaleLayer.getParentIndex();

                    if (stickerIndex >= 0) {
                        try {
                            if (stickerIndex < animationLayers.size()) {
                                LottieAnimationView lottieAnimationView = lottieView;
                                if (lottieAnimationView != null) {
                                    lottieAnimationView.addValueCallback((com.airbnb.lottie.model.KeyPath) animationLayers.get(stickerIndex), com.airbnb.lottie.LottieProperty.TRANSFORM_ROTATION,
                                            new RotationValueCallback(rotate, 2));
                                }
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (scaleLayer.getStickerIndex() != null) {
                        stickerIndex = scaleLayer.getStickerIndex();

                        if (stickerIndex >= 0) {
                            try {
                                if (stickerIndex < animationLayers.size()) {
                                    LottieAnimationView lottieAnimationView = lottieView;
                                    if (lottieAnimationView != null) {
                                        lottieAnimationView.addValueCallback((com.airbnb.lottie.model.KeyPath) animationLayers.get(stickerIndex), com.airbnb.lottie.LottieProperty.TRANSFORM_ROTATION,
                                                new RotationValueCallback(rotate, 3));
                                    }
                                }
                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        if (needSave) {
            saveProject("");
        }
    }
    /**
     * Setting the index to -1 clears the selection. The selected sticker's text is still updated,
     * without saving.
     */
    @Override
    public final void resetSelection(String text) {
        selectedIndex = -1;

        if (selectedLayer != null) {
            applyStickerText(text, selectedLayer, false);
        }
    }
    @Override
    public final void onCancel() {

    }
    /**
     * Fields are only set to null here. After this call every method that reads them must handle
     * null.
     */
    public final void releaseResources() {
        if (activity != null) {
            activity = null;
        }
        if (fileUtils != null) {
            fileUtils = null;
        }
        if (imageLoader != null) {
            imageLoader = null;
        }
        if (gson != null) {
            gson = null;
        }
        if (clipboardManager != null) {
            clipboardManager = null;
        }
        if (newItem != null) {
            newItem = null;
        }
        if (mediaInfo != null) {
            mediaInfo = null;
        }
        if (gestureTask != null) {
            gestureTask = null;
        }
        if (draftData != null) {
            draftData = null;
        }
        if (allLayerList != null) {
            allLayerList = null;
        }
        if (colorList != null) {
            colorList = null;
        }
        if (gradientColorItems != null) {
            gradientColorItems = null;
        }
        if (effectViews != null) {
            effectViews = null;
        }
        if (gifLayers != null) {
            gifLayers = null;
        }
        if (backgroundVideoList != null) {
            backgroundVideoList = null;
        }
        if (selectedLayer != null) {
            selectedLayer = null;
        }
        if (colorSetting != null) {
            colorSetting = null;
        }
        if (scaleLayer != null) {
            scaleLayer = null;
        }
        if (backgroundConfig != null) {
            backgroundConfig = null;
        }
        if (audioData != null) {
            audioData = null;
        }
        if (speedConfig != null) {
            speedConfig = null;
        }
        if (animationLayers != null) {
            animationLayers = null;
        }

        OverlayHandler decoder = this.overlayHandler;
        if (decoder != null) {
            try {
                // The decoder release is posted to the decoder's own handler, so it runs on that
                // thread. The reference is dropped right after posting, even if posting failed.
                decoder.handler.post(new OverlayCommand(decoder, 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.overlayHandler = null;
        }

        if (adManager != null) {
            adManager = null;
        }
    }
    /**
     * The scale is applied equally to both axes. The same index rules as setRotation apply.
     */
    public final void setScale(float scale, boolean needSave) {
        if (scaleLayer != null) {
            scaleLayer.setScale(scale);
        }

        if (animationLayers != null && animationLayers.size() > 0) {
            if (scaleLayer != null) {
                int stickerIndex;
                if (scaleLayer.getParentIndex() != null) {
                    stickerIndex = scaleLayer.getParentIndex();
                    if (stickerIndex >= 0) {
                        try {
                            if (stickerIndex < animationLayers.size()) {
                                LottieAnimationView lottieAnimationView = lottieView;
                                if (lottieAnimationView != null) {
                                    lottieAnimationView.addValueCallback((com.airbnb.lottie.model.KeyPath) animationLayers.get(stickerIndex), com.airbnb.lottie.LottieProperty.TRANSFORM_SCALE,
                                            new com.airbnb.lottie.value.LottieValueCallback(new com.airbnb.lottie.value.ScaleXY(scale, scale)));
                                }
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (scaleLayer.getStickerIndex() != null) {
                        stickerIndex = scaleLayer.getStickerIndex();
                        if (stickerIndex >= 0) {
                            try {
                                if (stickerIndex < animationLayers.size()) {
                                    LottieAnimationView lottieAnimationView = lottieView;
                                    if (lottieAnimationView != null) {
                                        lottieAnimationView.addValueCallback((com.airbnb.lottie.model.KeyPath) animationLayers.get(stickerIndex), com.airbnb.lottie.LottieProperty.TRANSFORM_SCALE,
                                                new com.airbnb.lottie.value.LottieValueCallback(new com.airbnb.lottie.value.ScaleXY(scale, scale)));
                                    }
                                }
                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        if (needSave) {
            saveProject("");
        }
    }
    @Override
    public final void onResult(int resultCode, String result) {

    }
    public final void dismissCurrentDialog() {
        // The loading flag is cleared even when no dialog is showing. A failed dismiss, for
        // example when the window is already gone, is ignored.
        isLoading = false;

        Dialog dialog = this.exitDialog;
        if (dialog != null && dialog.isShowing()) {
            try {
                this.exitDialog.dismiss();
            } catch (Throwable e) {
            }
        }
    }
    public ImageView backImage;
    public ImageView deleteImage;
    public String audioPath;
    public com.airbnb.lottie.TextDelegate textDelegate;
    public CardMediaHelper valueCallback;
    public TimeUtils renderer;
    public ImageView playButton2;
    public int exportMode;
    public int reEditId;
    public String sampleImagePath;
    public float textScaleValue;
    public boolean pendingCatalogLoad = true;
    public Bitmap overlayBitmap;
    public final void applyStickerText(String text, TextJson target, boolean save) {
        // Text goes to the animation only for layers with a non-empty key text. A hidden sticker
        // keeps the new text in dupText but renders blank.
        if (target != null && target.getKeyText() != null && !target.getKeyText().isEmpty()) {
            String keyText = target.getKeyText();
            if (!target.isStickerVisible()) {
                target.setDupText(text);
                if (textDelegate != null) textDelegate.setText(keyText, "");
            } else if (text.length() == 0 && target.getText() != null && target.getText().length() > 0) {
                if (textDelegate != null) textDelegate.setText(keyText, target.getText());
            } else {
                target.setDupText(text);
                if (textDelegate != null) textDelegate.setText(keyText, text);
            }
        }
        // Saving happens even when target is null or has no key text.
        if (save) saveProject("");
    }
    /**
     * The text tool's gradient tab (GradientFragment): the gradient is painted over the selected
     * text's fill, one em square at a time (Lottie draws each character from its own origin, the
     * baseline at 0), in place of a texture.
     */
    @Override
    public final void onGradientItemSelected(GradientColor gradient) {
        if (selectedLayer == null || gradient == null) return;
        com.airbnb.lottie.model.layer.TextLayer layer = textLayerOf(selectedLayer);
        if (layer == null) return;
        try {
            java.lang.reflect.Field field = com.airbnb.lottie.model.layer.TextLayer.class.getDeclaredField("textAnimation");
            field.setAccessible(true);
            int size = Math.max(1, (int) (((com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation) field.get(layer)).getValue().size * com.airbnb.lottie.utils.Utils.dpScale()));
            int type = gradient.getGradientType() == null ? 0 : gradient.getGradientType();
            GradientDrawer drawer = type == 1 ? GradientDrawer.radialGradient(size * (gradient.getGradientRadius() > 0f ? gradient.getGradientRadius() : 100f) / 200f) : type == 2 ? GradientDrawer.sweepGradient() : GradientDrawer.linearGradient();
            drawer.setAngle(gradient.getAngle());
            drawer.setColors(AppUtils.colorStringsToInts(gradient.getColorList()));
            Shader shader = drawer.createShader(size, size);
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            shader.getLocalMatrix(matrix);
            matrix.postTranslate(0f, -size);
            shader.setLocalMatrix(matrix);
            applyTextShader(selectedLayer, shader);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
    /**
     * The text tool's texture tab (PatternFragment, a texture image and its size 1 to 5): the image
     * is tiled over the selected text's fill at the background pattern's tile edges, in place of
     * a gradient.
     */
    @Override
    public final void applyTexture(int level, String path) {
        TextJson text = selectedLayer;
        if (text == null || path == null || path.isEmpty()) return;
        com.bumptech.glide.Glide.with(this).asBitmap().load(path).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                float edge = new float[]{87f, 170f, 260f, 350f, 430f}[Math.max(1, Math.min(5, level)) - 1];
                Bitmap tile = CancellableContinuationHelper.resizeBitmap(bitmap, edge, edge);
                if (tile != null) {
                    applyTextShader(text, new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
    /** The Lottie text layer that draws a text (its text_index in animationLayers), or null. */
    public final com.airbnb.lottie.model.layer.TextLayer textLayerOf(TextJson text) {
        Integer layerIdx = text == null ? null : text.getText_index();
        if (animationLayers == null || layerIdx == null || layerIdx < 0 || layerIdx >= animationLayers.size()) return null;
        Object element = ((KeyPath) animationLayers.get(layerIdx)).getResolvedElement();
        return element instanceof com.airbnb.lottie.model.layer.TextLayer ? (com.airbnb.lottie.model.layer.TextLayer) element : null;
    }
    /**
     * Paints a text's fill with a shader (gradient or texture; null: its plain colour). Lottie 5.2
     * has no shader property, so it goes onto the text layer's fill paint, which keeps it while
     * the layer sets its colour and opacity each frame.
     */
    public final void applyTextShader(TextJson text, Shader shader) {
        com.airbnb.lottie.model.layer.TextLayer layer = textLayerOf(text);
        if (layer == null || lottieView == null) return;
        try {
            java.lang.reflect.Field field = com.airbnb.lottie.model.layer.TextLayer.class.getDeclaredField("fillPaint");
            field.setAccessible(true);
            ((Paint) field.get(layer)).setShader(shader);
            lottieView.invalidate();
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
    @Override
    public final void onSpeedChanged(float value) {
        // Fast speed is 1 + value / 25, so 0 keeps normal speed and 25 doubles it. Audio restarts
        // so it follows the new rate.
        if (speedConfig != null) speedConfig.setSpeedFastValue(1.0f + (value / 25.0f));
        if (lottieView != null) lottieView.setSpeed(1.0f + (value / 25.0f));
        if (audioData != null) startAudio(audioData.getAudioName());
        saveProject("");
    }
    public final void setTextAlignment(int alignmentIndex, boolean save) {
        Alignment lottieAlignment;
        TextAlignment fillAlignment = TextAlignment.LEFT_ALIGN;
        // Index 0 maps to right, 2 to center, and 1 or any other value to left.
        switch (alignmentIndex) {
            case 0:
                lottieAlignment = Alignment.RIGHT_ALIGN;
                fillAlignment = TextAlignment.RIGHT_ALIGN;
                break;
            case 1:
            default:
                lottieAlignment = Alignment.LEFT_ALIGN;
                break;
            case 2:
                lottieAlignment = Alignment.CENTER;
                fillAlignment = TextAlignment.CENTER;
                break;
        }
        if (selectedLayer != null && fillAlignment != null) selectedLayer.setAlignment(fillAlignment);
        Objects.toString(lottieAlignment);
        Objects.toString(fillAlignment);
        // The alignment reaches the animation only when text_index points inside animationLayers.
        // Otherwise only the model changes.
        if (animationLayers != null && animationLayers.size() > 0 && selectedLayer != null && selectedLayer.getText_index() != null) {
            int layerIdx = selectedLayer.getText_index();
            if (layerIdx >= 0 && layerIdx < animationLayers.size() && lottieView != null) {
                applyTextJustification((KeyPath) animationLayers.get(layerIdx), lottieAlignment);
            }
        }
        if (save) saveProject("");
    }
    /**
     * Lottie 5.2 has no text-alignment or line-height property, so the alignment goes onto the text
     * document the layer draws: the layer's text animation gets a callback that hands back each
     * frame's document with the chosen justification (Alignment names match Lottie's Justification;
     * null keeps the template's) and the selected text's spacing added to the template's tracking
     * (letter spacing in ems; Lottie's tracking is in thousandths of an em) and line height.
     */
    public final void applyTextJustification(KeyPath keyPath, Alignment alignment) {
        Object element = keyPath.getResolvedElement();
        if (!(element instanceof com.airbnb.lottie.model.layer.TextLayer)) return;
        com.airbnb.lottie.model.DocumentData.Justification justification = alignment == null ? null : com.airbnb.lottie.model.DocumentData.Justification.valueOf(alignment.name());
        TextJson text = selectedLayer;
        int tracking = text == null || text.getLetterSpacing() == null ? 0 : Math.round(text.getLetterSpacing() * 1000f);
        float lineSpacing = text == null || text.getLineSpacing() == null ? 0f : text.getLineSpacing();
        try {
            java.lang.reflect.Field field = com.airbnb.lottie.model.layer.TextLayer.class.getDeclaredField("textAnimation");
            field.setAccessible(true);
            com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation textAnimation = (com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation) field.get(element);
            textAnimation.setValueCallback(new LottieValueCallback<com.airbnb.lottie.model.DocumentData>() {
                @Override
                public com.airbnb.lottie.model.DocumentData getValue(com.airbnb.lottie.value.LottieFrameInfo<com.airbnb.lottie.model.DocumentData> frameInfo) {
                    com.airbnb.lottie.model.DocumentData d = frameInfo.getStartValue();
                    return new com.airbnb.lottie.model.DocumentData(d.text, d.fontName, d.size, justification == null ? d.justification : justification,
                            d.tracking + tracking, d.lineHeight + lineSpacing, d.baselineShift, d.color, d.strokeColor, d.strokeWidth, d.strokeOverFill);
                }
            });
            lottieView.invalidate();
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
    /** Letter spacing of the selected text (the horizontal spacing tab, 0 to 1 em): kept on the text and drawn. */
    @Override
    public final void onSpacingChanged(float space) {
        if (selectedLayer == null) return;
        selectedLayer.setLetterSpacing(space);
        applyTextSpacing();
    }
    /** Line spacing of the selected text (the vertical spacing tab, TextRotateFragment, 0 to 200): added to its line height. */
    @Override
    public final void onLineSpaceChanged(float lineSpace) {
        if (selectedLayer == null) return;
        selectedLayer.setLineSpacing(lineSpace);
        applyTextSpacing();
    }
    /** Redraws the selected text's document with its alignment and spacing (applyTextJustification) and saves. */
    public final void applyTextSpacing() {
        Integer layerIdx = selectedLayer.getText_index();
        if (animationLayers != null && layerIdx != null && layerIdx >= 0 && layerIdx < animationLayers.size() && lottieView != null) {
            TextAlignment alignment = selectedLayer.getAlignment();
            applyTextJustification((KeyPath) animationLayers.get(layerIdx), alignment == null ? null : Alignment.valueOf(alignment.name()));
        }
        saveProject("");
    }
    @Override
    public final void onToggleChanged(boolean value) {
    }
    @Override
    public final void onTextScaleChanged(float value) {
        this.textScaleValue = value;
        // Values of 4.5 or more are stored in textScaleValue but never applied.
        if (selectedLayer != null && selectedLayer.getScale() != null && this.textScaleValue < 4.5f) {
            applyTextScale(this.textScaleValue, true);
        }
    }
    public final String extractVideoMetadata(String videoLocalPath) {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            MediaMetadataRetriever extractor = new MediaMetadataRetriever();
            try {
                extractor.setDataSource(activity, Uri.parse(videoLocalPath));
                // Key 9 is METADATA_KEY_DURATION, in milliseconds. The result may be null if the
                // file lacks it. Detached state or any failure gives "".
                return extractor.extractMetadata(9);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return "";
            } catch (Throwable t) {
                t.printStackTrace();
                return "";
            } finally {
                try {
                    extractor.release();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return "";
    }
    public final void applyTextColor(int color, TextJson text, boolean save) {
        // Masking with 0xFFFFFF drops alpha before formatting, e.g. 0xFF3366CC is stored as
        // "#3366CC".
        String tmp_Clr = String.format("#%06X", color & 16777215);

        text.setColor(tmp_Clr);
        // A plain colour takes the place of a gradient or texture (the texture tab's "none" too).
        applyTextShader(text, null);
        if (save) saveProject("");

        if (animationLayers != null && animationLayers.size() > 0) {
            if (text != null && text.getText_index() != null) {
                int layerIdx = text.getText_index();
                if (layerIdx >= 0 && layerIdx < animationLayers.size()) {
                    if (lottieView != null) {
                        KeyPath layer = (KeyPath) animationLayers.get(layerIdx);
                        PointF defaultPoint = LottieProperty.TRANSFORM_ANCHOR_POINT;
                        lottieView.addValueCallback(layer, 1, new ColorValueCallback(color, 1));
                    }
                }
            }
        }
        if (AppUtils.isContextAlive(getActivity())) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            if (fm != null) {
                TextEditorFragment textEditorFrag = (TextEditorFragment)
                        fm.findFragmentByTag(TextEditorFragment.class.getName());
                if (textEditorFrag != null) {
                    if (AppUtils.isContextAlive(textEditorFrag.getActivity())) {
                        FragmentManager childFm = textEditorFrag.getChildFragmentManager();
                        if (childFm != null) {
                            BackgroundColorFragment colorFrag = (BackgroundColorFragment)
                                    childFm.findFragmentByTag(BackgroundColorFragment.class.getName());
                            if (colorFrag != null) {
                                // The shared text color is set first so the open color list
                                // scrolls to the new selection. Errors there are logged and do not
                                // undo the change.
                                ActivityValidator.textColor = color;
                                try {
                                    if (colorFrag.colorAdapter != null && colorFrag.colorList != null) {
                                        colorFrag.scrollToSelectedColor();
                                    }
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    @Override
    public final void onTextScaleStepped(float value) {
        this.textScaleValue = value;
        // Values of 0.1 or less are stored but not applied.
        if (selectedLayer != null && selectedLayer.getScale() != null && this.textScaleValue > 0.1f) {
            applyTextScale(this.textScaleValue, true);
        }
    }
    @Override
    public final void onGradientChanged(int type, int angle) {
        applySolidBackground(type, angle, true);
    }
    public final Gson getGson() {
        if (gson == null) {
            // Only @Expose fields are written. NaN and Infinity are serialized instead of making
            // Gson throw. The instance is built once and reused.
            gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .serializeSpecialFloatingPointValues()
                    .create();
        }
        return gson;
    }
    public final void setStrokeColor(int strokeColor, TextJson text, boolean save) {
        Integer strokeColorProperty = 2;
        // -21 takes its own branch: it stores "#FFFFFF", installs DefaultColorCallback, and leaves
        // the stroke panel unsynced.
        if (strokeColor == -21) {
            int strokeTransparent = 16777215;
            text.setStrokeColor(String.format("#%06X", strokeTransparent));
            if (animationLayers != null && animationLayers.size() > 0) {
                if (text != null && text.getText_index() != null) {
                    int strokeLayerIdx = text.getText_index();
                    if (strokeLayerIdx >= 0 && strokeLayerIdx < animationLayers.size()) {
                        if (lottieView != null) {
                            KeyPath layer = (KeyPath) animationLayers.get(strokeLayerIdx);
                            PointF defaultPoint = LottieProperty.TRANSFORM_ANCHOR_POINT;
                            lottieView.addValueCallback(layer, strokeColorProperty, new DefaultColorCallback(1));
                        }
                    }
                }
            }
        } else {
            // Alpha is dropped from the stored hex, while the full int, alpha included, goes to
            // the live layer.
            text.setStrokeColor(String.format("#%06X", strokeColor & 16777215));
            if (animationLayers != null && animationLayers.size() > 0) {
                if (text != null && text.getText_index() != null) {
                    int strokeLayerIdx = text.getText_index();
                    if (strokeLayerIdx >= 0 && strokeLayerIdx < animationLayers.size()) {
                        if (lottieView != null) {
                            KeyPath layer = (KeyPath) animationLayers.get(strokeLayerIdx);
                            PointF defaultPoint = LottieProperty.TRANSFORM_ANCHOR_POINT;
                            lottieView.addValueCallback(layer, strokeColorProperty, new ColorValueCallback(strokeColor, 0));
                        }
                    }
                }
            }
            if (AppUtils.isContextAlive(getActivity())) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                if (fm != null) {
                    TextEditorFragment textEditorFrag = (TextEditorFragment)
                            fm.findFragmentByTag(TextEditorFragment.class.getName());
                    if (textEditorFrag != null) {
                        float currentStrokeWidth = text.getStrokeWidth();
                        if (AppUtils.isContextAlive(textEditorFrag.getActivity())) {
                            FragmentManager childFm = textEditorFrag.getChildFragmentManager();
                            if (childFm != null) {
                                TextStrokeFragment strokeFrag = (TextStrokeFragment)
                                        childFm.findFragmentByTag(TextStrokeFragment.class.getName());
                                // Keeps the open stroke panel in step with the current width and
                                // new color.
                                if (strokeFrag != null)
                                    strokeFrag.applyStroke(currentStrokeWidth, strokeColor);
                            }
                        }
                    }
                }
            }
        }
        if (save) saveProject("");
    }
    @Override
    public final void onSpeedChangeFinished(float value) {
        // Slow speed is value / 25, e.g. 12.5 gives 0.5; the animation plays at it.
        if (speedConfig != null) speedConfig.setSpeedSlowValue(value / 25.0f);
        if (lottieView != null) lottieView.setSpeed(value / 25.0f);
        saveProject("");
    }
    @Override
    public final void onRotationChanged(float value) {
        this.rotationInput = value;
        // Rotations above 360 are stored but not applied. Negative values pass.
        if (selectedLayer != null && selectedLayer.getRotate() != null && this.rotationInput <= 360.0f) {
            applyRotation(this.rotationInput, true);
        }
    }
    public final void setStrokeWidth(float strokeWidth, TextJson text, boolean save) {
        if (text != null) text.setStrokeWidth(strokeWidth);
        if (animationLayers != null && animationLayers.size() > 0 && text != null && text.getText_index() != null) {
            int layerIdx = text.getText_index();
            if (layerIdx >= 0 && layerIdx < animationLayers.size() && lottieView != null) {
                lottieView.addValueCallback(
                        (KeyPath) animationLayers.get(layerIdx),
                        LottieProperty.STROKE_WIDTH,
                        frameInfo -> strokeWidth
                );
            }
        }
        if (save) saveProject("");
    }
    @Override
    public final void onShapeRotationChanged(float value) {
        // Values outside 0 to 360 are dropped without storing anything.
        if (value < 0.0f || value > 360.0f) return;
        applyShapeRotation(value, true);
    }
    /**
     * Height comes before width here, unlike most size pairs.
     */
    public final void setVideoBackground(int height, int width, String videoUrl) {
        if (videoUrl == null || videoUrl.length() <= 0) return;
        BackgroundVideo bgVideo = new BackgroundVideo();
        if (backgroundImage != null) backgroundImage.setVisibility(View.GONE);
        if (backgroundAnimationView != null) {
            backgroundAnimationView.setVisibility(View.GONE);
            backgroundAnimationView.cancelAnimation();
            backgroundAnimationView.clearAnimation();
            backgroundAnimationView.removeAllUpdateListeners();
            backgroundAnimationView.removeAllAnimatorListeners();
        }
        if (playerView != null) playerView.setVisibility(View.VISIBLE);
        // Each other background view is hidden and its animation stopped before the video view is
        // shown, so only one background is visible.
        hasSavedState = true;
        backgroundPath = videoUrl;
        if (backgroundConfig != null) {
            backgroundConfig.setBackgroundType(3);
            bgVideo.setVideoUrl(videoUrl);
            bgVideo.setHeight(height);
            bgVideo.setWidth(width);
            backgroundConfig.setBackgroundVideo(bgVideo);
        }
        // The project is saved before playback starts, so the stored background already points at
        // the video.
        saveProject("");
        playVideo(Uri.parse(FileUtils2.toUriString(videoUrl)));
    }
    @Override
    public final void onShapeScaleChanged(float value) {
        this.stickerScaleValue = value;
        // Values of 0.1 or less are stored but not applied.
        if (colorSetting != null && colorSetting.getScale() != null && this.stickerScaleValue > 0.1f) {
            applyShapeScale(this.stickerScaleValue, true);
        }
    }
    @Override
    public final void onLevelIgnored(float value) {
    }
    /**
     * A rawX of 0 gives float Infinity, which the int cast turns into Integer.MAX_VALUE. A null
     * ratio throws on unboxing.
     */
    public final int computeScaledWidth(float rawX, Float ratio) {
        return (int) ((ratio * maxXOffset) / rawX);
    }
    public final void playVideo(Uri uri) {
        // The index is reset before the new item is loaded.
        this.pendingIndex = 0;
        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
        player.setMediaItem(mediaItem);
        player.prepare();
        if (player != null) {
            player.play();
            // The background video plays muted, so only the picked audio is heard.
            player.setVolume(0.0f);
            // The animation is restarted along with the video so the two begin together.
            if (lottieView != null) lottieView.playAnimation();
            if (playButton2 != null)
                playButton2.setImageResource(com.calnodor.animation.video.maker.R.drawable.ic_play_new_blue);

            // The duration is read right after prepare; while still unknown, ExoPlayer reports
            // C.TIME_UNSET.
            startTimeMillis = player.getDuration();
            player.getDuration();
        }
    }
    @Override
    public final void moveShapeLeft() {
        // Steps of 5 apply only while the offset is positive, so an offset of 3 ends at -2.
        if (shapeXOffset > 0.0f) {
            shapeXOffset -= 5.0f;
            if (colorSetting != null) {
                colorSetting.setX(scaleXPosition(shapeXOffset, aspectRatioWidth));
                applyShapeCoordinates(shapeXOffset, shapeYOffset, true);
            }
        }
    }
    @Override
    public final void applyFont(int category, String name, Typeface typeface) {
        if (typeface != null) typeface.toString();
        if (name == null || name.length() <= 0 || typeface == null) return;
        if (selectedLayer != null) {
            // The font path is saved before the attach check, so the model changes even when the
            // view can't be updated.
            selectedLayer.setFontPath(name);
            saveProject("");
            selectedLayer.toString();
        }
        if (!AppUtils.isContextAlive(activity) || !isAdded()) return;
        if (animationLayers == null || animationLayers.size() <= 0) return;
        if (selectedLayer == null || selectedLayer.getText_index() == null) return;
        int layerIdx = selectedLayer.getText_index();
        if (layerIdx >= 0 && layerIdx < animationLayers.size() && lottieView != null) {
            lottieView.addValueCallback((KeyPath) animationLayers.get(layerIdx), LottieProperty.TYPEFACE, new LottieValueCallback(typeface));
        }
    }
    public final int computeScaledHeight(float rawY, Float ratio) {
        return (int) ((ratio * maxYOffset) / rawY);
    }
    /**
     * The int cast truncates before the float is returned: ratio 1080, rawX 55, maxXOffset 500
     * gives 118.8, returned as 118.0.
     */
    public final float scaleXPosition(float rawX, Float ratio) {
        return (int) ((ratio * rawX) / maxXOffset);
    }
    @Override
    public final void onRetry() {
        if (pendingCatalogLoad) {
            // Cleared before any work, so a second ready callback does not fetch the catalog
            // again.
            pendingCatalogLoad = false;
            pausePlayback();
            String savedUri = SessionManager.getInstance().getAudioCatalog();
            // A cached catalog opens the picker directly and skips the network.
            if (savedUri != null && savedUri.length() > 0) {
                launchAudioPicker(savedUri);
            } else {
                resetLayout();
                String catUrl = Constants.CATALOG_URL;
                Request catalogReq = new GsonRequest(catUrl, "{}", CatalogResponse.class, null, new CatalogSuccessListener(this), new ErrorResponseListener2(this));
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    catalogReq.setShouldCache(false);
                    // One retry, backoff multiplier 1.0, caching off, so each open fetches a fresh
                    // catalog.
                    catalogReq.setRetryPolicy(new DefaultRetryPolicy(Constants.REQUEST_TIMEOUT.intValue(), 1, 1.0f));
                    VolleyQueue.getInstance(activity).addToRequestQueue(catalogReq);
                }
            }
        }
        // Runs on every ready callback, whether or not a catalog load was pending.
        new Handler().postDelayed(new DelayedAction(this, 2), 1000L);
    }
    @Override
    public final void onStickerOpacityChanged(int value) {
        this.opacityValue = value;
        // An opacity of 100 or more is stored but not applied.
        if (scaleLayer != null && scaleLayer.getOpacity() != null && this.opacityValue < 100) {
            applyStickerOpacity(this.opacityValue, true);
        }
    }
    public final void openSubscription(String source) {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            // The source travels under the "come_from" key to the purchase sheet.
            Bundle params = StringUtils.createBundle("come_from", source);
            FragmentActivity activity = getActivity();
            ActionHandler.getInstance().showPurchaseSheet(activity, params, new MultiCallbacks(25));
        }
    }
    /**
     * Truncates the same way as scaleXPosition, using maxYOffset.
     */
    public final float scaleYPosition(float rawY, Float ratio) {
        return (int) ((ratio * rawY) / maxYOffset);
    }
    @Override
    public final void onExportRequested() {
        // Opens the color sheet in mode 2, which preselects the background color.
        showProgressDialog(2);
    }
    public final void exportVideo(String videoPath, String videoPathExtra, ExportResolutions exportResolutions, boolean isPlayback) {
        // Set before any checks, so the restore flag is raised even when the fragment is detached
        // and nothing is exported.
        pendingRestore = true;
        if (AppUtils.isContextAlive(activity) && isAdded())
            MediaScannerConnection.scanFile(activity, new String[]{videoPath}, null, new ScanCompletedListener());
        String previousSamplePath = sampleImagePath;
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            if (isPlayback) {
                long durationLocal = Constants.VIDEO_DURATION;
                // Halving after integer division by 4 makes the capture size half the aspect
                // values and always even, e.g. 1082 gives 270 * 2 = 540.
                int outputWidthLocal = (int) (aspectRatioWidth / 4.0f) * 2;
                int outputHeightLocal = (int) (aspectRatioHeight / 4.0f) * 2;
                String frameUri = "";
                // Seeks half a second before the end, in microseconds, treating VIDEO_DURATION as
                // milliseconds: 10000 ms gives 9,500,000 µs.
                long targetDurationUs = durationLocal * 1000L - 500000L;

                // Set up a frame grabber with its own EGL state and background thread
                OverlayHandler capture = new OverlayHandler();
                capture.handlerThread = null;
                capture.handler = null;
                capture.eglState = null;
                capture.width = 1920;
                capture.height = 1080;
                capture.videoPath = null;
                capture.lock = new Object();
                capture.frameBitmap = null;
                ExportSettings eglState = new ExportSettings();
                eglState.eglDisplay = EGL14.EGL_NO_DISPLAY;
                eglState.eglContext = EGL14.EGL_NO_CONTEXT;
                eglState.eglSurface = EGL14.EGL_NO_SURFACE;
                capture.eglState = eglState;
                HandlerThread captureThread = new HandlerThread("AV_FrameCapture");
                capture.handlerThread = captureThread;
                captureThread.start();
                Handler captureHandler = capture.handler = new Handler(captureThread.getLooper());
                overlayHandler = capture;
                capture.videoPath = videoPath;
                capture.width = outputWidthLocal;
                capture.height = outputHeightLocal;
                // Command 0 runs first on the capture looper, so the EGL setup is done before the
                // seek posted below runs on the same thread.
                captureHandler.post(new OverlayCommand(capture, 0));

                OverlayHandler current = overlayHandler;
                String currentPath = current.videoPath;
                // An empty or null path stops the export here with an exception, before any frame
                // is requested.
                if (currentPath == null || currentPath.isEmpty()) {
                    throw new RuntimeException("Illegal State");
                }
                // Block until the capture thread has grabbed the frame. The task is posted while
                // the lock is held, so its notify cannot come before the wait.
                synchronized (current.lock) {
                    current.handler.post(new FrameExtractor(current, targetDurationUs));
                    try {
                        // The calling thread stays blocked until the capture thread notifies this
                        // lock. On interrupt the wait ends early, so frameBitmap may still be
                        // null.
                        current.lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                Bitmap capturedFrame = current.frameBitmap;
                // With no frame captured, frameUri stays empty and no file is written.
                if (capturedFrame != null) {
                    String fileName = FileUtils2.createFileName("sample_image");
                    frameUri = AppUtils.isContextAlive(activity) && isAdded()
                            ? FileUtils2.saveBitmapToFile(activity, capturedFrame, ATMApplication.templateSampleImageFolder, fileName, Bitmap.CompressFormat.PNG)
                            : "";
                }
                OverlayHandler releasing = overlayHandler;
                if (releasing != null) {
                    try {
                        // Command 1 is posted after the frame is read, so the capture state is
                        // released only once its bitmap has been used.
                        releasing.handler.post(new OverlayCommand(releasing, 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                sampleImagePath = frameUri;
                // When sample images are disabled, the thumbnail path saved before this export is
                // kept and the captured file is not used.
                if (!ExportSettings.useSampleImage) {
                    sampleImagePath = previousSamplePath;
                }
            } else {
                // Outside playback mode, the video file itself is used as the thumbnail path.
                sampleImagePath = videoPath;
            }
            if (gestureTask != null && exportResolutions != null) {
                gestureTask.setVideoFile(videoPath);
                gestureTask.setSampleImageFile(sampleImagePath);
                gestureTask.setWidth((int) exportResolutions.getWidth());
                gestureTask.setHeight((int) exportResolutions.getHeight());
                gestureTask.setReEdit_Id(reEditId);
                gestureTask.toString();
            }
            saveProject(sampleImagePath);
            // A reEditId of -1 always inserts a new card. Any other id updates the card if its row
            // still exists and otherwise inserts, taking the new id.
            if (renderer != null && valueCallback != null && reEditId != -1) {
                if (renderer.isRecordExist(BusinessCardContentProvider.CONTENT_URI, "id", (long) reEditId)) {
                    valueCallback.updateCardJson(reEditId, getGson().toJson(animationTask, TemplateJson.class), getGson().toJson(gestureTask, PointSetting.class));
                } else {
                    // insertCard returns the row id as a string; a non-numeric value throws
                    // NumberFormatException here.
                    reEditId = Integer.parseInt(valueCallback.insertCardJson(getGson().toJson(animationTask, TemplateJson.class), getGson().toJson(gestureTask, PointSetting.class)));
                }
            } else if (renderer != null && valueCallback != null) {
                reEditId = Integer.parseInt(valueCallback.insertCardJson(getGson().toJson(animationTask, TemplateJson.class), getGson().toJson(gestureTask, PointSetting.class)));
            }
            Intent shareIntent = new Intent(activity, ShareImgActivity.class);
            shareIntent.putExtra("vid_path", videoPath);
            shareIntent.putExtra("vid_external_path", videoPathExtra);
            shareIntent.putExtra("img_path_thumbnail", sampleImagePath);
            shareIntent.putExtra("exporting_resolution", exportResolutions);
            startActivity(shareIntent);
            dismissCurrentDialog();
        }
    }
    public final void showProgressDialog(int mode) {
        try {
            if (!AppUtils.isContextAlive(activity) || !isAdded()) return;
            ColorPickerDialog colorPickSheet = ColorPickerDialog.newInstance(activity);
            if (colorPickSheet != null) {
                colorPickSheet.listener = new TaskHolder(mode, 4, this);
                colorPickSheet.setCancelable(false);
                // Modes 0 to 3 preselect the text, stroke, background or shadow color. Other modes
                // keep the sheet's default.
                switch (mode) {
                    case 0:
                        colorPickSheet.selectedColor = ActivityValidator.textColor;
                        break;
                    case 1:
                        colorPickSheet.selectedColor = ActivityValidator.strokeColor;
                        break;
                    case 2:
                        colorPickSheet.selectedColor = ActivityValidator.backgroundColor;
                        break;
                    case 3:
                        colorPickSheet.selectedColor = ActivityValidator.shadowColor;
                        break;
                    default:
                        break;
                }
                colorPickSheet.updateSelectedColor();
                colorPickSheet.show();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    @Override
    public final void onAdFailed(AdError error, String label) {
        if (error != null) error.toString();
        if (!AppUtils.isContextAlive(activity)) return;
        // Only a non-empty label is shown. The error is not displayed.
        if (label == null || label.length() <= 0) return;
        AppUtils.showToast(activity, label);
    }
    public final void launchAudioPicker(String audioQuery) {
        if (!AppUtils.isContextAlive(activity)) return;
        hideProgressBar();
        ArrayList moreAppsList = InHouseAdManager.getInstance().getAdvertiseList();
        String serializedApp;
        // Shuffling picks a random entry to pass to the picker. An empty list passes "".
        if (moreAppsList.size() > 0) {
            Collections.shuffle(moreAppsList);
            serializedApp = getGson().toJson(moreAppsList.get(0));
        } else {
            serializedApp = "";
        }
        AppSettings pickerSettings = AppSettings.getInstance();
        pickerSettings.outputName = "";
        pickerSettings.recentJson = serializedApp;
        pickerSettings.isPremium = true;
        pickerSettings.isFirstRun = true;
        pickerSettings.isRated = true;
        pickerSettings.notificationsEnabled = true;
        pickerSettings.debugMode = true;
        pickerSettings.isLoggedIn = true;
        pickerSettings.inputPath = audioQuery;
        pickerSettings.showWaveform = true;
        pickerSettings.isDarkMode = true;
        pickerSettings.autoSave = SessionManager.getInstance().isPurchased();
        pickerSettings.useHeadphones = false;
        pickerSettings.sessionInfo = this;
        AppSettings launcherSettings = AppSettings.getInstance();
        Activity activity = baseActivity;
        try {
            Intent intent = new Intent();
            if (activity != null) {
                intent.setClass(activity, ObAudioPickerMainActivity.class);
                // Request code 111 is started from baseActivity, so the result arrives in that
                // activity rather than in this fragment.
                activity.startActivityForResult(intent, 111);
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }
    public LayerListAdapter layerAdapter;
    public String selectedFilePath;
    public MediaChooser mediaChooser;
    public ClipData clipData;
    public LinearLayout toolsPanel;
    public int exportStatus;
    public int exportProgress;
    public long videoDurationInMillis;
    public ArrayList layers;
    public boolean isVideoBackground;
    public StickerJson imageLayer;
    public StickerJson logoLayer;
    public float logoYOffset;
    public float logoXOffset;
    public float logoScaleValue;
    public float logoRotation;
    public float stickerRotation;
    public float imageXOffset;
    public float imageYOffset;
    public int imageOpacity;
    public int logoOpacity;
    public float maxPosX;
    public float maxPosY;
    public String fontPath;
    public boolean mediaOrItemSelected;
    public boolean isSaved;
    public float previewZoom;
    public boolean needExportPermission;
    public String exportPath;
    public Bitmap pendingExportBitmap;
    public final PickerCallback pickerCallback = new BackgroundPickListener(this);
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
                exitDialog = dialogBuilder.show();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public final void onStickerScaleChanged(float scale) {
        if (scale > 0.1F && scale < 4.5F) {
            setScale(scale, true);
        }
    }
    public final void animateToolsPanel(boolean open) {
        // The adapter is refreshed first, and the open flag is set before the 500 ms animation
        // starts. A back press during the slide therefore already sees the new state.
        try {
            LayerListAdapter adapter = this.layerAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            this.hasChanges2 = open;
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
    public final void showExportOptionsDialog() {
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
    /** The text tool's font tab (FontFragment through TextEditorFragment) hands its pick to applyFont. */
    @Override
    public final void onFontSelected(int index, String fontName, Typeface typeface) {
        applyFont(index, fontName, typeface);
    }
    @Override
    public final void onFontSelected(int index, String fontName) {
        // A null or empty font name is ignored. Otherwise the font is applied to the currently
        // selected text layer.
        if (fontName != null && !fontName.isEmpty()) {
            applyFont(index, fontName, AppUtils.loadFont(activity, fontName, extraArgs));
        }
    }
    @Override
    public final void onShowMessage() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            AppUtils.showToast(activity, MessageStore.getInstance().message);
        }
    }
    public final void handleBackPress(Activity act) {
        if (hasChanges2) {
            // State 5 is BottomSheetBehavior.STATE_HIDDEN. With the tools panel open, back hides
            // the sheet, closes the panel and is consumed there. It never reaches the back stack
            // or the confirm dialog.
            if (bottomSheetBehavior.getState() != 5) {
                bottomSheetBehavior.setState(5);
            }
            animateToolsPanel(!hasChanges2);
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        try {
            // A back-stack entry is popped before the editor offers to quit. The stop-editing
            // confirmation only appears when nothing was popped, or when popping threw.
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
                hideToolbar();
                return;
            }
            getChildFragmentManager().getBackStackEntryCount();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            if (AppUtils.isContextAlive(act) && isAdded()) {
                MessageDialog confirmDialog = MessageDialog.newInstance(getString(com.calnodor.animation.video.maker.R.string.dialog_confirm),
                        getString(com.calnodor.animation.video.maker.R.string.stop_editing_dialog),
                        getString(com.calnodor.animation.video.maker.R.string.yes),
                        getString(com.calnodor.animation.video.maker.R.string.no));
                confirmDialog.listener = new ActionHandler2(this, 24, act, false);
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
                new ImageLoader(activity).loadImage(previewImage, imagePath, null);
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
            bundle.putInt("logo_sticker_type", defaultScale);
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
        StickerJson logo = logoLayer;
        if (logo != null && logo.getOpacity() != null) {
            int value = logoOpacity;
            if (value > 10) {
                applyStickerOpacity(value, true);
            }
        }
    }
    public final void loadAd() {
        if (AppUtils.isContextAlive(context) && isAdded()) {
            AdMobManager.getInstance().loadRewardedVideoAd(this);
        }
    }
    public final void updateProViews(boolean hide) {
        // Premium users always get both ad views hidden, whatever hide says. For others, hide
        // picks GONE (8) or VISIBLE (0).
        if (!SessionManager.getInstance().isPremium()) {
            String appTag = Constants.appTag;
            if (hide) {
                ImageView adImage = this.adImageView;
                if (adImage != null) {
                    adImage.setVisibility(View.GONE);
                }
                View view = adContainer;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            } else {
                ImageView adImage = this.adImageView;
                if (adImage != null) {
                    adImage.setVisibility(View.VISIBLE);
                }
                View view = adContainer;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ImageView adImage = this.adImageView;
            if (adImage != null) {
                adImage.setVisibility(View.GONE);
            }
            View view = adContainer;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public final void onLogoMoveDown() {
        if (logoYOffset < maxPosY) {
            logoYOffset = logoYOffset + 5;
            if (logoLayer != null) {
                logoLayer.setY(scaleYPosition(logoYOffset, aspectRatioHeight));
                setStickerPosition(logoXOffset, logoYOffset, true);
            }
        }
    }
    @Override
    public final void onLogoScaleChanged(float scale) {
        if (scale > 0.1F && scale < 4.5F) {
            setScale(scale, true);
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
                showProgress();
                // Result 0 means ffprobe succeeded. A nonzero result skips parsing and uses
                // FileUtils2.getVideoDuration instead. Either way the same duration rules apply
                // afterwards.
                int result = Config.nativeFFprobeExecute(new String[]{"-i", FileUtils2.resolvePath(videoPath), "-hide_banner"});
                if (result == 0) {
                    String ffmpegOutput = Config.getLastCommandOutput();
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
                            hideProgress();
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
                                    if (path.contains(ATMApplication.videoCropFolder)) {
                                        setVideoBackground(ratioHeight, ratioWidth, videoPath);
                                    } else if (AppUtils.isContextAlive(activity) && isAdded()) {
                                        Intent intent = VideoCropActivity.createIntent(
                                                activity,
                                                path,
                                                cropOutputPath,
                                                (int) canvasHeight, (int) canvasWidth);
                                        activity.startActivityForResult(intent, 200);
                                    }
                                }
                            } else if (AppUtils.isContextAlive(activity) && isAdded()) {
                                Intent intent = new Intent(activity, VideoTrimmerActivity.class);
                                intent.putExtra("selected_video", videoPath);
                                intent.putExtra("image_ratio_height", ratioHeight);
                                intent.putExtra("image_ratio_width", ratioWidth);
                                intent.putExtra("selected_from_animation_editor_screen", true);
                                intent.putExtra("selected_trim_video", FileUtils2.getOutputPath(activity, ATMApplication.videoTrimFolder));
                                intent.putExtra("max_trim_video_duration", Constants.maxTrimVideoDuration);
                                activity.startActivityForResult(intent, 777);
                            }
                        } else {
                            hideProgress();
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
                            hideProgress();
                            long duration = videoDurationInMillis;
                            if (duration <= Constants.maxVideoDuration) {
                                if (duration != 0L) {
                                    String path = FileUtils2.resolvePath(videoPath);
                                    if (path.contains(ATMApplication.videoCropFolder)) {
                                        setVideoBackground(ratioHeight, ratioWidth, videoPath);
                                    } else {
                                        Intent intent = VideoCropActivity.createIntent(
                                                activity,
                                                path,
                                                cropOutputPath,
                                                (int) canvasHeight, (int) canvasWidth);
                                        activity.startActivityForResult(intent, 200);
                                    }
                                }
                            } else {
                                Intent intent = new Intent(activity, VideoTrimmerActivity.class);
                                intent.putExtra("selected_video", videoPath);
                                intent.putExtra("image_ratio_height", ratioHeight);
                                intent.putExtra("image_ratio_width", ratioWidth);
                                intent.putExtra("selected_from_animation_editor_screen", true);
                                intent.putExtra("selected_trim_video", FileUtils2.getOutputPath(activity, ATMApplication.videoTrimFolder));
                                intent.putExtra("max_trim_video_duration", Constants.maxTrimVideoDuration);
                                activity.startActivityForResult(intent, 777);
                            }
                        } else {
                            hideProgress();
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
                        hideProgress();
                        long duration = videoDurationInMillis;
                        if (duration <= Constants.maxVideoDuration) {
                            if (duration != 0L) {
                                String path = FileUtils2.resolvePath(videoPath);
                                if (path.contains(ATMApplication.videoCropFolder)) {
                                    setVideoBackground(ratioHeight, ratioWidth, videoPath);
                                } else {
                                    Intent intent = VideoCropActivity.createIntent(
                                            activity,
                                            path,
                                            cropOutputPath,
                                            (int) canvasHeight, (int) canvasWidth);
                                    activity.startActivityForResult(intent, 200);
                                }
                            }
                        } else {
                            Intent intent = new Intent(activity, VideoTrimmerActivity.class);
                            intent.putExtra("selected_video", videoPath);
                            intent.putExtra("image_ratio_height", ratioHeight);
                            intent.putExtra("image_ratio_width", ratioWidth);
                            intent.putExtra("selected_from_animation_editor_screen", true);
                            intent.putExtra("selected_trim_video", FileUtils2.getOutputPath(activity, ATMApplication.videoTrimFolder));
                            intent.putExtra("max_trim_video_duration", Constants.maxTrimVideoDuration);
                            activity.startActivityForResult(intent, 777);
                        }
                    } else {
                        hideProgress();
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
                hideProgress();
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    AppUtils.showToast(activity, getString(com.calnodor.animation.video.maker.R.string.toast_cannot_retrieve_selected_video));
                }
            }
        }
    }
    @Override
    public final void onImageOpacityChanged(int opacity) {
        imageOpacity = opacity;
        StickerJson image = imageLayer;
        if (image != null && image.getOpacity() != null) {
            int value = imageOpacity;
            if (value < 100) {
                applyStickerOpacity(value, true);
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
            backgroundAnimationView.pauseAnimation();
        }
        if (lottieView != null) {
            lottieView.pauseAnimation();
        }
        if (playButton2 != null) {
            playButton2.setImageResource(com.calnodor.animation.video.maker.R.drawable.ic_pause_new_blue);
        }
    }
    /**
     * An empty command does nothing: no progress reset, no status change, no callback.
     */
    public final void executeExportCommand(String[] command, String outputPath, String exportType, ExportResolutions completionListener) {
        if (command.length != 0) {
            try {
                Config.resetStatistics();
                exportProgress = 0;
                Config.a = message -> {
                    if (activity != null) {
                        activity.runOnUiThread(new DispatchRunnable2(message, 18, eventBus, false));
                    }
                };
                // The exporting flag is raised before the async call, so progress callbacks see it
                // from their first update.
                isExporting = true;
                exportProgress = 0;
                System.currentTimeMillis();
                FFmpegRunner.execute(command, new ExportResultCallback(this, exportType, outputPath, completionListener, 14));
            } catch (Throwable e) {
                // If starting the export throws, status 3 is set and the progress dialog is hidden
                // before the error is shown.
                exportStatus = 3;
                dismissCurrentDialog();
                showPreviewImage(getString(com.calnodor.animation.video.maker.R.string.err_process_video));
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
            showProgress();
            fillOperator = 1;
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
                    AppSettings.getInstance().outputName = "";
                }
                startAudio(audioName);
                saveProject("");
                FragmentActivity fragmentActivity = getActivity();
                if (AppUtils.isContextAlive(fragmentActivity) && isAdded()) {
                    // An open audio options fragment, found by its class-name tag, is sent the
                    // updated audioData so its controls match.
                    MusicEditorFragment audioFragment = (MusicEditorFragment) fragmentActivity.getSupportFragmentManager()
                            .findFragmentByTag(MusicEditorFragment.class.getName());
                    if (audioFragment != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("audiojson", audioData);
                        audioFragment.onChildResult(0, bundle);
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
            showProgress();
            fillOperator = 0;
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
        if (stickerXOffset > 0) {
            stickerXOffset = stickerXOffset - 5;
            if (scaleLayer != null) {
                scaleLayer.setX(scaleXPosition(stickerXOffset, aspectRatioWidth));
                applyStickerPosition(stickerXOffset, stickerYOffset, true);
            }
        }
    }
    @Override
    public final void onStickerMoveDown() {
        if (stickerYOffset < maxYOffset) {
            stickerYOffset = stickerYOffset + 5;
            if (scaleLayer != null) {
                scaleLayer.setY(scaleYPosition(stickerYOffset, aspectRatioHeight));
                setStickerPosition(stickerXOffset, stickerYOffset, true);
            }
        }
    }
    public final void startExportTask() {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            showProgress();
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
        if (stickerXOffset < maxXOffset) {
            stickerXOffset = stickerXOffset + 5;
            if (scaleLayer != null) {
                scaleLayer.setX(scaleXPosition(stickerXOffset, aspectRatioWidth));
                applyStickerPosition(stickerXOffset, stickerYOffset, true);
            }
        }
    }
    public boolean hasChanges2;
    public ImageView musicButton;
    public float lastSliderValue;
    @Override
    public final void setOpacityValue(final int n) {
        this.opacityValue = n;
        final TextJson selectedLayer = this.selectedLayer;
        // Opacity is stored on every call, but it is applied to the text layer only when it is
        // above 10.
        if (selectedLayer != null && selectedLayer.getOpacity() != null && this.opacityValue > 10) {
            this.setLayerOpacity(this.opacityValue, true);
        }
    }
    public final void restartPlayback() {
        if (this.hasSavedState) {
            final Player player = this.player;
            if (player != null) {
                player.seekTo(0L);
                this.player.play();
            }
        }
        // audioName must be non-null here, because isEmpty is called on it directly, unlike the
        // null check in removeAudio.
        if (!this.audioName.isEmpty()) {
            final ExoPlayer exoPlayer = this.exoPlayer;
            if (exoPlayer != null) {
                exoPlayer.seekTo(0L);
                this.exoPlayer.setPlayWhenReady(true);
            }
        }
        LottieAnimationView backgroundAnimationView;
        // The background animation is restarted only after its composition has loaded.
        if ((backgroundAnimationView = this.backgroundAnimationView) != null && backgroundAnimationView.getComposition() != null) {
            this.backgroundAnimationView.playAnimation();
        }
        final LottieAnimationView lottieView;
        if ((lottieView = this.lottieView) != null) {
            lottieView.playAnimation();
        }
        final ImageView playButton2;
        if ((playButton2 = this.playButton2) != null) {
            playButton2.setImageResource(R.drawable.ic_play_new_blue);
        }
    }
    @Override
    public final void setSampleOpacityFromSlider(final float n) {
        // The slider value is truncated to an int before it is stored as pickerStyle and applied.
        this.applyShapeOpacity(this.pickerStyle = (int) n, true);
    }
    @Override
    public final void setRotationAngle(final float n) {
        // Angles outside 0 to 360 inclusive are ignored without updating any field.
        if (n >= 0.0f && n <= 360.0f) {
            this.setRotation(n, true);
        }
    }
    public final void startAudio(String musicPath) {
        // Audio is prepared only when a foreground animation exists, since its duration sets
        // audioDurationSec.
        if (this.lottieView != null) {
            // The animation length in seconds is duration / |speed| / 1000. A 6000 ms composition
            // at speed -2 gives 3.0 s. Math.abs keeps reverse playback positive, and a speed of 0
            // yields Infinity.
            final double n = this.lottieView.getDuration() / Math.abs(this.lottieView.getSpeed()) / 1000.0;
            this.audioDurationSec = n;
            if (this.exoPlayer != null) this.exoPlayer.release();
            ExoPlayer exoPlayer;
            this.exoPlayer = (exoPlayer = new ExoPlayer.Builder(this.activity).build());
            if (exoPlayer != null) {
                exoPlayer.clearMediaItems();
                final MediaItem mediaItem = new MediaItem.Builder().setUri(Uri.fromFile(FileUtils2.getFile(musicPath))).build();
                this.exoPlayer.setMediaItem(mediaItem);
                this.exoPlayer.prepare();
                final ImageView musicButton = this.musicButton;
                if (musicButton != null) {
                    musicButton.setVisibility(View.VISIBLE);
                }
                // The music icon switches to its "on" state only when the new player's volume is
                // above zero.
                if (this.exoPlayer.getVolume() > 0.0f) {
                    final ImageView musicButton2 = this.musicButton;
                    if (musicButton2 != null) {
                        musicButton2.setImageResource(R.drawable.ic_music_on_blue);
                    }
                }
            }
        }
    }
    @Override
    public final void setScaleValue(final float n) {
        this.scaleInput = n;
        final StickerJson scaleLayer = this.scaleLayer;
        // Scales of 0.1 or less are stored but not applied, which keeps the sticker from
        // collapsing.
        if (scaleLayer != null && scaleLayer.getScale() != null && this.scaleInput > 0.1f) {
            this.setScale(this.scaleInput, true);
        }
    }
    @Override
    public final void selectTabOne() {
        this.requestPermissionsFor(1);
    }
    public final void removeAudio() {
        final ExoPlayer exoPlayer = this.exoPlayer;
        if (exoPlayer != null) {
            exoPlayer.stop();
        }
        // The player is always stopped, but the saved audio data is cleared only when a name is
        // set and the duration is nonzero.
        if (this.audioName != null && this.audioName.length() > 0 && this.audioDurationMilliSec != 0L) {
            if (this.audioData != null) {
                this.audioData.setAudioName("");
                this.audioData.setAudioDurationMilliSec(0L);
                this.audioData.setAudioRepeat(false);
                // The cleared audio is saved before the music editor is told, so the editor
                // receives the same state that was persisted.
                this.saveProject("");
                final FragmentActivity activity = this.getActivity();
                if (AppUtils.isActivityAlive(activity) && this.isAdded()) {
                    final MusicEditorFragment musicEditorFragment = (MusicEditorFragment) activity.getSupportFragmentManager().findFragmentByTag(MusicEditorFragment.class.getName());
                    if (musicEditorFragment != null) {
                        final Bundle arguments = new Bundle();
                        // The music editor reads the updated audio under the key "audiojson" with
                        // result code 1.
                        arguments.putSerializable("audiojson", this.audioData);
                        musicEditorFragment.onChildResult(1, arguments);
                    }
                }
            }
        }
    }
    @Override
    public final void openBackgroundEditor2() {
        // Starting the activity needs a live host and an attached fragment, otherwise the call is
        // dropped.
        if (!AppUtils.isActivityAlive(this.activity) || !this.isAdded()) {
            return;
        }
        final Intent intent;
        final Bundle bundle = new Bundle();
        bundle.putInt("orientation", this.orientation);
        bundle.putFloat("sample_height", this.canvasHeight);
        bundle.putFloat("sample_width", this.canvasWidth);
        (intent = new Intent(this.activity, VideoBackgroundActivityPortrait.class)).putExtra("bundle", bundle);
        // The result for this launch comes back under request code 1617. The new activity reads
        // the orientation and sample size from the "bundle" extra.
        this.activity.startActivityForResult(intent, 1617);
    }
    @Override
    public final void onValueChanged(final float n) {
        // Intentionally left empty.
    }
    // Applies the watermark gravity that belongs to the current position.
    public final void updateLayoutGravity() {
        // frameRate holds the watermark position 0 to 4. Every other value falls through to the
        // last branch and is rewritten as 3, so later reads see a valid position.
        final int frameRate = this.frameRate;
        if (frameRate != 0) {
            if (frameRate != 1) {
                if (frameRate != 2) {
                    if (frameRate != 4) {
                        this.frameRate = 3;
                        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1, 8.388693E6f);
                        final View playButton = this.playButton;
                        if (playButton != null) {
                            playButton.setLayoutParams(layoutParams);
                        }
                        final View adContainer = this.adContainer;
                        if (adContainer != null) {
                            adContainer.setLayoutParams(new FrameLayout.LayoutParams(this.dpToPx(70), this.dpToPx(60), 8388693));
                        }
                        final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
                        layoutParams2.gravity = Gravity.BOTTOM | Gravity.END;
                        final View adImageView = this.adImageView;
                        if (adImageView != null) {
                            adImageView.setLayoutParams(layoutParams2);
                        }
                    } else {
                        this.frameRate = 4;
                        final LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -1, 17.0f);
                        final View playButton2 = this.playButton;
                        if (playButton2 != null) {
                            playButton2.setLayoutParams(layoutParams3);
                        }
                        final View adContainer2 = this.adContainer;
                        if (adContainer2 != null) {
                            adContainer2.setLayoutParams(new FrameLayout.LayoutParams(this.dpToPx(70), this.dpToPx(60), 17));
                        }
                        final LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -2);
                        layoutParams4.gravity = Gravity.CENTER;
                        final View adImageView2 = this.adImageView;
                        if (adImageView2 != null) {
                            adImageView2.setLayoutParams(layoutParams4);
                        }
                    }
                } else {
                    this.frameRate = 2;
                    final LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -1, 8.388691E6f);
                    final View playButton3 = this.playButton;
                    if (playButton3 != null) {
                        playButton3.setLayoutParams(layoutParams5);
                    }
                    final View adContainer3 = this.adContainer;
                    if (adContainer3 != null) {
                        adContainer3.setLayoutParams(new FrameLayout.LayoutParams(this.dpToPx(70), this.dpToPx(60), 8388691));
                    }
                    final LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams6.gravity = Gravity.BOTTOM | Gravity.START;
                    final View adImageView3 = this.adImageView;
                    if (adImageView3 != null) {
                        adImageView3.setLayoutParams(layoutParams6);
                    }
                }
            } else {
                this.frameRate = 1;
                final LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-1, -1, 8.388661E6f);
                final View playButton4 = this.playButton;
                if (playButton4 != null) {
                    playButton4.setLayoutParams(layoutParams7);
                }
                final View adContainer4 = this.adContainer;
                if (adContainer4 != null) {
                    adContainer4.setLayoutParams(new FrameLayout.LayoutParams(this.dpToPx(70), this.dpToPx(60), 8388661));
                }
                final LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(-2, -2);
                layoutParams8.gravity = Gravity.TOP | Gravity.END;
                final View adImageView4 = this.adImageView;
                if (adImageView4 != null) {
                    adImageView4.setLayoutParams(layoutParams8);
                }
            }
        } else {
            this.frameRate = 0;
            final LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(-1, -1, 8.388659E6f);
            final View playButton5 = this.playButton;
            if (playButton5 != null) {
                playButton5.setLayoutParams(layoutParams9);
            }
            final View adContainer5 = this.adContainer;
            if (adContainer5 != null) {
                adContainer5.setLayoutParams(new FrameLayout.LayoutParams(this.dpToPx(70), this.dpToPx(60), 8388659));
            }
            final LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams10.gravity = Gravity.TOP | Gravity.START;
            final View adImageView5 = this.adImageView;
            if (adImageView5 != null) {
                adImageView5.setLayoutParams(layoutParams10);
            }
        }
    }
    @Override
    public final void resetLayout() {
        this.setLayerAlpha(0);
    }
    @Override
    public final void setAudioRepeat(final boolean audioRepeat, final boolean b) {
        // The repeat flag is saved in the audio data only when b is set, but the player's repeat
        // mode is updated either way.
        if (this.audioData != null) {
            this.audioData.setAudioRepeat(audioRepeat);
            if (b) {
                this.saveProject("");
            }
        }
        if (audioRepeat) {
            final ExoPlayer exoPlayer = this.exoPlayer;
            if (exoPlayer != null) {
                exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
            }
        } else {
            final ExoPlayer exoPlayer2 = this.exoPlayer;
            if (exoPlayer2 != null) {
                exoPlayer2.setRepeatMode(Player.REPEAT_MODE_OFF);
            }
        }
        // The player is paused and then restarted from zero so the new repeat mode applies to a
        // fresh pass and stays in step with the animation.
        if (b) {
            this.pausePlayback();
            this.restartPlayback();
        }
    }
    public final void applyWatermarkLayout(final ExportResolutions resolutions) {
        final ImageView adImageView = this.adImageView;
        if (adImageView != null) {
            // The watermark image is hidden while the container is resized for export.
            adImageView.setVisibility(View.GONE);
        }
        // The watermark size is scaled by lastFrame/layerIndex horizontally and
        // frameIndex/frameCount vertically, so layerIndex and frameCount must be nonzero.
        // Multiplying before dividing keeps precision: width 200 with 1080/1920 gives 216000/1920
        // = 112.
        final int n = (int) (resolutions.getWatermarkWidth() * this.lastFrame / this.layerIndex);
        final int n2 = (int) (resolutions.getWatermarkHeight() * this.frameIndex / this.frameCount);
        final View playButton = this.playButton;
        if (playButton != null) {
            playButton.setLayoutParams(new LinearLayout.LayoutParams(n, n2));
        }
        final View backgroundColorView = this.backgroundColorView;
        if (backgroundColorView != null) {
            backgroundColorView.setLayoutParams(new FrameLayout.LayoutParams((int) resolutions.getWidth(), (int) resolutions.getHeight()));
        }
        final BackgroundConfig backgroundConfig = this.backgroundConfig;
        // Only background type 1 with a gradient is redrawn. Gradient types are 0 linear, 1 radial
        // and 2 sweep, and other types leave the view unchanged.
        if (backgroundConfig != null && backgroundConfig.getBackgroundType() != null && this.backgroundConfig.getBackgroundType() == 1 && this.backgroundConfig.getBackgroundGradient() != null) {
            final GradientColor backgroundGradient = this.backgroundConfig.getBackgroundGradient();
            if (backgroundGradient != null && backgroundGradient.getColorList() != null && backgroundGradient.getColorList().length > 0 && backgroundGradient.getGradientType() != null) {
                if (backgroundGradient.getGradientType() == 0) {
                    final GradientDrawer drawer = GradientDrawer.linearGradient();
                    drawer.setAngle(backgroundGradient.getAngle());
                    drawer.setColors(AppUtils.colorStringsToInts(backgroundGradient.getColorList()));
                    drawer.applyTo(this.backgroundColorView);
                } else if (backgroundGradient.getGradientType() == 1) {
                    // A non-positive radius is replaced with 100 and written back into the
                    // gradient object, so it also changes the saved configuration.
                    if (backgroundGradient.getGradientRadius() <= 0.0f) {
                        backgroundGradient.setGradientRadius(100.0f);
                    }
                    if (backgroundGradient.getGradientRadius() != 0.0f && backgroundGradient.getGradientRadius() > 0.0f) {
                        // The radius is a percentage of the shorter output side. At 1080x1920 and
                        // radius 50, the shader radius is 50 * 1080 / 100 = 540.
                        final float n3 = (resolutions.getWidth() > resolutions.getHeight()) ? resolutions.getHeight() : resolutions.getWidth();
                        final GradientDrawer radialDrawer = GradientDrawer.radialGradient(backgroundGradient.getGradientRadius() * n3 / 100.0f);
                        radialDrawer.setColors(AppUtils.colorStringsToInts(backgroundGradient.getColorList()));
                        radialDrawer.applyTo(this.backgroundColorView);
                    }
                } else if (backgroundGradient.getGradientType() == 2) {
                    final GradientDrawer sweepDrawer = GradientDrawer.sweepGradient();
                    sweepDrawer.setAngle(backgroundGradient.getAngle());
                    sweepDrawer.setColors(AppUtils.colorStringsToInts(backgroundGradient.getColorList()));
                    sweepDrawer.applyTo(this.backgroundColorView);
                }
            }
        }
        // Uses the same position-to-gravity mapping as updateLayoutGravity, but with the scaled
        // size. Unknown positions get bottom-end here without the field being normalised.
        final int frameRate = this.frameRate;
        if (frameRate != 0) {
            if (frameRate != 1) {
                if (frameRate != 2) {
                    if (frameRate != 4) {
                        final View adContainer = this.adContainer;
                        if (adContainer != null) {
                            adContainer.setLayoutParams(new FrameLayout.LayoutParams(n, n2, 8388693));
                        }
                    } else {
                        final View adContainer2 = this.adContainer;
                        if (adContainer2 != null) {
                            adContainer2.setLayoutParams(new FrameLayout.LayoutParams(n, n2, 17));
                        }
                    }
                } else {
                    final View adContainer3 = this.adContainer;
                    if (adContainer3 != null) {
                        adContainer3.setLayoutParams(new FrameLayout.LayoutParams(n, n2, 8388691));
                    }
                }
            } else {
                final View adContainer4 = this.adContainer;
                if (adContainer4 != null) {
                    adContainer4.setLayoutParams(new FrameLayout.LayoutParams(n, n2, 8388661));
                }
            }
        } else {
            final View adContainer5 = this.adContainer;
            if (adContainer5 != null) {
                adContainer5.setLayoutParams(new FrameLayout.LayoutParams(n, n2, 8388659));
            }
        }
    }
    @Override
    public final void setShapeRotation(final float n) {
        this.rotationAngle = n;
        final ShapeLayerJson colorSetting = this.colorSetting;
        // The angle is stored even when negative, but only non-negative angles are applied.
        if (colorSetting != null && colorSetting.getRotate() != null && this.rotationAngle >= 0.0f) {
            this.applyShapeRotation(this.rotationAngle, true);
        }
    }
    @Override
    public final void setBackgroundGradient(final GradientColor gradientColor) {
        if (gradientColor != null) {
            this.applyGradientBackground(gradientColor);
        }
    }
    @Override
    public final void selectTabZero() {
        this.requestPermissionsFor(0);
    }
    public final void updateLayerColor(final BackgroundVideo backgroundVideo, final boolean b) {
        try {
            final ArrayList backgroundVideoList = this.backgroundVideoList;
            // A null video or an empty list does nothing, and applyLayerColor is not called
            // either. Only the first list item with a matching layer name gets the new colour.
            if (backgroundVideoList != null && backgroundVideoList.size() > 0 && backgroundVideo != null) {
                for (BackgroundVideo item : (ArrayList<BackgroundVideo>) this.backgroundVideoList) {
                    if (item.getLayerName().equals(backgroundVideo.getLayerName())) {
                        item.setColor(backgroundVideo.getColor());
                        break;
                    }
                }
                this.applyLayerColor(backgroundVideo, b);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    @Override
    public final void setOpacityLevel(final int opacityValue) {
        this.opacityValue = opacityValue;
        final ShapeLayerJson colorSetting = this.colorSetting;
        // Shape opacity is applied only below 100. The value is still stored in opacityValue,
        // which is shared with the text-layer setter.
        if (colorSetting != null && colorSetting.getOpacity() != null && this.opacityValue < 100) {
            this.setLayerOpacity(this.opacityValue, true);
        }
    }
    @Override
    public final void resetTransform() {
        if (this.selectedLayer != null) {
            this.setStrokeColor(-21, this.selectedLayer, true);
            this.setStrokeWidth(0.0f, this.selectedLayer, true);
        }
    }
    public final void parseAssets(final JSONObject jsonObject) {
        try {
            final JSONArray jsonArray = jsonObject.getJSONArray("assets");
            if (jsonArray != null) {
                // Every entry must carry id, e, h, w, p and u. A missing field throws
                // JSONException, which ends the loop and keeps the entries added so far. Entries
                // are appended, so assetList must be non-null and is never cleared here.
                for (int i = 0; i < jsonArray.length(); ++i) {
                    final AssetJson assetJson = new AssetJson();
                    final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    jsonObject2.getString("id");
                    assetJson.setId(jsonObject2.getString("id"));
                    assetJson.setE(jsonObject2.getInt("e"));
                    assetJson.setH(jsonObject2.getInt("h"));
                    assetJson.setW(jsonObject2.getInt("w"));
                    assetJson.setP(jsonObject2.getString("p"));
                    assetJson.setU(jsonObject2.getString("u"));
                    this.assetList.add(assetJson);
                }
            }
            if (this.assetList != null && this.assetList.size() > 0) {
                for (AssetJson assetJson : (ArrayList<AssetJson>) this.assetList) {
                    assetJson.toString();
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }
    @Override
    public final void onLayerChanged(final BackgroundVideo backgroundVideo) {
        this.updateLayerColor(backgroundVideo, true);
    }
    public final void applyBackgroundImage(final String backgroundImagePath, final int patternType, final BackgroundConfig backgroundConfig) {
        if (backgroundImagePath != null && !backgroundImagePath.isEmpty() && backgroundConfig != null) {
            // The path and size go into shared ActivityValidator before drawing, so the texture tab can
            // read them even if drawing is skipped.
            ActivityValidator.selectedPatternPath = backgroundImagePath;
            ActivityValidator.patternValue = patternType;
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (this.cropBitmap != null && !this.cropBitmap.isRecycled()) {
                this.cropBitmap.getWidth();
                this.cropBitmap.getHeight();
                switch (patternType) {
                    // Pattern sizes 1 to 5 map to tile edges of 87, 170, 260, 350 and 430 px. Any
                    // other value leaves the paint without a shader, so drawPaint fills the
                    // preview with the paint's default colour.
                    case 5: {
                        final Bitmap m = CancellableContinuationHelper.resizeBitmap(this.cropBitmap, 430.0f, 430.0f);
                        if (m != null) {
                            paint.setShader(new BitmapShader(m, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                        }
                        break;
                    }
                    case 4: {
                        final Bitmap m2 = CancellableContinuationHelper.resizeBitmap(this.cropBitmap, 350.0f, 350.0f);
                        if (m2 != null) {
                            paint.setShader(new BitmapShader(m2, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                        }
                        break;
                    }
                    case 3: {
                        final Bitmap m3 = CancellableContinuationHelper.resizeBitmap(this.cropBitmap, 260.0f, 260.0f);
                        if (m3 != null) {
                            paint.setShader(new BitmapShader(m3, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                        }
                        break;
                    }
                    case 2: {
                        final Bitmap m4 = CancellableContinuationHelper.resizeBitmap(this.cropBitmap, 170.0f, 170.0f);
                        if (m4 != null) {
                            paint.setShader(new BitmapShader(m4, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                        }
                        break;
                    }
                    case 1: {
                        final Bitmap m5 = CancellableContinuationHelper.resizeBitmap(this.cropBitmap, 87.0f, 87.0f);
                        if (m5 != null) {
                            paint.setShader(new BitmapShader(m5, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
            if (this.canvasHeight != 0.0f && this.canvasWidth != 0.0f) {
                // A new canvas-sized bitmap is created on every call. Both canvas dimensions must
                // be nonzero, and they are truncated to whole pixels.
                this.previewBitmap = Bitmap.createBitmap((int) this.canvasWidth, (int) this.canvasHeight, Bitmap.Config.ARGB_8888);
                if (this.previewBitmap != null && !this.previewBitmap.isRecycled()) {
                    final Canvas canvas = new Canvas(this.previewBitmap);
                    canvas.drawPaint(paint);
                    // Clearing this flag stops restartPlayback from seeking and replaying the
                    // background video player once a pattern image is shown.
                    this.hasSavedState = false;
                    if (this.playerView != null) {
                        this.playerView.setVisibility(View.GONE);
                    }
                    if (this.backgroundAnimationView != null) {
                        this.backgroundAnimationView.setVisibility(View.GONE);
                        this.backgroundAnimationView.cancelAnimation();
                        this.backgroundAnimationView.clearAnimation();
                        this.backgroundAnimationView.removeAllUpdateListeners();
                        this.backgroundAnimationView.removeAllAnimatorListeners();
                    }
                    if (this.backgroundImage != null) {
                        this.backgroundImage.setVisibility(View.VISIBLE);
                        this.backgroundImage.setImageBitmap(this.previewBitmap);
                    }
                }
            }

            // The remaining steps only sync the texture tab of an open background editor. Each
            // lookup that finds nothing returns quietly, after the preview has already been drawn.
            if (!AppUtils.isActivityAlive(this.getActivity())) {
                return;
            }
            final FragmentManager supportFragmentManager;
            if ((supportFragmentManager = this.getActivity().getSupportFragmentManager()) == null) {
                return;
            }
            final BackgroundEditorFragment backgroundEditorFragment;
            if ((backgroundEditorFragment = (BackgroundEditorFragment) supportFragmentManager.findFragmentByTag(BackgroundEditorFragment.class.getName())) == null) {
                return;
            }
            if (!AppUtils.isActivityAlive(backgroundEditorFragment.getActivity())) {
                return;
            }
            final FragmentManager childFragmentManager;
            if ((childFragmentManager = backgroundEditorFragment.getChildFragmentManager()) == null) {
                return;
            }
            final BackgroundTextureFragment textureFragment;
            if ((textureFragment = (BackgroundTextureFragment) childFragmentManager.findFragmentByTag(BackgroundTextureFragment.class.getName())) != null) {
                try {
                    textureFragment.refreshTextureSelection();
                    if (textureFragment.patternSeekBar != null) {
                        // The seek bar is moved to the size just stored in ActivityValidator, so the tab
                        // shows the applied pattern size.
                        textureFragment.setPatternProgress(ActivityValidator.patternValue);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }
    @Override
    public final void setRotationValue(final float rotationInput) {
        this.rotationInput = rotationInput;
        final TextJson selectedLayer = this.selectedLayer;
        // Negative rotations are stored in rotationInput but not applied to the layer.
        if (selectedLayer != null && selectedLayer.getRotate() != null && this.rotationInput >= 0.0f) {
            this.applyRotation(this.rotationInput, true);
        }
    }
    public final void showRewardedAd() {
        if (AppUtils.isActivityAlive(this.activity) && this.isAdded()) {
            // The ad is shown only while the host activity is alive and the fragment is attached.
            AdMobManager.getInstance().showRewardedAd(this, this.activity);
        }
    }
    public final void applySolidBackground(final int n, final int backgroundType, final boolean b) {
        // A solid colour replaces any video, image or animation background, so all three views are
        // hidden before the colour is set.
        this.hasSavedState = false;
        if (this.playerView != null) {
            this.playerView.setVisibility(View.GONE);
        }
        if (this.backgroundImage != null) {
            this.backgroundImage.setVisibility(View.GONE);
        }
        if (this.backgroundAnimationView != null) {
            this.backgroundAnimationView.setVisibility(View.GONE);
            this.backgroundAnimationView.cancelAnimation();
            this.backgroundAnimationView.clearAnimation();
            this.backgroundAnimationView.removeAllUpdateListeners();
            this.backgroundAnimationView.removeAllAnimatorListeners();
        }
        if (this.backgroundConfig != null) {
            this.backgroundConfig.setBackgroundType(backgroundType);
            // Only the RGB part is stored and alpha is dropped, so 0xFF3366CC is saved as
            // "#3366CC" and 0x803366CC gives the same string.
            this.backgroundConfig.setBackgroundSolidColor(String.format("#%06X", 0xFFFFFF & n));
            if (this.backgroundColorView != null) {
                this.backgroundColorView.setBackgroundColor(n);
            }
        }
        // Saving is optional so callers can preview a colour without persisting it.
        if (b) {
            this.saveProject("");
        }
        // Syncing the colour tab of the background editor is skipped when the activity or any
        // fragment along the chain is missing.
        if (!AppUtils.isActivityAlive(this.getActivity())) {
            return;
        }
        final FragmentManager supportFragmentManager;
        if ((supportFragmentManager = this.getActivity().getSupportFragmentManager()) == null) {
            return;
        }
        final BackgroundEditorFragment backgroundEditorFragment;
        if ((backgroundEditorFragment = (BackgroundEditorFragment) supportFragmentManager.findFragmentByTag(BackgroundEditorFragment.class.getName())) == null) {
            return;
        }
        if (!AppUtils.isActivityAlive(backgroundEditorFragment.getActivity())) {
            return;
        }
        final FragmentManager childFragmentManager;
        if ((childFragmentManager = backgroundEditorFragment.getChildFragmentManager()) == null) {
            return;
        }
        final BackgroundColorFragment2 backgroundColorFragment2;
        if ((backgroundColorFragment2 = (BackgroundColorFragment2) childFragmentManager.findFragmentByTag(BackgroundColorFragment2.class.getName())) != null) {
            backgroundColorFragment2.setSelectedColor(n);
        }
    }
    public String selectedText;
    public CardMediaHelper cardMediaHelper;
    public ImageView previewImageView;
    public ColorPickerStore editorSession;
    public boolean isReady;
    public long lastActionTime;
    public ArrayList textLayerList;
    public boolean pendingUpdate;
    @Override
    public final void openStickerPicker() {
        // The activity is started only while the fragment is attached. Request code 1712 is how
        // the returned result is matched.
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            Intent intent = new Intent(activity, StickerActivityPortrait.class);
            Bundle bundle = new Bundle();
            bundle.putInt("orientation", orientation);
            bundle.putInt("logo_sticker_type", defaultScale);
            intent.putExtra("bundle", bundle);
            activity.startActivityForResult(intent, 1712);
        }
    }
    public final void applyLayerColor(BackgroundVideo svgLayerJson, boolean save) {
        if (svgLayerJson != null) {
            svgLayerJson.toString();
            if (svgLayerJson.getLayerName() != null) {
                String keyPath = svgLayerJson.getLayerName();
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and that exception is not caught here.
                int parseColor = Color.parseColor(svgLayerJson.getColor());
                LottieAnimationView lottieAnimationView = backgroundAnimationView;
                if (lottieAnimationView != null) {
                    lottieAnimationView.addValueCallback(new KeyPath(keyPath, "**"), LottieProperty.COLOR_FILTER, new com.airbnb.lottie.value.LottieValueCallback<>(new com.airbnb.lottie.SimpleColorFilter(parseColor)));
                }
            }
        }

        // Saving happens even when the layer is null or has no name, as long as the flag is set.
        if (save) {
            saveProject("");
        }
    }
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        rewardItem.getType();
        rewardItem.getAmount();
        // The reward is only flagged here; the timestamp is written when the ad closes, so a
        // reward that is never closed is never recorded.
        hasRewardEarned = true;
    }
    public final void applyBackgroundPattern(String s, int i, BackgroundConfig backgroundConfig, boolean b) {
        AssetManager assetManager;
        BackgroundConfig backgroundConfig2 = backgroundConfig;
        if (backgroundConfig2 == null) {
            return;
        } else if (s == null || s.length() == 0) {
            return;
        }
        // The config is updated and, when requested, saved before the image is loaded, so the
        // stored project points at the new pattern even if loading fails.
        backgroundConfig2.setBackgroundPatternType(i);
        backgroundConfig2.setBackgroundPatternUrl(s);
        backgroundConfig2.setBackgroundType(5);
        backgroundConfig.toString();
        if (b) {
            saveProject("");
        }

        InputStream inputStream = null;
        Bitmap bitmap = null;
        // Cleared first so a bitmap from an earlier pattern is never reused if this load fails or
        // goes asynchronous.
        cropBitmap = null;

        if (!s.isEmpty()) {
            // File and web URIs go through the image loader and finish asynchronously through the
            // callback, so this method returns without touching cropBitmap again.
            if (s.startsWith("file://") || s.startsWith("http://") || s.startsWith("https://")) {
                if (debugLogger != null) {
                    CommonUtils.reportClassError(EditorFragment.class, ": setSampleCardImg");
                }

                imageLoader.loadImage(s, new ImageLoadCallback(this, s, i, backgroundConfig2), new FallbackImage(2), com.bumptech.glide.Priority.IMMEDIATE);
                return;
            }

            // Paths without a scheme are read from the app's assets
            if (AppUtils.isContextAlive(activity) && isAdded()) {
                try {
                    assetManager = getResources().getAssets();
                    inputStream = assetManager.open(s);
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } catch (IOException iOException) {
                    iOException.printStackTrace();
                } finally {
                    // The stream is closed in finally so that a decode failure does not leak the
                    // asset handle.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException iOException2) {
                            iOException2.printStackTrace();
                        }
                    }
                }
            }
            cropBitmap = bitmap;
            applyBackgroundImage(s, i, backgroundConfig2);
        }
    }
    @Override
    public final void setBackgroundColor(int i) {
        if (colorSetting != null) {
            // Masking with 0xffffff drops the alpha byte so the shape always gets an opaque
            // six-digit hex string; for example 0x80FF0000 becomes "#FF0000" and 0x0000FF becomes
            // "#0000FF".
            colorSetting.setColor(String.format("#%06X", Integer.valueOf(i & 0xffffff)));
            applyShapeColor(colorSetting, false, true);
        }
    }
    @Override
    public final void nudgeStickerUp() {
        float y;
        // Nudging only happens while the offset is positive. One step of 5 can take it below zero,
        // for example 3 becomes -2, and after that further nudges do nothing.
        if (shapeYOffset > 0.0f) {
            shapeYOffset -= 5.0f;
            y = shapeYOffset;
            if (colorSetting != null) {
                colorSetting.setY(scaleYPosition(y, aspectRatioHeight));
                applyShapeOffset(shapeXOffset, shapeYOffset, true);
            }
        }

    }
    public final void applyGradientBackground(GradientColor gradientColor) {
        if (gradientColor == null) {
            return;
        }

        // The video, image and animation backgrounds are hidden so that only the colour view
        // behind them shows the gradient.
        hasSavedState = false;
        if (playerView != null) {

            playerView.setVisibility(View.GONE);
        }
        if (backgroundImage != null) {

            backgroundImage.setVisibility(View.GONE);
        }

        if (backgroundAnimationView != null) {

            backgroundAnimationView.setVisibility(View.GONE);
            backgroundAnimationView.cancelAnimation();
            backgroundAnimationView.clearAnimation();
            backgroundAnimationView.removeAllUpdateListeners();
            backgroundAnimationView.removeAllAnimatorListeners();
        }

        if (backgroundConfig != null) {

            backgroundConfig.setBackgroundType(1);
            backgroundConfig.setBackgroundGradient(gradientColor);
            // The background config is switched to the gradient even when the colour list is empty
            // or the type is null; in that case the colour view is simply not redrawn.
            if (gradientColor.getColorList() != null && gradientColor.getColorList().length > 0 && gradientColor.getGradientType() != null) {
                if (gradientColor.getGradientType() == 0) {
                    GradientDrawer gradientDrawer = GradientDrawer.linearGradient();
                    gradientDrawer.setAngle(gradientColor.getAngle());
                    gradientDrawer.setColors(AppUtils.colorStringsToInts(gradientColor.getColorList()));
                    gradientDrawer.applyTo(backgroundColorView);
                } else if (gradientColor.getGradientType() == 1) {
                    // A missing or non-positive radius is reset to 100 and written back into the
                    // gradient model, so the saved project keeps the default.
                    if (gradientColor.getGradientRadius() <= 0.0f) {
                        gradientColor.setGradientRadius(100.0f);
                    }

                    if (gradientColor.getGradientRadius() != 0.0f && gradientColor.getGradientRadius() > 0.0f) {
                        // The radius is a percentage of the shorter canvas side
                        float f = canvasWidth;
                        float f2 = canvasHeight;
                        if (f > f2) {
                            f = f2;
                        }

                        // Worked example: on a 1080 x 1920 canvas a radius of 50 gives 50 * 1080 /
                        // 100 = 540 pixels; the default of 100 spans the whole shorter side.
                        float gradientRadius = (gradientColor.getGradientRadius() * f) / 100.0f;
                        GradientDrawer gradientDrawer = GradientDrawer.radialGradient(gradientRadius);
                        gradientDrawer.setColors(AppUtils.colorStringsToInts(gradientColor.getColorList()));
                        gradientDrawer.applyTo(backgroundColorView);
                    }
                } else if (gradientColor.getGradientType() == 2) {
                    GradientDrawer gradientDrawer = GradientDrawer.sweepGradient();
                    gradientDrawer.setAngle(gradientColor.getAngle());
                    gradientDrawer.setColors(AppUtils.colorStringsToInts(gradientColor.getColorList()));
                    gradientDrawer.applyTo(backgroundColorView);
                }

            }

        }

        // The project is saved even when backgroundConfig is null, so the gradient itself is not
        // persisted in that case.
        saveProject("");

        // Shared static state: whatever reads SvgUpdater.selectedGradient sees the most recent
        // gradient from any editor instance.
        ActivityValidator.selectedGradient = gradientColor;


        // The picker is refreshed only when BackgroundEditorFragment and its
        // GradientPickerFragment are both attached. Both are looked up by class-name tags, which
        // matches the tag that showEditorFragment uses.
        if (AppUtils.isContextAlive(getActivity())) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (fragmentManager != null) {

                BackgroundEditorFragment backgroundEditorFragment = (BackgroundEditorFragment) fragmentManager.findFragmentByTag(BackgroundEditorFragment.class.getName());
                if (backgroundEditorFragment != null) {
                    BackgroundConfig bg = backgroundConfig;


                    if (AppUtils.isContextAlive(backgroundEditorFragment.getActivity())) {
                        FragmentManager childFragmentManager = backgroundEditorFragment.getChildFragmentManager();

                        if (childFragmentManager != null) {
                            GradientPickerFragment gradientPickerFragment = (GradientPickerFragment) childFragmentManager.findFragmentByTag(GradientPickerFragment.class.getName());
                            if (gradientPickerFragment != null) {
                                gradientPickerFragment.setBackgroundAndRefresh(bg);
                            }

                        }

                    }
                }
            }
        }
    }
    @Override
    public final void setTextScale(float f) {
        scaleInput = f;
        if (scaleLayer != null && scaleLayer.getScale() != null) {

            // Values of 4.5 and above are stored but not applied, so scaleInput can hold a value
            // that is not shown on the layer.
            if (scaleInput < 4.5f) {
                setScale(scaleInput, true);
            }
        }
    }
    /** The speed tool's close: its listener is typed BackgroundEditListener, which names hideToolbar so. */
    @Override
    public final void onCloseEditor() {
        hideToolbar();
    }
    @Override
    public final void hideToolbar() {
        // Selection is reset before the early returns, so it is cleared even when no exit
        // animation runs.
        hasToolOpened = false;
        selectedIndex = -1;
        try {

            // Nothing happens if the container is already gone; this pairs with
            // showEditorFragment, which skips its enter animation when the container is already
            // visible.
            if (backgroundContainer != null && backgroundContainer.getVisibility() == View.GONE) {
                return;
            }

            if (!AppUtils.isContextAlive(activity) || !isAdded()) {
                return;
            }

            Animation loadAnimation = AnimationUtils.loadAnimation(activity, com.calnodor.animation.video.maker.R.anim.top_to_bottom_exit_anim);
            loadAnimation.setAnimationListener(new AnimationEndHandler(this, 1));
            if (backgroundContainer != null) {
                backgroundContainer.startAnimation(loadAnimation);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
    // Output size, bitrate and watermark size for a quality level, by orientation type
    public final ExportResolutions getExportSettings(int i) {
        if (aspectRatioWidth == 0.0f || aspectRatioHeight == 0.0f) {
            return null;
        }

        ExportResolutions exportResolutions = new ExportResolutions();
        switch (i) {
            case 0: {
                int orientationType1 = orientationType;
                if (orientationType1 != 0) {
                    if (orientationType1 != 1) {
                        if (orientationType1 == 2) {
                            exportResolutions.setHeight(1080);
                            exportResolutions.setWidth(1080);
                            exportResolutions.setResType(orientationType);
                            exportResolutions.setBitrate(100000000);
                            exportResolutions.setWatermarkHeight(1080);
                            exportResolutions.setWatermarkWidth(1080);
                        }

                    } else {
                        exportResolutions.setHeight(1920);
                        exportResolutions.setWidth(fitEvenWidth(aspectRatioWidth, aspectRatioHeight, 1920));
                        exportResolutions.setResType(orientationType);
                        exportResolutions.setBitrate(100000000);
                        exportResolutions.setWatermarkHeight(1920);
                        exportResolutions.setWatermarkWidth(fitEvenWidth(aspectRatioWidth, aspectRatioHeight, 1920));
                    }

                } else {
                    exportResolutions.setWidth(1920);
                    exportResolutions.setHeight(fitEvenHeight(aspectRatioWidth, aspectRatioHeight, 1920));
                    exportResolutions.setResType(orientationType);
                    exportResolutions.setBitrate(100000000);
                    exportResolutions.setWatermarkWidth(1920);
                    exportResolutions.setWatermarkHeight(fitEvenHeight(aspectRatioWidth, aspectRatioHeight, 1920));
                }

                return exportResolutions;
            }

            case 1: {
                int orientationType2 = orientationType;
                if (orientationType2 != 0) {
                    if (orientationType2 != 1) {
                        if (orientationType2 == 2) {
                            exportResolutions.setHeight(720);
                            exportResolutions.setWidth(720);
                            exportResolutions.setResType(orientationType);
                            exportResolutions.setBitrate(50000000);
                            // The square watermark stays at 1080 whatever the output size, so it
                            // is scaled against the 1080 layout rather than the 720 export.
                            exportResolutions.setWatermarkHeight(1080);
                            exportResolutions.setWatermarkWidth(1080);
                        }

                    } else {
                        exportResolutions.setHeight(1280);
                        exportResolutions.setWidth(fitEvenWidth(aspectRatioWidth, aspectRatioHeight, 1280));
                        exportResolutions.setResType(orientationType);
                        exportResolutions.setBitrate(50000000);
                        // The watermark size stays on the 1920 basis for every quality level below
                        // 0; only the video size shrinks.
                        exportResolutions.setWatermarkHeight(1920);
                        exportResolutions.setWatermarkWidth(fitEvenWidth(aspectRatioWidth, aspectRatioHeight, 1920));
                    }

                } else {
                    exportResolutions.setWidth(1280);
                    exportResolutions.setHeight(fitEvenHeight(aspectRatioWidth, aspectRatioHeight, 1280));
                    exportResolutions.setResType(orientationType);
                    exportResolutions.setBitrate(50000000);
                    exportResolutions.setWatermarkWidth(1920);
                    exportResolutions.setWatermarkHeight(fitEvenHeight(aspectRatioWidth, aspectRatioHeight, 1920));
                }

                return exportResolutions;
            }

            case 2: {
                int orientationType3 = orientationType;
                if (orientationType3 != 0) {
                    if (orientationType3 != 1) {
                        if (orientationType3 == 2) {
                            exportResolutions.setHeight(480);
                            exportResolutions.setWidth(480);
                            exportResolutions.setResType(orientationType);
                            exportResolutions.setBitrate(5000000);
                            exportResolutions.setWatermarkHeight(1080);
                            exportResolutions.setWatermarkWidth(1080);
                        }

                    } else {
                        exportResolutions.setHeight(854);
                        exportResolutions.setWidth(fitEvenWidth(aspectRatioWidth, aspectRatioHeight, 854));
                        exportResolutions.setResType(orientationType);
                        exportResolutions.setBitrate(5000000);
                        exportResolutions.setWatermarkHeight(1920);
                        exportResolutions.setWatermarkWidth(fitEvenWidth(aspectRatioWidth, aspectRatioHeight, 1920));
                    }

                } else {
                    exportResolutions.setWidth(854);
                    exportResolutions.setHeight(fitEvenHeight(aspectRatioWidth, aspectRatioHeight, 854));
                    exportResolutions.setResType(orientationType);
                    exportResolutions.setBitrate(5000000);
                    exportResolutions.setWatermarkWidth(1920);
                    exportResolutions.setWatermarkHeight(fitEvenHeight(aspectRatioWidth, aspectRatioHeight, 1920));
                }

                return exportResolutions;
            }

            case 3: {
                int orientationType4 = orientationType;
                if (orientationType4 != 0) {
                    if (orientationType4 != 1) {
                        if (orientationType4 == 2) {
                            exportResolutions.setHeight(360);
                            exportResolutions.setWidth(360);
                            exportResolutions.setResType(orientationType);
                            exportResolutions.setBitrate(500000);
                            exportResolutions.setWatermarkHeight(1080);
                            exportResolutions.setWatermarkWidth(1080);
                        }

                    } else {
                        exportResolutions.setHeight(640);
                        exportResolutions.setWidth(fitEvenWidth(aspectRatioWidth, aspectRatioHeight, 640));
                        exportResolutions.setResType(orientationType);
                        exportResolutions.setBitrate(500000);
                        exportResolutions.setWatermarkHeight(1920);
                        exportResolutions.setWatermarkWidth(fitEvenWidth(aspectRatioWidth, aspectRatioHeight, 1920));
                    }

                } else {
                    exportResolutions.setWidth(640);
                    exportResolutions.setHeight(fitEvenHeight(aspectRatioWidth, aspectRatioHeight, 640));
                    exportResolutions.setResType(orientationType);
                    exportResolutions.setBitrate(500000);
                    exportResolutions.setWatermarkWidth(1920);
                    exportResolutions.setWatermarkHeight(fitEvenHeight(aspectRatioWidth, aspectRatioHeight, 1920));
                }

                return exportResolutions;
            }
        }

        return exportResolutions;
    }
    @Override
    public final void setStickerRotation(float f) {
        rotationAngle = f;
        if (colorSetting != null && colorSetting.getRotate() != null) {

            // The value is stored in any case. Angles above 360 are not applied, while negative
            // angles are.
            if (rotationAngle <= 360.0f) {
                applyShapeRotation(rotationAngle, true);
            }
        }
    }
    @Override
    public final void setTextRotation(float f) {
        opacityInput = f;
        if (scaleLayer != null && scaleLayer.getRotate() != null) {

            // Negative values are stored in opacityInput but not applied.
            if (opacityInput >= 0.0f) {
                setRotation(opacityInput, true);
            }
        }
    }
    /**
     * The opacity is stored on the layer model even when no animation is loaded, so it survives
     * into the saved project. The live view is updated only for a named layer.
     */
    public final void setLayerOpacity(int opacity, boolean save) {
        if (selectedLayer != null) {
            selectedLayer.setOpacity(opacity);
        }

        if (animationLayers != null && animationLayers.size() > 0) {

            if (selectedLayer != null && selectedLayer.getLayerName() != null && !selectedLayer.getLayerName().isEmpty()) {
                String layerName = selectedLayer.getLayerName();
                try {
                    if (lottieView != null) {
                        lottieView.addValueCallback(new KeyPath(layerName, "**"), LottieProperty.TRANSFORM_OPACITY, new LottieValueCallback(Integer.valueOf(opacity)));
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }

        if (save) {
            saveProject("");
        }
    }
    @Override
    public final void onValueIgnored(float f) {
    }
    @Override
    public final void setStickerScale(float f) {
        stickerScaleValue = f;

        if (colorSetting != null && colorSetting.getScale() != null) {

            // Scales of 4.5 and above are stored but not applied.
            if (stickerScaleValue < 4.5f) {
                applyShapeScale(stickerScaleValue, true);
            }
        }

    }
    /**
     * A height of exactly zero is replaced by aspectRatioHeight. The layer is located by
     * parentIndex when that is set and by text_index otherwise. Either index must fall within
     * animationLayers, whose elements must be LayerKeyPath.
     */
    public final void setLayerPositionWithDefaultY(float width, float height, boolean save) {
        if (animationLayers != null && animationLayers.size() > 0) {

            if (selectedLayer != null) {
                if (selectedLayer.getParentIndex() != null) {
                    int parentIndex = selectedLayer.getParentIndex();

                    if (parentIndex >= 0) {
                        try {
                            if (parentIndex < animationLayers.size()) {
                                if (lottieView != null) {
                                    lottieView.addValueCallback((KeyPath) animationLayers.get(parentIndex), LottieProperty.TRANSFORM_POSITION, new LottieValueCallback(new PointF(width, height == 0.0f ? aspectRatioHeight.floatValue() : height)));
                                }
                            }

                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (selectedLayer.getText_index() != null) {
                    int text_index = selectedLayer.getText_index();

                    if (text_index >= 0) {
                        try {
                            if (text_index < animationLayers.size()) {
                                if (lottieView != null) {
                                    lottieView.addValueCallback((KeyPath) animationLayers.get(text_index), LottieProperty.TRANSFORM_POSITION, new LottieValueCallback(new PointF(width, height == 0.0f ? aspectRatioHeight.floatValue() : height)));
                                }
                            }

                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        if (save) {
            saveProject("");
        }
    }
    @Override
    public final void onValueIgnoredAlt(float f) {
    }
    @Override
    public final void setLayerAlpha(int i) {
        setTextAlignment(i, true);
    }
    /**
     * Same as setLayerPositionWithDefaultY, except that a zero width is replaced by
     * aspectRatioWidth.
     */
    public final void setLayerPositionWithDefaultX(float width, float height, boolean save) {
        if (animationLayers != null && animationLayers.size() > 0) {

            if (selectedLayer != null) {
                if (selectedLayer.getParentIndex() != null) {
                    int parentIndex = selectedLayer.getParentIndex();

                    if (parentIndex >= 0) {
                        try {
                            if (parentIndex < animationLayers.size()) {
                                if (lottieView != null) {
                                    lottieView.addValueCallback((KeyPath) animationLayers.get(parentIndex), LottieProperty.TRANSFORM_POSITION, new LottieValueCallback(new PointF(width == 0.0f ? aspectRatioWidth.floatValue() : width, height)));
                                }
                            }

                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (selectedLayer.getText_index() != null) {
                    int text_index = selectedLayer.getText_index();

                    if (text_index >= 0) {
                        try {
                            if (text_index < animationLayers.size()) {
                                if (lottieView != null) {
                                    lottieView.addValueCallback((KeyPath) animationLayers.get(text_index), LottieProperty.TRANSFORM_POSITION, new LottieValueCallback(new PointF(width == 0.0f ? aspectRatioWidth.floatValue() : width, height)));
                                }
                            }

                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        if (save) {
            saveProject("");
        }
    }
    @Override
    public final void reapplyLayer() {
        String lastPath = lastBackgroundPath;
        // Selection is cleared before the text is applied again with the last stored background
        // path.
        selectedIndex = -1;

        if (selectedLayer != null) {
            applyStickerText(lastPath, selectedLayer, true);
        }
    }
    public final void enableHardwareRendering() {
        // The render mode changes only after a composition has loaded; with no composition, the
        // call does nothing.
        if (lottieView != null && lottieView.getComposition() != null) {
            lottieView.setRenderMode(RenderMode.HARDWARE);
            lottieView.enableMergePathsForKitKatAndAbove(true);
            lottieView.addLottieOnCompositionLoadedListener(composition -> new RenderModeSetter(this, 2).apply());
        }

    }
    @Override
    public final void onAdClosed2() {
        // The flag is cleared before the preference write, so one reward records one timestamp
        // even if the close callback fires again. SharedPreferences.Editor.apply writes
        // asynchronously.
        if (hasRewardEarned) {
            hasRewardEarned = false;
            SessionManager sessionManager = SessionManager.getInstance();
            String rewardTime = AppUtils.dateFormat.format(new Date());
            ((SharedPreferences.Editor) sessionManager.editor).putString("reward_time_watermark", rewardTime);
            ((SharedPreferences.Editor) sessionManager.editor).apply();
        }
    }
    @Override
    public final void applyLayerValue(float f) {

        if (selectedLayer != null) {
            setStrokeWidth(f, selectedLayer, true);
        }

    }
    /**
     * One entry is popped from this fragment's back stack first, so that opening another tool
     * replaces the current one instead of stacking on it.
     */
    public final void showEditorFragment(BaseFragment baseFragment) {
        try {
            if (!AppUtils.isContextAlive(getActivity()) || !isAdded()) {
                return;
            }

            try {
                FragmentManager fragmentManager = getFragmentManager();

                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }

            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            if (supportFragmentManager != null) {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.setReorderingAllowed(true);
                // The class name is used both as the back stack name and as the tag; lookups such
                // as the one in applyGradientBackground depend on this tag.
                transaction.addToBackStack(baseFragment.getClass().getName());
                transaction.replace(com.calnodor.animation.video.maker.R.id.layoutEditorContainer, baseFragment, baseFragment.getClass().getName());
                transaction.commitAllowingStateLoss();

                try {

                    // The transaction has already been committed at this point, so returning here
                    // skips only the enter animation.
                    if (backgroundContainer != null && backgroundContainer.getVisibility() == View.VISIBLE) {
                        return;
                    }

                    if (!AppUtils.isContextAlive(activity) || !isAdded()) {
                        return;
                    }

                    Animation loadAnimation = AnimationUtils.loadAnimation(activity, com.calnodor.animation.video.maker.R.anim.bottom_to_top_enter_anim);
                    loadAnimation.setAnimationListener(new AnimationEndHandler(this, 0));
                    if (backgroundContainer != null) {
                        backgroundContainer.startAnimation(loadAnimation);
                    }


                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
    public final void enableSoftwareRendering() {
        if (lottieView != null && lottieView.getComposition() != null) {
            lottieView.setRenderMode(RenderMode.SOFTWARE);
            lottieView.enableMergePathsForKitKatAndAbove(true);
            lottieView.addLottieOnCompositionLoadedListener(composition -> new RenderModeSetter(this, 0).apply());
        }

    }
    public GradientPalette gradientPalette;
    public ImagePicker imageOperator;
    public ImagePicker backHandler;
    public ColorPickerStore colorPicker;
    public ImageView duplicateImage;
    public int fillOperator;
    public String cropOutputPath;
    @Override
    public final void onLayerRemoved() {
        removeAudio();
    }
    public final void applyRotation(float rotation, boolean save) {
        // The sticker rotates even when no animation is loaded, so its state stays in step with
        // the user's gesture.
        if (selectedLayer != null) selectedLayer.setRotate(rotation);
        if (animationLayers != null && animationLayers.size() > 0 && selectedLayer != null) {
            // A parent index takes precedence over a text index, so a layer that has both only
            // rotates its parent animation layer.
            if (selectedLayer.getParentIndex() != null) {
                Integer index = selectedLayer.getParentIndex();
                // Negative or out-of-range indices leave the animation untouched; the sticker
                // itself was already rotated above.
                if (index >= 0)
                    try {
                        if (index < animationLayers.size() && lottieView != null)
                            lottieView.addValueCallback((KeyPath) animationLayers.get(index), com.airbnb.lottie.LottieProperty.TRANSFORM_ROTATION, new RotationValueCallback(rotation, 0));
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
            } else if (selectedLayer.getText_index() != null) {
                Integer index = selectedLayer.getText_index();
                if (index >= 0)
                    try {
                        if (index < animationLayers.size() && lottieView != null)
                            lottieView.addValueCallback(
                                    (KeyPath) animationLayers.get(index), com.airbnb.lottie.LottieProperty.TRANSFORM_ROTATION, new RotationValueCallback(rotation, 1)
                            );
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
            }
        }

        // Callers pass false while a gesture is in progress and true when it ends, so the project
        // is written only when asked.
        if (save) {
            saveProject("");
        }
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                // Reset runs for every crop outcome, including cancel and error.
                hideProgress();
                // The crop result is applied only when UCrop returned a non-empty output URI.
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = UCrop.getOutput(data);
                    int cropImageHeight = UCrop.getOutputImageHeight(data);
                    int cropImageWidth = UCrop.getOutputImageWidth(data);
                    if (resultUri != null) {
                        try {
                            if (resultUri.toString().length() > 0) {
                                setSampleCardImage(cropImageWidth, cropImageHeight, resultUri.toString());
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    try {
                        Throwable throwable = UCrop.getError(data);
                        if (throwable != null && throwable.getMessage() != null) {
                            throwable.getMessage();
                            showPreviewImage("Image not valid.");
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1712:
                // Cancelled results and missing data end the whole method here, so nothing after
                // the switch runs.
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return;
                }

                String path = data.getStringExtra("img_path");
                if (path != null && !path.isEmpty()) {
                    setImageFromPath(path);
                }
                break;
            case 3112:
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return;
                }

                String path2 = data.getStringExtra("img_path");
                if (path2 != null && !path2.isEmpty()) {
                    setSampleCardImage(0, 0, path2);
                }
                break;
            case 5333:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (AppUtils.isContextAlive(activity) && this.isAdded()) {
                        // Created lazily, like the image handlers, and wired to the font helper so
                        // the picked color reaches it.
                        if (colorPicker == null) {
                            colorPicker = new ColorPickerStore(activity);
                            colorPicker.listener = fontHelper;
                        }

                        if (colorPicker != null) {
                            colorPicker.handleResult(data);
                        }
                    }
                } else {
                    hideProgress();
                }
                break;
            case 3111:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Selects which handler owns the picked image: 0 feeds the layer listener, 1
                    // feeds the background listener, and any other value drops the result.
                    if (fillOperator == 0) {
                        // The handler is created once on first use and reused on later results; it
                        // is not created if the fragment is detached or the activity is invalid.
                        if (imageOperator == null && AppUtils.isContextAlive(activity) && this.isAdded()) {
                            imageOperator = new ImagePicker(activity, 1);
                            imageOperator.callback = layerBinder;
                        }

                        if (imageOperator != null) {
                            imageOperator.handleResult(data);
                        }
                    } else if (fillOperator == 1) {
                        if (backHandler == null && AppUtils.isContextAlive(activity) && this.isAdded()) {
                            backHandler = new ImagePicker(activity, 1);
                            backHandler.callback = pickerCallback;
                        }

                        if (backHandler != null) {
                            backHandler.handleResult(data);
                        }
                    }
                } else {
                    hideProgress();
                }
                break;
            case 112:
                // From API 33 the system photo picker is used; older versions fall back to the
                // gallery for the current fill target.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    openGallery(fillOperator);
                } else {
                    openGallery(fillOperator);
                }
                break;
            case 1617:
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return;
                }

                String path3 = data.getStringExtra("img_path");
                if (path3 != null && !path3.isEmpty()) {
                    // Only files with an mp4 extension, in any letter case, are accepted as video
                    // backgrounds.
                    if (!FileUtils2.getExtension(path3).equalsIgnoreCase("mp4")) {
                        showPreviewImage("Please select valid video file");
                    } else {
                        processSelectedVideo(0, 0, path3);
                    }
                }
                break;
            case 111:
                // These result codes come from the audio screen: remove the audio, clear the
                // selected audio name, or apply a trimmed file.
                if (resultCode == 33333) {
                    removeAudio();
                } else if (resultCode == 66666) {
                    AppSettings.getInstance().outputName = "";
                } else if (resultCode == 44444) {
                    if (data == null || !data.hasExtra("TRIM_FILE_PATH")) {
                        return;
                    }

                    String trimmedPath = data.getStringExtra("TRIM_FILE_PATH");
                    int duration = data.hasExtra("TRIM_FILE_DURATION") ? data.getIntExtra("TRIM_FILE_DURATION", 0) : 0;
                    FileUtils2.fileNameOf(trimmedPath);
                    audioName = trimmedPath;
                    // The trim screen reports whole seconds, so 12 becomes 12000 ms; a missing or
                    // zero duration falls through to reading it from the file's metadata.
                    audioDurationMilliSec = duration * 1000;
                    // An empty path skips the metadata lookup, leaving the duration at 0.
                    if (audioDurationMilliSec == 0 && trimmedPath.length() > 0) {
                        String durationStr = extractVideoMetadata(audioName);
                        if (durationStr != null && !durationStr.isEmpty()) {
                            audioDurationMilliSec = Long.parseLong(durationStr);
                        }
                    }

                    setAudio(audioName, audioDurationMilliSec, true, true);
                }
                break;
            case 777:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String videoPath = data.getStringExtra("selected_trim_video");
                    String originalVideoPath = data.getStringExtra("selected_video");

                    if (AppUtils.isContextAlive(activity) && this.isAdded()) {

                        if (videoPath != null && videoPath.length() > 0) {
                            File videoFile = new File(videoPath);
                            if (videoFile.exists()) {
                                // The cropped video is written to cropOutputPath and comes back to
                                // this method as request 200, where that same path is read; the
                                // trimmed path is used only if its file exists, otherwise nothing
                                // is launched.
                                activity.startActivityForResult(VideoCropActivity.createIntent(activity, videoPath, cropOutputPath, (int) canvasHeight, (int) canvasWidth), 200);
                            }
                        } else if (originalVideoPath != null && originalVideoPath.length() > 0) {
                            activity.startActivityForResult(VideoCropActivity.createIntent(activity, originalVideoPath, cropOutputPath, (int) canvasHeight, (int) canvasWidth), 200);
                        }
                    }
                } else {
                    hideProgress();
                }
                break;
            case 200:
                // Applies the crop only if the output file was actually written.
                if (resultCode == Activity.RESULT_OK) {
                    if (cropOutputPath != null && cropOutputPath.length() > 0) {
                        // Width takes canvasHeight and height takes canvasWidth, matching the
                        // height-then-width order in which the 777 branch passed the canvas size
                        // to VideoCropActivity; change both places together or the background gets
                        // the crossed size.
                        int width = (int) canvasHeight;
                        int height = (int) canvasWidth;
                        File videoFile = new File(cropOutputPath);
                        if (videoFile.exists()) {
                            this.setVideoBackground(width, height, cropOutputPath);
                        }
                    }
                }
                break;
            case 1102:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String response = data.getStringExtra("json_content");
                    if ((response != null) && (!response.isEmpty())) {
                        if (backgroundAnimationView != null) {
                            // The animation view replaces the image and video backgrounds, so only
                            // one background view stays visible.
                            backgroundAnimationView.setVisibility(View.VISIBLE);
                        }

                        if (backgroundImage != null) {
                            backgroundImage.setVisibility(View.GONE);
                        }

                        if (playerView != null) {
                            playerView.setVisibility(View.GONE);
                        }

                        // Reset before and again after saving, so the new animated background is
                        // not treated as already saved.
                        hasSavedState = false;
                        BackgroundAnimatedVideo backgroundAnimatedVideo = new BackgroundAnimatedVideo();
                        AnimatedVideoUpload backgroundAnimatedObject = null;
                        TemplateJson animationPayload = null;

                        try {
                            animationPayload = getGson().fromJson(response, TemplateJson.class);
                            Objects.toString(animationPayload);
                            backgroundAnimatedObject = getGson().fromJson(animationPayload.getCustomJson(), AnimatedVideoUpload.class);
                            JSONObject jsonObject = new JSONObject(animationPayload.getLottieJson());
                            String w = jsonObject.getString("w");
                            String h = jsonObject.getString("h");
                            float canvasWidth = Float.parseFloat(w);
                            float canvasHeight = Float.parseFloat(h);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The composition loads asynchronously; its listener receives the result
                        // after this method returns.
                        if (animationPayload != null && animationPayload.getLottieJson() != null && animationPayload.getLottieJson().length() > 0) {
                            String lottieJson = animationPayload.getLottieJson();
                            if (lottieJson != null) {
                                try {
                                    if (!lottieJson.isEmpty()) {
                                        // A fresh cache key per load keeps a stale composition from being reused
                                        String cacheKey = "CacheKey_" + UUID.randomUUID().toString();
                                        JSONObject lottieObject = new JSONObject(lottieJson);
                                        ImageUtils.loadComposition(cacheKey, new CompositionLoader(lottieObject, cacheKey, 2))
                                                .addListener(new CompositionListener(this, 0));
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (backgroundAnimatedObject != null) {
                            if (backgroundConfig != null) {
                                // Type 4 marks the background as an animated video; the check
                                // further down relies on this value to copy its videos.
                                backgroundConfig.setBackgroundType(4);
                                backgroundAnimatedVideo.setJsonFile(animationPayload.getLottieJson());
                                backgroundAnimatedVideo.setBackgroundVideo(backgroundAnimatedObject.getBackgroundVideo());
                                backgroundConfig.setBackgroundAnimatedVideo(backgroundAnimatedVideo);
                            }

                            saveProject("");
                            backgroundAnimatedVideo.toString();
                            hasSavedState = false;
                            if (backgroundConfig != null && backgroundConfig.getBackgroundType() != null && backgroundConfig.getBackgroundType() == 4 &&
                                    backgroundConfig.getBackgroundAnimatedVideo() != null) {
                                BackgroundAnimatedVideo backgroundAnimatedVideo2 = backgroundConfig.getBackgroundAnimatedVideo();
                                if (backgroundAnimatedVideo2 != null && backgroundAnimatedVideo2.getBackgroundVideo() != null &&
                                        backgroundAnimatedVideo2.getBackgroundVideo().size() > 0) {
                                    // Adds to the existing list without clearing it, so videos
                                    // from earlier loads stay in it.
                                    backgroundVideoList.addAll(backgroundAnimatedVideo2.getBackgroundVideo());
                                }
                            }

                            BackgroundConfig _backgroundData = backgroundConfig;
                            FragmentActivity _activity = getActivity();
                            // The replace screen is refreshed only when both the background editor
                            // and its child replace fragment are currently attached under their
                            // class-name tags; otherwise the new data is only saved.
                            if (AppUtils.isContextAlive(_activity) && isAdded()) {
                                BackgroundEditorFragment backgroundEditorFragment = (BackgroundEditorFragment) _activity.getSupportFragmentManager().findFragmentByTag(BackgroundEditorFragment.class.getName());
                                if (backgroundEditorFragment != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("backgroundjson", _backgroundData);
                                    BackgroundVideoReplaceFragment backgroundVideoReplaceFragment = (BackgroundVideoReplaceFragment) backgroundEditorFragment.getChildFragmentManager()
                                            .findFragmentByTag(BackgroundVideoReplaceFragment.class.getName());
                                    if (backgroundVideoReplaceFragment != null) {
                                        backgroundVideoReplaceFragment.backgroundJson = (BackgroundConfig) bundle.getSerializable("backgroundjson");
                                        if (backgroundVideoReplaceFragment.backgroundJson != null) {
                                            backgroundVideoReplaceFragment.backgroundJson.toString();
                                            backgroundVideoReplaceFragment.moreCollectionLayout.setVisibility(View.VISIBLE);
                                            backgroundVideoReplaceFragment.fromCollectionButton.setVisibility(View.GONE);
                                            backgroundVideoReplaceFragment.loadBackgroundVideos(backgroundVideoReplaceFragment.backgroundJson);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }

    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Helpers below take the host activity, so they are rebuilt on every attach.
        activity = baseActivity;
        valueCallback = new CardMediaHelper(activity);
        renderer = new TimeUtils(activity);
        imageLoader = new ImageLoader2(activity);
        cardData = new FileUtils(activity);
        debugLogger = new TypedHolder(activity);

        Activity paletteContext = activity;
        GradientPalette palette = new GradientPalette();
        // Start and end colors of the gradient presets, paired by index
        ArrayList<String> startColors = new ArrayList<>();
        ArrayList<String> endColors = new ArrayList<>();
        palette.gradients = new ArrayList<>();
        palette.enabled = true;
        palette.context = paletteContext;
        ArrayList gradients = new ArrayList<>();
        startColors.add("#d62739");
        startColors.add("#506ff1");
        startColors.add("#6095fd");
        startColors.add("#d57eeb");
        startColors.add("#fdbd72");
        startColors.add("#00bcff");
        startColors.add("#6e7cff");
        startColors.add("#a339c9");
        startColors.add("#36c930");
        startColors.add("#26e9a3");
        startColors.add("#8d53df");
        startColors.add("#f093fb");
        startColors.add("#4facfe");
        startColors.add("#43e97b");
        startColors.add("#fa709a");
        startColors.add("#30cfd0");
        startColors.add("#667eea");
        startColors.add("#2af598");
        startColors.add("#ff0844");
        startColors.add("#ff758c");
        startColors.add("#f83600");
        startColors.add("#874da2");
        startColors.add("#0fd850");
        startColors.add("#209cff");
        startColors.add("#243949");
        startColors.add("#616161");
        endColors.add("#ed5565");
        endColors.add("#e58df2");
        endColors.add("#96fcf7");
        endColors.add("#fcc889");
        endColors.add("#ff9997");
        endColors.add("#40d3f9");
        endColors.add("#ff53ff");
        endColors.add("#ef7b7b");
        endColors.add("#cfe14b");
        endColors.add("#0fbdd9");
        endColors.add("#6ebdf4");
        endColors.add("#f5576c");
        endColors.add("#00f2fe");
        endColors.add("#38f9d7");
        endColors.add("#fee140");
        endColors.add("#330867");
        endColors.add("#764ba2");
        endColors.add("#009efd");
        endColors.add("#ffb199");
        endColors.add("#ff7eb3");
        endColors.add("#f9d423");
        endColors.add("#c43a30");
        endColors.add("#f9f047");
        endColors.add("#68e0cf");
        endColors.add("#517fa4");
        endColors.add("#9bc5c3");
        // Builds one left-to-right gradient per index, pairing startColors[i] with endColors[i];
        // both lists hold 26 entries, and endColors must be at least as long as startColors or
        // get() will throw.
        for (int i = 0; i < startColors.size(); i++) {
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
            // Color.parseColor throws IllegalArgumentException on a malformed entry, which would
            // fail the attach.
            int[] colors = {Color.parseColor(startColors.get(i)), Color.parseColor(endColors.get(i))};
            gradients.add(new GradientDrawable(orientation, colors));
        }
        palette.gradients = gradients;
        gradientPalette = palette;
        // The premium-gradient prompt shows on this activity over one of these gradients.
        adManager = new AdManager2();
        adManager.activity = palette.context;
        adManager.premiumBackgrounds = palette.gradients;
        adManager.ready = palette.enabled;

        if (cardData != null) {
            // The trailing slash lets file names be appended directly to the folder path.
            defaultColorText = FileUtils2.getStorageDir(activity, ATMApplication.videoCropFolder) + "/";
            // The crop output name is made unique each time the fragment attaches, so a new crop
            // does not overwrite an earlier file.
            cropOutputPath = defaultColorText + FileUtils2.createFileName("crop_video") + ".mp4";
            // The folder is created only when missing; the crop path above is built before the
            // folder is checked.
            if (cardData.fileExists(defaultColorText)) {
                defaultColorText = defaultColorText;
            } else {
                cardData.makeDirectories(defaultColorText);
            }
        }

        getGson();
    }
    public LinearLayoutCompat audioToolLayout;
    public String backgroundUrl;
    public TextView durationText;
    public float baseScale;
    /**
     * Tool buttons open their tool only once that tool's config exists, so a tap before loading
     * does nothing.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBackground:
                if (this.backgroundConfig != null) {
                    Bundle bundle = new Bundle();
                    // Each tool reads its config under its own key. The indexes passed to
                    // showToolFragment are 4 for background, 5 for music and 6 for speed.
                    bundle.putSerializable("backgroundjson", this.backgroundConfig);
                    showToolFragment(4, bundle);
                }
                break;
            case R.id.btnClose:
                // Guarded so the back flow never runs against a finished activity or a detached
                // fragment.
                if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                    handleBackPress(this.activity);
                }
                break;
            case R.id.btnCloseLayer:
                // Acts only while hasChanges2 is true. It hides the sheet and then calls
                // animateToolsPanel(false).
                if (hasChanges2) {
                    if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                    animateToolsPanel(!this.hasChanges2);
                }
                break;
            case R.id.btnInfo:
                // Disabled before the guide opens so a quick second tap cannot start it twice.
                // DelayedAction code 1 is posted 100 ms later.
                this.duplicateImage.setEnabled(false);
                new Handler().postDelayed(new DelayedAction(this, 1), 100);
                if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                    startActivity(new Intent(activity, com.ui.user_guide.UserGuideEditorActivity.class));
                }
                break;
            case R.id.btnLayer:
                // Opening from hidden resets hasChanges2, so the panel call below always gets
                // true. From any other sheet state it gets the inverse of the current flag.
                if (this.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    this.hasChanges2 = false;
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                }
                animateToolsPanel(!this.hasChanges2);
                break;
            case R.id.btnMusic:
                if (this.audioData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("audiojson", audioData);
                    showToolFragment(5, bundle);
                }
                break;
            // isLayoutReady serves as the mute flag here: true means muted at volume 0. The flag
            // and the icon change only when exoPlayer exists, so they stay in step with the real
            // volume.
            case R.id.btnMusicOnOff:
                if (this.isLayoutReady) {
                    try {
                        if (this.exoPlayer != null) {
                            this.isLayoutReady = false;
                            this.exoPlayer.setVolume(1.0f);
                            if (this.musicButton != null) {
                                this.musicButton.setImageResource(R.drawable.ic_music_on_blue);
                            }
                        }
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                } else {
                    try {
                        if (this.exoPlayer != null) {
                            this.isLayoutReady = true;
                            this.exoPlayer.setVolume(0.0f);
                            if (this.musicButton != null) {
                                this.musicButton.setImageResource(R.drawable.ic_music_off_blue);
                            }
                        }
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                }
                break;
            case R.id.btnSave:
                // Save state is reset on every tap, before any premium check can return early.
                this.pendingRestore = false;
                EditorSettings.isSaving = false;
                // Disabled first so a second tap cannot start another save flow. DelayedAction
                // code 0 is posted 100 ms later.
                this.deleteImage.setEnabled(false);
                new Handler().postDelayed(new DelayedAction(this, 0), 100);
                if (!SessionManager.getInstance().isPremium()) {
                    BackgroundConfig backgroundJ = this.backgroundConfig;
                    // Only a gradient background (type 1) is checked. Every other background type
                    // goes on to the watermark step.
                    if (backgroundJ != null && backgroundJ.getBackgroundType() != null && this.backgroundConfig.getBackgroundType().intValue() == 1 && this.backgroundConfig.getBackgroundGradient() != null) {
                        GradientColor gradientsJ = this.backgroundConfig.getBackgroundGradient();
                        if (gradientsJ != null) {
                            gradientsJ.getIsFree();
                            // An isFree value of 1 means free. Any other value stops the save
                            // here.
                            if (gradientsJ.getIsFree().intValue() != 1) {
                                // Premium gradients are blocked for free users: show the purchase prompt instead of saving
                                if (this.adManager != null) {
                                    androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.adManager.dialog;
                                    // Returns while a prompt is already showing, so repeated taps
                                    // never stack dialogs.
                                    if (dialog != null && dialog.isShowing() || !AppUtils.isContextAlive(this.activity) || !isAdded()) {
                                        return;
                                    }
                                    AdManager2 adManager2 = this.adManager;
                                    String msgStr = getString(R.string.purchase_text_custom_gradients);
                                    Activity activity2 = (Activity) adManager2.activity;
                                    try {
                                        if (AppUtils.isContextAlive(activity2)) {
                                            View dialogView = LayoutInflater.from(activity2).inflate(R.layout.dialog_premium_feature, null);
                                            LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.layoutPremium);
                                            LinearLayout linearLayout2 = (LinearLayout) dialogView.findViewById(R.id.btnPremium);
                                            TextView textView = (TextView) dialogView.findViewById(R.id.txtPurchaseNote);
                                            TextView textView2 = (TextView) dialogView.findViewById(R.id.btnNotNow);
                                            ImageView imageView = (ImageView) dialogView.findViewById(R.id.btnCloseDialog);
                                            textView.setText(msgStr);
                                            // Picks an index from 0 to 24, so premiumBackgrounds
                                            // must hold at least 25 drawables. A shorter list
                                            // throws, is caught below, and no prompt appears.
                                            int nextInt = new Random().nextInt(25);
                                            linearLayout.setBackground((Drawable) ((ArrayList) adManager2.premiumBackgrounds).get(nextInt));
                                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity2, android.R.style.Theme_Material_Light_Dialog_Alert);
                                            builder.setView(dialogView);
                                            // Not cancelable and, below, not closed by outside
                                            // taps, so it closes only through its own buttons.
                                            builder.setCancelable(false);
                                            adManager2.dialog = builder.create();
                                            if (((androidx.appcompat.app.AlertDialog) adManager2.dialog).getWindow() != null) {
                                                ((androidx.appcompat.app.AlertDialog) adManager2.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                            }
                                            linearLayout2.setOnClickListener(new OnClickDispatcher(29, adManager2, ""));
                                            textView2.setOnClickListener(new DialogClickListener(adManager2, 0));
                                            imageView.setOnClickListener(new DialogClickListener(adManager2, 1));
                                            ((androidx.appcompat.app.AlertDialog) adManager2.dialog).setCanceledOnTouchOutside(false);
                                            ((androidx.appcompat.app.AlertDialog) adManager2.dialog).show();
                                            return;
                                        }
                                        return;
                                    } catch (Throwable error) {
                                        error.printStackTrace();
                                        return;
                                    }
                                }
                                // Without an ad manager the save is still cancelled, just with no
                                // prompt.
                                return;
                            }
                        }
                    }
                }
                // Playback stops before any dialog or export step, so the export starts from a
                // paused state.
                pausePlayback();
                // Free users go no further here. Export continues only through the watermark
                // dialog's listener.
                if (!SessionManager.getInstance().isPremium()) {
                    if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                        MessageDialog dialogBuilder = MessageDialog.newInstance("", "Would you like to remove watermark?", "Yes", "No");
                        dialogBuilder.listener = new WatermarkDialogListener(this);
                        Dialog dialog2 = dialogBuilder.createDialog(this.activity);
                        if (dialog2 != null) {
                            dialog2.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // API 33 and up goes straight to the export options. Older versions first request
                // permissions under code 3.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    showExportOptionsDialog();
                } else {
                    requestPermissionsFor(3);
                }
                break;
            case R.id.btnSpeed:
                if (this.speedConfig != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("speedjson", speedConfig);
                    showToolFragment(6, bundle2);
                }
                break;
            case R.id.btnVideoTutorial:
                if (this.debugLogger != null) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("source", TutorialVideoFragment2.class.getName());
                    this.debugLogger.logEvent2("btnVideoTutorial", bundle3);
                }
                if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                    Intent intent = new Intent(this.activity, BaseFragmentTutorialVideoActivity.class);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 5);
                    startActivity(intent);
                }
                break;
            case R.id.btnWaterMarkClose:
            case R.id.layWaterMark:
                openSubscription("editor_watermark");
                break;
            case R.id.layoutFHostFront:
                // Tapping the canvas opens the layer panel only when no sample is shown and no
                // tool is open.
                if (!this.isSampleVisible && !this.hasToolOpened) {
                    if (this.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        this.hasChanges2 = false;
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                    }
                    animateToolsPanel(!this.hasChanges2);
                    break;
                }
                break;
            case R.id.videoPlayPause:
                if (this.lottieView != null) {
                    // When this check is true, playback pauses and the rest of the case is
                    // skipped.
                    if (this.lottieView.isAnimating()) {
                        pausePlayback();
                        return;
                    }
                    // The background video resumes only after hasSavedState is set, and only if
                    // the player still exists.
                    if (this.hasSavedState && player != null) {
                        player.play();
                    }
                    // audioName is set in onCreate, so it is non-null here. Music restarts only
                    // when a track path is present.
                    if (!this.audioName.isEmpty() && exoPlayer != null) {
                        exoPlayer.setPlayWhenReady(true);
                    }

                    if (backgroundAnimationView != null && backgroundAnimationView.getComposition() != null) {
                        backgroundAnimationView.resumeAnimation();
                    }
                    if (lottieView != null) {
                        lottieView.resumeAnimation();
                    }
                    if (playButton2 != null) {
                        playButton2.setImageResource(R.drawable.ic_play_new_blue);
                    }
                }
                break;
            default:
                break;
        }
    }
    @Override
    public final void onCreate(Bundle bundle) {
        InputStream inputStream = null;
        super.onCreate(bundle);
        if (bundle != null) {
            // Restores the animation duration after recreation. It falls back to 1000 ms if the
            // key is missing.
            EditorSettings.animDuration = bundle.getLong("video_anim_duration", 1000L);
        }
        StringBuilder dirBuilder = new StringBuilder().append(FileUtils2.getDirectory(this.activity, ATMApplication.tempAudioFolder));
        String separator = File.separator;
        String audioDirPath = dirBuilder.append(separator).append("audio").toString();
        Context context = this.activity;
        StringBuilder sb = new StringBuilder();
        String audioFolder;
        // The audio folder is created only while the activity is alive. Otherwise the folder part
        // of the path is left empty.
        if (AppUtils.isContextAlive(context)) {
            File file = new File(audioDirPath);
            if (!file.exists()) {
                file.getName();
                file.mkdirs();
            }
            audioFolder = file.getAbsolutePath();
        } else {
            audioFolder = "";
        }
        String concatPath = StringUtils.concatPath(sb, audioFolder, separator, "HappyStrummin.mp3");
        File file2 = new File(concatPath);
        // Copy the bundled default track from the assets into the audio folder
        OutputStream fileOutputStream = null;
        try {
            // The bundled track is copied on every creation and overwrites any earlier copy. A
            // failure is only logged, and audioName still points at the target path.
            inputStream = context.getAssets().open("audio" + separator + "HappyStrummin.mp3");
            fileOutputStream = new FileOutputStream(file2.getAbsoluteFile());
            // Copies in 1024-byte chunks. read returns -1 at the end of the stream, which ends the
            // loop.
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            inputStream.close();
            fileOutputStream.close();
        } catch (Throwable error) {
            error.printStackTrace();
        } finally {
            // Closes both streams again when the copy failed partway. A second close after a
            // normal finish does no harm.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        this.audioName = file2.getAbsolutePath();
        // A fixed 61 s (61000 ms) for the bundled track. It is not measured from the copied file.
        this.audioDurationMilliSec = 61000L;
        String dataDir = FileUtils2.getDirectory(this.activity, ATMApplication.tempAudioFolder);
        this.audioNameTag = new File(dataDir, "audio.txt").getAbsolutePath();
        if (!SessionManager.getInstance().isPremium()) {
            SessionManager.getInstance().isPremium();
            // The rewarded ad is preloaded only for free users and only if none is loaded yet.
            // This registers the fragment, which onDestroy undoes.
            if (AdMobManager.getInstance() != null && !AdMobManager.getInstance().isAdLoadedRewardedAd()) {
                AdMobManager.getInstance().loadRewardedVideoAd(this);
            }
        } else {
            SessionManager.getInstance().isPremium();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // -1 means no project is being re-edited.
            this.reEditId = arguments.getInt("re_edit_id", -1);
            this.gestureTask = (PointSetting) arguments.getSerializable("sample_video_json_obj");
            this.projectId = arguments.getString("sample_img");
            if (gestureTask != null) {
                gestureTask.toString();
            }
        }
        int editId = this.reEditId;
        // Loads the card only when renderer, valueCallback and animationTask are all already set.
        if (editId != -1 && this.renderer != null) {
            if (this.valueCallback != null && this.animationTask != null) {
                this.animationTask = this.valueCallback.loadCardById(editId);
            }
        }
    }
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_editor_new, viewGroup, false);
        this.cardView = (MyCardViewNew) inflate.findViewById(R.id.layoutFHostFront);
        this.adContainer = (LinearLayout) inflate.findViewById(R.id.layWaterMark);
        this.playButton = (ImageView) inflate.findViewById(R.id.imgWaterMark);
        this.adImageView = (ImageView) inflate.findViewById(R.id.btnWaterMarkClose);
        this.layerRecyclerView = (RecyclerView) inflate.findViewById(R.id.layerListView);
        this.contentView = inflate.findViewById( R.id.toolTipView);
        this.deleteImage = (ImageView) inflate.findViewById(R.id.btnSave);
        this.flipButton = (ImageView) inflate.findViewById(R.id.btnCloseLayer);
        this.bottomBar = (LinearLayoutCompat) inflate.findViewById(R.id.btnLayer);
        this.audioToolLayout = (LinearLayoutCompat) inflate.findViewById(R.id.btnBackground);
        this.panelContainer = (LinearLayoutCompat) inflate.findViewById(R.id.btnMusic);
        this.exportButton = (LinearLayoutCompat) inflate.findViewById(R.id.btnSpeed);
        this.addTextImage = (ImageView) inflate.findViewById(R.id.btnUndo);
        this.addStickerImage = (ImageView) inflate.findViewById(R.id.btnRedo);
        this.duplicateImage = (ImageView) inflate.findViewById(R.id.btnInfo);
        this.toolsPanel = (LinearLayout) inflate.findViewById(R.id.layLayers);
        this.cropButton = (ImageView) inflate.findViewById(R.id.btnCopy);
        this.rotateButton = (ImageView) inflate.findViewById(R.id.btnClose);
        this.backgroundContainer = (FrameLayout) inflate.findViewById(R.id.layoutEditorContainer);
        this.backImage = (ImageView) inflate.findViewById(R.id.btnVideoTutorial);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.linearLayoutDraggable);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.relLayoutDraggable);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate.findViewById(com.google.android.material.R.id.coordinator);
        // The background container starts hidden.
        this.backgroundContainer.setVisibility(View.GONE);
        this.lottieView = (LottieAnimationView) inflate.findViewById(R.id.animationView);
        this.backgroundColorView = (FrameLayout) inflate.findViewById(R.id.frameLayout2);
        this.backgroundAnimationView = (LottieAnimationView) inflate.findViewById(R.id.animationViewBg);
        this.backgroundImage = (ImageView) inflate.findViewById(R.id.bgImageView);
        this.playerView = (StyledPlayerView) inflate.findViewById(R.id.videoPlayerView);
        // The preview player is built here and tied to the view lifetime. REPEAT_MODE_ALL loops
        // the preview, and adding this fragment as listener routes the player's callbacks,
        // including the cues below, to it.
        player = new ExoPlayer.Builder(this.baseActivity).build();
        this.playerView.setPlayer(player);
        this.player.setRepeatMode(Player.REPEAT_MODE_ALL);
        this.player.addListener(this);
        this.backgroundAnimationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.playButton2 = (ImageView) inflate.findViewById(R.id.videoPlayPause);
        this.musicButton = (ImageView) inflate.findViewById(R.id.btnMusicOnOff);
        this.currentTimeText = (TextView) inflate.findViewById(R.id.txtStartTime);
        this.durationText = (TextView) inflate.findViewById(R.id.txtEndTime);
        this.seekBar = (SeekBar) inflate.findViewById(R.id.sbPlayer);
        this.closeButtonImage = (ImageView) inflate.findViewById(R.id.bgSampleImgView);
        this.bottomSheetView = (LinearLayout) inflate.findViewById(R.id.linearLay);

        return inflate;
    }
    /**
     * Both cue overloads only forward to CueHelper.
     */
    @Override
    public final void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }
    @Override
    public final void onCues(List list) {
        Player.Listener.super.onCues(list);
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the ad callbacks registered in onCreate so they cannot reach a destroyed
        // fragment.
        AdMobManager.getInstance().removeCallbacks();
        // Stopped before release. The player is not set back to null.
        if (this.player != null) {
            this.player.stop();
            this.player.release();
        }
        this.animatedVideoLoadCount = 0;
        if (this.exoPlayer != null) {
            this.exoPlayer.release();
        }
        // Both Lottie references are nulled after teardown, so later click handling skips them
        // through its null checks.
        if (this.lottieView != null) {
            this.lottieView.cancelAnimation();
            this.lottieView.removeAllUpdateListeners();
            this.lottieView.removeAllAnimatorListeners();
            this.lottieView.clearAnimation();
            this.lottieView = null;
        }
        if (this.backgroundAnimationView != null) {
            this.backgroundAnimationView.cancelAnimation();
            this.backgroundAnimationView.removeAllUpdateListeners();
            this.backgroundAnimationView.removeAllAnimatorListeners();
            this.backgroundAnimationView.clearAnimation();
            this.backgroundAnimationView = null;
        }
        // Cleared and nulled so the map is not kept alive with the fragment.
        if (this.extraArgs != null) {
            this.extraArgs.clear();
            this.extraArgs = null;
        }
        releaseResources();
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Each block checks for null first, so fields that were never set or are already cleared
        // are skipped. A second call only repeats super.onDestroyView.
        if (this.lottieView != null) {
            this.lottieView.cancelAnimation();
            this.lottieView.removeAllUpdateListeners();
            this.lottieView.removeAllAnimatorListeners();
            this.lottieView.clearAnimation();
            this.lottieView = null;
        }
        if (this.backgroundAnimationView != null) {
            this.backgroundAnimationView.cancelAnimation();
            this.backgroundAnimationView.clearAnimation();
            this.backgroundAnimationView.removeAllUpdateListeners();
            this.backgroundAnimationView.removeAllAnimatorListeners();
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

        if (this.toolsPanel != null) {
            this.toolsPanel = null;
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
            this.colorsSource.callback = null;
            this.colorsSource = null;
        }
        if (this.backgroundSource != null) {
            this.backgroundSource.callback = null;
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
            public final void onDeviceVolumeChanged(int volume, boolean muted) {
                Player.Listener.super.onDeviceVolumeChanged(volume, muted);
            }
            @Override
            public final void onEvents(Player player2, Player.Events events) {
                Player.Listener.super.onEvents(player2, events);
            }
            @Override
            public final void onIsLoadingChanged(boolean isLoading) {
                Player.Listener.super.onIsLoadingChanged(isLoading);
            }
            @Override
            public final void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);
            }
            @Override
            public final void onLoadingChanged(boolean isLoading) {
                Player.Listener.super.onLoadingChanged(isLoading);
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
            public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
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
            public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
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
                    androidx.appcompat.app.AppCompatDialog progressDialog2 = (androidx.appcompat.app.AlertDialog) adManager.dialog;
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
                    updateProViews(false);
                    enableSoftwareRendering();
                    if (backgroundImage != null) {
                        BackgroundConfig backgroundConfig2 = this.backgroundConfig;
                        // The drawable is swapped in only when a config exists and its type is
                        // neither 2 nor 5. With no config, the image is left as it was.
                        if (!(backgroundConfig2 == null || backgroundConfig2.getBackgroundType().intValue() == 2 || this.backgroundConfig.getBackgroundType().intValue() == 5)) {
                            backgroundImage.setImageDrawable(getResources().getDrawable(com.calnodor.animation.video.maker.R.drawable.tras));
                            backgroundImage.setVisibility(View.VISIBLE);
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
            public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
            }
            @Override
            public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
            }
            @Override
            public final void onSurfaceSizeChanged(int width, int height) {
                Player.Listener.super.onSurfaceSizeChanged(width, height);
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
    public boolean isEdited;
    public int selectedPosition;
    public int currentProgress;
    public int maxProgress;
    public boolean isPaused;
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
        SessionManager sessionManager = SessionManager.getInstance();

        // A missing key counts as first run, because the default is true.
        this.isFirstTime = ((SharedPreferences) sessionManager.preferences).getBoolean("is_first_time", true);

        if (((SharedPreferences) SessionManager.getInstance().preferences).getBoolean("is_first_time", true)) {
            // The user guide and the credit dialog appear only on first run: it is recorded here,
            // so the next open reads false.
            startActivity(new Intent(activity, UserGuideActivity.class));
            ((SharedPreferences.Editor) sessionManager.editor).putBoolean("is_first_time", false).apply();


            try {
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    // A new dialog is built only when none exists or the previous one is no longer
                    // showing, so dialogs do not stack.
                    if (colorDialog == null || !colorDialog.isShowing()) {
                        View creditView = LayoutInflater.from(activity).inflate(com.calnodor.animation.video.maker.R.layout.dialog_music_credit_info, null);
                        Button btnCopy = creditView.findViewById(com.calnodor.animation.video.maker.R.id.btn_copy);
                        Button btnOK = creditView.findViewById(com.calnodor.animation.video.maker.R.id.btn_ok);

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setView(creditView);
                        colorDialog = builder.create();

                        colorDialog.show();

                        if (colorDialog.getWindow() != null) {
                            // The transparent window background lets the inflated layout's own
                            // background set the visible shape.
                            colorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        }

                        // Taps outside do not dismiss the dialog; only its buttons and back can
                        // close it.
                        colorDialog.setCanceledOnTouchOutside(false);
                        btnCopy.setOnClickListener(new ViewClickListener(this, 2));
                        btnOK.setOnClickListener(new ViewClickListener(this, 3));
                    }
                }
            } catch (Throwable error) {
                error.printStackTrace();
            }

            // Set on the first-run path whether or not the dialog was actually shown.
            this.dialogShownCount = 2;
        }


        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        textDelegate = new com.airbnb.lottie.TextDelegate(lottieView);
        lottieView.setTextDelegate(textDelegate);
        // A text layer's font family is its layer name; FontProvider gives the draft's typeface for it.
        lottieView.setFontAssetDelegate(new FontProvider(this));

        lottieView.setImageAssetsFolder("");

        lottieView.setRenderMode(RenderMode.SOFTWARE);

        lottieView.enableMergePathsForKitKatAndAbove(true);
        lottieView.addLottieOnCompositionLoadedListener(composition -> new RenderModeSetter(this, 1).apply());
        // Every key path of the loaded template, in order: the layer indexes of the draft
        // (text_index, sticker_index, parent_index) point into this list.
        lottieView.addLottieOnCompositionLoadedListener(composition -> animationLayers = lottieView.resolveKeyPath(new KeyPath("**")));
        // The seek bar is made non-interactive: disabled, not focusable in touch mode and not
        // clickable.
        seekBar.setEnabled(false);
        seekBar.setFocusableInTouchMode(false);
        seekBar.setClickable(false);
        seekBar.setOnTouchListener(new TouchConsumer(1));
        cropButton.setOnClickListener(this);
        playButton2.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        deleteImage.setOnClickListener(this);
        bottomBar.setOnClickListener(this);
        audioToolLayout.setOnClickListener(this);
        panelContainer.setOnClickListener(this);
        exportButton.setOnClickListener(this);
        adContainer.setOnClickListener(this);
        adImageView.setOnClickListener(this);
        addTextImage.setOnClickListener(this);
        addTextImage.setOnClickListener(this);
        addStickerImage.setOnClickListener(this);
        flipButton.setOnClickListener(this);
        musicButton.setOnClickListener(this);
        duplicateImage.setOnClickListener(this);
        cardView.setRestartActivity(this);
        backImage.setOnClickListener(this);
        cardView.setOnClickListener(this);
        layerRecyclerView.setOnTouchListener(new SwitchTouchListener(this, 2));
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        bottomSheetBehavior.setHideable(true);
        // The half-expanded ratio of 0.5 only takes effect because fitToContents is false.
        // Hideable must be true for the STATE_HIDDEN start state to be accepted.
        bottomSheetBehavior.setFitToContents(false);
        bottomSheetBehavior.setHalfExpandedRatio(0.5f);
        // The layer sheet starts hidden.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        bottomSheetBehavior.addBottomSheetCallback(new LayerSheetCallback(this));
        updateProViews(false);
        closeButtonImage.setVisibility(View.VISIBLE);
        updateLayoutGravity();
        // The watermark's size against the canvas's as first laid out (lastFrame x frameIndex of
        // layerIndex x frameCount): applyWatermarkLayout scales the watermark to the export by them.
        cardView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (layerIndex == 0 && adContainer != null && adContainer.getWidth() > 0 && r > l && b > t) {
                lastFrame = adContainer.getWidth();
                frameIndex = adContainer.getHeight();
                layerIndex = r - l;
                frameCount = b - t;
            }
        });

        // The whole draft restore (background, audio, speed, template load) runs only when the
        // task carries both the custom JSON and the Lottie JSON. Otherwise the fields keep their
        // previous values.
        if (animationTask != null &&
                animationTask.getCustomJson() != null && animationTask.getLottieJson() != null) {
            draftData = getGson().fromJson(animationTask.getCustomJson(), DraftData.class);

            // Read now because it is passed to the template composition listener after the
            // asynchronous load.
            boolean isAlreadyFromReedit = draftData.isReEdit();

            lottieJsonText = animationTask.getLottieJson();

            Objects.toString(draftData);

            try {
                String json = animationTask.getLottieJson();
                JSONObject jsonObject = new JSONObject(json);

                // org.json getString also returns numeric values as text, so "w": 1080 becomes
                // "1080" and then 1080.0f. A missing key throws JSONException, which skips the
                // rest of this try block and leaves canvas size, offsets, assets and orientation
                // unchanged.
                aspectRatioWidth = Float.parseFloat(jsonObject.getString("w"));
                aspectRatioHeight = Float.parseFloat(jsonObject.getString("h"));

                canvasWidth = aspectRatioWidth;
                canvasHeight = aspectRatioHeight;

                if (cardView != null) {
                    // For a 1080 x 1920 template the ratio passed is 1080 / 1920 = 0.5625.
                    cardView.setAspectRatio(canvasWidth / canvasHeight, canvasWidth, canvasHeight);
                }

                // Offsets scale with the display factor. If getScale() returned 0.5, a 1080-wide
                // template would give maxXOffset = 540.
                maxXOffset = aspectRatioWidth * com.airbnb.lottie.utils.Utils.dpScale();
                maxYOffset = aspectRatioHeight * com.airbnb.lottie.utils.Utils.dpScale();


                parseAssets(jsonObject);


                // Wider than tall is landscape (0), taller than wide is portrait, and equal sides
                // are square.
                if (aspectRatioWidth > aspectRatioHeight) {
                    String LANDSCAPE = Constants.LANDSCAPE_LABEL;
                    orientationType = 0;
                } else if (aspectRatioHeight > aspectRatioWidth) {
                    orientationType = Constants.PORTRAIT;
                } else if (aspectRatioWidth.equals(aspectRatioHeight)) {
                    orientationType = Constants.SQUARE;
                } else {
                    orientationType = Constants.SQUARE;
                }

            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }

            if (draftData != null) {
                // Fonts are cached by file path. The same path appearing twice simply overwrites
                // the entry, and fonts load only while the activity is alive and the fragment is
                // added.
                HashMap<String, Typeface> fontsMapv2 = fontTypefaceMap;
                if (draftData.getTextJsonList() != null && draftData.getTextJsonList().size() > 0) {

                    List<TextJson> textJsonList = draftData.getTextJsonList();

                    if (textJsonList != null && textJsonList.size() > 0) {
                        for (TextJson textJson : textJsonList) {
                            if (textJson != null && textJson.getFontPath() != null && textJson.getFontPath().length() > 0) {

                                textJson.getFontPath();

                                if (AppUtils.isContextAlive(activity) && isAdded()) {
                                    Typeface typeface = AppUtils.loadFont(activity, textJson.getFontPath(), extraArgs);
                                    fontsMapv2.put(textJson.getFontPath(), typeface);
                                }
                            }
                        }
                    }
                }
            }

            if (draftData != null && draftData.getBackgroundJson() != null) {
                backgroundConfig = draftData.getBackgroundJson();

                if (backgroundConfig != null && backgroundConfig.getBackgroundType() != null) {
                    backgroundConfig.getBackgroundType();
                    backgroundConfig.getBackgroundSolidColor();

                    // Falls back to white when the draft has no solid color. The color is stored
                    // in ActivityValidator.backgroundColor for every background type, not only the
                    // solid ones.
                    String bgColor = backgroundConfig.getBackgroundSolidColor() != null ? backgroundConfig.getBackgroundSolidColor() : "#FFFFFF";
                    ActivityValidator.backgroundColor = Color.parseColor(bgColor);


                    // Before showing its own view, each case hides the views used by the other
                    // background kinds, so only one background source stays visible. Unknown types
                    // change nothing.
                    switch (backgroundConfig.getBackgroundType()) {
                        // Type 0 and 6: solid color
                        case 0:
                        // Types 0 and 6 share the solid-color handling.
                        case 6: {
                            hasSavedState = false;

                            if (playerView != null) {
                                playerView.setVisibility(View.GONE);
                            }

                            if (backgroundImage != null) {
                                backgroundImage.setVisibility(View.GONE);
                            }

                            if (backgroundAnimationView != null) {
                                backgroundAnimationView.setVisibility(View.GONE);
                                backgroundAnimationView.cancelAnimation();
                                backgroundAnimationView.clearAnimation();
                                backgroundAnimationView.removeAllUpdateListeners();
                                backgroundAnimationView.removeAllAnimatorListeners();
                            }

                            if (backgroundConfig.getBackgroundSolidColor() != null) {
                                if (backgroundColorView != null) {
                                    backgroundColorView.setBackgroundColor(Color.parseColor(backgroundConfig.getBackgroundSolidColor()));
                                }
                            }

                            break;
                        }

                        // Type 1
                        case 1: {
                            // With no gradient this case does nothing at all: the visibility of
                            // the previous views and hasSavedState stay as they were.
                            if (backgroundConfig.getBackgroundGradient() != null) {
                                hasSavedState = false;

                                if(playerView != null){
                                    playerView.setVisibility(View.GONE);
                                }

                                if(backgroundImage != null){
                                    backgroundImage.setVisibility(View.GONE);
                                }

                                if(backgroundAnimationView != null){
                                    backgroundAnimationView.setVisibility(View.GONE);
                                    backgroundAnimationView.cancelAnimation();
                                    backgroundAnimationView.clearAnimation();
                                    backgroundAnimationView.removeAllUpdateListeners();
                                    backgroundAnimationView.removeAllAnimatorListeners();
                                }

                                GradientColor gradientColor = backgroundConfig.getBackgroundGradient();

                                if (gradientColor != null) {
                                    applyGradientBackground(gradientColor);
                                }
                            }

                            break;
                        }

                        // Type 2
                        case 2: {
                            hasSavedState = false;

                            if(playerView != null){
                                playerView.setVisibility(View.GONE);
                            }

                            if(backgroundAnimationView != null){
                                backgroundAnimationView.setVisibility(View.GONE);
                                backgroundAnimationView.cancelAnimation();
                                backgroundAnimationView.clearAnimation();
                                backgroundAnimationView.removeAllUpdateListeners();
                                backgroundAnimationView.removeAllAnimatorListeners();
                            }

                            if(backgroundImage != null){
                                backgroundImage.setVisibility(View.VISIBLE);
                            }

                            String dataUrl = backgroundConfig.getBackgroundImage().getOriginalBackgroundImage();

                            if (imageLoader != null && backgroundImage != null) {

                                if (debugLogger != null)
                                    CommonUtils.reportClassError(EditorFragment.class, ": setSampleCardImg");

                                imageLoader.p(backgroundImage, dataUrl, new ImageLoadCallback(14));
                            }

                            break;
                        }

                        // Type 3
                        case 3: {
                            if(backgroundImage != null){
                                backgroundImage.setVisibility(View.GONE);
                            }

                            if(backgroundAnimationView != null){
                                backgroundAnimationView.setVisibility(View.GONE);
                                backgroundAnimationView.cancelAnimation();
                                backgroundAnimationView.clearAnimation();
                                backgroundAnimationView.removeAllUpdateListeners();
                                backgroundAnimationView.removeAllAnimatorListeners();
                            }

                            if (playerView != null) {
                                playerView.setVisibility(View.VISIBLE);
                            }

                            // hasSavedState is set true only for the video background. Every other
                            // type that applies sets it false.
                            hasSavedState = true;

                            // Keeps the video path in backgroundPath before playback starts.
                            Uri.parse(backgroundPath = backgroundConfig.getBackgroundVideo().getVideoUrl());

                            playVideo(Uri.parse(backgroundConfig.getBackgroundVideo().getVideoUrl()));

                            break;
                        }

                        // Type 4
                        case 4: {
                            hasSavedState = false;

                            if(backgroundAnimationView != null){
                                backgroundAnimationView.setVisibility(View.VISIBLE);
                            }

                            if(backgroundImage != null){
                                backgroundImage.setVisibility(View.GONE);
                            }

                            if(playerView != null){
                                playerView.setVisibility(View.GONE);
                            }

                            // load the animated background from its JSON through an input stream
                            if (backgroundConfig.getBackgroundAnimatedVideo() != null &&
                                    backgroundConfig.getBackgroundAnimatedVideo().getJsonFile() != null) {

                                String lottieJsonText = backgroundConfig.getBackgroundAnimatedVideo().getJsonFile();
                                // The counter is reset before a new animated background load is
                                // started.
                                animatedVideoLoadCount = 0;

                                if (lottieJsonText != null && !lottieJsonText.isEmpty()) {
                                    try {
                                        // Each load gets a fresh random cache key, so a
                                        // composition cached under an earlier key is never reused
                                        // for different background JSON.
                                        String cacheKey = "CacheKey_" + UUID.randomUUID().toString();
                                        if (lottieJsonText.length() > 0) {
                                            // The background JSON is encoded with the platform
                                            // default charset, while the template JSON below is
                                            // encoded as UTF-8.
                                            byte[] utf8Bytes = lottieJsonText.getBytes();
                                            InputStream inputStream = new ByteArrayInputStream(utf8Bytes);
                                            ImageUtils.loadComposition(cacheKey, new CompositionLoader(inputStream, cacheKey, 1)).addListener(new CompositionListener(this, 1));
                                        }
                                    } catch (Throwable error) {
                                        error.printStackTrace();
                                    }
                                }
                            }

                            hasSavedState = false;

                            // Video entries are appended to backgroundVideoList only when the list
                            // is non-empty. The list is not cleared here, so existing entries
                            // remain.
                            if ((backgroundConfig != null && backgroundConfig.getBackgroundType() != null) &&
                                    (backgroundConfig.getBackgroundType().intValue() == 4 && backgroundConfig.getBackgroundAnimatedVideo() != null)) {
                                BackgroundAnimatedVideo video = backgroundConfig.getBackgroundAnimatedVideo();
                                if (video != null && video.getBackgroundVideo() != null && video.getBackgroundVideo().size() > 0) {
                                    backgroundVideoList.addAll(video.getBackgroundVideo());
                                }
                            }
                            break;
                        }

                        // Type 5
                        case 5: {
                            // A null or empty pattern URL skips the whole case, including the view
                            // and hasSavedState changes.
                            if ((backgroundConfig.getBackgroundPatternUrl() != null && !backgroundConfig.getBackgroundPatternUrl().isEmpty())) {
                                hasSavedState = false;

                                if(playerView != null){
                                    playerView.setVisibility(View.GONE);
                                }

                                if(backgroundAnimationView != null){
                                    backgroundAnimationView.setVisibility(View.GONE);
                                    backgroundAnimationView.cancelAnimation();
                                    backgroundAnimationView.clearAnimation();
                                    backgroundAnimationView.removeAllUpdateListeners();
                                    backgroundAnimationView.removeAllAnimatorListeners();
                                }

                                if(backgroundImage != null){
                                    backgroundImage.setVisibility(View.VISIBLE);
                                }

                                // Pattern type falls back to 3 when the draft has none.
                                int patternType = backgroundConfig.getBackgroundPatternType() != null ? backgroundConfig.getBackgroundPatternType() : 3;
                                applyBackgroundPattern(backgroundConfig.getBackgroundPatternUrl(), patternType, backgroundConfig, false);
                            }

                            break;
                        }

                        default:
                            break;
                    }
                }
            }

            if(draftData != null) {
                if (draftData.getAudioJson() != null) {
                    audioData = draftData.getAudioJson();
                    audioName = audioData.getAudioName();

                    audioData.toString();

                } else {
                    // A draft without audio gets a default covering the whole track from the
                    // current audioName and duration, looping. For example, 30000 ms gives start 0
                    // and end 30000.
                    audioData = new AudioJson();
                    audioData.setAudioName(audioName);
                    audioData.setAudioDurationMilliSec(audioDurationMilliSec);
                    audioData.setAudioStartPos(0);
                    audioData.setAudioEndPos((int) audioDurationMilliSec);
                    audioData.setAudioRepeat(true);
                }
            }

            if(draftData != null) {
                if (draftData.getSpeedJson() != null) {
                    speedConfig = draftData.getSpeedJson();

                } else {
                    // A draft without speed settings gets zero for both fast and slow values.
                    speedConfig = new SpeedJson();
                    speedConfig.setSpeedFastValue(0.0f);
                    speedConfig.setSpeedSlowValue(0.0f);
                }
            }


            try {
                if(lottieJsonText != null && !lottieJsonText.isEmpty()) {
                    // An unsupported charset name would throw, and the catch below would leave the
                    // template unloaded.
                    InputStream inputStream = new ByteArrayInputStream(this.lottieJsonText.getBytes("UTF-8"));
                    // A random key keeps every template load out of any earlier cached
                    // composition.
                    String cacheKey = "CacheKey_" + UUID.randomUUID().toString();

                    ImageUtils.loadComposition(cacheKey, new CompositionLoader(inputStream, cacheKey, 1)).addListener(new TemplateCompositionListener(this, isAlreadyFromReedit));
                }
            }catch (Throwable error){
                error.printStackTrace();
            }
        }

        if (lottieView != null) {
            AnimatorDispatchListener listener = new AnimatorDispatchListener(this, 2);
            lottieView.addAnimatorListener(listener);
        }

        if (lottieView != null) {
            AnimationUpdateListener listener = new AnimationUpdateListener(this, 5);
            lottieView.addAnimatorUpdateListener(listener);
        }

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 0));
        }

        // rebuild the layer list

        if (draftData != null) {

            // The lists are emptied before rebuilding, so creating the view again does not
            // duplicate layers.
            if (allLayerList != null) {
                allLayerList.clear();
            }

            if (gradientColorItems != null) {
                gradientColorItems.clear();
            }
            if (effectViews != null) {
                effectViews.clear();
            }

            if (gifLayers != null) {
                gifLayers.clear();
            }

            // Layer order in allLayerList is texts, then shapes, then stickers. Each typed list
            // receives every entry from the draft, but only entries with isIsadded() true get a
            // LayerItem in allLayerList.
            if (draftData.getTextJsonList() != null && draftData.getTextJsonList().size() > 0) {
                if (gradientColorItems != null) {
                    // gradientColorItems holds the draft's TextJson entries.
                    gradientColorItems.addAll(draftData.getTextJsonList());
                    Iterator<TextJson> it = gradientColorItems.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        TextJson textJson = it.next();
                        textJson.isIsadded();
                        if (textJson.isIsadded()) {
                            LayerItem layerObject = new LayerItem();
                            layerObject.setIndex(textJson.getText_index());
                            layerObject.setLayerName(textJson.getLayerName());
                            layerObject.setLayerType(textJson.getLayerType());
                            layerObject.setStickerVisible(textJson.isStickerVisible());

                            this.allLayerList.add(layerObject);
                        }
                    }
                    gradientColorItems.size();
                }
            }
            if (draftData.getShapeJsonList() != null && draftData.getShapeJsonList().size() > 0) {
                if (effectViews != null) {
                    // effectViews holds the draft's ShapeLayerJson entries.
                    effectViews.addAll(draftData.getShapeJsonList());
                    Iterator<ShapeLayerJson> it = effectViews.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ShapeLayerJson shapeLayerJson = it.next();
                        shapeLayerJson.isIsadded();
                        if (shapeLayerJson.isIsadded()) {
                            LayerItem layerObject = new LayerItem();
                            layerObject.setIndex(shapeLayerJson.getShape_index());
                            layerObject.setLayerName(shapeLayerJson.getLayerName());
                            layerObject.setLayerType(shapeLayerJson.getLayerType());
                            layerObject.setStickerVisible(shapeLayerJson.isStickerVisible());

                            this.allLayerList.add(layerObject);
                        }
                    }
                    effectViews.size();
                }
            }
            if (draftData.getStickerJsonList() != null && draftData.getStickerJsonList().size() > 0) {
                if (gifLayers != null) {
                    // gifLayers holds the draft's StickerJson entries.
                    gifLayers.addAll(draftData.getStickerJsonList());
                    Iterator<StickerJson> it = gifLayers.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        StickerJson stickerJson = it.next();
                        stickerJson.isIsadded();
                        if (stickerJson.isIsadded()) {
                            LayerItem layerObject = new LayerItem();
                            layerObject.setIndex(stickerJson.getStickerIndex());
                            layerObject.setLayerName(stickerJson.getLayerName());
                            layerObject.setLayerType(stickerJson.getLayerType());
                            layerObject.setStickerVisible(stickerJson.isStickerVisible());


                            this.allLayerList.add(layerObject);
                        }
                    }
                    gifLayers.size();
                }
            }

            allLayerList.size();

            // The adapter is built only when all four lists exist and the fragment is still
            // attached to a live activity.
            if(allLayerList != null && effectViews != null && gifLayers != null && gradientColorItems != null) {

                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    if (layerRecyclerView != null) {
                        layerRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    }
                    LayerListAdapter layerListAdapter = new LayerListAdapter();

                    // The adapter keeps these same list objects, so later changes to the
                    // fragment's lists are seen through the adapter.
                    layerListAdapter.layers = allLayerList;
                    layerListAdapter.activity = activity;

                    layerListAdapter.fontCache = extraArgs;
                    layerListAdapter.logger = new TypedHolder(activity);

                    layerListAdapter.shapeLayers = effectViews;
                    layerListAdapter.stickerLayers = gifLayers;

                    layerListAdapter.textLayers = gradientColorItems;
                    layerListAdapter.imageRequestManager = new ImageLoader2(activity);

                    // Stored in the field first, because the touch callback below reads the
                    // adapter from this field.
                    this.layerAdapter = layerListAdapter;
                    layerListAdapter.requestManager = new ImageLoader2(this, gradientColorItems, effectViews, gifLayers, 15);

                    layerRecyclerView.setAdapter(layerListAdapter);

                    LayerTouchCallback touchCallback = new LayerTouchCallback(this.layerAdapter);
                    // Attaches touch handling for layer rows to the recycler view.
                    new androidx.recyclerview.widget.ItemTouchHelper(touchCallback).attachToRecyclerView(layerRecyclerView);
                }
            }
        }


        // View sizes are only known after layout, so work that depends on them is deferred to a
        // global layout listener.
        if(playButton != null && playButton.getViewTreeObserver() != null) {
            final ViewTreeObserver observer = playButton.getViewTreeObserver();
            if (observer != null) {
                observer.addOnGlobalLayoutListener(new LayoutObserver(this, 0));
            }
        }

        if (backgroundColorView != null && backgroundColorView.getViewTreeObserver() != null) {
            final ViewTreeObserver observer = backgroundColorView.getViewTreeObserver();
            if (observer != null) {
                observer.addOnGlobalLayoutListener(new LayoutObserver(this, 1));
            }
        }

        if (AppUtils.isContextAlive(activity)) {

            // Creates the shared MultiCallbacks instance lazily on first use.
            if (MultiCallbacks.instance == null) {
                MultiCallbacks.instance = new MultiCallbacks(17);
            }
            MultiCallbacks multiCallbacks = MultiCallbacks.instance;

            Activity activity = this.activity;
            MultiCallbacks callbacks = new MultiCallbacks(28);
            multiCallbacks.getClass();
            // Each asset file gets its own single-thread executor. Calling shutdown right after
            // execute still lets the queued task run to the end and the thread exit, without
            // blocking the UI thread.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(new PurchaseRunnable(activity, "obColorPickerGradientColors.json", callbacks, 2));
            executorService.shutdown();


            if (MultiCallbacks.instance == null) {
                MultiCallbacks.instance = new MultiCallbacks(17);
            }
            MultiCallbacks multiCallbacks2 = MultiCallbacks.instance;
            Activity activity2 = this.activity;

            PermissionErrorListener parser = new PermissionErrorListener(0);
            multiCallbacks2.getClass();

            ExecutorService executorService2 = Executors.newSingleThreadExecutor();
            // colors.json is loaded the same way but handed to its own decoder.
            executorService2.execute(new PurchaseRunnable(activity2, "colors.json", parser, 2));
            executorService2.shutdown();
        }
    }
    // 定义编辑器面板的状态
    static final int STATE_TEXT = 1;
    static final int STATE_STICKER = 2;
    static final int STATE_SHAPE = 3;
    static final int STATE_BACKGROUND = 4;
    static final int STATE_AUDIO = 5;
    static final int STATE_SPEED = 6;
    @Override
    public final void onVolumeChanged(float volume) {
        PlayerListenerDefaults.onVolumeChanged(this, volume);
    }
    /**
     * 监听文字变化
     *
     * @param propertyValue
     */
    @Override
    public final void onTextChanged(String propertyValue) {
        // 设置当前选中的图层索引为-1，表示未选中任何图层
        selectedIndex = -1;
        // 如果当前选中的图层对象不为null，则应用文字变化
        if (selectedLayer != null) {
            applyStickerText(propertyValue,selectedLayer,true);
        }
        // 如果属性值不为null且不为空，则更新上一张背景路径
        if (propertyValue != null && !propertyValue.isEmpty()){
            lastBackgroundPath = propertyValue;
        }
    }
    @Override
    public final void onAdLoaded() {

    }
    /**
     * 当旋转改变时执行
     *
     * @param startPosition
     */
    @Override
    public final void onRotateChanged(float startPosition) {
        // Angles outside 0 to 360 are ignored rather than wrapped. For example, 370 and -10 change
        // nothing.
        if (startPosition >= 0 && startPosition <= 360){
            applyRotation(startPosition,true);
        }
    }
    /**
     * The model scale is set even when no animation layers exist, so the stored value and the
     * preview can differ until the next load. The parent index wins over the text index, and a
     * negative parent index does not fall back to the text index. An index out of range is skipped
     * without notice, and the save still runs.
     */
    public final void applyTextScale(float scaleValue, boolean saveChanges) {
        // Update selected layer scale if exists
        if (selectedLayer != null) {
            selectedLayer.setScale(scaleValue);
        }

        // Check if animation layers exist and have content
        if (animationLayers != null && !animationLayers.isEmpty()) {
            if (selectedLayer != null) {
                // Prefer the parent index, fall back to the text index
                if (selectedLayer.getParentIndex() != null) {
                    int parentIndex = selectedLayer.getParentIndex();
                    if (parentIndex >= 0) {
                        try {
                            if (parentIndex < animationLayers.size() && lottieView != null) {
                                // Apply scale transformation
                                lottieView.addValueCallback(
                                        (KeyPath) animationLayers.get(parentIndex),
                                        LottieProperty.TRANSFORM_SCALE,
                                        new LottieValueCallback(
                                                new com.airbnb.lottie.value.ScaleXY(scaleValue, scaleValue)
                                        )
                                );
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (selectedLayer.getText_index() != null) {
                    int textIndex = selectedLayer.getText_index();
                    if (textIndex >= 0) {
                        try {
                            if (textIndex < animationLayers.size() && lottieView != null) {
                                // Apply scale transformation
                                lottieView.addValueCallback(
                                        (KeyPath) animationLayers.get(textIndex),
                                        LottieProperty.TRANSFORM_SCALE,
                                        new LottieValueCallback(
                                                new com.airbnb.lottie.value.ScaleXY(scaleValue, scaleValue)
                                        )
                                );
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Save changes if requested
        if (saveChanges) {
            saveProject("");
        }
    }
    /**
     * 监听透明度改变
     *
     * @param progress 透明度值
     */
    @Override
    public final void onOpacityChanged(int progress) {
        pickerStyle = progress;
        if(colorSetting != null && colorSetting.getOpacity() != null){
            // Only values above 10 reach the shape, so 0 to 10 are stored in pickerStyle while the
            // shape keeps its previous opacity. Nothing is applied while colorSetting or its
            // opacity is null.
            if(pickerStyle > 10){
                applyShapeOpacity(pickerStyle,true);
            }
        }
    }
    /**
     * 将贴纸向上移动
     */
    @Override
    public final void moveStickerUp() {
        // The bound is checked before the 5-unit step, so the offset can end below zero. For
        // example, 3 becomes -2. The offset also changes when scaleLayer is null. The model gets
        // the scaled Y, while setStickerPosition gets the raw offset.
        if(stickerYOffset > 0){
            stickerYOffset -= 5f;
            if(scaleLayer != null){
                scaleLayer.setY(scaleYPosition(stickerYOffset, aspectRatioHeight));
                setStickerPosition(stickerXOffset, stickerYOffset, true);
            }
        }
    }
    /**
     * 应用颜色
     *
     * @param color 颜色值
     * @param shape 图层颜色
     */
    public final void applyLayerColor(int color, ShapeLayerJson shape ){
        // 检查动画层是否存在且大小大于0
        if (animationLayers != null && animationLayers.size() > 0 && shape.getLayerName() != null && !shape.getLayerName().isEmpty())  {
            String layerName = shape.getLayerName();
            if(lottieView != null){
                // 应用动画到指定层
                lottieView.addValueCallback(
                        new KeyPath(layerName, "**"),// 层关键路径
                        LottieProperty.COLOR,// 动画属性
                        new com.airbnb.lottie.value.LottieValueCallback<>(color)
                );
            }
        }

        // 检查当前Activity是否存活
        if (AppUtils.isContextAlive(getActivity())) {
            // 获取Activity的Fragment管理器
            FragmentManager childFragmentManager = getActivity().getSupportFragmentManager();
            if (childFragmentManager != null) {
                ShapeEditorFragment shapFragment = (ShapeEditorFragment) childFragmentManager.findFragmentByTag(ShapeEditorFragment.class.getName());
                if (shapFragment != null && AppUtils.isContextAlive(shapFragment.getActivity())) {
                    FragmentManager subChildManager = shapFragment.getChildFragmentManager();
                    if(subChildManager != null){
                        ColorPickerFragment colorPickerFragment = (ColorPickerFragment) subChildManager.findFragmentByTag(ColorPickerFragment.class.getName());
                        if(colorPickerFragment !=null){
                            try {
                                // The shared selected color is set even when the picker cannot
                                // refresh. Any failure here is swallowed so it cannot undo the
                                // color already applied above.
                                ActivityValidator.selectedColor = color;
                                if(colorPickerFragment.adapter != null && colorPickerFragment.colorList != null){
                                    colorPickerFragment.refreshRecentColors();
                                }
                            } catch (Throwable error) {
                                error.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * <p>当贴纸旋转角度改变时，该方法会被调用。</p>
     *
     * @param startPosition 贴纸旋转的角度，不超过360度时才会应用。
     */
    @Override
    public final void onStickerRotationChanged(float startPosition) {
        // The angle is stored in opacityInput even when it is not applied.
        opacityInput = startPosition;
        if(scaleLayer != null){
            // Only the upper bound is checked, so negative angles are applied. Nothing happens
            // until the sticker has a rotation value.
            if(scaleLayer.getRotate() != null && opacityInput <= 360f){
                setRotation(opacityInput,true);
            }
        }
    }
    /**
     * <p>
     * 应用颜色到形状图层。
     * <p>
     * 该方法根据形状图层的属性，将指定的颜色应用到形状图层上。
     * 如果形状图层不可见，则将其透明度设置为0；
     * 如果形状图层可见，则根据指定的颜色和透明度设置来应用颜色。
     *
     * @param shapeLayer 要应用颜色的形状图层
     * @param isOpacityUpdate 透明度是否更新，为true时更新透明度
     * @param shouldSave 是否保存项目，为true时保存项目
     */
    public final void applyShapeColor(ShapeLayerJson shapeLayer, boolean isOpacityUpdate, boolean shouldSave) {
        if (shapeLayer != null && !shapeLayer.getColor().isEmpty()){
            // 解析形状图层的颜色
            int colorValue = Color.parseColor(shapeLayer.getColor());
            // 如果形状图层不可见，则将其透明度设置为0
            if (!shapeLayer.isStickerVisible()) {
                if (shapeLayer.getLayerName() != null && !shapeLayer.getLayerName().isEmpty()) {
                    String layerName = shapeLayer.getLayerName();
                    try {
                        LottieAnimationView lottieView = this.lottieView;
                        if (lottieView != null) {
                            KeyPath keyPath = new KeyPath(layerName, "**");
                            PointF point = LottieProperty.TRANSFORM_ANCHOR_POINT;
                            lottieView.addValueCallback(
                                    keyPath,
                                    3,
                                    new LottieValueCallback(0)
                            );
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // 如果形状图层可见，并且需要更新透明度，则更新形状图层的透明度
                if (isOpacityUpdate
                        && shapeLayer.getLayerName() != null
                        && !shapeLayer.getLayerName().isEmpty()
                        && shapeLayer.getOpacity() != null) {
                    String layerName = shapeLayer.getLayerName();
                    try {
                        LottieAnimationView lottieView = this.lottieView;
                        if (shapeLayer.getOpacity() != null && lottieView != null) {
                            KeyPath keyPath = new KeyPath(layerName, "**");
                            PointF point = LottieProperty.TRANSFORM_ANCHOR_POINT;
                            lottieView.addValueCallback(
                                    keyPath,
                                    3,
                                    new LottieValueCallback(shapeLayer.getOpacity())
                            );
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                // 应用颜色到形状图层
                applyLayerColor(colorValue, shapeLayer);
            }
        }
        // 如果需要保存项目，则保存项目
        if (shouldSave) {
            saveProject("");
        }
    }
    /**
     * Move the shape down by a certain distance.
     */
    @Override
    public final void moveShapeDown() {
        // The bound is checked before adding 5, so the offset can pass maxYOffset by up to 5. For
        // example, with a max of 100, 98 becomes 103. This goes through applyShapeOffset, which
        // replaces an x of 0.
        if(shapeYOffset < maxYOffset){
            shapeYOffset += 5f;
            if(colorSetting != null){
                colorSetting.setY(scaleYPosition(shapeYOffset,aspectRatioHeight));
                applyShapeOffset(shapeXOffset, shapeYOffset,true);
            }
        }
    }
    /**
     * 清除变化标志
     *
     */
    @Override
    public final void clearChangeFlag(){
        hasChanges = false;
    }
    /**
     * The layer is found by its name rather than by index, so a shape without a layer name is
     * stored but not previewed.
     */
    public final void applyShapeOpacity(int opacity, boolean isOpacityUpdate) {
        // Update selected shape layer opacity if exists
        if (colorSetting != null) {
            colorSetting.setOpacity(opacity);
        }

        // Check if animation layers exist and have content
        if (animationLayers != null && animationLayers.size() > 0) {
            // Apply opacity if shape layer exists and has valid name
            if (colorSetting != null
                    && colorSetting.getLayerName() != null
                    && !colorSetting.getLayerName().isEmpty()) {

                String layerName = colorSetting.getLayerName();
                try {
                    LottieAnimationView currentLottieView = lottieView;
                    if (currentLottieView != null) {
                        KeyPath keyPath = new KeyPath(layerName, "**");
                        PointF point = LottieProperty.TRANSFORM_ANCHOR_POINT;
                        currentLottieView.addValueCallback(
                                keyPath,
                                3,
                                new LottieValueCallback(Integer.valueOf(opacity))
                        );
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }

        // Save changes if requested
        if (isOpacityUpdate) {
            saveProject("");
        }
    }
    /**
     * Applies shape coordinates to the provided shape object.
     *
     * @param x             The X coordinate of the shape.
     * @param y             The Y coordinate of the shape.
     * @param shouldSave    Flag indicating whether the project should be saved after applying coordinates.
     */
    public final void applyShapeCoordinates(float x, float y, boolean shouldSave) {
        // Check if animation layers exist and have content
        if (animationLayers != null && !animationLayers.isEmpty()) {
            if(colorSetting != null){
                // Prefer the parent index, fall back to the shape index
                if (colorSetting.getParentIndex() != null) {
                    int parentIndex = colorSetting.getParentIndex();
                    if (parentIndex >= 0) {
                        try {
                            if (parentIndex < animationLayers.size() && lottieView != null) {
                                lottieView.addValueCallback(
                                        (KeyPath) animationLayers.get(parentIndex),
                                        LottieProperty.TRANSFORM_POSITION,
                                        new LottieValueCallback(
                                                new android.graphics.PointF(x, y == 0f ? aspectRatioHeight.floatValue() : y)
                                        )
                                );
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (colorSetting.getShape_index() != null) {
                    int shapeIndex = colorSetting.getShape_index();
                    if (shapeIndex >= 0) {
                        try {
                            if (shapeIndex < animationLayers.size() && lottieView != null) {
                                lottieView.addValueCallback(
                                        (KeyPath) animationLayers.get(shapeIndex),
                                        LottieProperty.TRANSFORM_POSITION,
                                        new LottieValueCallback(
                                                new android.graphics.PointF(x, y == 0f ? aspectRatioHeight.floatValue() : y)
                                        )
                                );
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Save changes if requested
        if (shouldSave) {
            saveProject("");
        }
    }
    /**
     * Moves the text to the right by adding a specified amount to its horizontal position.
     */
    @Override
    public final void moveTextRight() {
        // The bound is checked before adding 5, so posX can pass maxXOffset by up to 5. The model
        // gets the scaled X, while the layer call gets the raw posX and posY.
        if(posX < maxXOffset){
            posX += 5f;
            if(selectedLayer != null){
                selectedLayer.setX(scaleXPosition(posX,aspectRatioWidth));
                setLayerPositionWithDefaultY(posX, posY,true);
            }
        }
    }
    /** The text tool's up step (TextEditFragment): 5 units up while posY > 0, as moveLeft does for x. */
    @Override
    public final void moveUp() {
        if (posY > 0.0F) {
            posY -= 5.0F;
            if (selectedLayer != null) {
                selectedLayer.setY(scaleYPosition(posY, aspectRatioHeight));
                setLayerPositionWithDefaultX(posX, posY, true);
            }
        }
    }
    /** The text tool's down step: 5 units down while posY < maxYOffset, as moveTextRight does for x. */
    @Override
    public final void moveDown() {
        if (posY < maxYOffset) {
            posY += 5.0F;
            if (selectedLayer != null) {
                selectedLayer.setY(scaleYPosition(posY, aspectRatioHeight));
                setLayerPositionWithDefaultX(posX, posY, true);
            }
        }
    }
    @Override
    public final void onPlayStateChanged(boolean isPlaying) {

    }
    /**
     * 应用形状的偏移值
     *
     * @param x         X轴偏移值
     * @param y         Y轴偏移值
     * @param isFocused 是否保存项目
     */
    public final void applyShapeOffset(float x, float y, boolean isFocused) {
        // 检查动画层是否存在且大小大于0
        if (animationLayers != null && animationLayers.size() > 0) {
            // This substitutes x, not y: an x of exactly 0 becomes aspectRatioWidth, which must
            // then be non-null. For example, (0, 300) with aspectRatioWidth 1920 becomes (1920,
            // 300). applyShapeCoordinates substitutes y instead, so the two methods are not
            // interchangeable.
            if (colorSetting != null) {
                // 优先使用父索引，其次使用形状索引
                if (colorSetting.getParentIndex() != null) {
                    int parentIndex = colorSetting.getParentIndex();
                    // 检查图层索引是否有效
                    if (parentIndex >= 0) {
                        try {
                            // 检查图层索引是否在动画层列表范围内，并且LottieAnimationView对象不为null
                            if (parentIndex < animationLayers.size() && lottieView != null) {
                                lottieView.addValueCallback(
                                        (KeyPath) animationLayers.get(parentIndex),// 图层路径
                                        LottieProperty.TRANSFORM_POSITION,// 动画属性
                                        new LottieValueCallback(// 媒体助手
                                                new android.graphics.PointF(// 点
                                                        x == 0f ? aspectRatioWidth.floatValue() : x,// X轴偏移值，如果为0则取宽高比
                                                        y// Y轴偏移值
                                                )// 构建新的点
                                        )// 构建新的媒体助手
                                );// 应用动画
                            }
                        } catch (IndexOutOfBoundsException e) {
                            // 捕获数组越界异常
                            e.printStackTrace();
                        }
                    }
                } else if (colorSetting.getShape_index() != null) {
                    int shapeIndex = colorSetting.getShape_index();
                    // 检查图层索引是否有效
                    if (shapeIndex >= 0) {
                        try {
                            if (shapeIndex < animationLayers.size() && lottieView != null) {
                                lottieView.addValueCallback(
                                        (KeyPath) animationLayers.get(shapeIndex),
                                        LottieProperty.TRANSFORM_POSITION,
                                        new LottieValueCallback(
                                                new android.graphics.PointF(
                                                        x == 0f ? aspectRatioWidth.floatValue() : x,
                                                        y
                                                )
                                        )
                                );
                            }
                        } catch (IndexOutOfBoundsException e) {
                            // 捕获数组越界异常
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        if (isFocused) {
            saveProject("");
        }
    }
    /**
     * 缩放形状尺寸大小
     *
     * @param baseSize 基础尺寸大小
     */
    @Override
    public final void onScaleChanged(float baseSize) {
        // Both ends are excluded: 0.1 and 4.5 are ignored, while 0.11 and 4.49 are applied.
        if(baseSize > 0.1f && baseSize < 4.5f){
            applyShapeScale(baseSize,true);
        }
    }
    @Override
    public final void onOpacityProgress(float progress) {
        // The fractional part is dropped before storing. For example, 37.9 becomes 37.
        pendingIndex = (int) progress;
        applyStickerOpacity(pendingIndex,true);
    }
    public final void applyShapeRotation(float angle, boolean isFocused) {
        // The angle is stored on the model before any layer check, so it is kept even when the
        // preview is not updated.
        if (colorSetting != null) {
            colorSetting.setRotate(angle);
        }
        if (animationLayers != null && animationLayers.size() > 0) {
            if (colorSetting != null) {
                // Check if parent index is available
                if (colorSetting.getParentIndex() != null) {
                    // The parent index wins over the shape index, and a negative parent index does
                    // not fall back to the shape index.
                    int parentIndex = colorSetting.getParentIndex();

                    // Validate index and apply rotation
                    if (parentIndex >= 0) {
                        try {
                            if (parentIndex < animationLayers.size() && lottieView != null) {
                                lottieView.addValueCallback(
                                        (KeyPath) animationLayers.get(parentIndex),
                                        LottieProperty.TRANSFORM_ROTATION,
                                        new RotationValueCallback(angle, 4)
                                );
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (colorSetting.getShape_index() != null) {
                    // Fallback to shape index if parent index is not available
                    int shapeIndex = colorSetting.getShape_index();

                    // Validate index and apply rotation
                    if (shapeIndex >= 0) {
                        try {
                            if (shapeIndex < animationLayers.size() && lottieView != null) {
                                lottieView.addValueCallback(
                                        (KeyPath) animationLayers.get(shapeIndex),
                                        LottieProperty.TRANSFORM_ROTATION,
                                        new RotationValueCallback(angle, 5)
                                );
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        if (isFocused) {
            saveProject("");
        }
    }
    public final UCrop configureCrop(UCrop crop) {
        UCrop.Options options = new UCrop.Options();
        // Without a live activity and an attached fragment, the color lookups below cannot run, so
        // the crop gets default options.
        if (!AppUtils.isContextAlive(this.activity) || !isAdded()) {
            return crop.withOptions(options);
        }
        // PNG at quality 100 keeps the crop lossless and preserves transparency.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        // With free-style cropping off, the user cannot change the crop frame's aspect ratio.
        options.setFreeStyleCropEnabled(false);
        options.setToolbarColor(ContextCompat.getColor(this.activity, com.calnodor.animation.video.maker.R.color.colorAccent));
        options.setStatusBarColor(ContextCompat.getColor(this.activity, com.calnodor.animation.video.maker.R.color.colorAccent));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this.activity, com.calnodor.animation.video.maker.R.color.white));
        options.setToolbarWidgetColor(ContextCompat.getColor(this.activity, com.calnodor.animation.video.maker.R.color.white));
        options.setLogoColor(ContextCompat.getColor(this.activity, com.calnodor.animation.video.maker.R.color.colorAccent));
        options.setDimmedLayerColor(ContextCompat.getColor(this.activity, com.calnodor.animation.video.maker.R.color.black));
        return crop.withOptions(options);
    }
    public final void applyShapeScale(float scaleValue, boolean forceApply) {
        if (colorSetting != null) {
            colorSetting.setScale(scaleValue);
        }

        if (animationLayers != null && animationLayers.size() > 0) {
            if (colorSetting != null) {
                if (colorSetting.getParentIndex() != null) {
                    int parentIndex = colorSetting.getParentIndex();
                    if (parentIndex >= 0) {
                        try {
                            if (parentIndex < animationLayers.size() && lottieView != null) {
                                lottieView.addValueCallback(
                                        (KeyPath) animationLayers.get(parentIndex),
                                        LottieProperty.TRANSFORM_SCALE,
                                        new LottieValueCallback(
                                                new com.airbnb.lottie.value.ScaleXY(scaleValue, scaleValue)
                                        )
                                );
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (colorSetting.getShape_index() != null) {
                    int shapeIndex = colorSetting.getShape_index();
                    if (shapeIndex >= 0) {
                        try {
                            if (shapeIndex < animationLayers.size() && lottieView != null) {
                                lottieView.addValueCallback(
                                        (KeyPath) animationLayers.get(shapeIndex),
                                        LottieProperty.TRANSFORM_SCALE,
                                        new LottieValueCallback(
                                                new com.airbnb.lottie.value.ScaleXY(scaleValue, scaleValue)
                                        )
                                );
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        if (forceApply) {
            saveProject("");
        }
    }
    @Override
    public final void openFirstTab() {
        showProgressDialog(1);
    }
    /**
     * The draft is updated here, before the save task starts, so the task sees the re-edit flag
     * and the current audio. The save is still started when draftData is null. All callers in this
     * class pass an empty string.
     */
    public final void saveProject(String str) {
        DraftData draftData = this.draftData;
        if (draftData != null) {
            draftData.setReEdit(true);
            AudioJson audioJson = this.audioData;
            if (audioJson != null) {
                this.draftData.setAudioJson(audioJson);
            }
            // Speed settings are copied into the draft only when the editor has them.
            if (this.speedConfig != null) {
                this.draftData.setSpeedJson(this.speedConfig);
            }
        }
        try {
            DelegatingCallback delegatingCallback = new DelegatingCallback(17, this, str);
            RunnableCallback runnableCallback = new RunnableCallback(this, 11);
            AsyncTaskRunner asyncTail = new AsyncTaskRunner();
            asyncTail.callable = delegatingCallback;
            asyncTail.resultHolder = runnableCallback;
            asyncTail.executor = null;
            asyncTail.execute();
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }
    public final void applyStickerImage(StickerJson sticker, boolean save) {
        if (sticker != null) {
            if (sticker.isStickerVisible()) {
                // A visible sticker reloads its original image by name, while a hidden one gets
                // the overlay bitmap under its asset id.
                setSampleCardImage(sticker.getOriginalImageName());
            } else if (lottieView != null) {
                // A single 10x10 bitmap is created once and reused for every hidden sticker. A new
                // ARGB_8888 bitmap starts fully transparent.
                if (overlayBitmap == null) {
                    overlayBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
                }
                Bitmap b = overlayBitmap;
                if (b != null) {
                    lottieView.updateBitmap(sticker.getAssetId(), b);
                }
            }
        }
        if (save) {
            saveProject("");
        }
    }
    /**
     * 对图层形状进行微移
     */
    @Override
    public final void moveShapeRight() {
        // This goes through applyShapeCoordinates, which replaces a y of 0. moveShapeDown uses
        // applyShapeOffset, which replaces an x of 0. As with the other nudges, the offset can
        // pass maxXOffset by up to 5.
        if(shapeXOffset < maxXOffset){
            shapeXOffset += 5f;
            if(colorSetting != null){
                colorSetting.setX(scaleXPosition(shapeXOffset,aspectRatioWidth));
                applyShapeCoordinates(shapeXOffset, shapeYOffset,true);
            }
        }
    }
    /**
     * 显示工具面板
     *
     * @param state 工具类型
     * @param arguments 参数
     */
    public final void showToolFragment(int state, Bundle arguments) {
        // 设置已打开工具的标志为true
        hasToolOpened = true;

        switch (state) {
            case STATE_TEXT: // 文本
                // The guard stops repeated taps on the same tool from stacking identical panels.
                // It only works while selectedIndex still holds this state.
                if (selectedIndex != STATE_TEXT) {
                    selectedIndex = STATE_TEXT;
                    TextEditorFragment textFragment = new TextEditorFragment();
                    textFragment.fontMap = extraArgs;
                    textFragment.propertyListener = this;
                    textFragment.setArguments(arguments);
                    // The text panel is the only one that receives hasChanges. The other panels
                    // only get the listener and the arguments.
                    textFragment.showContrastWarning = hasChanges;
                    showEditorFragment(textFragment);
                }
                break;
            case STATE_STICKER: // 贴纸
                if (selectedIndex != STATE_STICKER) {
                    selectedIndex = STATE_STICKER;
                    StickerEditorFragment stickerFragment = new StickerEditorFragment();
                    stickerFragment.listener = this;
                    stickerFragment.setArguments(arguments);
                    showEditorFragment(stickerFragment);
                }
                break;
            case STATE_SHAPE: // 形状
                if(selectedIndex != STATE_SHAPE){
                    selectedIndex = STATE_SHAPE;
                    ShapeEditorFragment shapeFragment = new ShapeEditorFragment();
                    shapeFragment.listener = this;
                    shapeFragment.setArguments(arguments);
                    showEditorFragment(shapeFragment);
                }
                break;
            case STATE_BACKGROUND: // 背景
                if(selectedIndex != STATE_BACKGROUND){
                    selectedIndex = STATE_BACKGROUND;
                    BackgroundEditorFragment backgroundFragment = new BackgroundEditorFragment();
                    backgroundFragment.listener = this;
                    backgroundFragment.setArguments(arguments);
                    showEditorFragment(backgroundFragment);
                }
                break;
            case STATE_AUDIO: // 音频
                if(selectedIndex != STATE_AUDIO){
                    selectedIndex = STATE_AUDIO;
                    MusicEditorFragment musicFragment = new MusicEditorFragment();
                    musicFragment.listener = this;
                    musicFragment.setArguments(arguments);
                    showEditorFragment(musicFragment);
                }
                break;
            case STATE_SPEED: // 速度
                if(selectedIndex != STATE_SPEED){
                    selectedIndex = STATE_SPEED;
                    SpeedFragment speedFragment = new SpeedFragment();
                    speedFragment.listener = this;
                    speedFragment.setArguments(arguments);
                    showEditorFragment(speedFragment);
                }
                break;
            default:
                // 未知状态，不执行任何操作
                break;
        }
    }
    /**
     * 应用贴纸透明度
     *
     * @param progress  透明度进度
     * @param updateUI  是否保存项目
     */
    public final void applyStickerOpacity(int progress, boolean updateUI) {
        // 如果有贴纸图层，则设置透明度
        if (scaleLayer != null) {
            scaleLayer.setOpacity(progress);
        }

        // 如果有动画层，则更新图层透明度
        if (animationLayers != null && animationLayers.size() > 0) {
            if (scaleLayer != null
                    && scaleLayer.getLayerName() != null
                    && !scaleLayer.getLayerName().isEmpty()) {
                String layerName = scaleLayer.getLayerName();
                try {
                    LottieAnimationView currentLottieView = lottieView;
                    if (currentLottieView != null) {
                        KeyPath keyPath = new KeyPath(layerName, "**");
                        PointF point = LottieProperty.TRANSFORM_ANCHOR_POINT;
                        currentLottieView.addValueCallback(
                                keyPath,
                                3,
                                new LottieValueCallback(Integer.valueOf(progress))
                        );
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }

        // 如果需要，则保存项目
        if (updateUI) {
            saveProject("");
        }
    }
    @Override
    public final void openThirdTab() {
        showProgressDialog(3);
    }
    @Override
    public final void onTextUpdated(int oldValue, int newValue) {
        if (selectedLayer != null) {
            applyTextColor(oldValue, selectedLayer, true);
        }
    }
    public final void setSampleCardImage(int width, int height, String imagePath) {
        // The background is switched to a still image: the video and the background animation are
        // hidden before the image view is shown.
        hasSavedState = false;
        BackgroundImage backgroundImage = new BackgroundImage();

        if (playerView != null) {
            playerView.setVisibility(View.GONE);
        }

        if (backgroundAnimationView != null) {
            backgroundAnimationView.setVisibility(View.GONE);
            backgroundAnimationView.cancelAnimation();
            backgroundAnimationView.clearAnimation();
            backgroundAnimationView.removeAllUpdateListeners();
            backgroundAnimationView.removeAllAnimatorListeners();
        }

        if (this.backgroundImage != null) {
            this.backgroundImage.setVisibility(View.VISIBLE);
        }

        if (imageLoader != null && this.backgroundImage != null) {
            if (debugLogger != null) {
                CommonUtils.reportClassError(EditorFragment.class, ": setSampleCardImg");
            }
            imageLoader.loadImage(
                    this.backgroundImage,
                    imagePath,
                    new ImageLoadCallback(12)
            );
        }

        // The image path and size are recorded only when backgroundConfig exists, but the save
        // below always runs.
        if (backgroundConfig != null) {
            backgroundConfig.setBackgroundType(2);
            backgroundImage.setOriginalBackgroundImage(imagePath);
            backgroundImage.setHeight(height);
            backgroundImage.setWidth(width);
            backgroundConfig.setBackgroundImage(backgroundImage);
        }

        saveProject("");
    }
    /**
     * 设置贴纸位置
     * @param xValue X轴位置值
     * @param yValue Y轴位置值
     * @param shouldSave 是否保存项目
     */
    public final void applyStickerPosition(float xValue, float yValue, boolean shouldSave) {
        // 检查动画图层是否存在且图层数量大于0
        if (animationLayers == null || animationLayers.size() <= 0){
            // Unlike the other apply methods, this returns before the save step when there are no
            // animation layers, so a call with shouldSave true writes nothing in that case.
            return;
        }

        if (scaleLayer != null) {
            // 检查图层是否有父索引
            if (scaleLayer.getParentIndex() != null) {
                int parentIndex = scaleLayer.getParentIndex();
                // 检查索引是否在有效范围内
                if (parentIndex >= 0) {
                    try {
                        if (parentIndex < animationLayers.size() && lottieView != null) {
                            // 设置图层的位置
                            lottieView.addValueCallback(
                                    (KeyPath) animationLayers.get(parentIndex),
                                    LottieProperty.TRANSFORM_POSITION,
                                    new LottieValueCallback(
                                            new android.graphics.PointF(
                                                    xValue,
                                                    yValue == 0f ? aspectRatioHeight.floatValue() : yValue
                                            )
                                    )
                            );
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            } else if (scaleLayer.getStickerIndex() != null) {
                // 检查图层是否有贴纸索引
                int stickerIndex = scaleLayer.getStickerIndex();
                // 检查索引是否在有效范围内
                if (stickerIndex >= 0) {
                    try {
                        if (stickerIndex < animationLayers.size() && lottieView != null) {
                            // 设置图层的位置
                            lottieView.addValueCallback(
                                    (KeyPath) animationLayers.get(stickerIndex),
                                    LottieProperty.TRANSFORM_POSITION,
                                    new LottieValueCallback(
                                            new android.graphics.PointF(
                                                    xValue,
                                                    yValue == 0f ? aspectRatioHeight.floatValue() : yValue
                                            )
                                    )
                            );
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // 如果需要，则保存项目
        if (shouldSave) {
            saveProject("");
        }
    }

    // Read from the JSON of the layer a tap in the layer list opens (OnClickDispatcher kind 7);
    // its position goes to posX/posY, shapeXOffset/shapeYOffset or stickerXOffset/stickerYOffset,
    // which the nudge buttons move.
    public String dupText;
    public Integer textOpacity;
    public Float textRotation;
    public Integer shapeOpacity;
    public Float shapeScale;
    public Float shapeRotation;
    public Integer stickerOpacity;
    public Float stickerScale;

    @Override
    public final void onAdClicked() {
    }

    /** Shows a short message to the user: picker, export and network errors. */
    public final void showPreviewImage(String message) {
        AppUtils.showToast(activity, message);
    }

    /** Closes the "please wait" dialog shown while a picker or the chooser runs. */
    public final void dismissLoading() {
        hideProgress();
    }

    /** Closes the "please wait" dialog; the name the image pick results use. */
    public final void hideProgressBar() {
        hideProgress();
    }

    /** Sets an image picked in the gallery or chosen in the sticker screen on the selected sticker. */
    public final void setImageFromPath(String path) {
        setSampleCardImage(path);
    }

    /** Opens the image picker for a fill target (fillOperator): 0 the layer image, 1 the background. */
    public final void openGallery(int target) {
        if (target == 0) {
            openColorsPicker();
        } else if (target == 1) {
            openBackgroundPicker();
        }
    }

    /** The background tool's image tab, "from collection": the background image picker. */
    @Override
    public final void openCollection() {
        openBackgroundEditor();
    }

    /** The background tool's gallery button (BackgroundEditorFragment): fill target 1. */
    @Override
    public final void openGallery() {
        openGallery(1);
    }

    /** A pattern chosen in the background tool's pattern tab, at size patternType (1 to 5). */
    @Override
    public final void onBackgroundSelected(int patternType, String path) {
        applyBackgroundPattern(path, patternType, backgroundConfig, true);
    }

    /** Permission type 0 of requestPermissionsFor: the video background screen. */
    public final void startFirstVideoTask() {
        openBackgroundEditor2();
    }

    /** Permission type 1 of requestPermissionsFor: the animated video background screen. */
    public final void startSecondVideoTask() {
        onOpenBackgroundScreen();
    }

    /** Logs the use of the audio picker this editor opened (AppSettings.sessionInfo). */
    public final void logAnalyticsEvent() {
        if (debugLogger != null) {
            Bundle bundle = new Bundle();
            bundle.putString("source", EditorFragment.class.getName());
            debugLogger.logEvent2("audio_picker", bundle);
        }
    }
}
