package unnamed;

import android.widget.Toast;

import com.calnodor.animation.video.maker.R;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Completion callback of a background job, picked by kind: 9 captures one entry of a template zip
 * while it is unpacked (UnzipTask), 20 ends the GIF export that ffmpeg runs over the frame images
 * (EditorFragment), 25 ends the stock image download of the preview screen.
 * The three objects are the owner, then the two values the job needs.
 */
public final class ComposeSource implements PreviewCallback, ExportListener {

    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;
    public final boolean flag;

    public ComposeSource(Object owner, Object first, Object second, int kind, boolean flag) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * Kind 9: told of each file the unzip wrote. The file named like the wanted entry is read as
     * text into the one-element result array.
     */
    public void onFileExtracted(File file) {
        String entryName = (String) first;
        String[] resultHolder = (String[]) second;
        if (file.getName().equals(entryName)) {
            try {
                resultHolder[0] = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Kind 20: ffmpeg finished the GIF. On success the frame images go; then the GIF ends as a
     * finished video does (ExportResultCallback: design saved, share screen on the GIF).
     */
    @Override
    public void onExportResult(int returnCode) {
        EditorFragment fragment = (EditorFragment) owner;
        File framePattern = (File) first;
        String gifPath = (String) second;
        if (returnCode == 0 && AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            FileUtils.deleteRecursively(framePattern.getParent());
        }
        new ExportResultCallback(fragment, gifPath, gifPath, fragment.mediaInfo, 20).onExportResult(returnCode);
    }

    /**
     * Kind 25: the stock image is saved; it goes on to cropping or straight back as the result.
     */
    @Override
    public void onReady() {
        ObStockImgPreviewPortraitActivity activity = (ObStockImgPreviewPortraitActivity) owner;
        String srcUrl = (String) first;
        String fileName = (String) second;
        if (activity.isFinishing()) {
            return;
        }
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (AppState.getInstance().cropEnabled) {
            activity.startCrop(srcUrl, fileName);
        } else {
            activity.finishWithImage(srcUrl);
        }
    }

    /** Kind 25: the download failed; the progress closes and the user is told. */
    @Override
    public void onResponse(ErrorResponse error) {
        ObStockImgPreviewPortraitActivity activity = (ObStockImgPreviewPortraitActivity) owner;
        if (activity.isFinishing()) {
            return;
        }
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Toast.makeText(activity, R.string.obstockimg_err_download, Toast.LENGTH_SHORT).show();
    }
}
