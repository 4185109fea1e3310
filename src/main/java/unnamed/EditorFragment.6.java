package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.ui.imageeditor.sticker.StickerActivityPortrait;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Editor screen that keeps the Lottie preview, the background layers and the project model in
 * step, and saves the project after each change unless the caller's flag says otherwise.
 */
public class EditorFragment extends BaseFragment implements View.OnClickListener, ExportListener, BackgroundListener, Player.Listener, RewardAdCallback, ResultListener {

    public Activity activity;
    public FrameLayout backgroundContainer;
    public DebugLogger debugLogger;
    public LottieAnimationView lottieView;
    public FrameLayout backgroundColorView;
    public LottieAnimationView backgroundAnimationView;
    public ImageView backgroundImage;
    public StyledPlayerView playerView;
    public EditorHelper primaryHelper;
    public EditorHelper secondaryHelper;
    public String selectedText;
    public AlertDialog colorDialog;
    public ClipboardManager clipboardManager;
    public ClipData clipData;
    public ExoPlayer exoPlayer;
    public CardMediaHelper cardMediaHelper;
    public ImageView previewImageView;
    public ImageLoader imageLoader;
    public EditorSession editorSession;
    public int selectedIndex = -1;
    public final int defaultScale;
    public boolean isReady;
    public boolean hasRewardEarned;
    public int layerIndex;
    public int frameRate;
    public final int orientation;
    public float canvasWidth;
    public float canvasHeight;
    public Float aspectRatioWidth;
    public Float aspectRatioHeight;
    public int orientationType;
    public long lastActionTime;
    public ArrayList allLayerList;
    public ArrayList gradientColorItems;
    public ArrayList effectViews;
    public ArrayList gifLayers;
    public ArrayList backgroundVideoList;
    public ArrayList textLayerList;
    public boolean hasSavedState;
    public TextJson selectedLayer;
    public ShapeLayerJson colorSetting;
    public StickerJson scaleLayer;
    public BackgroundConfig backgroundConfig;
    public List animationLayers;
    public float shapeYOffset;
    public float shapeXOffset;
    public float stickerScaleValue;
    public float rotationAngle;
    public float scaleInput;
    public float opacityInput;
    public boolean pendingUpdate;
    public boolean hasToolOpened;
    public String lastBackgroundPath;
    public Bitmap cropBitmap;
    public final WatermarkDialogListener eventBus;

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

    public final void applyLayerColor(BackgroundVideo svgLayerJson, boolean z) {
        if (svgLayerJson != null) {
            svgLayerJson.toString();
            if (svgLayerJson.getLayerName() != null) {
                String keyPath = svgLayerJson.getLayerName();
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and that exception is not caught here.
                int parseColor = Color.parseColor(svgLayerJson.getColor());
                LottieAnimationView lottieAnimationView = backgroundAnimationView;
                if (lottieAnimationView != null) {
                    lottieAnimationView.e(new LayerKeyPath(keyPath, "**"), AnimatableProperties.COLOR_FILTER, new CardMediaHelper(new IntValueFactory(parseColor)));
                }
            }
        }

        // Saving happens even when the layer is null or has no name, as long as the flag is set.
        if (z) {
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

                imageLoader.loadImage(s, new ImageLoadCallback(this, s, i, backgroundConfig2), new FallbackImage(2), Priority.IMMEDIATE);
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
            backgroundAnimationView.f();
            backgroundAnimationView.clearAnimation();
            backgroundAnimationView.m();
            backgroundAnimationView.l();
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
        SvgUpdater.selectedGradient = gradientColor;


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
    public final void setLayerOpacity(int i, boolean z) {
        if (selectedLayer != null) {
            selectedLayer.setOpacity(i);
        }

        if (animationLayers != null && animationLayers.size() > 0) {

            if (selectedLayer != null && selectedLayer.getLayerName() != null && !selectedLayer.getLayerName().isEmpty()) {
                String layerName = selectedLayer.getLayerName();
                try {
                    if (lottieView != null) {
                        lottieView.e(new LayerKeyPath(layerName, "**"), 3, new CardMediaHelper(Integer.valueOf(i)));
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }

        if (z) {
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
    public final void setLayerPositionWithDefaultY(float width, float height, boolean z) {
        if (animationLayers != null && animationLayers.size() > 0) {

            if (selectedLayer != null) {
                if (selectedLayer.getParentIndex() != null) {
                    int parentIndex = selectedLayer.getParentIndex();

                    if (parentIndex >= 0) {
                        try {
                            if (parentIndex < animationLayers.size()) {
                                if (lottieView != null) {
                                    lottieView.e((LayerKeyPath) animationLayers.get(parentIndex), AnimatableProperties.POSITION, new CardMediaHelper(new PointF(width, height == 0.0f ? aspectRatioHeight.floatValue() : height)));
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
                                    lottieView.e((LayerKeyPath) animationLayers.get(text_index), AnimatableProperties.POSITION, new CardMediaHelper(new PointF(width, height == 0.0f ? aspectRatioHeight.floatValue() : height)));
                                }
                            }

                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        if (z) {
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
    public final void setLayerPositionWithDefaultX(float width, float height, boolean z) {
        if (animationLayers != null && animationLayers.size() > 0) {

            if (selectedLayer != null) {
                if (selectedLayer.getParentIndex() != null) {
                    int parentIndex = selectedLayer.getParentIndex();

                    if (parentIndex >= 0) {
                        try {
                            if (parentIndex < animationLayers.size()) {
                                if (lottieView != null) {
                                    lottieView.e((LayerKeyPath) animationLayers.get(parentIndex), AnimatableProperties.POSITION, new CardMediaHelper(new PointF(width == 0.0f ? aspectRatioWidth.floatValue() : width, height)));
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
                                    lottieView.e((LayerKeyPath) animationLayers.get(text_index), AnimatableProperties.POSITION, new CardMediaHelper(new PointF(width == 0.0f ? aspectRatioWidth.floatValue() : width, height)));
                                }
                            }

                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        if (z) {
            saveProject("");
        }
    }

    @Override
    public final void reapplyLayer() {
        String str = lastBackgroundPath;
        // Selection is cleared before the text is applied again with the last stored background
        // path.
        selectedIndex = -1;

        if (selectedLayer != null) {
            applyStickerText(str, selectedLayer, true);
        }
    }

    public final void enableHardwareRendering() {
        // The render mode changes only after a composition has loaded; with no composition, the
        // call does nothing.
        if (lottieView != null && lottieView.getComposition() != null) {
            lottieView.setRenderMode(RenderMode.HARDWARE);
            lottieView.h(true);
            lottieView.c(new RenderModeSetter(this, 2));
        }

    }

    @Override
    public final void OnAdCloseListener() {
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
                BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                transaction.f();
                // The class name is used both as the back stack name and as the tag; lookups such
                // as the one in applyGradientBackground depend on this tag.
                transaction.c(baseFragment.getClass().getName());
                transaction.e(com.calnodor.animation.video.maker.R.id.layoutEditorContainer, baseFragment, baseFragment.getClass().getName());
                transaction.h(true);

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
            lottieView.h(true);
            lottieView.c(new RenderModeSetter(this, 0));
        }

    }

}
