/*
 * Ten named animation kinds as constants; the code that reads them decides what each one does.
 */
package unnamed;

public enum AnimationType
{
    NONE,
    COLOR,
    SCALE,
    WORM,
    SLIDE,
    FILL,
    THIN_WORM,
    DROP,
    SWAP,
    SCALE_DOWN
}
