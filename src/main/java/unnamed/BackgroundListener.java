/*
 * Adds many more no-op callbacks to those inherited from BackgroundEditListener. An object of this
 * type can be passed wherever either interface is expected. Many names are overloaded, both within
 * this interface and against inherited methods, and Java picks the overload at compile time from
 * the argument types. An override whose parameter type differs slightly therefore attaches to a
 * different method and leaves the intended one empty. Names that differ only in letter case are
 * distinct methods.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Callback from the editor's tool panels back to their host. EditorFragment implements it, and so
 * do the tool fragments (BackgroundEditorFragment, StickerEditorFragment, TextEditorFragment,
 * ShapeEditorFragment, MusicEditorFragment), which are in turn the listener of their own child
 * panels (colour, gradient, pattern, opacity, rotation, size, stroke, video, music ...).
 * Each host handles only the calls that concern it, so every method has an empty default.
 * It extends BackgroundEditListener because the tool fragments also stand as the listener of the
 * panels typed with that interface (TextSizeFragment).
 */
public interface BackgroundListener extends BackgroundEditListener {
    /**
     * A(int) and a() are separate methods because Java names are case-sensitive. The same holds
     * for every such pair below, including B(float) and b(float), which even share a parameter
     * list.
     */
    default void A(int color) {
    }

    default void a() {
    }

    default void A0() {
    }

    /**
     * Two booleans in a fixed order. The compiler accepts them swapped, so callers and overrides
     * must keep visible first and play second.
     */
    default void a0(boolean visible, boolean play) {
    }

    /**
     * color and type are both ints, so a call with them reversed compiles. The same holds for G0,
     * onBackgroundColorChanged, onGradientChanged(int, int) and onTextUpdated.
     */
    default void applyColor(int color, int type) {
    }

    default void applyGradient(GradientColor gradient) {
    }

    default void applyLayerValue(float value) {
    }

    default void applyTexture(int value, String text) {
    }

    default void B(float value) {
    }

    default void b(float value) {
    }

    default void B0() {
    }

    default void b0(GradientColor gradient) {
    }

    default void b1() {
    }

    default void C(String line) {
    }

    default void C0() {
    }

    default void c0(int alpha) {
    }

    default void c1() {
    }

    default void clearChangeFlag() {
    }

    default void D(int opacity, String effect) {
    }

    /**
     * d0 is overloaded on BackgroundVideo and BackgroundAnimatedVideo, and the static type of the
     * argument picks the overload. A bare d0(null) does not compile, because both overloads match
     * it.
     */
    default void d0(BackgroundVideo video) {
    }

    default void d0(BackgroundAnimatedVideo video) {
    }

    default void E(GradientColor gradient) {
    }

    default void E0(float value) {
    }

    default void e0(float value) {
    }

    default void F(boolean visible) {
    }

    default void f() {
    }

    default void F0(float value) {
    }

    default void f1() {
    }

    default void G(float value) {
    }

    default void G0(int color, int type) {
    }

    default void H(float value) {
    }

    default void h(int color) {
    }

    default void H0(float value) {
    }

    default void h0() {
    }

    default void hideToolbar() {
    }

    default void I(float value) {
    }

    default void i(float value) {
    }

    default void i0() {
    }

    default void J(float value) {
    }

    default void j(float value) {
    }

    default void J0(float value) {
    }

    default void j0(float value) {
    }

    default void K() {
    }

    default void k(float value) {
    }

    default void K0(int packId, String url, Typeface typeface) {
    }

    default void k0(float value) {
    }

    default void L() {
    }

    default void L0(int colorID) {
    }

    default void l0(float value) {
    }

    default void M0() {
    }

    default void m0() {
    }

    default void moveDown() {
    }

    default void moveLeft() {
    }

    default void moveRight() {
    }

    default void moveShapeDown() {
    }

    default void moveShapeRight() {
    }

    default void moveStickerUp() {
    }

    default void moveTextRight() {
    }

    default void moveUp() {
    }

    default void n0(float value) {
    }

    default void nudgeStickerUp() {
    }

    default void o(int addState) {
    }

    default void O0(float value) {
    }

    default void o0() {
    }

    default void onAddMusicClick() {
    }

    default void onAlignHidden() {
    }

    default void onAlignmentChanged() {
    }

    default void onAlignSelected(int value) {
    }

    /**
     * onAlphaChanged(float) and onAlphaChanged(int) are different methods. onAlphaChanged(1) calls
     * the int one and onAlphaChanged(1f) the float one, so a host that overrides only one of them
     * drops calls made to the other.
     */
    default void onAlphaChanged(float alpha) {
    }

    default void onAlphaChanged(int value) {
    }

    default void onAlphaPercentageChanged(float alphaValPercentage) {
    }

    default void onAmountChanged(float value) {
    }

    default void onAngleChanged(float angle) {
    }

    default void onAnimationChanged(int value) {
    }

    default void onAnimationRequested() {
    }

    default void onBackgroundAlphaChanged(float bgAlpha) {
    }

    default void onBackgroundBlurChanged(int bgBlurVal) {
    }

    /**
     * Overloaded with onBackgroundChanged(int, String). This one-argument form takes a
     * BackgroundVideo and is a different path from the inherited onBackgroundVideoSelected, so a
     * host listening for video changes must override the one its panel calls.
     */
    default void onBackgroundChanged(BackgroundVideo video) {
    }

    /**
     * onLevelChanged(int, Object) and onLevelChanged(int) differ in arity. The Object parameter
     * accepts any reference, and casting it without a check throws ClassCastException for an
     * unexpected type.
     */
    default void onLevelChanged(int level, Object item) {
    }

    default void onStepSelected(int step, String value) {
    }

    default void onBackgroundChanged(int value, String text) {
    }

    default void onBackgroundColorAlphaChanged(int textAlpha, String bgColor) {
    }

    default void onBackgroundColorChanged(int color, int type) {
    }

    default void onBackgroundSelected(int value, String text) {
    }

    default void onBackgroundVignetteChanged(float bgVignetteVal) {
    }

    default void onCancel() {
    }

    default void onCancelClicked() {
    }

    default void onCenterHorizontal() {
    }

    default void onCenterVertical() {
    }

    default void onCharacterSpacingChanged(float letterSpace) {
    }

    default void onClose() {
    }

    default void onClosed() {
    }

    default void onCloseRequested() {
    }

    default void onColorChanged(int color) {
    }

    default void onColorHidden() {
    }

    default void onColorPickerClick() {
    }

    default void onColorPickerClicked() {
    }

    default void onColorSelected(int value) {
    }

    default void onContrastDialogShown() {
    }

    default void onCopyRequested() {
    }

    default void onCornerChanged(int value) {
    }

    default void onCropRequested() {
    }

    default void onDeleteRequested() {
    }

    default void onDimensionChanged(float value) {
    }

    default void onDismiss() {
    }

    default void onDismissed() {
    }

    default void onDone() {
    }

    default void onDoneClicked() {
    }

    default void onDuplicateRequested() {
    }

    default void onEditDone() {
    }

    default void onEditFinished() {
    }

    default void onEditorClosed() {
    }

    default void onEditorOpened() {
    }

    default void onEditorPanelClosed() {
    }

    default void onEditorReset() {
    }

    default void onEditStarted() {
    }

    default void onEffectSelected(int value) {
    }

    default void onFeatherChanged(float value) {
    }

    default void onFillChanged(float value) {
    }

    default void onFitToScreen() {
    }

    default void onFlagChanged(boolean flag) {
    }

    default void onFloatIgnored(float value) {
    }

    default void onFontChanged(int value, String text) {
    }

    /**
     * The overload that carries a Typeface. onFontChanged(int, String) above is a separate method
     * with its own empty default.
     */
    default void onFontChanged(int fontType, String fontPath, Typeface font) {
    }

    default void onFontHidden() {
    }

    default void onFontNameSelected(String selectedFontName) {
    }

    default void onFontResourceSelected(String fontResId) {
    }

    default void onFontSelected(int index, String fontName) {
    }

    default void onGapChanged(float value) {
    }

    default void onGlowChanged(float value) {
    }

    default void onGradientChanged(GradientColor gradient) {
    }

    /**
     * Has the same name as onGradientChanged(GradientColor) but takes two ints. Which one runs
     * depends only on the arguments at the call site.
     */
    default void onGradientChanged(int color, int type) {
    }

    default void onGradientHidden() {
    }

    default void onHeightChanged(float height) {
    }

    default void onImageOpacityChanged(int opacity) {
    }

    default void onImagePickChanged(boolean isPikImage) {
    }

    default void onIndexChanged(int index) {
    }

    default void onIntensityChanged(float value) {
    }

    /**
     * onItemSelected(GradientColor) and onItemSelected(int) can be told apart even for null,
     * because an int parameter cannot take null. onItemSelected(null) always resolves to this one.
     */
    default void onItemSelected(GradientColor gradientColor) {
    }

    default void onItemSelected(int position) {
    }

    default void onLayerAlphaChanged(int alpha) {
    }

    default void onLayerAngleChanged(float angle) {
    }

    /**
     * onLayerChanged and onLayoutChanged both take a BackgroundVideo and are separate methods, as
     * is the one-argument onBackgroundChanged.
     */
    default void onLayerChanged(BackgroundVideo layer) {
    }

    default void onLayerOpacityChanged(float value) {
    }

    default void onLayerRemoved() {
    }

    default void onLayerSelected(int index) {
    }

    default void onLayoutChanged(BackgroundVideo backgroundVideo) {
    }

    default void onLetterSpaceChanged(float letterSpace) {
    }

    default void onLevelChanged(int progress) {
    }

    default void onLevelSelected(int value, String text) {
    }

    default void onLineHeightChanged(float lineSpace) {
    }

    default void onLineSpaceChanged(float lineSpace) {
    }

    default void onLoaded() {
    }

    default void onLogoMoveDown() {
    }

    default void onLogoMoveLeft() {
    }

    default void onLogoOpacityChanged(int opacity) {
    }

    default void onLogoScaleChanged(float scale) {
    }

    default void onMarginChanged(float value) {
    }

    default void onModeChanged(int mode) {
    }

    default void onOffsetChanged(float value) {
    }

    /**
     * Overloads the inherited onOpacityChanged(float). An int argument such as 40 lands here, and
     * a float such as 0.4f lands there.
     */
    default void onOpacityChanged(int opacity) {
    }

    default void onOpacityDecreased(int value) {
    }

    default void onOpacityHidden() {
    }

    default void onOpacityIncreased(int value) {
    }

    default void onOpacityPercentageChanged(float alphaValPercentage) {
    }

    default void onOpacityProgress(float progress) {
    }

    default void onOpenBackgroundScreen() {
    }

    default void onOutlineChanged(float value) {
    }

    default void onPaddingChanged(float value) {
    }

    default void onPanelHidden() {
    }

    default void onPanelOpened() {
    }

    default void onPanelShown() {
    }

    default void onParamEdited(float editedParam) {
    }

    default void onPasteRequested() {
    }

    default void onPathChanged(String text) {
    }

    default void onPatternHidden() {
    }

    default void onPatternPanelClosed() {
    }

    default void onPermissionGranted() {
    }

    default void onPlayStateChanged(boolean playing) {
    }

    /**
     * Both coordinates are ints in x, y order, and onScreenPointChanged uses the same order.
     */
    default void onPositionChanged(int x, int y) {
    }

    default void onPresetSelected(int value) {
    }

    default void onPreviewRequested() {
    }

    default void onProgressChanged(float scale) {
    }

    /**
     * Paired with onProgressChanged(float). A char or short argument also widens to this int
     * version rather than reaching the float one.
     */
    default void onProgressChanged(int progress) {
    }

    default void onProgressFractionChanged(float progress) {
    }

    /**
     * progress and maxProgress are separate ints. Nothing here checks that progress stays between
     * zero and maxProgress.
     */
    default void onProgressRangeChanged(int progress, int maxProgress) {
    }

    default void onProgressSelected(float value) {
    }

    default void onProgressValueChanged(float progress) {
    }

    default void onRadiusChanged(float radius) {
    }

    default void onRedoRequested() {
    }

    default void onRedoStateChanged() {
    }

    default void onReset() {
    }

    default void onResetRequested() {
    }

    default void onRestore() {
    }

    default void onResult(int type, String result) {
    }

    default void onRetry() {
    }

    default void onRotateChanged(float angle) {
    }

    default void onRotateHidden() {
    }

    /**
     * onRotateIn, onRotateInClicked, onRotateOut, onRotateOutClicked and the later rotateIn and
     * rotateOut are six distinct int callbacks. Overriding one does not cover the rest.
     */
    default void onRotateIn(int value) {
    }

    default void onRotateInClicked(int value) {
    }

    default void onRotateOut(int value) {
    }

    default void onRotateOutClicked(int value) {
    }

    /**
     * Int overload of the inherited onRotationChanged(float). onRotationChanged(90) lands here and
     * onRotationChanged(90f) lands there.
     */
    default void onRotationChanged(int value) {
    }

    default void onSaveRequested() {
    }

    default void onScaleYChanged(float value) {
    }

    default void onScreenPointChanged(int screenX, int screenY) {
    }

    default void onSeekProgressChanged(float progress) {
    }

    default void onSelected(int value, String text) {
    }

    /**
     * onSelectionChanged() and onSelectionChanged(int) are independent no-ops; overriding one
     * leaves the other empty.
     */
    default void onSelectionChanged() {
    }

    default void onSelectionChanged(int selectionId) {
    }

    default void onSelectionHidden() {
    }

    default void onSettingsOpened() {
    }

    default void onShadowChanged(float value) {
    }

    default void onShapeChanged(float shape) {
    }

    default void onShapeSelected(int value) {
    }

    default void onSharpnessChanged(float value) {
    }

    default void onShowMessage() {
    }

    default void onShowUiChanged(boolean showUI) {
    }

    /**
     * Differs in arity from the inherited onSizeChanged(int, int). onSizeChanged(3) widens 3 to
     * 3.0f and comes here.
     */
    default void onSizeChanged(float size) {
    }

    default void onSizeHidden() {
    }

    default void onSkewChanged(float value) {
    }

    default void onSliderValueChanged(float value) {
    }

    default void onSoftnessChanged(float value) {
    }

    default void onSpacingChanged(float space) {
    }

    default void onSpacingHidden() {
    }

    default void onSpanChanged(GradientColor gradientColor) {
    }

    default void onStepChanged(int progress) {
    }

    default void onStickerMoveDown() {
    }

    default void onStickerMoveRight() {
    }

    default void onStickerMoveUp() {
    }

    default void onStickerRotationChanged(float rotation) {
    }

    default void onStickerScaleChanged(float scale) {
    }

    default void onStrokeHidden() {
    }

    default void onStrokeRemoved() {
    }

    /**
     * Int overload of the inherited onStrokeWidthChanged(float). A caller that passes a computed
     * float reaches the inherited method instead of this one.
     */
    default void onStrokeWidthChanged(int value) {
    }

    default void onStyleChanged() {
    }

    /**
     * onStyleChanged() and onStyleChanged(int, String) are separate methods, so the no-argument
     * call does not reach this one.
     */
    default void onStyleChanged(int value, String text) {
    }

    default void onStyleHidden() {
    }

    default void onTabSelected(int position) {
    }

    default void onTextAlphaChanged(int textAlpha) {
    }

    /**
     * textAlpha is an int and bgColor a String, so unlike the int pairs a swapped call does not
     * compile.
     */
    default void onTextColorAlphaChanged(int textAlpha, String bgColor) {
    }

    default void onTextEdited(String text) {
    }

    default void onTextHidden() {
    }

    default void onTextRotationChanged(float angle) {
    }

    default void onTextScaleChanged(float value) {
    }

    default void onTextShown() {
    }

    default void onTextStyleChanged(int bold, String style) {
    }

    default void onTextUpdated(int color, int type) {
    }

    default void onTextureOptionsShown(boolean flag) {
    }

    default void onTextureOptionsShownLandscape(boolean flag) {
    }

    default void onTextureVignetteChanged(int bgTexVignetteVal) {
    }

    /**
     * An int passed here widens to float exactly only up to 16,777,216; larger values are rounded.
     */
    default void onTimeChanged(float time) {
    }

    /**
     * first and second are both booleans, so only reading the call site checks their order.
     */
    default void onToggleChanged(boolean first, boolean second) {
    }

    default void onTrackingChanged(float letterSpace) {
    }

    default void onTransparencyChanged(float value) {
    }

    /**
     * Has the same shape as the inherited onFontSelected(int, String, Typeface) but is a distinct
     * method. A panel calling one does not reach an override of the other.
     */
    default void onTypefaceSelected(int progress, String imgPath, Typeface newTypeFace) {
    }

    /**
     * showUI comes before isFromBottomMenu. Both are booleans, so a swapped call compiles.
     */
    default void onUiVisibilityChanged(boolean showUI, boolean isFromBottomMenu) {
    }

    default void onUndoRequested() {
    }

    default void onValueChanged(float value) {
    }

    default void onValueIgnored(float value) {
    }

    default void onValueIgnoredAlt(float value) {
    }

    default void onVignetteChanged(float vignetteVal) {
    }

    default void onVignetteStrengthChanged(float vignetteVal) {
    }

    default void onVisibilityChanged(boolean visible) {
    }

    default void onVisibilityToggled() {
    }

    default void onWeightChanged(float value) {
    }

    default void onWidthChanged(float width) {
    }

    default void openAnimatedVideoScreen() {
    }

    default void openBackgroundEditor() {
    }

    default void openBackgroundEditor2() {
    }

    default void openCollection() {
    }

    default void openColorPicker() {
    }

    default void openFirstTab() {
    }

    default void openGallery() {
    }

    default void openStickerPicker() {
    }

    default void openThirdTab() {
    }

    default void P(int packId, String colorId) {
    }

    default void p(String id) {
    }

    default void p0(float value) {
    }

    default void Q() {
    }

    default void q(int color) {
    }

    default void Q0(int color) {
    }

    default void q0() {
    }

    default void R() {
    }

    default void r(float value) {
    }

    default void R0(float value) {
    }

    default void reapplyLayer() {
    }

    default void requestStoragePermission() {
    }

    default void resetSelection(String type) {
    }

    default void resetTransform() {
    }

    default void rotateIn(int value) {
    }

    default void rotateOut(int value) {
    }

    default void s() {
    }

    default void S0(int packId) {
    }

    default void s0() {
    }

    default void selectTabOne() {
    }

    default void selectTabZero() {
    }

    /**
     * repeat comes first and rearrange second. A swapped call compiles and passes each flag to the
     * wrong parameter.
     */
    default void setAudioRepeat(boolean repeat, boolean rearrange) {
    }

    default void setBackgroundColor(int color) {
    }

    default void setBackgroundGradient(GradientColor gradient) {
    }

    default void setLayerAlpha(int value) {
    }

    default void setOpacityLevel(int opacity) {
    }

    default void setOpacityValue(int opacity) {
    }

    default void setPanelVisible(boolean visible) {
    }

    /**
     * setRotation, setRotationAngle, setRotationValue, setShapeRotation, setStickerRotation and
     * setTextRotation each take one float and are separate methods. A host must override the exact
     * one its panel calls, because the others stay empty.
     */
    default void setRotation(float degrees) {
    }

    default void setRotationAngle(float angle) {
    }

    default void setRotationValue(float value) {
    }

    default void setSampleOpacityFromSlider(float value) {
    }

    default void setScaleValue(float scale) {
    }

    default void setShapeRotation(float value) {
    }

    default void setStickerRotation(float rotation) {
    }

    default void setStickerScale(float scale) {
    }

    default void setTextRotation(float degrees) {
    }

    default void setTextScale(float scale) {
    }

    default void showColorPicker() {
    }

    default void showGradientColorPicker() {
    }

    default void T(float value) {
    }

    default void T0() {
    }

    default void U(float value) {
    }

    default void u() {
    }

    default void U0() {
    }

    default void u0(boolean show) {
    }

    default void V() {
    }

    default void v(float value) {
    }

    default void V0() {
    }

    default void v0(float value) {
    }

    default void W() {
    }

    default void W0(int color) {
    }

    default void X(float value) {
    }

    default void X0(float value) {
    }

    default void x0() {
    }

    default void Y(float value) {
    }

    default void y() {
    }

    default void Y0() {
    }

    default void Z() {
    }

    default void z() {
    }

    default void Z0(float value) {
    }

    /**
     * type and indexOfType are both ints; keep this order, because a reversed call compiles.
     */
    default void z0(int type, int indexOfType) {
    }
}
