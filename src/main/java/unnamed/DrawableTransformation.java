/*
 * Applies a bitmap transformation to a drawable. transform draws the drawable into a bitmap
 * resource using a BitmapPool taken from the Glide instance, runs the wrapped transformation on
 * it, and wraps the result again with the context's resources. Digest, equality and hash all come
 * from the wrapped transformation. Two adapters around equal transformations therefore count as
 * equal and share cache keys even when their isRequired flags differ.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public final class DrawableTransformation implements ResourceTransformation {
    public final ResourceTransformation wrapped;
    public final boolean isRequired;

    public DrawableTransformation(ResourceTransformation wrapped, boolean isRequired) {
        this.wrapped = wrapped;
        this.isRequired = isRequired;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.wrapped.updateDigest(messageDigest);
    }

    @Override
    public final CachedValue transform(ComponentContext componentContext, CachedValue cachedValue, int i, int i2) {
        BitmapPool bitmapPool = Glide.get(componentContext).a;
        Drawable drawable = (Drawable) cachedValue.get();
        DrawableBitmapResource fromDrawable = ActivityValidator.convertToBitmap(bitmapPool, drawable, i, i2);
        if (fromDrawable != null) {
            CachedValue transform = this.wrapped.transform(componentContext, fromDrawable, i, i2);
            // If the wrapped transformation returned the bitmap it was given, nothing changed. The
            // temporary bitmap is recycled and the original drawable resource is returned as it
            // was.
            if (transform.equals(fromDrawable)) {
                transform.recycle();
                return cachedValue;
            }
            return new DrawableBitmapResource(componentContext.getResources(), transform);
        } else if (!this.isRequired) {
            return cachedValue;
        } else {
            throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof DrawableTransformation) {
            return this.wrapped.equals(((DrawableTransformation) obj).wrapped);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
