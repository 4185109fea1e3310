/*
 * Lists the edit events a property panel can send to its host, each as a default method with an
 * empty body. An implementer overrides only the events it handles, and every other call is
 * silently dropped. Panels hold the host as this type. The interface keeps no state and needs no
 * particular order of calls.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Receiver of edits made in the editor's property panels (speed, text size, text styling, colours,
 * gradients, alignment, layer order). EditorFragment and SpeedFragment implement it; panels such as
 * SpeedFragment and TextSizeFragment report to it. Each implementer handles only the edits it
 * cares about, so every method has an empty default.
 */
public interface BackgroundEditListener {
    /**
     * An empty default means a call that the host has not overridden compiles and runs but changes
     * nothing. Check that the receiving host overrides every call its panels make.
     */
    default void onAddText() {
    }

    default void onAlignCenter() {
    }

    default void onAlignLeft() {
    }

    default void onAlignmentSelected(int position) {
    }

    default void onAlignRight() {
    }

    default void onAnimationSelected(int position) {
    }

    default void onApplyChanges() {
    }

    default void onBackgroundColorSelected(int position) {
    }

    default void onBackgroundGradientSelected(GradientColor gradientColor) {
    }

    default void onBackgroundOpacityChanged(float value) {
    }

    default void onBackgroundPaddingChanged(float value) {
    }

    default void onBackgroundRadiusChanged(float value) {
    }

    default void onBackgroundVideoSelected(BackgroundVideo backgroundVideo) {
    }

    default void onBlendModeSelected(int position) {
    }

    default void onBlurChanged(float value) {
    }

    default void onBoldToggled() {
    }

    default void onBrightnessChanged(float value) {
    }

    default void onBringToFront() {
    }

    default void onCancelChanges() {
    }

    default void onCloseEditor() {
    }

    default void onCloseProperty() {
    }

    default void onColorCodeSelected(int position, String colorCode) {
    }

    default void onContrastChanged(float value) {
    }

    default void onCurveChanged(float value) {
    }

    default void onDelete() {
    }

    default void onDuplicate() {
    }

    default void onDurationChanged(float value) {
    }

    default void onEditText() {
    }

    default void onFilterSelected(int position) {
    }

    /**
     * Both arguments are booleans, so swapping horizontal and vertical compiles without warning;
     * keep the order.
     */
    default void onFlipChanged(boolean horizontal, boolean vertical) {
    }

    default void onFlipHorizontal() {
    }

    default void onFlipVertical() {
    }

    /**
     * BackgroundListener.onFontSelected(int, String) has the same name. The third Typeface
     * argument is what selects this overload.
     */
    default void onFontSelected(int position, String fontName, Typeface typeface) {
    }

    default void onGradientAngleChanged(float value) {
    }

    default void onGradientSelected(GradientColor gradientColor) {
    }

    default void onHueChanged(float value) {
    }

    default void onImagePathSelected(String path) {
    }

    default void onItalicToggled() {
    }

    default void onLetterSpacingChanged(float value) {
    }

    default void onLineSpacingChanged(float value) {
    }

    default void onLockToggled() {
    }

    /**
     * BackgroundListener adds onOpacityChanged(int). On such a listener, onOpacityChanged(50)
     * picks the int overload and onOpacityChanged(50f) picks this one, so an override must match
     * the float parameter exactly.
     */
    default void onOpacityChanged(float value) {
    }

    default void onOpenColorPicker() {
    }

    default void onOpenFontPicker() {
    }

    default void onPatternSelected(int position) {
    }

    default void onPositionXChanged(float value) {
    }

    default void onPositionYChanged(float value) {
    }

    default void onRedo() {
    }

    default void onRemoveBackground() {
    }

    default void onResetColor() {
    }

    default void onResetGradient() {
    }

    default void onResetOpacity() {
    }

    default void onResetRotation() {
    }

    default void onResetShadow() {
    }

    default void onResetSpacing() {
    }

    default void onResetStroke() {
    }

    /**
     * BackgroundListener adds onRotationChanged(int). An int argument such as 90 lands there, not
     * here, unless it is written as 90f.
     */
    default void onRotationChanged(float value) {
    }

    default void onSaturationChanged(float value) {
    }

    default void onScaleChanged(float value) {
    }

    default void onSendToBack() {
    }

    default void onShadowColorSelected(int position) {
    }

    default void onShadowOffsetXChanged(float value) {
    }

    default void onShadowOffsetYChanged(float value) {
    }

    default void onShadowOpacityChanged(float value) {
    }

    default void onShadowRadiusChanged(float value) {
    }

    default void onShadowToggled(boolean enabled) {
    }

    /**
     * BackgroundListener adds onSizeChanged(float). A call with two ints selects this overload,
     * and a call with one number selects the other.
     */
    default void onSizeChanged(int width, int height) {
    }

    default void onSkewXChanged(float value) {
    }

    default void onSkewYChanged(float value) {
    }

    /**
     * A separate event from onSpeedChangeFinished. Overriding this method does not cover that one,
     * which keeps its own empty default.
     */
    default void onSpeedChanged(float value) {
    }

    default void onSpeedChangeFinished(float value) {
    }

    default void onStickerSelected(int position, String path) {
    }

    default void onStrokeColorSelected(int position) {
    }

    default void onStrokeOpacityChanged(float value) {
    }

    default void onStrokeToggled(boolean enabled) {
    }

    /**
     * Overloaded in BackgroundListener with an int parameter. onStrokeWidthChanged(2) reaches the
     * int version, and onStrokeWidthChanged(2f) reaches this one.
     */
    default void onStrokeWidthChanged(float value) {
    }

    default void onTextChanged(String text) {
    }

    default void onTextColorSelected(int position) {
    }

    default void onTextSizeChanged(float value) {
    }

    /**
     * start and end are both ints, so the compiler does not check their order. Nothing here checks
     * that start is at most end.
     */
    default void onTrimChanged(int start, int end) {
    }

    default void onUnderlineToggled() {
    }

    default void onUndo() {
    }

    default void onVolumeChanged(float value) {
    }

    default void onZoomIn(float value) {
    }

    default void onZoomOut(float value) {
    }
}
