package unnamed;

import android.util.Log;

import com.google.android.gms.internal.play_billing.zzhe;

/**
 * The outcome of a check: whether it passed, and the message that goes with it (for a failed
 * schema check, what was expected and what was found). Also writes billing log events to the log.
 */
public final class CharacterType {
    public final Object message;
    public final boolean valid;

    public CharacterType(Object message, boolean valid) {
        this.message = message;
        this.valid = valid;
    }

    public void logEvent(zzhe event) {
        Log.d("BillingLogger", String.valueOf(event));
    }
}
