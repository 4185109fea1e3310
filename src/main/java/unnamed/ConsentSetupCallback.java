/*
 * Finishes loader setup for a ComposeLoader. On failure the error goes to the request's
 * onLoadFailed. On success the loader is stored, and a ComposeSource is built from it, the
 * request's config and options, and an SDK-dependent helper. onSourceReady is called only after
 * that.
 */
package unnamed;

import android.os.Build;

public final class ConsentSetupCallback extends CoroutineFutures {
    public final ComposeLoader holder;

    public ConsentSetupCallback(ComposeLoader composeLoader) {
        this.holder = composeLoader;
    }

    @Override
    public final void onFailure(Throwable th) {
        this.holder.request.onLoadFailed(th);
    }

    @Override
    public final void onSuccess(ImageLoader2 c) {
        ComposeLoader composeLoader = this.holder;
        composeLoader.loader = c;
        ComposeRequest request;
        composeLoader.source = new ComposeSource(composeLoader.loader, (request = composeLoader.request).config, request.options, Build.VERSION.SDK_INT >= 34 ? Api34Helper.create() : IsoReader.createLegacy());
        this.holder.request.onSourceReady();
    }
}
