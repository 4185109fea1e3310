package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * The app's Glide wrapper: loads a url (http(s), file:// or content://) into an image view or a
 * custom target, reporting through a Glide RequestListener, at the given Glide Priority. All
 * requests go through the RequestManager of the context it was built with.
 */
public class ImageLoader {
    public final Context context;
    public final RequestManager requestManager;

    public ImageLoader(Context context) {
        this.context = context;
        this.requestManager = Glide.with(context);
    }

    /**
     * Loads url into imageView with the given priority.
     */
    public void loadImage(ImageView imageView, String url, RequestListener listener, Priority priority) {
        requestManager.load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(priority)
                .listener(listener)
                .into(imageView);
    }

    /**
     * Loads url into imageView at normal priority.
     */
    public void loadImage(ImageView imageView, String url, RequestListener listener) {
        loadImage(imageView, url, listener, Priority.NORMAL);
    }

    /**
     * Loads url into a custom target (no view), e.g. to warm the cache for banners and logos.
     */
    public void loadImage(String url, RequestListener listener, Target target, Priority priority) {
        requestManager.load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(priority)
                .listener(listener)
                .into(target);
    }

    /**
     * Loads url as an animated GIF into imageView, with the extra request options given.
     */
    public void loadGif(ImageView imageView, String url, RequestOptions options, RequestListener listener, Priority priority) {
        requestManager.asGif()
                .load(url)
                .apply(options)
                .priority(priority)
                .listener(listener)
                .into(imageView);
    }

    /**
     * Cancels any pending load for view and frees the resources it holds.
     */
    public void clear(View view) {
        requestManager.clear(view);
    }
}
