package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.ui.user_guide.UserGuideActivity;
import com.ui.view.MyCardViewNew;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Editor screen for an animation template. It restores a saved draft (canvas size, background,
 * fonts, audio, speed, layers) and acts as the click, export, background, player, reward and
 * result listener for its own views.
 */
public class EditorFragment extends BaseFragment implements View.OnClickListener, ExportListener, BackgroundListener, Player.Listener, RewardAdCallback, ResultListener {
    public Activity activity;
    public LinearLayoutCompat exportButton;
    public MyCardViewNew cardView;
    public RecyclerView layerRecyclerView;
    public LinearLayout adContainer;
    public ImageView playButton;
    public ImageView closeButtonImage;
    public ImageView backImage;
    public TypedHolder debugLogger;
    public BottomSheetBehavior bottomSheetBehavior;
    public LinearLayout bottomSheetView;
    public LottieAnimationView lottieView;
    public LottieTextDelegate textDelegate;
    public FrameLayout imageFrameLayoutColorBg;
    public LottieAnimationView backgroundAnimationView;
    public ImageView backgroundImage;
    public StyledPlayerView playerView;
    public LayerListAdapter layerAdapter;
    public EditorSession editorSession;
    public Gson gson;
    public AlertDialog colorDialog;
    public ClipboardManager clipboardManager;
    public ImageView playButton2;
    public ImageView musicButton;
    public ImageView rotateButton;
    public ImageView flipButton;
    public ImageView cropButton;
    public SeekBar seekBar;
    public ImageView addTextImage;
    public ImageView addStickerImage;
    public LinearLayoutCompat bottomBar;
    public ImageView adImageView;
    public ImageLoader2 imageLoader;
    public LinearLayoutCompat audioToolLayout;
    public ImageView deleteImage;
    public LinearLayoutCompat panelContainer;
    public ImageView duplicateImage;
    public int selectedIndex = -1;
    public final int requestCode;
    public boolean isEdited;
    public int selectedPosition;
    public int currentProgress;
    public int maxProgress;
    public int frameCount;
    public boolean isFirstTime;
    public AnimationTask animationTask;
    public float canvasWidth;
    public float canvasHeight;
    public DraftData draftData;
    public String lottieJsonText;
    public Float aspectRatioWidth, aspectRatioHeight;
    public int orientationType;
    public ArrayList allLayerList;
    public ArrayList gradientColorItems;
    public ArrayList effectViews;
    public ArrayList gifLayers;
    public ArrayList backgroundVideoList;
    public final HashMap fontTypefaceMap;
    public boolean hasSavedState;
    public String backgroundPath;
    public BackgroundConfig backgroundConfig;
    public AudioJson audioData;
    public SpeedJson speedConfig;
    public float maxXOffset;
    public float maxYOffset;
    public String audioName;
    public long audioDurationMilliSec;
    public boolean isPaused;
    public HashMap extraArgs;
    public int animatedVideoLoadCount;
    public int dialogShownCount;
    public final WatermarkDialogListener eventBus;
    public final EditorStateCallback stateCallback;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
        SessionManager sessionManager = SessionManager.getInstance();

        // A missing key counts as first run, because the default is true.
        this.isFirstTime = ((SharedPreferences) sessionManager.preferences).getBoolean("is_first_time", true);

        if (((SharedPreferences) SessionManager.getInstance().preferences).getBoolean("is_first_time", true)) {
            // The user guide and the credit dialog appear only on first run.
            startActivity(new Intent(activity, UserGuideActivity.class));


            try {
                if (AppUtils.isContextAlive(activity) && isAdded()) {
                    // A new dialog is built only when none exists or the previous one is no longer
                    // showing, so dialogs do not stack.
                    if (colorDialog == null || !colorDialog.isShowing()) {
                        View view1 = LayoutInflater.from(activity).inflate(com.calnodor.animation.video.maker.R.layout.dialog_music_credit_info, null);
                        Button btnCopy = view1.findViewById(com.calnodor.animation.video.maker.R.id.btn_copy);
                        Button btnOK = view1.findViewById(com.calnodor.animation.video.maker.R.id.btn_ok);

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setView(view1);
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
            } catch (Throwable th) {
                th.printStackTrace();
            }

            // Set on the first-run path whether or not the dialog was actually shown.
            this.dialogShownCount = 2;
        }


        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        textDelegate = new LottieTextDelegate(lottieView);
        lottieView.setTextDelegate(textDelegate);

        lottieView.setImageAssetsFolder("");

        lottieView.setRenderMode(RenderMode.SOFTWARE);

        lottieView.h(true);
        lottieView.c(new RenderModeSetter(this, 1));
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
        updateAdViewVisibility(false);
        closeButtonImage.setVisibility(View.VISIBLE);
        setupViews();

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
                maxXOffset = aspectRatioWidth * DisplayUtils.getScale();
                maxYOffset = aspectRatioHeight * DisplayUtils.getScale();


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
                                backgroundAnimationView.f();
                                backgroundAnimationView.clearAnimation();
                                backgroundAnimationView.m();
                                backgroundAnimationView.l();
                            }

                            if (backgroundConfig.getBackgroundSolidColor() != null) {
                                if (imageFrameLayoutColorBg != null) {
                                    imageFrameLayoutColorBg.setBackgroundColor(Color.parseColor(backgroundConfig.getBackgroundSolidColor()));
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
                                    backgroundAnimationView.f();
                                    backgroundAnimationView.clearAnimation();
                                    backgroundAnimationView.m();
                                    backgroundAnimationView.l();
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
                                backgroundAnimationView.f();
                                backgroundAnimationView.clearAnimation();
                                backgroundAnimationView.m();
                                backgroundAnimationView.l();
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
                                backgroundAnimationView.f();
                                backgroundAnimationView.clearAnimation();
                                backgroundAnimationView.m();
                                backgroundAnimationView.l();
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
                                            // encoded as ISO-8859-1.
                                            byte[] utf8Bytes = lottieJsonText.getBytes();
                                            InputStream inputStream = new ByteArrayInputStream(utf8Bytes);
                                            ImageUtils.loadComposition(cacheKey, new CompositionLoader(inputStream, cacheKey, 1)).addListener(new BackgroundCompositionListener(this, 1));
                                        }
                                    } catch (Throwable th) {
                                        th.printStackTrace();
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
                                    backgroundAnimationView.f();
                                    backgroundAnimationView.clearAnimation();
                                    backgroundAnimationView.m();
                                    backgroundAnimationView.l();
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
                    InputStream inputStream = new ByteArrayInputStream(this.lottieJsonText.getBytes("ISO_8859_1"));
                    // A random key keeps every template load out of any earlier cached
                    // composition.
                    String cacheKey = "CacheKey_" + UUID.randomUUID().toString();

                    ImageUtils.loadComposition(cacheKey, new CompositionLoader(inputStream, cacheKey, 1)).addListener(new TemplateCompositionListener(this, isAlreadyFromReedit));
                }
            }catch (Throwable th){
                th.printStackTrace();
            }
        }

        if (lottieView != null) {
            AnimatorDispatchListener listener = new AnimatorDispatchListener(this, 2);
            lottieView.e.c.addListener(listener);
        }

        if (lottieView != null) {
            AnimationUpdateListener listener = new AnimationUpdateListener(this, 5);
            lottieView.e.c.addUpdateListener(listener);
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
                        boolean hasNext = it.hasNext();
                        if (!hasNext) {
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
                        boolean hasNext = it.hasNext();
                        if (!hasNext) {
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
                        boolean hasNext = it.hasNext();
                        if (!hasNext) {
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
                        layerRecyclerView.setLayoutManager(new LinearLayoutManager());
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

                    LayerListAdapter layerListAdapter2 = this.layerAdapter;
                    LayerTouchCallback touchCallback = new LayerTouchCallback(layerListAdapter2);
                    // Attaches touch handling for layer rows to the recycler view.
                    new LayerTouchHelper(touchCallback).attach(layerRecyclerView);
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

        if (imageFrameLayoutColorBg != null && imageFrameLayoutColorBg.getViewTreeObserver() != null) {
            final ViewTreeObserver observer = imageFrameLayoutColorBg.getViewTreeObserver();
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

            BaseDecoder parser = new BaseDecoder(0);
            multiCallbacks2.getClass();

            ExecutorService executorService2 = Executors.newSingleThreadExecutor();
            // colors.json is loaded the same way but handed to its own decoder.
            executorService2.execute(new PurchaseRunnable(activity2, "colors.json", parser, 2));
            executorService2.shutdown();
        }
    }
}
