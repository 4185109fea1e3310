/*
 * Static wrappers that set the outline spot and ambient shadow colors of a BottomAppBar to
 * transparent, and that choose hardware or software allocation for an ImageDecoder.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.webkit.TracingConfig;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class ImageApiHelper {

    public static void clearSpotShadowColor(BottomAppBar appBar) {
        appBar.setOutlineSpotShadowColor(Color.TRANSPARENT);
    }

    public static void clearAmbientShadowColor(BottomAppBar appBar) {
        appBar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
    }

    public static void setHardwareAllocator(final ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setSoftwareAllocator(final ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    /**
     * Only performs the cast, which throws ClassCastException when the argument is not an
     * ImageDecoder.Source.
     */
    public static void castImageSource(final Object source) {
        final ImageDecoder.Source imageSource = (ImageDecoder.Source) source;
    }

    public static void newTracingConfigBuilder() {
        // The builder is constructed and then discarded.
        new TracingConfig.Builder();
    }
}
