package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.opengl.EGL14;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.ads.AdError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;
import com.ui.ATMApplication;
import com.ui.activity.ShareImgActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class EditorFragment extends BaseFragment implements View.OnClickListener, EditorOptionListener, OnRewardCompleteListener, Player.Listener, AudioPickerListener, PresentationListener {

    public Activity activity;
    public ImageView backImage;
    public AlertDialog exitDialog;
    public AlertDialog errorDialog;
    public ImageView deleteImage;
    public ProgressBar progressBar;
    public ImagePicker backgroundSource;
    public TextView percentText;
    public TextView statusText;
    public TextView hintText;
    public BottomSheetBehavior bottomSheetBehavior;
    public LinearLayout bottomSheetView;
    public String audioNameTag;
    public String audioPath;
    public ModuleConfig adManager;
    public LottieAnimationView lottieView;
    public TextDelegate textDelegate;
    public LottieAnimationView backgroundAnimationView;
    public ImageView backgroundImage;
    public ExoPlayer player;
    public StyledPlayerView playerView;
    public String videoName;
    public ImageLoader2 imageLoader;
    public String videoPath;
    public Gson gson;
    public ColorPickerStore colorPickerStore;
    public AlertDialog colorDialog;
    public ClipboardManager clipboardManager;
    public ExoPlayer exoPlayer;
    public CardMediaHelper valueCallback;
    public TimeUtils renderer;
    public ImageView playButton2;
    public ImageView adImageView;
    public TypedHolder debugLogger;
    public ImageView playButton;
    public int selectedIndex = -1;
    public final int defaultScale;
    public int exportMode;
    public int frameRate;
    public boolean isLoading;
    public int animatedVideoLoadCount;
    public boolean pendingRestore;
    public boolean isLayoutReady;
    public TemplateJson animationTask;
    public PointSetting gestureTask;
    public int reEditId;
    public String sampleImagePath;
    public Float aspectRatioWidth;
    public Float aspectRatioHeight;
    public long startTimeMillis;
    public boolean hasSavedState;
    public String backgroundPath;
    public TextJson selectedLayer;
    public ShapeLayerJson colorSetting;
    public StickerJson scaleLayer;
    public BackgroundConfig backgroundConfig;
    public AudioJson audioData;
    public SpeedJson speedConfig;
    public List animationLayers;
    public int lastFrame;
    public float posX;
    public float posY;
    public float shapeYOffset;
    public float shapeXOffset;
    public float textScaleValue;
    public float rotationInput;
    public float stickerScaleValue;
    public int opacityValue;
    public float maxXOffset;
    public float maxYOffset;
    public String pickerTitle;
    public boolean isExporting;
    public OverlayHandler overlayHandler;
    public boolean pendingCatalogLoad;
    public Bitmap overlayBitmap;
    public int pendingIndex;
    public final EditorHandler editorHandler;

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

    @Override
    public final void onGradientItemSelected(GradientColor gradient) {
    }

    @Override
    public final void onSpeedChanged(float value) {
        // Fast speed is 1 + value / 25, so 0 keeps normal speed and 25 doubles it. Audio restarts
        // so it follows the new rate.
        if (speedConfig != null) speedConfig.setSpeedFastValue(1.0f + (value / 25.0f));
        if (lottieView != null) lottieView.setSpeed(1.0f + (value / 25.0f));
        if (audioData != null) startAudio(audioData.getAudioName());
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
                lottieView.e(
                        (LayerKeyPath) animationLayers.get(layerIdx),
                        AnimatableProperties.TEXT_ALIGNMENT,
                        new CardMediaHelper(lottieAlignment)
                );
            }
        }
        if (save) saveProject("");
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
            try {
                MediaMetadataRetriever extractor = new MediaMetadataRetriever();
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
            }
        }
        return "";
    }

    public final void applyTextColor(int color, TextJson text, boolean save) {
        // Masking with 0xFFFFFF drops alpha before formatting, e.g. 0xFF3366CC is stored as
        // "#3366CC".
        String tmp_Clr = String.format("#%06X", color & 16777215);

        text.setColor(tmp_Clr);
        if (save) saveProject("");

        if (animationLayers != null && animationLayers.size() > 0) {
            if (text != null && text.getText_index() != null) {
                int layerIdx = text.getText_index();
                if (layerIdx >= 0 && layerIdx < animationLayers.size()) {
                    if (lottieView != null) {
                        LayerKeyPath layer = (LayerKeyPath) animationLayers.get(layerIdx);
                        PointF defaultPoint = AnimatableProperties.DEFAULT_POINT;
                        lottieView.d(layer, 1, new ColorValueCallback(color, 1));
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
                            LayerKeyPath layer = (LayerKeyPath) animationLayers.get(strokeLayerIdx);
                            PointF defaultPoint = AnimatableProperties.DEFAULT_POINT;
                            lottieView.d(layer, strokeColorProperty, new DefaultColorCallback(1));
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
                            LayerKeyPath layer = (LayerKeyPath) animationLayers.get(strokeLayerIdx);
                            PointF defaultPoint = AnimatableProperties.DEFAULT_POINT;
                            lottieView.d(layer, strokeColorProperty, new ColorValueCallback(strokeColor, 0));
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
    public final void onSpeedSlowChanged(float value) {
        // Slow speed is value / 25, e.g. 12.5 gives 0.5. Unlike the fast path, neither the
        // animation nor the audio is updated here.
        if (speedConfig != null) speedConfig.setSpeedSlowValue(value / 25.0f);
    }

    @Override
    public final void onRotationChanged(float value) {
        this.rotationInput = value;
        // Rotations above 360 are stored but not applied. Negative values pass.
        if (selectedLayer != null && selectedLayer.getRotate() != null && this.rotationInput <= 360.0f) {
            applyTextRotation(this.rotationInput, true);
        }
    }

    public final void setStrokeWidth(float strokeWidth, TextJson text, boolean save) {
        if (text != null) text.setStrokeWidth(strokeWidth);
        if (animationLayers != null && animationLayers.size() > 0 && text != null && text.getText_index() != null) {
            int layerIdx = text.getText_index();
            if (layerIdx >= 0 && layerIdx < animationLayers.size() && lottieView != null) {
                lottieView.d(
                        (LayerKeyPath) animationLayers.get(layerIdx),
                        AnimatableProperties.STROKE_WIDTH,
                        () -> strokeWidth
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
            backgroundAnimationView.f();
            backgroundAnimationView.clearAnimation();
            backgroundAnimationView.m();
            backgroundAnimationView.l();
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
            if (lottieView != null) lottieView.k();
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
            lottieView.e((LayerKeyPath) animationLayers.get(layerIdx), "typeface", new CardMediaHelper(typeface));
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
    public final void onEditorReady() {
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

    public final void openWithSource(String source) {
        if (AppUtils.isContextAlive(activity) && isAdded()) {
            // The source travels under the "come_from" key to the purchase sheet.
            Bundle params = StringUtils.createBundle("come_from", source);
            FragmentActivity activity = getActivity();
            ActionHandler.getInstance().showPurchaseSheet(activity, params, new ResultCallback(25));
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
                current.handler.post(new FrameSeekTask(current, targetDurationUs));
                // Block until the capture thread has grabbed the frame
                synchronized (current.lock) {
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
                            ? FileUtils2.saveBitmapToFile(activity, capturedFrame, ATMApplication.imageDirectory, fileName, Bitmap.CompressFormat.PNG)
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
                    valueCallback.updateCard(reEditId, getGson().toJson(animationTask, TemplateJson.class), getGson().toJson(gestureTask, PointSetting.class));
                } else {
                    // insertCard returns the row id as a string; a non-numeric value throws
                    // NumberFormatException here.
                    reEditId = Integer.parseInt(valueCallback.insertCard(getGson().toJson(animationTask, TemplateJson.class), getGson().toJson(gestureTask, PointSetting.class)));
                }
            } else if (renderer != null && valueCallback != null) {
                reEditId = Integer.parseInt(valueCallback.insertCard(getGson().toJson(animationTask, TemplateJson.class), getGson().toJson(gestureTask, PointSetting.class)));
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
        ArrayList moreAppsList = MoreAppsHelper.getInstance().getAppList();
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
        pickerSettings.autoSave = SessionManager.getInstance().getAutoSave();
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
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
