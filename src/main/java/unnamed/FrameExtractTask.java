/*
 * Pulls evenly spaced frames from a media URI and hands each one to a callback. run does the work
 * at most once per instance, guarded by the started flag. extractFrames opens a
 * MediaMetadataRetriever, samples frameCount timestamps from startTimeMs to endTimeMs, scales each
 * frame to 100 by 50 and passes it on. Failures are reported rather than thrown, and the retriever
 * is released whenever it was created.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameExtractTask implements Runnable {
    public final Context context;
    public final Uri uri;
    public final ActionHandler callback;
    public final int frameCount;
    public final long startTimeMs;
    public final long endTimeMs;
    /**
     * Set on the first call to run; later calls see true and do nothing.
     */
    public final AtomicBoolean started;
    public Future future;
    public boolean cancelled;
    public long lastUpdate;

    public FrameExtractTask(Context context, Uri uri, ActionHandler callback, long rangeEndMs, int frameCount) {
        this.context = context;
        this.uri = uri;
        this.callback = callback;
        // Sampling always starts at the beginning of the media; only the end of the range comes
        // from the caller.
        this.startTimeMs = 0;
        this.endTimeMs = rangeEndMs;
        this.frameCount = frameCount;
        this.started = new AtomicBoolean();
    }

    @Override
    public final void run() {
        // getAndSet checks and claims the task in one atomic step, so two threads calling run at
        // once cannot both extract.
        if (!this.started.getAndSet(true)) {
            try {
                ThreadState2.current.set(null);
                this.extractFrames();
                return;
            }
            finally {
                // onFinished runs even if extraction throws.
                this.onFinished();
            }
        }
    }

    public final void extractFrames() {
        int frameCount = this.frameCount;
        Context context = this.context;
        // A missing context, URI or callback ends the task quietly, with no callback calls.
        if (context == null) {
            return;
        }
        Uri uri = this.uri;
        if (uri == null) {
            return;
        }
        ActionHandler actionHandler = this.callback;
        if (actionHandler == null) {
            return;
        }
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            Bitmap bitmap;
            mediaMetadataRetriever = new MediaMetadataRetriever();
            // A setDataSource failure is only printed, and the loop below still runs against this
            // retriever.
            try {
                mediaMetadataRetriever.setDataSource(context, uri);
            }
            catch (IllegalArgumentException illegalArgumentException) {
                illegalArgumentException.printStackTrace();
            }
            catch (SecurityException securityException) {
                securityException.printStackTrace();
            }
            catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            long endTimeMs = this.endTimeMs;
            long startTimeMs = this.startTimeMs;
            // Spacing between frames in ms, e.g. endTimeMs 10000 and frameCount 5 give 2500, so
            // frames fall at 0, 2500, ..., 10000. A frameCount of 1 gives a spacing of 0, so the
            // single frame falls at startTimeMs.
            long offset = frameCount > 1 ? (endTimeMs - startTimeMs) / (long)(frameCount - 1) : 0L;
            int n = 0;
            while ((long)n < (long)frameCount) {
                // Times are held in ms, and multiplying by 1000 gives the microseconds
                // getFrameAtTime expects; option 2 asks for the closest sync frame. For example, n
                // = 2 with a spacing of 2500 asks for 5000000 us.
                bitmap = mediaMetadataRetriever.getFrameAtTime(1000 * (startTimeMs + offset * (long)n), 2);
                // A null frame is skipped, so the callback may receive fewer than frameCount
                // bitmaps.
                if (bitmap != null) {
                    try {
                        // If scaling fails, the original unscaled frame is still delivered.
                        bitmap = Bitmap.createScaledBitmap(bitmap, 100, 50, false);
                    }
                    catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    // The second argument is the spacing between frames, which is the same on
                    // every call, not the frame index.
                    actionHandler.onBitmapReady(bitmap, (int)offset);
                }
                ++n;
            }
            return;
        }
        catch (IllegalArgumentException illegalArgumentException) {
            // Errors go to the default uncaught-exception handler instead of propagating, so run
            // still returns normally and reaches onFinished.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), illegalArgumentException);
            return;
        }
        catch (SecurityException securityException) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), securityException);
            return;
        }
        catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            return;
        }
        finally {
            // This is null only if the MediaMetadataRetriever constructor itself threw.
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                }
                catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    public final void onFinished() {
    }
}
