package unnamed;

import com.ui.activity.EditActivity;

import java.io.File;

/**
 * End of one of the template screen's zip downloads; the zip is handed to {@link UnzipTask}, which
 * unpacks it beside itself. Kind 0 is the sample video's zip (it holds "&lt;name&gt;.mp4", the file
 * the screen looks for before downloading again): the sample video plays once it is out (UnzipTask
 * kind 1). Kind 1 is the template's resource zip: its template entry is read (UnzipTask kind 0) and
 * the fonts are checked next, on the way to the editor. A failed download shows the retry layout
 * for the same step.
 */
public final class ZipDownloadListener implements PreviewCallback {
    /** The entry of a resource zip that holds the template (TemplateJson). */
    public static final String TEMPLATE_ENTRY = "template.json";

    public final EditActivity activity;
    public final String folder;
    public final String zipName;
    public final String baseName;
    public final int kind;

    public ZipDownloadListener(EditActivity activity, String folder, String zipName, String baseName, int kind) {
        this.activity = activity;
        this.folder = folder;
        this.zipName = zipName;
        this.baseName = baseName;
        this.kind = kind;
    }

    @Override
    public final void onReady() {
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        String zipPath = new File(folder, zipName).getAbsolutePath();
        if (kind == 0) {
            activity.videoPath = new File(folder, baseName + ".mp4").getAbsolutePath();
            new UnzipTask(activity, 1).execute((Object[]) new String[]{zipPath});
        } else {
            new UnzipTask(activity, 0).execute((Object[]) new String[]{zipPath, TEMPLATE_ENTRY});
        }
    }

    @Override
    public final void onResponse(ErrorResponse error) {
        if (AppUtils.isContextAlive(activity)) {
            activity.showRetry(kind);
        }
    }
}
