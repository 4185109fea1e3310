package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener of a sample card image (share screen, sample list). It hides the owner's spinner
 * when there is one and lets Glide show the result.
 */
public final class ImageLoadListener implements RequestListener<Object> {
    public final Object target;
    public final int kind;

    public ImageLoadListener(int kind) {
        this(null, kind);
    }

    public ImageLoadListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Object> glideTarget, boolean isFirstResource) {
        ImageCallback.hideProgress(this.target);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> glideTarget, DataSource dataSource, boolean isFirstResource) {
        ImageCallback.hideProgress(this.target);
        return false;
    }
}
