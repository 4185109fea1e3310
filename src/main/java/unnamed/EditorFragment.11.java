package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ui.view.MyCardViewNew;
import com.yalantis.ucrop.UCrop;
import java.util.HashMap;
import java.util.List;
import androidx.core.content.ContextCompat;

/**
 * Acts as the single listener for every tool panel it opens. Each panel's changes come back
 * through these callbacks, update the current layer model, and usually trigger saveProject.
 */
public class EditorFragment extends BaseFragment
        implements View.OnClickListener,
        ExportListener,
        BackgroundListener,
        Player.Listener,
        RewardAdCallback,
        ResultListener {

    public androidx.appcompat.widget.LinearLayoutCompat bottomBar;
    public int frameRate;
    public int frameIndex;
    public ClipData clipData;
    public LottieAnimationView lottieView;
    public LottieAnimationView backgroundAnimationView;
    public boolean hasChanges;
    public ImageView backgroundImage;
    public ImageLoader2 imageLoader;
    public int layerIndex;
    public boolean hasSavedState;
    public String backgroundImagePath;
    public HashMap extraArgs;
    public Float aspectRatioWidth;
    public Float aspectRatioHeight;
    /**
     * Upper limits for the 5-unit nudges. They are checked before each step, not after it.
     */
    public float maxXOffset, maxYOffset;
    public float posX;
    public String audioNameTag;
    public float posY;
    public Activity activity;
    public MyCardViewNew cardView;
    /**
     * Holds the STATE_ value of the open tool panel. -1 matches no state, so any tool can open
     * next.
     */
    public int selectedIndex = -1;
    public float stickerXOffset;
    public float stickerYOffset;
    public float shapeXOffset;
    public float shapeYOffset;
    public TypedHolder debugLogger;
    public int lastFrame;
    public String projectId;
    public AudioJson audioData;
    public ShapeLayerJson colorSetting;
    public BackgroundConfig backgroundConfig;
    public ImagePicker backgroundSource;
    public ImagePicker colorsSource;
    public boolean hasChanges2;
    public FileUtils cardData;
    public DraftData draftData;
    public String backgroundPath;
    public Bitmap overlayBitmap;
    public CardMediaHelper valueCallback;
    public List animationLayers;
    public TextJson selectedLayer;
    public TextView durationText;
    /**
     * Holds the last sticker rotation angle from onStickerRotationChanged, not an opacity.
     */
    public float opacityInput;
    /**
     * Keeps the last opacity from onOpacityChanged, including values too low to be applied.
     */
    public int pickerStyle;
    public StickerJson scaleLayer;
    public LinearLayout seekBarLayout;
    public SeekBar seekBar;
    public String lastBackgroundPath;
    /**
     * Holds the last sticker opacity, already truncated to an int.
     */
    public int pendingIndex;
    public SpeedJson speedConfig;
    public boolean hasToolOpened;
    public StyledPlayerView playerView;
    public LinearLayoutCompat panelContainer;
    public ImageView musicButton;
    public ImageView addStickerImage, adImageView, deleteImage, duplicateImage;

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
            applyTextRotation(startPosition,true);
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
                                lottieView.e(
                                        (LayerKeyPath) animationLayers.get(parentIndex),
                                        AnimatableProperties.SCALE,
                                        new CardMediaHelper(
                                                new PointValueFactory(scaleValue, scaleValue)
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
                                lottieView.e(
                                        (LayerKeyPath) animationLayers.get(textIndex),
                                        AnimatableProperties.SCALE,
                                        new CardMediaHelper(
                                                new PointValueFactory(scaleValue, scaleValue)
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
                lottieView.e(
                        new LayerKeyPath(layerName, "**"),// 层关键路径
                        AnimatableProperties.COLOR,// 动画属性
                        new CardMediaHelper(
                                new IntValueFactory(color)// 颜色值工厂
                        )// 创建新的媒体助手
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
                            } catch (Throwable th) {
                                th.printStackTrace();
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
                            LayerKeyPath keyPath = new LayerKeyPath(layerName, "**");
                            PointF point = AnimatableProperties.POINT;
                            lottieView.e(
                                    keyPath,
                                    3,
                                    new CardMediaHelper(0)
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
                            LayerKeyPath keyPath = new LayerKeyPath(layerName, "**");
                            PointF point = AnimatableProperties.POINT;
                            lottieView.e(
                                    keyPath,
                                    3,
                                    new CardMediaHelper(shapeLayer.getOpacity())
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
                        LayerKeyPath keyPath = new LayerKeyPath(layerName, "**");
                        PointF point = AnimatableProperties.POINT;
                        currentLottieView.e(
                                keyPath,
                                3,
                                new CardMediaHelper(Integer.valueOf(opacity))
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
                                lottieView.e(
                                        (LayerKeyPath) animationLayers.get(parentIndex),
                                        AnimatableProperties.POSITION,
                                        new CardMediaHelper(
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
                                lottieView.e(
                                        (LayerKeyPath) animationLayers.get(shapeIndex),
                                        AnimatableProperties.POSITION,
                                        new CardMediaHelper(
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
                                lottieView.e(
                                        (LayerKeyPath) animationLayers.get(parentIndex),// 图层路径
                                        AnimatableProperties.POSITION,// 动画属性
                                        new CardMediaHelper(// 媒体助手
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
                                lottieView.e(
                                        (LayerKeyPath) animationLayers.get(shapeIndex),
                                        AnimatableProperties.POSITION,
                                        new CardMediaHelper(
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
                                lottieView.d(
                                        (LayerKeyPath) animationLayers.get(parentIndex),
                                        AnimatableProperties.ROTATION,
                                        new FloatValueFactory(angle, 4)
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
                                lottieView.d(
                                        (LayerKeyPath) animationLayers.get(shapeIndex),
                                        AnimatableProperties.ROTATION,
                                        new FloatValueFactory(angle, 5)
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
                                lottieView.e(
                                        (LayerKeyPath) animationLayers.get(parentIndex),
                                        AnimatableProperties.SCALE,
                                        new CardMediaHelper(
                                                new PointValueFactory(scaleValue, scaleValue)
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
                                lottieView.e(
                                        (LayerKeyPath) animationLayers.get(shapeIndex),
                                        AnimatableProperties.SCALE,
                                        new CardMediaHelper(
                                                new PointValueFactory(scaleValue, scaleValue)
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
            // Speed settings are copied into the draft only when colorSetting is set, whether or
            // not speedConfig is null.
            if (this.colorSetting != null) {
                this.draftData.setSpeedJson(this.speedConfig);
            }
        }
        try {
            DelegatingCallback delegatingCallback = new DelegatingCallback(17, this, str);
            RunnableCallback runnableCallback = new RunnableCallback(this, 11);
            AsyncTaskRunner asyncTail = new AsyncTaskRunner();
            asyncTail.task = delegatingCallback;
            asyncTail.callback = runnableCallback;
            asyncTail.executor = null;
            asyncTail.execute();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final void applyStickerImage(StickerJson sticker, boolean save) {
        if (sticker != null) {
            if (sticker.isStickerVisible()) {
                // A visible sticker reloads its original image by name, while a hidden one gets
                // the overlay bitmap under its asset id.
                loadStickerImage(sticker.getOriginalImageName());
            } else if (lottieView != null) {
                // A single 10x10 bitmap is created once and reused for every hidden sticker. A new
                // ARGB_8888 bitmap starts fully transparent.
                if (overlayBitmap == null) {
                    overlayBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
                }
                Bitmap b = overlayBitmap;
                if (b != null) {
                    lottieView.o(sticker.getAssetId(), b);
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
                        LayerKeyPath keyPath = new LayerKeyPath(layerName, "**");
                        PointF point = AnimatableProperties.POINT;
                        currentLottieView.e(
                                keyPath,
                                3,
                                new CardMediaHelper(Integer.valueOf(progress))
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
            setTextColor(oldValue, selectedLayer, true);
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
            backgroundAnimationView.f();
            backgroundAnimationView.clearAnimation();
            backgroundAnimationView.m();
            backgroundAnimationView.l();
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
                            lottieView.e(
                                    (LayerKeyPath) animationLayers.get(parentIndex),
                                    AnimatableProperties.POSITION,
                                    new CardMediaHelper(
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
                            lottieView.e(
                                    (LayerKeyPath) animationLayers.get(stickerIndex),
                                    AnimatableProperties.POSITION,
                                    new CardMediaHelper(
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
}
