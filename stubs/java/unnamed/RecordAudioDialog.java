// Stands in for the audio picker library's (com.talrono audiopicker) voice recorder dialog.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.calnodor.animation.video.maker.R;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone (AAC in an m4a file in the picker's recordings folder). Stopping hands
 * the file to RecordingSaveDialog, which asks whether to keep it, makes an mp3 of it and adds it
 * to Recording_table. listener hears how the recording ended. The arguments (FILE_URI "record",
 * FILE_TITLE, FILE_TIME) only name the dialog.
 */
public class RecordAudioDialog extends DialogFragment {
    public Activity activity;
    public RecordingListener listener;
    public MediaRecorder recorder;
    public File outputFile;
    public long startedAt;
    public TextView timerText;
    public Button recordButton;
    public final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            timerText.setText(ActivityValidator.formatDuration(SystemClock.elapsedRealtime() - startedAt));
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String title = arguments != null ? arguments.getString("FILE_TITLE", "") : "";
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        timerText = new TextView(activity);
        timerText.setText(ActivityValidator.formatDuration(0));
        timerText.setTextSize(28);
        root.addView(timerText);
        recordButton = new Button(activity);
        recordButton.setText(R.string.obaudiopicker_start_recording);
        recordButton.setOnClickListener(v -> {
            if (recorder == null) {
                startRecording();
            } else {
                stopRecording();
            }
        });
        root.addView(recordButton);
        setCancelable(false);
        return new AlertDialog.Builder(activity).setTitle(title).setView(root)
                .setNegativeButton(R.string.obaudiopicker_cancel, (dialog, which) -> discard()).create();
    }

    public void startRecording() {
        outputFile = AudioTools.newFile(activity, "recordings", "m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            Toast.makeText(activity, R.string.obaudiopicker_please_try_again, Toast.LENGTH_SHORT).show();
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
        recordButton.setText(R.string.obaudiopicker_stop_recording);
        handler.post(tick);
    }

    /** Stops and asks RecordingSaveDialog to keep the file; the recorder stays open under it. */
    public void stopRecording() {
        handler.removeCallbacks(tick);
        long seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000L;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped right after starting: nothing was recorded.
            outputFile.delete();
        }
        recorder.release();
        recorder = null;
        recordButton.setText(R.string.obaudiopicker_start_recording);
        if (!outputFile.exists()) {
            if (listener != null) {
                listener.onDownloadStatus(1L, "", "");
            }
            return;
        }
        if (listener != null) {
            listener.onDownloadStatus(0L, outputFile.getAbsolutePath(), outputFile.getName());
        }
        RecordingSaveDialog saveDialog = new RecordingSaveDialog();
        Bundle arguments = new Bundle();
        arguments.putString("FILE_PATH", outputFile.getAbsolutePath());
        arguments.putLong("FILE_DURATION", seconds);
        saveDialog.setArguments(arguments);
        saveDialog.pickerFragment = this;
        saveDialog.show(getParentFragmentManager(), saveDialog.getTag());
    }

    public void discard() {
        handler.removeCallbacks(tick);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Nothing recorded yet.
            }
            recorder.release();
            recorder = null;
            outputFile.delete();
        }
    }

    @Override
    public void onDestroy() {
        discard();
        super.onDestroy();
    }
}
