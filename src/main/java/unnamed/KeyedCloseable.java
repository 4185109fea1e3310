package unnamed;

import java.io.Closeable;

public abstract class KeyedCloseable extends BaseKeyed implements Closeable {
    static {
        // These checks run once, when the class is first initialized.
        SafeCastHolder safeCast = SafeCastHolder.INSTANCE;
        FileUtils3.checkNotNull(BaseKeyed.KEY, "baseKey");
        FileUtils3.checkNotNull(safeCast, "safeCast");
    }
}
