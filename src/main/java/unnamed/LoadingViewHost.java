package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A screen with a loading spinner (progressView) that its loaders show and hide from any thread
 * through uiHandler.
 */
public class LoadingViewHost extends BaseFragment {
    public View progressView;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
}
