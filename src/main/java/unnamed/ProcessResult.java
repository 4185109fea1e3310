package unnamed;

import android.graphics.Typeface;

/**
 * Outcome of loading a font: the typeface with code 0, or no typeface and a failure code.
 */
public final class ProcessResult {
    public final Typeface value;
    public final int resultCode;

    public ProcessResult(int resultCode) {
        this.value = null;
        this.resultCode = resultCode;
    }

    public ProcessResult(Typeface value) {
        this.value = value;
        this.resultCode = 0;
    }
}
