package unnamed;

import com.ui.activity.EditActivity;

/**
 * Progress listener of the editor's zip downloads: shows the percentage done in the download
 * dialog (0 while the total size is unknown).
 */
public final class ActivityHandlerGroup implements Callback2 {

    public final EditActivity activity;
    public final int kind;

    public ActivityHandlerGroup(EditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handle(StateEvent progress) {
        int percent = progress.totalBytes > 0 ? (int) (progress.currentBytes * 100 / progress.totalBytes) : 0;
        activity.updateDownloadProgress(percent);
    }
}
