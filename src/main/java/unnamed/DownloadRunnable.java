/*
 * run takes a request from the cancel check through a loop of download tries, then renames or
 * throws away the temp file. Each try opens its own connection and rewrites the temp file from the
 * first byte. reportProgress takes the counts on this thread and delivers them later on the
 * callback executor. request.status is shared with other threads: run writes RUNNING and
 * COMPLETED, and a CANCELLED set elsewhere is checked before the first try, after every read,
 * after the tries and again as each progress event runs.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The work of one file download, run on the download executor: the file at the request's URL is
 * read into folder/fileName.temp, with progress told to the request's progress listener (at most
 * every 100 ms), then renamed to folder/fileName and the request's callback told it is ready.
 * A failure is handed to {@link DownloadRequest#fail}; a cancelled request stops between reads
 * and leaves no file.
 */
public final class DownloadRunnable implements Runnable {
    /**
     * Throttle for progress events: however small the reads, at most about ten events a second are
     * queued while reading, plus the closing one.
     */
    private static final long PROGRESS_INTERVAL_MS = 100L;

    public final DownloadRequest request;

    public DownloadRunnable(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        DownloadRequest request = this.request;
        // A request cancelled while still queued opens no connection, creates no folder and gets
        // neither fail nor the ready callback.
        if (request.status == DownloadStatus.CANCELLED) {
            return;
        }
        request.status = DownloadStatus.RUNNING;
        request.startTime = System.currentTimeMillis();
        request.startRequest();
        File folder = new File(request.folder);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File target = new File(folder, request.fileName);
        File temp = new File(folder, request.fileName + ".temp");
        ErrorResponse error = null;
        // Makes maxRetries + 1 tries, with no pause between them; a maxRetries of 2 gives tries 0,
        // 1 and 2. Only connection failures are tried again, because an HTTP error status or a
        // cancel ends the loop.
        for (int attempt = 0; attempt <= request.maxRetries; attempt++) {
            request.retryCount = attempt;
            error = download(request, temp);
            if (error == null || error.serverError || request.status == DownloadStatus.CANCELLED) {
                break;
            }
        }
        // A cancel overrides a finished download: the temp file is removed and nothing is
        // reported.
        if (request.status == DownloadStatus.CANCELLED) {
            temp.delete();
            return;
        }
        // An old file at the target is deleted first, and if that delete fails the rename is not
        // tried. Either failure becomes a connection error, after the tries are already spent.
        if (error == null && (target.exists() && !target.delete() || !temp.renameTo(target))) {
            error = ErrorResponse.connectionError("Could not save " + target);
        }
        if (error != null) {
            temp.delete();
            request.fail(error);
            return;
        }
        request.endTime = System.currentTimeMillis();
        // Status is set to COMPLETED before the callback is queued, so the callback sees the final
        // state.
        request.status = DownloadStatus.COMPLETED;
        DownloadExecutors.getInstance().callbackExecutor.execute(new RequestCallbackRunnable(request, 0));
    }

    /** One try: the body into the temp file; null when it is complete. */
    private static ErrorResponse download(DownloadRequest request, File temp) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(DownloadRequest.getTimeoutMillis());
            connection.setReadTimeout(DownloadRequest.getTimeoutMillis());
            connection.setInstanceFollowRedirects(true);
            int status = connection.getResponseCode();
            // A status outside 2xx, such as 404, returns a server error, which run does not retry.
            if (status < 200 || status >= 300) {
                return ErrorResponse.serverError(status, connection.getResponseMessage());
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            // Because this starts at 0, the first chunk always reports: now minus 0 is past the
            // interval.
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (request.status == DownloadStatus.CANCELLED) {
                        return ErrorResponse.connectionError("Cancelled");
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        reportProgress(request, done, total);
                    }
                }
            }
            // The closing report is queued whatever the interval. When the length is unknown (-1),
            // done is reported as the total, such as 4096 of 4096.
            reportProgress(request, done, total > 0 ? total : done);
            // A short body, such as 3000 of 5000 bytes, counts as a connection error, so run tries
            // again.
            if (total > 0 && done != total) {
                return ErrorResponse.connectionError("Connection closed after " + done + " of " + total + " bytes");
            }
            return null;
        } catch (IOException e) {
            return ErrorResponse.connectionError(e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void reportProgress(DownloadRequest request, long done, long total) {
        StateEvent progress = new StateEvent(done, total);
        DownloadExecutors.getInstance().callbackExecutor.execute(() -> {
            Callback2 listener = request.fetcher;
            // The listener and status are read when the event runs, so events still queued when a
            // cancel arrives are dropped.
            if (listener != null && request.status != DownloadStatus.CANCELLED) {
                listener.handle(progress);
            }
        });
    }

    /** Drops the finished or cancelled request from the running requests. */
    static void forget(DownloadRequest request) {
        ((ConcurrentHashMap) CardMediaHelper.getInstance().target).remove(request.keyHash);
    }
}
