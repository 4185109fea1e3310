/*
 * Produces data for a load by trying the helper's load candidates in order, writing fetched data
 * to the disk cache and serving it back through a CacheGenerator. startNext first caches any
 * pending dataToCache, then lets an existing cache generator continue, and otherwise starts the
 * next qualifying candidate's fetch. Success and failure reports go to the outer callback with the
 * current fetcher's data source in place of the one received.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

public final class SourceGenerator implements LoadGenerator, LoadCallback {
    public final LoadCallback callback;
    public volatile CacheGenerator cacheGenerator;
    public volatile Object dataToCache;
    public volatile CacheKey currentKey;
    public volatile LoadData loadData;
    public volatile int loadDataIndex;
    public final LoadHelper helper;

    public SourceGenerator(LoadHelper helper, LoadCallback cb) {
        this.helper = helper;
        this.callback = cb;
    }

    @Override
    public final void onFailure(DigestUpdater key, Exception e, com.bumptech.glide.load.data.DataFetcher source, CacheLocation cacheLocation) {
        this.callback.onFailure(key, e, source, this.loadData.fetcher.getDataSource());
    }

    @Override
    public final boolean startNext() {
        // Cleared before caching, so the same data is not cached again on a later call even if
        // caching throws.
        if (this.dataToCache != null) {
            Object data = this.dataToCache;
            this.dataToCache = null;
            try {
                // Keeps the IOException handler below compilable.
                if (false) {
                    throw (IOException) null;
                }
                // False means cacheData already handed the data to the callback, so this call
                // reports the load as started.
                if (!cacheData(data)) {
                    return true;
                }
            } catch (IOException e) {
            }
        }
        // A CacheGenerator set up by a successful write is tried first; only if it cannot start
        // are source candidates tried.
        if (this.cacheGenerator != null && this.cacheGenerator.startNext()) {
            return true;
        }
        boolean started = false;
        this.cacheGenerator = null;
        this.loadData = null;
        // loadDataIndex is kept across calls, so each candidate is tried at most once; once the
        // list is exhausted the method returns false.
        while (!started && this.loadDataIndex < this.helper.getLoadData().size()) {
            this.loadData = (LoadData) this.helper.getLoadData().get(this.loadDataIndex++);
            // Null entries are skipped; a candidate qualifies if the strategy would cache its data
            // source or its data class has a load path.
            if (this.loadData != null && (this.helper.cacheStrategy.isDataCacheable(this.loadData.fetcher.getDataSource()) || this.helper.getLoadPath(this.loadData.fetcher.getDataClass()) != null)) {
                LoadData current = this.loadData;
                this.loadData.fetcher.loadData(this.helper.priority, new LogCallback(7, this, current));
                started = true;
            }
        }
        return started;
    }

    @Override
    public final void onCancel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void cancel() {
        // Read once into a local because the volatile field may change between the check and the
        // call.
        LoadData current = this.loadData;
        if (current != null) {
            current.fetcher.cancel();
        }
    }

    @Override
    public final void onSuccess(DigestUpdater key, Object data, com.bumptech.glide.load.data.DataFetcher source, CacheLocation cacheLocation, DigestUpdater originalKey) {
        this.callback.onSuccess(key, data, source, this.loadData.fetcher.getDataSource(), key);
    }

    /**
     * Writes the data to the disk cache. Returns false when the written entry cannot be read back,
     * in which case the data is handed to the callback directly.
     */
    public final boolean cacheData(Object obj) {
        int i = LogTime.precision;
        SystemClock.elapsedRealtimeNanos();
        boolean notifiedCallback = false;
        try {
            // The rewinder lets the data be read a second time if it must be passed to the
            // callback after encoding.
            DataRewinder rewinder = this.helper.context.getRegistry().getRewinder(obj);
            Object data = rewinder.rewindAndGet();
            SourceEncoder encoder = this.helper.getSourceEncoder(data);
            ComposeSource writer = new ComposeSource(encoder, 4, data, this.helper.options);
            LoadHelper loadHelper = this.helper;
            // The key pairs the source key with the helper's signature, so another signature gets
            // a separate entry.
            CacheKey key = new CacheKey(this.loadData.sourceKey, loadHelper.signature);
            DiskStore diskStore = loadHelper.diskCacheProvider.getDiskCache();
            diskStore.put(key, writer);
            if (Log.isLoggable("SourceGenerator", 2)) {
                key.toString();
                obj.toString();
                encoder.toString();
                SystemClock.elapsedRealtimeNanos();
            }
            if (diskStore.get(key) == null) {
                if (Log.isLoggable("SourceGenerator", 3)) {
                    Objects.toString(this.currentKey);
                    obj.toString();
                }
                // From here the callback owns the data, so the catch below no longer cleans up the
                // fetcher.
                notifiedCallback = true;
                this.callback.onSuccess(this.loadData.sourceKey, rewinder.rewindAndGet(), this.loadData.fetcher, this.loadData.fetcher.getDataSource(), this.loadData.sourceKey);
                return false;
            }
            // The key is kept and a CacheGenerator for this single source key is prepared for
            // startNext to run.
            this.currentKey = key;
            this.cacheGenerator = new CacheGenerator(Collections.singletonList(this.loadData.sourceKey), this.helper, this);
        } catch (Throwable e) {
            if (!notifiedCallback) {
                this.loadData.fetcher.cleanup();
            }
            throw e;
        }
        // The fetcher is cleaned up after a successful write, but not on the direct-callback path.
        this.loadData.fetcher.cleanup();
        return true;
    }
}
