package unnamed;

/**
 * Holds the expandable panel whose fade animation is running.
 */
public class PanelHolder {
    public ExpandablePanel panel;

    public PanelHolder(ExpandablePanel panel) {
        this.panel = panel;
    }
}
