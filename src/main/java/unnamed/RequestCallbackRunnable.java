package unnamed;

/**
 * Tells a download's listeners, on the main thread, what happened: 0 it is done (the callback is
 * told, the request forgotten), 1 it started, 2 it was paused, 3 it was cancelled (the request
 * forgotten). A finished or cancelled request lets go of its listeners.
 */
public final class RequestCallbackRunnable implements Runnable {
    public final DownloadRequest request;
    public final int kind;

    public RequestCallbackRunnable(DownloadRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DownloadRequest request = this.request;
        switch (this.kind) {
            case 0: {
                PreviewCallback callback = request.callback;
                if (callback != null) {
                    callback.onReady();
                }
                release(request);
                return;
            }
            case 1:
                if (request.decoder != null) {
                    request.decoder.onStartOrResume();
                }
                return;
            case 2:
                if (request.encoder != null) {
                    request.encoder.onPause();
                }
                return;
            default:
                if (request.resultHolder != null) {
                    request.resultHolder.onCancel();
                }
                release(request);
        }
    }

    private static void release(DownloadRequest request) {
        request.fetcher = null;
        request.callback = null;
        request.decoder = null;
        request.encoder = null;
        request.resultHolder = null;
        DownloadRunnable.forget(request);
    }
}
