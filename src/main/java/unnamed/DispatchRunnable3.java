/*
 * One Runnable class whose run method does different work for each kind. receiver and payload are
 * untyped, and each kind casts them to the types it expects, so a caller must pair each kind with
 * matching objects or run throws ClassCastException. The kinds cover image-pick handling, running
 * a task at background priority, consumer and serial-queue dispatch, the share preview, fragment
 * effect cleanup, crop progress, trimmer thumbnails, weakly held task completion, WorkManager
 * results and Play Billing timeouts. Any kind outside 0 to 13 is handled as a timeout watchdog on
 * a Future.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.ShareImgActivity;
import com.ui.videocrop.vrgsoft.videcrop.VideoCropActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Chooses the branch in run: values 0 to 13 have their own cases, and every other value goes
     * to the default.
     */
    public final int kind;
    public final Object receiver;
    public final Object payload;

    public DispatchRunnable3(int kind, Object receiver, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    /**
     * Fixes kind to 9, so run waits on the future and then finishes the runner.
     */
    public DispatchRunnable3(WorkRunner runner, androidx.work.impl.utils.futures.SettableFuture future, String name) {
        this.kind = 9;
        this.receiver = runner;
        this.payload = future;
    }

    public DispatchRunnable3(Object payload, int kind, Object receiver, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Case 0: payload is the picked image, or null when picking failed, in which case a
            // failure message is shown. Only the extensions jpg, png and jpeg are accepted, and
            // the comparison is case-sensitive. An image of 6,000,000 bytes is over the
            // 5,242,880-byte limit, so it is rejected and deleted.
            case 0: {
                DialogButtonListener listener = (DialogButtonListener) this.receiver;
                MediaFile chosen = (ChosenImage) this.payload;
                if (chosen != null) {
                    CameraPermissionTask task = (CameraPermissionTask) listener.target;
                    String path = chosen.path;
                    String extension = FileUtils2.getExtension(path);
                    if (extension.equals("jpg") || extension.equals("png") || extension.equals("jpeg")) {
                        if (path != null) {
                            // File.length returns 0 for a file that does not exist, so a missing
                            // file passes the size check.
                            long size = (new File(path)).length();
                            // 5 MB
                            if (size > 5242880L) {
                                // When the image is over the limit, the chosen file is deleted. The
                                // chosen path is stored only when the image is within the limit.
                                task.showMessage(task.getString(R.string.err_img_too_large_sticker));

                                FileUtils2.deleteFile(path);
                            } else {
                                task.selectedImagePath = path;
                                task.applySelectedImage();
                            }
                        } else {
                            AppUtils.showResToast(task.activity, R.string.err_failed_to_pick_img);
                        }
                    } else {
                        task.showMessage("Please select valid file.");


                    }
                    return;
                }
                ((CameraPermissionTask) listener.target).showMessage("Failed to choose image");
                return;
            }
            // Case 1: lowers the current thread's priority, then runs the payload Runnable. A
            // failure to change the priority is swallowed, so the task still runs.
            case 1:
                try {
                    // THREAD_PRIORITY_BACKGROUND
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable e) {
                }

                ((Runnable) this.payload).run();
                return;
            // Case 2: hands the receiver to the payload Consumer.
            case 2:
                ((androidx.core.util.Consumer) this.payload).accept(this.receiver);

                return;
            // Case 3: runs the receiver task. The finally block asks the queue for the next task
            // even when this one throws, so one failing task does not stall the queue.
            case 3: {
                SerialTaskQueue queue = (SerialTaskQueue) this.payload;

                try {
                    ((Runnable) this.receiver).run();
                    return;
                } finally {
                    queue.scheduleNext();
                }
            }
            case 4: {
                ShareImgActivity activity = (ShareImgActivity) this.receiver;
                String path = (String) this.payload;

                try {
                    if (path != null) {
                        activity.progressBar.setVisibility(View.VISIBLE);
                        String extension = FileUtils2.getExtension(path);
                        // A GIF loads with animation disabled and shows the GIF play icon; any
                        // other extension loads as a still image and shows the video play icon.
                        if (extension.equals("gif")) {
                            activity.templateView.setVisibility(View.VISIBLE);
                            activity.playGifIcon.setVisibility(View.VISIBLE);
                            activity.playVideoIcon.setVisibility(View.GONE);

                            if (activity.cardView != null) {
                                TypedHolder.setCrashKey(ShareImgActivity.class + ": setSampleCardImg");
                            }

                            activity.imageLoader.loadGif(activity.templateView, path.startsWith("content://") ? path : FileUtils2.toFileUrl(path), new com.bumptech.glide.request.RequestOptions().set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, Boolean.TRUE), new ImageLoadListener(activity.progressBar, 0), com.bumptech.glide.Priority.IMMEDIATE);
                            return;
                        }

                        activity.templateView.setVisibility(View.VISIBLE);
                        activity.playVideoIcon.setVisibility(View.VISIBLE);
                        activity.playGifIcon.setVisibility(View.GONE);

                        if (activity.cardView != null) {
                            TypedHolder.setCrashKey(ShareImgActivity.class + ": setSampleCardImg");
                        }

                        activity.imageLoader.loadImage(activity.templateView, path.startsWith("content://") ? path : FileUtils2.toFileUrl(path), new ImageLoadListener(activity.progressBar, 1), com.bumptech.glide.Priority.IMMEDIATE);
                    } else {
                        activity.loadingText.setVisibility(View.GONE);
                        activity.progressBar.setVisibility(View.GONE);
                        activity.templateView.setImageResource(R.drawable.ob_glide_app_img_loader);
                    }
                } catch (Throwable e) {
                    activity.loadingText.setVisibility(View.GONE);
                    activity.progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                return;
            }
            case 5: {
                // The receiver is the fragment library's SpecialEffectsController and the payload
                // one of its operations; both lists are package-private there (mPendingOperations
                // and mRunningOperations), so they are reached by reflection.
                Object container = this.receiver;
                Object operation = this.payload;
                try {
                    // Removing the operation from both lists covers it whether it is still pending
                    // or already running; removing an element that is absent leaves a list
                    // unchanged. Any reflection failure is rethrown as an unchecked
                    // IllegalStateException.
                    Class controllerClass = Class.forName("androidx.fragment.app.SpecialEffectsController");
                    java.lang.reflect.Field pending = controllerClass.getDeclaredField("mPendingOperations");
                    java.lang.reflect.Field running = controllerClass.getDeclaredField("mRunningOperations");
                    pending.setAccessible(true);
                    running.setAccessible(true);
                    ((ArrayList) pending.get(container)).remove(operation);
                    ((ArrayList) running.get(container)).remove(operation);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
            // Case 6: turns the crop command's output text into a percentage for the progress
            // dialog.
            case 6: {
                ActionHandler handler = (ActionHandler) this.receiver;
                VideoCropActivity activity = (VideoCropActivity) handler.target;
                String output = ((SaveRecordingListener) this.payload).path;

                // Reads the "time=hh:mm:ss.xx" progress reported in the output
                Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]*");
                Scanner scanner = new Scanner(output);
                int progress;
                try {
                    String time = scanner.findWithinHorizon(pattern, 0);
                    if (time != null) {
                        // For time=00:01:30.50 and a 180000 ms video, 0*3600 + 1*60 + 30.5 = 90.5
                        // seconds; 90.5 / 180 * 100 = 50.27, which is cast to 50. The duration is
                        // divided by 1000 as a long, so 180500 ms counts as 180 seconds.
                        String[] parts = time.split(":");
                        // With a zero duration, progress is set to 0 and no division takes place.
                        if (activity.videoDurationMs != 0L) {
                            int hoursInSeconds = Integer.parseInt(parts[0]) * 3600;
                            progress = (int) ((Integer.parseInt(parts[1]) * 60 + hoursInSeconds + Float.parseFloat(parts[2]))
                                    / (activity.videoDurationMs / 1000L) * 100.0F);
                        } else {
                            progress = (int) 0.0F;
                        }
                    } else {
                        progress = (int) 0.0F;
                    }
                } catch (Throwable e) {
                    // Any parse failure, such as a time with fewer than three parts, also gives a
                    // progress of 0.
                    e.printStackTrace();
                    progress = (int) 0.0F;
                }

                // Progress only moves forward, so a value below lastProgress is ignored.
                // lastProgress keeps the value before clamping, while the dialog never shows more
                // than 99.
                if (progress >= activity.lastProgress) {
                    activity.lastProgress = progress;
                    if (progress > 99) {
                        progress = 99;
                    }
                    Dialog dialog = activity.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        // The dialog stays indeterminate while progress is 0 and becomes
                        // determinate once a positive value arrives.
                        activity.progressDialog.setIndeterminate(progress == 0);
                        activity.progressDialog.setProgress(progress);
                    }
                }
                return;
            }
            // Case 7: appends a newly made thumbnail to the trimmer's adapter. This is skipped
            // when the adapter is not yet set or when the bitmap is null or recycled, and
            // notifyDataSetChanged redraws the whole list after each added bitmap.
            case 7: {
                ActionHandler handler = (ActionHandler) this.receiver;
                if (((VideoTrimmerView) handler.target).thumbnailAdapter != null) {
                    Bitmap bitmap = (Bitmap) this.payload;
                    if (bitmap != null && !bitmap.isRecycled()) {
                        ThumbnailAdapter adapter = ((VideoTrimmerView) handler.target).thumbnailAdapter;
                        ArrayList thumbnails = (ArrayList) adapter.thumbnailList;
                        thumbnails.add(bitmap);
                        adapter.items = thumbnails;
                        adapter.notifyDataSetChanged();
                    }
                }

                return;
            }
            // Case 8: both objects are held through weak references, so either may already be
            // cleared. The task is completed first and the runnable runs afterward, each only if
            // it is still reachable.
            case 8: {
                Runnable runnable = (Runnable) ((WeakReference) this.payload).get();
                PendingTask task = (PendingTask) ((WeakReference) this.receiver).get();
                if (task != null) {
                    task.complete();
                }

                if (runnable != null) {
                    runnable.run();
                    return;
                }

                return;
            }
            // Case 9: blocks on the future for the worker's result. Only a non-null result is
            // stored on the runner; a null result, a cancellation or an exception is only logged,
            // and finish runs in every case through the finally block.
            case 9: {
                WorkRunner runner = (WorkRunner) this.receiver;
                try {
                    WorkResult result = (WorkResult) ((androidx.work.impl.utils.futures.SettableFuture) this.payload).get();
                    if (result == null) {
                        androidx.work.Logger logger = androidx.work.Logger.get();
                        String workerName = runner.workSpec.workerClassName;
                        logger.error(androidx.work.Logger.tagWithPrefix("WorkerWrapper"), workerName + " returned a null result. Treating it as a failure.");
                    } else {
                        androidx.work.Logger logger = androidx.work.Logger.get();
                        String message = String.format("%s returned a %s result.", runner.workSpec.workerClassName, result);
                        logger.debug(androidx.work.Logger.tagWithPrefix("WorkerWrapper"), message);
                        runner.result = result;
                    }
                } catch (CancellationException e) {
                    androidx.work.Logger.get().info(androidx.work.Logger.tagWithPrefix("WorkerWrapper"), runner.workSpec.workerClassName + " was cancelled", e);
                } catch (InterruptedException | ExecutionException e) {
                    androidx.work.Logger.get().error(androidx.work.Logger.tagWithPrefix("WorkerWrapper"), runner.workSpec.workerClassName + " failed because it threw an exception/error", e);
                } finally {
                    runner.finish();
                }
                return;
            }
            case 10: {
                // Cases 10 to 13: payload is Play Billing's own BillingClientImpl, which keeps its
                // logger (zzaF) and BroadcastManager (zze) internal: they are reached by reflection.
                Object billing = this.payload;
                // Timeout cases 10, 11 and 13 each build a SERVICE_TIMEOUT result, log it through
                // the client, and then report that result to the receiver listener.
                com.android.billingclient.api.BillingResult timeout = com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_TIMEOUT).setDebugMessage("Timeout communicating with service.").build();
                CommonUtils.callLibrary(billing, "zzaF", com.android.billingclient.api.zzcg.zzb(24, 9, timeout));
                // In this case the listener gets an empty immutable list along with the timeout.
                java.util.List details = java.util.Collections.emptyList();
                ((Listener) this.receiver).onResult(timeout, details);
                return;
            }
            case 11: {
                Object billing = this.payload;
                com.android.billingclient.api.BillingResult timeout = com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_TIMEOUT).setDebugMessage("Timeout communicating with service.").build();
                CommonUtils.callLibrary(billing, "zzaF", com.android.billingclient.api.zzcg.zzb(24, 7, timeout));
                // In this case the listener gets a new, empty, mutable ArrayList instead.
                ArrayList list = new ArrayList();
                ((ModuleConfig) this.receiver).onListResult(timeout, list);
                return;
            }
            // Case 12: not a timeout. The receiver's result goes to the purchases listener held by
            // the client's broadcast manager, with a null purchase list; when no listener is set,
            // the case only logs.
            case 12: {
                Object billing = this.payload;
                com.android.billingclient.api.BillingResult result = (com.android.billingclient.api.BillingResult) this.receiver;
                com.android.billingclient.api.PurchasesUpdatedListener listener = (com.android.billingclient.api.PurchasesUpdatedListener) CommonUtils.libraryField(CommonUtils.libraryField(billing, "zze"), "zzb");
                if (listener != null) {
                    listener.onPurchasesUpdated(result, null);
                } else {
                    com.google.android.gms.internal.play_billing.zze.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                }

                return;
            }
            // Case 13: reports a timeout for a purchase acknowledgement using the same
            // SERVICE_TIMEOUT result.
            case 13: {
                Object billing = this.payload;
                com.android.billingclient.api.BillingResult timeout = com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_TIMEOUT).setDebugMessage("Timeout communicating with service.").build();
                CommonUtils.callLibrary(billing, "zzaF", com.android.billingclient.api.zzcg.zzb(24, 3, timeout));
                ((com.android.billingclient.api.AcknowledgePurchaseResponseListener) this.receiver).onAcknowledgePurchaseResponse(timeout);

                return;
            }
            // Default: watchdog for an async billing task. If the future has neither finished nor
            // been cancelled, it is cancelled with interruption, a warning is logged and the
            // optional receiver Runnable runs; if the future has already finished, nothing
            // happens.
            default: {
                Future future = (Future) this.payload;
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    com.google.android.gms.internal.play_billing.zze.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable onTimeout = (Runnable) this.receiver;
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }

                return;
            }
        }
    }
}
