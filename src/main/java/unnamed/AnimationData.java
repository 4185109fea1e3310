package unnamed;

import com.ui.savevideo.RenderEngine;
import com.ui.savevideo.Renderer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Result of the ffmpeg pass that cuts the background video into numbered frames (temp_img1.jpg,
 * temp_img2.jpg ...) before an export. On success the frames, in order, become the renderer's
 * background frames and the render starts: kind 20 the MP4 Renderer into outputFile, kind 21 the
 * GIF ExportTask. A failure goes to the renderer's callback as an export error; a cancel (255)
 * only ends the run.
 */
public final class AnimationData implements ExportListener {
    public final Object renderer;
    public final Object owner;
    public final File outputFile;
    public final String frameFolder;
    public final int kind;

    public AnimationData(Object renderer, Object owner, File outputFile, String frameFolder, int kind) {
        this.renderer = renderer;
        this.owner = owner;
        this.outputFile = outputFile;
        this.frameFolder = frameFolder;
        this.kind = kind;
    }

    @Override
    public void onExportResult(int returnCode) {
        if (returnCode == 255) {
            RenderEngine.state = RenderEngine.STATE_IDLE;
            return;
        }
        if (kind == 21) {
            ExportTask task = (ExportTask) renderer;
            try {
                if (returnCode != 0) {
                    throw new IOException("ffmpeg returned " + returnCode);
                }
                task.imageFiles = framePaths();
                task.exportTo(outputFile);
            } catch (Throwable t) {
                if (task.callback != null) {
                    task.callback.onExportError(t);
                }
            }
            return;
        }
        Renderer videoRenderer = (Renderer) renderer;
        try {
            if (returnCode != 0) {
                throw new IOException("ffmpeg returned " + returnCode);
            }
            videoRenderer.pendingFrames = framePaths();
            videoRenderer.export(outputFile);
        } catch (Throwable t) {
            if (videoRenderer.callback != null) {
                videoRenderer.callback.onExportError(t);
            }
        }
    }

    /** Paths of the extracted frames, by frame number. */
    public ArrayList framePaths() {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(frameFolder).listFiles((dir, name) -> name.startsWith("temp_img") && name.endsWith(".jpg"));
        if (files == null) {
            return paths;
        }
        // By the number in the name: temp_img2.jpg before temp_img10.jpg.
        Arrays.sort(files, new SortingComparator(8));
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }
}
