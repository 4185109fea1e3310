package unnamed;

/**
 * A tool panel with a five-step slider (0, 25, 50, 75, 100 map to levels 1 to 5) for the item it
 * was opened on; each chosen level goes to the editor's listener with that item.
 */
public class StepSeekFragment extends BaseFragment {
    public BackgroundListener listener;
    public Object currentItem;
}
