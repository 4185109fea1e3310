package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.arthenica.mobileffmpeg.Config;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.ui.ATMApplication;
import com.ui.imageeditor.background.BackgroundActivityPortrait;
import com.ui.view.MyCardViewNew;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

public class EditorFragment extends BaseFragment implements View.OnClickListener, ExportListener, BackgroundListener, Player.Listener, RewardAdCallback, ResultListener {
    public Activity activity;
    public LinearLayoutCompat exportButton;
    public MyCardViewNew cardView;
    public RecyclerView layerRecyclerView;
    public FrameLayout backgroundContainer;
    public View contentView;
    public LinearLayout adContainer;
    public ImageView adImageView;
    public AlertDialog colorDialog;
    public AlertDialog errorDialog;
    public TypedHolder debugLogger;
    public ModuleConfig adManager;
    public LottieAnimationView lottieView;
    public FrameLayout backgroundColorView;
    public LottieAnimationView backgroundAnimationView;
    public ImageView backgroundImage;
    public ImagePicker backgroundSource;
    public String pickerTitle;
    public ImagePicker colorsSource;
    public String backgroundImagePath;
    public Gson gson;
    public AlertDialog exitDialog;
    public ClipboardManager clipboardManager;
    public ClipData newItem;
    public ExoPlayer exoPlayer;
    public LottieSettings lottieSettings;
    public ImageView rotateButton;
    public ImageView flipButton;
    public ImageView cropButton;
    public ImageView addTextImage;
    public ImageView addStickerImage;
    public ImageView playButton;
    public MediaLoader imageLoader;
    public FileUtils fileUtils;
    public int selectedIndex = -1;
    public final int defaultScale;
    public boolean isFirstTime;
    public boolean isLayoutReady;
    public int gestureVersion;
    public int frameIndex;
    public int layerIndex;
    public int frameCount;
    public int frameRate;
    public final int orientation;
    public boolean hasRewardEarned;
    public ExportResolutions mediaInfo;
    public boolean isLoading;
    public boolean isExporting;
    public PointSetting gestureTask;
    public DraftData draftData;
    public float currentScale;
    public AssetData assetData;
    public Float aspectRatioWidth;
    public Float aspectRatioHeight;
    public long startTimeMillis;
    public ArrayList allLayerList;
    public ArrayList colorList;
    public ArrayList gradientColorItems;
    public ArrayList effectViews;
    public ArrayList gifLayers;
    public ArrayList backgroundVideoList;
    public boolean hasSavedState;
    public String backgroundPath;
    public StickerView selectedLayer;
    public ShapeLayerJson colorSetting;
    public StickerJson scaleLayer;
    public BackgroundConfig backgroundConfig;
    public AudioJson audioData;
    public SpeedJson speedConfig;
    public List animationLayers;
    public int permissionType;
    public float posY;
    public float posX;
    public String tempName;
    public boolean isNewBackground;
    public FrameDecoder overlayHandler;
    public String audioNameTag;
    public Bitmap cropBitmap;
    public Bitmap previewBitmap;
    public String defaultColorText;

    /**
     * Runs only while the activity is alive and the fragment is attached. A non-empty background
     * path sends the export through an ffmpeg frame pass; otherwise the task exports straight to
     * the destination file.
     */
    public static void exportVideo2(EditorFragment editorFragment, ExportResolutions exportResolutions, String str) {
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
                // gets the tras drawable and is made visible (0 is View.VISIBLE).
                if (config != null && config.getBackgroundType().intValue() != 2
                        && editorFragment.backgroundConfig.getBackgroundType().intValue() != 5) {
                    editorFragment.backgroundImage.setImageDrawable(editorFragment.getResources()
                            .getDrawable(com.calnodor.animation.video.maker.R.drawable.tras));
                    editorFragment.backgroundImage.setVisibility(0);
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
            String str2 = editorFragment.backgroundPath;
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
                defaultLoader.setRepeatMode(1);
                defaultLoader.setSpeed(1.0F);
            }
            // The speed is truncated to int, and a result of 0 becomes 1. For example, a speed of
            // 0.5 casts to 0 and is then stored as 1.
            if (lottieLoader != null && (exportTask.speed = (int) lottieLoader.getSpeedFastValue()) == 0) {
                exportTask.speed = 1;
            }
            if (exportResolutions != null) {
                exportTask.outputSize = new int[]{(int) height, (int) width};
                exportResolutions.getBitrate();
            }
            int index = 0;
            exportTask.callback = new CallbackHolder(editorFragment, 22, exportTask, false);
            File destinationVideoFile = new File(str);
            int[] outputSize = exportTask.outputSize;
            // These are static fields, so they hold the size of the most recent export for every
            // ExportTask instance.
            ExportTask.outputWidth = outputSize[0];
            ExportTask.outputHeight = outputSize[1];
            if (str2 != null && !str2.isEmpty()) {
                File file2 = new File(str2);
                if (str2.startsWith("file://")) {
                    String path = str2.replace("file://", "");
                    file2 = new File(path);
                }
                exportTask.imagePath = file2.getAbsolutePath();
                exportTask.totalDuration = total;
                exportTask.frameDuration = framerate;
                String tempRoot = ATMApplication.TEMP_DIR;
                String separator = File.separator;
                String tempDir = FileUtils2.getExternalPath(activity, tempRoot + separator + ATMApplication.PROJECT_DIR);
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
                    String tempPath = FileUtils2.getExternalPath(activity, ATMApplication.TEMP_DIR);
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
                Config.c();
                Config.a = new FfmpegCallback(exportTask, exportTask);
                FFmpegRunner.run(command, new MediaLoader(exportTask, exportTask, destinationVideoFile, tempDir, 21));
            } else {
                try {
                    // exportTo failures are caught here, and nothing is reported to the user.
                    exportTask.exportTo(destinationVideoFile);
                } catch (Throwable e5) {
                    e5.toString();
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
    public static void onStickerImagePicked(EditorFragment editorFragment, String str, long j) {
        String extension = FileUtils2.getExtension(str);
        if (!extension.equals("jpg") && !extension.equals("png") && !extension.equals("jpeg")) {
            editorFragment.dismissLoading();
            editorFragment.showPreviewImage("Please select valid file");
        } else if (str != null) {
            // When the file is too large, the path already stored in pickerTitle is deleted, not
            // the newly picked file.
            if (j > 5242880L) {
                editorFragment.dismissLoading();
                editorFragment.showPreviewImage(editorFragment.getString(com.calnodor.animation.video.maker.R.string.err_img_too_large_sticker));
                FileUtils2.delete(editorFragment.pickerTitle);
            } else {
                editorFragment.dismissLoading();
                editorFragment.pickerTitle = str;
                editorFragment.setSampleCardImage(str);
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
    public static void onBackgroundImagePicked(EditorFragment editorFragment, String str, long j) {
        String extension = FileUtils2.getExtension(str);
        if (!extension.equalsIgnoreCase("jpg") && !extension.equalsIgnoreCase("png") && !extension.equalsIgnoreCase("jpeg")) {
            editorFragment.dismissLoading();
            editorFragment.showPreviewImage("Please select valid file");
        } else if (str != null) {
            if (j > 10485760L) {
                editorFragment.dismissLoading();
                editorFragment.showPreviewImage(editorFragment.getString(com.calnodor.animation.video.maker.R.string.err_img_too_large_background));
                FileUtils2.delete(editorFragment.backgroundImagePath);
            } else {
                // The path is stored before cropping starts. On the crop path the loading
                // indicator is not dismissed here.
                editorFragment.backgroundImagePath = str;
                if (AppUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded()) {
                    try {
                        if (ActivityValidator.isOnline()) {
                            // The timestamp in the crop output name keeps each crop result in a
                            // separate file under CROP_DIR.
                            UCrop uCrop = UCrop.of(Uri.parse("file://".concat(str)),
                                    Uri.fromFile(new File(FileUtils2.getExternalPath(editorFragment.activity, ATMApplication.CROP_DIR),
                                    "U_Crop_Image_" + System.currentTimeMillis() + ".png")));
                            // The crop uses the editor's aspect ratio and limits the result to
                            // 1024x1024.
                            uCrop.withAspectRatio(editorFragment.aspectRatioWidth, editorFragment.aspectRatioHeight);
                            editorFragment.configureCrop(uCrop.withMaxResultSize(1024, 1024)).start((BaseActivity) editorFragment.activity);
                        } else {
                            editorFragment.dismissLoading();
                            editorFragment.showPreviewImage("Application is unable to connect with internet.");
                        }
                    } catch (Throwable th2) {
                        th2.printStackTrace();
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
            AlertDialogBuilder builder = AlertDialogBuilder.create("Permission Required",
                    "This app needs permission for you to give access to app features. You can grant them in app settings.",
                    "GOTO SETTINGS", "Cancel");
            builder.clickListener = new ExportDialogListener(editorFragment, 2);
            Dialog settingsDialog = builder.build(editorFragment.activity);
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
        StickerView sticker = selectedLayer;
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
    public final void setSampleCardImage(String str) {
        if (str != null && !str.isEmpty()) {
            try {
                String extension = FileUtils2.getExtension(str);
                if (!extension.equalsIgnoreCase("JPEG") && !extension.equalsIgnoreCase("PNG") && !extension.equalsIgnoreCase("JPG")) {
                    showPreviewImage("Please select Valid Image !");
                } else {
                    StickerJson sticker = this.scaleLayer;
                    if (sticker != null && sticker.getAssetId() != null && this.scaleLayer.getAssetId().length() > 0
                            && this.scaleLayer.getWidth() != null && this.scaleLayer.getHeight() != null && this.imageLoader != null) {
                        if (this.debugLogger != null) {
                            TypedHolder.setCrashKey(String.valueOf(EditorFragment.class) + ": setSampleCardImg");
                        }
                        this.imageLoader.load(FileUtils2.toUri(str), new ImageRequestOptions(11), new ImageResultHandler(this, str, 2), LoadPriority.IMMEDIATE);
                    }
                }
            } catch (Throwable sb2) {
                sb2.printStackTrace();
            }
        }
    }

    /**
     * The parent index takes precedence over the sticker index, and the chosen index must lie in
     * [0, layer count). An x of 0 is replaced by aspectRatioWidth, so 0 itself can never be
     * applied.
     */
    public final void setStickerPosition(float f, float f2, boolean z) {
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
                                    lottieAnimationView.e((LayerModel) this.animationLayers.get(paramStringId), AnimationProperty.POSITION,
                                            new CallbackHolder(new PointF(f == 0.0F ? this.aspectRatioWidth.floatValue() : f, f2)));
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
                                    lottieAnimationView.e((LayerModel) this.animationLayers.get(paramStringId), AnimationProperty.POSITION,
                                            new CallbackHolder(new PointF(f == 0.0F ? this.aspectRatioWidth.floatValue() : f, f2)));
                                }
                            }
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The project is saved whenever layers exist, even when no sticker was moved.
            if (z) {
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
            StickerView sticker = selectedLayer;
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
        if (Build.VERSION.SDK_INT >= 33) {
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
        if (Build.VERSION.SDK_INT < 29) { // Q is 29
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
                                    lottieAnimationView.d((LayerModel) animationLayers.get(stickerIndex), AnimationProperty.ROTATION,
                                            new RotateUpdate(rotate, 2));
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
                                        lottieAnimationView.d((LayerModel) animationLayers.get(stickerIndex), AnimationProperty.ROTATION,
                                                new RotateUpdate(rotate, 3));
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
        if (assetData != null) {
            assetData = null;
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

        FrameDecoder decoder = this.overlayHandler;
        if (decoder != null) {
            try {
                // The decoder release is posted to the decoder's own handler, so it runs on that
                // thread. The reference is dropped right after posting, even if posting failed.
                decoder.handler.post(new HandlerTask(decoder, 1));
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
                                    lottieAnimationView.e((LayerModel) animationLayers.get(stickerIndex), AnimationProperty.SCALE,
                                            new CallbackHolder(new ScaleValue(scale, scale)));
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
                                        lottieAnimationView.e((LayerModel) animationLayers.get(stickerIndex), AnimationProperty.SCALE,
                                                new CallbackHolder(new ScaleValue(scale, scale)));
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
}
