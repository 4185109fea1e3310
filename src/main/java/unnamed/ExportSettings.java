package unnamed;

import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/**
 * EGL state of a frame grabber thread (display, context and pbuffer surface), and whether an
 * export takes its sample image from the rendered video.
 */
public final class ExportSettings {
    /** When false, the editor keeps the thumbnail it saved before the export. */
    public static boolean useSampleImage = true;

    public EGLDisplay eglDisplay;
    public EGLContext eglContext;
    public EGLSurface eglSurface;
}
