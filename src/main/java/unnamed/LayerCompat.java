package unnamed;

import android.graphics.drawable.LayerDrawable;

/**
 * Copies the per-layer attributes of a LayerDrawable (API 23) onto a rebuilt copy: gravity,
 * size and insets of one layer.
 */
public final class LayerCompat {
    private LayerCompat() {
    }

    public static void copyLayerAttributes(LayerDrawable from, LayerDrawable to, int layer) {
        to.setLayerGravity(layer, from.getLayerGravity(layer));
        to.setLayerWidth(layer, from.getLayerWidth(layer));
        to.setLayerHeight(layer, from.getLayerHeight(layer));
        to.setLayerInsetLeft(layer, from.getLayerInsetLeft(layer));
        to.setLayerInsetRight(layer, from.getLayerInsetRight(layer));
        to.setLayerInsetTop(layer, from.getLayerInsetTop(layer));
        to.setLayerInsetBottom(layer, from.getLayerInsetBottom(layer));
        to.setLayerInsetStart(layer, from.getLayerInsetStart(layer));
        to.setLayerInsetEnd(layer, from.getLayerInsetEnd(layer));
    }
}
