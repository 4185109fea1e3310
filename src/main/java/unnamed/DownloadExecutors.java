package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The threads of the file downloads: downloads run on downloadExecutor (a few at a time), and the
 * download listeners are told on callbackExecutor, the main thread.
 */
public final class DownloadExecutors {
    private static DownloadExecutors instance;

    public final ExecutorService downloadExecutor;
    public final Executor callbackExecutor;

    private DownloadExecutors() {
        this.downloadExecutor = Executors.newFixedThreadPool(3, runnable -> {
            Thread thread = new Thread(runnable, "file-download");
            thread.setDaemon(true);
            return thread;
        });
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.callbackExecutor = mainHandler::post;
    }

    public static synchronized DownloadExecutors getInstance() {
        if (instance == null) {
            instance = new DownloadExecutors();
        }
        return instance;
    }
}
