package unnamed;

import com.ui.activity.EditActivity;

/**
 * Start/resume listener of the editor's resource-zip download: puts the download dialog's bar
 * back to indeterminate until progress arrives.
 */
public final class ActivityCallbackGroup implements ResponseDecoder {

    public final EditActivity activity;
    public final int kind;

    public ActivityCallbackGroup(EditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onStartOrResume() {
        activity.updateDownloadProgress(0);
    }
}
