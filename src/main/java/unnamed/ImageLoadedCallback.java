package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener of the sample image of a preview or edit screen (the activity is target): the
 * screen's spinner is hidden when the load ends, whether it failed or not.
 */
public final class ImageLoadedCallback implements RequestListener<Object> {
    public final Object target;
    public final int kind;

    public ImageLoadedCallback(Object target, int kind) {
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
