package unnamed;

/**
 * A fragment that plays media for a host screen; the host's loading flag is cleared once the
 * media is ready (or failed).
 */
public class PlayerFragment extends BaseFragment {

    /** The screen the player belongs to. */
    public static class Host {
        public boolean loading;
    }

    public Host host = new Host();
}
