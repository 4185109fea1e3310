package unnamed;

/**
 * Listener of a sub-panel's refresh: onRefresh asks the panel to close.
 */
public interface SubPanelListener {
    void onRefresh();
}
