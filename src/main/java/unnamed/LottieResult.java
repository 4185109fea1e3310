package unnamed;

/**
 * The outcome of a Lottie task: a value, or the throwable that kept it from being made.
 */
public final class LottieResult {
    public final Object value;
    public final Throwable throwable;

    public LottieResult(Object value) {
        this.value = value;
        this.throwable = null;
    }

    public LottieResult(Throwable throwable) {
        this.value = null;
        this.throwable = throwable;
    }
}
