/*
 * Passes a boolean to a listener, chosen by kind. Kind 0 updates the connected flag in a
 * NetworkCallbackAdapter's ModuleConfig state and notifies that config's listener only when the
 * flag changes. Any other kind forwards the value to a NetworkMonitor's callback every time.
 */
package unnamed;

import com.bumptech.glide.util.Util;

/** Runnable that passes a boolean state to one of two targets, selected by kind. */
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean value;

    public RunnableDispatcher(int kind, Object target, boolean value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                NetworkCallbackAdapter networkCallbackAdapter = (NetworkCallbackAdapter) this.target;
                // Glide's assertMainThread throws unless this runs on the main thread.
                Util.assertMainThread();
                ModuleConfig moduleConfig = (ModuleConfig) networkCallbackAdapter.state;
                // Keeps the old value so that repeated reports of the same state fire no callback.
                boolean networking = moduleConfig.connected;
                moduleConfig.connected = this.value;
                if (networking != this.value) {
                    ((ToggleListener) moduleConfig.listener).onChanged(this.value);
                }
                return;

            default:
                ((NetworkMonitor) this.target).callback.onChanged(this.value);
        }
    }
}
