/*
 * Bundles many unrelated callbacks and helpers into one class, and each constructor decides which
 * of them an instance can carry out. A constructor fixes kind and fills data and extra with the
 * objects that role needs. Methods cast those two fields to the types they expect, so a method
 * only works on an instance built for its role; otherwise it throws a ClassCastException. Roles
 * include parsing Lottie network responses with a disk cache, forwarding fragment lifecycle
 * events, WorkManager dependency queries, reference-counted write locks, billing and dialog
 * buttons, gradient stops and building export commands. Shared interface methods such as
 * applyTypefaces and onClick pick a branch by kind.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.calnodor.animation.video.maker.R;
import com.ui.ATMApplication;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.savevideo.Renderer;
import com.ui.view.MyCardViewNew;

import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipInputStream;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.network.FileExtension;

/**
 * Implements many listener and provider interfaces so one object can be handed to whichever API
 * needs a callback. Only the methods that match the constructor used find the field types they
 * cast.
 */
public final class ActionHandler2 implements Closeable2, Callback, Listener, Action2, TaskFactory, Task2, Loader, Presenter, Provider2, StringCallback {
    // Selects which of the behaviours sharing this class an instance carries out
    public final int kind;
    /**
     * Role-specific payload whose type the constructor sets, for example a callback list for kind
     * 14, a WorkDatabase for kind 10, or a lock map for the single-int constructor. Methods cast
     * it without checking.
     */
    public Object data;
    /**
     * Second role-specific slot. It usually holds the owner the callback acts on, such as a
     * fragment, billing manager or preferences editor, or a helper paired with data, such as the
     * pool that goes with the lock map.
     */
    public Object extra;
    /**
     * Volatile so the unlocked test in getInstance sees a fully built object from any thread.
     */
    public static volatile ActionHandler2 instance;
    /**
     * Kind 29 instance built on the first call to getFallbackInstance and reused afterwards.
     */
    public static ActionHandler2 fallbackInstance;
    /**
     * Monitor guarding the one-time creation of instance.
     */
    public static final Object lock = new Object();

    /**
     * Kind 21 role: wraps a model-loader registry built on the given pool, kept in data for
     * getItemsByClass, with a MapHolder in extra.
     */
    public ActionHandler2(androidx.core.util.Pools.Pool loaderPool) {
        kind = 21;
        com.bumptech.glide.load.model.ModelLoaderRegistry imageLoader = new com.bumptech.glide.load.model.ModelLoaderRegistry(loaderPool);
        extra = new MapHolder(1);
        data = imageLoader;
    }

    /**
     * Double-checked locking. The outer null test skips the lock once the singleton exists, and
     * the inner test stops two racing threads from each building one. Only the first caller's
     * context is kept, through a WeakReference in data, so the singleton does not keep that
     * context alive; contexts from later calls are ignored.
     */
    public static ActionHandler2 getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    ActionHandler2 actionHandler = new ActionHandler2(1, false);
                    actionHandler.data = new WeakReference<>(context);
                    instance = actionHandler;
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized on this handler. It copies the registry's answer into a new ArrayList, so
     * changes to the returned list do not reach the collection the registry gave back. Needs a
     * kind 21 instance.
     */
    public synchronized ArrayList getItemsByClass(Class cls) {
        return new ArrayList(((com.bumptech.glide.load.model.ModelLoaderRegistry) data).getDataClasses(cls));
    }

    public static ActionHandler2 getFallbackInstance() {
        if (fallbackInstance == null) {
            fallbackInstance = new ActionHandler2(29, false);
        }
        return fallbackInstance;
    }

    /**
     * Chooses the format, parses the body and caches it when cacheKey is given. A null content
     * type counts as JSON. The body is read as zip if the type contains application/zip or the URL
     * path before any query ends in .lottie, so anim.lottie?v=2 takes the zip branch. Without a
     * cache key the stream is parsed directly and nothing is written.
     */
    public LottieResult parseResponse(String url, InputStream stream, String contentType, String cacheKey) throws IOException {
        boolean isZip = (contentType == null ? "application/json" : contentType).contains("application/zip");
        com.airbnb.lottie.network.NetworkCache networkCache = (com.airbnb.lottie.network.NetworkCache) this.data;
        FileExtension extension;
        LottieResult result;
        if (!isZip && !url.split("\\?")[0].endsWith(".lottie")) {
            Logger.debug();
            extension = FileExtension.JSON;
            if (cacheKey == null) {
                result = LottieCompositionFactory.fromJsonInputStreamSync(stream, null);
            } else {
                // Lottie's cache copies the stream into a temporary file, and parsing then reads
                // from that file instead of the consumed stream.
                File file = (File) CommonUtils.callLibrary(networkCache, "writeTempCacheFile", url, stream, extension);
                result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(new File(file.getAbsolutePath())), url);
            }
        } else {
            Logger.debug();
            extension = FileExtension.ZIP;
            if (cacheKey == null) {
                result = LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(stream), null);
            } else {
                File file = (File) CommonUtils.callLibrary(networkCache, "writeTempCacheFile", url, stream, extension);
                result = LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(new FileInputStream(file)), url);
            }
        }
        // Only a successful parse with a cache key promotes the file; a failed parse leaves it
        // under its temporary name.
        if (cacheKey != null && result.getValue() != null) {
            // Promote the temporary cache file to its final name
            String fileName = (String) CommonUtils.callLibrary(networkCache, "filenameForUrl", url, extension, true);
            // Rebuilds the temporary file's path from the cache's parent directory and the name
            // filenameForUrl gives with the temp flag set, then strips .temp from it to get the
            // final name.
            File file = new File((File) CommonUtils.callLibrary(networkCache, "parentDir"), fileName);
            File newFile = new File(file.getAbsolutePath().replace(".temp", ""));
            boolean renamed = file.renameTo(newFile);
            newFile.toString();
            Logger.debug();
            // A failed rename is only logged, and the parsed result is still returned.
            if (!renamed) {
                Logger.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + newFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    /**
     * Lifecycle forwarding for kind 14 instances, where extra is the FragmentManager and data its
     * copy-on-write list of registered callbacks. When the manager has a parent fragment, the
     * event first goes to that parent's manager's lifecycle callbacks dispatcher, with the
     * recursive flag set to true. With an empty callback list, the method returns after that step.
     */
    public void dispatchActivityCreated(boolean onlyRecursive) {
        Fragment fragment = (Fragment) CommonUtils.libraryField(extra, "mParent");
        if (fragment != null) {
            CommonUtils.callLibrary(CommonUtils.libraryField(fragment.getParentFragmentManager(), "mLifecycleCallbacksDispatcher"), "dispatchOnFragmentActivityCreated", fragment, null, true);
        }
        // Iterating a CopyOnWriteArrayList walks a snapshot, so registrations made during dispatch
        // do not disturb the loop.
        Iterator iterator = ((CopyOnWriteArrayList) data).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Same forwarding as dispatchActivityCreated, for the attach event; it takes no saved-state
     * argument.
     */
    public void dispatchAttach(boolean onlyRecursive) {
        Fragment fragment = (Fragment) CommonUtils.libraryField(extra, "mParent");
        if (fragment != null) {
            CommonUtils.callLibrary(CommonUtils.libraryField(fragment.getParentFragmentManager(), "mLifecycleCallbacksDispatcher"), "dispatchOnFragmentAttached", fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) data).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Unlike most of its siblings, this reads the host's context and hands its current resources
     * configuration straight to the parent manager's dispatchConfigurationChanged, without going
     * through the lifecycle callbacks dispatcher.
     */
    public void dispatchConfigChanged(boolean onlyRecursive) {
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) extra;
        Context context = (Context) CommonUtils.libraryField(manager.getHost(), "mContext");
        Fragment fragment = (Fragment) CommonUtils.libraryField(manager, "mParent");
        if (fragment != null) {
            CommonUtils.callLibrary(fragment.getParentFragmentManager(), "dispatchConfigurationChanged", context.getResources().getConfiguration());
        }
        Iterator iterator = ((CopyOnWriteArrayList) data).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Create event, forwarded with a null saved-state argument.
     */
    public void dispatchCreate(boolean onlyRecursive) {
        Fragment fragment = (Fragment) CommonUtils.libraryField(extra, "mParent");
        if (fragment != null) {
            CommonUtils.callLibrary(CommonUtils.libraryField(fragment.getParentFragmentManager(), "mLifecycleCallbacksDispatcher"), "dispatchOnFragmentCreated", fragment, null, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) data).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Destroy event, forwarded to the parent's dispatcher with the recursive flag.
     */
    public void dispatchDestroy(boolean onlyRecursive) {
        Fragment fragment = (Fragment) CommonUtils.libraryField(extra, "mParent");
        if (fragment != null) {
            CommonUtils.callLibrary(CommonUtils.libraryField(fragment.getParentFragmentManager(), "mLifecycleCallbacksDispatcher"), "dispatchOnFragmentDestroyed", fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) data).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Detach event, forwarded the same way as destroy.
     */
    public void dispatchDetach(boolean onlyRecursive) {
        Fragment fragment = (Fragment) CommonUtils.libraryField(extra, "mParent");
        if (fragment != null) {
            CommonUtils.callLibrary(CommonUtils.libraryField(fragment.getParentFragmentManager(), "mLifecycleCallbacksDispatcher"), "dispatchOnFragmentDetached", fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) data).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Low memory is passed to the parent manager's own dispatchLowMemory, with no fragment
     * argument.
     */
    public void dispatchLowMemory(boolean onlyRecursive) {
        Fragment fragment = (Fragment) CommonUtils.libraryField(extra, "mParent");
        if (fragment != null) {
            CommonUtils.callLibrary(fragment.getParentFragmentManager(), "dispatchLowMemory");
        }
        Iterator iterator = ((CopyOnWriteArrayList) data).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Resolves the host context as dispatchConfigChanged does, but only the parent fragment is
     * used for the forwarded pause.
     */
    public void dispatchPause(boolean onlyRecursive) {
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) extra;
        Context context = (Context) CommonUtils.libraryField(manager.getHost(), "mContext");
        Fragment fragment = (Fragment) CommonUtils.libraryField(manager, "mParent");
        if (fragment != null) {
            CommonUtils.callLibrary(CommonUtils.libraryField(fragment.getParentFragmentManager(), "mLifecycleCallbacksDispatcher"), "dispatchOnFragmentPaused", fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) data).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Calls the parent manager's dispatchPrimaryNavigationFragmentChanged directly.
     */
    public void dispatchPrimaryNavChanged(boolean onlyRecursive) {
        Fragment fragment = (Fragment) CommonUtils.libraryField(extra, "mParent");
        if (fragment != null) {
            CommonUtils.callLibrary(fragment.getParentFragmentManager(), "dispatchPrimaryNavigationFragmentChanged");
        }
        Iterator iterator = ((CopyOnWriteArrayList) data).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Resume event, forwarded to the parent's dispatcher.
     */
    public void dispatchResume(boolean onlyRecursive) {
        Fragment fragment = (Fragment) CommonUtils.libraryField(extra, "mParent");
        if (fragment != null) {
            CommonUtils.callLibrary(CommonUtils.libraryField(fragment.getParentFragmentManager(), "mLifecycleCallbacksDispatcher"), "dispatchOnFragmentResumed", fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) data).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Save-state event, forwarded with a null bundle.
     */
    public void dispatchSaveState(boolean onlyRecursive) {
        Fragment fragment = (Fragment) CommonUtils.libraryField(extra, "mParent");
        if (fragment != null) {
            CommonUtils.callLibrary(CommonUtils.libraryField(fragment.getParentFragmentManager(), "mLifecycleCallbacksDispatcher"), "dispatchOnFragmentSaveInstanceState", fragment, null, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) data).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Start event, forwarded to the parent's dispatcher.
     */
    public void dispatchStart(boolean onlyRecursive) {
        Fragment fragment = (Fragment) CommonUtils.libraryField(extra, "mParent");
        if (fragment != null) {
            CommonUtils.callLibrary(CommonUtils.libraryField(fragment.getParentFragmentManager(), "mLifecycleCallbacksDispatcher"), "dispatchOnFragmentStarted", fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) data).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * Stop event, forwarded to the parent's dispatcher.
     */
    public void dispatchStop(boolean onlyRecursive) {
        Fragment fragment = (Fragment) CommonUtils.libraryField(extra, "mParent");
        if (fragment != null) {
            CommonUtils.callLibrary(CommonUtils.libraryField(fragment.getParentFragmentManager(), "mLifecycleCallbacksDispatcher"), "dispatchOnFragmentStopped", fragment, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) data).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    /**
     * View-created event, forwarded with a null view and a null bundle.
     */
    public void dispatchViewCreated(boolean onlyRecursive) {
        Fragment fragment = (Fragment) CommonUtils.libraryField(extra, "mParent");
        if (fragment != null) {
            CommonUtils.callLibrary(CommonUtils.libraryField(fragment.getParentFragmentManager(), "mLifecycleCallbacksDispatcher"), "dispatchOnFragmentViewCreated", fragment, null, null, true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) data).iterator();
        if (iterator.hasNext()) {
            CastChecks.checkCast(iterator.next());
            if (onlyRecursive) {
                throw null;
            }
            throw null;
        }
    }

    @Override
    public void applyTypefaces() {
        switch (this.kind) {
            // Kind 13: extra is a FontFragment and data its list of catalogs. Every font in each
            // non-null catalog gets a typeface loaded from its URL, using the fragment's context
            // and typeface cache.
            case 13:
                FontFragment fontFragment = (FontFragment) extra;
                ArrayList<FontCatalog> catalogs = (ArrayList) data;
                if (catalogs != null) {
                    try {
                        if (catalogs.size() > 0) {
                            int size = catalogs.size();
                            for (int i = 0; i < size; i++) {
                                if (catalogs.get(i) != null) {
                                    FontCatalog catalog = catalogs.get(i);
                                    for (FontItem font : catalog.getFontList()) {
                                        font.setTypeface(AppUtils.loadFont(fontFragment.context, font.getFontUrl(), fontFragment.typefaceCache));
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Any failure, even for a single font, is printed and stops the loop, so
                        // later fonts keep their previous typeface.
                        e.printStackTrace();
                    }
                }
                return;
            // Any other kind: each non-null catalog receives the typeface that
            // FontEditorState.resolveTypeface picks for it from the editor state in extra. A null
            // list is not checked first; its size call throws inside the try and is only printed.
            default:
                ArrayList<FontCatalog> fontCatalogs = (ArrayList) data;
                try {
                    int size = fontCatalogs.size();
                    for (int j = 0; j < size; j++) {
                        if (fontCatalogs.get(j) != null) {
                            FontEditorState fontEditorState = (FontEditorState) extra;
                            fontCatalogs.get(j).setTypeface(FontEditorState.resolveTypeface(fontEditorState, fontCatalogs.get(j)));
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    @Override
    public void cancel() {
    }

    /**
     * Stores the URI on the dialog so that a later onDone passes it to submit; run does not use
     * it.
     */
    @Override
    public void setUri(Uri uri) {
        ((ExportDialogFragment) extra).uri = uri;
    }

    /**
     * Submits the export with the string in data and the dialog's title, description and listener,
     * but no URI. It then dismisses the dialog only while its activity is alive and the fragment
     * is still added. dismissAllowingStateLoss avoids an exception if state was already saved.
     */
    public void run() {
        ExportDialogFragment dialogFragment = (ExportDialogFragment) this.extra;
        String title = dialogFragment.title;
        String description = dialogFragment.description;
        ExportListener listener = dialogFragment.listener;
        dialogFragment.submit((String) this.data, title, description, null, listener);
        if (ActivityValidator.isActivityAlive(dialogFragment.activity) && dialogFragment.isAdded()) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Same as run, except that it passes the URI last stored by setUri. setUri therefore has to
     * run first for a new URI to reach submit.
     */
    @Override
    public void onDone() {
        ExportDialogFragment dialogFragment = (ExportDialogFragment) this.extra;
        String title = dialogFragment.title;
        String description = dialogFragment.description;
        Uri uri = dialogFragment.uri;
        ExportListener listener = dialogFragment.listener;
        dialogFragment.submit((String) this.data, title, description, uri, listener);
        ExportDialogFragment exportDialog = (ExportDialogFragment) this.extra;
        if (ActivityValidator.isActivityAlive(exportDialog.activity) && exportDialog.isAdded()) {
            exportDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Object owner = this.extra;
        switch (this.kind) {
            // Kind 6: extra is the BillingManager and data the purchase shown in the dialog.
            case 6:
                BillingManager billingManager = (BillingManager) owner;
                // Only buttons other than the positive one dismiss the dialog here, and
                // isDialogShown is reset whichever button was pressed.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // productId takes the first non-null, non-empty product of the purchase. If
                    // none is found, or the purchase is null, nothing is opened.
                    String productId = "";
                    Purchase purchase = (Purchase) this.data;
                    if (purchase != null) {
                        purchase.getProducts();
                        if (purchase.getProducts().size() > 0) {
                            Iterator<String> it = purchase.getProducts().iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                String next = it.next();
                                if (next != null && !next.isEmpty()) {
                                    productId = next;
                                    break;
                                }
                            }
                        }
                    }
                    // Also requires the manager's context to be alive. Auto-renewing purchases
                    // open the store's subscription page for that product and this app's package,
                    // and others open the order history page. If no app can open the link, a toast
                    // says so.
                    if (purchase != null && !productId.isEmpty() && AppUtils.isContextAlive(billingManager.context)) {
                        if (purchase.isAutoRenewing()) {
                            try {
                                String subscriptionUrl = "https://play.google.com/store/account/subscriptions?sku=" + productId + "&package=" + billingManager.context.getPackageName();
                                ActivityValidator.openUrl(billingManager.context, subscriptionUrl);
                            } catch (Throwable unused) {
                                Toast.makeText(billingManager.context, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            try {
                                ActivityValidator.openUrl(billingManager.context, "https://play.google.com/store/account/orderhistory");
                            } catch (Throwable unused) {
                                Toast.makeText(billingManager.context, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else {
                    dialog.dismiss();
                }
                // Reset in every branch, including when no page was opened.
                billingManager.isDialogShown = false;
                return;
            // Kind 16: the positive button saves the query held in data to the search history, and
            // other buttons do nothing here.
            case 16:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    int defaultIndex = SearchFragment2.defaultIndex;
                    String query = (String) this.data;
                    ((SearchFragment2) owner).saveHistory(query, true);
                }
                return;
            // Kind 24: the positive button confirms exit. The global flag is set before
            // saveProject runs, and then the activity in data is finished.
            case 24:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Constants.isExitConfirmed = true;
                    ((EditorFragment) owner).saveProject("");
                    ((Activity) this.data).finish();
                }
                return;
            // Any other kind: the positive button resubmits the font search with the query in
            // data.
            default:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    FontSearchFragment fontSearchFragment = (FontSearchFragment) owner;
                    fontSearchFragment.submitQuery((String) this.data, true);
                }
                return;
        }
    }

    /**
     * data is a one-element dialog array, so the dialog can be stored after this callback was
     * created, and it is read fresh here. On success, a showing dialog is closed, a non-null
     * result is recorded as usage, and the child picker proceeds.
     */
    @Override
    public void onSuccess(String result) {
        String tag = ChildPickerFragment.TAG;
        CoroutineLauncher.log();
        Dialog dialog = ((androidx.appcompat.app.AlertDialog[]) this.data)[0];
        if (dialog != null && dialog.isShowing()) {
            ((androidx.appcompat.app.AlertDialog[]) this.data)[0].dismiss();
        }
        if (result != null) {
            AppState.getInstance().registerUsage(result);
        }
        ((ChildPickerFragment) extra).proceed();
    }

    /**
     * On failure the progress dialog closes the same way. Premium users are handled as on success:
     * usage is recorded and the picker proceeds. Other users do not proceed; if the activity
     * passes NetworkChecks.isValid, they see a non-cancelable upgrade dialog.
     */
    @Override
    public void onFailure(String result) {
        String tag = ChildPickerFragment.TAG;
        CoroutineLauncher.log();
        Dialog dialog = ((androidx.appcompat.app.AlertDialog[]) this.data)[0];
        if (dialog != null && dialog.isShowing()) {
            ((androidx.appcompat.app.AlertDialog[]) this.data)[0].dismiss();
        }
        boolean isPremium = AppState.getInstance().premium;
        ChildPickerFragment childPickerFragment = (ChildPickerFragment) this.extra;
        if (!isPremium) {
            CoroutineLauncher.log();
            if (NetworkChecks.isValid(childPickerFragment.activity)) {
                androidx.appcompat.app.AlertDialog.Builder themedDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(childPickerFragment.activity, R.style.obStockImgCustomAlertDialogStyle);
                themedDialogBuilder.setCancelable(false);
                View dialogView = childPickerFragment.activity.getLayoutInflater().inflate(R.layout.ob_stock_img_layout_upgrade_dialog, null);
                themedDialogBuilder.setView(dialogView);
                ImageView closeButton = dialogView.findViewById(R.id.btnClose);
                TextView termsText = dialogView.findViewById(R.id.txtTerms);
                CardView upgradeButton = dialogView.findViewById(R.id.btnUpgradeNow);
                androidx.appcompat.app.AlertDialog upgradeDialog = themedDialogBuilder.show();
                // Fills the terms text with AppState's free limit, passed as an Integer format
                // argument.
                termsText.setText(String.format(childPickerFragment.getString(R.string.obstockimage_unlimited_warn_txt), Integer.valueOf(AppState.getInstance().freeLimit)));
                // The close button only dismisses the upgrade dialog. The upgrade button hands
                // both the fragment and the dialog to an OnClickDispatcher of kind 15.
                closeButton.setOnClickListener(new DialogDismissListener(upgradeDialog, 0));
                upgradeButton.setOnClickListener(new OnClickDispatcher(15, childPickerFragment, upgradeDialog));
            }
        } else {
            if (result != null) {
                AppState.getInstance().registerUsage(result);
            }
            childPickerFragment.proceed();
        }
    }

    /**
     * extra is the BillingManager and data the billing source. The shared purchase list is created
     * if missing and cleared under its own monitor on every call, so a failed update reports an
     * empty list rather than earlier purchases. Only response code 0 with a non-empty list refills
     * it.
     */
    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult errorInfo, List list) {
        int responseCode = errorInfo.getResponseCode();
        BillingManager billingManager = (BillingManager) this.extra;
        if (billingManager.purchaseList == null) {
            billingManager.purchaseList = StringUtils.newList();
        }
        List list2 = ((BillingManager) this.extra).purchaseList;
        if (list2 != null) {
            synchronized (list2) {
                ((BillingManager) this.extra).purchaseList.clear();
            }
        }
        // Example: code 0 with two purchases leaves two in the list and passes a null error. Any
        // non-zero code leaves the list empty and passes errorInfo.
        if (responseCode == 0 && list != null && list.size() > 0) {
            list.size();
            BillingManager billingManager2 = (BillingManager) this.extra;
            if (billingManager2.purchaseList == null) {
                billingManager2.purchaseList = StringUtils.newList();
            }
            List list3 = ((BillingManager) this.extra).purchaseList;
            if (list3 != null) {
                synchronized (list3) {
                    ((BillingManager) this.extra).purchaseList.addAll(list);
                }
            }
        }
        BillingManager billingManager3 = (BillingManager) this.extra;
        // pendingFromRestore and the source in data are passed through unchanged.
        billingManager3.onPurchasesLoaded(billingManager3.purchaseList, responseCode == 0 ? null : errorInfo, billingManager3.pendingFromRestore, (BillingSource) this.data);
    }

    @Override
    public void onColorChanged(int color) {
        // Masking with 16777215 (0xFFFFFF) drops the alpha byte, so 0xFF336699 formats as #336699,
        // with six upper-case hex digits.
        String colorHex = String.format("#%06X", Integer.valueOf(16777215 & color));
        BackgroundVideo backgroundVideo = (BackgroundVideo) this.data;
        // The colour is written into the BackgroundVideo before the adapter refreshes and the
        // listener is called, so both see the new value.
        backgroundVideo.setColor(colorHex);
        BackgroundVideoReplaceFragment backgroundVideoReplaceFragment = (BackgroundVideoReplaceFragment) this.extra;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = backgroundVideoReplaceFragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        BackgroundListener backgroundListener = backgroundVideoReplaceFragment.callback;
        if (backgroundListener != null) {
            backgroundListener.onBackgroundChanged(backgroundVideo);
        }
    }

    @Override
    public void onCancel() {
    }

    /**
     * Kind 17 role: data is a Context and extra a folder name. Returns that folder under the app
     * cache directory, the directory itself when the name is null, or null when the platform gives
     * no cache directory. Nothing is created on disk here.
     */
    @Override
    public File getCacheFile() {
        File cacheDir = ((Context) this.data).getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String folderName = (String) this.extra;
        if (folderName != null) {
            return new File(cacheDir, folderName);
        }
        return cacheDir;
    }

    /**
     * The boolean only sets this signature apart. data and extra stay null until the caller sets
     * them, as getInstance does.
     */
    public ActionHandler2(int kind, boolean ignored) {
        this.kind = kind;
    }

    /**
     * Kind 15 gradient with two stops: the colours go in data and the positions 0 and 1 in extra,
     * matched by index.
     */
    public ActionHandler2(int startColor, int endColor) {
        this.kind = 15;
        this.data = new int[]{startColor, endColor};
        this.extra = new float[]{0.0f, 1.0f};
    }

    /**
     * General form used by most roles. Callers must pass objects matching what that kind's methods
     * cast.
     */
    public ActionHandler2(int kind, Object data, Object extra) {
        this.kind = kind;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Three-stop gradient with the middle colour at position 0.5.
     */
    public ActionHandler2(int startColor, int centerColor, int endColor) {
        this.kind = 15;
        this.data = new int[]{startColor, centerColor, endColor};
        this.extra = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Kind 10: keeps the WorkDatabase for the dependency queries. extra holds the insertion
     * adapter read from a new DependencyDao_Impl over the same database.
     */
    public ActionHandler2(androidx.work.impl.WorkDatabase appDatabase) {
        this.kind = 10;
        this.data = appDatabase;
        this.extra = CommonUtils.libraryField(new androidx.work.impl.model.DependencyDao_Impl(appDatabase), "__insertionAdapterOfDependency");
    }

    /**
     * Builds gradient stops from two matching lists. offsets needs at least as many entries as
     * colours, and no entry may be null, or indexing or unboxing throws.
     */
    public ActionHandler2(ArrayList colors, ArrayList offsets) {
        this.kind = 15;
        int size = colors.size();
        this.data = new int[size];
        this.extra = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.data)[i] = ((Integer) colors.get(i)).intValue();
            ((float[]) this.extra)[i] = ((Float) offsets.get(i)).floatValue();
        }
    }

    /**
     * Builds a kind 19 handler holding a copy of the strings in data and, in extra, an okio
     * Options of each string encoded as an escaped JSON literal. Characters below 0x80 are escaped
     * from EscapeTable.REPLACEMENT_CHARS, where a null entry means the character is copied
     * unchanged. U+2028 and U+2029 are always escaped. One Buffer is reused because each entry is
     * read out before the next string is written.
     */
    public static ActionHandler2 fromStrings(String... strings) {
        try {
            okio.ByteString[] encoded = new okio.ByteString[strings.length];
            okio.Buffer buffer = new okio.Buffer();
            for (int i = 0; i < strings.length; i++) {
                String string = strings[i];
                String[] replacements = EscapeTable.REPLACEMENT_CHARS;
                // Write the string as a quoted, escaped JSON literal
                buffer.writeByte(34);
                int length = string.length();
                int runStart = 0;
                for (int index = 0; index < length; index++) {
                    char c = string.charAt(index);
                    // Example: for x, U+2028, y, the run x is written, then the escape, and
                    // runStart moves to 2, so y is flushed after the loop.
                    String replacement = c < '\u0080' ? replacements[c] : c == '\u2028' ? "\\u2028" : c == '\u2029' ? "\\u2029" : null;
                    if (replacement != null) {
                        // Plain runs are copied in one write up to the character being escaped,
                        // and runStart then moves just past it. The tail after the last escape is
                        // flushed after the loop.
                        if (runStart < index) {
                            buffer.writeUtf8(string, runStart, index);
                        }
                        buffer.writeUtf8(replacement, 0, replacement.length());
                        runStart = index + 1;
                    }
                }
                if (runStart < length) {
                    buffer.writeUtf8(string, runStart, length);
                }
                buffer.writeByte(34);
                // Removes the opening quote again, so each encoded entry is the escaped text
                // followed by the closing quote.
                buffer.readByte();
                okio.ByteString byteStringEntry = okio.ByteString.EMPTY;
                // readByteArray empties the buffer, leaving it ready for the next string.
                encoded[i] = okio.ByteString.of(buffer.readByteArray(buffer.size()));
            }
            return new ActionHandler2(19, strings.clone(), okio.Options.of(encoded));

        } catch (EOFException e) {
            // The buffer always holds at least the two quote bytes before these reads, so their
            // declared EOFException is rethrown as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * Kind 17 with the folder name image_manager_disk_cache, used by getCacheFile.
     */
    public ActionHandler2(Context context) {
        this.kind = 17;
        this.data = context;
        this.extra = "image_manager_disk_cache";
    }

    /**
     * Kind 10 query: returns the work_spec_id of each dependency row whose prerequisite_id equals
     * the argument, that is, the specs that depend on that id. A null argument binds SQL NULL, and
     * since prerequisite_id=NULL never matches, the list comes back empty. Must run off the main
     * thread.
     */
    public ArrayList getPrerequisiteIds(String prerequisiteId) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (prerequisiteId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, prerequisiteId);
        }
        androidx.work.impl.WorkDatabase appDatabase = (androidx.work.impl.WorkDatabase) this.data;
        appDatabase.assertNotMainThread();
        Cursor cursor = appDatabase.query(query.sql, query.bindArgs);
        try {
            // Presized to the cursor's row count.
            ArrayList ids = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            return ids;
        } finally {
            // Closes the cursor and releases the pooled query even when reading throws.
            cursor.close();
            query.release();
        }
    }

    public void onExportError(Throwable throwable) {
        throwable.getLocalizedMessage();
        EditorFragment editorFragment = (EditorFragment) this.extra;
        if (ActivityValidator.isActivityValid(editorFragment.activity) && editorFragment.isAdded()) {
            editorFragment.enableSoftwareRendering();
            editorFragment.frameRate = 3;
            editorFragment.updateLayoutGravity();
            float width = editorFragment.canvasWidth;
            if (width != 0.0f) {
                float height = editorFragment.canvasHeight;
                if (height != 0.0f) {
                    Renderer renderer = (Renderer) this.data;
                    if (renderer != null) {
                        MyCardViewNew myCardViewNew = editorFragment.cardView;
                        if (myCardViewNew != null) {
                            myCardViewNew.updateRatio(width / height, width, height);
                        }
                        renderer.setSize(-1, -1);
                    }
                }
            }
            EditorFragment.applyBackgroundGradient(editorFragment);
            editorFragment.dismissCurrentDialog();
            editorFragment.showPreviewImage(editorFragment.getString(R.string.err_process_video));
        }
    }

    /**
     * Asks whether the spec has no prerequisite whose workspec state differs from 2; the SQL
     * yields 1 when that count is zero. Example: prerequisites in states 2 and 0 give a count of
     * 1, the comparison yields 0, and the method returns false. A spec with no dependency rows
     * returns true.
     */
    public boolean areDependenciesMet(String workSpecId) {
        boolean allMet = true;
        SqlQuery query = SqlQuery.acquire(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        androidx.work.impl.WorkDatabase appDatabase = (androidx.work.impl.WorkDatabase) this.data;
        appDatabase.assertNotMainThread();
        Cursor cursor = appDatabase.query(query.sql, query.bindArgs);
        try {
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) == 0) {
                    allMet = false;
                }
                return allMet;
            } else {
                // No row at all is also treated as unmet.
                return false;
            }
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Delivers the result to the callback through the handler, never directly on the caller's
     * thread. Code 0 posts the value as a success; any other code posts only the code.
     */
    public void dispatchResult(ProcessResult processResult) {
        int resultCode = processResult.resultCode;
        Handler handler = (Handler) extra;
        ResultCallback callback = (ResultCallback) data;
        if (resultCode == 0) {
            handler.post(new DispatchRunnable2(callback, 5, processResult.value, false));
        } else {
            handler.post(new PostRunnable(resultCode, 0, callback));
        }
    }

    /**
     * Reference-counted release for instances built by the single-int constructor, where data maps
     * keys to WriteLock entries and extra is their pool. Each call drops one interested thread.
     * The entry leaves the map and returns to the pool only when its count reaches zero. Example:
     * a count of 2 becomes 1 and stays mapped, while a count of 1 becomes 0 and is pooled.
     */
    public void releaseLock(String safeKey) {
        WriteLock writeLock;
        synchronized (this) {
            writeLock = (WriteLock) ((HashMap) data).get(safeKey);
            // An unknown key fails here with a clear message.
            ActivityValidator.checkNotNull(writeLock, "Argument must not be null");
            int interestedThreads = writeLock.interestedThreads;
            // A count already below 1 means more releases than acquisitions.
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + writeLock.interestedThreads);
            }
            int remaining = interestedThreads - 1;
            writeLock.interestedThreads = remaining;
            if (remaining == 0) {
                WriteLock removed = (WriteLock) ((HashMap) data).remove(safeKey);
                // Throws if another entry had replaced this one under the same key.
                if (!removed.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                ((ObjectPool) extra).offer(removed);
            }
        }
        // Unlocks after leaving the monitor, so the map bookkeeping is complete before another
        // thread can take the lock.
        writeLock.lock.unlock();
    }

    /**
     * Kind 12: attaches a text watcher to the field and installs a shared editable factory. The
     * factory singleton is created once, with a double-checked test under its lock.
     */
    public ActionHandler2(EditText editText) {
        this.kind = 12;
        this.data = editText;
        TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter(editText);
        this.extra = textWatcherAdapter;
        editText.addTextChangedListener(textWatcherAdapter);
        if (CustomEditableFactory.instance == null) {
            synchronized (CustomEditableFactory.instanceLock) {
                if (CustomEditableFactory.instance == null) {
                    CustomEditableFactory customEditableFactory = new CustomEditableFactory();
                    try {
                        // Looks up the platform class without initialising it. If the lookup
                        // fails, the factory is still installed and editableClass is left as it
                        // was.
                        CustomEditableFactory.editableClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, CustomEditableFactory.class.getClassLoader());
                    } catch (Throwable unused) {
                    }
                    CustomEditableFactory.instance = customEditableFactory;
                }
            }
        }
        editText.setEditableFactory(CustomEditableFactory.instance);
    }

    /**
     * The argument order differs from the three-argument constructor: extra comes first, then
     * kind, then data.
     */
    public ActionHandler2(Object extra, int kind, Object data, boolean ignored) {
        this.kind = kind;
        this.extra = extra;
        this.data = data;
    }

    /**
     * Writes through the SharedPreferences editor in extra; apply saves asynchronously.
     */
    public void setRewardCount(int count) {
        CoroutineLauncher.log();
        ((SharedPreferences.Editor) this.extra).putInt("obstockvideo_reward_count", count);
        ((SharedPreferences.Editor) this.extra).apply();
    }

    /**
     * Reads from the preferences in data and returns 0 when the key was never set.
     */
    public int getRewardCount() {
        return ((SharedPreferences) data).getInt("obstockvideo_reward_count", 0);
    }

    /**
     * Kind 14: starts with an empty copy-on-write callback list and the manager whose lifecycle
     * events the dispatch methods forward.
     */
    public ActionHandler2(androidx.fragment.app.FragmentManager manager) {
        this.kind = 14;
        this.data = new CopyOnWriteArrayList();
        this.extra = manager;
    }

    /**
     * data holds the rating in its first slot, and the email subject includes the app name. The
     * feedback-given flag is saved asynchronously after the email is requested.
     */
    @Override
    public void sendFeedback(String message) {
        float[] rating = (float[]) this.data;
        NEWBusinessCardMainActivity mainActivity = (NEWBusinessCardMainActivity) this.extra;
        AppUtils.sendFeedbackEmail(mainActivity, "FeedBack (" + mainActivity.getString(R.string.app_name) + ")", message, rating[0]);
        SessionManager premiumManager = SessionManager.getInstance();
        premiumManager.editor.putBoolean("is_feedback_given", true);
        premiumManager.editor.apply();
    }

    /**
     * Builds and runs the export command. A missing file or resolution abandons the export with an
     * error, and null audio settings return silently. With no usable audio, only the video stream
     * is exported, provided the file exists. Otherwise an audio concat list is written and the
     * video is combined with it.
     */
    public void exportVideo(File file, ExportResolutions exportResolutions) {
        StringBuilder sb = new StringBuilder();
        EditorFragment editorFragment = (EditorFragment) this.extra;
        sb.append(editorFragment.getString(R.string.app_exporting_folder_name)).append(System.currentTimeMillis());
        StoragePaths.getExportFolder(editorFragment.activity);
        String separator = File.separator;
        // With no source file or resolution the export is abandoned: as in onExportError, the
        // card ratio is restored when both canvas sizes are non-zero and a renderer exists, and
        // the error is always shown.
        if (file == null || exportResolutions == null) {
            editorFragment.enableSoftwareRendering();
            editorFragment.frameRate = 3;
            editorFragment.updateLayoutGravity();
            float width = editorFragment.canvasWidth;
            if (width != 0.0f) {
                float height = editorFragment.canvasHeight;
                if (height != 0.0f) {
                    Renderer renderer = (Renderer) this.data;
                    if (renderer != null) {
                        MyCardViewNew myCardViewNew = editorFragment.cardView;
                        if (myCardViewNew != null) {
                            myCardViewNew.updateRatio(width / height, width, height);
                        }
                        renderer.setSize(-1, -1);
                    }
                }
            }
            EditorFragment.applyBackgroundGradient(editorFragment);
            editorFragment.dismissCurrentDialog();
            editorFragment.showPreviewImage(editorFragment.getString(R.string.err_process_video));
            return;
        }
        // The frame rate is reset on this path too, before the audio checks.
        editorFragment.frameRate = 3;
        AudioJson audioData = editorFragment.audioData;
        if (audioData == null) {
            return;
        }
        if (audioData.getAudioName() == null || editorFragment.audioData.getAudioName().length() <= 0 || editorFragment.audioData.getAudioDurationMilliSec() == 0) {
            // No usable audio: export the video stream alone
            if (file.exists()) {
                String fileName = editorFragment.getString(R.string.app_exporting_folder_name) + System.currentTimeMillis();
                String exportPath = StoragePaths.getExportFolder(editorFragment.activity) + separator + fileName + ".mp4";
                // Example: a 720.0 by 1280.0 resolution gives the size argument 720x1280. The
                // bitrate comes from the fragment's tempName.
                String[] exportArgs = {"-i", file.getAbsolutePath(), "-hide_banner", "-map", "0:v", "-b", editorFragment.tempName, "-s", ((int) exportResolutions.getWidth()) + "x" + ((int) exportResolutions.getHeight()), "-strict", "experimental", "-preset", "veryfast", exportPath};
                Arrays.toString(exportArgs);
                editorFragment.executeExportCommand(exportArgs, exportPath, file.getAbsolutePath(), exportResolutions);
            }
            return;
        }
        AudioJson exportAudio = editorFragment.audioData;
        String absolutePath = file.getAbsolutePath();
        String audioTag = editorFragment.audioNameTag;
        float audioDuration = editorFragment.audioData.getAudioDurationMilliSec();
        // When no audio tag is set and the duration is zero, it shows the prompt, closes the
        // progress dialog and stops.
        if (audioTag.length() == 0 && audioDuration == 0.0f) {
            editorFragment.showPreviewImage("Please select music !");
            editorFragment.dismissCurrentDialog();
            return;
        }
        // Each export gets a timestamped name in the export folder.
        String fileName = editorFragment.getString(R.string.app_exporting_folder_name) + System.currentTimeMillis();
        String exportPath = StoragePaths.getExportFolder(editorFragment.activity) + separator + fileName + ".mp4";
        if (exportAudio != null) {
            long audioDurationMilliSec = exportAudio.getAudioDurationMilliSec();
            String audioName = exportAudio.getAudioName();
            // Write the ffmpeg concat list, repeating the audio to cover the video when requested
            try {
                if (ActivityValidator.isActivityValid(editorFragment.activity) && editorFragment.isAdded()) {
                    File listFile = new File(FileUtils2.getDirectoryPath(editorFragment.activity, ATMApplication.tempAudioFolder), "audio.txt");
                    // Deleting the file first rebuilds the list for every export, because the
                    // writers below append.
                    if (listFile.exists()) {
                        listFile.delete();
                    }
                    if (!listFile.exists()) {
                        listFile.createNewFile();
                    }
                    listFile.getAbsolutePath();
                    // A zero duration is read from the file's metadata and divided by 1000.
                    if (audioDurationMilliSec == 0.0) {
                        audioDurationMilliSec = (long) (Float.parseFloat(editorFragment.extractVideoMetadata(audioName)) / 1000.0f);
                    }
                    if (exportAudio.isAudioRepeat()) {
                        BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(listFile, true));
                        int i = 0;
                        // Writes one entry per pass until the entries cover the total duration.
                        // Example: a total of 25000 with audio of 10000 writes entries for i = 0,
                        // 1 and 2, covering 30000.
                        while (Constants.totalDuration > i * audioDurationMilliSec) {
                            try {
                                bufferedWriter.append("file '" + audioName + "'");
                                bufferedWriter.newLine();
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                            i++;
                        }
                        bufferedWriter.close();
                    } else {
                        BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(listFile, true));
                        try {
                            bufferedWriter.append("file '" + audioName + "'");
                            bufferedWriter.newLine();
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                        bufferedWriter.close();
                    }
                }
            } catch (Throwable th) {
                // An error while writing the list is only printed, and the command still runs.
                th.printStackTrace();
            }
            String audioList = editorFragment.audioNameTag;
            String bitrate = editorFragment.tempName;
            String videoSize = ((int) exportResolutions.getWidth()) + "x" + ((int) exportResolutions.getHeight());
            // The concat input is the path in audioNameTag. With repeating audio, -shortest ends
            // the output with the shorter stream, which trims the surplus repeated audio.
            String[] exportArgs = exportAudio.isAudioRepeat() ? new String[]{"-i", absolutePath, "-hide_banner", "-f", "concat", "-safe", "0", "-i", audioList, "-map", "0:v", "-map", "1:a", "-b", bitrate, "-s", videoSize, "-strict", "experimental", "-preset", "veryfast", "-shortest", exportPath} : new String[]{"-i", absolutePath, "-hide_banner", "-f", "concat", "-safe", "0", "-i", audioList, "-map", "0:v", "-map", "1:a", "-b", bitrate, "-s", videoSize, "-strict", "experimental", "-preset", "veryfast", exportPath};
            Arrays.toString(exportArgs);
            editorFragment.executeExportCommand(exportArgs, exportPath, absolutePath, exportResolutions);
        }
    }

    /**
     * Kind 18 gets two hash maps. Any other kind gets a hash map plus an ObjectPool, the pair that
     * releaseLock expects.
     */
    public ActionHandler2(int kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                this.data = new HashMap();
                this.extra = new HashMap();
                return;
            default:
                this.data = new HashMap();
                this.extra = new ObjectPool(1);
                return;
        }
    }
}
