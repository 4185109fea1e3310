package unnamed;

/**
 * A tool panel with a single slider: keeps the last value the slider reported and, when the
 * slider is released, hands it to the editor's listener.
 */
public class SeekBarFragment extends BaseFragment {
    public float progress;
    public BackgroundListener listener;
}
