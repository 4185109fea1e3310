/*
 * One Runnable type serves many small jobs. The kind given at construction picks the job and the
 * type the target is cast to, so a target of the wrong type for its kind fails with
 * ClassCastException. The jobs include starting an FFmpeg crop from the crop activity, checking
 * trimmer and player progress, handing a request to its listener, handling deferred view work,
 * resetting scroll state and reporting the billing connection as disconnected. Each run does one
 * job and keeps no state between runs.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.app.ProgressDialog;
import android.graphics.Rect;

import com.arthenica.mobileffmpeg.Config;
import com.google.android.exoplayer2.util.Util;
import com.calnodor.animation.video.maker.R;
import com.ui.videocrop.vrgsoft.videcrop.VideoCropActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // The kind selects which task is run on the target.
    @Override // java.lang.Runnable
    public final void run() {
        String cancelLabel = "Cancel";
        switch (this.kind) {
            case 0:
                // Kind 0 crops the selected range of the video; nothing happens unless both the
                // range seek bar and the crop view exist.
                VideoCropActivity videoCropActivity = ((CropClickListener) this.target).activity;
                PlayerListener playerListener = videoCropActivity.playerListener;
                if (playerListener != null && playerListener.player.getPlayWhenReady()) {
                    videoCropActivity.pausePlayer();
                }
                if (!(videoCropActivity.rangeSeekBar == null || videoCropActivity.cropVideoView == null)) {
                    Rect cropRect = videoCropActivity.cropVideoView.getCropRect();
                    long leftProgress = videoCropActivity.rangeSeekBar.getLeftProgress();
                    // The length is the span between the two handles, not the end point: left 1500
                    // and right 4250 give a start of 1500 and a length of 2750.
                    long rightProgress = videoCropActivity.rangeSeekBar.getRightProgress() - videoCropActivity.rangeSeekBar.getLeftProgress();
                    StringBuilder sb = videoCropActivity.formatBuilder;
                    if (!(sb == null || videoCropActivity.formatter == null)) {
                        Util.getStringForTime(sb, videoCropActivity.formatter, leftProgress);
                        Util.getStringForTime(videoCropActivity.formatBuilder, videoCropActivity.formatter, rightProgress);
                    }
                    Objects.toString(cropRect);
                    // Locale.US keeps the '.' decimal separator FFmpeg expects, so those values
                    // become -ss 1.500 and -t 2.750. Putting -ss before -i seeks the input, and -y
                    // overwrites the output. FFmpeg reads crop as w:h:x:y, so right and bottom
                    // fill the size slots and left and top fill the offset.
                    String[] command = {"-y", "-ss", String.format(Locale.US, "%.3f", leftProgress / 1000.0), "-i", videoCropActivity.inputPath, "-t", String.format(Locale.US, "%.3f", rightProgress / 1000.0), "-vf", String.format(Locale.US, "crop=%d:%d:%d:%d:exact=0", Integer.valueOf(cropRect.right), Integer.valueOf(cropRect.bottom), Integer.valueOf(cropRect.left), Integer.valueOf(cropRect.top)), "-preset", "ultrafast", "-qscale:v", "5", videoCropActivity.outputPath};
                    Arrays.toString(command);
                    String message = videoCropActivity.getString(R.string.cropping_video);
                    try {
                        // One progress dialog is reused across runs, and only while the activity
                        // is alive. If none exists it is created with a Cancel button. If it
                        // exists but is hidden it gets a fresh cancel listener and is shown again.
                        // If it is already showing, only the message changes.
                        if (AppUtils.isContextAlive(videoCropActivity)) {
                            Dialog dialog = videoCropActivity.progressDialog;
                            if (dialog == null) {
                                videoCropActivity.progressDialog = new ProgressDialog(videoCropActivity, R.style.RoundedProgressDialog);
                                videoCropActivity.progressDialog.setMessage(message);
                                videoCropActivity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                videoCropActivity.progressDialog.setIndeterminate(true);
                                videoCropActivity.progressDialog.setCancelable(false);
                                videoCropActivity.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelLabel, new CancelListener(videoCropActivity, 0));
                                videoCropActivity.progressDialog.show();
                            } else if (!dialog.isShowing()) {
                                videoCropActivity.progressDialog.setMessage(message);
                                videoCropActivity.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelLabel, new CancelListener(videoCropActivity, 1));
                                videoCropActivity.progressDialog.show();
                            } else {
                                videoCropActivity.progressDialog.setMessage(message);
                            }
                        }
                    } catch (Throwable error) {
                        // Dialog failures are logged and printed but do not stop the crop from
                        // starting below.
                        AppUtils.logException(error);
                        error.printStackTrace();
                    }
                    // Statistics and the activity's progress are reset before each run, so numbers
                    // from an earlier crop do not carry over.
                    Config.resetStatistics();
                    videoCropActivity.progress = 0;
                    Config.a = new ActionHandler(videoCropActivity, 24);
                    FFmpegRunner.execute(command, new ActivityCallbackAdapter(videoCropActivity, 25));
                    return;
                }
                return;
            case 1:
                ((PlayerListener) this.target).updateProgressTracking();
                return;
            case 2:
                RequestHolder requestHolder = (RequestHolder) this.target;
                requestHolder.listener.handle(requestHolder.request);
                return;
            case 3:
                VideoTrimmerView videoTrimmerView = (VideoTrimmerView) this.target;
                // Reaching or passing endPosition moves seekPosition back to startPosition, then
                // pauses and resets; before the end, progressRunnable is posted to the view's
                // handler again.
                if (videoTrimmerView.videoView.getCurrentPosition() >= videoTrimmerView.endPosition) {
                    videoTrimmerView.seekPosition = videoTrimmerView.startPosition;
                    videoTrimmerView.pausePlayback();
                    videoTrimmerView.resetPlayback();
                    return;
                }
                videoTrimmerView.handler.post(videoTrimmerView.progressRunnable);
                return;
            case 4:
                int mode = VideoTrimmerView.MODE;
                VideoTrimmerView.restart(((TrimHolder) this.target).trimmerView);
                return;
            case 5:
                synchronized (this) {
                    ((DeferredAttachView) this.target).isScheduled = false;
                }
                // Drain the pending queue.
                do {
                } while (DeferredAttachView.pendingQueue.poll() != null);
                // Pending work is processed only while the host view is attached. Otherwise the
                // shared attach listener is removed and then added, so it stays registered once
                // however often this path runs.
                if (((DeferredAttachView) this.target).hostView.isAttachedToWindow()) {
                    ((DeferredAttachView) this.target).processPending();
                    return;
                }
                ((DeferredAttachView) this.target).hostView.removeOnAttachStateChangeListener(DeferredAttachView.attachListener);
                ((DeferredAttachView) this.target).hostView.addOnAttachStateChangeListener(DeferredAttachView.attachListener);
                return;
            case 6:
                ((ScrollController) this.target).dispatchState(0);
                return;
            case 7:
                // setScrollState and populate are package-private in ViewPager, so they are reached
                // by reflection.
                CommonUtils.callLibrary(this.target, "setScrollState", 0);
                CommonUtils.callLibrary(this.target, "populate");
                return;
            default:
                // Every kind not listed above lands here. It resets the client to state 0 with no
                // service, then logs and reports DISCONNECTED.
                // target is Play Billing's own service connection (zzba in billing 7.1.1) and
                // client its BillingClientImpl (state zzb, service zzh): both are internal, so
                // they are reached by reflection.
                Object resultHandler = this.target;
                Object client = CommonUtils.libraryField(resultHandler, "zza");
                CommonUtils.setLibraryField(client, "zzb", 0);
                CommonUtils.setLibraryField(client, "zzh", null);
                com.android.billingclient.api.BillingResult errorInfo = com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).setDebugMessage("Service connection is disconnected.").build();
                CommonUtils.callLibrary(client, "zzaF", com.android.billingclient.api.zzcg.zzb(24, 6, errorInfo));

                // The client is reset before the disconnect result is sent, so anything reacting
                // to it already sees state 0 and no service.
                CommonUtils.callLibrary(resultHandler, "zzc", errorInfo);
                return;
        }
    }
}
