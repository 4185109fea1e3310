/*
 * Builds or tears down the offscreen EGL setup that OverlayHandler's background thread renders
 * into, choosing by command in run. setUp gets the display, picks an RGBA8888 GLES 2 pbuffer
 * config, creates the context and a width x height pbuffer, makes them current, and only then
 * stores all three in the handler's eglState. release undoes this in reverse order, clears the
 * handler's frame and path, and stops its thread. EGL binds the current context to the calling
 * thread, so both commands and all GL work must run on that handler thread.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/**
 * Runs on an OverlayHandler's thread. Command 0 sets up the EGL state the frame grab renders
 * into: a GLES 2 context made current on an offscreen (pbuffer) surface of the handler's size.
 * Any other command releases that state, drops the frame and ends the thread.
 */
public final class OverlayCommand implements Runnable {
    public final OverlayHandler overlay;
    public final int command;

    public OverlayCommand(OverlayHandler overlay, int command) {
        this.overlay = overlay;
        this.command = command;
    }

    @Override
    public void run() {
        // Any non-zero command, such as 1, takes the release path.
        if (this.command == 0) {
            setUp();
        } else {
            release();
        }
    }

    private void setUp() {
        // setUp writes into eglState at the end without a null check, so the handler needs one
        // before command 0 runs.
        ExportSettings state = this.overlay.eglState;
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }
        int[] version = new int[2];
        // Major and minor versions land at offsets 0 and 1 of the same array.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw new RuntimeException("unable to initialize EGL14");
        }
        // Key/value pairs ended by EGL_NONE.
        int[] configAttribs = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // A true return with zero matches still means no usable config.
        if (!EGL14.eglChooseConfig(display, configAttribs, 0, configs, 0, 1, numConfigs, 0) || numConfigs[0] == 0) {
            throw new RuntimeException("unable to find RGB888+pbuffer EGL config");
        }
        // Client version 2 matches the ES2 renderable bit asked for in the config.
        int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
        if (context == null || context == EGL14.EGL_NO_CONTEXT) {
            throw new RuntimeException("null context");
        }
        // A 720 x 1280 handler gives a 720 x 1280 pbuffer.
        int[] surfaceAttribs = {EGL14.EGL_WIDTH, this.overlay.width, EGL14.EGL_HEIGHT, this.overlay.height, EGL14.EGL_NONE};
        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configs[0], surfaceAttribs, 0);
        if (surface == null || surface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("surface was null");
        }
        // The same surface is used for drawing and reading, so pixels read back are the ones just
        // rendered.
        if (!EGL14.eglMakeCurrent(display, surface, surface, context)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
        // A throw in any step above leaves eglState untouched.
        state.eglDisplay = display;
        state.eglContext = context;
        state.eglSurface = surface;
    }

    private void release() {
        OverlayHandler overlay = this.overlay;
        ExportSettings state = overlay.eglState;
        // After one release the display is EGL_NO_DISPLAY, so a second call skips the EGL
        // teardown.
        if (state != null && state.eglDisplay != EGL14.EGL_NO_DISPLAY) {
            // Unbinds before destroying, so neither the surface nor the context is current when
            // destroyed.
            EGL14.eglMakeCurrent(state.eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(state.eglDisplay, state.eglSurface);
            EGL14.eglDestroyContext(state.eglDisplay, state.eglContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(state.eglDisplay);
            state.eglDisplay = EGL14.EGL_NO_DISPLAY;
            state.eglContext = EGL14.EGL_NO_CONTEXT;
            state.eglSurface = EGL14.EGL_NO_SURFACE;
        }
        overlay.frameBitmap = null;
        overlay.videoPath = null;
        if (overlay.handlerThread != null) {
            // quitSafely lets messages already due finish, then stops the looper this command runs
            // on.
            overlay.handlerThread.quitSafely();
            overlay.handlerThread = null;
        }
        overlay.handler = null;
    }
}
