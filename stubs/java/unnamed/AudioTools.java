// Stands in for the audio picker library's (com.talrono audiopicker) audio utilities.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFprobe;

import java.io.File;
import java.util.Locale;

/**
 * Files and ffmpeg command lines of the audio picker, and the hand-back of the chosen audio to
 * the editor: result code 44444 with TRIM_FILE_PATH and TRIM_FILE_DURATION (whole seconds).
 */
public final class AudioTools {
    /** Result code of a chosen (and maybe trimmed) audio file. */
    public static final int RESULT_AUDIO_SELECTED = 44444;
    /** Result code of "no music": the editor removes its audio. */
    public static final int RESULT_REMOVE_AUDIO = 33333;

    public AudioTools() {
    }

    /** The picker's folder of the given kind (music, recordings, speech, trim) in the app's files. */
    public static File folder(Context context, String kind) {
        File dir = new File(new File(context.getFilesDir(), "obaudiopicker"), kind);
        dir.mkdirs();
        return dir;
    }

    /** A new file in the folder of the kind, named from the current time. */
    public static File newFile(Context context, String kind, String extension) {
        return new File(folder(context, kind), kind + "_" + System.currentTimeMillis() + "." + extension);
    }

    /** Length of the audio file in milliseconds, read with ffprobe; 0 when it cannot be read. */
    public static long durationMillis(String path) {
        int code = FFprobe.execute(new String[]{"-v", "error", "-show_entries", "format=duration",
                "-of", "default=noprint_wrappers=1:nokey=1", path});
        if (code != Config.RETURN_CODE_SUCCESS) {
            return 0;
        }
        try {
            return Math.round(Double.parseDouble(Config.getLastCommandOutput().trim()) * 1000.0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Cuts startMs..endMs of the input into an mp3 file. */
    public static String[] trimCommand(String input, long startMs, long endMs, String output) {
        return new String[]{"-y", "-ss", seconds(startMs), "-i", input, "-t", seconds(endMs - startMs),
                "-vn", "-codec:a", "libmp3lame", "-q:a", "2", output};
    }

    /** Re-encodes the input (a recording or a spoken text) as mp3. */
    public static String[] mp3Command(String input, String output) {
        return new String[]{"-y", "-i", input, "-vn", "-codec:a", "libmp3lame", "-q:a", "2", output};
    }

    /** Hands the audio file back to the screen that opened the picker and closes the picker. */
    public static void returnAudio(Activity activity, String path, long durationMs) {
        Intent data = new Intent();
        data.putExtra("TRIM_FILE_PATH", path);
        data.putExtra("TRIM_FILE_DURATION", (int) Math.round(durationMs / 1000.0));
        activity.setResult(RESULT_AUDIO_SELECTED, data);
        activity.finish();
    }

    private static String seconds(long millis) {
        return String.format(Locale.US, "%.3f", millis / 1000.0);
    }
}
