package unnamed;

/**
 * Which thumb of the trim range bar moved: the start (MIN) or the end (MAX).
 */
public enum ThumbType {
    MIN,
    MAX
}
