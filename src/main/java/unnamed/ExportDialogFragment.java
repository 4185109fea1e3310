package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.calnodor.animation.video.maker.R;

/**
 * Names an exported video before it is written: the user gives a title and a description, and
 * submit copies the video (uri) to the output path with them as its metadata (ffmpeg, streams
 * copied, not re-encoded); listener gets ffmpeg's return code. Arguments: "output_path" and
 * "video_path". ActionHandler2 submits it as well (with or without the uri set through setUri).
 */
public class ExportDialogFragment extends DialogFragment {
    public Activity activity;
    public Uri uri;
    public String title = "";
    public String description = "";
    public ExportListener listener;
    public String outputPath;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            outputPath = arguments.getString("output_path");
            String videoPath = arguments.getString("video_path");
            if (videoPath != null) {
                uri = Uri.fromFile(new java.io.File(videoPath));
            }
        }
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText titleInput = new EditText(activity);
        titleInput.setHint(R.string.media2_export_title_hint);
        final EditText descriptionInput = new EditText(activity);
        descriptionInput.setHint(R.string.media2_export_description_hint);
        root.addView(titleInput);
        root.addView(descriptionInput);
        return new AlertDialog.Builder(activity).setTitle(R.string.media2_export_title).setView(root)
                .setPositiveButton(R.string.media2_export, (dialog, which) -> {
                    title = titleInput.getText().toString();
                    description = descriptionInput.getText().toString();
                    submit(outputPath, title, description, uri, listener);
                })
                .setNegativeButton(R.string.obaudiopicker_cancel, null).create();
    }

    /** Writes the video at uri to outputPath with the title and description; without a uri nothing is written. */
    public void submit(String outputPath, String title, String description, Uri uri, ExportListener listener) {
        if (outputPath == null || uri == null || uri.getPath() == null) {
            if (listener != null) {
                listener.onExportResult(1);
            }
            return;
        }
        FFmpegRunner.execute(new String[]{"-y", "-i", uri.getPath(), "-map", "0", "-c", "copy",
                "-metadata", "title=" + (title == null ? "" : title),
                "-metadata", "comment=" + (description == null ? "" : description), outputPath}, listener);
    }
}
