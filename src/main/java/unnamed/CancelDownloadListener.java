package unnamed;

import android.content.DialogInterface;

import com.ui.activity.EditActivity;

import java.util.Map;

/**
 * "Cancel" button of the editor's download dialog: cancels the running download (by the id
 * enqueue returned) and closes the dialog. videoDownload tells whether the dialog was opened for
 * the template video zip (true) or the resource zip (false).
 */
public final class CancelDownloadListener implements DialogInterface.OnClickListener {

    public final EditActivity activity;
    public final boolean videoDownload;
    public final int kind;

    public CancelDownloadListener(EditActivity activity, boolean videoDownload, int kind) {
        this.activity = activity;
        this.videoDownload = videoDownload;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CardMediaHelper downloads = CardMediaHelper.getInstance();
        DownloadRequest request = (DownloadRequest) ((Map) downloads.target).get(activity.downloadId);
        downloads.cancelRequest(request);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
