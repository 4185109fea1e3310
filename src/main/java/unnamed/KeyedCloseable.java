/*
 * An abstract closeable BaseKeyed subtype whose class setup checks, through
 * Intrinsics.checkNotNull, that BaseKeyed.KEY and SafeCastHolder.INSTANCE are non-null.
 */
package unnamed;

import java.io.Closeable;

public abstract class KeyedCloseable extends BaseKeyed implements Closeable {
    static {
        SafeCastHolder safeCast = SafeCastHolder.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNull(BaseKeyed.KEY, "baseKey");
        kotlin.jvm.internal.Intrinsics.checkNotNull(safeCast, "safeCast");
    }
}
