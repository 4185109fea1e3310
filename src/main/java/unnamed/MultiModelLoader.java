package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Decoder whose behaviour depends on kind, which also decides what the resources and loader fields
 * hold. Kind 0 wraps another decoder's result using Resources, kind 1 decodes an android.resource
 * Uri to a Drawable and turns it into a bitmap value with a BitmapPool, and other kinds decode an
 * InputStream with a BitmapSampler through pooled stream wrappers.
 */
public final class MultiModelLoader implements DataDecoder {
	public final Object resources;
	public final Object loader;
	public final int kind;

	@Override
	public final CachedValue decode(Object model, int width, int height, Options options) throws IOException {
		switch (kind) {
			case 0:
				DataDecoder realLoader = (DataDecoder) this.loader;
				CachedValue result = realLoader.decode(model, width, height, options);
				// A null from the wrapped decoder is passed through instead of being wrapped.
				if (result == null) {
					return null;
				}
				return new BitmapDrawableValue((Resources) this.resources, result);
			case 1:
		        Uri uri = (Uri) model;
		        DrawableDecoder realDrawableLoader = (DrawableDecoder) this.loader;
		        CachedValue realDrawableResult = realDrawableLoader.decode(uri, options);
		        if (realDrawableResult == null) {
		            return null;
		        }
		        Drawable newDrawable = (Drawable) ((DrawableHolder) realDrawableResult).get();
		        // In this mode resources holds a BitmapPool, handed to the conversion with the
		        // requested size.
		        return ActivityValidator.toBitmapValue((BitmapPool) this.resources, newDrawable, width, height);
			default:
				InputStream inputStream = (InputStream) model;
				// An existing RecyclableInputStream is used as is and not released here; any other
				// stream gets a new one backed by the ArrayPool in resources, which this method
				// also releases.
				if (inputStream instanceof RecyclableInputStream) {
		            RecyclableInputStream recyclableStream = (RecyclableInputStream) inputStream;
		            final RecyclableInputStream ft = recyclableStream;
		            final ArrayDeque pool = PooledInputStream.POOL;
		            PooledInputStream pooledInputStream;
		            // The wrapper pool is a static shared deque, so polling is synchronized; an
		            // empty pool gives null and a new wrapper is created.
		            synchronized (pool) {
		                pooledInputStream = (PooledInputStream) pool.poll();
		            }
		            if (pooledInputStream == null) {
		                pooledInputStream = new PooledInputStream();
		            }
		            pooledInputStream.delegate = ft;
		            MarkedInputStream markedStream = new MarkedInputStream(pooledInputStream);
		            LogCallback callbacks = new LogCallback(ft, pooledInputStream);
		            try {
		                BitmapSampler sampler = (BitmapSampler) this.loader;
		                return sampler.decode(new ComposeSource(markedStream, sampler.parsers, sampler.bufferPool), width, height, options, callbacks);
		            } finally {
		                // Released in finally, so it runs whether decode returns or throws.
		                pooledInputStream.release();
		            }
		        } else {
		            RecyclableInputStream recyclableStream2 = new RecyclableInputStream(inputStream, (ArrayPool) this.resources);
		            final RecyclableInputStream ft2 = recyclableStream2;
		            final ArrayDeque pool2 = PooledInputStream.POOL;
		            PooledInputStream pooledInputStream2;
		            synchronized (pool2) {
		                pooledInputStream2 = (PooledInputStream) pool2.poll();
		            }
		            if (pooledInputStream2 == null) {
		                pooledInputStream2 = new PooledInputStream();
		            }
		            pooledInputStream2.delegate = ft2;
		            MarkedInputStream markedStream2 = new MarkedInputStream(pooledInputStream2);
		            LogCallback callbacks2 = new LogCallback(ft2, pooledInputStream2);
		            try {
		                BitmapSampler sampler2 = (BitmapSampler) this.loader;
		                return sampler2.decode(new ComposeSource(markedStream2, sampler2.parsers, sampler2.bufferPool), width, height, options, callbacks2);
		            } finally {
		                pooledInputStream2.release();
		                // Only this branch created the recyclable stream, so only it releases one.
		                ft2.release();
		            }
		        }
		}
	}

	@Override
	public final boolean handles(Object model, Options options) throws IOException {
        // Kind 0 defers to the wrapped decoder, kind 1 accepts only the android.resource scheme
        // and throws ClassCastException for non-Uri models, and other kinds accept any model.
        switch (kind) {
        	case 0:
        		return ((DataDecoder) this.loader).handles(model, options);
        	case 1:
        		return "android.resource".equals(((Uri) model).getScheme());
			default:
        		return true;
        	}
    }

	public MultiModelLoader(Resources resources, DataDecoder modelLoader) {
        this.kind = 0;
        this.resources = resources;
        this.loader = modelLoader;
    }

    /**
     * Loader comes before resources here, unlike the other constructor; their types must match the
     * casts for the chosen kind, e.g. kind 1 needs a DrawableDecoder and a BitmapPool.
     */
    public MultiModelLoader(int kind, Object loader, Object resources) {
        this.kind = kind;
        this.loader = loader;
        this.resources = resources;
    }
}
