/*
 * Extracts a downloaded zip into the zip's own directory on a worker thread, then updates
 * EditActivity on the main thread. onPreExecute records unzipStartTime first, and onPostExecute
 * does no UI work once the activity is destroyed. Kind 0 also takes an entry name and gives a
 * one-slot array to the unzip handler; whatever string ends up there is parsed as template JSON.
 * Any other kind ignores results and only records in unzipFailed whether the unzip threw. That
 * flag decides between showing retry and updating the card aspect and sample video.
 */
package unnamed;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.calnodor.animation.video.maker.R;
import com.ui.activity.EditActivity;

import java.io.IOException;

public final class UnzipTask extends AsyncTask {

    public final int kind;

    public final EditActivity activity;

    /**
     * Set from the first parameter in doInBackground and empty until then.
     */
    public String zipPath = "";

    /**
     * Written on the worker thread and read in onPostExecute; AsyncTask makes background writes
     * visible to onPostExecute.
     */
    private boolean unzipFailed = false;

    public UnzipTask(EditActivity editActivity, int i) {
        this.kind = i;
        this.activity = editActivity;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object... objArr) {
        String result;
        switch (this.kind) {
            case 0: {
                String[] params = (String[]) objArr;
                // params[0] is the zip path and params[1] the entry name. Fewer than two strings
                // throws ArrayIndexOutOfBoundsException, even when the path is empty.
                String path = params[0];
                // A one-element array, so the ComposeSource handler built with it can leave a
                // result string that is read after unzip returns.
                String[] resultHolder = {""};
                this.zipPath = path;
                String entryName = params[1];
                result = null;
                // A null or empty path skips unzipping and returns null, which onPostExecute
                // treats as failure and answers with showRetry(1).
                if (path != null && path.length() != 0) {
                    // The target is the zip's parent directory; for example /x/y/a.zip unpacks
                    // into /x/y.
                    String absolutePath = FileUtils2.getFile(this.zipPath).getParentFile().getAbsolutePath();
                    try {
                        // Failures are only printed. The result is whatever the holder contains,
                        // the empty string if nothing was stored, which also leads to retry.
                        CoroutineFutures.unzip(this.zipPath, absolutePath, new ComposeSource(this, entryName, resultHolder, 9, false));
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    result = resultHolder[0];
                }
                return result;
            }
            default: {
                String[] params = (String[]) objArr;
                String path = params[0];
                String[] resultHolder = {""};
                this.zipPath = path;
                result = null;
                if (path != null && path.length() != 0) {
                    String absolutePath = FileUtils2.getFile(this.zipPath).getParentFile().getAbsolutePath();
                    try {
                        CoroutineFutures.unzip(this.zipPath, absolutePath, new MultiHandler(this, 17));
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        // Every kind of failure sets unzipFailed, so onPostExecute shows
                        // showRetry(0). This variant's returned string is never used.
                        this.unzipFailed = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                        this.unzipFailed = true;
                    } catch (Throwable e) {
                        AppUtils.logException(new Throwable("EditActivity:doInBackground()" + e));
                        this.unzipFailed = true;
                    }
                    result = resultHolder[0];
                }
                return result;
            }
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                super.onPostExecute(str);
                EditActivity editActivity = this.activity;
                // A destroyed activity gets no dialog, timing or UI updates at all.
                if (!editActivity.isDestroyed()) {
                    editActivity.dismissDialogs();
                    editActivity.unzipEndTime = System.currentTimeMillis();
                    try {
                        if (str == null || str.length() <= 0) {
                            editActivity.showRetry(1);
                        } else {
                            // Parsing happens in two stages: the template carries a nested custom
                            // JSON string that is parsed again into DraftData. If either is
                            // missing, fonts and sample video are left alone and no retry is
                            // shown.
                            TemplateJson templateJson = editActivity.getGson().fromJson(str, TemplateJson.class);
                            editActivity.customData = templateJson;
                            if (!(templateJson == null || editActivity.customData.getCustomJson() == null)) {
                                editActivity.customData.toString();
                                editActivity.templateConfig = editActivity.getGson().fromJson(editActivity.customData.getCustomJson(), DraftData.class);
                                editActivity.verifyFonts();
                                editActivity.showSampleVideo();
                            }
                        }
                    } catch (Throwable th) {
                        // Any parse failure, or a throw from verifyFonts or showSampleVideo, shows
                        // showRetry(1).
                        th.printStackTrace();
                        editActivity.showRetry(1);
                    }
                }
                return;
            }
            default: {
                super.onPostExecute((String) obj);
                EditActivity editActivity = this.activity;
                if (!editActivity.isDestroyed()) {
                    // The progress bar is hidden before either outcome, and only when the view
                    // exists.
                    View view = editActivity.progressBar;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    if (this.unzipFailed) {
                        editActivity.showRetry(0);
                        return;
                    }
                    editActivity.updateCardAspect();
                    editActivity.showSampleVideo();
                }
                return;
            }
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        switch (this.kind) {
            case 0:
                super.onPreExecute();
                EditActivity editActivity = this.activity;
                String string = editActivity.getString(R.string.msg_after_zip_download);
                Dialog dialog = editActivity.downloadDialog;
                // The message is changed only on a download dialog that is already showing;
                // progress is reset to 0 either way.
                if (dialog != null && dialog.isShowing()) {
                    editActivity.downloadDialog.setMessage(string);
                }
                editActivity.updateDownloadProgress(0);
                editActivity.unzipStartTime = System.currentTimeMillis();
                return;
            default:
                super.onPreExecute();
                this.activity.unzipStartTime = System.currentTimeMillis();
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final void onProgressUpdate(Object[] objArr) {
        switch (this.kind) {
            case 0:
                super.onProgressUpdate((Integer[]) objArr);
                return;
            default:
                super.onProgressUpdate((Integer[]) objArr);
                return;
        }
    }
}
