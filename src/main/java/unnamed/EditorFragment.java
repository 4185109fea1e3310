package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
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
import com.arthenica.mobileffmpeg.Config;
import com.google.android.exoplayer2.ExoPlayer;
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

/**
 * Holds the editor's view references and editing state; the static helpers take the fragment as an
 * argument and read and write its fields directly.
 */
public class EditorFragment extends BaseFragment implements View.OnClickListener, ClickHandler, BackgroundEditListener, Player.Listener, ExoListener, ActivityResultHandler {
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
    public ImageTransformer animationTask = new ImageTransformer();
    public PointSetting gestureTask = new PointSetting();

    public int pageIndex = -1;

    public float canvasWidth = 0.0F;
    public float canvasHeight = 0.0F;
    public String projectId = "";
    public ZoomController initTask = null;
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

    public ProjectRepository projectRepository;
    public boolean hasSavedState = false;

    public String backgroundPath = "";
    public ImageView image;
    public ImageView previewImage;
    public StickerView selectedLayer = null;
    public ColorSetting colorSetting = null;
    public StickerInfo scaleLayer = null;
    public BackgroundData backgroundConfig = null;
    public AudioData audioData = null;
    public SpeedData speedConfig = null;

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
    public LinearLayout seekBarLayout;
    public LinearLayout bottomSheetView;
    public BottomSheetBehavior bottomSheetBehavior;
    public String defaultColorText = "";

    public boolean isSampleVisible = false;
    public boolean hasToolOpened = false;
    public boolean audioEnabled = true;

    public String audioTmpPath;
    public boolean toolsPanelOpen = false;

    public float rotationOffset = -0.3f;
    public String lastBackgroundPath = "";

    public boolean hasChanges = true;
    public Bitmap previewBitmap = null;
    public Bitmap cropBitmap = null;
    public String tempName = "12M";
    public HashMap extraArgs = new HashMap<>();
    public Bitmap loadedBitmap = null;
    public LayerTextHelper layerTextHelper;

    public ImageSource backgroundSource;

    public ImageSource colorsSource;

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

    public FileHelper cardData;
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
                fragment.backgroundImage.setImageDrawable(DrawableLoader.getDrawable(fragment.getResources(), com.calnodor.animation.video.maker.R.drawable.tras, null));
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
            SpeedData speedData = fragment.speedConfig;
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
                renderer.backgroundAnimation.setRepeatMode(1);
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
                // videoSize; if that returned null both stay 0. Height goes in the first slot.
                renderer.videoSize = new int[]{(int) exportHeight, (int) exportWidth};
                renderer.bitrate = videoSize.getBitrate();
            }
            renderer.callback = new ExportCallback(fragment, 23, renderer, false);
            File outputFile = new File(outputPath);
            // These are static fields, so they apply to the next render wherever it starts, not
            // just this renderer.
            RenderEngine.bitrate = renderer.bitrate;
            int[] size = renderer.videoSize;
            RenderEngine.width = size[0];
            RenderEngine.height = size[1];
            if (backgroundPath != null && !backgroundPath.isEmpty()) {
                renderer.inputPath = FileUtils.toFile(backgroundPath).getAbsolutePath();
                renderer.totalDuration = videoDuration;
                renderer.clipDuration = startTime;
                String frameFolder = FileUtils.getDirectoryPath(activity, ATMApplication.folderName + File.separator + ATMApplication.tempFolderName);
                // The folder is emptied and recreated so that only frames from this export sit
                // among the numbered images.
                if (FileHelper.exists(frameFolder)) {
                    FileHelper.deleteDirectory(frameFolder);
                }
                FileHelper.createDirectory(frameFolder);
                String imageOutputPath = frameFolder.concat(File.separator).concat("temp_img%001d.jpg");
                // Concat list that repeats the background clip until it covers the whole video
                try {
                    File videoInputList = new File(FileUtils.getDirectoryPath(activity, ATMApplication.folderName), "video-input-list.txt");
                    if (videoInputList.exists()) {
                        FileUtils.deleteFile(videoInputList.getAbsolutePath());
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
                            String line = "file '" + FileUtils.toFfmpegPath(renderer.inputPath) + "'";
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
                    stringArray = ("-y -i " + FileUtils.toFfmpegPath(renderer.inputPath) + " -r 25 -qscale:v 5 " + imageOutputPath).split(" ");
                } else if (videoDuration < startTime) {
                    // A shorter video trims the extraction with -t in whole seconds; integer
                    // division turns 7500 ms into 7. Longer or equal durations extract the whole
                    // input.
                    long duration = videoDuration / 1000L;
                    stringArray = ("-y -i " + FileUtils.toFfmpegPath(renderer.inputPath) + " -ss 0 -t " + duration + " -r 25 -qscale:v 5 " + imageOutputPath).split(" ");
                } else {
                    stringArray = ("-y -i " + FileUtils.toFfmpegPath(renderer.inputPath) + " -r 25 -qscale:v 5 " + imageOutputPath).split(" ");
                }
                Arrays.toString(stringArray);
                Config.c();
                Config.a = new FfmpegLogHandler(4, renderer, renderer);
                FFmpegRunner.execute(stringArray, new AnimationData(renderer, renderer, outputFile, frameFolder, 20));
            } else {
                try {
                    // Renders straight from the views when there is no background path; any
                    // failure here is swallowed.
                    renderer.export(outputFile);
                } catch (Throwable ignored) {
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
        GradientData gradient = fragment.backgroundConfig.getBackgroundGradient();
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

}
