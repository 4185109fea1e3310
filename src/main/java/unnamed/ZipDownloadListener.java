package unnamed;

import com.ui.activity.EditActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * End of one of the template screen's zip downloads. The zip is unpacked in its folder and
 * removed. Kind 0 is the sample video's zip (it holds "&lt;name&gt;.mp4"): the sample video then
 * plays. Kind 1 is the template's resource zip, unpacked into a folder named after it: the fonts
 * are checked next, on the way to the editor. A failed download or unpacking shows the retry
 * layout for the same step.
 */
public final class ZipDownloadListener implements PreviewCallback {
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
        File zip = new File(folder, zipName);
        File target = kind == 0 ? new File(folder) : new File(folder, baseName);
        try {
            unzip(zip, target);
        } catch (IOException e) {
            e.printStackTrace();
            onResponse(null);
            return;
        } finally {
            zip.delete();
        }
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        activity.dismissDialogs();
        if (kind == 0) {
            activity.videoPath = new File(folder, baseName + ".mp4").getAbsolutePath();
            if (activity.progressBar != null) {
                activity.progressBar.setVisibility(android.view.View.GONE);
            }
            activity.updateCardAspect();
            activity.showSampleVideo();
        } else {
            activity.verifyFonts();
        }
    }

    @Override
    public final void onResponse(ErrorResponse error) {
        if (AppUtils.isContextAlive(activity)) {
            activity.showRetry(kind);
        }
    }

    /**
     * Unpacks every entry of the zip under the folder, refusing entries that would land outside it.
     */
    public static void unzip(File zip, File folder) throws IOException {
        folder.mkdirs();
        String root = folder.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(folder, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
