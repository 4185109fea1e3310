// Stands in for the audio picker library's (com.talrono audiopicker) listener of a text-to-speech
// save.
package unnamed;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.UtteranceProgressListener;

import java.io.File;
import java.util.Date;

/**
 * Follows the engine writing the spoken text of owner (the text-to-speech page) to a wav file.
 * When it is written, ffmpeg makes an mp3 of it, the mp3 is added to TextToSpeech_table and opened
 * in the preview; a failure shows the save error (AudioSaveErrorTask). The engine calls from its
 * own thread, so the work is moved to the main thread.
 */
public class AudioSaveListener extends UtteranceProgressListener {
    public final MediaPermissionTask owner;
    public final File wavFile;
    public final String text;
    public final String language;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AudioSaveListener(MediaPermissionTask owner, File wavFile, String text, String language) {
        this.owner = owner;
        this.wavFile = wavFile;
        this.text = text;
        this.language = language;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        final String mp3 = wavFile.getAbsolutePath().replaceFirst("[.][^.]+$", "") + ".mp3";
        FFmpegRunner.execute(AudioTools.mp3Command(wavFile.getAbsolutePath(), mp3), new ExportListener() {
            @Override
            public void onExportResult(int returnCode) {
                wavFile.delete();
                if (returnCode != 0) {
                    new AudioSaveErrorTask(AudioSaveListener.this, 0).run();
                    return;
                }
                if (owner.baseActivity != null) {
                    ContentValues row = new ContentValues();
                    row.put("TITLE", text);
                    row.put("PATH", mp3);
                    row.put("LANGUAGE", language);
                    row.put("CREATE_TIME", DateUtils.dateFormat.format(new Date()));
                    AudioPermissionTask.speechDatabase(new DialogButtonListener(owner.baseActivity))
                            .insert("TextToSpeech_table", null, row);
                }
                owner.hideProgressBar();
                owner.openPreview(mp3, text);
            }
        });
    }

    @Override
    public void onError(String utteranceId) {
        wavFile.delete();
        mainHandler.post(new AudioSaveErrorTask(this, 0));
    }
}
