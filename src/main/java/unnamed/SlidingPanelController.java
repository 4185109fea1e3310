package unnamed;

/**
 * A paged panel whose page listener (PageSelectedListener with a non-zero kind) flips currentMode
 * between 0 and activeMode on every page change, as SlidingPanel does for kind 0. Nothing in this
 * version creates one.
 */
public class SlidingPanelController extends BaseFragment {
    public int currentMode = 0;
    public int activeMode = 0;
}
