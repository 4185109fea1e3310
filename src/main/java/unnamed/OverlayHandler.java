package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Grabs one frame of an exported video to make the design's sample image. It owns a background
 * thread (handlerThread, with its handler) holding an offscreen EGL surface of width x height
 * (eglState); the frame read from videoPath is left in frameBitmap and any thread waiting on lock
 * is woken. OverlayCommand 0 sets the EGL state up on the thread and 1 releases it all.
 */
public class OverlayHandler {
    public HandlerThread handlerThread;
    public Handler handler;
    public ExportSettings eglState;
    public int width;
    public int height;
    public String videoPath;
    public Object lock;
    public Bitmap frameBitmap;
}
