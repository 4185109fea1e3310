/*
 * Acts as one shared callback for many unrelated listener, layout and Glide loader interfaces. The
 * int kind picks the branch in methods that switch on it. The target field holds the object each
 * method casts and acts on, such as an activity, a fragment, a RecyclerView layout manager,
 * Resources, a coroutine continuation or a premium sheet. A handler must therefore be built with
 * the target its callback expects, or the cast throws. Several callbacks move work to the main
 * thread through dispatch runnables. showPurchaseSheet uses the static singleton, its target and
 * the static bsdShown flag to keep repeat premium sheets from opening.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jaygoo.widget.RangeSeekBar;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidListLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidListPortraitActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.ShareImgActivity;
import com.ui.search_template.activity.SearchResultActivity;
import com.ui.videocrop.vrgsoft.videcrop.VideoCropActivity;

import java.util.List;

public class ActionHandler implements StringCallback, ItemListener, DialogActionListener, CropCallback, PickerCallback,
        FeedbackListener, LayoutHelper, com.bumptech.glide.load.model.ModelLoaderFactory, AdDisplayListener, FocusHandler, SeekBarListener,
        OnCompleteListener, BitmapCallback, ValueCallback, ResultCallback
{

    /**
     * Picks the branch in onSuccess (3), onClick (4), and onProgressChanged and onSeekBarAttached
     * (19); any other value takes each method's default branch. The singleton uses 11 and the
     * ValueHolder constructor uses 12.
     */
    public final int kind;
    /**
     * Each callback casts this to its own expected type. The kind-only constructor leaves it null,
     * and for the singleton it is replaced by each premium sheet that showPurchaseSheet creates.
     */
    public Object target;

    public ActionHandler(int kind) {
        this.kind = kind;
    }

    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores the holder's value as text, so a value of 7 becomes the target "7", and fixes kind at
     * 12.
     */
    public ActionHandler(ValueHolder holder) {
        this.kind = 12;
        this.target = String.valueOf(holder.value);
    }

    /**
     * Moves focus to a view and then posts a ViewTaskRunnable of kind 2 on it; a null target does
     * nothing.
     */
    public void requestFocusSafely() {
        View view = (View) target;
        if (view == null) return;
        View focused;
        // A view that is neither in edit mode nor a text editor is not focused itself; the view
        // already holding focus in the same window is used instead.
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            focused = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            focused = view;
        }

        // When nothing in the window holds focus, the root's content view is the fallback.
        View focusTarget = focused != null ? focused : view.getRootView().findViewById(android.R.id.content);

        // If no view is found, or the chosen view's window lacks focus, the runnable is not posted
        // and the call ends here.
        if (focusTarget == null || !focusTarget.hasWindowFocus()) return;

        // Posting runs the task after the current message on the view's queue rather than inside
        // this call.
        focusTarget.post(new ViewTaskRunnable(focusTarget, 2));
    }

    /**
     * Glide calls this to get the factory's loader. A Uri to AssetFileDescriptor loader from the
     * shared multi-model factory is wrapped in a ResourceLoader over the target Resources, which
     * turns a resource id into a Uri and hands it to the wrapped loader.
     */
    @Override
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory multiFactory) {
        com.bumptech.glide.load.model.ModelLoader loader = multiFactory.build(Uri.class, AssetFileDescriptor.class);
        return new com.bumptech.glide.load.model.ResourceLoader((Resources) target, loader);
    }

    /**
     * Start of a child on the vertical axis is its decorated top minus its top margin, e.g. a
     * decorated top of 40 and a margin of 8 give 32. The layout params must be
     * RecyclerView.LayoutParams or the cast throws.
     */
    @Override
    public int getDecoratedStart(View view) {
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) target).getDecoratedTop(view) - lp.topMargin;
    }

    /**
     * Hides the soft keyboard for the window the target view belongs to; a null target does
     * nothing.
     */
    public void hideKeyboard() {
        View view = (View) target;
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Wraps the listener in a DispatchRunnable3 of kind 6 and runs it on the crop activity's UI
     * thread. runOnUiThread runs it at once when already on that thread and queues it otherwise.
     */
    @Override
    public void postToActivity(SaveRecordingListener listener) {
        Runnable task = new DispatchRunnable3(6, this, listener);
        VideoCropActivity activity = (VideoCropActivity) target;
        activity.runOnUiThread(task);
    }

    @Override
    public void onTextChanged(String charSequence) {
    }

    /**
     * Handles a tap in the search results. Null items and items that are not SampleEntity are
     * ignored, and any exception is printed and swallowed.
     */
    @Override
    public void onItemClick(int position, Object item) {
        SearchResultActivity activity = (SearchResultActivity) target;
        if (item != null) {
            try {
                if (item instanceof SampleEntity) {
                    int noOffset = SearchResultActivity.NO_OFFSET;
                    item.toString();
                    // The tapped item is kept on the activity before either branch below runs.
                    activity.searchItem = (SampleEntity) item;

                    if (AppUtils.isContextAlive(activity)) {
                        // Purchased users open the item directly. Others are shown an interstitial
                        // for the card-click event, with the activity passed as both context and
                        // listener.
                        if (SessionManager.getInstance().isPurchased()) {
                            activity.openSelectedItem();
                        } else {
                            if (AppUtils.isContextAlive(activity)) {
                                AdMobManager.getInstance().showInterstitialAd(
                                        activity, activity, AdEvent.CARD_CLICK, true);
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
    }

    /**
     * When AppState is enabled, this repeats the kind 3 steps of onSuccess: store the query, fill
     * the input, move the cursor to the end and search. When it is disabled, the fragment's search
     * is reset instead.
     */
    @Override
    public void onFailure(String query) {
        String TAG = SearchFragment.TAG;
        boolean freeSearchPaused = AppState.getInstance().enabled;
        DebugLog.log();
        boolean appStateEnabled = AppState.getInstance().enabled;

        SearchFragment searchFragment = (SearchFragment) target;
        if (appStateEnabled) {
            try {
                DebugLog.log();
                searchFragment.query = query;
                searchFragment.searchInput.setText(query);
                // The cursor goes after the last character, e.g. "cats" puts it at 4.
                searchFragment.searchInput.setSelection(searchFragment.searchInput.getText().length());
                searchFragment.performSearch();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else {
            searchFragment.resetSearch();
        }
    }

    @Override
    public View getChildAt2(int index) {
        return ((RecyclerView.LayoutManager) target).getChildAt(index);
    }

    /**
     * Kind 3 runs a search on the SearchFragment target. Every other kind treats the target as a
     * stock video preview activity and acts only on a non-null tag.
     */
    @Override
    public void onSuccess(String tag) {
        SearchFragment searchFragment;
        switch (this.kind) {
            case 3:
                searchFragment = (SearchFragment) target;
                try {
                    String TAG = SearchFragment.TAG;
                    DebugLog.log();

                    // The query is stored before the input is filled and the search starts.
                    searchFragment.query = tag;
                    searchFragment.searchInput.setText(tag);
                    searchFragment.searchInput.setSelection(searchFragment.searchInput.getText().length());
                    searchFragment.performSearch();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return;
            default:
                if (tag != null) {
                    ObStockVidPreviewLandscapeActivity activity = (ObStockVidPreviewLandscapeActivity) target;
                    // Launch mode 0 hands the tag back to the caller and launch mode 1 opens a
                    // list screen; any other mode leaves the activity as it is.
                    if (activity.launchMode == 0) {
                        int requestCode = ObStockVidPreviewLandscapeActivity.REQUEST_CODE;
                        ErrorMessages.log();
                        Intent intent = new Intent();
                        intent.putExtra("stockTag", tag);
                        // The result code is 199 rather than RESULT_OK, so the caller must match
                        // 199 to read stockTag.
                        activity.setResult(199, intent);
                        activity.finish();
                    } else if (activity.launchMode == 1) {
                        int requestCode = ObStockVidPreviewLandscapeActivity.REQUEST_CODE;
                        ErrorMessages.log();
                        Bundle bundle = new Bundle();
                        bundle.putInt("orientation", activity.orientation);
                        bundle.putString("stockTag", tag);
                        // The tag is also stored in StockVideoManager, besides being placed in the
                        // bundle.
                        StockVideoManager.getInstance().setStockTag(tag);
                        // Orientation 1 picks the portrait list; any other value picks landscape.
                        Intent intent = (activity.orientation == 1)
                                ? new Intent(activity, ObStockVidListPortraitActivity.class)
                                : new Intent(activity, ObStockVidListLandscapeActivity.class);
                        intent.putExtra("bundle", bundle);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
                return;
        }
    }

    /**
     * The usable end is the layout height minus the bottom padding, e.g. 800 minus 16 gives 784.
     */
    @Override
    public int getEndAfterPadding() {
        RecyclerView.LayoutManager lm = (RecyclerView.LayoutManager) target;
        return lm.getHeight() - lm.getPaddingBottom();
    }

    /**
     * Opens the app's store page in a custom tab only while the activity is alive. In every case
     * it then records feedback as given and dismisses the dialog; apply writes the preference
     * asynchronously.
     */
    @Override
    public void onFeedbackDialog(RatingDialog dialog) {
        ShareImgActivity activity = (ShareImgActivity) target;
        if (AppUtils.isContextAlive(activity)) {
            StringBuilder sb = new StringBuilder("http://play.google.com/store/apps/details?id=");
            sb.append(activity.getPackageName());
            AppUtils.openCustomTab(activity, sb.toString());
        }
        SessionManager sessionManager = SessionManager.getInstance();
        sessionManager.editor.putBoolean("is_feedback_given", true);
        sessionManager.editor.apply();
        dialog.dismiss();
    }

    /**
     * Handles the result of the alternative-billing-only dialog. The billing response code is read
     * from the result's data intent and forwarded, with the data extras, to the ResultReceiver
     * carried by the launching intent, and the activity finishes afterwards.
     */
    @Override
    public void onResult(Object value) {

        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) target;
        proxyBillingActivityV2.getClass();
        Intent launchingIntent = result.getData();
        int responseCode = com.google.android.gms.internal.play_billing.zze.zzf(launchingIntent, "ProxyBillingActivityV2").getResponseCode();
        // The receiver is optional; without the extra nothing is sent, but logging and finishing
        // still happen.
        ResultReceiver resultReceiver = (ResultReceiver) proxyBillingActivityV2.getIntent().getParcelableExtra("alternative_billing_only_dialog_result_receiver");
        if (resultReceiver != null) {
            // The extras are null when the result carried no data intent.
            resultReceiver.send(responseCode,
                    launchingIntent == null ? null : launchingIntent.getExtras());
        }

        int resultCode = result.getResultCode();
        // Any result other than RESULT_OK, or a nonzero response code, is logged. The activity is
        // always finished.
        if (resultCode != Activity.RESULT_OK || responseCode != 0) {
            com.google.android.gms.internal.play_billing.zze.zzk("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }

    /**
     * Handles picked images. A list whose size cannot be read is printed and dropped before the
     * fragment is touched, and an empty list shows a snackbar error. Otherwise only the first
     * image is used.
     */
    @Override
    public void onImagesPicked(List images) {
        int size;
        try {
            images.size();
            size = images.size();
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }
        BackgroundImageFragment backgroundImageFragment = (BackgroundImageFragment) target;
        try {
            if (size == 0) {
                backgroundImageFragment.showSnackbar(backgroundImageFragment.getString(R.string.err_failed_to_pick_img));
            } else {
                PickedImage selImage = (PickedImage) images.get(0);
                if (AppUtils.isContextAlive(backgroundImageFragment.hostActivity) && backgroundImageFragment.isAdded()) {
                    // A DispatchRunnable2 of kind 29 carries the image to the UI thread. It is run
                    // only while the host activity is alive and the fragment is added.
                    backgroundImageFragment.hostActivity.runOnUiThread(new DispatchRunnable2(29, this, selImage));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Kind 19 keeps the latest progress on the SeekBarFragment so that onSeekBarAttached can
     * report it later; other kinds ignore the value.
     */
    @Override
    public void onProgressChanged(float progress) {
        SeekBarFragment seekBarFragment;
        switch (this.kind) {
            case 19:
                seekBarFragment = (SeekBarFragment) target;
                seekBarFragment.progress = progress;
                return;
            default:
                return;
        }
    }

    /**
     * The usable start is the top padding alone. Together with getEndAfterPadding, a height of 800
     * with paddings of 16 gives a content range of 16 to 784.
     */
    @Override
    public int getStartAfterPadding() {
        RecyclerView.LayoutManager lm = (RecyclerView.LayoutManager) target;
        return lm.getPaddingTop();
    }

    /**
     * Dialog button handler. Kind 4 is described below; every other kind reacts only to the
     * positive button.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        HostFragment hostFragment;
        int requestCode;
        switch (this.kind) {
            case 4:
                // The negative button only cancels. The positive button cancels and then opens
                // this app's details settings with request code 123, but only if
                // NetworkChecks.check passes. Other buttons do nothing.
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        dialog.cancel();
                        String tag = ObStockImgPreviewLandscapeActivity.TAG;
                        ObStockImgPreviewLandscapeActivity activity = (ObStockImgPreviewLandscapeActivity) target;
                        activity.getClass();
                        try {
                            if (NetworkChecks.check(activity)) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                // The result returns to the activity's onActivityResult with
                                // request code 123.
                                activity.startActivityForResult(intent, 123);
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                } else {
                    dialog.cancel();
                }
                return;

            default:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    hostFragment = (HostFragment) target;
                    // The info toast needs a valid activity and an added fragment; the log call
                    // after it runs either way.
                    if (ActivityValidator.isValid(hostFragment.activity) && hostFragment.isAdded()) {
                        AppUtils.showToast(hostFragment.activity, hostFragment.getString(R.string.OB_STOCK_VIDEO_INFO));
                    }
                    requestCode = HostFragment.REQUEST_CODE;
                    ErrorMessages.log();
                    return;
                }
                return;
        }
    }

    /**
     * Mirrors getDecoratedStart: the decorated bottom plus the bottom margin, e.g. 120 plus 8
     * gives 128.
     */
    @Override
    public int getDecoratedEnd(View view) {
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) target).getDecoratedBottom(view) + lp.bottomMargin;
    }

    /**
     * A non-null bitmap is handed to a DispatchRunnable3 of kind 7 on the main looper, and a null
     * bitmap is dropped. Even when called on the main thread the task runs later, because
     * postDelayed with 0 still queues it.
     */
    public void onBitmapReady(Bitmap bitmap, Integer spacingMs) {
        if (bitmap != null) {
            Runnable task = new DispatchRunnable3(7, this, bitmap);
            new Handler(android.os.Looper.getMainLooper()).postDelayed(task, 0L);
        }
    }

    /**
     * Bridges a finished Play services Task to the coroutine continuation held in target. The
     * exception is checked first, so a task with an exception resumes with a failure Result. A
     * task cancelled without one cancels the continuation; otherwise the continuation resumes with
     * the task's result.
     */
    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        kotlinx.coroutines.CancellableContinuation continuation = ((kotlinx.coroutines.CancellableContinuation) target);
        if (exception != null) {
            continuation.resumeWith(kotlin.ResultKt.createFailure(exception));
            return;
        }
        if (task.isCanceled()) {
            continuation.cancel(null);
        } else {
            // A plain value passed to resumeWith is read as a successful Result, while
            // createFailure marks the failure case above.
            continuation.resumeWith(task.getResult());

        }
    }

    /**
     * Kind 19 reports the progress stored by onProgressChanged to the fragment's listener, if it
     * has one. Other kinds read the range bar's first thumb and map its position to a step for the
     * pattern callback.
     */
    @Override
    public void onSeekBarAttached(RangeSeekBar rangeSeekBar) {
        BackgroundListener backgroundListener;
        int progress;
        SeekBarFragment seekBarFragment;
        switch (this.kind) {
            case 19:
                seekBarFragment = (SeekBarFragment) target;
                float progressStart = seekBarFragment.progress;
                backgroundListener = seekBarFragment.listener;
                if (backgroundListener != null) {
                    backgroundListener.onProgressSelected(progressStart);
                    return;
                }
                return;
            default:
                // The float is truncated, so 49.9 becomes 49 and matches no step.
                progress = (int) rangeSeekBar.getRangeSeekBarState()[0].value;
                PatternFragment patternFragment = (PatternFragment) target;
                // Steps map as 0 to 1, 25 to 2, 50 to 3, 75 to 4 and 100 to 5, each passed with
                // the pending URL. Other values, or a null callback, do nothing.
                if (progress != 0) {
                    if (progress != 25) {
                        if (progress != 50) {
                            if (progress != 75) {
                                if (progress == 100) {
                                    if (patternFragment.callback != null) {
                                        patternFragment.callback.onStepSelected(5, patternFragment.pendingUrl);
                                    }
                                }
                            } else {
                                if (patternFragment.callback != null) {
                                    patternFragment.callback.onStepSelected(4, patternFragment.pendingUrl);
                                }
                            }
                        } else {
                            if (patternFragment.callback != null) {
                                patternFragment.callback.onStepSelected(3, patternFragment.pendingUrl);
                            }
                        }
                    } else if (patternFragment.callback != null) {
                        patternFragment.callback.onStepSelected(2, patternFragment.pendingUrl);
                    }
                } else if (patternFragment.callback != null) {
                    patternFragment.callback.onStepSelected(1, patternFragment.pendingUrl);
                }
                return;
        }
    }

    @Override
    public void onItemClick(int position, String text) {
    }

    private final void ignoreValue(float value) {
    }

    /**
     * Opens the premium bottom sheet on the activity unless one is already present, and reports
     * unexpected states to Crashlytics as non-fatal exceptions. The static bsdShown flag and the
     * last sheet kept in target decide whether a new sheet is made.
     */
    public void showPurchaseSheet(FragmentActivity activity, Bundle bundle, MenuCloseListener menuCloseListener) {
        if (AppUtils.isContextAlive(activity)) {
            bundle.toString();
            // Locks on this handler, so calls on the shared singleton are serialized; liveness is
            // checked again inside the lock.
            synchronized (this) {
                if (AppUtils.isContextAlive(activity)) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    // Uses the same tag as the add below, so a sheet added earlier is found here
                    // once its transaction has run.
                    Fragment fragment = supportFragmentManager.findFragmentByTag(PremiumBottomSheet.class.getName());
                    // A sheet is already in the manager, so no new sheet opens in this call. If it
                    // belongs to another activity and is visible or has saved state, it is
                    // removed. Either way a non-fatal is recorded and bsdShown is cleared.
                    if (fragment != null && fragment.isAdded()) {
                        FragmentActivity fragmentActivity = fragment.getActivity();
                        String purchaseOtherActivity;
                        if (!activity.equals(fragmentActivity)) {
                            purchaseOtherActivity = "NO";
                            if (fragment.isVisible() || fragment.isStateSaved()) {
                                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                transaction.remove(fragment);
                                // commitAllowingStateLoss avoids the IllegalStateException that
                                // commit throws after state is saved.
                                transaction.commitAllowingStateLoss();
                            }
                        } else {
                            purchaseOtherActivity = "YES";
                        }
                        try {
                            String message = new StringBuilder("Title: FRAGMENT ADDED\nNon-fatal Version: 1\nFunction Name: showBottomExportSheetDialog\nCause: When Purchase Screen is already added.\nFragment Details: PurchaseAppFragmentBSDRedesign isAdded() =")
                                    .append(fragment.isAdded()).append(", isVisible() =").append(fragment.isVisible())
                                    .append(", isStateSaved() =").append(fragment.isStateSaved())
                                    .append(", isHidden() =").append(fragment.isHidden()).append(", Last Activity =")
                                    .append(fragment.getActivity() == null ? "NULL"
                                            : fragment.getActivity().getClass().getSimpleName())
                                    .append("\nRequested AppCompatActivity classname: ")
                                    .append(activity.getClass().getSimpleName())
                                    .append("\nAlready Shown FragmentActivity classname: ")
                                    .append(fragmentActivity == null ? "NULL" : fragmentActivity.getClass().getSimpleName())
                                    .append("\nIs Both Activity Same: ").append(purchaseOtherActivity).append("\nIS_BSD_SHOWN = ")
                                    .append(bsdShown)
                                    .append("\nDetails: If Purchase Screen is already added and try to add multiple times then this non-fatal throw. Now if Requested Activity & Already shown Activity both are same then no need to remove Purchase Fragment. If Both are different and isVisible() OR isStateSaved() both are TRUE then remove Fragment from Already \nFlow: ")
                                    .append(describeBundle(bundle))
                                    .append("\nImpact on User: If Both Activity is SAME and isAdded() is TRUE, isStateSaved is TRUE then user is click but purchase screen is not shown.")
                                    .toString();
                            FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                        // Cleared so that a later call can create a sheet.
                        bsdShown = false;
                    } else {
                        // No sheet was found by tag, so the previous sheet kept in target is
                        // inspected; a target of any other non-null type makes this cast throw.
                        Fragment previousSheet = (PremiumBottomSheet) this.target;
                        boolean reportRepeat;
                        // With no previous sheet, reportRepeat is true. With a previous sheet in
                        // another activity while bsdShown is set, it is true unless that sheet is
                        // added and also visible or state-saved, in which case bsdShown is
                        // cleared. Otherwise it is true, unless the previous sheet has no activity
                        // while bsdShown is set, which also clears the flag.
                        if (previousSheet != null) {
                            FragmentActivity previousActivity = previousSheet.getActivity();
                            if (previousActivity != null && !activity.equals(previousActivity) && bsdShown) {
                                if (!((PremiumBottomSheet) this.target).isAdded()
                                        || !((PremiumBottomSheet) this.target).isVisible() && !((PremiumBottomSheet) this.target).isStateSaved()) {
                                    reportRepeat = true;
                                } else {
                                    bsdShown = false;
                                    reportRepeat = false;
                                }
                            } else if (previousActivity != null || !bsdShown) {
                                reportRepeat = true;
                            } else {
                                bsdShown = false;
                                reportRepeat = false;
                            }
                        } else {
                            reportRepeat = true;
                        }
                        // Snapshot of the flag after the checks above. While it is still set, no
                        // sheet is created, and a repeat non-fatal is recorded if reportRepeat is
                        // true. Example: with bsdShown set, the same activity taps again while the
                        // earlier sheet is attached to it but not found by tag; reportRepeat comes
                        // out true, giving one report and no new sheet.
                        boolean shown = bsdShown;
                        if (shown && reportRepeat) {
                            try {
                                PremiumBottomSheet purchase = (PremiumBottomSheet) this.target;
                                String message = new StringBuilder("Title: IS_BSD_SHOWN\nNon-fatal Version: 1\nFunction Name: showBottomExportSheetDialog\nCause: IS_BSD_SHOWN Tag is TRUE.\nFragmentManager Details: ")
                                        .append(fragment == null
                                                ? "PurchaseAppFragmentBSDRedesign not find from FragmentManager."
                                                : new StringBuilder("PurchaseAppFragmentBSDRedesign isAdded() =")
                                                .append(fragment.isAdded()).append(", isVisible() =")
                                                .append(fragment.isVisible()).append(", isStateSaved() =")
                                                .append(fragment.isStateSaved()).append(", Last Activity =")
                                                .append(fragment.getActivity() == null ? "NULL"
                                                        : fragment.getActivity().getClass().getSimpleName()).toString())
                                        .append("\nFramgent Details: ")
                                        .append(purchase == null
                                                ? "PurchaseAppFragmentBSDRedesign not find from FragmentManager."
                                                : new StringBuilder("PurchaseAppFragmentBSDRedesign isAdded() =")
                                                .append(purchase.isAdded()).append(", isVisible() =")
                                                .append(purchase.isVisible()).append(", isHidden() =")
                                                .append(purchase.isHidden()).append(", isStateSaved() =")
                                                .append(purchase.isStateSaved()).append(", Last Activity =")
                                                .append(purchase.getActivity() == null ? "NULL"
                                                        : purchase.getActivity().getClass().getSimpleName()).toString())
                                        .append("\nDetails: Already Purchase screen is open and try to open purchase screen again and again with multiple tap that time this non-fatal occurred. As When user prevent multiple tap on single time fragment is not created but When create First time at that time this TAG become TRUE.\nRequested AppCompatActivity class name: ")
                                        .append(activity.getClass().getSimpleName()).append("\nFlow: ").append(describeBundle(bundle))
                                        .append("\nImpact on User: Multiple Purchase Screen not open and only 1 purchase is shown.")
                                        .toString();
                                FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                        }
                        if (!shown) {
                            // The flag is set before the transaction commits, so a second call
                            // arriving before the sheet attaches already sees it set.
                            bsdShown = true;
                            DialogFragment newSheet = new PremiumBottomSheet();
                            target = newSheet;
                            // Not cancelable, so back or a tap outside does not dismiss it.
                            newSheet.setCancelable(false);
                            ((PremiumBottomSheet) target).setArguments(bundle);
                            PremiumBottomSheet sheet = (PremiumBottomSheet) target;
                            sheet.getClass();
                            // The host activity is set directly on the sheet, not passed through
                            // its arguments.
                            sheet.hostActivity = activity;
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            transaction.add((PremiumBottomSheet) target, PremiumBottomSheet.class.getName());
                            transaction.commitAllowingStateLoss();
                        }
                    }
                } else {
                    // Reached when the activity passed the first liveness check but fails the one
                    // inside the lock; the non-fatal records its destroyed and finishing state.
                    try {
                        String message = new StringBuilder("Title: ACTIVITY NULL\nNon-fatal Version: 1\nFunction Name: showBottomExportSheetDialog\nCause: ")
                                .append(activity == null ? "AppCompatActivity is null!"
                                        : "AppCompatActivity class name: ".concat(activity.getClass().getSimpleName())).append("\n")
                                .append(activity != null
                                        ? "AppCompatActivity Status: Destroyed = " + activity.isDestroyed() + ", Finished = "
                                        + activity.isFinishing() : "").append("\nFlow: ").append(describeBundle(bundle))
                                .append("\nImpact on User: Purchase Screen is not shown.").toString();
                        FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Renders the bundle's entries as "key=value" pairs joined by ", " after the prefix "Flow = ",
     * and ends with " . ". Null values print as "null", and entry order follows the bundle's key
     * set.
     */
    public static String describeBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder("Flow = ");
        for (String key : bundle.keySet()) {
            String valueText;
            Object value = bundle.get(key);
            sb.append(key);
            sb.append("=");
            if (value != null) {
                valueText = value.toString();
            } else {
                valueText = "null";
            }
            sb.append(valueText);
            sb.append(", ");
        }
        // The prefix is 7 characters long, so a longer builder means at least one pair was written
        // and its trailing ", " is cut. For example, {a=1} gives "Flow = a=1 . " and an empty
        // bundle gives "Flow =  . ".
        if (sb.length() > 7) {
            sb.setLength(sb.length() - 2);
        }
        sb.append(" . ");
        return sb.toString();
    }

    /**
     * Lazily creates the shared handler with kind 11 and no target; showPurchaseSheet later stores
     * its sheets in that target.
     */
    public static ActionHandler getInstance() {
        if (instance == null) {
            instance = new ActionHandler(11);
        }
        return instance;
    }

    // needed for singleton
    public static ActionHandler instance;
    /**
     * Static, so all handlers share it. It is set when a sheet is created and cleared by the
     * checks in showPurchaseSheet.
     */
    public static boolean bsdShown;

    /** Glide's ModelLoaderFactory: nothing to release. */
    @Override
    public void teardown() {
    }
}
