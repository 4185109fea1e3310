package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ui.ATMApplication;
import com.ui.videocrop.vrgsoft.videcrop.VideoCropActivity;
import com.ui.view.MyCardViewNew;
import com.yalantis.ucrop.UCrop;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Editor screen for a card: handles rotation of the selected layer, routes results from the
 * pickers and croppers, and keeps the background and audio in step with the saved project.
 */
public class EditorFragment extends BaseFragment implements View.OnClickListener, BackgroundEditListener, ClickHandler, Player.Listener, ColorPickerListener,
        ActivityResultHandler {
    public Activity activity;
    public MyCardViewNew cardView;
    public FrameLayout backgroundContainer;
    public ImageView backImage;
    public Analytics debugLogger;
    public GradientPalette gradientPalette;
    public LottieAnimationView lottieView;
    public LottieAnimationView backgroundAnimationView;
    public ImageView backgroundImage;
    public StyledPlayerView playerView;
    public ImageSource imageOperator;
    public ImageSource backHandler;
    public ColorPickerStore colorPicker;
    public ClipboardManager clipboardManager;
    public ExoPlayer exoPlayer;
    public AnimationUpdate valueCallback;
    public ProjectRepository renderer;
    public ImageView rotateButton;
    public ImageView duplicateImage;
    public AnimationData imageLoader;
    public FileHelper cardData;
    public ImageView adImageView;
    public int selectedIndex = -1;
    public boolean hasChanges;
    public float canvasWidth;
    public float canvasHeight;
    public ArrayList backgroundVideoList;
    public final HashMap fontTypefaceMap;
    public boolean hasSavedState;
    public StickerView selectedLayer;
    public BackgroundData backgroundConfig;
    public List animationLayers;
    public int fillOperator;
    public String audioName;
    public long audioDurationMilliSec;
    public String cropOutputPath;
    public String defaultColorText;
    public int animatedVideoLoadCount;
    public final LayerBinder layerBinder;
    public final WatermarkDialogListener eventBus;
    public final FontHelper fontHelper;

    @Override
    public final void onAudioRemoveRequested() {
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
                            lottieView.addValueCallback((AnimationLayer) animationLayers.get(index), AnimationProperty.ROTATION, new RotationValueCallback(rotation, 0));
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
            } else if (selectedLayer.getText_index() != null) {
                Integer index = selectedLayer.getText_index();
                if (index >= 0)
                    try {
                        if (index < animationLayers.size() && lottieView != null)
                            lottieView.addValueCallback(
                                    (AnimationLayer) animationLayers.get(index), AnimationProperty.ROTATION, new RotationValueCallback(rotation, 1)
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
    public final void onActivityResult(int operator, int op, Intent data) {
        super.onActivityResult(operator, op, data);
        switch (operator) {
            case 69:
                // Reset runs for every crop outcome, including cancel and error.
                reset();
                // -1 is Activity.RESULT_OK; the crop result is applied only when UCrop returned a
                // non-empty output URI.
                if (op == -1) {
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
                } else if (op == 96) {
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
                if (op != -1 || data == null) {
                    return;
                }

                String path = data.getStringExtra("img_path");
                if (path != null && !path.isEmpty()) {
                    setImageFromPath(path);
                }
                break;
            case 3112:
                if (op != -1 || data == null) {
                    return;
                }

                String path2 = data.getStringExtra("img_path");
                if (path2 != null && !path2.isEmpty()) {
                    setSampleCardImage(0, 0, path2);
                }
                break;
            case 5333:
                if (op == -1 && data != null) {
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
                    reset();
                }
                break;
            case 3111:
                if (op == -1 && data != null) {
                    // Selects which handler owns the picked image: 0 feeds the layer listener, 1
                    // feeds the background listener, and any other value drops the result.
                    if (fillOperator == 0) {
                        // The handler is created once on first use and reused on later results; it
                        // is not created if the fragment is detached or the activity is invalid.
                        if (imageOperator == null && AppUtils.isContextAlive(activity) && this.isAdded()) {
                            imageOperator = new ImageSource(activity, 1);
                            imageOperator.listener = layerBinder;
                        }

                        if (imageOperator != null) {
                            imageOperator.handleResult(data);
                        }
                    } else if (fillOperator == 1) {
                        if (backHandler == null && AppUtils.isContextAlive(activity) && this.isAdded()) {
                            backHandler = new ImageSource(activity, 1);
                            backHandler.listener = eventBus;
                        }

                        if (backHandler != null) {
                            backHandler.handleResult(data);
                        }
                    }
                } else {
                    reset();
                }
                break;
            case 112:
                // From API 33 the system photo picker is used; older versions fall back to the
                // gallery for the current fill target.
                if (Build.VERSION.SDK_INT >= 33) {
                    openPhotoPicker();
                } else {
                    openGallery(fillOperator);
                }
                break;
            case 1617:
                if (op != -1 || data == null) {
                    return;
                }

                String path3 = data.getStringExtra("img_path");
                if (path3 != null && !path3.isEmpty()) {
                    // Only files with an mp4 extension, in any letter case, are accepted as video
                    // backgrounds.
                    if (!FileUtils.getFileExtension(path3).equalsIgnoreCase("mp4")) {
                        showPreviewImage("Please select valid video file");
                    } else {
                        processSelectedVideo(0, 0, path3);
                    }
                }
                break;
            case 111:
                // These result codes come from the audio screen: remove the audio, clear the
                // selected audio name, or apply a trimmed file.
                if (op == 33333) {
                    removeAudio();
                } else if (op == 66666) {
                    PremiumManager.getInstance().setSelectedAudio("");
                } else if (op == 44444) {
                    if (data == null || !data.hasExtra("TRIM_FILE_PATH")) {
                        return;
                    }

                    String trimmedPath = data.getStringExtra("TRIM_FILE_PATH");
                    int duration = data.hasExtra("TRIM_FILE_DURATION") ? data.getIntExtra("TRIM_FILE_DURATION", 0) : 0;
                    FileUtils.getFileName(trimmedPath);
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

                    applyAudioSelection(audioName, audioDurationMilliSec, true, true);
                }
                break;
            case 777:
                if (op == -1 && data != null) {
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
                                activity.startActivityForResult(VideoCropActivity.createIntent(activity, videoPath, cropOutputPath, canvasHeight, canvasWidth), 200);
                            }
                        } else if (originalVideoPath != null && originalVideoPath.length() > 0) {
                            activity.startActivityForResult(VideoCropActivity.createIntent(activity, originalVideoPath, cropOutputPath, canvasHeight, canvasWidth), 200);
                        }
                    }
                } else {
                    reset();
                }
                break;
            case 200:
                // Applies the crop only if the output file was actually written.
                if (op == -1) {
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
                if (op == -1 && data != null) {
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
                        AnimationPayload animationPayload = null;

                        try {
                            animationPayload = getGson().fromJson(response, AnimationPayload.class);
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
                                        CompositionLoader.load(cacheKey, new JsonCompositionTask(lottieObject, cacheKey, 2))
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

                            BackgroundData _backgroundData = backgroundConfig;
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
                                        backgroundVideoReplaceFragment.backgroundJson = (BackgroundData) bundle.getSerializable("backgroundjson");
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
        valueCallback = new AnimationUpdate(activity);
        renderer = new ProjectRepository(activity);
        imageLoader = new AnimationData(activity);
        cardData = new FileHelper(activity);
        debugLogger = new Analytics(activity);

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

        if (cardData != null) {
            // The trailing slash lets file names be appended directly to the folder path.
            defaultColorText = FileUtils.getStorageDirectory(activity, ATMApplication.appFolderName) + "/";
            // The crop output name is made unique each time the fragment attaches, so a new crop
            // does not overwrite an earlier file.
            cropOutputPath = defaultColorText + FileUtils.getUniqueFileName("crop_video") + ".mp4";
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
}
