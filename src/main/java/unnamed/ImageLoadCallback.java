package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener of the app's image loads. With a row holder or a spinner it hides the spinner
 * when the load ends. Built by the editor for a background image (fragment, path, pattern type,
 * background) it keeps the loaded bitmap as the editor's cropBitmap and applies it as the
 * background. Built with a kind alone it only lets Glide go on.
 */
public final class ImageLoadCallback implements RequestListener<Object> {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final String path;
    public final int patternType;
    public final BackgroundConfig backgroundConfig;

    public ImageLoadCallback(int kind) {
        this(null, kind);
    }

    public ImageLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = null;
        this.path = null;
        this.patternType = 0;
        this.backgroundConfig = null;
    }

    /** A spinner and the image view it covers, in either order. */
    public ImageLoadCallback(Object target, Object extra) {
        this.kind = -1;
        this.target = target;
        this.extra = extra;
        this.path = null;
        this.patternType = 0;
        this.backgroundConfig = null;
    }

    public ImageLoadCallback(EditorFragment editor, String path, int patternType, BackgroundConfig backgroundConfig) {
        this.kind = -2;
        this.target = editor;
        this.extra = null;
        this.path = path;
        this.patternType = patternType;
        this.backgroundConfig = backgroundConfig;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Object> glideTarget, boolean isFirstResource) {
        ImageCallback.hideProgress(this.target);
        ImageCallback.hideProgress(this.extra);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> glideTarget, DataSource dataSource, boolean isFirstResource) {
        ImageCallback.hideProgress(this.target);
        ImageCallback.hideProgress(this.extra);
        if (this.target instanceof EditorFragment && this.kind == -2) {
            EditorFragment editor = (EditorFragment) this.target;
            Bitmap bitmap = null;
            if (resource instanceof Bitmap) {
                bitmap = (Bitmap) resource;
            } else if (resource instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) resource).getBitmap();
            }
            if (bitmap != null) {
                editor.cropBitmap = bitmap;
                editor.applyBackgroundImage(this.path, this.patternType, this.backgroundConfig);
            }
        }
        return false;
    }
}
