package unnamed;

/**
 * How many interstitial slots the app sets up. A count also sets up every slot of the lower
 * counts: TWO is save plus inside editor, THREE adds card click, FOUR the fourth slot, FIVE the
 * fifth. ONE is inside editor alone.
 */
public enum AdCount {
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE
}
