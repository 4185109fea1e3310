package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The app's Glide image loader as most screens hold it: ImageLoader with the extra call names
 * used around the app (clearImage, cancel, load, p). Built for the editor's layer list it also
 * carries the editor and its text, shape and sticker layer lists, which a tap on a layer row
 * (OnClickDispatcher kind 7) reads to open that layer's tool.
 */
public class ImageLoader2 extends ImageLoader {
    public Object editor;
    public Object textLayers;
    public Object shapeLayers;
    public Object stickerLayers;
    public int kind;

    public ImageLoader2(Context context) {
        super(context);
    }

    public ImageLoader2(EditorFragment editor, Object textLayers, Object shapeLayers, Object stickerLayers, int kind) {
        super(editor.activity);
        this.editor = editor;
        this.textLayers = textLayers;
        this.shapeLayers = shapeLayers;
        this.stickerLayers = stickerLayers;
        this.kind = kind;
    }

    /** Cancels any load into this view and clears what it shows. */
    public void clearImage(View view) {
        clear(view);
    }

    /** Cancels any load into this view. */
    public void cancel(View view) {
        clear(view);
    }

    public void load(ImageView imageView, String url, RequestListener listener, Priority priority) {
        loadImage(imageView, url, listener, priority);
    }

    public void p(ImageView imageView, String url, RequestListener listener) {
        loadImage(imageView, url, listener);
    }

    /** Loads a local file or content uri as a bitmap (the sticker image) with the given options into a custom target. */
    public void load(Uri uri, BaseRequestOptions<?> options, Target target, Priority priority) {
        requestManager.asBitmap().load(uri)
                .apply(options)
                .priority(priority)
                .into(target);
    }
}
