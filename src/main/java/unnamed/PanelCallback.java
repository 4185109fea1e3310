package unnamed;

/**
 * Callback of an expandable panel's action mode; helper is the panel it serves.
 */
public class PanelCallback {
    public Object helper;

    public PanelCallback(Object helper) {
        this.helper = helper;
    }
}
