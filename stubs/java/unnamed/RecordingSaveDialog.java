// Stands in for the audio picker library's (com.talrono audiopicker) "save recording" dialog.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.calnodor.animation.video.maker.R;

import java.io.File;

/**
 * Asks whether to keep a new recording (arguments FILE_PATH and FILE_DURATION in seconds). Save
 * makes an mp3 of it with ffmpeg; SaveRecordingListener then adds the row to Recording_table
 * through recordingDao and refreshes the recordings list of the recorder's (pickerFragment's)
 * listener. saveStatus: -1 waiting, 1 converting, 0 saved.
 */
public class RecordingSaveDialog extends DialogFragment {
    public Activity activity;
    public RecordingItem recording;
    public DialogButtonListener recordingDao;
    public RecordAudioDialog pickerFragment;
    public int saveStatus = -1;
    public String path;
    public long duration;
    public ProgressBar progressBar;
    public Button saveButton;
    public Button discardButton;

    /** Shows the conversion progress (0 to 100). */
    public static void setProgress(RecordingSaveDialog dialog, int progress) {
        if (dialog.progressBar != null) {
            dialog.progressBar.setProgress(progress);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
        this.recordingDao = new DialogButtonListener(context);
        this.recording = new RecordingItem();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        path = arguments.getString("FILE_PATH", "");
        duration = arguments.getLong("FILE_DURATION", 0L);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(activity);
        message.setText(getString(R.string.obaudiopicker_save_recording_msg, ActivityValidator.formatDuration(duration * 1000L)));
        root.addView(message);
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);
        LinearLayout buttons = new LinearLayout(activity);
        discardButton = new Button(activity);
        discardButton.setText(R.string.obaudiopicker_discard);
        saveButton = new Button(activity);
        saveButton.setText(R.string.obaudiopicker_save);
        buttons.addView(discardButton);
        buttons.addView(saveButton);
        root.addView(buttons);
        setCancelable(false);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.obaudiopicker_save_recording).setView(root).create();
        // The buttons are the dialog's own views, so a tap does not close it while ffmpeg runs.
        final SaveRecordingListener buttonListener = new SaveRecordingListener(this, path, duration, 0);
        saveButton.setOnClickListener(v -> buttonListener.a(dialog, DialogInterface.BUTTON_POSITIVE));
        discardButton.setOnClickListener(v -> {
            new File(path).delete();
            buttonListener.a(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        return dialog;
    }

    /** Encodes the recording as an mp3 at fileName; the result goes to SaveRecordingListener. */
    public void convertToMp3(final File source, final String fileName, final long duration) {
        saveStatus = 1;
        saveButton.setEnabled(false);
        discardButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        setProgress(this, 10);
        final SaveRecordingListener resultListener = new SaveRecordingListener(this, fileName, duration, 1);
        FFmpegRunner.execute(AudioTools.mp3Command(source.getAbsolutePath(), fileName), new ExportListener() {
            @Override
            public void onExportResult(int returnCode) {
                if (returnCode == 0) {
                    // The m4a is no longer needed once the mp3 is there.
                    source.delete();
                }
                resultListener.f(returnCode);
            }
        });
    }

    /** Ends the progress; once saved, the dialog and the recorder close. */
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        saveButton.setEnabled(true);
        discardButton.setEnabled(true);
        if (saveStatus == 0) {
            dismissAllowingStateLoss();
            if (pickerFragment != null && pickerFragment.isAdded()) {
                pickerFragment.dismissAllowingStateLoss();
            }
        }
    }
}
