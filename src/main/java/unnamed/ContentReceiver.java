package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Listener for handling received content.
 */
public interface ContentReceiver {

    /**
     * May return null, so callers must handle a null result.
     */
    @Nullable
    ContentPayload onReceiveContent(@NonNull ContentPayload payload);

}
