package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ui.activity.AnimatedVideoPreviewActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.PreviewActivity;

/**
 * Glide listener of image loads into list rows and preview screens. When the load ends, either
 * way, the spinner of the row or screen it was made for (target) is hidden; Glide still shows the
 * image or the error drawable itself. kind tells which caller made it.
 */
public final class ImageCallback implements RequestListener<Object> {
    public final int kind;
    public final Object target;

    public ImageCallback(int kind) {
        this(null, kind);
    }

    public ImageCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Object> glideTarget, boolean isFirstResource) {
        hideProgress(this.target);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> glideTarget, DataSource dataSource, boolean isFirstResource) {
        hideProgress(this.target);
        return false;
    }

    /** Hides the spinner that belongs to a row or screen, if it has one. */
    public static void hideProgress(Object owner) {
        View progress = null;
        if (owner instanceof ProgressBar) {
            progress = (ProgressBar) owner;
        } else if (owner instanceof CardViewHolder) {
            progress = ((CardViewHolder) owner).progressBar;
        } else if (owner instanceof ImageViewHolder) {
            progress = ((ImageViewHolder) owner).progressView;
        } else if (owner instanceof AnimatedVideoPreviewActivity) {
            progress = ((AnimatedVideoPreviewActivity) owner).progressBar;
        } else if (owner instanceof PreviewActivity) {
            progress = ((PreviewActivity) owner).progressBar;
        } else if (owner instanceof EditActivity) {
            progress = ((EditActivity) owner).progressBar;
        } else if (owner instanceof com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity) {
            progress = ((com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity) owner).progressBar;
        }
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
