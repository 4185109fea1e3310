/*
 * Runs one deferred action, chosen by the integer action code, on an untyped target and payload
 * that each branch of run casts to the types it expects. Callers pick the branch through one of
 * three constructors: the second always selects code 15 and the third only reorders the arguments.
 * Several branches run the same instance again: code 11 reposts itself every second, code 15 posts
 * itself again until a swipe can settle, and code 16 hands itself back to a coroutine dispatcher
 * after a long run of tasks. Code 24 creates a new instance with code 25 for each font it imports.
 * Any code other than 0 to 28 falls to the default branch, which handles a picked background
 * image.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.EditActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Runnable that performs one of several deferred actions, chosen by {@code action},
 * on the given target and payload objects.
 */
public final class DispatchRunnable2 implements Runnable {

    /**
     * Selects the switch branch in run. It is final, so an instance that is reposted or
     * redispatched always repeats the same branch.
     */
    public final int action;
    /**
     * Receiver of the action; its real type depends on the action code. Each branch casts it
     * without checking, so a mismatched object fails with ClassCastException only when run
     * executes.
     */
    public final Object target;
    /**
     * Argument of the action. It is not final because code 16 replaces it with the next queued
     * task, so one instance can keep draining a queue.
     */
    public Object payload;

    /**
     * General constructor. The caller must pair the action code with the target and payload types
     * that branch casts to.
     */
    public DispatchRunnable2(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Always selects code 15 with the drag helper as target and the recover animation as payload;
     * variant is not stored.
     */
    public DispatchRunnable2(ItemDragHelper swipeHelper, RecoverAnimationState animation, int variant) {
        this.action = 15;
        this.target = swipeHelper;
        this.payload = animation;
    }


    /**
     * Same result as the first constructor with the arguments in a different order; flag is not
     * stored.
     */
    public DispatchRunnable2(Object payload, int action, Object target, boolean flag) {
        this.action = action;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        // One counter with three uses: the loop index in code 15, the count of tasks run in code
        // 16, and the computed percentage in code 22. It is local, so every run starts it at 0.
        int i = 0;
        switch (this.action) {
            // Opens the overflow menu popup once the presenter's menu view is attached.
            case 0:
                OverflowMenuPresenter presenter = (OverflowMenuPresenter) this.target;
                MenuBuilder menuModel = presenter.menu;
                if (menuModel != null) {
                    // The menu model is updated before the attachment check, so this happens even
                    // when the popup cannot be shown.
                    menuModel.changeMenuMode();
                }
                View view = (View) presenter.menuView;
                // A null window token means the view is not attached to a window, and showing a
                // popup then is skipped.
                if (view != null && view.getWindowToken() != null) {
                    OverflowPopupHelper popupHelper = (OverflowPopupHelper) this.payload;
                    // A popup that is already showing is only recorded. A hidden one is shown and
                    // recorded only when it has an anchor view; without an anchor, overflowPopup
                    // keeps its old value.
                    if (!popupHelper.isShowing()) {
                        if (popupHelper.anchorView != null) {
                            popupHelper.showPopup(0, 0, false, false);
                            presenter.overflowPopup = popupHelper;
                        }
                    } else {
                        presenter.overflowPopup = popupHelper;
                    }
                }
                // Cleared on every path through this branch, including when the view is detached
                // or the popup has no anchor.
                presenter.postedOpenRunnable = null;
                return;
            // Stores the target as the recreation token on the callbacks object given as payload.
            case 1:
                ((RecreationCallbacks) this.payload).recreatingToken = this.target;
                return;
            // Removes the callbacks given as target from the application given as payload, so they
            // receive no further activity lifecycle events.
            case 2:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.target);
                return;
            // Stops an activity by reflection on an activity-thread object. The stop method that
            // takes a reason string is preferred; when it was not found, the older method without
            // a reason is used.
            case 3:
                try {
                    Method method = RecreationHelper.performStopWithReason;
                    Object token = this.target;
                    Object activityThread = this.payload;
                    if (method != null) {
                        method.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                        return;
                    } else {
                        RecreationHelper.performStop.invoke(activityThread, token, Boolean.FALSE);
                        return;
                    }
                } catch (RuntimeException error) {
                    // Only a RuntimeException of that exact class whose message starts with
                    // "Unable to stop" is rethrown. Subclasses, other messages and every other
                    // Throwable end the branch silently.
                    if (error.getClass() != RuntimeException.class || error.getMessage() == null || !error.getMessage().startsWith("Unable to stop")) {
                        return;
                    }
                    throw error;
                } catch (Throwable ignored) {
                    return;
                }
            case 4:
                // Delivers a picked video to the fragment in the handler's value. A null pick
                // hides the progress bar and shows the error text instead.
                MultiHandler videoPickResult = (MultiHandler) this.target;
                PickedFile pickedVideo = (PickedFile) this.payload;
                if (pickedVideo != null) {
                    String path = pickedVideo.path;
                    ((PickYourOwnFragment) videoPickResult.value).onVideoPicked(path);
                } else {
                    ((PickYourOwnFragment) videoPickResult.value).hideProgressBar();
                    ((PickYourOwnFragment) videoPickResult.value).showError("Failed to choose video");
                }
                return;
            case 5:
                // Here the target is the retrieved Typeface and the payload only holds the
                // callback; a null callback makes this branch do nothing.
                ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) ((ActionHandler) this.payload).target;
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved((Typeface) this.target);
                    return;
                }
                return;
            case 6:
                // target is WorkManager's ConstraintTracker, payload the copy of its listeners (the
                // ConstraintControllers). onConstraintChanged stores the value and then updates
                // the controller's callback with it.
                for (Object subscription : (List) this.payload) {
                    ((androidx.work.impl.constraints.ConstraintListener) subscription).onConstraintChanged(CommonUtils.libraryField(this.target, "mCurrentState"));
                }
                return;
            case 7:
                // The check of c and the work on d both run under the lock on b, so they see one
                // state.
                // b, c and d are WorkManager's package-private mLock, mAreConstraintsUnmet and
                // mFuture, so they are reached by reflection.
                try {
                    // The fields are looked up on every run. Should any of the names not exist,
                    // the ReflectiveOperationException is rethrown below as an
                    // IllegalStateException.
                    java.lang.reflect.Field lockField = ConstraintTrackingWorker.class.getDeclaredField("mLock");
                    java.lang.reflect.Field unmetField = ConstraintTrackingWorker.class.getDeclaredField("mAreConstraintsUnmet");
                    java.lang.reflect.Field futureField = ConstraintTrackingWorker.class.getDeclaredField("mFuture");
                    lockField.setAccessible(true);
                    unmetField.setAccessible(true);
                    futureField.setAccessible(true);
                    synchronized (lockField.get(this.target)) {
                        androidx.work.impl.utils.futures.SettableFuture future = (androidx.work.impl.utils.futures.SettableFuture) futureField.get(this.target);
                        // Unmet constraints complete the worker's future with a retry result;
                        // otherwise the worker's future follows the payload future.
                        if (unmetField.getBoolean(this.target)) {
                            future.set(androidx.work.ListenableWorker.Result.retry());
                        } else {
                            future.setFuture((ListenableFuture) this.payload);
                        }
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            case 8:
                ((PendingFragmentTask) this.payload).execute();
                // The fragment is formatted only when verbose logging is enabled for this tag.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Objects.toString(this.target);
                    return;
                }
                return;
            case 9:
                // Logs the work spec id, then schedules that spec on the tracker's scheduler.
                androidx.work.Logger d = androidx.work.Logger.get();
                int flags = DelayedWorkTracker.NO_FLAGS;
                androidx.work.impl.model.WorkSpec workSpec = (androidx.work.impl.model.WorkSpec) this.payload;
                d.debug(androidx.work.Logger.tagWithPrefix("DelayedWorkTracker"), "Scheduling " + workSpec.id);
                ((DelayedWorkTracker) this.target).scheduler.schedule(workSpec);
                return;
            case 10:
                // Reports a failed request: the error reaches the callback first, while it is
                // still set, and then the request drops its references and its entry in the shared
                // map.
                DownloadRequest request = (DownloadRequest) this.target;
                PreviewCallback previewCallback = request.callback;
                if (previewCallback != null) {
                    previewCallback.onError((ErrorResponse) this.payload);
                }
                // These references are cleared whether or not a callback was present.
                request.fetcher = null;
                request.callback = null;
                request.decoder = null;
                request.encoder = null;
                request.resultHolder = null;

                ((ConcurrentHashMap) CardMediaHelper.getInstance().target).remove(request.keyHash);
                return;
            case 11:
                // Polls video playback position into the progress bar. The loop continues only
                // while a video view exists; a null view, or an IllegalStateException from the
                // player, ends it because nothing is reposted.
                EditActivity editActivity = (EditActivity) this.target;
                try {
                    VideoView videoView = editActivity.videoView;
                    if (videoView != null) {
                        editActivity.currentPosition = videoView.getCurrentPosition();
                        ProgressBar progressBar = editActivity.progressBar;
                        if (progressBar != null) {
                            progressBar.setProgress(editActivity.currentPosition);
                        }
                        ((Handler) this.payload).postDelayed(this, 1000L);
                        return;
                    }
                    return;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    return;
                }
            case 12:
                // Marks the first draw. Glide's assertMainThread throws when called off the main
                // thread, so this must be posted to the main thread.
                StartupTracker startupTracker = StartupTracker.getInstance();
                startupTracker.getClass();
                com.bumptech.glide.util.Util.assertMainThread();
                startupTracker.firstDrawDone.set(true);
                ((DrawObserverHandle) this.target).state.drawn = true;
                View observedView = ((DrawObserverHandle) this.target).view;
                ViewTreeObserver.OnDrawListener onDrawListener = (ViewTreeObserver.OnDrawListener) this.payload;
                // The draw listener is removed after the flags are set, so no later draw of this
                // view reaches it.
                observedView.getViewTreeObserver().removeOnDrawListener(onDrawListener);
                ((DrawObserverHandle) this.target).state.pendingCallbacks.clear();
                return;
            case 13:
                // Wraps a task started through the thread factory. When the factory asks for
                // network detection, a thread policy is installed that kills the process on any
                // network access from this thread.
                PolicyThreadFactory threadFactory = (PolicyThreadFactory) this.target;
                if (threadFactory.detectNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                    return;
                } catch (Throwable error) {
                    // Any Throwable from the task goes to the factory's error handler instead of
                    // propagating out of the thread.
                    threadFactory.errorHandler.handle(error);
                    return;
                }
            case 14:
                // Appends one loaded page of items to the list and updates the paging flags.
                SampleImageListFragment2 sampleImageListFragment2 = (SampleImageListFragment2) this.target;
                sampleImageListFragment2.removeLoadingItem();
                ArrayList arrayList = (ArrayList) this.payload;
                // The append path needs a non-empty page and both the item list and the adapter;
                // any other case uses the last-page path below.
                if (arrayList != null && !arrayList.isEmpty() && sampleImageListFragment2.items != null && sampleImageListFragment2.adapter != null) {
                    // The insert starts at the old size. For example, 20 items and a page of 10
                    // give notifyItemRangeInserted(20, 10); the list then holds 30.
                    int size = sampleImageListFragment2.items.size();
                    int size2 = arrayList.size();
                    sampleImageListFragment2.items.addAll(arrayList);
                    SampleImageAdapter adapter = sampleImageListFragment2.adapter;
                    adapter.isLoadingMore = false;
                    adapter.notifyItemRangeInserted(size, size2);
                    if (sampleImageListFragment2.emptyView != null) {
                        sampleImageListFragment2.emptyView.setVisibility(View.GONE);
                    }
                    // A page shorter than 10 ends paging. A page of 7 sets isLastPage to true,
                    // while a page of exactly 10 leaves more pages possible.
                    if (size2 < 10) {
                        SampleImageAdapter adapter2 = sampleImageListFragment2.adapter;
                        if (adapter2 != null) {
                            adapter2.isLastPage = true;
                            return;
                        }
                        return;
                    }
                    SampleImageAdapter adapter3 = sampleImageListFragment2.adapter;
                    if (adapter3 != null) {
                        adapter3.isLastPage = false;
                        return;
                    }
                    return;
                }
                // An empty or null page, or a missing list or adapter, stops paging and clears the
                // loading flag.
                SampleImageAdapter adapter4 = sampleImageListFragment2.adapter;
                if (adapter4 != null) {
                    adapter4.isLastPage = true;
                }
                // No saved design at all: the empty view shows, as after deleting the last one.
                if (sampleImageListFragment2.items != null && sampleImageListFragment2.items.isEmpty() && sampleImageListFragment2.emptyView != null) {
                    sampleImageListFragment2.emptyView.setVisibility(View.VISIBLE);
                }
                if (adapter4 != null) {
                    adapter4.isLoadingMore = false;
                    return;
                }
                return;
            case 15:
                // Finishes a swipe once the recover animation can settle, calling the callback's
                // onSwiped at most once per run.
                ItemDragHelper swipeHelper = (ItemDragHelper) this.target;
                // A detached or missing recycler view drops the request without reposting, so the
                // swipe is never reported.
                if (swipeHelper.recyclerView == null || !swipeHelper.recyclerView.isAttachedToWindow()) {
                    return;
                }
                RecoverAnimationState animation = (RecoverAnimationState) this.payload;
                // An overridden animation is left to whatever replaced it, with no repost.
                if (animation.overridden) {
                    return;
                }
                RecyclerView.ViewHolder viewHolder = animation.viewHolder;
                // The item has left the adapter, so there is nothing to settle.
                if (viewHolder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                RecyclerView.ItemAnimator itemAnimator = swipeHelper.recyclerView.getItemAnimator();
                // While the item animator runs, or while any recover animation has not ended, the
                // check is posted again to the recycler view and retried later.
                if (itemAnimator == null || !itemAnimator.isRunning()) {
                    // Settle only once no other recover animation is still running.
                    ArrayList recoverAnimations = swipeHelper.recoverAnimations;
                    int animationCount = recoverAnimations.size();
                    while (true) {
                        if (i >= animationCount) {
                            // ItemTouchHelper.Callback.onSwiped: the copy kept no swipe direction (every
                            // callback of the app ignores it), so 0 is passed.
                            swipeHelper.callback.onSwiped(viewHolder, 0);
                            return;
                        }
                        // One unfinished animation is enough to leave the loop and reach the
                        // repost below.
                        if (!((RecoverAnimationState) recoverAnimations.get(i)).ended) {
                            break;
                        }
                        i++;
                    }
                }
                swipeHelper.recyclerView.post(this);
                return;
            case 16:
                // Drains a serial task queue on this one runnable. Each task runs, a failure goes
                // to the handler, then the next task is polled into payload; a null poll ends the
                // run.
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable error) {
                        // The failure is reported with an empty coroutine context, and the loop
                        // still moves on to the next task.
                        ActivityValidator.handleException(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, error);

                    }
                    SerialTaskQueue taskQueue = (SerialTaskQueue) this.target;
                    Runnable next = taskQueue.pollTask();
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                    // After the 16th task i is 16 and the dispatcher is asked. Because i is not
                    // reset, every later task asks again until the dispatcher takes over; the new
                    // run starts with i at 0.
                    i++;
                    // After 16 tasks in a row, hand over to the dispatcher if it wants to.
                    if (i >= 16) {
                        CoroutineDispatcher baseKeyed = taskQueue.dispatcher;
                        if (baseKeyed.isDispatchNeeded(taskQueue)) {
                            // The rest of the queue continues in a later run of this same
                            // instance, which the dispatcher schedules.
                            baseKeyed.dispatch(taskQueue, this);
                            return;
                        }
                    }
                }
            case 17:
                // Passes the string payload to the holder's listener, or does nothing when no
                // listener is set.
                TextResultListener textResultListener = (TextResultListener) ((ListenerHolder) this.target).listener;
                if (textResultListener != null) {
                    textResultListener.onResult((String) this.payload);
                    return;
                }
                return;
            case 18:
                // Turns an export log line into a progress percentage for the editor fragment,
                // which is also marked as loading.
                String progressLog = ((SaveRecordingListener) this.payload).path;
                WatermarkDialogListener watermarkDialogListener = (WatermarkDialogListener) this.target;
                watermarkDialogListener.editorFragment.isLoading = true;
                float f = 0.0f;
                // The lookbehind matches the digits, colons and dots that follow "time=", such as
                // "00:01:30.00" in a log line.
                Pattern compile = Pattern.compile("(?<=time=)[\\d:.]*");
                Scanner scanner = new Scanner(progressLog);
                try {
                    // A horizon of 0 lets the scanner search the whole input.
                    String findWithinHorizon = scanner.findWithinHorizon(compile, 0);
                    if (findWithinHorizon != null) {
                        String[] split = findWithinHorizon.split(":");
                        // With a total duration of 0, f stays 0. For example, time=00:01:30.00
                        // gives 90 s; with 180000 ms the divisor is 180, so f becomes 50.
                        if (Constants.totalDurationMs != 0) {
                            // A match with fewer than three parts or a bad number throws before f
                            // is assigned, so the catch below leaves f at 0.
                            f = (Integer.parseInt(split[0]) * 3600) + (Integer.parseInt(split[1]) * 60) + Float.parseFloat(split[2]);
                            float f2 = (float) (Constants.totalDurationMs / 1000);
                            f = (f / f2) * 100.0f;
                        }
                    }
                } catch (Throwable error) {
                    error.printStackTrace();
                }
                String exportTag = Constants.tag;
                // The cast truncates, so 49.9 becomes 49.
                int percent = (int) f;
                EditorFragment editorFragment = watermarkDialogListener.editorFragment;
                // Progress only moves forward, and lastProgress stores the value before the 99
                // cap. A failed parse leaves percent at 0, which shows nothing once any progress
                // has been recorded.
                if (percent >= editorFragment.exportProgress) {
                    editorFragment.exportProgress = percent;
                    if (percent > 99) {
                        percent = 99;
                    }
                    // The stored progress is already updated when missing views end the branch
                    // here.
                    if (editorFragment.progressBar == null || editorFragment.percentText == null || editorFragment.statusText == null) {
                        return;
                    }
                    editorFragment.statusText.setText("Exporting... ");
                    editorFragment.progressBar.setIndeterminate(false);
                    editorFragment.hintText.setVisibility(View.GONE);
                    // This maps 0..99 onto 80..99.8, so the bar resumes at 80%. For example,
                    // percent = 50 gives 50 * 0.2 + 80 = 90. The cap above keeps the bar from
                    // reaching 100.
                    int barProgress = (int) ((percent * 0.2d) + 80.0d);
                    editorFragment.progressBar.setProgress(barProgress);
                    editorFragment.percentText.setText(barProgress + "%");
                    return;
                }
                return;
            case 19:
                // Shows a one-time hint tooltip over the anchor view, but only while the
                // fragment's activity is alive and the fragment is added.
                EditorFragment editorFragment2 = (EditorFragment) this.target;
                if (!AppUtils.isContextAlive(editorFragment2.activity) || !editorFragment2.isAdded()) {
                    return;
                }
                TooltipBuilder tooltipBuilder = new TooltipBuilder();
                tooltipBuilder.lineSpacingMultiplier = 1.0f;
                tooltipBuilder.typeface = Typeface.DEFAULT;
                View anchor = (View) this.payload;
                tooltipBuilder.context = anchor.getContext();
                tooltipBuilder.anchorView = anchor;
                // Values from the Tooltip style, read by attribute index, act as defaults. Several
                // of them are replaced below regardless of the style.
                TypedArray obtainStyledAttributes = tooltipBuilder.context.obtainStyledAttributes(R.style.Tooltip, R.styleable.Tooltip);
                tooltipBuilder.dismissOnInsideTouch = obtainStyledAttributes.getBoolean(26, false);
                tooltipBuilder.dismissOnOutsideTouch = obtainStyledAttributes.getBoolean(28, false);
                tooltipBuilder.showArrow = obtainStyledAttributes.getBoolean(21, true);
                tooltipBuilder.arrowColor = obtainStyledAttributes.getColor(24, Color.GRAY);
                tooltipBuilder.offset = obtainStyledAttributes.getDimension(27, -1.0f);
                tooltipBuilder.arrowHeight = obtainStyledAttributes.getDimension(22, -1.0f);
                tooltipBuilder.arrowWidth = obtainStyledAttributes.getDimension(23, -1.0f);
                tooltipBuilder.arrowDrawable = obtainStyledAttributes.getDrawable(20);
                tooltipBuilder.margin = obtainStyledAttributes.getDimension(29, -1.0f);
                tooltipBuilder.padding = obtainStyledAttributes.getDimensionPixelSize(6, -1);
                tooltipBuilder.gravity = obtainStyledAttributes.getInteger(5, Gravity.BOTTOM);
                tooltipBuilder.maxWidth = obtainStyledAttributes.getDimensionPixelSize(8, -1);
                tooltipBuilder.drawablePadding = obtainStyledAttributes.getDimensionPixelSize(14, 0);
                tooltipBuilder.drawableLeft = obtainStyledAttributes.getDrawable(13);
                tooltipBuilder.drawableTop = obtainStyledAttributes.getDrawable(18);
                tooltipBuilder.drawableRight = obtainStyledAttributes.getDrawable(17);
                tooltipBuilder.drawableBottom = obtainStyledAttributes.getDrawable(12);
                tooltipBuilder.textAppearance = obtainStyledAttributes.getResourceId(31, -1);
                tooltipBuilder.text = obtainStyledAttributes.getString(11);
                tooltipBuilder.textSize = obtainStyledAttributes.getDimension(1, -1.0f);
                tooltipBuilder.textColor = obtainStyledAttributes.getColorStateList(4);
                tooltipBuilder.textStyle = obtainStyledAttributes.getInteger(3, -1);
                tooltipBuilder.lineSpacingExtra = obtainStyledAttributes.getDimensionPixelSize(15, 0);
                tooltipBuilder.lineSpacingMultiplier = obtainStyledAttributes.getFloat(16, tooltipBuilder.lineSpacingMultiplier);
                String string = obtainStyledAttributes.getString(19);
                int typefaceIndex = obtainStyledAttributes.getInt(2, -1);
                int textStyle = tooltipBuilder.textStyle;
                // A family name from the style wins; if there is none, index 1, 2 or 3 selects
                // sans serif, serif or monospace, and any other index leaves the typeface null.
                Typeface create = string != null ? Typeface.create(string, textStyle) : null;
                if (create == null) {
                    if (typefaceIndex == 1) {
                        create = Typeface.SANS_SERIF;
                    } else if (typefaceIndex == 2) {
                        create = Typeface.SERIF;
                    } else if (typefaceIndex == 3) {
                        create = Typeface.MONOSPACE;
                    }
                }
                tooltipBuilder.typeface = create;
                // Recycled only after the last attribute read, since the TypedArray may not be
                // used after recycle.
                obtainStyledAttributes.recycle();
                // These fixed values override the style: dismiss on any touch, an arrow, top
                // gravity and fixed offset, padding, size and text.
                tooltipBuilder.dismissOnInsideTouch = true;
                tooltipBuilder.dismissOnOutsideTouch = true;
                tooltipBuilder.showArrow = true;
                tooltipBuilder.offset = 10.0f;
                tooltipBuilder.gravity = Gravity.TOP;
                tooltipBuilder.padding = 15;
                // The text is 16sp, scaled by the user's font size setting.
                tooltipBuilder.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0f, tooltipBuilder.context.getResources().getDisplayMetrics());
                tooltipBuilder.dismissListener = new DismissListener(this, 1);
                tooltipBuilder.text = "Tap on the layer to start editing!";
                // -1 marks a size the style did not give, and each one is replaced by the matching
                // default dimension resource.
                if (tooltipBuilder.arrowHeight == -1.0f) {
                    tooltipBuilder.arrowHeight = tooltipBuilder.context.getResources().getDimension(R.dimen.default_tooltip_arrow_height);
                }
                if (tooltipBuilder.arrowWidth == -1.0f) {
                    tooltipBuilder.arrowWidth = tooltipBuilder.context.getResources().getDimension(R.dimen.default_tooltip_arrow_width);
                }
                if (tooltipBuilder.margin == -1.0f) {
                    tooltipBuilder.margin = tooltipBuilder.context.getResources().getDimension(R.dimen.default_tooltip_margin);
                }
                if (tooltipBuilder.padding == -1) {
                    tooltipBuilder.padding = tooltipBuilder.context.getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
                }
                PopupPositioner popupPositioner = new PopupPositioner(tooltipBuilder);
                // A popup that is already showing is left alone, with no listeners registered.
                if (popupPositioner.popupWindow.isShowing()) {
                    return;
                }
                popupPositioner.contentView.getViewTreeObserver().addOnGlobalLayoutListener(popupPositioner.globalLayoutListener);
                View popupAnchor = popupPositioner.anchorView;
                popupAnchor.addOnAttachStateChangeListener(popupPositioner.attachStateChangeListener);
                // Showing is deferred through the anchor's message queue with TaskRunnable code
                // 29, after the layout and attach listeners are in place.
                popupAnchor.post(new TaskRunnable(popupPositioner, 29));
                return;
            case 20:
                // Adds a picked image as a sticker. The primary path is tried first, then the
                // secondary one, and the file length is passed along with the chosen path.
                PickedImage pickedImage = (PickedImage) this.payload;
                WatermarkDialogListener watermarkDialogListener3 = (WatermarkDialogListener) this.target;
                if (pickedImage != null) {
                    String path = pickedImage.path;
                    if (path != null && !path.isEmpty()) {
                        EditorFragment.onStickerImagePicked(watermarkDialogListener3.editorFragment, pickedImage.path, new File(pickedImage.path).length());
                        return;
                    }
                    String secondaryPath = pickedImage.secondaryPath;
                    if (secondaryPath != null && !secondaryPath.isEmpty()) {
                        EditorFragment.onStickerImagePicked(watermarkDialogListener3.editorFragment, pickedImage.secondaryPath, new File(pickedImage.secondaryPath).length());
                        return;
                    }
                    // Both paths are null or empty here, so the pick is rejected with a message.
                    watermarkDialogListener3.editorFragment.hideProgressBar();
                    watermarkDialogListener3.editorFragment.showPreviewImage("Please select valid file.");
                    return;
                }
                watermarkDialogListener3.editorFragment.hideProgressBar();
                watermarkDialogListener3.editorFragment.showPreviewImage("Failed to choose image");
                return;
            case 21:
                // Same choice of path as the sticker branch, but the image becomes the editor's
                // background.
                PickedImage pickedImage2 = (PickedImage) this.payload;
                BackgroundPickListener backgroundPickListener = (BackgroundPickListener) this.target;
                if (pickedImage2 != null) {
                    String path = pickedImage2.path;
                    if (path != null && !path.isEmpty()) {
                        EditorFragment.onBackgroundImagePicked(backgroundPickListener.editorFragment, pickedImage2.path, new File(pickedImage2.path).length());
                        return;
                    }
                    String secondaryPath = pickedImage2.secondaryPath;
                    if (secondaryPath != null && !secondaryPath.isEmpty()) {
                        EditorFragment.onBackgroundImagePicked(backgroundPickListener.editorFragment, pickedImage2.secondaryPath, new File(pickedImage2.secondaryPath).length());
                        return;
                    }
                    backgroundPickListener.editorFragment.hideProgressBar();
                    backgroundPickListener.editorFragment.showPreviewImage("Please select valid file.");
                    return;
                }
                backgroundPickListener.editorFragment.hideProgressBar();
                backgroundPickListener.editorFragment.showPreviewImage("Failed to choose image.");
                return;
            case 22:
                // Turns an export log line into progress for the export fragment, using the
                // holder's duration when it has one.
                FileUtils3.trace();
                String exportLog = ((SaveRecordingListener) this.payload).path;
                FileUtils3.trace();
                ExportTaskHolder exportTaskHolder = (ExportTaskHolder) this.target;
                ExportProgressFragment exportFragment = (ExportProgressFragment) exportTaskHolder.host;

                exportFragment.getClass();
                FileUtils3.trace();
                long durationMs = exportTaskHolder.durationMs;
                // A duration of 0 keeps the fragment's earlier total instead of replacing it.
                if (durationMs != 0) {
                    exportFragment.totalDuration = durationMs;
                    FileUtils3.trace();
                } else {
                    FileUtils3.trace();
                }
                FileUtils3.trace();
                FileUtils3.trace();
                Pattern compile2 = Pattern.compile("(?<=time=)[\\d:.]*");
                compile2.toString();
                FileUtils3.trace();
                Scanner scanner2 = new Scanner(((SaveRecordingListener) this.payload).path);
                try {
                    FileUtils3.trace();
                    String findWithinHorizon2 = scanner2.findWithinHorizon(compile2, 0);
                    FileUtils3.trace();
                    if (findWithinHorizon2 != null) {
                        String[] split2 = findWithinHorizon2.split(":");
                        String hoursPart = split2[0];
                        FileUtils3.trace();
                        String minutesPart = split2[1];
                        FileUtils3.trace();
                        String secondsPart = split2[2];
                        FileUtils3.trace();
                        float f3 = exportFragment.totalDuration;
                        // With a total of 0 the division is skipped and i stays 0.
                        if (f3 != 0.0f) {
                            int hours = Integer.parseInt(split2[0]) * 3600;
                            // The elapsed seconds are divided by totalDuration converted from
                            // milliseconds to seconds. For example, time=00:00:45.0 with
                            // totalDuration 90000 gives i = 50.
                            float f4 = (Integer.parseInt(split2[1]) * 60 + hours + Float.parseFloat(split2[2])) / (f3 / 1000.0f);
                            FileUtils3.trace();
                            i = (int) (f4 * 100.0f);
                            FileUtils3.trace();
                        }
                    }
                } catch (Throwable error) {
                    error.printStackTrace();
                    error.getLocalizedMessage();
                    FileUtils3.trace();
                }
                FileUtils3.trace();
                ExportProgressFragment exportFragment2 = (ExportProgressFragment) exportTaskHolder.host;
                int lastProgress = exportFragment2.lastProgress;
                FileUtils3.trace();
                // Progress only moves forward and is shown capped at 98. For example, i = 100
                // stores 100 and shows 98, and after that any smaller value is ignored.
                if (i >= exportFragment2.lastProgress) {
                    exportFragment2.lastProgress = i;
                    ExportProgressFragment.updateProgress(exportFragment2, i > 98 ? 98 : i);
                    return;
                }
                return;
            case 23:
                // Shows the payload text as a long toast, then closes the dialog.
                DialogMessageTask dialogMessageTask = (DialogMessageTask) this.target;
                MessageDialogFragment dialogFragment = dialogMessageTask.dialogFragment;
                Activity activity = dialogFragment.activity;
                if (activity != null && dialogFragment.isAdded()) {
                    // The dialog is dismissed with state loss allowed, so this does not throw after
                    // the activity has saved its state.
                    Toast.makeText(activity, (String) this.payload, Toast.LENGTH_LONG).show();
                }
                // Dismissal has its own validity check, separate from the toast's null check, so
                // the toast can appear while the dialog stays open.
                if (ActivityValidator.isValid(dialogMessageTask.dialogFragment.activity) && dialogMessageTask.dialogFragment.isAdded()) {
                    dialogMessageTask.dialogFragment.dismissAllowingStateLoss();
                    return;
                }
                return;
            case 24:
                // Imports picked font files into the fragment's font folder, one file at a time,
                // with a message for each file.
                CustomFontFragment fontFragment = (CustomFontFragment) ((TypedHolder) this.target).value;
                String fontTag = CustomFontFragment.TAG;
                List list = (List) this.payload;
                // A null or empty list shows the failure message and imports nothing.
                if (list != null && list.size() > 0) {
                    FileUtils fileUtils = fontFragment.getFileUtils();
                    String dirToMake = fontFragment.fontDirPath;
                    fileUtils.getClass();
                    // The folder is created before any copy, so the copies have a destination.
                    FileUtils.makeDirectories(dirToMake);
                    FontLogger.log();
                    FileUtils fileUtils1 = fontFragment.getFileUtils();
                    String dirToCheck = fontFragment.fontDirPath;
                    fileUtils1.getClass();
                    FileUtils.fileExists(dirToCheck);
                    FontLogger.log();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        PickedFile pickedFile = (PickedFile) it.next();
                        String path = pickedFile.path;
                        if (path != null && !path.isEmpty()) {
                            String pathForExtension = pickedFile.path;
                            int fileFlags = FileUtils3.flags;
                            // The extension is the text after the last dot of the path,
                            // lowercased; "/x/Font.TTF" gives "ttf". A path with no dot uses the
                            // whole path.
                            String lowerCase = pathForExtension.substring(pathForExtension.lastIndexOf(".") + 1, pathForExtension.length()).toLowerCase();
                            if (lowerCase.equalsIgnoreCase("ttf") || lowerCase.equalsIgnoreCase("otf")) {
                                String name = pickedFile.name;
                                if (name != null && !name.isEmpty()) {
                                    String baseName = pickedFile.name;
                                    if (baseName == null || baseName.isEmpty()) {
                                        baseName = "";
                                    } else {
                                        // Strips the last extension from the display name, so "My
                                        // Font.ttf" becomes "My Font".
                                        baseName = baseName.replaceFirst("[.][^.]+$", "");
                                        FontLogger.log();
                                        boolean isValidName = false;
                                        try {
                                            // Only letters, digits and underscores pass. "My Font"
                                            // fails on the space and gets a name built from 13
                                            // UUID hex digits, "_font_file_file_" and the current
                                            // milliseconds.
                                            isValidName = Pattern.matches("^[A-Za-z0-9_]+$", baseName);
                                            if (isValidName) {
                                                FontLogger.log();
                                            } else {
                                                FontLogger.log();
                                            }
                                        } catch (PatternSyntaxException e2) {
                                            e2.printStackTrace();
                                        } catch (Throwable error) {
                                            error.printStackTrace();
                                        }
                                        // Names with other characters are replaced by a generated one.
                                        if (!isValidName) {
                                            String randomPart = UUID.randomUUID().toString().replace("-", "").substring(0, 13);
                                            FontLogger.log();
                                            baseName = "".concat(randomPart).concat("_").concat("font_file").concat("_file_" + System.currentTimeMillis());
                                            FontLogger.log();
                                        }
                                    }
                                    String originalName = pickedFile.name;
                                    // The stored extension comes from the display name, not from
                                    // the source path checked above, and is lowercased.
                                    String extension = ".".concat(originalName.substring(originalName.lastIndexOf(".") + 1, originalName.length()).toLowerCase());
                                    FontLogger.log();
                                    String concat = baseName.concat(extension);
                                    String destinationPath = fontFragment.fontDirPath.concat(File.separator).concat(concat);
                                    fontFragment.getFileUtils().getClass();
                                    // An existing file with the same name is never overwritten;
                                    // the already-exists message is shown instead.
                                    if (!FileUtils.pathExists(destinationPath)) {
                                        FileUtils fileUtils2 = fontFragment.getFileUtils();
                                        String sourcePath = pickedFile.path;
                                        fileUtils2.getClass();
                                        boolean copied = FileUtils.copyFile(sourcePath, destinationPath);
                                        FontLogger.log();
                                        // The picked file is pointed at the copy before the result
                                        // is checked, so the code 25 task receives the new name
                                        // and path.
                                        pickedFile.name = concat;
                                        pickedFile.path = destinationPath;
                                        if (copied) {
                                            // Registers the copied font on a background thread
                                            // through a new instance with code 25.
                                            AsyncTask.execute(new DispatchRunnable2(25, fontFragment, pickedFile));
                                            PreferenceStore.getSecondaryInstance().setRefreshList(true);
                                            fontFragment.hideProgressBar();
                                            fontFragment.showMessage(fontFragment.getString(R.string.ob_font_custom_success));
                                            continue;
                                        }
                                        FontLogger.log();
                                        fontFragment.hideProgressBar();
                                        fontFragment.showMessage(fontFragment.getString(R.string.ob_font_err_valid_font));
                                        continue;
                                    }
                                    fontFragment.hideProgressBar();
                                    fontFragment.showMessage(fontFragment.getString(R.string.ob_font_err_exist));
                                    continue;
                                }
                            }
                        }
                        // Reached when the path is empty, the extension is not ttf or otf, or the
                        // display name is empty.
                        FontLogger.log();
                        fontFragment.hideProgressBar();
                        fontFragment.showMessage(fontFragment.getString(R.string.ob_font_err_valid_font));
                    }
                    return;
                }
                fontFragment.hideProgressBar();
                fontFragment.showMessage(fontFragment.getString(R.string.ob_font_failed_choose_font));
                FontLogger.log();
                return;
            case 25:
                // Adds an imported font to the cached font catalog and saves it in the background.
                PickedFile pickedFile2 = (PickedFile) this.payload;
                if (pickedFile2 != null) {
                    String path = pickedFile2.path;
                    if (path != null && !path.isEmpty()) {
                        String fontUrl = FileUtils3.toFileUrl(((CustomFontFragment) this.target).fontDirPath + "/" + pickedFile2.name);
                        String sourcePath = pickedFile2.path;
                        String fontName;
                        try {
                            // The family name comes from the font file itself; any Exception from
                            // parsing falls back to "Custom".
                            fontName = (String) FontFileParser.parse(sourcePath).familyName;
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            fontName = "Custom";
                        }
                        FontItem fontItem = new FontItem();
                        fontItem.setFontUrl(fontUrl);
                        // The same catalog id is used below to find an existing family group for
                        // imported fonts.
                        fontItem.setCatalogId(22071995);
                        fontItem.setFontName(fontName);
                        fontItem.setFontFile(pickedFile2.name);
                        fontItem.setFontId(0);
                        String fontListJson = PreferenceStore.getSecondaryInstance().getFontListJson();
                        FontCatalogResponse catalog = FontManager.getInstance().getGson().fromJson(fontListJson, FontCatalogResponse.class);
                        // Nothing is saved unless the cached JSON parses into a catalog with at
                        // least one family.
                        if (catalog != null && catalog.getData() != null && catalog.getData().getFontFamily() != null && CommonUtils.fontFamilyCount(catalog) > 0) {
                            // The first family with the matching id gets the font at the front of
                            // its list, and is renamed once it holds more than one font. If no
                            // family matches, a new one holding only this font goes first. A
                            // matching family with a null list gets nothing.
                            Iterator<FontCatalog> it2 = catalog.getData().getFontFamily().iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    FontCatalog familyItem = new FontCatalog();
                                    familyItem.setCatalogId(22071995);
                                    familyItem.setName(fontName);
                                    familyItem.setIsFree(1);
                                    familyItem.setIsOffline(0);
                                    ArrayList<FontItem> arrayList2 = new ArrayList<>();
                                    arrayList2.add(fontItem);
                                    familyItem.setFontList(arrayList2);
                                    catalog.getData().getFontFamily().add(0, familyItem);
                                    break;
                                }
                                FontCatalog next = it2.next();
                                if (next.getCatalogId().intValue() != 22071995) {
                                    continue;
                                }
                                if (next.getFontList() != null) {
                                    next.getFontList().add(0, fontItem);
                                    if (next.getFontList().size() > 1) {
                                        next.setName("Custom");
                                    }
                                }
                                break;
                            }
                            // The updated catalog goes to TaskRunnable with code 9 on a background
                            // thread.
                            AsyncTask.execute(new TaskRunnable(catalog, 9));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 26:
                // Passes the string result to the holder's listener, if one is set.
                ResultListener li = (ResultListener) ((ListenerHolder) this.target).listener;
                if (li != null) {
                    li.onResult((String) this.payload);
                    return;
                }
                return;
            case 27:
                // Passes the exception to the same kind of listener's onError, if one is set.
                ResultListener li2 = (ResultListener) ((ListenerHolder) this.target).listener;
                if (li2 != null) {
                    li2.onError((Exception) this.payload);
                    return;
                }
                return;
            case 28:
                // On a valid context the dialog becomes ready, and a color stored before that,
                // anything other than -1, is applied.
                if (Logger4.isValidContext((Context) this.payload)) {
                    int defaultColor = ColorPickerDialog.defaultColor;
                    ColorPickerDialog colorPickerDialog = (ColorPickerDialog) this.target;
                    int pendingColor = colorPickerDialog.pendingColor;
                    colorPickerDialog.isReady = true;
                    if (pendingColor != -1) {
                        Objects.toString(colorPickerDialog.colorState);
                        colorPickerDialog.applyColor(colorPickerDialog.pendingColor);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Checks a picked background image before use: a jpg, png or jpeg extension and a
                // size limit, then stores the path and continues.
                PickedImage pickedImage3 = (PickedImage) this.payload;
                ActionHandler actionHandler = (ActionHandler) this.target;
                if (pickedImage3 != null) {
                    String pickedPath = pickedImage3.path;
                    BackgroundImageFragment backgroundImageFragment = (BackgroundImageFragment) actionHandler.target;
                    backgroundImageFragment.getClass();
                    String fileExtension = FileUtils2.getExtension(pickedPath);
                    // The comparison uses lowercase literals with equals, so the extension has to
                    // match one of them exactly.
                    if (!fileExtension.equals("jpg") && !fileExtension.equals("png") && !fileExtension.equals("jpeg")) {
                        backgroundImageFragment.showSnackbar("Please select valid file.");
                        return;
                    }
                    // A null path shows a toast and stores nothing.
                    if (pickedPath != null) {
                        // 10485760 bytes is 10 * 1024 * 1024. A larger file is rejected and the
                        // picked file deleted.
                        if (new File(pickedPath).length() > 10485760) {
                            backgroundImageFragment.showSnackbar(backgroundImageFragment.getString(R.string.err_img_too_large_background));
                            FileUtils2.deleteFile(pickedPath);
                            return;
                        } else {
                            // The path is stored before proceedAfterAd, so the next step can read
                            // it from the fragment.
                            backgroundImageFragment.imagePath = pickedPath;
                            backgroundImageFragment.proceedAfterAd();
                            return;
                        }
                    }
                    AppUtils.showResToast(backgroundImageFragment.hostActivity, R.string.err_failed_to_pick_img);
                    return;
                }
                ((BackgroundImageFragment) actionHandler.target).showSnackbar("Failed to choose image");
                return;
        }
    }
}
