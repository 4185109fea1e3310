package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shared content setup built by the application: the context, the provider resolvers, the image
 * loader, the sticker sub-category id and the lists of categories to show.
 */
public final class AppConfig {
    public Context context;
    public ArrayList listToBeDisplayed;
    public ArrayList categoryStructureList;
    public int stickerCategoryId;
    public ResolverHolder resolverHolder;
    public ContentResolverHolder contentResolverHolder;
    public ImageLoader imageLoader;
    public TypedHolder analyticsHelper;
    public int mode;

    /** Sets the mode the config runs in. */
    public void initialize(int mode) {
        this.mode = mode;
    }
}
