/*
 * Describes one file download and moves it through its lifecycle. enqueue derives an integer key
 * from the MD5 hex digest of the target path and registers the request in a shared map under that
 * key. It then marks the request QUEUED, stamps a sequential id and submits a DownloadRunnable.
 * startRequest and fail post callbacks to the callback executor, and both do nothing once the
 * status is CANCELLED.
 */
package unnamed;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadRequest {
    public long startTime;
    public long endTime;
    public String url;
    public String cacheDir;
    public String folder;
    public String fileName;
    public int keyHash;
    public int requestId;
    public int maxRetries;
    public int retryCount;
    public DownloadStatus status;
    public PreviewCallback callback;
    public Future future;
    public Callback2 fetcher;
    public Object requestManager;
    public ResultHolder resultHolder;
    public ResponseDecoder decoder;
    public RequestEncoder encoder;

    /**
     * Lazily defaults the shared timeout to 20000 ms. The second check inside the lock keeps two
     * threads from both writing it, and a nonzero value set elsewhere is left untouched.
     */
    public static int getTimeoutMillis() {
        DownloaderConfig config = DownloaderConfig.instance;
        if (config.timeoutMillis == 0) {
            synchronized (DownloaderConfig.class) {
                if (config.timeoutMillis == 0) {
                    config.timeoutMillis = 20000;
                }
            }
        }
        return config.timeoutMillis;
    }

    public final void fail(ErrorResponse errorResponse) {
        if (this.status == DownloadStatus.CANCELLED) {
            return;
        }
        // Status is set before the callback is posted, so the dispatched code already sees FAILED.
        this.status = DownloadStatus.FAILED;
        DownloadExecutors.getInstance().callbackExecutor.execute(new DispatchRunnable2(10, this, errorResponse));
    }

    public final void startRequest() {
        if (this.status == DownloadStatus.CANCELLED) {
            return;
        }
        DownloadExecutors.getInstance().callbackExecutor.execute(new RequestCallbackRunnable(this, 1));
    }

    public final int enqueue(PreviewCallback previewCallback) {
        this.callback = previewCallback;
        StringBuilder pathBuilder = new StringBuilder(this.cacheDir);
        String separator = File.separator;
        String path = pathBuilder.append(separator).append(this.folder).append(separator).append(this.fileName).toString();
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(path.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder stringBuilder = new StringBuilder(digest.length * 2);
        for (byte digestByte : digest) {
            // Masking makes each byte unsigned and the zero pad keeps two digits, so byte -5
            // becomes fb and byte 10 becomes 0a.
            int unsigned = digestByte & 255;
            if (unsigned < 16) {
                stringBuilder.append("0");
            }
            stringBuilder.append(Integer.toHexString(unsigned));
        }
        // Identical paths give identical keys, so a second enqueue for the same file replaces the
        // earlier entry in the map.
        this.keyHash = stringBuilder.toString().hashCode();
        CardMediaHelper cardMediaHelper = CardMediaHelper.getInstance();
        ((ConcurrentHashMap) cardMediaHelper.target).put(this.keyHash, this);
        this.status = DownloadStatus.QUEUED;
        // Ids come from a shared atomic counter, so concurrent enqueues get distinct, increasing
        // ids.
        this.requestId = ((AtomicInteger) cardMediaHelper.helper).incrementAndGet();
        this.future = DownloadExecutors.getInstance().downloadExecutor.submit(new DownloadRunnable(this));
        return this.keyHash;
    }

}
