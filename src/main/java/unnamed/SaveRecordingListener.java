/*
 * The constructor decides which role an instance plays. Built with a RecordingSaveDialog, a path
 * and a duration, it answers dialog buttons in a and the conversion result code in f. Built with
 * an execution id, a level and text, it has kind 2. A successful result stores the recording in
 * Recording_table and refreshes the picker's history list.
 */
package unnamed;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import java.io.File;
import java.util.Date;

/**
 * Dialog and conversion-result callback of {@link RecordingSaveDialog}. Instances made with a
 * log level only describe a log message in {@link #toString()}.
 */
public final class SaveRecordingListener implements bN, Dn {
  public final int kind;
  /**
   * Holds the duration in the dialog role and the execution id in the log role. Likewise, owner
   * holds the host or the level, and path holds the file path or the log text.
   */
  public final long value;
  public final Object owner;
  public final String path;

  public SaveRecordingListener(RecordingSaveDialog host, String path, long duration, int kind) {
    this.kind = kind;
    this.owner = host;
    this.path = path;
    this.value = duration;
  }

  public SaveRecordingListener(long executionId, com.arthenica.mobileffmpeg.Level level, String text) {
    this.kind = 2;
    this.value = executionId;
    this.owner = level;
    this.path = text;
  }

  @Override
  public String toString() {
    switch (kind) {
      case 2:
        return CommonUtils.appendTwoStrings(new StringBuilder("LogMessage{executionId=").append(value)
            .append(", level=").append((com.arthenica.mobileffmpeg.Level) owner)
            .append(", text='"), path, "'}");
      default:
        return super.toString();
    }
  }

  @Override
  public void a(DialogInterface dialog, int which) {
    RecordingSaveDialog host = (RecordingSaveDialog) owner;
    switch (which) {
      // Positive strips the last extension and adds .mp3, so /rec/a.m4a becomes /rec/a.mp3, then
      // converts path into that name. A path like .m4a becomes empty after stripping and starts no
      // conversion.
      case DialogInterface.BUTTON_POSITIVE:
        FileUtils3.logVerbose();
        String temp = path.replaceFirst("[.][^.]+$", "");
        FileUtils3.logVerbose();
        if (temp != null && temp.length() > 0) {
          String fileName = temp + ".mp3";
          FileUtils3.logVerbose();
          host.convertToMp3(
              new File(path),
              fileName,
              value);
        }
        break;
      case DialogInterface.BUTTON_NEGATIVE:
        FileUtils3.logVerbose();
        dialog.cancel();
        // Dismissal happens only while the activity is valid and the fragment is attached.
        if (ActivityValidator.isValidActivity(host.activity)) {
          if (host.isAdded()) {
            host.dismissAllowingStateLoss();
          }
        }
        break;
    }
  }

  @Override
  public void f(int resultCode) {
    dispatchSaveResult(resultCode, value, path, (RecordingSaveDialog) owner);
  }

  private static void dispatchSaveResult(
      int returnCode, long duration, final String path, RecordingSaveDialog fragment) {
    FileUtils3.logVerbose();
    // Code 0 is the success path. Code 255 cancels FFmpegRunner and deletes the file at path. Any
    // other code hides progress and shows a retry toast.
    if (returnCode == 0) {
      if (!ActivityValidator.isValidActivity(fragment.activity) || !fragment.isAdded()) {
        return;
      }
      FileUtils3.logVerbose();
      fragment.saveStatus = 0;

      RecordingSaveDialog.setProgress(fragment, 100);
      FileUtils3.logVerbose();

      // Writing the row and refreshing the list need both the recording and its DAO. Without them,
      // only the status and progress are updated.
      if (fragment.recording != null && fragment.recordingDao != null) {
        fragment.recording.setData(path);
        // Scaled by 1000 before formatting; for example, 12 becomes 12000.
        long actualDuration = duration * 1000L;
        String durationStr = ActivityValidator.formatDuration(actualDuration);
        ActivityValidator.formatDuration(actualDuration);
        FileUtils3.logVerbose();
        fragment.recording.setDuration(durationStr);
        String title = ActivityValidator.getFileTitle(path);
        FileUtils3.logVerbose();
        fragment.recording.setTitle(title);
        ContentValues rec = new ContentValues();
        rec.put("TITLE", fragment.recording.getTitle());
        rec.put("PATH", fragment.recording.getData());
        Date date = new Date();
        // CREATE_TIME records the moment of insertion, formatted with DateUtils.dateFormat.
        rec.put("CREATE_TIME", DateUtils.dateFormat.format(date));
        rec.put("DURATION", fragment.recording.getDuration());
        SQLiteDatabase database =
            ((MyDatabaseHelper) fragment.recordingDao.database).getWritableDatabase();
        FileUtils3.logVerbose();
        database.insert("Recording_table", null, rec);

        // History is reloaded and the list redrawn only when the picker's listener has an adapter,
        // so the new row appears right away.
        if (fragment.pickerFragment != null) {
          RecordingListener callback = fragment.pickerFragment.listener;
          if (callback != null) {
            TextToSpeechFragment ab = (TextToSpeechFragment) callback;
            FileUtils3.logVerbose();
            if (ab.adapter != null) {
              ab.loadHistory();
              ab.adapter.notifyDataSetChanged();
            }
          }
        }
      }
      FileUtils3.logVerbose();
      fragment.saveStatus = 0;
      System.currentTimeMillis();

      // When the activity is destroyed, the progress view is left untouched.
      if (fragment.activity.isDestroyed()) {
        FileUtils3.logVerbose();
        return;
      }
      fragment.hideProgress();
      try {

        FileUtils3.logVerbose();
      } catch (Throwable t) {
        t.printStackTrace();
        if (ActivityValidator.isValidActivity(fragment.activity) && fragment.isAdded()) {
          Toast.makeText(
              fragment.activity, fragment.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_please_try_again), Toast.LENGTH_SHORT)
              .show();
        }
      }
      FileUtils3.logVerbose();
      return;
    }
    if (returnCode != 255) {
      FileUtils3.logVerbose();

      fragment.hideProgress();

      if (ActivityValidator.isValidActivity(fragment.activity) && fragment.isAdded()) {
        Toast.makeText(
            fragment.activity, fragment.getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_please_try_again), Toast.LENGTH_SHORT)
            .show();
      }
      return;
    }
    FileUtils3.logVerbose();
    FFmpegRunner.cancel();
    ActivityValidator.deleteFile(path);
  }
}
