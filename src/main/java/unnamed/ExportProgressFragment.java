package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Progress of an audio export in percent (fed by ExportTaskHolder); totalDuration is the length
 * of the audio and lastProgress keeps the bar from moving back.
 */
public class ExportProgressFragment extends DialogFragment {
    public float totalDuration;
    public int lastProgress;
    public ProgressDialog progressDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setIndeterminate(true);
        setCancelable(false);
        return progressDialog;
    }

    public static void updateProgress(ExportProgressFragment fragment, int progress) {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.setIndeterminate(progress == 0);
            fragment.progressDialog.setProgress(progress);
        }
    }
}
