package unnamed;

/**
 * The keyframes of one animated value, asked by progress (0..1).
 */
public interface KeyframeSource {

    boolean isEmpty();

    boolean isValueChanged(float progress);

    Object getCurrentFrame();

    boolean isCached(float progress);

    float getStartProgress();

    float getEndProgress();
}
