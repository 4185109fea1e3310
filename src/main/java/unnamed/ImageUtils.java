package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;

import java.util.concurrent.Callable;

/**
 * Loading of Lottie compositions: a load (a CompositionLoader) run off the main thread as a
 * LottieTask, whose listeners receive the composition, and the synchronous load of a raw resource.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** Runs loader in the background; cacheKey names the composition the loader parses. */
    public static LottieTask<LottieComposition> loadComposition(String cacheKey, Callable<LottieResult<LottieComposition>> loader) {
        return new LottieTask<>(loader);
    }

    /** Parses the raw resource rawRes, cached under cacheKey. */
    public static LottieResult<LottieComposition> load(Context context, int rawRes, String cacheKey) {
        return LottieCompositionFactory.fromRawResSync(context, rawRes, cacheKey);
    }
}
