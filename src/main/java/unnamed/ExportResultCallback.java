package unnamed;

import com.calnodor.animation.video.maker.R;

/**
 * Result of the final ffmpeg pass of an export: kind 14 the MP4 (EditorFragment.executeExportCommand),
 * kind 20 the GIF (ComposeSource). Success saves the design with the output file and opens the share
 * screen on it, or keeps the result for the next resume when the editor is not in front; 255
 * (cancel) only ends the export; any other code shows the error.
 */
public final class ExportResultCallback implements ExportListener {
    public final EditorFragment fragment;
    public final String sourcePath;
    public final String outputPath;
    public final ExportResolutions resolutions;
    public final int kind;

    public ExportResultCallback(EditorFragment fragment, String sourcePath, String outputPath, ExportResolutions resolutions, int kind) {
        this.fragment = fragment;
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
        this.resolutions = resolutions;
        this.kind = kind;
    }

    @Override
    public void onExportResult(int returnCode) {
        fragment.isExporting = false;
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (returnCode == 0) {
            fragment.exportStatus = 0;
            // The silent render the MP4 was made from is not kept; a GIF is its own thumbnail.
            if (kind == 14) {
                FileUtils2.deleteFile(sourcePath);
            }
            if (fragment.isResumed()) {
                fragment.exportVideo(outputPath, outputPath, resolutions, kind == 14);
            } else {
                fragment.videoPath = outputPath;
                fragment.videoName = outputPath;
                fragment.mediaInfo = resolutions;
                fragment.pendingRestore = true;
            }
        } else if (returnCode == 255) {
            fragment.exportStatus = 0;
            fragment.dismissCurrentDialog();
        } else {
            fragment.exportStatus = 3;
            fragment.dismissCurrentDialog();
            fragment.showPreviewImage(fragment.getString(R.string.err_process_video));
        }
    }
}
