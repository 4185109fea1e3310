/*
 * Reads GIF view settings from XML: the freezesAnimation flag and loopCount from the GifView
 * styleable, and the src and background resource ids from the android namespace.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class GifViewAttributes {
    public final boolean freezesAnimation;
    public final int loopCount;
    public final int srcResourceId;
    public final int backgroundResourceId;

    public GifViewAttributes() {
        this.freezesAnimation = false;
        // Defaults match the XML fallbacks: no freezing, loopCount -1, and 0 meaning no resource.
        this.loopCount = -1;
        this.srcResourceId = 0;
        this.backgroundResourceId = 0;
    }

    public GifViewAttributes(ImageView imageView, AttributeSet attrs) {
        TypedArray arr = imageView.getContext().obtainStyledAttributes(attrs, Styleables.GifView, 0, 0);
        this.freezesAnimation = arr.getBoolean(Styleables.GifView_freezesAnimation, false);
        this.loopCount = arr.getInt(Styleables.GifView_loopCount, -1);
        // The TypedArray is recycled before the resource lookups, which read the AttributeSet
        // directly.
        arr.recycle();
        this.srcResourceId = resolveResourceId(imageView, attrs, true);
        this.backgroundResourceId = resolveResourceId(imageView, attrs, false);
    }

    public static int resolveResourceId(ImageView imageView, AttributeSet attrs, boolean isSrc) {
        int resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", isSrc ? "src" : "background", 0);
        if (resId > 0) {
            String resType = imageView.getResources().getResourceTypeName(resId);
            // Keeps the id only for a supported resource type whose trySetResource call returns
            // false; every other case, including a missing attribute, yields 0.
            if (GifViewHelper.supportedResourceTypes.contains(resType) && !GifViewHelper.trySetResource(imageView, isSrc, resId)) {
                return resId;
            }
        }
        return 0;
    }
}
