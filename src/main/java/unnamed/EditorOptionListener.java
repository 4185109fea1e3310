package unnamed;

import android.graphics.Typeface;

/**
 * Callbacks of the editor's option panels (font, shape, sticker, speed, gradient) to
 * EditorFragment. Every method has an empty default; EditorFragment overrides the ones it handles.
 */
public interface EditorOptionListener {
    default void applyFont(int fontType, String fontPath, Typeface typeface) {
    }

    default void moveShapeLeft() {
    }

    default void onEditorReady() {
    }

    default void onExportRequested() {
    }

    default void onGradientChanged(int startColor, int endColor) {
    }

    default void onGradientItemSelected(GradientColor gradientColor) {
    }

    default void onLevelIgnored(float value) {
    }

    default void onRotationChanged(float rotation) {
    }

    default void onShapeRotationChanged(float rotation) {
    }

    default void onShapeScaleChanged(float scale) {
    }

    default void onSpeedChanged(float speed) {
    }

    default void onSpeedSlowChanged(float speed) {
    }

    default void onStickerOpacityChanged(int opacity) {
    }

    default void onTextScaleChanged(float scale) {
    }

    default void onTextScaleStepped(float scale) {
    }

    default void onToggleChanged(boolean enabled) {
    }
}
