// Stands in for the audio picker library's (com.talrono audiopicker) preview and trim dialog.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.calnodor.animation.video.maker.R;

import java.io.File;
import java.io.IOException;

/**
 * Plays an audio file (arguments FILE_URI, FILE_TITLE, FILE_TIME; FILE_IS_DOWNLOAD marks a file
 * the picker downloaded) and hands it to the editor with "Use". With TRIMMER_ENABLE the start and
 * end can be moved first; a shorter range is cut with ffmpeg into a new mp3.
 */
public class AudioPreviewDialog extends DialogFragment {
    public Activity activity;
    public String fileUri;
    public String fileTitle;
    public String fileTime;
    public boolean isDownload;
    public boolean trimmerEnabled;

    /** Length of the file and the chosen range, in milliseconds. */
    public long durationMs;
    public long startMs;
    public long endMs;

    public MediaPlayer player;
    public TextView rangeText;
    public Button playButton;
    public Button useButton;
    public ProgressBar progressBar;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Shows the preview, trimmer on, in the host page's child fragments (the picker pages' shared opening). */
    public static void showFor(androidx.fragment.app.Fragment host, String fileUri, String fileTitle, String fileTime, boolean isDownload) {
        AudioPreviewDialog dialog = new AudioPreviewDialog();
        Bundle arguments = new Bundle();
        arguments.putString("FILE_URI", fileUri);
        arguments.putString("FILE_TITLE", fileTitle);
        arguments.putString("FILE_TIME", fileTime);
        arguments.putBoolean("FILE_IS_DOWNLOAD", isDownload);
        arguments.putBoolean("TRIMMER_ENABLE", true);
        dialog.setArguments(arguments);
        dialog.show(host.getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            fileUri = arguments.getString("FILE_URI", "");
            fileTitle = arguments.getString("FILE_TITLE", "");
            fileTime = arguments.getString("FILE_TIME", "");
            isDownload = arguments.getBoolean("FILE_IS_DOWNLOAD", false);
            trimmerEnabled = arguments.getBoolean("TRIMMER_ENABLE", true);
        }
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        TextView timeText = new TextView(activity);
        timeText.setText(fileTime);
        root.addView(timeText);
        rangeText = new TextView(activity);
        root.addView(rangeText);
        if (trimmerEnabled) {
            buildTrimmer(root);
        }
        progressBar = new ProgressBar(activity);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        playButton = new Button(activity);
        playButton.setText(R.string.obaudiopicker_play);
        playButton.setOnClickListener(v -> togglePlay());
        useButton = new Button(activity);
        useButton.setText(R.string.obaudiopicker_use);
        useButton.setEnabled(false);
        useButton.setOnClickListener(v -> useAudio());
        Button cancelButton = new Button(activity);
        cancelButton.setText(R.string.obaudiopicker_cancel);
        cancelButton.setOnClickListener(v -> dismissAllowingStateLoss());
        buttons.addView(cancelButton);
        buttons.addView(playButton);
        buttons.addView(useButton);
        root.addView(buttons);

        readDuration();
        return new AlertDialog.Builder(activity).setTitle(fileTitle).setView(root).create();
    }

    /** Start and end bars under the title; WaveformPreviewDialog puts its markers here instead. */
    public void buildTrimmer(LinearLayout root) {
        final SeekBar startBar = new SeekBar(activity);
        final SeekBar endBar = new SeekBar(activity);
        startBar.setMax(1000);
        endBar.setMax(1000);
        endBar.setProgress(1000);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // The start stays before the end; a bar moved past the other is held back.
                if (seekBar == startBar && progress >= endBar.getProgress()) {
                    startBar.setProgress(endBar.getProgress() - 1);
                } else if (seekBar == endBar && progress <= startBar.getProgress()) {
                    endBar.setProgress(startBar.getProgress() + 1);
                }
                setRange(durationMs * startBar.getProgress() / 1000, durationMs * endBar.getProgress() / 1000);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        startBar.setOnSeekBarChangeListener(listener);
        endBar.setOnSeekBarChangeListener(listener);
        root.addView(startBar);
        root.addView(endBar);
    }

    public void setRange(long start, long end) {
        startMs = start;
        endMs = end;
        rangeText.setText(ActivityValidator.formatDuration(startMs) + " - " + ActivityValidator.formatDuration(endMs));
        if (player != null && player.isPlaying()) {
            player.seekTo((int) startMs);
        }
    }

    /** The length is read off the main thread; "Use" is enabled once it is known. */
    public void readDuration() {
        new Thread(() -> {
            long length = AudioTools.durationMillis(fileUri);
            handler.post(() -> {
                if (!isAdded()) {
                    return;
                }
                durationMs = length;
                setRange(0, length);
                useButton.setEnabled(length > 0);
                if (length <= 0) {
                    Toast.makeText(activity, R.string.obaudiopicker_please_try_again, Toast.LENGTH_SHORT).show();
                }
            });
        }, "audio-duration").start();
    }

    public void togglePlay() {
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.setDataSource(fileUri);
                player.prepare();
                player.setOnCompletionListener(mp -> playButton.setText(R.string.obaudiopicker_play));
            }
            if (player.isPlaying()) {
                player.pause();
                playButton.setText(R.string.obaudiopicker_play);
            } else {
                player.seekTo((int) startMs);
                player.start();
                playButton.setText(R.string.obaudiopicker_pause);
                stopAtEnd();
            }
        } catch (IOException | RuntimeException e) {
            Toast.makeText(activity, R.string.obaudiopicker_please_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /** Playback of a trimmed range stops at its end. */
    private void stopAtEnd() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (player == null || !player.isPlaying()) {
                    return;
                }
                if (player.getCurrentPosition() >= endMs) {
                    player.pause();
                    playButton.setText(R.string.obaudiopicker_play);
                } else {
                    handler.postDelayed(this, 100);
                }
            }
        }, 100);
    }

    /** The whole file is handed back as it is; a shorter range is cut first. */
    public void useAudio() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        if (!trimmerEnabled || (startMs <= 0 && endMs >= durationMs)) {
            AudioTools.returnAudio(activity, fileUri, durationMs);
            return;
        }
        final String output = AudioTools.newFile(activity, "trim", "mp3").getAbsolutePath();
        final long length = endMs - startMs;
        useButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        FFmpegRunner.execute(AudioTools.trimCommand(fileUri, startMs, endMs, output), new ExportListener() {
            @Override
            public void onExportResult(int returnCode) {
                progressBar.setVisibility(View.GONE);
                useButton.setEnabled(true);
                if (returnCode == 0) {
                    AudioTools.returnAudio(activity, output, length);
                } else {
                    new File(output).delete();
                    if (isAdded()) {
                        Toast.makeText(activity, R.string.obaudiopicker_please_try_again, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
