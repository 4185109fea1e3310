/*
 * Runnable that passes a stored exception to one of two static methods of ExoPlayer's audio
 * renderer event dispatcher: kind 0 goes to b, and any other value goes to h.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class AudioEventDispatchTask implements Runnable {

    /**
     * The dispatcher and error are captured at construction so that run can execute later.
     */
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception error;
    public final int kind;

    public AudioEventDispatchTask(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exc, int i) {
        this.kind = i;
        this.dispatcher = eventDispatcher;
        this.error = exc;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.b(this.dispatcher, this.error);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.h(this.dispatcher, this.error);
                return;
        }
    }
}
