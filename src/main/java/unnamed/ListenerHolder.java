package unnamed;

/**
 * Holds the listener a panel reports to. Colour previews of the background colour panel go to a
 * BackgroundListener as background colour changes; results handed over on the UI thread
 * (DispatchRunnable2) go to the listener of the matching type.
 */
public class ListenerHolder {
    public Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }

    /** The previewed colour; kind says which colour of the background it is (0 = solid). */
    public void onColorChanged(int color, int kind) {
        if (listener instanceof BackgroundListener) {
            ((BackgroundListener) listener).onBackgroundColorChanged(color, kind);
        }
    }
}
