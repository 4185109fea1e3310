package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.concurrent.Callable;

/**
 * Parses one Lottie JSON into a composition when called (run through ImageUtils.loadComposition).
 * Kind 1 reads the JSON from an InputStream, kind 2 takes an already parsed JSONObject.
 */
public final class CompositionLoader implements Callable<LottieResult<LottieComposition>> {
    public final Object source;
    public final String cacheKey;
    public final int kind;

    public CompositionLoader(Object source, String cacheKey, int kind) {
        this.source = source;
        this.cacheKey = cacheKey;
        this.kind = kind;
    }

    @Override
    public LottieResult<LottieComposition> call() {
        if (kind == 2) {
            return LottieCompositionFactory.fromJsonStringSync(source.toString(), cacheKey);
        }
        return LottieCompositionFactory.fromJsonInputStreamSync((InputStream) source, cacheKey);
    }
}
