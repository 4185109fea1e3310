package unnamed;

import java.util.List;

/**
 * Shared settings holder read by several dispatchers: the purchase-button gate and its host
 * activity and dialog, the last network state with its change listener, the database-open
 * settings (name, context, callback, no-backup folder), and the last list result of a billing
 * query.
 */
public class ModuleConfig {

    /** Host activity of the purchase button. */
    public Object activity;
    /** Dialog closed by DismissClickListener. */
    public Object dialog;
    /** One-shot gate: cleared when the purchase sheet opens. */
    public boolean clickEnabled = true;

    /** Last known network state and the listener told of changes. */
    public boolean connected;
    public Object listener;

    /** Database-open settings. */
    public Object context;
    public Object name;
    public Object callback;
    public boolean useNoBackupDirectory;

    /** Last list result of a billing query and its status. */
    public Object result;
    public List list;

    public void onListResult(Object result, List list) {
        this.result = result;
        this.list = list;
    }
}
